/*
 * Exercises the home screen after login against the fixture's shop server. Tiles start their
 * screens, and the more page and its edit mode change the grid and save it. Missing rights and the
 * fast-food device mode refuse tiles, and pushes, a lost socket, partner links and scanned codes
 * all reach home. Each test gets a fresh ShopFixture with employee 001, and some restart it on an
 * edited seed. Started intents are read from Robolectric's shadows and built into activities with
 * open. The questionnaire URL property points at the local server during a test and is restored
 * afterwards.
 */
package com.pelvatix.diancaibao.v2.home;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.toastText;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.app.AppConfig;
import com.pelvatix.diancaibao.v2.base.service.PushService;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDataActivity;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.home.ui.activity.HuacaidanLoadingActivity;
import com.pelvatix.diancaibao.v2.home.ui.activity.MainActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.diancaibao.v2.more.ViewFinder;
import com.pelvatix.diancaibao.v2.more.questionnaire.QuestionnaireActivity;
import com.pelvatix.diancaibao.v2.more.setting.SettingActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OpenTableActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.OrderOperateActivity;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetCategorizedTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.BindQrCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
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

/** The home screen after login: its tiles, the more page, editing the grid, and what reaches home from outside. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private ShopFixture mShop;
    /**
     * The property's value from before the test, kept so tearDown can put it back; null means it
     * was unset.
     */
    private String mQuestionnaireUrl;

    @Before
    public void setUp() throws IOException {
        mShop = ShopFixture.start();
        mQuestionnaireUrl = System.getProperty("mdb.questionnaireUrl");
        // The app then fetches its questionnaire from the local server, whose answer gives the URL
        // checked in the questionnaire test.
        System.setProperty("mdb.questionnaireUrl", mShop.server.getBaseUrl() + "dianCaiBao/getQuestionnaire");
    }

    @After
    public void tearDown() throws IOException {
        // Clearing rather than setting an empty value when the property was absent, so later tests
        // see it as unset.
        if (mQuestionnaireUrl != null) {
            System.setProperty("mdb.questionnaireUrl", mQuestionnaireUrl);
        } else {
            System.clearProperty("mdb.questionnaireUrl");
        }
        mShop.close();
    }

    private static HomeActivity home() {
        // Unlike ShopFixture.home, this settles for about 600 ms rather than idling once, which
        // gives background loads time to post their results.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    private static Activity open(Intent intent) {
        try {
            // Builds the activity class the intent names and passes the intent itself, so the
            // screen sees the extras the app put in; setup runs create through resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String nameOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The tile of the grid (home or more page) that shows that name. */
    private static View tile(Activity a, int nameId) {
        // Only tiles whose caption is shown count, so a tile bound but hidden on the current page
        // is skipped; null when none matches.
        RecyclerView grid = a.findViewById(R.id.rl_page_home_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_home_des);
            if (name.isShown() && string(nameId).contentEquals(name.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first collection of every text view's text, shown or not, in tree order. A TextView's
     * children (an EditText has none) are not searched further.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void tableStatusTileShowsTheSeedsTablesByArea() {
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_status));
        Intent next = nextStarted(home);
        assertEquals(MainActivity.class.getName(), nameOf(next));
        Activity tables = open(next);
        View root = tables.getWindow().getDecorView();
        // Table status loads in the background; waiting for the last tables of both areas means
        // both pages have been filled.
        waitFor(() -> texts(root).contains("A3"));
        waitFor(() -> texts(root).contains("R1"));
        assertTrue(texts(root).containsAll(List.of("Hall", "Room")));
        // each area's page shows its own tables only
        for (androidx.fragment.app.Fragment page : ((FragmentActivity) tables).getSupportFragmentManager().getFragments()) {
            // Pages without an "area" argument are not table pages and are skipped. Each area page
            // is then checked only on the texts under its own view.
            if (page.getArguments() == null || !page.getArguments().containsKey("area")) {
                continue;
            }
            List<String> shown = texts(page.getView());
            if ("Hall".equals(page.getArguments().getString("area"))) {
                assertTrue(shown.toString(), shown.containsAll(List.of("A1", "A2", "A3")) && !shown.contains("R1"));
            } else {
                assertTrue(shown.toString(), shown.contains("R1") && !shown.contains("A1"));
            }
        }
    }

    @Test
    public void tableSearchShowsTheTypedTable() {
        home();
        Activity tables = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = tables.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("A3"));
        click(tables.findViewById(R.id.img_table_search));
        ((TextView) tables.findViewById(R.id.et_search_content)).setText("R1");
        // Moves the main looper clock 600 ms, so any search work posted with a delay after typing
        // has run before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the page in view shows what was found
        View hall = null;
        for (androidx.fragment.app.Fragment page : ((FragmentActivity) tables).getSupportFragmentManager().getFragments()) {
            // Keeps the last Hall page in the fragment list; the search result is read from that
            // page's view.
            if (page.getArguments() != null && "Hall".equals(page.getArguments().getString("area"))) {
                hall = page.getView();
            }
        }
        List<String> shown = texts(hall);
        assertTrue(String.valueOf(shown), shown.contains("R1") && !shown.contains("A1"));
        // a bracket is looked for as typed: no table's name holds "R1("
        ((TextView) tables.findViewById(R.id.et_search_content)).setText("R1(");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(texts(hall).contains("R1"));
    }

    private static android.widget.ListView listIn(View view) {
        // Depth-first; returns the first ListView met, or null when the tree has none.
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tablesShowTheChosenAmountPerPerson() {
        mShop.openAndSubmit("A1", 2, "Noodles");
        home();
        Activity tables = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = tables.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("A3"));
        click(tables.findViewById(R.id.tv_table_amount_type));
        // The amount type choices open in a popup window, so the list is looked for inside the
        // latest popup's content view, not in the activity.
        android.widget.ListView choices = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if ("人均金额".equals(choices.getAdapter().getItem(i))) {
                // performItemClick with a null view, and the position doubling as id, runs the
                // list's item listener as a tap on that row would.
                choices.performItemClick(null, i, i);
            }
        }
        settle();
        assertEquals("人均金额", ((TextView) tables.findViewById(R.id.tv_table_amount_type)).getText().toString());
        // The choice is kept in MMKV under tableAmountType; the chosen entry stores 2, and 0 is
        // what decodeInt gives when nothing is stored.
        assertEquals(2, MMKV.defaultMMKV().decodeInt("tableAmountType", 0));
        // Noodles at 18 for two: 9 a head, the bill's 18 no longer shown
        List<String> shown = texts(root);
        // Substring checks over all texts: any text with a 9 passes the first half, and no text
        // may contain 18 anywhere.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("9")) && shown.stream().noneMatch(t -> t.contains("18")));
    }

    @Test
    public void tableOperationsSheetOpensChangeTable() {
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_operating));
        // The operations sheet is a DialogFragment added under the tag "table"; its option rows
        // live in its dialog, not in the activity's views.
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("table");
        click(sheet.getDialog().findViewById(R.id.rl_table_op_change));
        assertEquals(OrderOperateActivity.class.getName(), nameOf(nextStarted(home)));
    }

    /** The shop on an edited seed, the given employee logged in. */
    private void restart(java.util.function.Consumer<com.google.gson.JsonObject> edit, String empCode, String password) throws IOException {
        // Closed first because ShopFixture.start binds the same port each time. The seed is read
        // afresh, so one test's edits never carry into the next.
        mShop.close();
        com.google.gson.JsonObject seed = com.pelvatix.shopserver.ShopServer.readSeed(null);
        edit.accept(seed);
        mShop = ShopFixture.start(seed, empCode, password);
    }

    @Test
    public void tableOperationWithoutItsRightIsRefused() throws IOException {
        // Bob may open tables, not move a bill to another table
        restart(seed -> seed.getAsJsonArray("employees").get(1).getAsJsonObject().addProperty("notRightLst", "2010001"), "002", "222222");
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_operating));
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("table");
        click(sheet.getDialog().findViewById(R.id.rl_table_op_change));
        // The refusal is only a toast; the assertNull below shows no screen was started.
        assertEquals("您没有[账单换台]权限", toastText());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void fastFoodDeviceKeepsTheTableStatusShut() throws IOException {
        restart(seed -> seed.getAsJsonObject("deviceDefaults").addProperty("deviceBizModel", "1"), "001", "123456");
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_status));
        // With deviceBizModel "1" in the device defaults, the status tile toasts the fast-mode
        // caption instead of opening the tables.
        assertEquals(string(R.string.caption_home_mode_fast), toastText());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void moreTileShowsTheOtherTiles() {
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_more));
        // The more page is a state of the same HomeActivity: the title changes and the grid is
        // refilled, and no new screen starts.
        assertEquals(string(R.string.caption_home_title_more), ((TextView) home.findViewById(R.id.tv_home_title)).getText().toString());
        for (int name : new int[]{R.string.caption_home_func_scan_bind, R.string.caption_home_func_quick,
                R.string.caption_home_func_sold_out, R.string.caption_home_func_check_code, R.string.caption_home_func_drink}) {
            assertTrue(string(name), tile(home, name) != null);
        }
        click(home.findViewById(R.id.img_home_back));
        // Back on home the grid shows the home tiles again, so the status tile is found.
        assertTrue(tile(home, R.string.caption_home_func_status) != null);
    }

    /** Home, then the more page, then its edit page. */
    private static HomeActivity editing() {
        // Each step is a tap through click, which moves the clock 1.1 s so the app's double-tap
        // guard lets every tap through.
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_more));
        click(home.findViewById(R.id.tv_home_edit));
        return home;
    }

    private static View editTile(Activity a, int gridId, int nameId) {
        // Unlike tile, this searches the given edit grid (home or more). It checks that the row
        // itself is shown, and throws with that grid's texts when the tile is absent.
        RecyclerView grid = a.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).isShown() && string(nameId).contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_home_des)).getText())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + string(nameId) + " in " + texts(grid));
    }

    @Test
    public void editedGridKeepsATileOnTheMorePage() {
        HomeActivity home = editing();
        click(editTile(home, R.id.rl_edit_home, R.string.caption_home_func_scan_open));
        click(home.findViewById(R.id.tv_home_complete));
        // saved, and shown on the more page instead of home
        assertTrue(AppConfig.getConfig().contains("{\"position\":0,\"name\":0,\"icon\":0,\"showAtHome\":0}"));
        assertTrue(tile(home, R.string.caption_home_func_scan_open) != null);
        click(home.findViewById(R.id.img_home_back));
        assertNull(tile(home, R.string.caption_home_func_scan_open));
    }

    @Test
    public void homeGridTakesNoMoreThanEightTiles() {
        HomeActivity home = editing();
        // The second add would put more than eight tiles on home. It is refused with a toast, and
        // the tile stays on the more grid, which the editTile call on the last line checks by
        // throwing if it is gone.
        click(editTile(home, R.id.rl_edit_more, R.string.caption_home_func_quick));
        click(editTile(home, R.id.rl_edit_more, R.string.caption_home_func_drink));
        assertEquals(string(R.string.caption_home_edit_no_more), toastText());
        editTile(home, R.id.rl_edit_more, R.string.caption_home_func_drink);
    }

    @Test
    public void questionnaireEntryOpensTheServersQuestionnaire() {
        HomeActivity home = home();
        View entry = home.findViewById(R.id.img_home_questionnaire);
        // The entry shows only after the questionnaire answer arrives from the local server.
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        Intent next = nextStarted(home);
        assertEquals(QuestionnaireActivity.class.getName(), nameOf(next));
        assertEquals("http://127.0.0.1/questionnaire", next.getStringExtra("questionnaireUrl"));
        // closed for good
        click(home.findViewById(R.id.img_home_questionnaire_close));
        assertEquals(View.GONE, home.findViewById(R.id.rl_home_questionnaire).getVisibility());
        // getBoolean falls back to true, so false means the closed state was actually stored.
        assertFalse(MMKV.defaultMMKV().getBoolean("showQuestionnaire", true));
    }

    @Test
    public void settingsCogOpensTheSettings() {
        HomeActivity home = home();
        click(home.findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), nameOf(nextStarted(home)));
    }

    @Test
    public void changedBaseDataIsOfferedAndLoadedAtTheNextLogin() {
        // as in a new process: an earlier test's prompt leaves the static "shown" flag set
        UpdateDataActivity.Companion.setUPDATE_SHOW_FLAG(false);
        HomeActivity home = home();
        // the push service HomeActivity starts
        Robolectric.buildService(PushService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // The price change below is pushed only to connected clients, so the test waits until the
        // app's socket is registered.
        waitFor(mShop.server::hasPushClients);
        mShop.server.setUnitPrice("f1", "u1", "20");
        Intent prompt = nextStarted(home);
        assertEquals(UpdateDataActivity.class.getName(), nameOf(prompt));
        Activity update = open(prompt);
        // Update now logs out: the access token is cleared and the login screen starts.
        click(update.findViewById(R.id.btnUpdateNow));
        assertEquals(UserLoginActivity.class.getName(), nameOf(nextStarted(update)));
        assertTrue(android.text.TextUtils.isEmpty(App.getMdbConfig().getAccessToken()));
        mShop.login("001", "123456");
        // Logging in again reloads the base data, so the app's food now carries the price the
        // server was given.
        assertEquals(0, ShopFixture.food("Noodles").getUnits().get(0).getPrice().compareTo(new java.math.BigDecimal("20")));
    }

    @Test
    public void firstBackOnHomeAsksForASecond() {
        HomeActivity home = home();
        // The first back only toasts and leaves the activity running.
        home.onBackPressed();
        assertEquals(string(R.string.caption_common_press_exit), toastText());
        assertFalse(home.isFinishing());
    }

    @Test
    public void lostShopServerLogsOutAfterTwentyReconnects() throws IOException, InterruptedException {
        HomeActivity home = home();
        Robolectric.buildService(PushService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // the server is lost only once the app is connected: its handshake answered (PushService logs onEstablished), its heartbeat started
        waitFor(() -> org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> "onEstablished".equals(l.msg)));
        // Closing the server drops the socket and refuses every later connect, so each reconnect
        // fails.
        mShop.server.close();
        // the app sees the socket go, at once or at its next heartbeat, and stops the heartbeat (which resets the count)
        waitFor(() -> {
            // Each poll moves the main looper clock 19 s, so timed heartbeat work runs without
            // waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
            return org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("[CONN] onClosed") || l.msg.startsWith("[CONN] onFailure"));
        });
        Intent[] next = new Intent[1];
        // each reconnect waits 5 s longer than the last; a refused connect answers at once
        long end = System.currentTimeMillis() + 60000;
        // Bounded by 60 s of real time. Each round moves the clock 2 minutes so every growing
        // reconnect delay falls due, and the sleep gives the socket threads real time to fail.
        while ((next[0] = shadowOf(home).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            Thread.sleep(50);
        }
        assertEquals(UserLoginActivity.class.getName(), nameOf(next[0]));
        // The login screen clears the task, so no earlier screen stays behind it.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(android.text.TextUtils.isEmpty(App.getMdbConfig().getAccessToken()));
    }

    private static Intent partnerLink(String shopId, String foods) {
        // NO_WRAP keeps line breaks out of the Base64 text. Uri.encode then escapes the +, / and =
        // that Base64 can produce, so the query value survives parsing.
        String data = Base64.encodeToString(foods.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("diancaibao://huacaidan?queryParameters=" + Uri.encode(data) + "&shopID=" + shopId));
    }

    @Test
    public void partnerMenuOrderComesToHomeToPickATable() {
        home();
        String foods = "[{\"foodKey\":\"f1\",\"unitKey\":\"u1\",\"foodNumber\":\"2\"}]";
        // The link screen compares the link's shopID with the logged-in shop. "1001" is accepted
        // here, and the next test shows "9999" refused.
        Activity link = Robolectric.buildActivity(HuacaidanLoadingActivity.class, partnerLink("1001", foods)).setup().get();
        Intent next = nextStarted(link);
        assertEquals(HomeActivity.class.getName(), nameOf(next));
        // The raw foods JSON is kept on the App, unchanged, for home to use.
        assertEquals(foods, App.getInstance().getFoodLstFromHuacaidan());
        // home goes on to the table screen
        Activity again = open(next);
        // Home, started with this intent and the kept foods, goes on to the table screen so a
        // table can be picked.
        assertEquals(MainActivity.class.getName(), nameOf(nextStarted(again)));
    }

    @Test
    public void partnerMenuOrderOfAnotherShopIsRefused() {
        home();
        Activity link = Robolectric.buildActivity(HuacaidanLoadingActivity.class, partnerLink("9999", "[]")).setup().get();
        assertEquals("请使用相同店铺进行下单", toastText());
        // Nothing is kept from a refused link, and the link screen finishes.
        assertNull(App.getInstance().getFoodLstFromHuacaidan());
        assertTrue(link.isFinishing());
    }

    @Test
    public void tableOperationsSheetOffersNoSplit() {
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_operating));
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("table");
        // isShown is false when the row or any ancestor is not visible, so a hidden split row
        // passes.
        assertFalse(sheet.getDialog().findViewById(R.id.rl_table_op_split).isShown());
    }

    @Test
    public void scannedTableCodeOpensItsTable() {
        HomeActivity home = home();
        click(tile(home, R.string.caption_home_func_scan_open));
        View scanner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // ViewFinder.decode hands the scanner view a decoded text as though the camera had read
        // it; the table name then arrives as an extra.
        ViewFinder.decode(scanner.findViewById(R.id.dbv_scanner_camera), "https://qr.example.com/table/A3");
        Intent next = nextStarted(home);
        assertEquals(OpenTableActivity.class.getName(), nameOf(next));
        assertEquals("A3", next.getStringExtra("tableName"));
    }

    @Test
    public void codeOfATableSplitOffSinceHomeLoadedItsTablesIsScannedWithoutACrash() {
        // A1 must be open for the split below to act on it.
        mShop.openTable("A1", 2);
        HomeActivity home = home();
        // another device splits A1 and binds a code to the new A1-1; home still holds the tables it loaded
        ShopFixture.run(App.getMdbService().create(TableOperationUseCase.class),
                new TableOperationUseCase.Params.Builder("CFXT").fromTableName("A1").build());
        TableStatusModel sub = ShopFixture.run(App.getMdbService().create(GetCategorizedTableStatusUseCase.class),
                GetCategorizedTableStatusUseCase.Params.queryAll(false)).getTable("A1-1");
        String code = "https://qr.example.com/table/A1-1";
        ShopFixture.run(App.getMdbService().create(BindQrCodeUseCase.class), BindQrCodeUseCase.Params.forBind(sub.getTableID(), "2", code));
        // an error thrown while the answer is handled on the main thread would end the app
        List<Throwable> thrown = new ArrayList<>();
        // RxJava sends errors it cannot deliver to this handler; they are collected instead while
        // the scan runs. The previous handler is restored in finally so later tests keep it.
        Consumer<? super Throwable> handler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            click(tile(home, R.string.caption_home_func_scan_open));
            View scanner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ViewFinder.decode(scanner.findViewById(R.id.dbv_scanner_camera), code);
            settle();
        } finally {
            RxJavaPlugins.setErrorHandler(handler);
        }
        // List.of() equals any empty list, so this fails and shows the errors if any were caught.
        assertEquals(List.of(), thrown);
        assertFalse(home.isFinishing());
        // The scan of the unknown table starts no screen and does not finish home.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
