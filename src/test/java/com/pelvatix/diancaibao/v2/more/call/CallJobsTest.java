/*
 * Exercises the pickup calling screen with one submitted order for table A1 created before every
 * test. Tests build CallActivity and wait for the order's saasOrderNo to appear. They then press
 * the row's buttons, scan the order key in CallScanActivity, or change settings through
 * openSetting. Results are read from the fixture server: its kitchen call count, the makeEndNumber
 * of the first food, and the calls it received as a calling display. Toasts and the text given to
 * Robolectric's TextToSpeech shadow are checked too. displaySending reads a private flag of the
 * screen's view model by reflection, so a test can wait until no send to the display is in flight.
 */
package com.pelvatix.diancaibao.v2.more.call;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.decode;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.row;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.toastText;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallActivity;
import com.pelvatix.diancaibao.v2.more.call.viewmodel.CallViewModel;
import com.pelvatix.diancaibao.v2.more.call.misc.TtsEngine;
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallScanActivity;
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallSettingActivity;
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallSettingIpPortActivitiy;
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallSettingVoiceActivity;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    private ShopFixture shop;
    /**
     * The order submitted in setUp; each test finds it again on the server through its
     * saasOrderKey.
     */
    private OrderModel order;

    @Before
    public void setUp() throws Exception {
        shop = ShopFixture.start();
        order = shop.openAndSubmit("A1", 2, "Noodles");
    }

    @After
    public void tearDown() throws Exception {
        shop.close();
    }

    private JsonObject serverOrder() {
        // Fetched again on each call, so every read shows the server's current counters.
        return shop.serverOrder(order.getSaasOrderKey());
    }

    @Test
    public void waitingOrderIsCalledByItsNumber() {
        Activity page = Robolectric.buildActivity(CallActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // The order number the screen lists the order under; its appearance means the waiting list
        // has loaded.
        String number = serverOrder().get("saasOrderNo").getAsString();
        waitFor(() -> withText(root, number) != null);

        // With a single waiting order, the first call button found is the one on that order's row.
        click(page.findViewById(R.id.btn_item_call_number));
        waitFor(() -> shop.server.getKitchen().calls(serverOrder()) == 1);
    }

    @Test
    public void handedOutOrderMovesToCalledAndCanBeTakenBack() {
        Activity page = Robolectric.buildActivity(CallActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        String number = serverOrder().get("saasOrderNo").getAsString();
        waitFor(() -> withText(root, number) != null);

        // Marking the order as handed out removes it from the waiting list, which leaves the empty
        // view showing.
        click(page.findViewById(R.id.btn_item_call_fetch));
        waitFor(() -> page.findViewById(R.id.ll_call_empty).isShown());
        // The handed-out count of the first food goes from 0 to 1 on the server.
        assertEquals("1", serverOrder().getAsJsonArray("foodLst").get(0).getAsJsonObject().get("makeEndNumber").getAsString());

        // Switches to the called tab, where the handed-out order is listed again.
        click(page.findViewById(R.id.rb_call_already));
        waitFor(() -> withText(root, number) != null);
        click(page.findViewById(R.id.btn_item_call_cancel));
        waitFor(() -> page.findViewById(R.id.ll_call_empty).isShown());
        // Taking it back resets the handed-out count to 0 and clears it from the called list.
        assertEquals("0", serverOrder().getAsJsonArray("foodLst").get(0).getAsJsonObject().get("makeEndNumber").getAsString());
    }

    @Test
    public void scannedTicketIsCalledThenPickedUp() {
        Activity page = Robolectric.buildActivity(CallActivity.class).setup().get();
        click(page.findViewById(R.id.img_call_scan));
        Intent scanIntent = nextStarted(page);
        // The scan screen is built from the intent the calling screen fired.
        Activity scanner = Robolectric.buildActivity(CallScanActivity.class, scanIntent).setup().get();
        // The scanned text is the order's saasOrderKey, as a printed ticket would carry it.
        decode(scanner.findViewById(R.id.mDbvScanner), order.getSaasOrderKey());
        // The scan screen closes itself once the server answers.
        waitFor(scanner::isFinishing);
        assertEquals("叫号成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shop.server.getKitchen().calls(serverOrder()));

        // A second scanner from the same intent: scanning an order already called picks it up
        // instead of calling it again.
        scanner = Robolectric.buildActivity(CallScanActivity.class, scanIntent).setup().get();
        decode(scanner.findViewById(R.id.mDbvScanner), order.getSaasOrderKey());
        waitFor(scanner::isFinishing);
        assertEquals("取餐成功~", ShadowToast.getTextOfLatestToast());
        // The pickup is recorded as a handed-out count of 1 on the first food.
        assertEquals("1", serverOrder().getAsJsonArray("foodLst").get(0).getAsJsonObject().get("makeEndNumber").getAsString());
    }

    /** From the calling screen's gear to one of the two settings screens. */
    private Activity openSetting(Activity page, int row, Class<? extends Activity> screen) {
        click(page.findViewById(R.id.img_call_number_setting));
        // Built from the intent the gear click fired; the row click below then picks which
        // settings screen comes next.
        Activity settings = Robolectric.buildActivity(CallSettingActivity.class, nextStarted(page)).setup().get();
        click(settings.findViewById(row));
        Intent next = nextStarted(settings);
        // Fails early if the row opens a different screen from the one the test expects.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void chosenVoiceTextIsSpokenWithTheNumber() {
        // the home screen starts the speech engine (an earlier test's home screen let go of its own)
        TtsEngine.getInstance().stop();
        TtsEngine.getInstance().init(RuntimeEnvironment.getApplication());
        // Keeps the controller so the calling screen stays alive while the voice settings are
        // open.
        ActivityController<CallActivity> call = Robolectric.buildActivity(CallActivity.class).setup();
        Activity page = call.get();
        Activity voice = openSetting(page, R.id.rl_setting_call_number, CallSettingVoiceActivity.class);
        // The voice choices load after the screen opens; the wait ends when the 请取餐 row is
        // clickable.
        waitFor(() -> row(voice.getWindow().getDecorView(), "请取餐") != null);
        click(row(voice.getWindow().getDecorView(), "请取餐"));
        click(voice.findViewById(R.id.btn_call_number_voice_confirm));
        // Confirming the choice closes the voice screen straight away.
        assertTrue(voice.isFinishing());

        String number = serverOrder().get("saasOrderNo").getAsString();
        waitFor(() -> withText(page.getWindow().getDecorView(), number) != null);
        click(page.findViewById(R.id.btn_item_call_number));
        // The spoken text is the order number followed directly by the chosen phrase.
        assertEquals(number + "请取餐", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void callReachesTheCallingDisplaySetUpByAddress() {
        ActivityController<CallActivity> call = Robolectric.buildActivity(CallActivity.class).setup();
        Activity page = call.get();
        Activity display = openSetting(page, R.id.rl_setting_ip, CallSettingIpPortActivitiy.class);
        ((EditText) display.findViewById(R.id.et_saas_ip)).setText("127.0.0.1");
        ((EditText) display.findViewById(R.id.et_saas_port)).setText("70000");
        click(display.findViewById(R.id.btn_calling_ip_port_confirm));
        assertEquals("请检查IP端口号是否正确", toastText());
        ((EditText) display.findViewById(R.id.et_saas_port)).setText(String.valueOf(shop.server.getPort()));
        click(display.findViewById(R.id.btn_calling_ip_port_confirm));
        // A valid address closes the settings screen.
        assertTrue(display.isFinishing());

        // back on the calling screen, the call goes to the display too
        call.pause().resume();
        // the list is fetched again on resume, and sent to the display; a call while that send is out is dropped
        String number = serverOrder().get("saasOrderNo").getAsString();
        waitFor(() -> withText(page.getWindow().getDecorView(), number) != null && !displaySending(page));
        click(page.findViewById(R.id.btn_item_call_number));
        // a list refresh may reach the display too, nobody called in it (status 0)
        waitFor(() -> called() != null);
        // The display was told to speak the number exactly once.
        assertEquals(1, called().get("speakCount").getAsInt());
    }

    /** Whether the calling screen's request to the display is still out. */
    private static boolean displaySending(Activity page) {
        try {
            // The flag is private to the view model, so it is read by reflection.
            Field sending = CallViewModel.class.getDeclaredField("isKDSCalling");
            sending.setAccessible(true);
            // ViewModelProviders.of on the same activity returns the instance the screen uses, so
            // this reads the live flag.
            return (Boolean) sending.get(ViewModelProviders.of((FragmentActivity) page).get(CallViewModel.class));
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of being treated as false.
            throw new AssertionError(e);
        }
    }

    /** What the display was sent for the order being called (status 1). */
    private JsonObject called() {
        // Goes through every call the server recorded as a display, in order, and returns the
        // first one with status 1, or null when none has arrived yet.
        for (JsonElement e : shop.server.getState().kdsCalls()) {
            if ("1".equals(e.getAsJsonObject().get("callStatus").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
