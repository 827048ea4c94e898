/*
 * Exercises member look-up and the member card screen under Robolectric, with a fresh ShopFixture
 * for each test. It also provides the step and view-search helpers that the other member test
 * classes import statically. memberScreen opens MemberActivity from the home tile. openCard
 * queries a card number and builds MemberOpActivity from the intent that query started. The tests
 * then click through to dialogs and further screens and check what the fake server stores. find
 * lays a view tree out at a fixed size, searches it for a shown TextView with exactly the given
 * text, and returns the clickable row around it so clicks land where a user would tap.
 */
package com.pelvatix.diancaibao.v2.member;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberOpActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberTagEditActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberTransactionDetailActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberTransactionListActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.VoucherListActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardSaveMoneyUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** Member jobs from the member home: look-up, the member card and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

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
    public void lookUpByCardNumberShowsTheMemberCard() {
        MemberOpActivity card = openCard("8800001");

        assertEquals("Carol", text(card, R.id.tv_member_query_name));
        assertEquals("Gold card", text(card, R.id.tv_member_query_card_type));
        // The stored balance shown is the cash balance plus the gift balance. The store tests show
        // this card holds 200 in cash and a gift balance that ends at 30 after a gift of 10, so
        // 200 + 20 = 220.
        assertEquals("220", text(card, R.id.storedBalanceTv));
        assertEquals("500", text(card, R.id.integralBalanceTv));
        assertEquals("2", text(card, R.id.tv_member_query_paper_count));
        assertEquals("Window seat", text(card, R.id.tvRemark));
    }

    @Test
    public void aCardTappedOnTheNfcReaderShowsItsMember() throws Exception {
        // NFC needs three things: the hardware flag, the package manager's system feature, and the
        // adapter enabled. All three are set before the tag is delivered, or the activity cannot
        // get a working adapter.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ActivityController<MemberActivity> home = memberScreen();
        shadowOf(NfcAdapter.getDefaultAdapter(home.get())).setEnabled(true);
        // the card's serial number 3735928559, as its tag id holds it (least significant byte first)
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class).invoke(null,
                new byte[]{(byte) 0xEF, (byte) 0xBE, (byte) 0xAD, (byte) 0xDE}, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        // newIntent hands the tag to the already-created member activity, as the reader's dispatch
        // would.
        home.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));

        Intent next = nextStarted(home.get());
        MemberOpActivity card = Robolectric.buildActivity(MemberOpActivity.class, next).setup().get();
        // The card screen loads its member after setup, so the name is read only after settle.
        settle();
        assertEquals("Carol", text(card, R.id.tv_member_query_name));
    }

    @Test
    public void aMobileWithTwoCardsAsksWhichCard() {
        MemberActivity home = memberScreen().get();
        ((EditText) home.findViewById(R.id.et_member_input)).setText("13800000002");
        click(home.findViewById(R.id.img_member_query));
        // The card chooser appears only after the server answers the look-up by mobile number, so
        // it is awaited.
        waitFor(() -> shown(MultipleCardDialog.class) != null);
        Dialog dialog = shown(MultipleCardDialog.class);
        // The chosen card decides which card screen opens, so both the card type and its owner are
        // checked afterwards.
        click(find(dialog.findViewById(R.id.tv_dialog_bottom_multiple_list), "Old card"));
        click(dialog.findViewById(R.id.tv_dialog_bottom_multiple_confirm));

        MemberOpActivity card = Robolectric.buildActivity(MemberOpActivity.class, nextStarted(home)).setup().get();
        assertEquals("Old card", text(card, R.id.tv_member_query_card_type));
        assertEquals("Dave", text(card, R.id.tv_member_query_name));
    }

    @Test
    public void anUnknownCardIsRefusedWithTheServersMessage() {
        MemberActivity home = memberScreen().get();
        ((EditText) home.findViewById(R.id.et_member_input)).setText("123");
        click(home.findViewById(R.id.img_member_query));
        // The error dialog appears only after the server's reply, and its text is gathered from
        // every TextView because the message's view id is not fixed here.
        waitFor(() -> shown(ErrorDialog.class) != null);

        assertTrue(dialogText(shown(ErrorDialog.class)).contains("No member card for 123"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void remarkIsEditedOnTheCard() {
        MemberOpActivity card = openCard("8800001");
        click(card.findViewById(R.id.ivEdit));
        // The remark editor is a framework DialogFragment, so it is found through the framework
        // fragment manager and not the support one.
        DialogFragment dialog = (DialogFragment) card.getFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getView().findViewById(R.id.etRemark)).setText("Allergic to nuts");
        click(dialog.getView().findViewById(R.id.btnConfirm));
        // The dialog is removed once the save is done, so both the card screen and the server's
        // customer c1 are checked only after that.
        waitFor(() -> !dialog.isAdded());

        assertEquals("Allergic to nuts", text(card, R.id.tvRemark));
        assertEquals("Allergic to nuts", mShop.server.getMembers().customer("c1").get("description").getAsString());
    }

    @Test
    public void tagsAreChosenForTheMember() {
        MemberOpActivity card = openCard("8800001");
        click(card.findViewById(R.id.tv_member_add));
        Intent next = nextStarted(card);
        MemberTagEditActivity edit = Robolectric.buildActivity(MemberTagEditActivity.class, next).setup().get();
        waitFor(() -> find(edit.findViewById(R.id.ll_member_tag_container), "Vegetarian") != null);
        // Likes spicy is the member's already; Vegetarian is added
        click(find(edit.findViewById(R.id.ll_member_tag_container), "Vegetarian"));
        click(edit.findViewById(R.id.btn_member_tag_confirm));
        // The edit screen finishing marks the end of the save, so the server's tag list is read
        // only then.
        waitFor(edit::isFinishing);

        JsonArray tags = mShop.server.getMembers().customer("c1").getAsJsonArray("tagRuleIDs");
        assertEquals(3, tags.size());
        assertTrue(tags.contains(new JsonPrimitive("tg2")) && tags.contains(new JsonPrimitive("tg1")) && tags.contains(new JsonPrimitive("tg5")));
    }

    @Test
    public void tagsChosenOnTheCardAreStillCheckedWhenEditedAgain() {
        MemberOpActivity card = openCard("8800001");
        editTags(card, "Vegetarian");
        // confirmed unchanged: the tags picked before are checked again, so the member keeps them
        editTags(card);

        // The second pass confirms with nothing clicked. If the earlier picks had not been checked
        // again, the saved list would shrink; keeping three ids, with tg2 and tg5 among them,
        // shows they were kept.
        JsonArray tags = mShop.server.getMembers().customer("c1").getAsJsonArray("tagRuleIDs");
        assertEquals(3, tags.size());
        assertTrue(tags.contains(new JsonPrimitive("tg2")) && tags.contains(new JsonPrimitive("tg5")));
    }

    @Test
    public void vouchersOfTheCardAreListed() {
        MemberOpActivity card = openCard("8800001");
        click(card.findViewById(R.id.tvCash));
        Intent next = nextStarted(card);
        VoucherListActivity list = Robolectric.buildActivity(VoucherListActivity.class, next).setup().get();

        assertNotNull(find(list.findViewById(R.id.rv_voucher_list), "10 off"));
        assertNotNull(find(list.findViewById(R.id.rv_voucher_list), "Free tea"));
    }

    @Test
    public void transactionsOfTheMonthOpenTheirReceipt() {
        // Stores 30 in cash on the card, with no money or points given back, so that this month
        // has a store-value transaction to open. It runs before openCard, so the card screen
        // already sees it.
        ShopFixture.run(App.getMdbService().create(CardSaveMoneyUseCase.class), new CardSaveMoneyUseCase.Params.Builder()
                .cardID("m1").cardNO("8800001").cardTypeID("ct1").posOrderNo("p1").transType("20").transAmount("30")
                .transReturnMoneyAmount("0").transReturnPointAmount("0").saveMoneySetID("").subjectCode("10010001")
                .subjectName("Cash").build());
        MemberOpActivity card = openCard("8800001");
        click(card.findViewById(R.id.tvNote));
        Intent next = nextStarted(card);
        MemberTransactionListActivity list = Robolectric.buildActivity(MemberTransactionListActivity.class, next).setup().get();
        waitFor(() -> find(list.findViewById(R.id.rv_member_transaction), "Store value") != null);
        click(find(list.findViewById(R.id.rv_member_transaction), "Store value"));

        Intent detail = nextStarted(list);
        assertEquals(MemberTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity receipt = Robolectric.buildActivity(MemberTransactionDetailActivity.class, detail).setup().get();
        // The cash balance of 200 plus the 30 stored gives 230. The gift balance of 20 is left
        // unchanged because nothing was given back.
        assertTrue(text(receipt, R.id.tv_member_detail_content).contains("Balance: 230 + 20"));
    }

    // ---------------------------------------------------------------- steps

    /** The member screen, opened as the waiter opens it: the home screen's member tile. */
    static ActivityController<MemberActivity> memberScreen() {
        HomeActivity home = ShopFixture.home();
        // Returns the controller rather than the activity, so callers such as the NFC test can
        // send it new intents. Others simply call get().
        return Robolectric.buildActivity(MemberActivity.class, ShopFixture.tapTile(home, home.getString(R.string.caption_home_func_vip))).setup();
    }

    /** Member home: the card number typed and queried; the card screen it opens. */
    static MemberOpActivity openCard(String cardNo) {
        MemberActivity home = memberScreen().get();
        ((EditText) home.findViewById(R.id.et_member_input)).setText(cardNo);
        click(home.findViewById(R.id.img_member_query));
        Intent next = nextStarted(home);
        // Fails early, naming the wrong screen, when the query opens something other than the card
        // screen, such as a chooser or an error.
        assertEquals(MemberOpActivity.class.getName(), next.getComponent().getClassName());
        MemberOpActivity card = Robolectric.buildActivity(MemberOpActivity.class, next).setup().get();
        // The card screen fills its fields after setup, and callers read them straight away.
        settle();
        return card;
    }

    /** The card's tag screen: the given tags clicked, then confirmed. */
    private static void editTags(MemberOpActivity card, String... picks) {
        click(card.findViewById(R.id.tv_member_add));
        MemberTagEditActivity edit = Robolectric.buildActivity(MemberTagEditActivity.class, nextStarted(card)).setup().get();
        // Vegetarian is awaited as the sign that the tag list has loaded, even when it is not
        // among the picks. That keeps pick-free calls from confirming an empty screen.
        waitFor(() -> find(edit.findViewById(R.id.ll_member_tag_container), "Vegetarian") != null);
        for (String pick : picks) {
            click(find(edit.findViewById(R.id.ll_member_tag_container), pick));
        }
        click(edit.findViewById(R.id.btn_member_tag_confirm));
        waitFor(edit::isFinishing);
    }

    /** The dialog of this type that shows now. */
    public static Dialog shown(Class<? extends Dialog> type) {
        // Dismissed dialogs can stay in the list of dialogs that were shown, so only one still
        // showing counts. The first match is returned, or null when none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The toast's own view holds the text in tv_msg. With no toast shown yet, this returns
        // null, so assertEquals fails with a clear mismatch rather than an exception.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** All texts shown in the dialog. */
    public static String dialogText(Dialog dialog) {
        StringBuilder all = new StringBuilder();
        // Walks the decor view depth-first and puts each TextView's text on its own line, so
        // contains can match a message whichever widget holds it.
        collect(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown view under root whose text is the given one (or its row in a list). */
    public static View find(View root, String text) {
        // A view that is not attached has no size, and a RecyclerView binds rows only when it is
        // laid out. A fixed 720x3000 pass gives every view a size and lets long lists bind rows
        // well below the fold.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return search(root, text);
    }

    private static View search(View view, String text) {
        // The text must match exactly and the view must be shown, so hidden duplicates and longer
        // texts that contain the wanted one are skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // On the way back up, the result is swapped for this view when this view is a
                    // direct child of a RecyclerView (the whole row), or when the match is not
                    // clickable but this view is. For example, a label inside a clickable
                    // LinearLayout row returns the LinearLayout.
                    return view.getParent() instanceof androidx.recyclerview.widget.RecyclerView || !found.isClickable() && view.isClickable() ? view : found;
                }
            }
        }
        return null;
    }
}
