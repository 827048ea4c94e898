/*
 * Drives the table screens end to end under Robolectric against a ShopFixture shop. It covers the
 * table map reached from the home tile, opening, clearing, splitting, changing, merging and
 * linking tables, members and payments shown on table cards, table code binding and reservations.
 * Each test gets a fresh shop in setUp; tests that need another shop setting close it, edit the
 * seed from ShopServer.readSeed and start a new one, which tearDown then closes. State is seeded
 * through the fixture or use cases, screens are built from the intents that earlier screens
 * started, and outcomes are checked on the server's table orders through tableOrder. Shared
 * helpers open the map, work a table's long-press menu, pick tables in the picker, reach the pay
 * screen and scan codes.
 */
package com.pelvatix.diancaibao.v2.palceorder.table;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.find;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.home.ui.activity.MainActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberOpActivity;
import com.pelvatix.diancaibao.v2.more.ViewFinder;
import com.pelvatix.diancaibao.v2.palceorder.checkout.CheckoutJobsTest;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.MenuActivity;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.ShopCartActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.ReserveArriveConfirmDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.SelectEmpPop;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OpenTableActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OrderOperateActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.ClearPaidOrderDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.ClearTableDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.OpenTableDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.TableCrmInfoDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.ScanBindTableDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetOrderOnTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetPrintContentUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation.FoodOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.shopserver.ShopServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The table jobs: the table map, opening, clearing, splitting, moving and linking tables. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h740dp")
public class TableJobsTest {

    /**
     * Reassigned by the tests that restart the shop with an edited seed, so tearDown closes
     * whichever shop was started last.
     */
    private ShopFixture mShop;

    @Before
    public void setUp() throws Exception {
        mShop = ShopFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    /** Home, then the "table status" tile. */
    private Activity tableMap() {
        return tableMap(ShopFixture.home());
    }

    /** The "table status" tile of this home screen. */
    private static Activity tableMap(Activity home) {
        Intent intent = ShopFixture.tapTile(home, "桌台状态");
        // The tile must lead to MainActivity, which hosts the map; the check fails early if the
        // tile routes elsewhere.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // A1's card appearing is taken as the sign that the map's tables have loaded for the
        // caller.
        ShopFixture.waitFor(() -> find(map, "A1") != null);
        return map;
    }

    @Test
    public void tableMapShowsTheAreasTables() {
        // A2: a dish held (等叫) and a deposit; A3: every dish served (划菜), then a pre-bill printed
        OrderSession session = OrderSession.fromOrder(App.getMdbService(), mShop.openTable("A2", 3));
        session.addFood(ShopFixture.food("Noodles"), BigDecimal.ONE);
        session.holdFoodLocal(0);
        // A 50 deposit built by FoodAide goes on as a food line with its own unit, which the map
        // reports with its 押金 tag.
        FoodModel deposit = FoodAide.createDepositFood(new BigDecimal("50"));
        session.addFood(deposit, deposit.getFoodUnitModel(), BigDecimal.ONE);
        ShopFixture.await(listener -> session.submitOrder(listener, false));
        OrderModel served = mShop.openAndSubmit("A3", 2, "Tea");
        // Every dish on A3 is finished, and then a pre-checkout print is requested for its order,
        // giving the served and pre-billed states asserted below.
        ShopFixture.run(App.getMdbService().create(FoodOperationUseCase.class),
                new FoodOperationUseCase.Params.Builder(served).finishFoodLifeCycle(served.getFoodList()).build());
        ShopFixture.run(App.getMdbService().create(GetPrintContentUseCase.class),
                GetPrintContentUseCase.Params.forPreCheckoutPrint(served.getSaasOrderKey(), 80, "LOCAL_PRINT"));
        // The map opens only after all three tables are set up, so it loads them in their final
        // states.
        Activity map = tableMap();

        // the open table shows its guests, the free one its seats, and each card its state
        assertNotNull(find(map, "3人"));
        assertNotNull(find(map, "4座"));
        assertNotNull(find(row(find(map, "A2")), "等叫"));
        assertNotNull(find(row(find(map, "A2")), "押金"));
        assertNotNull(find(row(find(map, "A3")), "全部上齐"));
        assertNotNull(find(row(find(map, "A3")), "预结"));

        // the amount shown, chosen in its popup, reads against what is behind it
        click(map.findViewById(R.id.tv_table_amount_type));
        TextView chosen = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "账单金额");
        View behind = chosen;
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        assertNotEquals(((ColorDrawable) behind.getBackground()).getColor(), chosen.getCurrentTextColor());
    }

