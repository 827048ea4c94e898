/*
 * Drives the voucher centre of the member screens against a fresh fixture shop and checks the
 * results in the server's member book. openVolume reaches the screen from the member home.
 * queryMember adds a card-number lookup on the query tab and returns only once the member's
 * used-voucher list shows the "10 off(1张)" row, so callers can act on that row at once. Each test
 * clicks through the UI, waits or settles until the background work is done, then checks the toast
 * text and whether the server recorded the change, such as a usedTime on a voucher or a new point
 * balance.
 */
package com.pelvatix.diancaibao.v2.member;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.dialogText;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.find;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.memberScreen;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.shown;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.text;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.VolumeActivity;
import com.pelvatix.diancaibao.v2.member.ui.views.EventDetailDialog;
import com.pelvatix.shopserver.MemberBook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The voucher centre: a member's vouchers used, vouchers claimed for points, a voucher code checked and used. */
@RunWith(RobolectricTestRunner.class)
public class VolumeJobsTest {

    /**
     * Started anew before each test and closed after it, so no server state carries over between
     * tests.
     */
    private ShopFixture mShop;
    private MemberBook mMembers;

    @Before
    public void setUp() throws Exception {
        mShop = ShopFixture.start();
        // The server-side member records; the assertions read vouchers and cards from here rather
        // than from the screen.
        mMembers = mShop.server.getMembers();
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    @Test
    public void aMembersVoucherIsUsedFromTheList() {
        // Returns only after the lookup has filled the already-received list, so the row clicked
        // next is already bound.
        VolumeActivity volume = queryMember("8800001");
        // find gives the list row that carries the voucher text; the click goes to the item view
        // inside that row, not to the row itself.
        click(find(volume.findViewById(R.id.rv_volume_already_list), "10 off(1张)").findViewById(R.id.tv_already_receive_item));
        // Lets the write-off request and its reply finish so that the toast and the server record
        // exist before the assertions.
        settle();

        assertEquals(volume.getString(R.string.msg_member_write_off_success), toast());
        // The voucher counts as used on the server only once its record has a usedTime key.
        assertTrue(mMembers.voucher("V0001").has("usedTime"));
    }

    @Test
    public void pointsAreExchangedForAVoucher() {
        VolumeActivity volume = queryMember("8800001");
        // The list of vouchers on offer fills after the member list, so the test waits for its own
        // row before clicking.
        waitFor(() -> find(volume.findViewById(R.id.rv_volume_intend_list), "100 points for 10 off") != null);
        click(find(volume.findViewById(R.id.rv_volume_intend_list), "100 points for 10 off"));
        // The detail dialog appears only after the click is handled, so the test waits for it
        // before pressing confirm.
        waitFor(() -> shown(EventDetailDialog.class) != null);
        click(shown(EventDetailDialog.class).findViewById(R.id.rv_dialog_bottom_event_detail_confirm));
        settle();

        assertEquals(volume.getString(R.string.msg_member_get_off_success), toast());
        // The card balance the server holds after the exchange; 400 is the value left once the
        // 100-point price is taken.
        assertEquals("400", mMembers.card("8800001").get("pointBalance").getAsString());
        // The member's voucher count on the server includes the newly claimed voucher.
        assertEquals(3, mMembers.vouchers("m1").size());
    }

    @Test
    public void aVoucherCodeIsCheckedThenUsed() {
        VolumeActivity volume = openVolume();
        // Switches to the validate tab, where the code field and the confirm button live.
        click(volume.findViewById(R.id.rb_volume_validate));
        ((EditText) volume.findViewById(R.id.et_volume_input)).setText("V0009");
        click(volume.findViewById(R.id.img_volume_query));
        // The voucher's description reaches the content view only after the server answers the
        // check.
        waitFor(() -> text(volume, R.id.tv_volume_content).contains("10 off"));
        click(volume.findViewById(R.id.btn_volume_confirm));
        settle();

        assertEquals(volume.getString(R.string.msg_member_write_off_success), toast());
        assertTrue(mMembers.voucher("V0009").has("usedTime"));
    }

    @Test
    public void theCheckedVoucherIsUsedEvenIfTheFieldWasEditedAfterwards() {
        VolumeActivity volume = openVolume();
        click(volume.findViewById(R.id.rb_volume_validate));
        ((EditText) volume.findViewById(R.id.et_volume_input)).setText("V0009");
        click(volume.findViewById(R.id.img_volume_query));
        waitFor(() -> text(volume, R.id.tv_volume_content).contains("10 off"));
        ((EditText) volume.findViewById(R.id.et_volume_input)).setText("V0002");
        click(volume.findViewById(R.id.btn_volume_confirm));
        settle();

        assertTrue(mMembers.voucher("V0009").has("usedTime"));
        // The new field text must not be sent: V0002 stays unused.
        assertFalse(mMembers.voucher("V0002").has("usedTime"));
    }

    @Test
    public void anUnknownVoucherCodeIsRefusedWithTheServersMessage() {
        VolumeActivity volume = openVolume();
        click(volume.findViewById(R.id.rb_volume_validate));
        ((EditText) volume.findViewById(R.id.et_volume_input)).setText("NOPE");
        click(volume.findViewById(R.id.img_volume_query));
        // A failed check shows an error dialog carrying the server's message rather than filling
        // the content view.
        waitFor(() -> shown(ErrorDialog.class) != null);

        assertTrue(dialogText(shown(ErrorDialog.class)).contains("Voucher NOPE does not exist"));
        // Confirm stays disabled after a failed check, so nothing can be written off.
        assertFalse(volume.findViewById(R.id.btn_volume_confirm).isEnabled());
    }

    /** Member screen → the voucher centre. */
    private static VolumeActivity openVolume() {
        MemberActivity member = memberScreen().get();
        click(member.findViewById(R.id.cv_member_home_volume));
        // Robolectric does not start the next activity by itself; the intent the member screen
        // fired is taken with nextStarted and the voucher screen is built from it.
        return Robolectric.buildActivity(VolumeActivity.class, nextStarted(member)).setup().get();
    }

    /** The query tab: the member's card number typed and looked up. */
    private static VolumeActivity queryMember(String cardNo) {
        VolumeActivity volume = openVolume();
        ((EditText) volume.findViewById(R.id.et_volume_query_input)).setText(cardNo);
        click(volume.findViewById(R.id.img_volume_query_query));
        // Waits for the member's vouchers to appear, which also shows the lookup succeeded.
        waitFor(() -> find(volume.findViewById(R.id.rv_volume_already_list), "10 off(1张)") != null);
        return volume;
    }
}
