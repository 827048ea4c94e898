/*
 * Robolectric tests that drive RecvOrderActivity, the online-order screen, against the server a
 * ShopFixture starts, and then read the outcome back from that server's RecvOrderBook. setUp
 * starts a fresh fixture and tearDown closes it, so every test begins with the same four seeded
 * orders, keys RO1 to RO4 on rows 0 to 3, and open() waits until all four are listed. Row buttons
 * are pressed through tap(), which checks the caption first, and results are awaited with waitFor
 * because requests and list refreshes finish later. Tests that need other rights or another
 * platform list close the fixture and start a new one from an edited seed.
 */
package com.pelvatix.diancaibao.v2.recvorder;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.dialog;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.dialogText;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.find;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.shown;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.service.PushService;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.CheckoutJobsTest.FrontPrinter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.recvorder.ui.activity.RecvOrderActivity;
import com.pelvatix.diancaibao.v2.recvorder.ui.dialog.DeliverChannelDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.AcceptOrderUseCase;
import com.pelvatix.shopserver.RecvOrderBook;
import com.pelvatix.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Online orders: the list of the day and what the shop does with an order. */
@RunWith(RobolectricTestRunner.class)
public class RecvOrderJobsTest {

    /**
     * Replaced by the tests that restart the shop from an edited seed, so mRecvOrders must be read
     * again from each new server.
     */
    private ShopFixture mShop;
    private RecvOrderBook mRecvOrders;