    @Test
    public void tappingAFreeTableOpensItWithTheTypedGuestCount() {
        Activity map = tableMap();
        click(row(find(map, "A1")));
        Intent intent = nextStarted(map);
        assertEquals(OpenTableActivity.class.getName(), intent.getComponent().getClassName());

        Activity open = Robolectric.buildActivity(OpenTableActivity.class, intent).setup().get();
        ((EditText) open.findViewById(R.id.et_open_table_person)).setText("5");
        click(open.findViewById(R.id.btn_open_table_confirm));

        Intent detail = nextStarted(open);
        assertEquals(TableDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent's saasOrderKey matching the server's A1 order shows the table was
        // opened before the bill screen started.
        assertEquals(mShop.tableOrder("A1").get("saasOrderKey").getAsString(), detail.getStringExtra("saasOrderKey"));
    }

    @Test
    public void tappingAnOpenTableShowsItsOrderWithDishesAndTotal() {
        mShop.openAndSubmit("A1", 2, "Noodles", "Tea");
        Activity map = tableMap();
        click(row(find(map, "A1")));
        Intent intent = nextStarted(map);
        assertEquals(TableDetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, intent).setup().get();
        ShopFixture.waitFor(() -> find(detail, "Noodles/bowl") != null);
        assertNotNull(find(detail, "Tea/cup"));
        // each dish's name is laid out with room to be read beside its count and price
        assertTrue(find(detail, "Noodles/bowl").getWidth() > 0);
        assertTrue(find(detail, "Tea/cup").getWidth() > 0);
        // ￥24 is the two dishes together; the dish tests see it fall to ￥18 once the Tea is given.
        assertEquals("￥24", ((TextView) detail.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void changingTableMovesTheOrderToTheFreeTablePicked() {
        // Only the key is kept, because after the change the same order must be found on A2.
        String key = mShop.openAndSubmit("A1", 2, "Noodles").getSaasOrderKey();
        // The operation screen is driven with pageType 1 here and with pageType 7 in the merge
        // test below.
        orderOperation(1, "A1", "A2");
        ShopFixture.waitFor(() -> mShop.tableOrder("A2") != null);
        assertEquals(key, mShop.tableOrder("A2").get("saasOrderKey").getAsString());
        // A1 has no order left, so the order moved rather than being copied.
        assertNull(mShop.tableOrder("A1"));
    }

    @Test
    public void mergingBringsThePickedTablesDishesIntoThisTablesOrder() {
        String key = mShop.openAndSubmit("A1", 2, "Noodles").getSaasOrderKey();
        mShop.openAndSubmit("A2", 3, "Tea");
        // A1's order takes A2's dishes: A2 ends with no order, while A1 keeps its key and holds 2
        // lines, Noodles and Tea.
        orderOperation(7, "A1", "A2");
        ShopFixture.waitFor(() -> mShop.tableOrder("A2") == null);
        assertEquals(key, mShop.tableOrder("A1").get("saasOrderKey").getAsString());
        assertEquals(2, mShop.tableOrder("A1").getAsJsonArray("foodLst").size());
    }

    @Test
    public void linkingATableFromItsMenuAndCancellingTheLink() {
        mShop.openTable("A1", 2);
        Activity map = tableMap();
        tableMenu(map, "A1", "取消联台");
        // no link yet: the table picker opens straight away; A2 is picked as the vice table
        Activity op = Robolectric.buildActivity(OrderOperateActivity.class, nextStarted(map)).setup().get();
        pickTable(op, "A2");
        click(op.findViewById(R.id.btn_order_op_query));
        // A1's unionTables listing 2 entries, with A2 now holding an order, shows the link took in
        // both tables.
        ShopFixture.waitFor(() -> mShop.tableOrder("A2") != null && mShop.tableOrder("A1").getAsJsonArray("unionTables").size() == 2);

        // linked now: from the vice table's menu the screen loads host and vice; A2 is unpicked and the link goes
        Activity linked = tableMap();
        tableMenu(linked, "A2", "取消联台");
        Activity cancel = Robolectric.buildActivity(OrderOperateActivity.class, nextStarted(linked)).setup().get();
        // The navigate-to field showing A2 marks the link as loaded; only then is the picker
        // opened from it.
        ShopFixture.waitFor(() -> "A2".contentEquals(((TextView) cancel.findViewById(R.id.tv_order_op_navigate_to)).getText()));
        click(cancel.findViewById(R.id.ll_order_op_navigate));
        pickTable(cancel, "A2");
        click(cancel.findViewById(R.id.btn_order_op_query));
        // Both sides drop the link: the condition waits on A1's list, and A2's is checked after
        // it.
        ShopFixture.waitFor(() -> mShop.tableOrder("A1").getAsJsonArray("unionTables").size() == 0);
        assertEquals(0, mShop.tableOrder("A2").getAsJsonArray("unionTables").size());
    }

    /** In the table picker the operation screen started: taps the table, then finish. */
    private static void pickTable(Activity op, String table) {
        // The operation screen must have started the picker; building the picker from that intent
        // keeps its extras.
        Intent next = nextStarted(op);
        assertEquals(TableSelectedActivity.class.getName(), next.getComponent().getClassName());
        Activity pick = Robolectric.buildActivity(TableSelectedActivity.class, next).setup().get();
        ShopFixture.waitFor(() -> find(pick, table) != null);
        click(row(find(pick, table)));
        // Finish confirms the tapped table and leaves the picker.
        click(pick.findViewById(R.id.tv_table_selected_finish));
    }

    /** From the map's long-press menu on a table: a table picked in the picker that opens, back, its order found, confirmed. */
    private void orderOperation(int pageType, String table, String picked) {
        // The map is opened and waited for first, and the activity it returns is not used; the
        // operation screen is then built by hand instead of through the long-press menu.
        tableMap();
        // tableId is fixed to t1, the id the code binding test resolves A1 to, so callers pass A1
        // as the table; pageSource is always 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOperateActivity.class).putExtra("pageType", pageType)
                .putExtra("pageSource", 1).putExtra("tableId", "t1").putExtra("tableName", table);
        ActivityController<OrderOperateActivity> controller = Robolectric.buildActivity(OrderOperateActivity.class, intent).setup();
        Activity op = controller.get();
        pickTable(op, picked);
        // The pause and resume after the picker run the screen's resume path, as returning from
        // the picker would, before the query is tapped.
        controller.pause().resume();
        // The first tap queries the picked table's order; the same button is tapped again below to
        // confirm.
        click(op.findViewById(R.id.btn_order_op_query));
        // the table's order is found: the button turns to confirm
        ShopFixture.waitFor(() -> "确定".contentEquals(((TextView) op.findViewById(R.id.btn_order_op_query)).getText()));
        click(op.findViewById(R.id.btn_order_op_query));
    }

    @Test
    public void cancellingAnOpeningFromTheTablesMenuFreesTheTable() {
        mShop.openTable("A2", 3);
        Activity map = tableMap();
        // A2 has no dishes, so the cancel goes through: first the server's order disappears, then
        // the map loses the "3人" guest label.
        tableMenu(map, "A2", "退菜并清台");
        ShopFixture.waitFor(() -> mShop.tableOrder("A2") == null);
        ShopFixture.waitFor(() -> find(map, "3人") == null);
    }

    @Test
    public void aTableWithDishesKeepsItsOrderAndTheUserReadsWhy() {
        // One submitted dish is enough for the cancel to be refused.
        mShop.openAndSubmit("A2", 3, "Tea");
        Activity map = tableMap();
        tableMenu(map, "A2", "退菜并清台");
        ShopFixture.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        View message = ShopFixture.dialog(ErrorDialog.class).getWindow().getDecorView();
        assertNotNull(find(message, "Table A2 has ordered dishes; its opening cannot be cancelled"));
        // The refused cancel leaves A2's order on the server.
        assertNotNull(mShop.tableOrder("A2"));
    }

    @Test
    public void aTableCheckedOutInAShopThatClearsTablesIsClearedFromItsDialogThenOpens() throws Exception {
        OrderSession session = openA1InAShopThatClearsTables();
        // Checkout runs before the map opens, so A1 is loaded in its checked-out state.
        ShopFixture.await(listener -> session.checkout(listener, false, false, false, false));

        // the checked-out table waits to be cleared: a tap asks to clear it
        Activity map = tableMap();
        click(row(find(map, "A1")));
        ShopFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClearTableDialog);
        // Confirming the dialog clears the table; settle lets the map take the new state before A1
        // is tapped again.
        click(ShopFixture.dialog(ClearTableDialog.class).findViewById(R.id.btn_yes));
        ShopFixture.settle();

        click(row(find(map, "A1")));
        // A tap that now starts OpenTableActivity shows that A1 is free.
        assertEquals(OpenTableActivity.class.getName(), nextStarted(map).getComponent().getClassName());
    }

    /** The shop restarted as one that clears a table after checkout, and A1 opened there. */
    private OrderSession openA1InAShopThatClearsTables() throws IOException {
        // The running shop is closed before a new one starts on the edited seed.
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // Sets clearTableAfterCheckout to "1" in the seed's shop object; both tests that use this
        // helper rely on it to leave a paid table waiting to be cleared.
        seed.getAsJsonObject("shop").addProperty("clearTableAfterCheckout", "1");
        mShop = ShopFixture.start(seed, "001", "123456");
        // A1 is opened with two guests and wrapped in an OrderSession so callers can check it out.
        return OrderSession.fromOrder(App.getMdbService(), mShop.openTable("A1", 2));
    }

    @Test
    public void aMemberGivenToATablesOrderShowsOnTheMap() {
        OrderModel order = mShop.openAndSubmit("A1", 2, "Noodles");
        // The member is set on the order through the use cases, not the member screen, before the
        // map opens.
        giveCarolsCardTo(order);

        View tag = row(find(tableMap(), "A1")).findViewById(R.id.tv_table_crm_info);
        // The card's member tag shows once the map has loaded its member list.
        ShopFixture.waitFor(() -> tag.getVisibility() == View.VISIBLE);
    }

    /** Carol's card 8800001, looked up and given to the order as the member screen does. */
    private static void giveCarolsCardTo(OrderModel order) {
        MemberCardDetailModel card = ShopFixture.run(App.getMdbService().create(GetMemberCardUseCase.class),
                new GetMemberCardUseCase.Params.Builder().cardNoOrMobile("8800001").needCardTypeCrmParams("1").build()).getRecords().get(0);
        // The card is written to the order head with forMemberUpdate and its flag set to false.
        ShopFixture.run(App.getMdbService().create(UpdateOrderHeadUseCase.class), UpdateOrderHeadUseCase.Params.forMemberUpdate(order, card, false));
    }

    @Test
    public void aMemberIsGivenToTheOrderOfAnEmployeeWithoutAName() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // Only the first employee's name is blanked; the shop below logs in with that employee's
        // code, 001.
        seed.getAsJsonArray("employees").get(0).getAsJsonObject().addProperty("empName", "");
        mShop = ShopFixture.start(seed, "001", "123456");
        // the order's createBy is "001|": the employee's code and an empty name
        OrderModel order = mShop.openAndSubmit("A1", 2, "Noodles");
        giveCarolsCardTo(order);
        // The card number reaching the server's A1 order shows the update went through despite the
        // empty name.
        assertEquals("8800001", mShop.tableOrder("A1").get("cardNo").getAsString());
    }

    @Test
    public void aPartPaidTableShowsTheWalletTillItsPaymentIsDeleted() {
        mShop.openAndSubmit("A2", 2, "Noodles", "Tea");
        // CheckoutJobsTest.payCash pays 10 in cash against the ￥24 bill, leaving A2 part paid.
        PayActivity pay = payScreen(tableMap(), "A2");
        CheckoutJobsTest.payCash(pay, "10");
        // A fresh map is opened so the card reflects the part payment with its wallet icon.
        assertTrue(row(find(tableMap(), "A2")).findViewById(R.id.img_table_order_wallet).isShown());

        // 删除 on the cash row, then 确定
        click(row(find(pay, "Cash")).findViewById(R.id.tv_pay_subject_del));
        // The delete is confirmed through the SplitTableDialog that this step shows.
        click(ShopFixture.dialog(SplitTableDialog.class).findViewById(R.id.btn_yes));
        // An empty payLst on the server marks the payment as deleted, and a new map then shows no
        // wallet.
        ShopFixture.waitFor(() -> mShop.tableOrder("A2").getAsJsonArray("payLst").size() == 0);
        assertFalse(row(find(tableMap(), "A2")).findViewById(R.id.img_table_order_wallet).isShown());
    }

    @Test
    public void twoMembersWhoPaidOnATableAreOfferedAndThePickedOnesCardOpens() {
        mShop.openAndSubmit("A2", 2, "Noodles", "Tea");
        // one home screen, as in the app (singleTask): another one would answer the tile tap too
        Activity home = ShopFixture.home();
        PayActivity pay = payScreen(tableMap(home), "A2");
        // Dave's Gold card and Carol's card pay 10 each; Carol's, looked up last, is the order's card and listed first
        for (String[] cardAndPassword : new String[][] {{"8800002", "888888"}, {"8800001", "123456"}}) {
            // Each member pays 10 with a card and password; together the two payments of 10 still
            // leave the ￥24 bill part paid.
            CheckoutJobsTest.memberPays(pay, cardAndPassword[0], cardAndPassword[1], "10");
            // the member page closes once its payment is answered, and empties the member store as it goes
            ShopFixture.waitFor(() -> pay.findViewById(R.id.edit_code) == null);
        }
        Activity map = tableMap(home);
        // the map's member list comes after its tables: A2's member tag shows once it has
        ShopFixture.waitFor(() -> row(find(map, "A2")).findViewById(R.id.tv_table_crm_info).isShown());
        tableMenu(map, "A2", "会员信息");
        // The chooser lists the members who paid: Carol must be there, and Dave's row is the one
        // picked.
        TableCrmInfoDialog chooser = ShopFixture.dialog(TableCrmInfoDialog.class);
        assertNotNull(find(chooser.getWindow().getDecorView(), "Carol"));
        click(row(find(chooser.getWindow().getDecorView(), "Dave")));
        click(chooser.findViewById(R.id.btn_dialog_multi_table_crm_confirm));

        // The member screen built from the started intent shows Dave, the picked member, not
        // Carol, who holds the order's card.
        Activity card = Robolectric.buildActivity(MemberOpActivity.class, nextStarted(map)).setup().get();
        ShopFixture.settle();
        assertEquals("Dave", ((TextView) card.findViewById(R.id.tv_member_query_name)).getText().toString());
    }

    /** The open table tapped on the map, then 结账 (checkout) on its bill: the pay screen. */
    private static PayActivity payScreen(Activity map, String table) {
        // settle after each screen is built lets the bill load before tv_quick_pay is tapped, and
        // lets the pay screen load before it is returned.
        click(row(find(map, table)));
        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, nextStarted(map)).setup().get();
        ShopFixture.settle();
        click(detail.findViewById(R.id.tv_quick_pay));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted(detail)).setup().get();
        ShopFixture.settle();
        return pay;
    }

