package com.pelvatix.diancaibao.v2.palceorder.table;

import static com.pelvatix.diancaibao.v2.TestShop.find;
import static com.pelvatix.diancaibao.v2.TestShop.row;
import static com.pelvatix.diancaibao.v2.TestShop.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.TestShop;
import com.pelvatix.diancaibao.v2.home.ui.activity.MainActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OpenTableActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The table jobs: the table map, opening, clearing, splitting, moving and linking tables. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {

    private TestShop mShop;

    @Before
    public void setUp() throws Exception {
        mShop = TestShop.start();
        mShop.login("001", "123456");
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    private Activity tableMap() {
        Intent intent = TestShop.tapTile(TestShop.home(), "桌台状态");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestShop.waitFor(() -> find(map, "A1") != null);
        return map;
    }

    @Test
    public void tableMapShowsTheAreasTables() {
        mShop.openTable("A2", 3);
        Activity map = tableMap();

        // the open table shows its guests, the free ones their seats
        assertNotNull(find(map, "3人"));
        assertNotNull(find(map, "4座"));
        assertNotNull(find(map, "2座"));
    }

    @Test
    public void tappingAFreeTableOpensItWithTheTypedGuestCount() {
        Activity map = tableMap();
        tap(row(find(map, "A1")));
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(OpenTableActivity.class.getName(), intent.getComponent().getClassName());

        Activity open = Robolectric.buildActivity(OpenTableActivity.class, intent).setup().get();
        ((EditText) open.findViewById(R.id.et_open_table_person)).setText("5");
        tap(open.findViewById(R.id.btn_open_table_confirm));
        TestShop.waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);

        Intent detail = shadowOf(open).getNextStartedActivity();
        assertEquals(TableDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, mShop.order("A1").get("person").getAsInt());
        assertEquals(mShop.order("A1").get("saasOrderKey").getAsString(), detail.getStringExtra("saasOrderKey"));
    }
}
