/*
 * Tests the jobs a waiter runs on the dishes of an open table's bill, driving the real screens
 * under Robolectric against the ShopFixture shop and then reading the server's copy of the order.
 * setUp opens A1 with two guests and submits Noodles and Tea. It then opens the table map from the
 * home tile, taps A1 and builds TableDetailActivity from the intent the map started, so each test
 * starts on a loaded bill. Tests pick dishes with select and act through the bottom menu or
 * dialogs. Their waitFor conditions go through line, which fetches the order again on each call.
 */
package com.pelvatix.diancaibao.v2.palceorder.table;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.find;
import static com.pelvatix.diancaibao.v2.ShopFixture.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.home.ui.activity.MainActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.HeaderInfoActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodOperateDialog;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The jobs on an open table's dishes: urge, return, give. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h740dp")
public class OrderDetailJobsTest {

    /**
     * Started fresh in setUp and closed in tearDown; its server holds the order every assertion
     * reads.
     */
    private ShopFixture mShop;
    /**
     * The submitted A1 order; its saasOrderKey is how line and the header test find the order on
     * the server.
     */
    private OrderModel mOrder;
    /**
     * The bill screen for A1, built once per test in setUp and shared by select and the tests.
     */
    private Activity mDetail;

    @Before
    public void setUp() throws Exception {
        mShop = ShopFixture.start();
        // Two guests here is what the header test later expects to read back as "2".
        mOrder = mShop.openAndSubmit("A1", 2, "Noodles", "Tea");
        // the table map, then a tap on A1
        Activity map = Robolectric.buildActivity(MainActivity.class, ShopFixture.tapTile(ShopFixture.home(), "桌台状态")).setup().get();
        // The map loads its tables after setup, so A1 must appear before it can be tapped.
        ShopFixture.waitFor(() -> find(map, "A1") != null);
        click(row(find(map, "A1")));
        // Building the detail activity from the intent the tap started gives it the same extras
        // the app would pass.
        Intent intent = ShopFixture.nextStarted(map);
        mDetail = Robolectric.buildActivity(TableDetailActivity.class, intent).setup().get();
        // Waiting for the "Noodles/bowl" row (dish name and unit) makes sure the bill has loaded
        // before any test selects a dish.
        ShopFixture.waitFor(() -> find(mDetail, "Noodles/bowl") != null);
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    @Test
    public void urgingASelectedDishHurriesItInTheKitchen() {
        select("Noodles/bowl");
        click(row(find(mDetail, "催菜")));
        // Only the selected Noodles line changes: the condition waits for its makeStatus to reach
        // 2, while Tea, never selected, is asserted still at 1.
        ShopFixture.waitFor(() -> line("Noodles").get("makeStatus").getAsInt() == 2);
        assertEquals(1, line("Tea").get("makeStatus").getAsInt());
    }

    @Test
    public void crossingOffAServedDishMarksItDoneAndItCanNoLongerBeUrged() {
        select("Noodles/bowl");
        // the bottom menu's 划菜 (the dish rows' swipe menus hold one too)
        click(row(find(mDetail.findViewById(R.id.rv_bottom_sheet_menu), "划菜")));
        ShopFixture.waitFor(() -> line("Noodles").get("makeStatus").getAsInt() == 3);

        // the bill reloads; the served dish, selected again, is not urged
        ShopFixture.settle();
        select("Noodles/bowl");
        click(row(find(mDetail, "催菜")));
        // The refusal shows as a toast, and makeStatus staying at 3 shows that no urge reached the
        // server.
        assertEquals("已划菜品不能催菜", ShopFixture.toastText());
        assertEquals(3, line("Noodles").get("makeStatus").getAsInt());
    }

    @Test
    public void returningADishWithAReasonTakesItOffTheBill() {
        select("Noodles/bowl");
        click(row(find(mDetail, "退菜")));
        FoodOperateDialog dialog = ShopFixture.dialog(FoodOperateDialog.class);
        View confirm = dialog.findViewById(R.id.rv_dialog_bottom_food_operate_confirm);

        // no reason yet: refused
        click(confirm);
        assertEquals("请选择退菜原因", ShopFixture.toastText());

        // The reason list fills in after the dialog opens, so the reason text is waited for before
        // the tap; tappable climbs from the label to the view that holds the click listener.
        ShopFixture.waitFor(() -> find(dialog.getWindow().getDecorView(), "Cold dish") != null);
        click(tappable(find(dialog.getWindow().getDecorView(), "Cold dish")));
        click(confirm);
        // foodCancelNumber reaching 1 on the Noodles line shows the return was saved; the chosen
        // reason is stored on the same line, and Tea's count stays "0".
        ShopFixture.waitFor(() -> line("Noodles").get("foodCancelNumber").getAsInt() == 1);
        assertEquals("Cold dish", line("Noodles").get("cancelReason").getAsString());
        assertEquals("0", line("Tea").get("foodCancelNumber").getAsString());
    }

    @Test
    public void givingADishWithAReasonMakesItFree() {
        select("Tea/cup");
        // Giving sits under 更多, so that menu is opened before 赠菜 can be found.
        click(row(find(mDetail, "更多")));
        click(row(find(mDetail, "赠菜")));
        FoodOperateDialog dialog = ShopFixture.dialog(FoodOperateDialog.class);
        ShopFixture.waitFor(() -> find(dialog.getWindow().getDecorView(), "Birthday") != null);
        click(tappable(find(dialog.getWindow().getDecorView(), "Birthday")));
        click(dialog.findViewById(R.id.rv_dialog_bottom_food_operate_confirm));
        // After foodSendNumber reaches 1 the total is expected to fall from ￥24 for Noodles and
        // Tea to ￥18, so the given Tea took ￥6 off the bill.
        ShopFixture.waitFor(() -> line("Tea").get("foodSendNumber").getAsInt() == 1);
        assertEquals("Birthday", line("Tea").get("sendReason").getAsString());
        // the bill reloads: only the noodles are left to pay
        ShopFixture.waitFor(() -> "￥18".contentEquals(((TextView) mDetail.findViewById(R.id.tv_total_price)).getText()));
    }

    @Test
    public void movingASelectedDishToAFreeTableOpensItThere() {
        select("Noodles/bowl");
        click(row(find(mDetail, "更多")));
        click(row(find(mDetail, "菜品换台")));
        // The move first asks for a target table, so the next started intent must be the picker;
        // tapping A2 and then finish confirms the pick.
        Intent next = ShopFixture.nextStarted(mDetail);
        assertEquals(TableSelectedActivity.class.getName(), next.getComponent().getClassName());
        Activity pick = Robolectric.buildActivity(TableSelectedActivity.class, next).setup().get();
        ShopFixture.waitFor(() -> find(pick, "A2") != null);
        click(row(find(pick, "A2")));
        click(pick.findViewById(R.id.tv_table_selected_finish));

        // A2 is opened first, then the dish moves
        ShopFixture.waitFor(() -> mShop.tableOrder("A2") != null && mShop.tableOrder("A2").getAsJsonArray("foodLst").size() > 0);
        JsonArray moved = mShop.tableOrder("A2").getAsJsonArray("foodLst");
        assertEquals(1, moved.size());
        assertEquals("Noodles", moved.get(0).getAsJsonObject().get("foodName").getAsString());
        // A1 is left with one line, the Tea, while A2's single line is the Noodles.
        assertEquals(1, mShop.tableOrder("A1").getAsJsonArray("foodLst").size());
    }

    @Test
    public void changingTheGuestCountInTheHeaderSavesItOnTheOrder() {
        // Tapping the order's title bar opens the header editor.
        click(mDetail.findViewById(R.id.cl_confirm_order_title));
        Intent next = ShopFixture.nextStarted(mDetail);
        assertEquals(HeaderInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity header = Robolectric.buildActivity(HeaderInfoActivity.class, next).setup().get();
        // settle lets the header load the order, so the guest field shows the 2 guests opened in
        // setUp before it is changed.
        ShopFixture.settle();
        EditText guests = header.findViewById(R.id.tv_order_info_people_count);
        assertEquals("2", guests.getText().toString());
        guests.setText("4");
        click(header.findViewById(R.id.btn_order_info_save));
        // The condition reads the person field of the server's order until the saved 4 arrives.
        ShopFixture.waitFor(() -> mShop.serverOrder(mOrder.getSaasOrderKey()).get("person").getAsInt() == 4);
    }

    /** The view around the text that takes its taps. */
    private static View tappable(View view) {
        // Precondition: some ancestor of the label has a click listener; the walk starts at the
        // label itself and stops at the first view that has one.
        View v = view;
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private void select(String dish) {
        // a finger on the box: the row takes only pressed (user) changes
        View box = row(find(mDetail, dish)).findViewById(R.id.cb_confirm_order);
        // Pressed is set around the click and cleared after it, so the row sees a user change and
        // the box is left unpressed for the next select.
        box.setPressed(true);
        click(box);
        box.setPressed(false);
    }

    private JsonObject line(String foodName) {
        // Each call fetches the server's order again, so conditions built on line see fresh
        // values; the first line whose foodName matches is returned.
        for (JsonElement food : mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst")) {
            if (foodName.equals(food.getAsJsonObject().get("foodName").getAsString())) {
                return food.getAsJsonObject();
            }
        }
        // A missing dish fails the test with its name instead of returning null.
        throw new AssertionError("no line " + foodName);
    }
}
