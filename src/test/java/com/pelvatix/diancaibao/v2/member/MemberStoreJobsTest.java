/*
 * Covers the recharge screen reached from a member card and the success page after a store, with a
 * fresh ShopFixture for each test. openStore reuses MemberJobsTest.openCard, taps the card's
 * recharge button, builds MemberStoreActivity from the intent that started, and waits until the
 * card's type shows. The tests then pick a tab, a plan or a gift card, and a pay subject, press
 * confirm, and read the card's balances back from the fake server. Refused stores are checked by
 * their toast and by the cash balance staying at 200.
 */
package com.pelvatix.diancaibao.v2.member;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.find;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.memberScreen;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.openCard;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.text;
import static com.pelvatix.diancaibao.v2.member.MemberJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberOpActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberStoreActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberSuccessActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Storing value on a member card, and the success page after it. */
@RunWith(RobolectricTestRunner.class)
public class MemberStoreJobsTest {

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
    public void aRechargePlanPaidInCashIsStoredOnTheCard() {
        MemberStoreActivity store = openStore("8800001");
        // Switches to the tab listing recharge plans, which must be shown before a plan row can be
        // found.
        click(store.findViewById(R.id.rb_member_store_lst));
        click(find(store.findViewById(R.id.rv_member_card_store_type), "Store 100, get 10"));
        click(find(store.findViewById(R.id.rv_member_store_pay_subject), "Cash"));
        click(store.findViewById(R.id.btn_member_care_store_confirm));

        Intent next = nextStarted(store);
        assertEquals(MemberSuccessActivity.class.getName(), next.getComponent().getClassName());
        JsonObject card = mShop.server.getMembers().card("8800001");
        // The plan's 100 raises the cash balance from 200 to 300, and its gift of 10 raises the
        // gift balance to 30.
        assertEquals("300", card.get("moneyBalance").getAsString());
        assertEquals("30", card.get("giveBalance").getAsString());
    }

    @Test
    public void aCustomAmountOfNothingIsRefused() {
        MemberStoreActivity store = openStore("8800001");
        // No amount is typed, so the custom-amount tab is refused for an empty amount even though
        // a pay subject is chosen.
        click(find(store.findViewById(R.id.rv_member_store_pay_subject), "Cash"));
        click(store.findViewById(R.id.btn_member_care_store_confirm));
        settle();

        assertEquals(store.getString(R.string.caption_amount_note_empty), toast());
        assertEquals("200", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
    }

    @Test
    public void aCustomAmountIsNotStoredFromThePlanTab() {
        MemberStoreActivity store = openStore("8800001");
        ((EditText) store.findViewById(R.id.et_store_custom_price)).setText("100");
        // The first confirm comes before any pay subject is chosen. Then Cash is chosen and the
        // plan tab opened without picking a plan, so the second confirm must be refused for the
        // missing plan type, and the 100 typed on the other tab is never stored.
        click(store.findViewById(R.id.btn_member_care_store_confirm));
        click(find(store.findViewById(R.id.rv_member_store_pay_subject), "Cash"));
        click(store.findViewById(R.id.rb_member_store_lst));
        click(store.findViewById(R.id.btn_member_care_store_confirm));
        settle();

        assertEquals("200", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
        assertEquals(store.getString(R.string.caption_member_store_type), toast());
    }

    @Test
    public void aGiftCardIsCheckedThenLoadedOntoTheCard() {
        MemberStoreActivity store = openStore("8800001");
        click(store.findViewById(R.id.rb_member_store_value));
        ((EditText) store.findViewById(R.id.etCardNO)).setText("G001");
        ((EditText) store.findViewById(R.id.etCardPWD)).setText("654321");
        click(store.findViewById(R.id.tvCardQuery));
        // The gift card's value shows only after the query returns, so it is awaited before
        // confirming.
        waitFor(() -> "50".equals(text(store, R.id.tvCardAmount)));
        click(store.findViewById(R.id.btn_member_care_store_confirm));

        nextStarted(store);
        // Loading the gift card's 50 raises the cash balance from 200 to 250.
        assertEquals("250", mShop.server.getMembers().card("8800001").get("moneyBalance").getAsString());
    }

    @Test
    public void aUsedGiftCardCannotBeLoaded() {
        MemberStoreActivity store = openStore("8800001");
        click(store.findViewById(R.id.rb_member_store_value));
        ((EditText) store.findViewById(R.id.etCardNO)).setText("G002");
        ((EditText) store.findViewById(R.id.etCardPWD)).setText("111111");
        click(store.findViewById(R.id.tvCardQuery));
        // The query still shows the used card's value of 30, but the confirm button stays
        // disabled, so nothing can be loaded.
        waitFor(() -> "30".equals(text(store, R.id.tvCardAmount)));

        assertFalse(store.findViewById(R.id.btn_member_care_store_confirm).isEnabled());
    }

    @Test
    public void theSeedsEmployeeWithoutRightsIsAskedForAGrantToStoreValue() throws Exception {
        mShop.close();
        // The seed is unchanged here. The restart only changes the arguments the shop starts with.
        mShop = ShopFixture.start(ShopServer.readSeed(null), "002", "222222");
        MemberActivity home = memberScreen().get();
        click(home.findViewById(R.id.cv_member_home_store));
        settle();

        // Without the right, the store tile opens an authorization dialog, under the tag "dialog"
        // on the support fragment manager, instead of the store screen.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AuthorizationDialog);
    }

    @Test
    public void afterStoringTheCardDetailIsOpenedAgain() {
        // navigateType 1 is the success page reached after a store; its detail button reopens the
        // card screen for the same card number.
        Intent intent = new Intent().putExtra("navigateType", 1).putExtra("cardNo", "8800001");
        MemberSuccessActivity success = Robolectric.buildActivity(MemberSuccessActivity.class, intent).setup().get();
        click(success.findViewById(R.id.qrb_member_success_detail));

        MemberOpActivity card = Robolectric.buildActivity(MemberOpActivity.class, nextStarted(success)).setup().get();
        settle();
        assertEquals("Carol", text(card, R.id.tv_member_query_name));
    }

    /** From the member card's recharge button, as the waiter taps it. */
    private static MemberStoreActivity openStore(String cardNo) {
        MemberOpActivity card = openCard(cardNo);
        click(card.findViewById(R.id.btn_member_query_store));
        Intent next = nextStarted(card);
        MemberStoreActivity store = Robolectric.buildActivity(MemberStoreActivity.class, next).setup().get();
        // The card header shows the card type only after the card has loaded, and callers act on
        // the screen straight away.
        waitFor(() -> text(store, R.id.tv_member_card_store).contains("Gold card"));
        return store;
    }
}