    @Test
    public void splittingATableAddsASubTableToTheMap() {
        mShop.openTable("A1", 2);
        Activity map = tableMap();
        tableMenu(map, "A1", "拆台");
        // Splitting A1 adds a sub-table named A1-1 to the same map.
        ShopFixture.waitFor(() -> find(map, "A1-1") != null);
    }

    /** Long-press on the table, then the item of its menu. */
    private static void tableMenu(Activity map, String table, String item) {
        // The long-press opens a popup; idling the main looper lets it show before it is fetched
        // as the latest popup window.
        row(find(map, table)).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // the menu scrolls: its item is looked up in the list, shown or not
        for (int position = 0; position < list.getCount(); position++) {
            // The list's items are string resource ids, so each is turned into its text with
            // getString before matching; the loop does not stop at the first match.
            if (item.equals(map.getString((Integer) list.getItemAtPosition(position)))) {
                // The child index is the position minus the first visible position, because
                // ListView keeps views only for the rows on screen.
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
            }
        }
        // Idling again runs what the item click queued, so callers see its result; a label that
        // matches no item clicks nothing, and nothing fails here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        // Searches depth first and returns the first ListView in child order, or null when the
        // tree holds none; a view that is not a ViewGroup ends its branch.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void theOpeningsEmployeeIsPickedFromTheShopsEmployees() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // Sets orderProChooseSponsor to "1" in the shop's transParamMap before A1 is opened with a
        // chosen employee.
        seed.getAsJsonObject("shopParams").getAsJsonObject("transParamMap").addProperty("orderProChooseSponsor", "1");
        mShop = ShopFixture.start(seed, "001", "123456");
        Activity map = tableMap();
        click(row(find(map, "A1")));
        Activity open = Robolectric.buildActivity(OpenTableActivity.class, nextStarted(map)).setup().get();
        click(open.findViewById(R.id.ll_open_table_choose_sponsor));
        // The employee list is the latest popup; Bob's row appears once the employees load.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ShopFixture.waitFor(() -> find(pop, "Bob") != null);
        click(row(find(pop, "Bob")));
        // btn_center confirms the pick, after which the open screen names Bob.
        click(pop.findViewById(R.id.btn_center));
        assertEquals("Bob", ((TextView) open.findViewById(R.id.tvEmpName)).getText().toString());
        click(open.findViewById(R.id.btn_open_table_confirm));
        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, nextStarted(open)).setup().get();

