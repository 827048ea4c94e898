/*
 * Checks the day's bill list against a fixture shop. Orders are opened and submitted through the
 * fixture, and one is paid and checked out through an OrderSession. BillActivity is then built
 * through open, which waits for the expected number of rows. Tests read the first row through row
 * and text, click it and inspect the intent the screen fires: the target activity, the
 * saasOrderKey extra and the navigateSource value. Other tests use the paid tab and the table
 * search.
 */
package com.pelvatix.diancaibao.v2.more.bill;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableFinishDetailActivity;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

/** The bills of the day: unpaid and paid, each opening its own detail. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    /**
     * Started anew for each test, so each test sees only the orders it submits itself.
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

    @Test
    public void anUnpaidBillOpensItsTable() {
        OrderModel order = mShop.openAndSubmit("A1", 2, "Noodles");
        // Only the unpaid bill for A1 exists, so the list must settle at one row.
        BillActivity bills = open(1);

        assertEquals("桌台：A1", text(bills, R.id.tv_bill_item_table_no));
        assertEquals("未结账", text(bills, R.id.tvStatus));
        // The click is sent to the row's clickable view; the screen it starts is read from the
        // intent recorded by Robolectric.
        click(row(bills));
        Intent next = nextStarted(bills);
        assertEquals(TableDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getSaasOrderKey(), next.getStringExtra("saasOrderKey"));
        // The default of 0 makes a missing extra fail the check instead of passing by chance.
        assertEquals(2, next.getIntExtra("navigateSource", 0));
    }

    @Test
    public void aPaidBillIsListedUnderPaidAndOpensItsDetail() {
        OrderModel paid = mShop.openAndSubmit("A1", 2, "Dumplings");
        OrderSession session = OrderSession.fromOrder(App.getMdbService(), paid);
        // Pays the order in full by bank card before checkout, so the checkout has nothing left to
        // collect.
        ShopFixture.await(l -> session.updateBankCardPaySet(new BigDecimal("24"), l));
        ShopFixture.await(l -> session.checkout(l, false, false, false, false));
        // A second, unpaid order, so the unpaid list and the paid list each hold a different
        // table.
        mShop.openAndSubmit("A2", 2, "Tea");
        // A1 is paid, so only A2 is left in the default unpaid view.
        BillActivity bills = open(1);
        assertEquals("桌台：A2", text(bills, R.id.tv_bill_item_table_no));

        click(bills.findViewById(R.id.rb_button_pay_status_paid));
        // The paid list loads after the tab change; the wait ends when the first row turns into
        // A1.
        waitFor(() -> "桌台：A1".equals(text(bills, R.id.tv_bill_item_table_no)));
        assertEquals("已结账", text(bills, R.id.tvStatus));
        click(row(bills));
        Intent next = nextStarted(bills);
        assertEquals(TableFinishDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paid.getSaasOrderKey(), next.getStringExtra("saasOrderKey"));
    }

    @Test
    public void aBillIsSearchedByItsTable() {
        mShop.openAndSubmit("A1", 2, "Noodles");
        mShop.openAndSubmit("A2", 2, "Tea");
        BillActivity bills = open(2);
        // Opens the search box so the search field is shown.
        click(bills.findViewById(R.id.img_bill_search));
        // the search runs once typing pauses
        ((EditText) bills.findViewById(R.id.et_search_content)).setText("A2");
        // Moves Robolectric's main-looper clock forward 500 ms so the delayed search posted by the
        // typing runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The search answer arrives later; one row means only A2 matched.
        waitFor(() -> list(bills).getAdapter().getItemCount() == 1);
        assertEquals("桌台：A2", text(bills, R.id.tv_bill_item_table_no));
    }

    private static BillActivity open(int rows) {
        // setup runs create, start and resume, which is what sets off the screen's list loads.
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        // Waiting only for the row count is not enough, since a second load may still be in
        // flight; settle below handles that.
        waitFor(() -> list(bills).getAdapter().getItemCount() == rows);
        // the screen loads its list twice as it starts (init and resume): both answers in
        ShopFixture.settle();
        return bills;
    }

    private static RecyclerView list(BillActivity bills) {
        return bills.findViewById(R.id.rv_bill_list);
    }

    /** The first row as the list shows it now. */
    private static android.view.View row(BillActivity bills) {
        find(list(bills), "");
        // The view holder exists only once the list has laid out position 0; if it has not, this
        // is null and the call throws.
        return list(bills).findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(BillActivity bills, int id) {
        // Every text check reads from the first row as currently bound, so it follows any reload
        // of the list.
        return ((TextView) row(bills).findViewById(id)).getText().toString();
    }
}
