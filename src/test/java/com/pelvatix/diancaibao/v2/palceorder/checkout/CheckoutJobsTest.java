/*
 * Robolectric tests that take a table bill through checkout on the real screens. Each test then
 * reads the outcome back from the shop server held by ShopFixture: paid amounts per pay subject
 * key, order fields and member card balances. Every test starts from the order setUp submits on
 * table A1 (Noodles 18 and Tea 6, so 24 due). A screen is reached by building its activity from
 * the intent the previous screen started, and results go back by hand through receiveResult. The
 * step helpers at the bottom share mShop and mOrder, so a test that reseeds the shop or opens
 * another order must reassign those fields before calling them. FrontPrinter listens on a loopback
 * socket and keeps every byte sent to it, so receipts can be checked as text.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.dialog;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.norvovio.cashier.plus.CashierPlusTerminal;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.common.ui.view.dialog.TipDialog;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.shopserver.ShopServer;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.AffirmanceCodeDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.CashSelectDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.CouponDetailDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.PartRefundDialog;
import com.pelvatix.diancaibao.v2.palceorder.menu.MenuJobsTest;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.MenuActivity;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.OrderRemarkActivity;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.service.PushService;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodOperateDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.InputReasonActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableFinishDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.InvoiceDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.RefundDepositDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation.FoodOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.PartRefundUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** Checkout jobs from the table's bill: the pay screen, its pay subjects and the checkout itself. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /**
     * The running shop. Some tests close it and start another in this field, and tearDown closes
     * whichever instance the field holds at the end.
     */
    private ShopFixture mShop;
    /**
     * The order every step helper works on: openTable, openPaidBill, checkedOutByCard, serverLine
     * and payLine all read its saasOrderKey, and takeDeposit replaces it with the order reloaded
     * from the server.
     */
    private OrderModel mOrder;

    @Before
    public void setUp() throws Exception {
        // A fresh shop per test keeps server state such as card balances, used vouchers and paid
        // lines from carrying over into the next test.
        mShop = ShopFixture.start();
        // Noodles 18 and Tea 6 on table A1
        mOrder = mShop.openAndSubmit("A1", 2, "Noodles", "Tea");
    }

    @After
    public void tearDown() throws Exception {
        // Because the field is read here rather than captured in setUp, this also closes a shop
        // that a test started after closing the one from setUp.
        mShop.close();
    }

    /**
     * With 24 due and nothing paid yet, the total and the unpaid amount show the same figure, and
     * the checkout button stays hidden while anything is still due.
     */
    @Test
    public void payScreenOpensFromTheTableWithItsBill() {
        PayActivity pay = openPay();

        assertEquals("桌台：A1", text(pay, R.id.tv_pay_table_name));
        assertEquals("￥24", text(pay, R.id.tv_pay_total_price));
        assertEquals("￥24", text(pay, R.id.tv_pay_need_pay_price));
        // find returns null when no shown view has exactly this text, so this checks that the cash
        // subject is offered in the subject list.
        assertNotNull(find(pay.findViewById(R.id.rv_pay_subject), "现金"));
        assertEquals(View.GONE, pay.findViewById(R.id.btn_checkout).getVisibility());
    }

    @Test
    public void cashPaysTheBillAndShowsTheChange() {
        PayActivity pay = openPay();
        // a card looked up, then two returns to the pay screen: the pay column shows the card once
        lookUpCard(pay, "8800001");
        // btn_left leaves the member page. The waitFor below holds until its card input is no
        // longer in the view tree, so the next step does not find the old page.
        click(pay.findViewById(R.id.btn_left));
        ShopFixture.waitFor(() -> pay.findViewById(R.id.et_member_input) == null);
        click(find(openMore(pay), "Voucher"));
        // A height above 0 means the voucher page was measured and laid out, not only added to the
        // tree while still hidden.
        assertTrue(pay.findViewById(R.id.btn_query).getHeight() > 0);
        pay.onBackPressed();
        assertEquals(1, ((RecyclerView) pay.findViewById(R.id.rv_pay)).getAdapter().getItemCount());
        // a part in cash first; the rest below is one more cash line
        payCash(pay, "10");

        tapSubject(pay, "现金");
        // two cash subjects: the standard one is chosen already
        click(dialog(CashSelectDialog.class).findViewById(R.id.sureBtn));
        // On the cash page the header's btn_left is laid out, while btn_right is hidden (checked
        // on the next line), so only the pad confirms.
        assertTrue(pay.findViewById(R.id.btn_left).getHeight() > 0);
        // the pad's 确定 pays: the header's 确定 is gone
        assertEquals(View.GONE, pay.findViewById(R.id.btn_right).getVisibility());
        // After the 10 already paid, 24 − 10 = 14 is due, so 50 typed gives 50 − 14 = 36.00
        // change.
        type(pay, "50");
        assertEquals("36.00", text(pay, R.id.tv_checkout_page_cash_change));

        click(pay.findViewById(R.id.mdbui_btn_number_pad_confirm));
        settle();

        // both cash lines: 10 and the 14 left
        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10010001"));
        assertEquals("￥0", text(pay, R.id.tv_pay_need_pay_price));
        // The checkout button turns visible only once the unpaid amount reaches 0.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_checkout).getVisibility());
    }

    @Test
    public void foreignCashIsTakenAtTheExchangeRate() {
        PayActivity pay = openPay();
        tapSubject(pay, "现金");
        // Unlike payCash, which confirms the standard currency chosen by default, this taps the
        // foreign currency row before sureBtn.
        click(find(dialog(CashSelectDialog.class).findViewById(R.id.rv_cash_select), "US dollar"));
        click(dialog(CashSelectDialog.class).findViewById(R.id.sureBtn));
        // 24 due is 3.43 dollars at 7; 5 dollars are 35, 11 back
        assertEquals("3.43", text(pay, R.id.tv_checkout_page_cash_unpaid));
        type(pay, "5");
        // The change is shown in the standard currency: 5 × 7 = 35 taken against 24 due.
        assertEquals("11.00", text(pay, R.id.tv_checkout_page_cash_standard_currency_change));

        click(pay.findViewById(R.id.mdbui_btn_number_pad_confirm));
        settle();

        // The server records the bill's 24 under the foreign cash subject key, not the 35 handed
        // over.
        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10010002"));
        assertEquals("￥0", text(pay, R.id.tv_pay_need_pay_price));
    }

    @Test
    public void billReductionWithAReasonLowersWhatIsDue() {
        PayActivity pay = openPay();
        // tapSubject opens the reduction page. Here the reason comes from a preset chip, while the
        // refused case below types it into the reason field instead.
        tapSubject(pay, "整单减免");
        click(find(pay.findViewById(R.id.bill_reduce_reason_container), "Long wait"));
        ((EditText) pay.findViewById(R.id.et_reduce_amount)).setText("4");
        // btn_reduce sends the amount and the reason together; settle lets the reply reach the
        // screen before the server is read.
        click(pay.findViewById(R.id.btn_reduce));
        settle();

        assertAmount("4", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010505"));
        // The chosen reason is kept on the reduction's pay line as payRemark.
        assertEquals("Long wait", payLine("ps_51010505").get("payRemark").getAsString());
        // 24 − 4 = 20 left to pay.
        assertEquals("￥20", text(pay, R.id.tv_pay_need_pay_price));
    }

    @Test
    public void billReductionAboveWhatIsDueIsRefused() {
        PayActivity pay = openPay();
        tapSubject(pay, "整单减免");
        ((EditText) pay.findViewById(R.id.et_reduce_amount)).setText("30");
        ((EditText) pay.findViewById(R.id.et_reduce_reason)).setText("Long wait");
        // 30 is more than the 24 due, so the page refuses it and the toast names the upper limit.
        click(pay.findViewById(R.id.btn_reduce));
        settle();

        assertEquals("最多可减免24", toastText());
        // Nothing is recorded under the reduction key after the refusal.
        assertAmount("0", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010505"));
    }

    @Test
    public void orderRemarkFromThePayScreenIsSavedOnTheBill() {
        PayActivity pay = openPay();
        // The remark button on the pay screen starts OrderRemarkActivity, and nextStarted hands
        // back that intent so the remark screen can be built from it.
        click(pay.findViewById(R.id.qmrb_order_remark));
        Intent started = nextStarted(pay);
        Activity remark = Robolectric.buildActivity(OrderRemarkActivity.class, started).setup().get();
        settle();
        // the remark screen shows one input and one 确定
        List<EditText> inputs = shown(remark.getWindow().getDecorView(), EditText.class);
        List<Button> buttons = shown(remark.getWindow().getDecorView(), Button.class);
        assertEquals(1, inputs.size());
        assertEquals(1, buttons.size());
        assertEquals("确定", buttons.get(0).getText().toString());
        // the shop's whole-order note is a chip; a tap puts it in the remark
        click(find(remark.findViewById(R.id.qmfl_reason_container), "Takeaway"));
        // Tapping the chip fills the single input with the chip's text. The text set below then
        // replaces it, so only the typed remark should reach the server.
        assertEquals("Takeaway", inputs.get(0).getText().toString());
        inputs.get(0).setText("No chilli");
        click(buttons.get(0));
        assertTrue(remark.isFinishing());
        // The remark screen was built apart from the pay screen, so its result code and intent are
        // handed over with receiveResult before the pay screen saves the remark.
        shadowOf(pay).receiveResult(started, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        settle();

        // The server keeps the final typed text, not the chip's.
        assertEquals("No chilli", mShop.serverOrder(mOrder.getSaasOrderKey()).get("allFoodRemark").getAsString());
    }

    @Test
    public void wipingTheSmallChangeLeavesWholeYuan() {
        // the shipped seed's shop wipes the change below one yuan
        PayActivity pay = openPay();
        // 24 − 3.5 = 20.5 left, an amount with a part below one yuan.
        payCash(pay, "3.5");
        assertEquals("￥20.5", text(pay, R.id.tv_pay_need_pay_price));

        // Wiping takes the 0.5 under its own subject key, which brings what is due down to the
        // whole 20.
        click(pay.findViewById(R.id.qmrb_wipe_zero));
        settle();

        assertAmount("0.5", mShop.paid(mOrder.getSaasOrderKey(), "ps_moling"));
        assertEquals("￥20", text(pay, R.id.tv_pay_need_pay_price));
    }

    @Test
    public void anotherPaySubjectFromMoreTakesWhatIsDue() {
        PayActivity pay = openPay();
        View more = openMore(pay);
        // "Bank card" is offered only in the 更多 popup, so it is found in the popup's content
        // rather than in the subject list.
        click(find(more, "Bank card"));
        settle();
        // the page offers the whole unpaid amount
        click(pay.findViewById(R.id.mdbui_btn_number_pad_confirm));
        settle();

        // The whole 24 lands under the bank card subject's key.
        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10020001"));
        assertEquals("￥0", text(pay, R.id.tv_pay_need_pay_price));
    }

    @Test
    public void quickCashCheckoutClosesTheBillInCash() {
        PayActivity pay = openPay();
        // The quick cash subject asks for confirmation in a TipDialog and closes the bill without
        // any amount typed on the pad.
        tapSubject(pay, "现金快结");
        click(dialog(TipDialog.class).findViewById(R.id.btnSure));
        settle();

        assertEquals("结账成功", toastText());
        assertTrue(pay.isFinishing());
        JsonObject order = mShop.serverOrder(mOrder.getSaasOrderKey());
        // The order status after checkout is the same value the other checkout tests expect.
        assertEquals(40, order.get("orderStatus").getAsInt());
        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10010001"));
    }

    @Test
    public void checkoutClosesThePaidBillAndPrintsTheReceipt() throws Exception {
        // try-with-resources closes the printer even when an assertion fails, which turns front
        // printing off again before the next test.
        try (FrontPrinter printer = new FrontPrinter()) {
            PayActivity pay = openPay();
            payCash(pay, "24");
            click(pay.findViewById(R.id.btn_checkout));
            settle();

            assertEquals("结账成功", toastText());
            assertTrue(pay.isFinishing());
            // A plain checkout finishes with result code 1, while the re-checkout test below
            // expects 2.
            assertEquals(1, shadowOf(pay).getResultCode());
            assertEquals(40, mShop.serverOrder(mOrder.getSaasOrderKey()).get("orderStatus").getAsInt());
            // await returns everything received so far once it contains the total line, so the
            // next check looks at that same text.
            String receipt = printer.await("Total: 24");
            assertTrue(receipt, receipt.contains("Checkout bill"));
        }
    }

    @Test
    public void preBillIsPrintedOnTheFrontPrinter() throws Exception {
        try (FrontPrinter printer = new FrontPrinter()) {
            PayActivity pay = openPay();
            // The print icon on the pay screen prints the pre-bill without leaving the screen. The
            // success toast is checked after the bill text has arrived.
            click(pay.findViewById(R.id.img_pay_print));
            String bill = printer.await("Unpaid: 24");

            assertTrue(bill, bill.contains("Pre-checkout bill"));
            ShopFixture.waitFor(() -> "预结单打印成功".equals(toastText()));
        }
    }

    @Test
    public void detailListIsPrintedFromTheTable() throws Exception {
        try (FrontPrinter printer = new FrontPrinter()) {
            Activity detail = openTable();
            // The detail list is printed straight from the table screen, without the pay screen.
            click(detail.findViewById(R.id.img_table_detail_print));

            String list = printer.await("Noodles");
            assertTrue(list, list.contains("Consumption list"));
        }
    }

    @Test
    public void supplementaryCheckoutBillIsPrintedForAPaidBill() throws Exception {
        // The bill is paid and closed through OrderSession before any screen opens, so the paid
        // bill screen opens on a closed bill.
        checkedOutByCard();
        try (FrontPrinter printer = new FrontPrinter()) {
            Activity bill = openPaidBill();
            // The paid bill's bottom sheet menu holds its actions, and each test picks one by its
            // label.
            click(find(bill.findViewById(R.id.rv_bottom_sheet_menu), "补打结账单"));

            // The receipt line names the card subject and its 24.
            String receipt = printer.await("银行卡: 24");
            assertTrue(receipt, receipt.contains("Checkout bill"));
        }
    }

    @Test
    public void reCheckoutReplacesThePaymentOfAPaidBill() {
        checkedOutByCard();
        Activity bill = openPaidBill();
        click(find(bill.findViewById(R.id.rv_bottom_sheet_menu), "反结账"));
        // The re-checkout first starts the reason screen. Only after the reason comes back does
        // the paid bill screen start the pay screen.
        Intent reason = nextStarted(bill);
        giveReason(bill, reason, "Wrong pay subject");
        Intent repay = nextStarted(bill);
        // The pay screen is started with fjzFlag set, which the plain openPay path does not pass.
        assertTrue(repay.getBooleanExtra("fjzFlag", false));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, repay).setup().get();
        settle();
        // the card line is taken off the bill, cash pays instead
        View cardLine = row(find(pay.findViewById(R.id.rv_pay), "银行卡"));
        // The delete button on the card's row asks for confirmation in a SplitTableDialog before
        // the line comes off.
        click(cardLine.findViewById(R.id.btn_delete_pay_subject));
        click(dialog(SplitTableDialog.class).findViewById(R.id.btn_yes));
        settle();
        payCash(pay, "24");
        click(pay.findViewById(R.id.btn_checkout));
        settle();

        JsonObject order = mShop.serverOrder(mOrder.getSaasOrderKey());
        // FJZCount on the order is 1 after this single re-checkout.
        assertEquals(1, order.get("FJZCount").getAsInt());
        assertEquals(40, order.get("orderStatus").getAsInt());
        // The card's 24 is gone from the bill and cash now holds all 24.
        assertAmount("0", mShop.paid(mOrder.getSaasOrderKey(), "ps_10020001"));
        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10010001"));
        // The re-checkout pay screen ends with result code 2, not the 1 a plain checkout gives.
        assertEquals(2, shadowOf(pay).getResultCode());
    }

    @Test
    public void chargeBackVoidsThePaidBillWithItsReason() {
        checkedOutByCard();
        Activity bill = openPaidBill();
        click(find(bill.findViewById(R.id.rv_bottom_sheet_menu), "退单"));
        Intent reason = nextStarted(bill);
        // The charge back also goes through the reason screen, and the reason picked there is
        // saved on the order as cancelReason.
        giveReason(bill, reason, "Guest changed mind");
        settle();

        JsonObject order = mShop.serverOrder(mOrder.getSaasOrderKey());
        assertEquals(30, order.get("orderStatus").getAsInt());
        assertEquals(1, order.get("chargeBackFlag").getAsInt());
        assertEquals("Guest changed mind", order.get("cancelReason").getAsString());
        // The paid bill screen finishes after the charge back.
        assertTrue(bill.isFinishing());
    }

    @Test
    public void dishReturnedAfterCheckoutAsksForReCheckout() {
        checkedOutByCard();
        Activity bill = openPaidBill();
        // "Tea/cup" is the text on the dish row. row climbs to the list row, and search then takes
        // the first CheckBox in it, which selects the dish.
        View tea = find(bill.findViewById(R.id.rv_confirm_order), "Tea/cup");
        click(search(row(tea), CheckBox.class));
        // The return is started from the bottom sheet only after the dish is ticked.
        click(find(bill.findViewById(R.id.rv_bottom_sheet_menu), "退菜"));
        settle();
        FoodOperateDialog dialog = dialog(FoodOperateDialog.class);
        click(find(dialog.findViewById(R.id.qmfl_bottom_food_op_container), "Guest changed mind"));
        // The dialog's confirm is tapped after a preset reason chip, and that reason reaches the
        // server line.
        click(dialog.findViewById(R.id.rv_dialog_bottom_food_operate_confirm));
        settle();

        JsonObject line = serverLine("Tea");
        // foodCancelNumber is sent as text, so it is compared as the string "1".
        assertEquals("1", line.get("foodCancelNumber").getAsString());
        assertEquals("Guest changed mind", line.get("cancelReason").getAsString());
        // 6 is owed back: leaving asks for a new checkout
        bill.onBackPressed();
        settle();
        // The back press is held: the screen stays open and a SplitTableDialog is shown in its
        // place.
        assertTrue(!bill.isFinishing());
        assertNotNull(dialog(SplitTableDialog.class));
    }

    @Test
    public void invoiceCodeOfAPaidBillIsPrinted() throws Exception {
        checkedOutByCard();
        try (FrontPrinter printer = new FrontPrinter()) {
            Activity bill = openPaidBill();
            click(find(bill.findViewById(R.id.rv_bottom_sheet_menu), "电子发票"));
            settle();
            InvoiceDialog invoice = dialog(InvoiceDialog.class);
            // The QR print button in the invoice dialog sends a slip that contains orderno=
            // followed by the order key.
            click(invoice.findViewById(R.id.btn_dialog_invoice_qrcode_print));

            String slip = printer.await("orderno=" + mOrder.getSaasOrderKey());
            assertTrue(slip, slip.contains("扫码开票"));
        }
    }

    @Test
    public void memberCardPaysFromItsStoredValue() {
        PayActivity pay = openPay();
        // memberPays without an amount leaves the stored value field at what is due, so all 24
        // comes off the card.
        memberPays(pay, "8800001", "123456");

        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010609"));
        // Carol's 200 stored value less 24
        assertEquals("176", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
        assertEquals("￥0", text(pay, R.id.tv_pay_need_pay_price));
        // With 0 due after the card payment, the checkout button shows, as it does for cash.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_checkout).getVisibility());
    }

    @Test
    public void memberCardPaymentDeletedOnThePayScreenGoesBackToTheCard() {
        PayActivity pay = openPay();
        // 10 of the 24 from Carol's stored value
        memberPays(pay, "8800001", "123456", "10");
        // After 10 from the card, 24 − 10 = 14 is still due. The delete is tapped only once the
        // screen shows that.
        ShopFixture.waitFor(() -> "￥14".equals(text(pay, R.id.tv_pay_need_pay_price)));
        // 删除 on the card's row, then 确定
        click(row(find(pay.findViewById(R.id.rv_pay), "Member stored value(卡号:8800001)")).findViewById(R.id.tv_pay_subject_del));
        click(dialog(SplitTableDialog.class).findViewById(R.id.btn_yes));
        ShopFixture.waitFor(() -> "￥24".equals(text(pay, R.id.tv_pay_need_pay_price)));

        // Deleting the only pay line empties payLst on the server, and the 10 goes back onto the
        // card.
        assertEquals(0, mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("payLst").size());
        assertEquals("200", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
    }

    @Test
    public void storedValueLeavesWhatPointsPayOfTheBill() {
        PayActivity pay = openPay();
        lookUpCard(pay, "8800001");
        // Carol's 500 points are worth 5: points on, then the stored value takes the other 19
        click(pay.findViewById(R.id.sch_member_edit_point));
        click(pay.findViewById(R.id.sch_member_edit_card));
        assertEquals("19", ((EditText) pay.findViewById(R.id.edit_card)).getText().toString());
        // the whole 24 typed: the points' 5 stays theirs, so 19 is put back
        ((EditText) pay.findViewById(R.id.edit_card)).setText("24");
        // The field is capped: 24 typed is set back to 19, as the other 5 is already covered by
        // points.
        assertEquals("19", ((EditText) pay.findViewById(R.id.edit_card)).getText().toString());
        ((EditText) pay.findViewById(R.id.edit_code)).setText("123456");
        click(pay.findViewById(R.id.btn_member_multiple_card_type_confirm));
        settle();

        assertAmount("19", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010609"));
        // 200 − 19 = 181, since the points part does not come out of the stored value.
        assertEquals("181", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
    }

    @Test
    public void memberWithSeveralCardsIsOfferedThemAllOnSwitching() {
        PayActivity pay = openPay();
        // Dave's mobile finds his Gold card and his Old card; he picks the Gold card
        lookUpCard(pay, "13800000002", "Gold card");
        assertEquals("Gold card", text(pay, R.id.tv_card_type_name));
        // the Gold card is still on its default password: a tip says so where the password field was
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_default_pwd_tips).getVisibility());
        // The tip text is the app's own string resource, read through the activity, so the check
        // follows the resource rather than a copy of it.
        assertEquals(pay.getString(R.string.caption_member_consume_default_password), text(pay, R.id.tv_default_pwd_tips));
        // it takes points by amount, so the base-point stepper stays hidden
        assertEquals(View.GONE, pay.findViewById(R.id.clBasePoint).getVisibility());

        // 切换会员卡 offers both cards again, and the Old card is taken
        click(pay.findViewById(R.id.rl_change_card));
        // The chooser lists the Gold card again, so switching offers every card the number found,
        // including the one in use.
        assertNotNull(find(dialog(MultipleCardDialog.class).findViewById(R.id.tv_dialog_bottom_multiple_list), "Gold card"));
        pickCard("Old card");
        // The card type name changes only after the pick is confirmed, so the test waits for it
        // before checking the tip.
        ShopFixture.waitFor(() -> "Old card".equals(text(pay, R.id.tv_card_type_name)));
        // the Old card needs no password, so no default-password tip shows on it
        assertFalse(pay.findViewById(R.id.tv_default_pwd_tips).isShown());
    }

    @Test
    public void memberCardWithAWrongPasswordPaysNothing() {
        PayActivity pay = openPay();
        // The wrong password goes through exactly the same steps as a good one.
        memberPays(pay, "8800001", "000000");

        // The server's message is shown in an ErrorDialog, and find searches that dialog's decor
        // view for it.
        assertNotNull(find(dialog(ErrorDialog.class).getWindow().getDecorView(), "Wrong card password"));
        assertAmount("0", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010609"));
        // The balance stays at its seeded 200.
        assertEquals("200", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
    }

    @Test
    public void cardPaymentOnTheTerminalClosesTheBill() throws Exception {
        // The terminal is set up before openPay, so the pay screen starts with the device model
        // and cashier service already in place.
        CashierPlusTerminal terminal = wpos3Terminal();
        try {
            PayActivity pay = openPay();
            View more = openMore(pay);
            // The terminal subject is found under 更多, not in the main subject list.
            click(find(more, "Card terminal"));
            // the cashier app on the terminal approves the card for what is due
            ShopFixture.waitFor(() -> {
                try {
                    // approve's result is the condition handed to waitFor. Any exception from it
                    // is wrapped in an AssertionError, which fails the test.
                    return terminal.approve();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            // The pay screen finishes on its own after the approval, without the checkout button
            // being tapped.
            ShopFixture.waitFor(pay::isFinishing);

            assertEquals("结账成功", toastText());
            assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10020072"));
            assertEquals(40, mShop.serverOrder(mOrder.getSaasOrderKey()).get("orderStatus").getAsInt());
        } finally {
            // The device model is reset and MdbPos initialised again with the plain application,
            // so later tests do not run with the terminal model set here.
            ShadowBuild.reset();
            MdbPos.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void cardDeclinedOnTheTerminalPaysNothing() {
        CashierPlusTerminal terminal = wpos3Terminal();
        try {
            PayActivity pay = openPay();
            View more = openMore(pay);
            click(find(more, "Card terminal"));
            ShopFixture.waitFor(() -> {
                try {
                    // The decline carries the message the pay screen then shows as its toast.
                    return terminal.decline("Card declined");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            ShopFixture.waitFor(() -> "Card declined".equals(toastText()));

            assertAmount("0", mShop.paid(mOrder.getSaasOrderKey(), "ps_10020072"));
            // Nothing was paid, so the full 24 is still due.
            assertEquals("￥24", text(pay, R.id.tv_pay_need_pay_price));
        } finally {
            ShadowBuild.reset();
            MdbPos.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void voucherCodePaysItsValue() {
        PayActivity pay = openPay();
        View more = openMore(pay);
        click(find(more, "Voucher"));
        settle();
        ((EditText) pay.findViewById(R.id.et_voucher)).setText("V0009");
        // btn_query looks up the typed code, and the voucher's name appears once the server
        // answers.
        click(pay.findViewById(R.id.btn_query));
        ShopFixture.waitFor(() -> "10 off".equals(text(pay, R.id.tv_voucher_name)));
        // The found voucher must be ticked before btn_confirm takes it.
        click(pay.findViewById(R.id.cb_voucher_selected));
        click(pay.findViewById(R.id.btn_confirm));
        settle();

        assertAmount("10", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010507"));
        assertEquals("￥14", text(pay, R.id.tv_pay_need_pay_price));
        // The server marks the voucher used by giving it a usedTime field.
        assertTrue(mShop.server.getMembers().voucher("V0009").has("usedTime"));
    }

    @Test
    public void shopVoucherTakesItsFaceValueTimesTheCount() {
        // Dumplings 24, Fried Rice 20 and Noodles 18 on table A3
        mOrder = mShop.openAndSubmit("A3", 2, "Dumplings", "Fried Rice", "Noodles");
        PayActivity pay = openPay();
        click(find(openMore(pay), "Coupon 20"));
        settle();
        // The voucher page shows the whole unpaid 24 + 20 + 18 = 62.
        assertEquals("￥62", text(pay, R.id.tv_checkout_page_custom_voucher_unpaid_amount));
        // the count from 1 to 2: twice the face value of 20 is taken off
        click(find(pay.findViewById(R.id.ccv_custom_voucher_count), "+"));
        assertEquals("￥40", text(pay, R.id.tv_custom_voucher_deduction_amount));
        click(pay.findViewById(R.id.btn_custom_voucher_confirm));
        settle();

        // 40 is taken, and the pay line keeps the subject name the voucher was picked by.
        assertAmount("40", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010540"));
        assertEquals("Coupon 20", payLine("ps_51010540").get("paySubjectName").getAsString());
        // 62 − 40 = 22 left.
        assertEquals("￥22", text(pay, R.id.tv_pay_need_pay_price));
    }

    @Test
    public void memberCardVoucherTakesItsValueOffTheBill() {
        // Fried Rice 20 and Tea 6 x2 on table A3
        mOrder = mShop.openAndSubmit("A3", 2, "Fried Rice", "Tea", "Tea");
        PayActivity pay = openPay();
        lookUpCard(pay, "8800001");
        // the page takes the screen's width: the card field has room for an 11-digit phone number
        assertTrue(pay.findViewById(R.id.et_member_input).getWidth() > pay.getWindow().getDecorView().getWidth() / 2);
        // The card's vouchers are listed in their own view, which the searches below are limited
        // to.
        View vouchers = pay.findViewById(R.id.view_voucher);
        // Carol's card holds V0001 and V0002
        ShopFixture.waitFor(() -> find(vouchers, "Free tea") != null);
        assertNotNull(find(vouchers, "10 off"));
        // 20 + 6 + 6 = 32 unpaid before any voucher.
        assertEquals("￥32", text(pay, R.id.tv_unpaid_amount));

        // The row's picker raises the count of the 10 off voucher. The row's rl_cancel is then
        // tapped, and the waitFor below holds until the row has left the list.
        click(row(find(vouchers, "10 off")).findViewById(R.id.btn_number_picker_increase));
        settle();
        click(row(find(vouchers, "10 off")).findViewById(R.id.rl_cancel));
        ShopFixture.waitFor(() -> find(vouchers, "10 off") == null);

        assertAmount("10", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010507"));
        // 32 − 10 = 22.
        assertEquals("￥22", text(pay, R.id.tv_unpaid_amount));
        assertTrue(mShop.server.getMembers().voucher("V0001").has("usedTime"));
    }

    @Test
    public void unknownVoucherCodeIsRefused() {
        PayActivity pay = openPay();
        View more = openMore(pay);
        click(find(more, "Voucher"));
        settle();
        ((EditText) pay.findViewById(R.id.et_voucher)).setText("V9999");
        click(pay.findViewById(R.id.btn_query));
        // The unknown code is refused with a toast, and nothing is paid under the voucher key.
        ShopFixture.waitFor(() -> "该券不可使用".equals(toastText()));

        assertAmount("0", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010507"));
    }

    @Test
    public void depositOfAPaidBillGoesBackThroughItsPayment() {
        // takeDeposit runs before checkedOutByCard, so the card pays the deposit along with the
        // dishes.
        takeDeposit();
        // the bill of 142 paid by card
        checkedOutByCard();
        Activity bill = openPaidBill();
        // btn_bottom_right opens RefundDepositDialog, and after the refund the reloaded bill
        // leaves it disabled.
        click(bill.findViewById(R.id.btn_bottom_right));
        click(dialog(RefundDepositDialog.class).findViewById(R.id.btn_dialog_refund_deposit_confirm));
        // the bill, fetched again, holds no deposit left to refund
        ShopFixture.waitFor(() -> !bill.findViewById(R.id.btn_bottom_right).isEnabled());

        // Of the 142 (24, plus Noodles 18, plus the 100 deposit) the card keeps 142 − 100 = 42.
        assertAmount("42", mShop.paid(mOrder.getSaasOrderKey(), "ps_10020001"));
        // The deposit line counts as cancelled once.
        assertEquals("1", serverLine("押金").get("foodCancelNumber").getAsString());
    }

    @Test
    public void partOfAPaymentIsRefundedWhenTheBillWasOverpaid() {
        // The helper leaves the part refund dialog open on the re-checkout pay screen.
        PayActivity pay = partRefundOfTheCard();
        // the refund can be confirmed once the dialog's 5 s countdown is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(dialog(PartRefundDialog.class).findViewById(R.id.btn_yes));
        // nothing is owed back now: the bill can be checked out again
        ShopFixture.waitFor(() -> pay.findViewById(R.id.btn_checkout).getVisibility() == View.VISIBLE);

        // 24 − 6 = 18 stays on the card.
        assertAmount("18", mShop.paid(mOrder.getSaasOrderKey(), "ps_10020001"));
    }

    /**
     * The bill paid by card, with Tea (6) returned after checkout: 6 of the card's 24 is owed back.
     * Re-checked out, the card's part refund is tapped on the pay screen and its dialog shows.
     */
    private PayActivity partRefundOfTheCard() {
        // The card checkout comes first: the dish return below is made on the paid bill, with
        // fjzFlag set.
        checkedOutByCard();
        // Tea is taken from mOrder's food list, and get() throws if the order has no Tea.
        OrderFoodModel tea = mOrder.getFoodList().stream().filter(f -> "Tea".equals(f.getFoodName())).findFirst().get();
        // The return of one Tea goes through the use case directly, so only the part refund itself
        // is driven through the screens.
        ShopFixture.run(App.getMdbService().create(FoodOperationUseCase.class),
                new FoodOperationUseCase.Params.Builder(mOrder).reject(tea, BigDecimal.ONE, "Guest changed mind").fjzFlag(true).build());
        Activity bill = openPaidBill();
        click(find(bill.findViewById(R.id.rv_bottom_sheet_menu), "反结账"));
        giveReason(bill, nextStarted(bill), "Wrong pay subject");
        // The pay screen is built from the next intent the paid bill starts after the reason comes
        // back.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted(bill)).setup().get();
        settle();
        // The part refund button on the card's pay row opens the dialog.
        click(row(find(pay.findViewById(R.id.rv_pay), "银行卡")).findViewById(R.id.tv_pay_subject_multi_part_refund));
        // The helper returns only once the latest dialog is a PartRefundDialog, so callers can
        // look it up right away.
        ShopFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PartRefundDialog);
        return pay;
    }

    @Test
    public void partRefundAlreadyMadeOnAnotherTerminalIsRefusedWithTheServersReason() {
        partRefundOfTheCard();
        // meanwhile another terminal gives the 6 back
        String card = mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("payLst").get(0).getAsJsonObject().get("itemID").getAsString();
        // The 6 is refunded on the server first, with the card line's itemID passed for both ids,
        // while the dialog is still open.
        ShopFixture.run(App.getMdbService().create(PartRefundUseCase.class),
                PartRefundUseCase.Params.forOrder(mOrder.getSaasOrderKey(), card, card, "6"));
        // The dialog's countdown must still run out before its confirm can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(dialog(PartRefundDialog.class).findViewById(R.id.btn_yes));
        ShopFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);

        // The server's reason is shown in an ErrorDialog: nothing on that line is left to refund.
        assertNotNull(find(dialog(ErrorDialog.class).getWindow().getDecorView(), "At most 0 of this payment can be refunded"));
        // Only the first 6 came off, so 18 remains, not 12.
        assertAmount("18", mShop.paid(mOrder.getSaasOrderKey(), "ps_10020001"));
    }

    @Test
    public void depositPaidByMemberCardGoesBackToTheCard() {
        takeDeposit();
        PayActivity pay = openPay();
        // memberPays without an amount makes the card pay the whole 142.
        memberPays(pay, "8800001", "123456");
        click(pay.findViewById(R.id.btn_checkout));
        // The checkout button finishes the pay screen. The paid bill is opened only after that.
        ShopFixture.waitFor(pay::isFinishing);
        Activity bill = openPaidBill();
        click(bill.findViewById(R.id.btn_bottom_right));
        // the card paid all 142: the dialog offers it for the 100
        RefundDepositDialog refund = dialog(RefundDepositDialog.class);
        // The member card option is already checked when the dialog opens, so confirm alone sends
        // the refund to the card.
        assertTrue(((RadioButton) refund.findViewById(R.id.rb_dialog_refund_deposit_crm)).isChecked());
        click(refund.findViewById(R.id.btn_dialog_refund_deposit_confirm));
        ShopFixture.waitFor(() -> !bill.findViewById(R.id.btn_bottom_right).isEnabled());

        // Carol's 200 stored value less 142, then the 100 back
        assertEquals("158", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
        // 142 − 100 = 42 stays under the card subject, and the balance goes 200 → 58 → 158.
        assertAmount("42", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010609"));
    }

    // ---------------------------------------------------------------- steps

    /** A WPOS-3 terminal with its cashier app, picked up as the app does at start. */
    private static CashierPlusTerminal wpos3Terminal() {
        Application app = RuntimeEnvironment.getApplication();
        // The model is set before MdbPos.init below, so init sees it.
        ShadowBuild.setModel("WPOS-3");
        ComponentName cashier = new ComponentName("com.norvovio.cashier.plus", "com.norvovio.cashier.plus.TradeService");
        // The cashier service and an intent filter for its action are registered with the shadow
        // package manager, so the service can be resolved by that action.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(cashier);
        shadowOf(app.getPackageManager()).addIntentFilterForService(cashier,
                new IntentFilter("com.norvovio.cashier.plus.service.OUTER_INVOKE"));
        CashierPlusTerminal terminal = new CashierPlusTerminal();
        // Binding to that component yields the test's CashierPlusTerminal as the service, so the
        // test answers the app's calls itself.
        shadowOf(app).setComponentNameAndServiceForBindService(cashier, terminal);
        // Callers must reset ShadowBuild and call init again in a finally block, as both terminal
        // tests do.
        MdbPos.getInstance().init(app);
        settle();
        return terminal;
    }

    /** From the table's bill, as the waiter taps 结账 (checkout). */
    private PayActivity openPay() {
        Activity detail = openTable();
        // tv_quick_pay on the table screen starts the pay screen. The assertion fails early if any
        // other screen was started.
        click(detail.findViewById(R.id.tv_quick_pay));
        Intent next = nextStarted(detail);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        settle();
        return pay;
    }

    /** The table's bill, as the table map opens it. */
    private Activity openTable() {
        // tableName stays A1 and tableId stays t1 whatever table mOrder was opened on. Only the
        // order key comes from mOrder.
        Intent intent = new Intent().putExtra("saasOrderKey", mOrder.getSaasOrderKey()).putExtra("tableName", "A1")
                .putExtra("tableId", "t1").putExtra("areaName", "Hall").putExtra("foodSalePrice", 0);
        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    /** Noodles sent from the table's menu, with the deposit of 100 that the cart offers for 1 - 4 dishes. */
    private void takeDeposit() {
        Activity detail = openTable();
        // 点菜 on the table screen starts the menu, which is built from the intent it started.
        click(find(detail.getWindow().getDecorView(), "点菜"));
        Activity menu = Robolectric.buildActivity(MenuActivity.class, nextStarted(detail)).setup().get();
        ShopFixture.waitFor(() -> ShopFixture.find(menu, "Noodles") != null);
        MenuJobsTest.pick(menu, "Noodles");
        // sendFromCart picks the cart's deposit option of 100 for 1 - 4 dishes, and the waitFor
        // condition is the menu finishing.
        ShopFixture.waitFor(MenuJobsTest.sendFromCart(menu, "1 - 4份: 100元")::isFinishing);
        // mOrder is reloaded from the server, so later steps see the Noodles line and the deposit
        // line.
        mOrder = ShopFixture.await(l -> new OrderSession(App.getMdbService()).load(mOrder.getSaasOrderKey(), l));
    }

    /** The bill paid in full by bank card and checked out, as the pay screen does it. */
    private void checkedOutByCard() {
        // The session is built from mOrder, so mOrder must already be current (after takeDeposit,
        // the reloaded order).
        OrderSession session = OrderSession.fromOrder(App.getMdbService(), mOrder);
        // The bank card amount is the order's unpaid amount at this point: 24 normally, 142 after
        // takeDeposit.
        ShopFixture.await(l -> session.updateBankCardPaySet(mOrder.getUnpaidAmount(), l));
        // The checkout is awaited only after the card amount is set, and all four flags are passed
        // as false.
        ShopFixture.await(l -> session.checkout(l, false, false, false, false));
    }

    /** The paid bill, as the bill list opens it. */
    private Activity openPaidBill() {
        // Unlike openTable, no tableId or foodSalePrice extras are passed here.
        Intent intent = new Intent().putExtra("saasOrderKey", mOrder.getSaasOrderKey()).putExtra("tableName", "A1")
                .putExtra("areaName", "Hall");
        Activity bill = Robolectric.buildActivity(TableFinishDetailActivity.class, intent).setup().get();
        settle();
        return bill;
    }

    /** On the reason screen the caller started: a preset reason, confirmed; its result goes back. */
    private static void giveReason(Activity caller, Intent started, String reason) {
        // Fails early if the caller started some other screen.
        assertEquals(InputReasonActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(InputReasonActivity.class, started).setup().get();
        settle();
        // The preset reason chip is tapped, not typed, so the reason must be one the screen
        // offers.
        click(find(screen.findViewById(R.id.fl_refund_box_container), reason));
        click(screen.findViewById(R.id.btn_refund_now));
        // The screen must finish before its result is read, or the result code and intent would
        // not be set yet.
        ShopFixture.waitFor(screen::isFinishing);
        // The same hand-over as for the remark screen: the caller receives the code and intent
        // through receiveResult.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** The list row the view is in. */
    private static View row(View inRow) {
        // Walks up the parents and stops when a parent is not a View, such as the view root.
        for (View v = inRow; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // The row is the view whose direct parent is a RecyclerView, so a view nested deep
            // inside the row still climbs to the row's top.
            if (v.getParent() instanceof RecyclerView) {
                return v;
            }
        }
        // A null view, or one outside any RecyclerView, ends up here.
        throw new AssertionError("not in a list row");
    }

    private JsonObject serverLine(String foodName) {
        // Returns the first line whose foodName matches. With a name on several lines, the
        // earliest one wins.
        for (JsonElement line : mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst")) {
            if (foodName.equals(line.getAsJsonObject().get("foodName").getAsString())) {
                return line.getAsJsonObject();
            }
        }
        throw new AssertionError("no line " + foodName);
    }

    /** The member card subject opened and the card looked up till its member shows. */
    private static void lookUpCard(PayActivity pay, String cardNO) {
        lookUpCard(pay, cardNO, null);
    }

    /** As above; a number that finds several cards offers them, and the named card is picked. */
    private static void lookUpCard(PayActivity pay, String cardNO, String card) {
        // Opens the member card subject, whose page holds the card input and query button.
        tapSubject(pay, "会员卡");
        ((EditText) pay.findViewById(R.id.et_member_input)).setText(cardNO);
        click(pay.findViewById(R.id.tv_member_query));
        // With a card name the number is expected to open the chooser. Without one, no chooser is
        // handled.
        if (card != null) {
            ShopFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MultipleCardDialog);
            pickCard(card);
        }
        // tv_customer_name may not be in the tree yet, hence the null check before the cast and
        // the length test.
        ShopFixture.waitFor(() -> pay.findViewById(R.id.tv_customer_name) != null
                && ((TextView) pay.findViewById(R.id.tv_customer_name)).length() > 0);
        settle();
    }

    /** Picks the named card in the open card chooser and confirms it. */
    private static void pickCard(String card) {
        // The card row is tapped before confirm, and confirm takes whichever row is selected.
        MultipleCardDialog chooser = dialog(MultipleCardDialog.class);
        click(find(chooser.findViewById(R.id.tv_dialog_bottom_multiple_list), card));
        click(chooser.findViewById(R.id.tv_dialog_bottom_multiple_confirm));
    }

    /** The member card subject: the card looked up, its stored value switched on (what is due), the password, confirmed. */
    private static void memberPays(PayActivity pay, String cardNO, String password) {
        memberPays(pay, cardNO, password, null);
    }

    /** As above; an amount given replaces what is due in the stored-value field. */
    public static void memberPays(PayActivity pay, String cardNO, String password, String amount) {
        lookUpCard(pay, cardNO);
        // Switching stored value on fills edit_card with the amount due, and a given amount
        // overwrites it afterwards.
        click(pay.findViewById(R.id.sch_member_edit_card));
        if (amount != null) {
            ((EditText) pay.findViewById(R.id.edit_card)).setText(amount);
        }
        ((EditText) pay.findViewById(R.id.edit_code)).setText(password);
        // The password is set before confirm. Dialogs raised by the confirm are left to the
        // caller.
        click(pay.findViewById(R.id.btn_member_multiple_card_type_confirm));
        settle();
    }

    /** The platform's group-buy subject from 更多: the code typed, looked up till its deal shows, the pieces offered confirmed. */
    private static void useGroupBuyCode(PayActivity pay, String subject, String code, String title) {
        // The subject is found in the 更多 popup by its label.
        click(find(openMore(pay), subject));
        settle();
        ((EditText) pay.findViewById(R.id.et_third_input)).setText(code);
        click(pay.findViewById(R.id.img_third_voucher_query));
        ShopFixture.waitFor(() -> title.equals(text(pay, R.id.tv_voucher_name)));
        // btn_confirm is tapped without a settle, so callers wait on the screen for the outcome.
        click(pay.findViewById(R.id.btn_confirm));
    }

    /** Cash in the standard currency: the amount typed on the pad, then confirmed. */
    public static void payCash(PayActivity pay, String amount) {
        // tapSubject settles after the tap, so the CashSelectDialog is showing before dialog()
        // looks for it.
        tapSubject(pay, "现金");
        // The standard currency is the one chosen by default, so sureBtn alone selects it.
        click(dialog(CashSelectDialog.class).findViewById(R.id.sureBtn));
        // type asserts that each key is shown, which fails if the cash page did not come up.
        type(pay, amount);
        click(pay.findViewById(R.id.mdbui_btn_number_pad_confirm));
        settle();
    }

    private JsonObject payLine(String paySubjectKey) {
        // Returns the first pay line with that key. A key on several lines only yields the
        // earliest.
        for (JsonElement pay : mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("payLst")) {
            if (paySubjectKey.equals(pay.getAsJsonObject().get("paySubjectKey").getAsString())) {
                return pay.getAsJsonObject();
            }
        }
        throw new AssertionError("no pay line " + paySubjectKey);
    }

    private static void tapSubject(PayActivity pay, String name) {
        // The search is limited to the subject list, so subjects under 更多 are not found here.
        View subject = find(pay.findViewById(R.id.rv_pay_subject), name);
        // Fails with the subject's name when no shown view in the list has that text.
        assertNotNull("no pay subject " + name, subject);
        click(subject);
        settle();
    }

    /** Opens 更多 on the pay screen: its popup's content. */
    private static View openMore(PayActivity pay) {
        tapSubject(pay, "更多");
        // The application's latest popup window is taken as the 更多 popup, so it must be read right
        // after the tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Opens 更多 and scrolls its grid of pay subjects, as a user swipes it, till the named one is laid
     * out: find sees only the rows laid out, and the popup lays out two rows of subjects here, not three.
     */
    private static View moreSubject(PayActivity pay, String name) {
        View more = openMore(pay);
        RecyclerView subjects = more.findViewById(R.id.rcv_paysubject);
        // Positions are tried one by one from the first. Each scroll is followed by find, which
        // measures and lays the popup out again.
        for (int i = 0; i < subjects.getAdapter().getItemCount(); i++) {
            subjects.scrollToPosition(i);
            View found = find(more, name);
            if (found != null) {
                return found;
            }
        }
        // Every position was tried without the name being laid out.
        throw new AssertionError("no pay subject " + name + " under 更多");
    }

    /** Types on the page's number pad. */
    private static void type(Activity activity, String digits) {
        // Each character maps to a pad key id by name: "3.5" taps mdbui_btn_number_pad_3, then
        // _dot, then _5.
        for (char c : digits.toCharArray()) {
            int id = activity.getResources().getIdentifier("mdbui_btn_number_pad_" + (c == '.' ? "dot" : String.valueOf(c)),
                    "id", activity.getPackageName());
            // Asserts the key is shown before tapping, so typing on a hidden pad fails the test.
            assertTrue(activity.findViewById(id).isShown());
            activity.findViewById(id).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView or one of its subclasses, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view under root whose text is the given one, or the view around it that takes its taps. */
    private static View find(View root, String text) {
        // Measures at exactly 720 wide and at most 1280 high, then lays out, so views never laid
        // out by a window get sizes and a RecyclerView lays out its rows before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View found = search(root, text);
        // From the match upward, stopping before root, the nearest view with a click listener is
        // returned, so a tap on a row's label reaches the row.
        for (View v = found; v != null && v != root; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        // With no clickable view in between, the text view itself is returned, or null when
        // nothing matched.
        return found;
    }

    private static View search(View view, Class<? extends View> type) {
        // Depth-first, the first match in child order wins. Unlike the text search, this one also
        // enters views that are not shown.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views of the type under view. */
    private static <T extends View> List<T> shown(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only shown views are kept. Children are still visited, but a child under a hidden parent
        // is not shown either, so it drops out too.
        if (view.isShown() && type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static View search(View view, String text) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly. A partial text does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = search(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A network printer on 127.0.0.1 set up as the front printer, as the printer settings do
     * (address, port, page size; front printing, receipt and pre-bill printing on). It keeps what
     * it is sent; closing turns front printing off again.
     */
    public static final class FrontPrinter implements AutoCloseable {
        /**
         * Port 0 lets the system pick a free port, read back with getLocalPort. The socket listens
         * on loopback only, with a backlog of 5. As a field initialiser it runs before the
         * constructor body, so the reader thread starts with the socket already open.
         */
        private final ServerSocket mSocket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        /**
         * Guarded by locking on itself, because the reader thread writes it and await reads it
         * from the test thread.
         */
        private final ByteArrayOutputStream mReceived = new ByteArrayOutputStream();

        public FrontPrinter() throws IOException {
            // Accepts one connection at a time and appends everything read from it until the
            // client closes, then waits for the next one.
            Thread reader = new Thread(() -> {
                try {
                    while (!mSocket.isClosed()) {
                        try (Socket client = mSocket.accept(); InputStream in = client.getInputStream()) {
                            byte[] buffer = new byte[4096];
                            // The loop ends when read returns -1 at end of stream; a read of 0
                            // bytes also ends it.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                synchronized (mReceived) {
                                    mReceived.write(buffer, 0, n);
                                }
                            }
                        }
                    }
                } catch (IOException closed) {
                    // the socket was closed
                }
            });
            // A daemon thread, so a reader blocked in accept does not keep the JVM running.
            reader.setDaemon(true);
            reader.start();
            PrinterConfigModel config = new PrinterConfigModel();
            config.setAddress("127.0.0.1");
            config.setPort(mSocket.getLocalPort());
            // 80 is the page size the printer is configured with.
            config.setPageSize(80);
            PrintManager printers = PrintManager.getInstance();
            printers.setFrontNwPrinterConfig(config);
            // Front printer 1 is selected while this printer is open, and close sets the selection
            // back to -1.
            printers.setSelectedFrontPrinter(1);
            printers.setFrontPrinterEnabled(true);
            // Checkout bill, pre-bill and detail list printing are all switched on, so any of the
            // print tests can reach this printer.
            printing(true);
        }

        /** The receipt settings: checkout bill, pre-bill and detail list printed here. */
        private static void printing(boolean on) {
            Config.getInstance().setPrintCheck(on);
            Config.getInstance().setPrintPreCheck(on);
            Config.getInstance().setPrintCheckDetail(on);
        }

        /** What the printer got once it holds the given text (GBK, as receipts are sent). */
        public String await(String text) {
            // The one-element array lets the lambda hand the decoded text out to the caller.
            String[] got = new String[1];
            ShopFixture.waitFor(() -> {
                synchronized (mReceived) {
                    // Decodes all the bytes received so far on each check, so the result holds
                    // every print since the printer opened, not only the latest one.
                    got[0] = new String(mReceived.toByteArray(), Charset.forName("GBK"));
                }
                return got[0].contains(text);
            });
            return got[0];
        }

        @Override
        public void close() throws IOException {
            // Print settings go off first, then the printer is disabled and deselected. Closing
            // the socket last makes the reader's accept throw, which ends its thread.
            printing(false);
            PrintManager.getInstance().setFrontPrinterEnabled(false);
            PrintManager.getInstance().setSelectedFrontPrinter(-1);
            mSocket.close();
        }
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "24" equals 24.00. The message carries the actual value when
        // they differ.
        assertEquals("amount " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void memberCardPaysOnceTheMemberGivesTheConfirmationCode() throws Exception {
        // setUp's shop is closed before a reseeded one starts, and the order is then submitted
        // again on the new shop.
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // the Gold card's platform (channel 12) asks the member for a confirmation code
        JsonObject crm = seed.getAsJsonArray("cardTypes").get(0).getAsJsonObject().getAsJsonObject("crmParams");
        // The seed's first card type is changed before start, so the server begins with these
        // settings.
        crm.addProperty("crmChannelID", 12);
        crm.addProperty("affirmanceCode", "1");
        mShop = ShopFixture.start(seed, "001", "123456");
        mOrder = mShop.openAndSubmit("A1", 2, "Noodles", "Tea");
        PayActivity pay = openPay();
        memberPays(pay, "8800001", "123456");
        // With these settings the member confirm opens AffirmanceCodeDialog instead of paying
        // straight away.
        AffirmanceCodeDialog confirm = dialog(AffirmanceCodeDialog.class);
        ((EditText) confirm.findViewById(R.id.et_affirmance_code))
                .setText(mShop.server.getMembers().sentAffirmanceCode("m1", mOrder.getSaasOrderKey()));
        // The code typed is the one the member server recorded as sent for this order, so the
        // payment goes through.
        click(confirm.findViewById(R.id.btn_affirmance_code));
        settle();

        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010609"));
    }

    @Test
    public void groupBuyCodePaysForThePiecesThatFitTheBill() {
        PayActivity pay = openPay();
        // three pieces of 10 left: two fit the 24 due
        useGroupBuyCode(pay, "Meituan group-buy", "MT0001", "Set for two");
        // The test waits on the screen's unpaid amount, 24 − 20 = 4, before reading the server.
        ShopFixture.waitFor(() -> "￥4".equals(text(pay, R.id.tv_pay_need_pay_price)));

        assertAmount("20", mShop.paid(mOrder.getSaasOrderKey(), "ps_11310020"));
    }

    @Test
    public void koubeiCodePaysUnderItsSubjectWithoutMatchingDishes() {
        PayActivity pay = openPay();
        useGroupBuyCode(pay, "Koubei group-buy", "KB0001", "Lunch voucher");
        // 24 − 15 = 9 left on the screen once the code is used.
        ShopFixture.waitFor(() -> "￥9".equals(text(pay, R.id.tv_pay_need_pay_price)));

        assertAmount("15", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010520"));
    }

    @Test
    public void flashDiscountBillPaysItsOriginalPrice() {
        PayActivity pay = openPay();
        View more = openMore(pay);
        // This subject takes a code in the voucher field, and the payment follows the query with
        // no confirm step.
        click(find(more, "闪惠"));
        settle();
        ((EditText) pay.findViewById(R.id.et_voucher)).setText("SH0001");
        click(pay.findViewById(R.id.btn_query));
        ShopFixture.waitFor(() -> "￥4".equals(text(pay, R.id.tv_pay_need_pay_price)));

        // 20 paid and 4 still due.
        assertAmount("20", mShop.paid(mOrder.getSaasOrderKey(), "ps_11310021"));
    }

    @Test
    public void groupBuyPromotionPaysForTheCodeItVerified() {
        PayActivity pay = openPay();
        View more = openMore(pay);
        // The promotion entry may show after the popup has opened, hence the wait before the tap.
        ShopFixture.waitFor(() -> find(more, "Meituan set for two") != null);
        click(find(more, "Meituan set for two"));
        CouponDetailDialog coupon = dialog(CouponDetailDialog.class);
        ((EditText) coupon.findViewById(R.id.et_voucher)).setText("MT0001");
        click(coupon.findViewById(R.id.btn_query));
        // rel_voucher_detail turns visible once the code's deal is found, and only then is the
        // deal confirmed.
        ShopFixture.waitFor(() -> coupon.findViewById(R.id.rel_voucher_detail).getVisibility() == View.VISIBLE);
        click(coupon.findViewById(R.id.btn_voucher_confirm));
        // 24 − 10 = 14.
        ShopFixture.waitFor(() -> "￥14".equals(text(pay, R.id.tv_pay_need_pay_price)));

        assertAmount("10", mShop.paid(mOrder.getSaasOrderKey(), "ps_11310020"));
    }

    @Test
    public void customerPaysTheBillOnItsQrCode() {
        // PushService is created first, and the server is waited on for a push client before the
        // QR subject is tapped.
        Robolectric.buildService(PushService.class).create();
        PayActivity pay = openPay();
        ShopFixture.waitFor(mShop.server::hasPushClients);
        tapSubject(pay, "收款二维码");
        // The QR subject is ready once its image view holds a drawable.
        ShopFixture.waitFor(() -> ((ImageView) pay.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        // the customer scans the code and pays what it asks
        assertTrue(mShop.server.getQrPays().customerPays(mOrder.getSaasOrderKey()));
        // The pay screen finishes on its own once the server reports the payment.
        ShopFixture.waitFor(pay::isFinishing);

        assertEquals("结账成功", toastText());
        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_11311001"));
        assertEquals(40, mShop.serverOrder(mOrder.getSaasOrderKey()).get("orderStatus").getAsInt());
    }

    @Test
    public void dishPromotionTakesItsDiscountOffTheBill() {
        PayActivity pay = openPay();
        // The promotions list sits inside the 更多 popup, next to its pay subjects.
        View promotions = openMore(pay).findViewById(R.id.rcv_promotion);
        ShopFixture.waitFor(() -> find(promotions, "促销优惠") != null);
        click(find(promotions, "促销优惠"));
        settle();
        // Tea, tapped on the dish list, is offered its promotion
        click(find(pay.findViewById(R.id.recycleFood), "Tea"));
        // Tapping Tea on the dish list brings up the entry for its promotion.
        ShopFixture.waitFor(() -> find(pay.findViewById(R.id.recycleFood), "Tea at half price") != null);
        // The confirm is the one inside that promotion's entry.
        click(find(pay.findViewById(R.id.recycleFood), "Tea at half price").findViewById(R.id.tvConfirm));
        settle();

        assertAmount("3", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010506"));
        // Half of Tea's 6 is 3, so 24 − 3 = 21.
        assertEquals("￥21", text(pay, R.id.tv_pay_need_pay_price));
    }

    @Test
    public void douyinVoucherPaysItsValueUnderItsSubject() {
        PayActivity pay = openPay();
        // moreSubject scrolls the 更多 grid, because this subject is not among the rows laid out at
        // first.
        click(moreSubject(pay, "Douyin voucher"));
        settle();
        ((EditText) pay.findViewById(R.id.et_third_input)).setText("V0009");
        click(pay.findViewById(R.id.img_third_voucher_query));
        // The amount label shows the deduction once the code is found.
        ShopFixture.waitFor(() -> "抵扣金额：10".equals(text(pay, R.id.tvVoucherAmount)));
        click(pay.findViewById(R.id.btnConfirm));
        settle();

        assertAmount("10", mShop.paid(mOrder.getSaasOrderKey(), "ps_51010530"));
        // 24 − 10 = 14.
        assertEquals("￥14", text(pay, R.id.tv_pay_need_pay_price));
    }

    @Test
    public void douyinCodeThatFindsNoVoucherLeavesNothingToConfirm() {
        PayActivity pay = openPay();
        click(moreSubject(pay, "Douyin voucher"));
        settle();
        ((EditText) pay.findViewById(R.id.et_third_input)).setText("V0009");
        click(pay.findViewById(R.id.img_third_voucher_query));
        ShopFixture.waitFor(() -> "抵扣金额：10".equals(text(pay, R.id.tvVoucherAmount)));
        // a second code that finds no voucher: the first one is no longer offered
        ((EditText) pay.findViewById(R.id.et_third_input)).setText("V9999");
        // The second query replaces the first code's result.
        click(pay.findViewById(R.id.img_third_voucher_query));
        settle();

        // Both the confirm button and the voucher container are hidden after the failed lookup.
        assertFalse(pay.findViewById(R.id.btnConfirm).isShown());
        assertFalse(pay.findViewById(R.id.ll_container).isShown());
    }

    @Test
    public void fastFoodOrderIsPaidInCashForWhatTheMenuShowed() throws Exception {
        // setUp's shop is closed and replaced with the fast-food shop, which is used without
        // mOrder.
        mShop.close();
        mShop = MenuJobsTest.fastFoodShop();
        Activity menu = MenuJobsTest.fastFoodMenu();
        MenuJobsTest.pick(menu, "Noodles");
        // The Drinks category row is tapped before Tea can be picked.
        click(ShopFixture.row(ShopFixture.find(menu, "Drinks")));
        MenuJobsTest.pick(menu, "Tea");
        // Noodles 18 and Tea 6
        assertEquals("￥24", text(menu, R.id.tv_shop_car_total_price));
        // The cart's pay button asks about a deposit first, and 不收押金 is chosen so none is added.
        click(menu.findViewById(R.id.qmui_shop_car_pay));
        ShopFixture.deposit("不收押金");
        // The menu then starts the pay screen, built from that intent.
        Intent toPay = nextStarted(menu);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        settle();
        assertEquals("￥24", text(pay, R.id.tv_pay_need_pay_price));

        payCash(pay, "24");
        click(pay.findViewById(R.id.btn_checkout));
        settle();

        // The fast-food order is not in mOrder, so the server's first order is read instead.
        JsonObject order = mShop.server.getOrders().orders().get(0);
        assertEquals(40, order.get("orderStatus").getAsInt());
        // foodAmount matches the 24 the menu showed.
        assertAmount("24", order.get("foodAmount").getAsBigDecimal());
        assertAmount("24", mShop.paid(order.get("saasOrderKey").getAsString(), "ps_10010001"));

        // the next order, on the menu that the checkout brings back: as its launch mode makes Android
        // do, the running menu takes the intent, or a new menu opens over it
        shadowOf(menu).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Intent again = nextStarted(menu);
        // getActivityInfo reads the launch mode declared for the component that the result made
        // the menu start.
        if (menu.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            menu = Robolectric.buildActivity(MenuActivity.class, again).setup().get();
        } else {
            // the screen is paused for the new intent and resumed after it
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            android.callActivityOnPause(menu);
            android.callActivityOnNewIntent(menu, again);
            android.callActivityOnResume(menu);
        }
        settle();
        MenuJobsTest.pick(menu, "Fried Rice");
        click(ShopFixture.row(ShopFixture.find(menu, "Drinks")));
        MenuJobsTest.pick(menu, "Tea");
        // The total is read from the cart before paying, and the pay screen must then show the
        // same figure as due.
        String total = text(menu, R.id.tv_shop_car_total_price);
        click(menu.findViewById(R.id.qmui_shop_car_pay));
        ShopFixture.deposit("不收押金");
        pay = Robolectric.buildActivity(PayActivity.class, nextStarted(menu)).setup().get();
        settle();
        assertEquals(total, text(pay, R.id.tv_pay_need_pay_price));
    }
}
