/*
 * Robolectric tests that drive the app's start screens against a local ShopServer: the splash and
 * its version check, radar discovery and store choice, typed registration, login and the language
 * switch. A test either starts a bare server with server(), which points the app at it through the
 * mdb.shopApiUrl system property, or a registered device through ShopFixture with registered() or
 * chooseEnglishAtLogin(). tearDown closes whichever of the two exists, puts the property back and
 * resets the language. Navigation is checked by reading the intent the screen started and, when
 * the next screen must be inspected, building an activity from that intent. Asynchronous answers
 * are awaited with waitFor, settle or by idling the main looper.
 */
package com.pelvatix.diancaibao.v2.login;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.dialog;
import static com.pelvatix.diancaibao.v2.ShopFixture.find;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.row;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.ShopFixture.toastText;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDialog;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.AppProtocolActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.LoadingActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.RadarScanActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.RegisterActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.SelectStoreActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.diancaibao.v2.misc.LiveDataBus;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.SwipeDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel;
import com.pelvatix.shopserver.ShopServer;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** The start: splash, finding or typing the shop server, registering, logging in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Set only by server(). The login tests reach their server through mShop.server instead, so
     * this stays null for them.
     */
    private ShopServer mServer;
    /**
     * Set by registered() or chooseEnglishAtLogin(); stays null for tests that only use a bare
     * server.
     */
    private ShopFixture mShop;
    /**
     * The property's value before the test, read in setUp and written back in tearDown only when
     * it was set.
     */
    private String mShopApiUrl;

    @Before
    public void setUp() {
        // Read before any test calls server(), which overwrites the same property.
        mShopApiUrl = System.getProperty("mdb.shopApiUrl");
        // Granted on the Robolectric shadow application up front, so the screens' checks for these
        // permissions see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.NFC);
    }

    @After
    public void tearDown() throws IOException {
        // Each is null-checked because a test may set one of them or neither.
        if (mShop != null) {
            mShop.close();
        }
        if (mServer != null) {
            mServer.close();
        }
        // Undoes the override made in server().
        if (mShopApiUrl != null) {
            System.setProperty("mdb.shopApiUrl", mShopApiUrl);
        }
        // the chosen language outlives the test in the app's static store: back to the system's
        LocalManageUtil.setDefaultLanguageEnvironment(RuntimeEnvironment.getApplication());
    }

    /** A server the app is not registered with yet; the version check goes to it. */
    private ShopServer server(JsonObject seed) throws IOException {
        // Started on port 0, so tests read the real port back through getPort or getBaseUrl
        // instead of assuming one.
        mServer = new ShopServer(seed).start(0);
        // Overrides the property captured in setUp, so the app's version check reaches this
        // server.
        System.setProperty("mdb.shopApiUrl", mServer.getBaseUrl());
        return mServer;
    }

    /** The device registered with the seed's server, nobody logged in. */
    private void registered(JsonObject seed) throws IOException {
        // The null employee code and password mean no login is made; chooseEnglishAtLogin passes
        // real credentials to log in once.
        mShop = ShopFixture.start(seed, null, null);
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so the views exist and the
        // screen's start-up logic has run.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity the given one starts, opened as the system would. */
    private static Activity openNext(Activity from) {
        // nextStarted yields the intent the given screen started.
        Intent intent = nextStarted(from);
        try {
            // The intent is passed to the new activity, so its extras reach the opened screen.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so the test fails without declaring a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static Class<?> nextClass(Activity from) {
        // the splash and the radar go on after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return classOf(nextStarted(from));
    }

    /**
     * Maps an intent to the class of the activity it targets, for comparison in assertions.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The fields are EditTexts or other TextViews, so one cast covers them all.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String message() {
        // dialog() throws an AssertionError while no MessageDialog is shown; the waiting tests
        // rely on that by catching it.
        return ((TextView) dialog(MessageDialog.class).findViewById(R.id.tv_message)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---------------------------------------------------------------- splash

    @Test
    public void newInstallGoesFromTheSplashToTheServerSetup() throws IOException {
        // readSeed(null) gives the default seed.
        server(ShopServer.readSeed(null));
        LoadingActivity loading = open(LoadingActivity.class);
        // The screen shown after the splash is read only after the delay passed in nextClass.
        assertEquals(RadarScanActivity.class, nextClass(loading));
        // The splash finishes itself once it has handed over.
        assertTrue(loading.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws IOException {
        JsonObject seed = ShopServer.readSeed(null);
        // 2.7.0 is newer than the 2.6.8 app version that the login test reads, so the splash
        // offers the update.
        seed.getAsJsonObject("appVersion").addProperty("versionNo", "2.7.0");
        seed.getAsJsonObject("appVersion").addProperty("updateRemark", "Faster table screen");
        server(seed);
        LoadingActivity loading = open(LoadingActivity.class);
        UpdateDialog[] update = new UpdateDialog[1];
        // The version check is answered asynchronously; until the dialog exists, dialog() throws
        // and the lambda returns false, so waitFor keeps polling.
        waitFor(() -> {
            try {
                update[0] = dialog(UpdateDialog.class);
                return true;
            } catch (AssertionError none) {
                return false;
            }
        });
        // Only containment is checked, so the label may carry text around the version number.
        assertTrue(((TextView) update[0].findViewById(R.id.tv_dialog_update_version)).getText().toString().contains("2.7.0"));
        assertEquals("Faster table screen", ((TextView) update[0].findViewById(R.id.tv_dialog_update_message)).getText().toString());
        // later: the start goes on
        click(update[0].findViewById(R.id.btn_dialog_update_later));
        // Choosing later leads to the same next screen as a new install without an update.
        assertEquals(RadarScanActivity.class, nextClass(loading));
    }

    // ---------------------------------------------------------------- finding and registering

    @Test
    public void radarScanListsTheShopOnThisMachine() throws IOException {
        server(ShopServer.readSeed(null));
        // Tries ports 11060 up to 11069 in turn; an IOException means the port is taken, and on
        // the last port the failure is rethrown, so the loop ends by break or throw.
        for (int port = 11060; ; port++) {
            try {
                mServer.startDiscovery(port);
                break;
            } catch (IOException taken) {
                if (port == 11069) throw taken;
            }
        }
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<RadarScanActivity> radar = Robolectric.buildActivity(RadarScanActivity.class).setup();
        // The radar hands on to store selection as soon as a shop answers.
        Intent next = nextStarted(radar.get());
        assertEquals(SelectStoreActivity.class, classOf(next));
        // The started intent is reused so that the store selection screen receives what the radar
        // found.
        ActivityController<SelectStoreActivity> select = Robolectric.buildActivity(SelectStoreActivity.class, next).setup();
        RecyclerView stores = select.get().findViewById(R.id.recycler);
        // At least two rows must be shown before the first one is checked.
        waitFor(() -> stores.getChildCount() > 1);
        assertEquals("Test Shop", ((TextView) stores.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // The IP row shows the loopback address the discovery answered from.
        assertEquals("IP:127.0.0.1", ((TextView) stores.getChildAt(0).findViewById(R.id.tvIp)).getText().toString());
        // the scan ends with its screens
        select.pause().stop().destroy();
        radar.pause().stop().destroy();
    }

    @Test
    public void radarScanComingBackSearchesAgainWithoutOpeningTheRegistration() {
        // No server is started, so no shop answers the scan.
        ActivityController<RadarScanActivity> radar = Robolectric.buildActivity(RadarScanActivity.class).setup();
        // no shop answers: the scan gives up after 30 s and counts down 5 s to the registration
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, radar.get().findViewById(R.id.llNoResult).getVisibility());
        // the screen is left for a moment and comes back: the search starts again
        radar.pause().resume();
        // 31 s plus 6 s is 37 s, past the 35 s mark where the first countdown would have opened
        // registration; no started activity then shows that the countdown was dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, radar.get().findViewById(R.id.llNoResult).getVisibility());
        assertEquals(null, shadowOf(radar.get()).getNextStartedActivity());
        assertFalse(radar.get().isFinishing());
        radar.pause().stop().destroy();
    }

    @Test
    public void choosingAFoundShopRegistersTheDevice() throws IOException {
        server(ShopServer.readSeed(null));
        // Filled in the way the radar screen would fill it: the loopback IP, this server's port, a
        // shop id and a shop name.
        ServerDiscoveryModel found = new ServerDiscoveryModel();
        found.setHttpServerIP("127.0.0.1");
        found.setHttpServerPort(mServer.getPort());
        found.setShopID("1001");
        found.setShopName("Test Shop");
        // what the radar screen hands on (set, not posted: a post left pending by another screen would hold this one back)
        LiveDataBus.getInstance().with(SelectStoreActivity.storesKey).setValue(Collections.singletonList(found));
        SelectStoreActivity select = open(SelectStoreActivity.class);
        click(select.findViewById(R.id.btnRegister));
        // Registering moves straight on to login.
        assertEquals(UserLoginActivity.class, classOf(nextStarted(select)));
        // The server keeps the device under the key the app now holds in its config.
        assertNotNull(mServer.getState().device(App.getMdbConfig().getDeviceKey()));
    }

    @Test
    public void registeringWithATypedAddressStoresTheDeviceOnTheServer() throws IOException {
        registerAt("127.0.0.1");
        String deviceKey = App.getMdbConfig().getDeviceKey();
        JsonObject device = mServer.getState().device(deviceKey);
        assertNotNull(device);
        // The name the app registered under is its own device key.
        assertEquals(deviceKey, device.get("deviceName").getAsString());
        // The base URL is built from the http scheme, the typed IP and the typed port.
        assertEquals("http://127.0.0.1:" + mServer.getPort(), App.getMdbConfig().getBaseUrl());
    }

    /** The server setup screen: the address typed with the stand-in's port, confirmed; login opens. */
    private void registerAt(String ip) throws IOException {
        server(ShopServer.readSeed(null));
        RegisterActivity register = open(RegisterActivity.class);
        // The address is typed as given, so callers may include a scheme.
        type(register, R.id.tv_saas_ip, ip);
        type(register, R.id.tv_saas_port, String.valueOf(mServer.getPort()));
        click(register.findViewById(R.id.btn_select_confirm));
        assertEquals(UserLoginActivity.class, classOf(nextStarted(register)));
    }

    @Test
    public void registeringWithTheSchemeTypedKeepsItOutOfThePushAddress() throws IOException {
        registerAt("http://127.0.0.1");
        // The stored server IP has the scheme removed.
        assertEquals("127.0.0.1", App.getMdbConfig().getServerIp());
        // The push address uses the ws scheme with the bare IP and the server port.
        assertEquals("ws://127.0.0.1:" + mServer.getPort(), App.getMdbConfig().getWebSocketAddress());
    }

    @Test
    public void registerRefusesADeviceWithoutName() {
        // An empty device model gives the device an empty name.
        ShadowBuild.setModel("");
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.tv_saas_ip, "127.0.0.1");
        type(register, R.id.tv_saas_port, "8080");
        click(register.findViewById(R.id.btn_select_confirm));
        assertEquals(string(R.string.msg_login_missing_device_name), message());
        // The refusal leaves the app's service unstarted.
        assertFalse(App.isMdbServiceReady());
    }

    @Test
    public void registerRefusesAPortTypedIntoTheAddress() {
        RegisterActivity register = open(RegisterActivity.class);
        // An address that carries a port is refused with the missing-server message, even though
        // the port field holds a valid port.
        type(register, R.id.tv_saas_ip, "127.0.0.1:8080");
        type(register, R.id.tv_saas_port, "8080");
        click(register.findViewById(R.id.btn_select_confirm));
        assertEquals(string(R.string.msg_login_missing_server), message());
        assertFalse(App.isMdbServiceReady());
    }

    @Test
    public void loginDirectlyNeedsARegisteredDevice() {
        RegisterActivity register = open(RegisterActivity.class);
        // With no registered device, going straight to login only shows a toast and opens nothing.
        click(register.findViewById(R.id.tv_saas_to_login));
        assertEquals(string(R.string.msg_saas_register_please_login), toastText());
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensThePrivacyPolicy() {
        RegisterActivity register = open(RegisterActivity.class);
        TextView agreement = register.findViewById(R.id.tv_service_protocol);
        Spanned text = (Spanned) agreement.getText();
        // All clickable links in the agreement text are collected; the test uses the second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // the second link is the privacy policy
        links[1].onClick(agreement);
        // The protocol screen is built from the intent the link started, so its extras decide what
        // it shows.
        Activity page = openNext(register);
        assertEquals(AppProtocolActivity.class, page.getClass());
        assertEquals(string(R.string.caption_hll_privacy_protocol_title), text(page, R.id.img_protocol_title));
        // The policy page is loaded from the app's bundled assets.
        assertEquals("file:///android_asset/hll_privacy_protocol.html",
                shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- login

    private UserLoginActivity typedLogin(String empCode, String password) {
        // Opens a login screen, types both fields and presses login; callers check what follows.
        UserLoginActivity login = open(UserLoginActivity.class);
        type(login, R.id.et_login_user_name, empCode);
        type(login, R.id.et_login_user_pwd, password);
        click(login.findViewById(R.id.btn_login_login));
        return login;
    }

    @Test
    public void seedEmployeeLogsInToHomeWithTheShopsFoods() throws IOException {
        registered(ShopServer.readSeed(null));
        // Employee 001 with password 123456 is the seed's login.
        UserLoginActivity login = typedLogin("001", "123456");
        assertEquals(HomeActivity.class, classOf(nextStarted(login)));
        assertEquals("Alice", App.getMdbConfig().getUser().getEmpName());
        // Every food in the seed is loaded into the food manager after login.
        assertEquals(ShopServer.readSeed(null).getAsJsonArray("foods").size(), App.getMdbService().getFoodManager().getFoodModel().size());
        // the config is kept for the next start
        assertEquals("001", App.loadConfig().getUser().getEmpCode());
    }

    @Test
    public void loginRefusesAnEmptyPassword() throws IOException {
        registered(ShopServer.readSeed(null));
        // The empty password is refused without waiting, so the message is there right after the
        // click.
        UserLoginActivity login = typedLogin("001", "");
        assertEquals(string(R.string.msg_user_login_missing_pwd), message());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws IOException {
        registered(ShopServer.readSeed(null));
        UserLoginActivity login = typedLogin("001", "999");
        // The refusal comes from the server asynchronously, so the dialog text is polled until it
        // matches.
        waitFor(() -> {
            try {
                return "Wrong password".equals(message());
            } catch (AssertionError none) {
                return false;
            }
        });
        // A refused login opens nothing.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginScreenShowsTheServerAndAppVersions() throws IOException {
        registered(ShopServer.readSeed(null));
        UserLoginActivity login = open(UserLoginActivity.class);
        // The server version arrives asynchronously; waiting for a non-empty text avoids reading
        // it too early.
        waitFor(() -> text(login, R.id.tv_server_version_content).length() > 0);
        // The server version shows as the platform tag and the version number joined by a bar.
        assertEquals("SAAS|2.6.8", text(login, R.id.tv_server_version_content));
        assertEquals("V2.6.8-202309-customize", text(login, R.id.tv_app_version_content));
        // The server field shows the base URL built from the fixture server's port.
        assertEquals("http://127.0.0.1:" + mShop.server.getPort(), text(login, R.id.et_login_user_server));
    }

    /** The shop offers chinese and english; on the login screen the user picks english. */
    private UserLoginActivity chooseEnglishAtLogin() throws IOException {
        JsonObject seed = ShopServer.readSeed(null);
        // Two languages, each with action 1: row 0 is Chinese and row 1 is English.
        seed.add("languages", JsonParser.parseString("[{\"langKey\":\"zh-CN\",\"langValue\":\"chinese\",\"langStandard\":\"简体中文\",\"action\":1},"
                + "{\"langKey\":\"en\",\"langValue\":\"english\",\"langStandard\":\"English\",\"action\":1}]"));
        // the shop's languages come with a login: log in once, as the last user did
        mShop = ShopFixture.start(seed, "001", "123456");
        UserLoginActivity login = open(UserLoginActivity.class);
        // The language entry is visible because the shop offers languages.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_language).getVisibility());
        click(login.findViewById(R.id.tv_login_language));
        RecyclerView languages = (RecyclerView) dialog(com.pelvatix.diancaibao.v2.login.ui.dialog.LanguageSwitchDialog.class)
                .findViewById(R.id.rl_language);
        // One row for each language in the seed.
        assertEquals(2, languages.getChildCount());
        click(languages.getChildAt(1));
        return login;
    }

    @Test
    public void languageChosenOnTheLoginScreenGoesToTheServer() throws IOException {
        UserLoginActivity login = chooseEnglishAtLogin();
        // Choosing a language restarts the login screen.
        Intent restart = nextStarted(login);
        assertEquals(UserLoginActivity.class, classOf(restart));
        // The restart clears the task, so earlier screens do not survive in the old language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The choice is stored on the device and sent to the server for this device key.
        assertEquals("english", LocalManageUtil.getSelectLanguage(login));
        assertEquals("english", mShop.server.getLanguages().chosen(App.getMdbConfig().getDeviceKey()));
    }

    @Test
    public void englishChosenOnTheLoginScreenShowsTheLoginScreenInEnglish() throws IOException {
        // The restart intent is opened, which gives the login screen as rebuilt in English.
        Activity login = openNext(chooseEnglishAtLogin());
        assertEquals("Log in", text(login, R.id.btn_login_login));
        assertEquals("Remember password", text(login, R.id.cb_login_remember_pwd));
        // a table's bill: its checkout bar, the pay screen it opens, and the menu's cart
        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, new Intent().putExtra("tableName", "A1")
                .putExtra("saasOrderKey", mShop.openAndSubmit("A1", 2, "Noodles").getSaasOrderKey()).putExtra("foodSalePrice", 0))
                .setup().get();
        // Lets the table screen's pending loads finish before its texts are read.
        settle();
        assertEquals("Check out", text(detail, R.id.tv_quick_pay));
        click(detail.findViewById(R.id.tv_quick_pay));
        // The pay screen is built from the intent the checkout bar started.
        Activity pay = openNext(detail);
        assertEquals("Check out", text(pay, R.id.tv_pay_title));
        assertNotNull(find(pay, "Bill amount"));
        assertNotNull(find(pay, "Unpaid:"));
        assertEquals("Order note", text(pay, R.id.qmrb_order_remark));
        assertEquals("Deposit", text(pay, R.id.qmrb_pay_deposit));
        // Clicks the row that holds the Order label, which opens the menu.
        click(row(find(detail, "Order")));
        Activity menu = openNext(detail);
        assertEquals("Place order", text(menu, R.id.qmui_shop_car_pay));
        // the swipe dialog that asks before a big order, swiped across
        SwipeDialog swipe = new SwipeDialog(15, SwipeDialog.MODE_SUBMIT, false, menu);
        swipe.show();
        settle();
        ViewGroup button = swipe.findViewById(R.id.customSwipeButton);
        // Down at x 0, then move and up at the button's full width, which swipes it from one end
        // to the other.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The arguments are down time, event time, action, x, y and meta state.
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 0 : button.getWidth(), 0, 0));
        }
        // A full swipe changes the button's first child to the success text.
        assertEquals("Verify Success, Place order", ((TextView) button.getChildAt(0)).getText().toString());
    }

    @Test
    public void reRegisterFromLoginGoesBackToTheRadarScan() throws IOException {
        registered(ShopServer.readSeed(null));
        UserLoginActivity login = open(UserLoginActivity.class);
        // Registering again from login sends the device back to discovery and closes the login
        // screen.
        click(login.findViewById(R.id.tv_login_re_register));
        assertEquals(RadarScanActivity.class, classOf(nextStarted(login)));
        assertTrue(login.isFinishing());
    }
}
