package com.pelvatix.diancaibao.v2.palceorder.checkout;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.dialog;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog.CashSelectDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Checkout jobs from the table's bill: the pay screen, its pay subjects and the checkout itself. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    private ShopFixture mShop;
    private OrderModel mOrder;

    @Before
    public void setUp() throws Exception {
        mShop = ShopFixture.start();
        // Noodles 18 and Tea 6 on table A1
        mOrder = mShop.openAndSubmit("A1", 2, "Noodles", "Tea");
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    @Test
    public void payScreenOpensFromTheTableWithItsBill() {
        PayActivity pay = openPay();

        assertEquals("桌台：A1", text(pay, R.id.tv_pay_table_name));
        assertEquals("￥24", text(pay, R.id.tv_pay_total_price));
        assertEquals("￥24", text(pay, R.id.tv_pay_need_pay_price));
        assertNotNull(find(pay.findViewById(R.id.rv_pay_subject), "现金"));
        assertEquals(View.GONE, pay.findViewById(R.id.btn_checkout).getVisibility());
    }

    @Test
    public void cashPaysTheBillAndShowsTheChange() {
        PayActivity pay = openPay();
        tapSubject(pay, "现金");
        // two cash subjects: the standard one is chosen already
        click(dialog(CashSelectDialog.class).findViewById(R.id.sureBtn));
        type(pay, "50");
        assertEquals("26.00", text(pay, R.id.tv_checkout_page_cash_change));

        click(pay.findViewById(R.id.mdbui_btn_number_pad_confirm));
        settle();

        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10010001"));
        assertEquals("￥0", text(pay, R.id.tv_pay_need_pay_price));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.btn_checkout).getVisibility());
    }

    @Test
    public void foreignCashIsTakenAtTheExchangeRate() {
        PayActivity pay = openPay();
        tapSubject(pay, "现金");
        click(find(dialog(CashSelectDialog.class).findViewById(R.id.rv_cash_select), "US dollar"));
        click(dialog(CashSelectDialog.class).findViewById(R.id.sureBtn));
        // 24 due is 3.43 dollars at 7; 5 dollars are 35, 11 back
        assertEquals("3.43", text(pay, R.id.tv_checkout_page_cash_unpaid));
        type(pay, "5");
        assertEquals("11.00", text(pay, R.id.tv_checkout_page_cash_standard_currency_change));

        click(pay.findViewById(R.id.mdbui_btn_number_pad_confirm));
        settle();

        assertAmount("24", mShop.paid(mOrder.getSaasOrderKey(), "ps_10010002"));
        assertEquals("￥0", text(pay, R.id.tv_pay_need_pay_price));
    }

    // ---------------------------------------------------------------- steps

    /** From the table's bill, as the waiter taps 结账 (checkout). */
    private PayActivity openPay() {
        Intent intent = new Intent().putExtra("saasOrderKey", mOrder.getSaasOrderKey()).putExtra("tableName", "A1")
                .putExtra("tableId", "t1").putExtra("areaName", "Hall").putExtra("foodSalePrice", 0);
        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, intent).setup().get();
        settle();
        click(detail.findViewById(R.id.tv_quick_pay));
        Intent next = nextStarted(detail);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        settle();
        return pay;
    }

    private static void tapSubject(PayActivity pay, String name) {
        View subject = find(pay.findViewById(R.id.rv_pay_subject), name);
        assertNotNull("no pay subject " + name, subject);
        click(subject);
        settle();
    }

    /** Types on the page's number pad. */
    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            int id = activity.getResources().getIdentifier("mdbui_btn_number_pad_" + (c == '.' ? "dot" : String.valueOf(c)),
                    "id", activity.getPackageName());
            activity.findViewById(id).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view under root whose text is the given one, or the view around it that takes its taps. */
    private static View find(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View found = search(root, text);
        for (View v = found; v != null && v != root; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return found;
    }

    private static View search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals("amount " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }
}
