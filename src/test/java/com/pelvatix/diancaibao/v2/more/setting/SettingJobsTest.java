/*
 * Drives the settings screen and each screen it opens against a fixture shop server, checking both
 * the widgets and the state left behind in the server, the app config, SpUtil or MMKV. settings()
 * starts the default fixture lazily, so a test that needs a custom seed starts the fixture itself
 * first and settings() then reuses it. open() taps a row, checks which screen the tap started and
 * builds that screen from the started intent, so journeys can chain across screens. System
 * properties set by some tests, the fixture and the chosen language are all reset in tearDown
 * because they outlive a single test.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.row;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.toastText;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil;
import com.pelvatix.diancaibao.v2.more.HelpCenterActivity;
import com.pelvatix.diancaibao.v2.more.feedback.FeedBackActivity;
import com.pelvatix.diancaibao.v2.more.language.LanguageActivity;
import com.pelvatix.diancaibao.v2.more.managetable.ManageTableActivity;
import com.pelvatix.diancaibao.v2.more.test.TestActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDataActivity;
import com.pelvatix.mendianbao.mdbdata.net.shopapi.RestShopApiClient;
import com.pelvatix.shopserver.ShopServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private ShopFixture shop;

    @After
    public void tearDown() throws Exception {
        // Each test sets shop through settings() or ShopFixture.start(), so close() always has a
        // fixture to shut down.
        System.clearProperty(RestShopApiClient.SHOP_API_URL_PROPERTY);
        System.clearProperty("mdb.feedbackUrl");
        System.clearProperty("mdb.helpCenterUrl");
        shop.close();
        // the chosen language outlives the test in the app's static store: back to the system's
        LocalManageUtil.setDefaultLanguageEnvironment(RuntimeEnvironment.getApplication());
    }

    /** The settings screen, open and showing. */
    private Activity settings() throws Exception {
        // Lazy start: when a test has already started the fixture with its own seed, this keeps
        // that fixture instead of replacing it.
        if (shop == null) {
            shop = ShopFixture.start();
        }
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Taps a settings row and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        click(from.findViewById(row));
        Intent next = nextStarted(from);
        // Checking the class name first gives a clear failure if the tap started the wrong screen,
        // before the build step tries to use the intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void hubShowsVersionDeviceAndServer() throws Exception {
        Activity page = settings();
        assertEquals("2.6.8", ((TextView) page.findViewById(R.id.tv_setting_app_version)).getText().toString());
        TextView server = page.findViewById(R.id.tv_setting_server_version_tag);
        // The server tag is filled in after a server call, so it is polled; the app version is
        // read directly because it is set when the screen is built.
        waitFor(() -> "SAAS|2.6.8".contentEquals(server.getText()));
    }

    @Test
    public void autoLogoutSwitchIsKept() throws Exception {
        Activity page = settings();
        click(page.findViewById(R.id.sch_setting_auto_logout));
        assertTrue(((Switch) page.findViewById(R.id.sch_setting_auto_logout)).isChecked());
        // Asserts on the stored config as well as the switch, so the choice must have been saved
        // and not only toggled on screen.
        assertTrue(App.loadConfig().isAutoLogout());
    }

    @Test
    public void updatingAllDataLogsOutSoLoginReloadsIt() throws Exception {
        Activity page = settings();
        UpdateDataActivity update = open(page, R.id.btn_setting_update_all_data, UpdateDataActivity.class);
        click(update.findViewById(R.id.btnUpdateNow));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(update).getComponent().getClassName());
        // An empty access token is what forces the next login to fetch the data again, as the test
        // name says.
        assertEquals("", App.loadConfig().getAccessToken());
    }

    @Test
    public void updateCheckSaysTheAppIsLatest() throws Exception {
        Activity page = settings();
        // The URL is set after the screen is built and before the tap, so the update check must
        // read the property at tap time.
        System.setProperty(RestShopApiClient.SHOP_API_URL_PROPERTY, shop.server.getBaseUrl());
        click(page.findViewById(R.id.rl_setting_update));
        String latest = page.getString(R.string.msg_check_update_latest);
        waitFor(() -> latest.equals(toastText()));
    }

    @Test
    public void logoutGoesBackToLogin() throws Exception {
        Activity page = settings();
        click(page.findViewById(R.id.btn_setting_logout));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // Unlike the update test, this reads the in-memory config through getMdbConfig rather than
        // loading it again.
        assertEquals("", App.getMdbConfig().getAccessToken());
    }

    private static void type(Activity page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    @Test
    public void passwordIsChangedAndTheNewOneLogsIn() throws Exception {
        Activity page = settings();
        ModifyActivity modify = open(page, R.id.rl_setting_modify_pwd, ModifyActivity.class);
        type(modify, R.id.et_pwd_old, "123456");
        type(modify, R.id.et_pwd_new, "654321");
        type(modify, R.id.et_pwd_new_again, "654321");
        click(modify.findViewById(R.id.btn_pwd_save));
        waitFor(modify::isFinishing);
        assertEquals(modify.getString(R.string.msg_home_change_password_succes), toastText());
        // The fixture's login must succeed with the new password, which shows the change reached
        // the server and not just the screen.
        assertNotNull(shop.login("001", "654321"));
    }

    @Test
    public void wrongOldPasswordIsRefusedWithTheServersMessage() throws Exception {
        Activity page = settings();
        ModifyActivity modify = open(page, R.id.rl_setting_modify_pwd, ModifyActivity.class);
        type(modify, R.id.et_pwd_old, "000000");
        type(modify, R.id.et_pwd_new, "654321");
        type(modify, R.id.et_pwd_new_again, "654321");
        click(modify.findViewById(R.id.btn_pwd_save));
        // The refusal text comes from the server and appears in a dialog; the screen stays open so
        // the user can try again.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wrong password") != null);
        assertTrue(!modify.isFinishing());
    }

    @Test
    public void mistypedConfirmationKeepsTheOldPassword() throws Exception {
        Activity page = settings();
        ModifyActivity modify = open(page, R.id.rl_setting_modify_pwd, ModifyActivity.class);
        type(modify, R.id.et_pwd_old, "123456");
        type(modify, R.id.et_pwd_new, "654321");
        type(modify, R.id.et_pwd_new_again, "654312");
        click(modify.findViewById(R.id.btn_pwd_save));
        // The mismatch is caught locally: the toast is checked at once, with no waiting for a
        // server reply.
        assertEquals(modify.getString(R.string.msg_home_change_password_not_match), toastText());
        assertTrue(!modify.isFinishing());
        // The old password still logs in, so no change request took effect.
        assertNotNull(shop.login("001", "123456"));
    }

    @Test
    public void languageIsSwitchedForTheDevice() throws Exception {
        Activity page = settings();
        LanguageActivity language = open(page, R.id.rl_setting_language, LanguageActivity.class);
        View root = language.getWindow().getDecorView();
        // The list of languages arrives asynchronously; once English is present the Chinese row
        // must be present too.
        waitFor(() -> row(root, "English") != null);
        assertNotNull(row(root, "简体中文"));
        click(row(root, "English"));
        click(language.findViewById(R.id.btnConfirm));
        assertEquals(HomeActivity.class.getName(), nextStarted(language).getComponent().getClassName());
        // The choice is recorded on the server under this device's key and also in the app's local
        // language store.
        assertEquals("english", shop.server.getLanguages().chosen(App.getMdbConfig().getDeviceKey()));
        assertEquals("english", LocalManageUtil.getSelectLanguage(language));
    }

    @Test
    public void feedbackPageOpensOnceTheServerIsKnown() throws Exception {
        Activity page = settings();
        System.setProperty("mdb.feedbackUrl", shop.server.getBaseUrl() + "feedback");
        FeedBackActivity feedback = open(page, R.id.rl_setting_feedback, FeedBackActivity.class);
        FrameLayout container = feedback.findViewById(R.id.fl_feed_back_container);
        // The container holds nothing until the feedback page is created, then exactly one
        // WebView.
        waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0) instanceof WebView);
    }

    @Test
    public void helpCentreShowsItsListPage() throws Exception {
        Activity page = settings();
        System.setProperty("mdb.helpCenterUrl", shop.server.getBaseUrl() + "help");
        HelpCenterActivity help = open(page, R.id.rl_setting_help, HelpCenterActivity.class);
        WebView web = (WebView) ((FrameLayout) help.findViewById(R.id.fl_help_center_container)).getChildAt(0);
        // The help page loads exactly the URL from the property.
        assertEquals(shop.server.getBaseUrl() + "help", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void networkInfoShowsTheWifi() throws Exception {
        // The fake Wi-Fi connection is installed before the settings screen is built, so the
        // network screen reads this SSID.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("ShopNet");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Activity page = settings();
        TestActivity net = open(page, R.id.rl_setting_net, TestActivity.class);
        assertTrue(((TextView) net.findViewById(R.id.tv_test_info)).getText().toString().contains("ShopNet"));
    }

    @Test
    public void myTablesAreSavedForTheEmployee() throws Exception {
        // Starts the fixture directly because this test does not go through settings().
        shop = ShopFixture.start();
        // from the home screen, which starts the table centre
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.iv_setting));
        Activity page = Robolectric.buildActivity(SettingActivity.class, nextStarted(home)).setup().get();
        ManageTableActivity tables = open(page, R.id.rl_setting_manage_table, ManageTableActivity.class);
        View root = tables.getWindow().getDecorView();
        waitFor(() -> row(root, "A1") != null);
        click(row(root, "A1"));
        click(tables.findViewById(R.id.tv_table_selected_finish));
        assertTrue(tables.isFinishing());
        // The employee's table choice is saved as a JSON array of table keys, t1 for row A1, under
        // a key ending in the employee code 001.
        assertEquals("[\"t1\"]", SpUtil.getString("table_manage001", ""));
    }

    @Test
    public void myTablesAreRefusedInFastFoodMode() throws Exception {
        JsonObject seed = ShopServer.readSeed(null);
        // A seed with deviceBizModel "1" puts the device in fast-food mode; the fixture is started
        // with it before settings(), so the lazy start is skipped.
        seed.getAsJsonObject("deviceDefaults").addProperty("deviceBizModel", "1");
        shop = ShopFixture.start(seed, "001", "123456");
        Activity page = settings();
        click(page.findViewById(R.id.rl_setting_manage_table));
        assertEquals(page.getString(R.string.caption_fast_food_mode), toastText());
        // Besides the toast, no screen may have been started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void orderingOptionsAreKept() throws Exception {
        Activity page = settings();
        AccessibilityActivity options = open(page, R.id.rl_setting_accessibility, AccessibilityActivity.class);
        click(options.findViewById(R.id.sch_accessibility_voice));
        // The voice switch writes straight to the default MMKV store under voiceKey.
        assertTrue(MMKV.defaultMMKV().getBoolean("voiceKey", false));

        AccessibilitySettingActivity boundary = open(options, R.id.rl_accessibility_setting, AccessibilitySettingActivity.class);
        // The boundary field opens at 15; one tap of add raises it to 16, and that value is only
        // stored when save is tapped.
        assertEquals("15", ((EditText) boundary.findViewById(R.id.et_accessibility_setting_value)).getText().toString());
        click(boundary.findViewById(R.id.btn_accessibility_setting_add));
        click(boundary.findViewById(R.id.btn_accessibility_setting_save));
        assertEquals(16, MMKV.defaultMMKV().getInt("boundaryKey", 0));
    }

    @Test
    public void orderSizeBoundaryStopsAt9999() throws Exception {
        Activity page = settings();
        AccessibilityActivity options = open(page, R.id.rl_setting_accessibility, AccessibilityActivity.class);
        AccessibilitySettingActivity boundary = open(options, R.id.rl_accessibility_setting, AccessibilitySettingActivity.class);
        type(boundary, R.id.et_accessibility_setting_value, "9999");
        click(boundary.findViewById(R.id.btn_accessibility_setting_add));
        // At 9999 add is refused with a toast instead of going to 10000.
        assertEquals(boundary.getString(R.string.msg_modify_count_max_value), toastText());
        click(boundary.findViewById(R.id.btn_accessibility_setting_save));
        // Saving after the refusal stores the unchanged 9999.
        assertEquals(9999, MMKV.defaultMMKV().getInt("boundaryKey", 0));
    }
}
