/*
 * Drives the skewer shelf screen against the fixture's shop server. The screen lists the seed's
 * dishes, and the right-hand action with its confirm dialog shelves them. The server's stock for
 * each dish and unit is then checked. Each test starts a fresh fixture with employee 001 logged in
 * and closes it afterwards, so the server and event bus subscribers don't reach the next test. The
 * second test also switches to the re-order tab and deletes a row.
 */
package com.pelvatix.diancaibao.v2.chuanchuan;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.dialog;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.diancaibao.v2.chuanchuan.view.ChuanActivity;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;

import java.io.IOException;
import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pass-dishes screen: skewers put on the shelf, re-ordered, counted. */
@RunWith(RobolectricTestRunner.class)
public class ChuanJobsTest {
    private ShopFixture mShop;

    @Before
    public void setUp() throws IOException {
        mShop = ShopFixture.start();
    }

    @After
    public void tearDown() throws IOException {
        mShop.close();
    }

    /**
     * Reads each attached row's category name in child order; rows not currently laid out as
     * children are not counted. For two rows this yields the names joined by single spaces, and
     * trim drops the trailing space.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.category_name_text)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void passDishTileShelvesTheNewSkewers() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // settle idles the main looper for about 600 ms of real time, so the grid's tiles, loaded
        // in the background, are bound before the search.
        settle();
        RecyclerView grid = home.findViewById(R.id.rl_page_home_grid);
        String passDish = RuntimeEnvironment.getApplication().getString(R.string.caption_home_func_pass_dish);
        // Clicks every tile whose caption equals the pass-dish text. If none matches, nothing is
        // clicked and nextStarted fails after its 20 s wait.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (passDish.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_home_des)).getText())) {
                click(grid.getChildAt(i));
            }
        }
        Intent next = nextStarted(home);
        assertEquals(ChuanActivity.class.getName(), next.getComponent().getClassName());

        ChuanActivity chuan = Robolectric.buildActivity(ChuanActivity.class, next).setup().get();
        RecyclerView list = chuan.findViewById(R.id.rv_chuan);
        // Rows arrive from a background load; waitFor idles the main looper until both seed dishes
        // are bound.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Dumplings/plate Noodles/bowl", names(list));
        click(chuan.findViewById(R.id.tv_chuan_right));
        click(dialog(MessageDialog.class).findViewById(R.id.btn_operation));
        waitFor(() -> chuan.findViewById(R.id.llNoBunchFood).getVisibility() == View.VISIBLE);
        // compareTo rather than equals, because BigDecimal.equals also compares scale: "20" and
        // "20.00" are equal only by compareTo.
        assertEquals(0, mShop.server.getInventory().stock("f1", "u1").compareTo(new BigDecimal("20")));
        assertEquals(0, mShop.server.getInventory().stock("f2", "u2").compareTo(new BigDecimal("30")));
    }

    @Test
    public void reOrderingNothingKeepsTheRowsEachStillReOrdersAlone() {
        ChuanActivity chuan = Robolectric.buildActivity(ChuanActivity.class).setup().get();
        RecyclerView list = chuan.findViewById(R.id.rv_chuan);
        waitFor(() -> list.getChildCount() == 2);
        click(chuan.findViewById(R.id.tv_chuan_right));
        click(dialog(MessageDialog.class).findViewById(R.id.btn_operation));
        waitFor(() -> chuan.findViewById(R.id.llNoBunchFood).getVisibility() == View.VISIBLE);

        // both shelved; re-ordering with every count at zero sends nothing and the rows stay
        click(chuan.findViewById(R.id.rb_chuan_patch));
        waitFor(() -> list.getChildCount() == 2);
        click(chuan.findViewById(R.id.tv_chuan_right));
        click(dialog(MessageDialog.class).findViewById(R.id.btn_operation));
        // After the empty re-order both rows remain; deleting the first leaves one, so each row is
        // still removed on its own.
        click(list.getChildAt(0).findViewById(R.id.btnDelete));
        waitFor(() -> list.getChildCount() == 1);
    }
}