    @Before
    public void setUp() throws Exception {
        mShop = ShopFixture.start();
        // Tests check this book directly, not the screen, when they need the server's side of an
        // action.
        mRecvOrders = mShop.server.getRecvOrders();
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    @Test
    public void theTypeFilterShowsOnlyTakeOuts() {
        RecvOrderActivity screen = open();
        click(screen.findViewById(R.id.rl_recv_order_type));
        // The type filter opens as a popup window, reached through the shadow application as the
        // latest popup shown.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(find(popup, screen.getString(R.string.caption_recv_order_type_filter_takeout)));

        // Of the four listed orders only one is a take-out, so the filtered list drops to one row,
        // and the header caption changes to the chosen filter.
        waitFor(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals(screen.getString(R.string.caption_recv_order_type_filter_takeout), text(screen, R.id.tv_recv_order_type));
    }

    @Test
    public void theNoticeShowsTheOrdersWaitingForAnAnswer() {
        RecvOrderActivity screen = open();
        // The badge must read 1 before the icon is tapped, so the filtered list has an order to
        // show.
        waitFor(() -> "1".equals(text(screen, R.id.tv_recv_order_notify_count)));
        click(screen.findViewById(R.id.img_revc_order_notify));

        waitFor(() -> list(screen).getAdapter().getItemCount() == 1);
        // The one remaining row offers to accept a refund request, the same caption row 3 carries
        // in aCustomersRefundRequestIsGranted.
        assertEquals(screen.getString(R.string.caption_recv_order_accept_refund_request),
                button(screen, 0, R.id.qmrb_recv_order_operate03).getText().toString());
    }

    @Test
    public void anOrderPlacedOnlineShowsUpInTheList() {
        // The push service is created before the screen opens so that a push client can connect to
        // the server.
        Robolectric.buildService(PushService.class).create();
        RecvOrderActivity screen = open();
        // The order is placed only once a push client is connected, so it is not sent before
        // anyone listens.
        waitFor(mShop.server::hasPushClients);
        // The new order is a copy of the first seeded order with only its key and number changed;
        // the list must then grow from 4 rows to 5.
        JsonObject order = ShopServer.readSeed(null).getAsJsonArray("recvOrders").get(0).getAsJsonObject();
        order.addProperty("orderKey", "RO5");
        order.addProperty("orderNo", "5");
        mRecvOrders.place(order);

        waitFor(() -> list(screen).getAdapter().getItemCount() == 5);
    }

    @Test
    public void aNewOrderIsAccepted() {
        RecvOrderActivity screen = open();
        // Row 0 is RO1; its first button must read accept before it is pressed.
        tap(screen, 0, R.id.qmrb_recv_order_operate01, R.string.caption_recv_order_accept);

        // The accept finishes later, so the test waits for the book's orderTransformStatus for RO1
        // to reach 0.
        waitFor(() -> status("RO1") == 0);
        // the refreshed row offers what comes next
        waitFor(() -> button(screen, 0, R.id.qmrb_recv_order_operate01).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void anOrdersDetailShowsItsDishesAndIsAcceptedThere() {
        RecvOrderActivity screen = open();
        // Row 1 is RO2; tapping the row itself, not one of its buttons, opens the detail popup.
        click(row(screen, 1));
        View detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> find(detail, "Dumplings/plate") != null);
        // The total is compared as the shown text, currency sign included.
        assertEquals("￥24", ((TextView) detail.findViewById(R.id.tv_recv_order_detail_price)).getText().toString());

        // The accept is pressed inside the detail this time, and the same status change must reach
        // the book.
        click(detail.findViewById(R.id.qmrb_recv_order_operate01));
        waitFor(() -> status("RO2") == 0);
        // the list refreshes and the detail with it
        waitFor(() -> detail.findViewById(R.id.qmrb_recv_order_operate01).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aPickUpOrderIsSubmittedToTheKitchen() {
        RecvOrderActivity screen = open();
        tap(screen, 0, R.id.qmrb_recv_order_operate02, R.string.caption_recv_order_submit);
        waitFor(() -> status("RO1") == 1);

        // The kitchen order is found on the server through the shopOrderKey that the book records
        // for RO1 after submission.
        JsonObject order = mShop.serverOrder(mRecvOrders.order("RO1").get("shopOrderKey").getAsString());
        JsonObject line = order.getAsJsonArray("foodLst").get(0).getAsJsonObject();
        assertEquals("Noodles", line.get("foodName").getAsString());
        // foodNumber is compared as text, so a quantity sent as "2.0" would not match.
        assertEquals("2", line.get("foodNumber").getAsString());
    }

    @Test
    public void aSubmittedPickUpIsConfirmedPickedUp() {
        RecvOrderActivity screen = open();
        tap(screen, 0, R.id.qmrb_recv_order_operate02, R.string.caption_recv_order_submit);
        waitFor(() -> status("RO1") == 1);
        // After submission the second button of row 0 changes its caption to confirm pick-up; the
        // test waits for that refresh before pressing it.
        waitFor(() -> screen.getString(R.string.caption_recv_order_confirm_pick_up)
                .equals(button(screen, 0, R.id.qmrb_recv_order_operate02).getText().toString()));

        click(button(screen, 0, R.id.qmrb_recv_order_operate02));
        // A second press of the same button moves RO1 from 1 to 7.
        waitFor(() -> status("RO1") == 7);
    }

    @Test
    public void aReservationIsSubmittedOnTheTableChosenForIt() {
        RecvOrderActivity screen = open();
        // Row 2 is RO3; submitting it first starts table selection, with pageType 0 in the intent.
        tap(screen, 2, R.id.qmrb_recv_order_operate02, R.string.caption_recv_order_submit);
        Intent next = nextStarted(screen);
        assertEquals(TableSelectedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("pageType", -1));
        // Robolectric does not start the next activity by itself, so the test builds
        // TableSelectedActivity from the captured intent and makes the choice there.
        TableSelectedActivity tables = Robolectric.buildActivity(TableSelectedActivity.class, next).setup().get();
        waitFor(() -> find(tables.getWindow().getDecorView(), "A3") != null);
        click(find(tables.getWindow().getDecorView(), "A3"));
        click(tables.findViewById(R.id.tv_table_selected_finish));

        waitFor(() -> status("RO3") == 1);
        JsonObject order = mShop.serverOrder(mRecvOrders.order("RO3").get("shopOrderKey").getAsString());
        // The chosen table's name travels with the submitted order to the server.
        assertEquals("A3", order.get("tableName").getAsString());
    }

    @Test
    public void anOrderIsRejectedWithAReasonAndRefunded() {
        RecvOrderActivity screen = open();
        // Row 1 is RO2, whose third button reads refund; pressing it opens a popup of reasons.
        tap(screen, 1, R.id.qmrb_recv_order_operate03, R.string.caption_recv_order_refund);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Reasons fill the popup later, so the test waits for one to appear before tapping it.
        waitFor(() -> find(popup.getContentView(), "Kitchen is closed") != null);
        click(find(popup.getContentView(), "Kitchen is closed"));
        click(popup.getContentView().findViewById(R.id.btn_recv_reason_confirm));
        waitFor(() -> status("RO2") == 2);

        JsonObject order = mRecvOrders.order("RO2");
        assertEquals("Kitchen is closed", order.get("cancelOrderCause").getAsString());
        // The chosen reason lands in cancelOrderCause, and payStatus becomes 2.
        assertEquals(2, order.get("payStatus").getAsInt());
    }

    @Test
    public void aReasonCheckedAgainIsTheOneSent() {
        RecvOrderActivity screen = open();
        tap(screen, 1, R.id.qmrb_recv_order_operate03, R.string.caption_recv_order_refund);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Waiting for the second reason makes sure the list is filled before any reason is tapped.
        waitFor(() -> find(popup, "Cold dish") != null);
        click(find(popup, "Kitchen is closed"));
        click(find(popup, "Cold dish"));
        // Tapping one reason, another, then the first again: the last reason tapped is the one
        // sent.
        click(find(popup, "Kitchen is closed"));
        click(popup.findViewById(R.id.btn_recv_reason_confirm));

        waitFor(() -> status("RO2") == 2);
        assertEquals("Kitchen is closed", mRecvOrders.order("RO2").get("cancelOrderCause").getAsString());
    }

    @Test
    public void anAcceptedOrderIsRefundedWithAReason() {
        // RO1 is accepted through the use case before the screen opens, so row 0 is listed already
        // accepted and its third button offers to refund the price.
        ShopFixture.run(App.getMdbService().create(AcceptOrderUseCase.class), AcceptOrderUseCase.Params.forOrderByOrderKey("RO1"));
        RecvOrderActivity screen = open();
        tap(screen, 0, R.id.qmrb_recv_order_operate03, R.string.caption_recv_order_refund_price);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> find(popup, "Customer asked") != null);
        click(find(popup, "Customer asked"));
        click(popup.findViewById(R.id.btn_recv_reason_confirm));

        // The refund takes RO1 to 6, with the reason in cancelOrderCause and payStatus 2.
        waitFor(() -> status("RO1") == 6);
        assertEquals("Customer asked", mRecvOrders.order("RO1").get("cancelOrderCause").getAsString());
        assertEquals(2, mRecvOrders.order("RO1").get("payStatus").getAsInt());
    }

    @Test
    public void aCustomersRefundRequestIsGranted() {
        RecvOrderActivity screen = open();
        // Row 3 is RO4, which carries a customer's refund request; granting it opens no reason
        // popup.
        tap(screen, 3, R.id.qmrb_recv_order_operate03, R.string.caption_recv_order_accept_refund_request);

        waitFor(() -> status("RO4") == 6);
        assertEquals(2, mRecvOrders.order("RO4").get("payStatus").getAsInt());
    }

    @Test
    public void aRefundRequestIsTurnedDownWithAReason() {
        RecvOrderActivity screen = open();
        // Turning the request down uses the fourth button and asks for a reason first.
        tap(screen, 3, R.id.qmrb_recv_order_operate04, R.string.caption_recv_order_reject_refund_request);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> find(popup, "Already cooked") != null);
        click(find(popup, "Already cooked"));
        click(popup.findViewById(R.id.btn_recv_reason_confirm));

        waitFor(() -> status("RO4") == 1);
        // This reason is kept in checkRemark, not cancelOrderCause, and RO4 goes to 1.
        assertEquals("Already cooked", mRecvOrders.order("RO4").get("checkRemark").getAsString());
    }

    @Test
    public void aRejectionWithoutAReasonIsNotSent() {
        RecvOrderActivity screen = open();
        tap(screen, 1, R.id.qmrb_recv_order_operate03, R.string.caption_recv_order_refund);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirm is pressed without any reason picked.
        click(popup.findViewById(R.id.btn_recv_reason_confirm));
        settle();

        // The screen answers with an ErrorDialog holding the empty-reason message, and RO2 still
        // reads 8 in the book.
        assertTrue(dialogText(shown(ErrorDialog.class)).contains(screen.getString(R.string.msg_recv_order_cancel_order_reason_empty)));
        assertEquals(8, status("RO2"));
    }

    @Test
    public void anOrderTakenMeanwhileIsRefusedWithTheServersMessage() {
        RecvOrderActivity screen = open();
        // another terminal accepts it first
        ShopFixture.run(App.getMdbService().create(AcceptOrderUseCase.class), AcceptOrderUseCase.Params.forOrderByOrderKey("RO1"));
        // The screen still lists RO1 as new and offers accept; the server refuses, and its
        // message, naming order number 1, must reach an ErrorDialog.
        tap(screen, 0, R.id.qmrb_recv_order_operate01, R.string.caption_recv_order_accept);

        waitFor(() -> shown(ErrorDialog.class) != null);
        assertTrue(dialogText(shown(ErrorDialog.class)).contains("Online order 1 cannot be accepted now"));
    }

    @Test
    public void withoutTheRightNoOrderIsAccepted() throws Exception {
        // The running fixture is closed before the second one starts.
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // Bob may look members up, nothing more
        seed.getAsJsonArray("employees").get(1).getAsJsonObject().addProperty("notRightLst", "2010022");
        // The fixture restarts from the edited seed with credentials other than the default ones.
        mShop = ShopFixture.start(seed, "002", "222222");
        mRecvOrders = mShop.server.getRecvOrders();
        RecvOrderActivity screen = open();
        tap(screen, 0, R.id.qmrb_recv_order_operate01, R.string.caption_recv_order_accept);
        settle();

        // The right check stops the accept: a toast shows the formatted permission message, and
        // RO1 still reads 8.
        assertEquals(String.format(screen.getString(R.string.msg_common_app_permission_fail), "线上接单"), toast());
        assertEquals(8, status("RO1"));
    }

    /**
     * Every test opens the screen through here, so the four seeded orders are listed before any
     * row is tapped; tests that add or filter orders count from these 4.
     */
    private RecvOrderActivity open() {
        RecvOrderActivity screen = Robolectric.buildActivity(RecvOrderActivity.class).setup().get();
        waitFor(() -> list(screen).getAdapter().getItemCount() == 4);
        return screen;
    }

    private int status(String orderKey) {
        // Read fresh from the server's book on each call, so a waitFor over it sees a change as
        // soon as the server records it.
        return mRecvOrders.order(orderKey).get("orderTransformStatus").getAsInt();
    }

    private static String text(RecvOrderActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(RecvOrderActivity screen) {
        return screen.findViewById(R.id.rv_recv_order);
    }

    /** The row as the list shows it now. */
    private static View row(RecvOrderActivity screen, int row) {
        find(list(screen), "");
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which shows
        // up here as a NullPointerException.
        return list(screen).findViewHolderForAdapterPosition(row).itemView;
    }

    private static TextView button(RecvOrderActivity screen, int row, int id) {
        return row(screen, row).findViewById(id);
    }

    /** Taps the row's button, which must show the given caption. */
    private static void tap(RecvOrderActivity screen, int row, int id, int caption) {
        TextView button = button(screen, row, id);
        // Captions change with the order's state, so this check makes a test fail on a row in the
        // wrong state instead of pressing the wrong button.
        assertEquals(screen.getString(caption), button.getText().toString());
        click(button);
    }

    @Test
    public void anOnlineOrderIsPrinted() throws Exception {
        // The printer is opened before the screen and closed by try-with-resources when the test
        // ends.
        try (FrontPrinter printer = new FrontPrinter()) {
            RecvOrderActivity screen = open();
            tap(screen, 0, R.id.qmrb_recv_order_operate04, R.string.caption_recv_order_print);

            // The ticket is taken once it holds the noodles line; it then becomes the failure
            // message if the order number is missing from it.
            String ticket = printer.await("Noodles x2bowl");
            assertTrue(ticket, ticket.contains("WeChat #1"));
        }
    }

    @Test
    public void aTakeOutGoesToADeliveryPlatformAndIsCalledBack() {
        RecvOrderActivity screen = open();
        // Row 1 is RO2; once submitted, its first button turns into the delivery choice.
        tap(screen, 1, R.id.qmrb_recv_order_operate02, R.string.caption_recv_order_submit);
        waitFor(() -> status("RO2") == 1);
        waitFor(() -> screen.getString(R.string.caption_recv_order_choose_delivered)
                .equals(button(screen, 1, R.id.qmrb_recv_order_operate01).getText().toString()));
        click(button(screen, 1, R.id.qmrb_recv_order_operate01));
        // the first platform, Dada, is chosen already
        click(dialog(DeliverChannelDialog.class).findViewById(R.id.btn_yes));
        // The delivery is sent with the dialog's preselected platform; the book records
        // deliverStatus 1 and deliverSource 4.
        waitFor(() -> mRecvOrders.order("RO2").get("deliverStatus").getAsInt() == 1);
        assertEquals(4, mRecvOrders.order("RO2").get("deliverSource").getAsInt());

        waitFor(() -> screen.getString(R.string.caption_recv_order_cancel_delivered)
                .equals(button(screen, 1, R.id.qmrb_recv_order_operate02).getText().toString()));
        // The second button then offers to cancel the delivery, which moves deliverStatus to 5.
        click(button(screen, 1, R.id.qmrb_recv_order_operate02));
        waitFor(() -> mRecvOrders.order("RO2").get("deliverStatus").getAsInt() == 5);
    }

    @Test
    public void aTakeOutGoesToThePlatformPickedBehindAHiddenOne() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // platform 9 comes first and is not offered
        JsonObject hidden = new JsonObject();
        // Put at the head of the list, this entry shifts every seeded platform one place along;
        // the source sent must still be the ID of the platform tapped, here 2.
        hidden.addProperty("platformID", 9);
        hidden.addProperty("platformName", "Own riders");
        JsonArray platforms = new JsonArray();
        platforms.add(hidden);
        platforms.addAll(seed.getAsJsonArray("deliveryPlatforms"));
        seed.add("deliveryPlatforms", platforms);
        mShop = ShopFixture.start(seed, "001", "123456");
        mRecvOrders = mShop.server.getRecvOrders();
        RecvOrderActivity screen = open();
        tap(screen, 1, R.id.qmrb_recv_order_operate02, R.string.caption_recv_order_submit);
        waitFor(() -> screen.getString(R.string.caption_recv_order_choose_delivered)
                .equals(button(screen, 1, R.id.qmrb_recv_order_operate01).getText().toString()));
        click(button(screen, 1, R.id.qmrb_recv_order_operate01));
        DeliverChannelDialog channels = dialog(DeliverChannelDialog.class);
        // The platform is picked by its shown name, not by its place in the dialog.
        click(find(channels.getWindow().getDecorView(), "Fengniao"));
        click(channels.findViewById(R.id.btn_yes));

        waitFor(() -> mRecvOrders.order("RO2").get("deliverStatus").getAsInt() == 1);
        assertEquals(2, mRecvOrders.order("RO2").get("deliverSource").getAsInt());
    }
}
