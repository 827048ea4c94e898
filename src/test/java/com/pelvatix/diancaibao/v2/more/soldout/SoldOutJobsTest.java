/*
 * Exercises the sold-out screens against a fixture shop server: marking dishes and tastes sold out
 * and restoring them, clearing the whole list, and opening the screen under employee rights. Each
 * test checks the result in the server's state and then reloads the list by pausing and resuming
 * the screen's ActivityController. soldOut() plays the back office, marking a dish sold out
 * through the use case before any screen opens. ShopFixture.settle() is called where pushed
 * updates and fetches could still be in flight.
 */
package com.pelvatix.diancaibao.v2.more.soldout;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.row;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.withText;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutActivity;
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutSettingActivity;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.SetSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutFoodParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SoldOutJobsTest {

    private ShopFixture shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        shop.close();
    }

    @Test
    public void dishMarkedSoldOutFromTheMenuThenRestored() {
        // The controller is kept so the screen can later be paused and resumed, which makes it
        // fetch its list again.
        ActivityController<SoldOutActivity> list = Robolectric.buildActivity(SoldOutActivity.class).setup();
        Activity page = list.get();
        // The empty panel only shows once the first fetch has come back with no sold-out dishes.
        waitFor(() -> page.findViewById(R.id.ll_sold_out_dish_empty).isShown());

        click(page.findViewById(R.id.btn_sold_out_dish_add));
        Intent add = nextStarted(page);
        Activity menu = Robolectric.buildActivity(SoldOutSettingActivity.class, add).setup().get();
        View root = menu.getWindow().getDecorView();
        waitFor(() -> row(root, "Noodles") != null);
        click(row(root, "Noodles"));
        // Tapping a dish opens a bottom dialog asking how many remain; 5 is entered here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bottom_dialog_sold_out_remain_num)).setText("5");
        click(dialog.findViewById(R.id.btn_dialog_bottom_sold_out_yes));
        waitFor(() -> shop.server.getState().soldOutList().size() == 1);
        // The server holds the remaining count as a string, so "5" is compared rather than the
        // number.
        assertEquals("5", shop.server.getState().soldOutList().get(0).getAsJsonObject().get("qty").getAsString());
        menu.finish();

        list.pause().resume();
        View listRoot = page.getWindow().getDecorView();
        waitFor(() -> withText(listRoot, "Noodles") != null);
        // the sold-out push can show the dish before the list fetched on resume is in: both land
        ShopFixture.settle();
        click(row(listRoot, "Noodles"));
        // Tapping the listed dish opens its dialog again, and its restore entry removes the dish
        // from the server's list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_dialog_sold_out));
        waitFor(() -> shop.server.getState().soldOutList().size() == 0);
        // Settling before resume keeps late work from the restore from landing after the reloaded
        // list.
        ShopFixture.settle();
        list.pause().resume();
        waitFor(() -> page.findViewById(R.id.ll_sold_out_dish_empty).isShown());
    }

    @Test
    public void tasteMarkedSoldOutThenRestored() {
        ActivityController<SoldOutActivity> list = Robolectric.buildActivity(SoldOutActivity.class).setup();
        Activity page = list.get();
        // Switches the screen to the tastes tab, which has its own empty panel and add button.
        click(page.findViewById(R.id.rb_button_sold_out_taste_make));
        waitFor(() -> page.findViewById(R.id.ll_sold_out_taste_make_empty).isShown());

        click(page.findViewById(R.id.btn_sold_out_taste_make_add));
        Activity menu = Robolectric.buildActivity(SoldOutSettingActivity.class, nextStarted(page)).setup().get();
        View root = menu.getWindow().getDecorView();
        waitFor(() -> row(root, "Fried Rice") != null);
        click(row(root, "Fried Rice"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), "Hot"));
        click(dialog.findViewById(R.id.btn_dialog_bottom_sold_out_yes));
        waitFor(() -> shop.server.getState().tasteMake().size() == 1);
        JsonObject hot = shop.server.getState().tasteMake().get(0).getAsJsonObject();
        assertEquals("Hot", hot.get("noteName").getAsString());
        // A sold-out taste is kept on the server as an entry with isEnable "0"; restoring sets it
        // to "1".
        assertEquals("0", hot.get("isEnable").getAsString());
        menu.finish();

        list.pause().resume();
        View listRoot = page.getWindow().getDecorView();
        waitFor(() -> withText(listRoot, "Hot") != null);
        click(page.findViewById(R.id.tv_sold_out_taste_make_item_recover_sell));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_taste_make_confirm));
        // The entry stays in the server's list after restoring, so the check reads isEnable
        // instead of waiting for the list to empty.
        waitFor(() -> "1".equals(shop.server.getState().tasteMake().get(0).getAsJsonObject().get("isEnable").getAsString()));
        list.pause().resume();
        waitFor(() -> page.findViewById(R.id.ll_sold_out_taste_make_empty).isShown());
    }

    /** As the back office: the dish is sold out. */
    private void soldOut(String foodName) {
        // Uses the dish's first unit, so the dish must have at least one unit; quantity and
        // default quantity are both zero and the action is SET.
        FoodModel food = ShopFixture.food(foodName);
        SetSoldOutFoodParamModel param = new SetSoldOutFoodParamModel.Builder()
                .qty(BigDecimal.ZERO).defaultQty(BigDecimal.ZERO)
                .foodKey(food.getFoodKey()).foodName(food.getFoodName())
                .unit(food.getUnits().get(0).getUnit()).unitKey(food.getUnits().get(0).getUnitKey())
                .actionType("SET").build();
        ShopFixture.run(App.getMdbService().create(SetSoldOutFoodListUseCase.class),
                SetSoldOutFoodListUseCase.Params.forFoods(Collections.singletonList(param)));
    }

    @Test
    public void clearAllRestoresEveryDishOnlyOnceConfirmed() {
        soldOut("Noodles");
        soldOut("Fried Rice");
        ActivityController<SoldOutActivity> list = Robolectric.buildActivity(SoldOutActivity.class).setup();
        Activity page = list.get();
        View root = page.getWindow().getDecorView();
        waitFor(() -> withText(root, "Fried Rice") != null);

        click(page.findViewById(R.id.btn_sold_out_lst_clear));
        // Cancelling must leave both dishes sold out on the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_cancel));
        ShopFixture.settle();
        assertEquals(2, shop.server.getState().soldOutList().size());

        click(page.findViewById(R.id.btn_sold_out_lst_clear));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_dialog_confirm));
        waitFor(() -> shop.server.getState().soldOutList().size() == 0);
        list.pause().resume();
        waitFor(() -> page.findViewById(R.id.ll_sold_out_dish_empty).isShown());
    }

    @Test
    public void soldOutDishStaysListedWhenTheListIsFetchedAgainElsewhere() {
        soldOut("Noodles");
        HomeActivity home = ShopFixture.home();
        click(row(home.getWindow().getDecorView(), home.getString(R.string.caption_home_func_more)));
        String tile = home.getString(R.string.caption_home_func_sold_out);
        waitFor(() -> ShopFixture.find(home, tile) != null);
        Activity page = Robolectric.buildActivity(SoldOutActivity.class, ShopFixture.tapTile(home, tile)).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor(() -> withText(root, "Noodles") != null);

        // the add page fetches the sold-out list again; its change event reaches the list behind it
        click(page.findViewById(R.id.btn_sold_out_lst_add));
        Activity menu = Robolectric.buildActivity(SoldOutSettingActivity.class, nextStarted(page)).setup().get();
        waitFor(() -> row(menu.getWindow().getDecorView(), "Noodles") != null);
        ShopFixture.settle();
        menu.finish();
        // The list behind the add page still shows the dish and not its empty panel after that
        // page's own fetch.
        assertNotNull(withText(root, "Noodles"));
        assertFalse(page.findViewById(R.id.ll_sold_out_dish_empty).isShown());
    }

    @Test
    public void waiterWithoutTheRightOpensSoldOutOnlyWithAGrantOfSomeoneWhoHasIt() throws Exception {
        shop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // The second seeded employee, code 002, is given right 2010001 in both rightIDLst and
        // notRightLst, and the fixture logs in as that employee.
        JsonObject bob = seed.getAsJsonArray("employees").get(1).getAsJsonObject();
        bob.addProperty("rightIDLst", "2010001");
        bob.addProperty("notRightLst", "2010001");
        shop = ShopFixture.start(seed, "002", "222222");
        // the login screen the logout opened is left aside
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        click(row(root, home.getString(R.string.caption_home_func_more)));
        String soldOut = home.getString(R.string.caption_home_func_sold_out);
        waitFor(() -> row(root, soldOut) != null);
        // Without the right, the tile asks for a grant in a dialog instead of opening the screen.
        click(row(root, soldOut));

        Dialog grant = ShadowDialog.getLatestDialog();
        ((EditText) grant.findViewById(R.id.etUserId)).setText("002");
        ((EditText) grant.findViewById(R.id.etPwd)).setText("222222");
        click(grant.findViewById(R.id.btnConfirm));
        // The employee's own credentials are refused with a toast naming right 2010020, and no
        // screen is started.
        waitFor(() -> "Bob has no right 2010020".equals(toastText()));
        assertNull(shadowOf(home).getNextStartedActivity());

        ((EditText) grant.findViewById(R.id.etUserId)).setText("009");
        ((EditText) grant.findViewById(R.id.etPwd)).setText("999999");
        // Credentials of employee 009 grant access, and the sold-out screen starts.
        click(grant.findViewById(R.id.btnConfirm));
        assertEquals(SoldOutActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
