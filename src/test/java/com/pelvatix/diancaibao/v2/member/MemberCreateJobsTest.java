/*
 * Drives the card-opening flow through real activities under Robolectric, against a ShopFixture
 * shop that setUp starts fresh for each test and tearDown closes. openForm goes from member home
 * through the card-type list into InputMemberActivity. The tests then type into the form, click,
 * and check both the intent that was started and the records the fake server holds. Tests that
 * need different seed data close the default shop and start another from an edited seed, so
 * tearDown closes that replacement instead. The view look-up, memberScreen and toast helpers are
 * shared from MemberJobsTest.
 */
package com.pelvatix.diancaibao.v2.member;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.find;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.memberScreen;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.member.ui.activity.InputMemberActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberCardTypeActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberStoreActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberSuccessActivity;
import com.pelvatix.diancaibao.v2.member.ui.views.MemberCardLvBottomSheet;
import com.pelvatix.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opening a member card: card type, the new member's form, what follows. */
@RunWith(RobolectricTestRunner.class)
public class MemberCreateJobsTest {

    /**
     * Reassigned by tests that restart the shop, so it always points at the instance tearDown must
     * close.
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
    @Config(qualifiers = "+w360dp-h640dp-xxhdpi")
    public void aNewMemberGetsACardPaidInCash() {
        InputMemberActivity form = openForm();
        type(form, R.id.tv_card_enter_member_name, "Erin");
        type(form, R.id.tv_card_user_phone, "13800000005");
        type(form, R.id.tv_card_physical_no, "8800005");
        click(form.findViewById(R.id.tv_card_physical_lv));
        // The level picker is taken as the shown dialog of its class, and the Gold row is searched
        // for inside the dialog's own decor view because it is not part of the form's views.
        MemberCardLvBottomSheet levels = ShopFixture.dialog(MemberCardLvBottomSheet.class);
        View gold = ShopFixture.row(ShopFixture.find(levels.getWindow().getDecorView(), "Gold"));
        // laid out where the user sees it (a 0 px wide row shows nothing)
        assertTrue(gold.getWidth() > 0);
        click(gold);
        click(levels.findViewById(R.id.qmb_member_card_lv_confirm));
        assertEquals("Gold", ((TextView) form.findViewById(R.id.tv_card_physical_lv)).getText().toString());
        // the card is free, the deposit of 10 is paid in cash; on the phone (1080x1920) the list lays out
        // all three pay methods (微信, 银行卡, 现金), though it starts low on the screen
        RecyclerView payWays = form.findViewById(R.id.rv_member_pay_way);
        // The pay-way adapter fills after the form is set up, so its item count is awaited first.
        // Then the child count must also be 3, which shows every item was bound into a row rather
        // than only held by the adapter.
        waitFor(() -> payWays.getAdapter().getItemCount() == 3);
        assertEquals(3, payWays.getChildCount());
        // Cash is picked by its localized caption rather than its position, so reordering the pay
        // ways does not break the test.
        click(ShopFixture.row(ShopFixture.find(payWays, form.getString(R.string.caption_checkout_cash))));
        click(form.findViewById(R.id.qmb_member_input_confirm));

        Intent next = nextStarted(form);
        assertEquals(MemberSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8800005", next.getStringExtra("cardNo"));
        // The server records prove the card was really written: deposit 10, level id lv2 for the
        // Gold level picked above, and a customer named Erin linked through the card's customerID.
        JsonObject card = mShop.server.getMembers().card("8800005");
        assertEquals("10", card.get("deposit").getAsString());
        assertEquals("lv2", card.get("cardLevelID").getAsString());
        assertEquals("Erin", mShop.server.getMembers().customer(card.get("customerID").getAsString()).get("customerName").getAsString());
    }

    @Test
    public void aShortCardPasswordIsRefused() {
        InputMemberActivity form = openForm();
        type(form, R.id.tv_card_enter_member_name, "Erin");
        type(form, R.id.tv_card_physical_no, "8800005");
        type(form, R.id.tv_card_physical_pwd, "123");
        // The phone field is left empty and the password has only three digits, so the form must
        // stop at the password rule before it reaches the server.
        click(form.findViewById(R.id.qmb_member_input_confirm));
        settle();

        assertEquals(form.getString(R.string.msg_member_pwd_short), toast());
        // A null card shows the refusal came before any write.
        assertNull(mShop.server.getMembers().card("8800005"));
    }

    @Test
    public void withoutTheRightNoCardIsOpened() throws Exception {
        // The shop from setUp is closed first, and the new one started from the edited seed takes
        // its place in mShop.
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // Bob may look members up, nothing more
        seed.getAsJsonArray("employees").get(1).getAsJsonObject().addProperty("notRightLst", "2010022");
        mShop = ShopFixture.start(seed, "002", "222222");
        MemberActivity home = memberScreen().get();
        click(home.findViewById(R.id.cv_member_home_create));

        // The refusal is a toast that formats the permission-failure text with the function's
        // name, and no activity is started.
        assertEquals(String.format(home.getString(R.string.msg_common_app_permission_fail), "会员开卡"), toast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aCardLevelWithoutTheDefaultFlagStillLetsTheCardBeOpened() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // the Gold card's Gold level comes from the back office without its default-level flag
        seed.getAsJsonArray("cardTypes").get(0).getAsJsonObject().getAsJsonArray("cardLevelList")
                .get(1).getAsJsonObject().remove("isDefaultLevel");
        mShop = ShopFixture.start(seed, "001", "123456");
        // the card types are still listed, Silver still the level a new card starts at
        TextView level = openForm().findViewById(R.id.tv_card_physical_lv);
        assertEquals("Silver", level.getText().toString());
    }

    @Test
    public void afterOpeningTheCardValueIsStoredOnIt() {
        // Extras as the success page receives them after a card is opened (navigateType 0). Its
        // store button must pass the same card number on to MemberStoreActivity.
        Intent intent = new Intent().putExtra("navigateType", 0).putExtra("cardNo", "8800002").putExtra("phoneNo", "13800000002");
        MemberSuccessActivity success = Robolectric.buildActivity(MemberSuccessActivity.class, intent).setup().get();
        click(success.findViewById(R.id.qrb_member_success_store));

        Intent next = nextStarted(success);
        assertEquals(MemberStoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8800002", next.getStringExtra("cardNo"));
    }

    /** Member home → open a card → the card type chosen → the form. */
    private static InputMemberActivity openForm() {
        MemberActivity home = memberScreen().get();
        click(home.findViewById(R.id.cv_member_home_create));
        // Robolectric only records the intents an activity starts, so each screen of the path is
        // built by hand from the intent the previous screen started.
        MemberCardTypeActivity types = Robolectric.buildActivity(MemberCardTypeActivity.class, nextStarted(home)).setup().get();
        // The card types arrive after the screen is set up, so the Gold card row is awaited before
        // it is clicked.
        waitFor(() -> find(types.findViewById(R.id.rv_member_card_type), "Gold card") != null);
        click(find(types.findViewById(R.id.rv_member_card_type), "Gold card"));
        click(types.findViewById(R.id.qmb_member_card_type_confirm));
        InputMemberActivity form = Robolectric.buildActivity(InputMemberActivity.class, nextStarted(types)).setup().get();
        // Lets work the form started during setup finish before callers read or type into its
        // fields.
        settle();
        return form;
    }

    /**
     * Sets the text directly, with no key events, so any watcher on the field sees a single
     * change. Each id passed must belong to an EditText, or the cast fails.
     */
    private static void type(InputMemberActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