        // Bob, not the logged-in Alice, opened the order and is its waiter on the bill
        ShopFixture.waitFor(() -> find(detail, "服务员：002|Bob") != null);
        // createBy holds the employee code and name joined by a bar, here Bob's 002.
        assertEquals("002|Bob", mShop.tableOrder("A1").get("createBy").getAsString());
    }

    @Test
    public void theEmployeeListFillsInAPopupWhoseDismissalIsWatched() {
        Activity map = tableMap();
        // Built directly with an empty second argument; the dismiss listener is set before the
        // popup shows, and the list must still fill in.
        SelectEmpPop pop = new SelectEmpPop(map, "");
        pop.setOnDismissListener(() -> { });
        pop.showAtLocation(map.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        ShopFixture.waitFor(() -> find(pop.getContentView(), "Bob") != null);
    }

    @Test
    public void theRemarkTypedOnTheOpenTableSheetReachesItsListener() {
        Activity map = tableMap();
        OpenTableDialog sheet = new OpenTableDialog(map);
        // A one-slot array lets the listener lambda hand the header back to the test.
        OrderHeaderInfoModel[] opened = new OrderHeaderInfoModel[1];
        sheet.setListener((table, header) -> opened[0] = header);
        sheet.show();
        // renderTable runs after show, with A1 taken from TableCenter's loaded table status.
        sheet.renderTable(TableCenter.getInstance().getTableStatus().getTable("A1"));
        ((EditText) sheet.findViewById(R.id.tv_open_table_remark)).setText("靠窗");
        click(sheet.findViewById(R.id.btn_yes));
        // The remark typed on the sheet arrives on the header passed to the listener.
        assertEquals("靠窗", opened[0].getSaasOrderRemark());
    }

    @Test
    public void theOrdersOnAllTablesAreThoseOfTheOpenTables() {
        OrderModel a2 = mShop.openTable("A2", 2);
        OrderModel a3 = mShop.openTable("A3", 2);
        List<String> keys = new ArrayList<>();
        for (OrderModel order : App.getMdbService().create(GetOrderOnTableUseCase.class)
                .buildUseCaseObservable(GetOrderOnTableUseCase.Params.forAll()).toList().blockingGet()) {
            keys.add(order.getSaasOrderKey());
        }
        assertTrue(keys.toString(), keys.containsAll(Arrays.asList(a2.getSaasOrderKey(), a3.getSaasOrderKey())));
    }

    /** A card bound to a one-member table (VIP3), then reused for a two-member table, drops the VIP3 icon. */
    @Test
    public void aCardReusedForATableWithTwoMembersShowsNoLevelOfTheTableBefore() {
        Activity map = tableMap();
        // The grid is the row's parent RecyclerView; the adapter positions of A1 and A2 are read
        // before the member list is set.
        RecyclerView grid = (RecyclerView) row(find(map, "A1")).getParent();
        int a1 = grid.getChildAdapterPosition(row(find(map, "A1")));
        int a2 = grid.getChildAdapterPosition(row(find(map, "A2")));
        ((TableAdapter) grid.getAdapter()).setTableCrmInfo(Arrays.asList(crm("t1", "VIP3"), crm("t2", "VIP1"), crm("t2", "VIP2")));
        RecyclerView.Adapter adapter = grid.getAdapter();
        // One holder is created and bound first to A1, then to A2, as a recycled card would be;
        // after the second bind its tag background must be a plain ColorDrawable, with nothing
        // left of A1's level.
        RecyclerView.ViewHolder card = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(card, a1);
        adapter.bindViewHolder(card, a2);
        assertTrue(card.itemView.findViewById(R.id.tv_table_crm_info).getBackground() instanceof ColorDrawable);
    }

    private static TableCrmInfoModel crm(String tableID, String level) {
        TableCrmInfoModel crm = new TableCrmInfoModel();
        crm.setAreaID("1");
        crm.setTableID(tableID);
        crm.setCardLevelName(level);
        return crm;
    }

    @Test
    public void aTableAnotherDeviceWorksOnIsEnteredAfterTheWarningAndLeft() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // monopolizeDeskSwitch is set to "2" in the shop params before A1 is opened and locked
        // from another device.
        seed.getAsJsonObject("shopParams").addProperty("monopolizeDeskSwitch", "2");
        mShop = ShopFixture.start(seed, "001", "123456");
        mShop.openTable("A1", 2);
        otherDeviceEnters("A1");
        Activity map = tableMap();
        click(row(find(map, "A1")));
        // The tap shows a warning as a SplitTableDialog; confirming it goes on into the bill.
        ShopFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SplitTableDialog);
        click(ShopFixture.dialog(SplitTableDialog.class).findViewById(R.id.btn_yes));

        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, nextStarted(map)).setup().get();
        ShopFixture.settle();
        // Back on the bill must finish the screen.
        detail.onBackPressed();
        ShopFixture.waitFor(detail::isFinishing);
    }

    /** Bob logs in on another device and enters the table: his device locks it. */
    private void otherDeviceEnters(String table) throws IOException {
        // Two POSTs with empty forms run in order: the login as employee 002, then the lock call
        // for the table, both tagged deviceKey=other; each response is closed to free its
        // connection.
        OkHttpClient http = new OkHttpClient();
        for (String call : new String[]{"saas/emp/Login?empCode=002&empPWD=222222", "saas/order/tablelocked?tableName=" + table}) {
            // Both paths already carry a query, so deviceKey is appended with an ampersand.
            http.newCall(new Request.Builder().url(mShop.server.getBaseUrl() + call + "&deviceKey=other")
                    .post(new FormBody.Builder().build()).build()).execute().close();
        }
    }

    @Test
    public void aCustomersOrderWaitingOnItsTableIsPlacedFromItsCard() {
        Activity map = tableMap();
        // A4 is seeded with a customer's order waiting, shown by the 待下单 tag.
        assertNotNull(find(row(find(map, "A4")), "待下单"));
        click(row(find(map, "A4")));
        // the detail screen opens the menu as it is created; the order it loads reaches the menu, whose cart takes the customer's dishes
        ActivityController<TableDetailActivity> detail = Robolectric.buildActivity(TableDetailActivity.class, nextStarted(map)).create();
        // Only create() has run on the detail screen, so the menu intent it started is taken and
        // the menu built before the detail screen is started and resumed.
        Activity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        detail.start().resume();
        // The cart count reading 2 shows that the customer's two dishes reached the menu.
        ShopFixture.waitFor(() -> "2".contentEquals(((TextView) menu.findViewById(R.id.nb_shop_car_count)).getText()));
        click(menu.findViewById(R.id.qmui_shop_car_pay));
        Activity cart = Robolectric.buildActivity(ShopCartActivity.class, nextStarted(menu)).setup().get();
        ShopFixture.settle();
        click(cart.findViewById(R.id.qmui_shop_car_pay));
        // The deposit prompt is answered with no deposit so the order goes through.
        ShopFixture.deposit("不收押金");
        ShopFixture.waitFor(() -> mShop.tableOrder("A4").get("foodAmount").getAsBigDecimal().signum() > 0);
        // placed once (the customer's two teas), and the card's tag is gone
        assertEquals("12", mShop.tableOrder("A4").get("foodAmount").getAsString());
        assertNull(find(row(find(tableMap(), "A4")), "待下单"));
    }

    @Test
    public void aFreeTablesCardShowsNoStatusTag() {
        Activity map = tableMap();
        // The status tag's padding view stays hidden on a free table.
        assertFalse(row(find(map, "A1")).findViewById(R.id.tv_table_tag_padding_order).isShown());
    }

    @Test
    public void aScannedCodeIsBoundToThePickedTableThenUnbound() {
        Activity home = ShopFixture.home();
        // The binding tile is reached after tapping 更多 on the home screen.
        click(row(find(home, "更多")));
        Activity pick = Robolectric.buildActivity(TableSelectedActivity.class, ShopFixture.tapTile(home, "桌牌绑定")).setup().get();
        ShopFixture.waitFor(() -> find(pick, "A1") != null);
        String code = "https://qr.example.com/table/A1";
        scanOnto(pick, "A1", code);
        // The server's code store resolving the code to t1, A1's id, shows the bind succeeded.
        ShopFixture.waitFor(() -> "t1".equals(mShop.server.getQrCodes().tableOf(code)));

        // another code: the table holds one, the user binds this one too
        String second = code + "-2";
        // A second code scanned onto A1, which already holds one, brings up the bind-or-unbind
        // dialog, and bind is chosen.
        click(asked(pick, second).findViewById(R.id.btn_scan_bind_bind));
        // the answer lands: the code is the table's, and the page lets the table go
        ShopFixture.waitFor(() -> "t1".equals(mShop.server.getQrCodes().tableOf(second))
                && !row(find(pick, "A1")).findViewById(R.id.img_table_selected_checked).isShown());

        // the first scanned again: the table holds two codes, the user unbinds it
        ScanBindTableDialog asked = asked(pick, code);
        // With two codes now on A1 the dialog says so; unbinding removes the first code, which
        // then maps to no table.
        assertNotNull(find(asked.getWindow().getDecorView(), "该桌台已绑定2个二维码"));
        click(asked.findViewById(R.id.btn_scan_bind_unbind));
        ShopFixture.waitFor(() -> mShop.server.getQrCodes().tableOf(code) == null);
    }

    /** Scans the code onto A1, which holds codes: the dialog asking to bind or unbind. */
    private static ScanBindTableDialog asked(Activity pick, String code) {
        scanOnto(pick, "A1", code);
        // Both the dialog type and isShowing are checked, because the latest dialog may be an
        // earlier one that has already closed.
        ShopFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ScanBindTableDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShopFixture.dialog(ScanBindTableDialog.class);
    }

    /** On the binding page: taps the table, then the camera reads the code. */
    private static void scanOnto(Activity pick, String table, String code) {
        // Tapping the table opens the scanner popup; ViewFinder.decode hands the code to its
        // camera view as a scan, and settle lets the binding answer arrive.
        click(row(find(pick, table)));
        View scanner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewFinder.decode(scanner.findViewById(R.id.dbv_scan_bind_table_camera), code);
        ShopFixture.settle();
    }

    /** The map's Room area, then R1: the open-table screen with its booking shown. */
    private Activity reservedRoom() {
        Activity map = tableMap();
        // R1 sits in the Room area, so the area is chosen first and R1 is waited for.
        click(row(find(map, "Room")));
        ShopFixture.waitFor(() -> find(map, "R1") != null);
        click(row(find(map, "R1")));
        Activity open = Robolectric.buildActivity(OpenTableActivity.class, nextStarted(map)).setup().get();
        // The booking's note appearing on the open screen marks the reservation as loaded.
        ShopFixture.waitFor(() -> find(open, "Birthday dinner") != null);
        return open;
    }

    @Test
    public void aReservedRoomOpensForItsArrivingGuests() {
        Activity open = reservedRoom();
        click(open.findViewById(R.id.btn_open_table_confirm));
        // The arrival dialog confirms the booked guests.
        click(ShopFixture.dialog(ReserveArriveConfirmDialog.class).findViewById(R.id.btn_open_table_check_confirm));

        Intent detail = nextStarted(open);
        JsonObject order = mShop.tableOrder("R1");
        assertEquals(order.get("saasOrderKey").getAsString(), detail.getStringExtra("saasOrderKey"));
        // The opened order takes the booking's name Judy and its 6 guests, not a typed count.
        assertEquals("Judy", order.get("userName").getAsString());
        assertEquals(6, order.get("person").getAsInt());
    }

    @Test
    public void aReservationBookedWithoutANameShowsOnlyItsGuestsTitleAndPhone() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // The booking's customerName is removed, so only the title and phone are left to show.
        seed.getAsJsonArray("reservations").get(0).getAsJsonObject().remove("customerName");
        mShop = ShopFixture.start(seed, "001", "123456");
        Activity open = reservedRoom();
        // The open screen shows the title and phone joined by two spaces.
        assertNotNull(find(open, "(女士)  13900000009"));
        // and so does the arrival dialog that confirming opens
        click(open.findViewById(R.id.btn_open_table_confirm));
        TextView guest = ShopFixture.dialog(ReserveArriveConfirmDialog.class).findViewById(R.id.tv_open_table_check_name);
        assertEquals("(女士)  13900000009", guest.getText().toString());
    }

    @Test
    public void oneTapOnTheArrivalSwitchOpensAReservedRoomForWalkIns() {
        Activity open = reservedRoom();
        // One tap on the arrival switch turns the screen into a walk-in opening, with the member
        // query and remark rows shown.
        click(open.findViewById(R.id.sch_open_table_reserve_arrive));
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_open_member_query).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_open_table_all_remark).getVisibility());

        ((EditText) open.findViewById(R.id.et_open_table_person)).setText("3");
        click(open.findViewById(R.id.btn_open_table_confirm));
        assertEquals(TableDetailActivity.class.getName(), nextStarted(open).getComponent().getClassName());
        // The typed 3 guests, not the booking's 6, are saved.
        assertEquals(3, mShop.tableOrder("R1").get("person").getAsInt());
    }

    @Test
    public void aBillCheckedOutElsewhereIsClearedFromItsDetailScreen() throws Exception {
        OrderSession session = openA1InAShopThatClearsTables();
        Activity map = tableMap();
        click(row(find(map, "A1")));
        ActivityController<TableDetailActivity> detail =
                Robolectric.buildActivity(TableDetailActivity.class, nextStarted(map)).setup();
        ShopFixture.settle();

        // paid at the till meanwhile; back on the screen the waiter taps checkout
        ShopFixture.await(listener -> session.checkout(listener, false, false, false, false));
        // The pause and resume bring the screen back after the checkout elsewhere, and settle lets
        // it reload.
        detail.pause().resume();
        ShopFixture.settle();
        click(detail.get().findViewById(R.id.tv_quick_pay));
        // Checkout on a paid bill offers to clear it; confirming finishes the screen.
        click(ShopFixture.dialog(ClearPaidOrderDialog.class).findViewById(R.id.btnSure));
        ShopFixture.waitFor(detail.get()::isFinishing);

        Activity again = tableMap();
        click(row(find(again, "A1")));
        // A1 then opens as a free table.
        assertEquals(OpenTableActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
