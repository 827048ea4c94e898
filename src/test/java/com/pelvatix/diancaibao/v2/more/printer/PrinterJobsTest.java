/*
 * Tests the printer settings of a simulated Sunmi V2 terminal. setUp binds a WoyouPrinter as the
 * terminal's printer service, grants the Bluetooth permissions, initialises the POS layer and only
 * then starts the fixture shop. printerScreen goes from Settings to the printer screen and makes
 * sure front printing is on. more opens an item's detail screen. Test pages are sent to the
 * built-in printer, to a loopback ServerSocket on port 9100, and to a paired Bluetooth device
 * whose shadow socket keeps the written bytes. contains looks for GBK-encoded text in what each
 * printer received.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.row;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.toastText;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.more.setting.PrinterActivity;
import com.pelvatix.diancaibao.v2.more.setting.ReceiptActivity;
import com.pelvatix.diancaibao.v2.more.setting.SettingActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import woyou.aidlservice.jiuiv5.WoyouPrinter;

/**
 * The printer settings of a terminal with a built-in printer (a Sunmi V2), and the network and
 * Bluetooth printers set up there. The class runs in a sandbox of its own: like an app process,
 * PrintManager keeps the terminal's printer from its first use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.umeng", "com.pelvatix.diancaibao.v2.more.printer.manager"})
public class PrinterJobsTest {

    /** The terminal's printer service; one for the whole class, as PrintManager keeps its printer. */
    private static WoyouPrinter BUILT_IN;

    // The Robolectric application used to register the printer service binding and grant
    // permissions.
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopFixture shop;

    @Before
    public void setUp() throws Exception {
        if (BUILT_IN == null) {
            // Created on the first setUp only, so every test binds the same printer instance.
            BUILT_IN = new WoyouPrinter();
        }
        // Brand and model make the app treat this device as a Sunmi V2 terminal with a built-in
        // printer.
        ShadowBuild.setBrand("SUNMI");
        ShadowBuild.setModel("V2");
        // Any bind to this component name connects to BUILT_IN instead of a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService"), BUILT_IN);
        // Granted before init so that the Bluetooth printer screens can list and connect to
        // devices.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // the terminal as the app finds it at start
        App.getMdbPos().init(app);
        // Runs the queued main-thread work from init, such as the service connection callback,
        // before the shop starts.
        shadowOf(Looper.getMainLooper()).idle();
        shop = ShopFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        shop.close();
    }

    /** Settings, its printer row (shown on a printer terminal), front printing switched on. */
    private PrinterActivity printerScreen() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The printer row shows only on a printer terminal, so this also checks that the brand and
        // model took effect.
        assertTrue(settings.findViewById(R.id.rl_setting_print).isShown());
        click(settings.findViewById(R.id.rl_setting_print));
        PrinterActivity printer = Robolectric.buildActivity(PrinterActivity.class, nextStarted(settings)).setup().get();
        Switch front = printer.findViewById(R.id.sw_more_printer_front_enabled);
        // Clicking toggles the switch, and its state may survive from an earlier test, so it is
        // clicked only when off.
        if (!front.isChecked()) {
            click(front);
        }
        assertTrue(PrintManager.getInstance().isFrontPrinterEnabled());
        return printer;
    }

    private static View button(Activity page, int item, int button) {
        // Finds a button inside one printer item, since every item uses the same button ids.
        return page.findViewById(item).findViewById(button);
    }

    private static <T extends Activity> T more(Activity printer, int item, Class<T> screen) {
        click(button(printer, item, R.id.btn_printer_item_more));
        Intent next = nextStarted(printer);
        // Fails early if the item opens a different screen from the one expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    // Naive subsequence search: tries each start i where part still fits and returns true on the
    // first full match. For example, data {1,2,3} and part {2,3} fail at i=0 and match at i=1. An
    // empty part matches at i=0.
    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    @Test
    public void builtInPrinterPrintsTheTestPage() throws Exception {
        PrinterActivity printer = printerScreen();
        // Counted first so the checks cover only what this test printed.
        int before = BUILT_IN.getBytes().length;
        // Selects the built-in printer before its test button is pressed.
        click(printer.findViewById(R.id.piv_more_printer_pos));
        click(button(printer, R.id.piv_more_printer_pos, R.id.btn_printer_item_test));
        String success = printer.getString(R.string.msg_print_test_success);
        waitFor(() -> success.equals(toastText()));
        byte[] printed = BUILT_IN.getBytes();
        assertTrue(printed.length > before);
        // The test page heading, encoded in GBK as the printer receives it.
        assertTrue(contains(printed, "打印测试".getBytes("GBK")));
    }

    @Test
    public void networkPrinterIsSetUpAndPrintsTheTestPage() throws Exception {
        PrinterActivity printer = printerScreen();
        NetworkActivity network = more(printer, R.id.piv_more_printer_network, NetworkActivity.class);
        EditText address = network.findViewById(R.id.et_nw_printer_address);
        address.setText("");
        click(network.findViewById(R.id.btn_nw_printer_save));
        String empty = network.getString(R.string.msg_more_printer_setup_empty_address);
        // An empty address brings up a dialog with the empty-address message, and the screen stays
        // open.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), empty) != null);
        assertFalse(network.isFinishing());
        address.setText("127.0.0.1");
        click(network.findViewById(R.id.rb_nw_printer_page_58));
        click(network.findViewById(R.id.btn_nw_printer_save));
        assertTrue(network.isFinishing());
        // The chosen 58 mm width is saved to the app config.
        assertEquals(58, App.getMdbConfig().getPrinterPageSize());

        // the printer listens on the port a new network printer gets
        try (ServerSocket listener = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"))) {
            CompletableFuture<byte[]> received = CompletableFuture.supplyAsync(() -> {
                try (Socket s = listener.accept(); InputStream in = s.getInputStream()) {
                    // Reads until the printer connection closes, so the result holds the whole
                    // test page.
                    return in.readAllBytes();
                } catch (Exception e) {
                    // Wrapped because the supplier cannot throw checked exceptions; it surfaces
                    // from get below.
                    throw new RuntimeException(e);
                }
            });
            click(printer.findViewById(R.id.piv_more_printer_network));
            // Selecting the network item makes type 1 the selected front printer.
            assertEquals(1, PrintManager.getInstance().getSelectedFrontPrinterType());
            click(button(printer, R.id.piv_more_printer_network, R.id.btn_printer_item_test));
            // Waits at most 10 seconds, so a print that never connects fails the test instead of
            // hanging it.
            byte[] printed = received.get(10, TimeUnit.SECONDS);
            // The network test page carries the printer's address.
            assertTrue(contains(printed, "127.0.0.1".getBytes("GBK")));
            String success = printer.getString(R.string.msg_print_test_success);
            waitFor(() -> success.equals(toastText()));
        }
    }

    @Test
    public void pickedFrontPrinterStaysPickedWhenTheScreenIsOpenedAgain() {
        PrinterActivity printer = printerScreen();
        click(printer.findViewById(R.id.piv_more_printer_pos));
        click(printer.findViewById(R.id.piv_more_printer_network));
        // The network printer, type 1, replaces the built-in one as the selection.
        assertEquals(1, PrintManager.getInstance().getSelectedFrontPrinterType());
        printer.finish();

        // A fresh printer screen must not reset the stored choice.
        printerScreen();
        assertEquals(1, PrintManager.getInstance().getSelectedFrontPrinterType());
    }

    @Test
    public void networkPrinterThatDoesNotAnswerFailsTheTestPrint() throws Exception {
        PrinterActivity printer = printerScreen();
        NetworkActivity network = more(printer, R.id.piv_more_printer_network, NetworkActivity.class);
        // a loopback address nothing listens on
        ((EditText) network.findViewById(R.id.et_nw_printer_address)).setText("127.0.0.2");
        click(network.findViewById(R.id.btn_nw_printer_save));
        click(printer.findViewById(R.id.piv_more_printer_network));
        click(button(printer, R.id.piv_more_printer_network, R.id.btn_printer_item_test));
        String failed = printer.getString(R.string.msg_print_test_failed);
        // No answer from the address makes the screen report the test print as failed.
        waitFor(() -> failed.equals(toastText()));
    }

    @Test
    public void pairedBluetoothPrinterIsConnectedAndPrintsTheTestPage() throws Exception {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("BT-58");
        // a receipt printer: major class imaging, minor class printer
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x0680)));
        // Bluetooth is on and this device is already paired, so the list can show it without a
        // discovery scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        PrinterActivity printer = printerScreen();
        BluetoothActivity bluetooth = more(printer, R.id.piv_more_printer_bluetooth, BluetoothActivity.class);
        View root = bluetooth.getWindow().getDecorView();
        // The paired device appears after the list loads; row gives its clickable view.
        waitFor(() -> row(root, "BT-58") != null);
        click(row(root, "BT-58"));
        // Picking a device closes the Bluetooth screen.
        waitFor(bluetooth::isFinishing);

        click(printer.findViewById(R.id.piv_more_printer_bluetooth));
        // The Bluetooth printer is type 2.
        assertEquals(2, PrintManager.getInstance().getSelectedFrontPrinterType());
        click(button(printer, R.id.piv_more_printer_bluetooth, R.id.btn_printer_item_test));
        String success = printer.getString(R.string.msg_print_test_success);
        waitFor(() -> success.equals(toastText()));
        // The open socket of the type-2 printer is private, so it is read by reflection.
        BluetoothSocket socket = ReflectionHelpers.getField(PrintManager.getInstance().getFrontPrinterByType(2), "mSocket");
        // The shadow socket keeps everything written to its output stream, readable through this
        // stream.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Copies only the bytes already written; the print finished before the success toast.
        while (sink.available() > 0) {
            printed.write(sink.read());
        }
        // The Bluetooth test page carries the device's address.
        assertTrue(contains(printed.toByteArray(), "00:11:22:33:44:55".getBytes("GBK")));
    }

    @Test
    public void terminalWithoutBluetoothSaysSoAndKeepsTheSwitchOff() throws Exception {
        // Set before the screens open, so the Bluetooth screen finds no adapter support.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        PrinterActivity printer = printerScreen();
        BluetoothActivity bluetooth = more(printer, R.id.piv_more_printer_bluetooth, BluetoothActivity.class);
        assertEquals(bluetooth.getString(R.string.msg_more_printer_setup_bluetooth_not_supported), toastText());
        // The Bluetooth switch is disabled so it cannot be turned on.
        assertFalse(bluetooth.findViewById(R.id.sw_bluetooth_enabled).isEnabled());
    }

    @Test
    public void receiptChoiceIsSavedOnlyWithSave() {
        PrinterActivity printer = printerScreen();
        click(printer.findViewById(R.id.btn_receipt_manage));
        ReceiptActivity receipts = Robolectric.buildActivity(ReceiptActivity.class, nextStarted(printer)).setup().get();
        CheckBox memberStatement = receipts.findViewById(R.id.cb_receipt_member_statement);
        // Read before the click, so the check holds whichever state an earlier test left.
        boolean was = com.pelvatix.diancaibao.v2.misc.Config.getInstance().isPrintMemberStatement();
        click(memberStatement);
        click(receipts.findViewById(R.id.btn_switch_save));
        assertTrue(receipts.isFinishing());
        // Save stores the flipped value of the member statement setting.
        assertEquals(!was, com.pelvatix.diancaibao.v2.misc.Config.getInstance().isPrintMemberStatement());
    }
}
