/*
 * Drives MdbPos under Robolectric. Each test describes the device with a ShadowBuild brand and
 * model or an installed package, binds fake terminal services, and calls init. It then checks
 * which terminal was chosen, or what printing and card payment produce. Printing and payment
 * finish asynchronously, so print and the payment tests poll with idleUntil, which drains the main
 * looper between checks. tearDown destroys the MdbPos instance after each test, so every test sets
 * up its own device before calling init.
 */
package com.pelvatix.mendianbao.v2.mdbpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;

import com.dorsaza.AppHelper;
import com.dorsaza.upos.sdk.printer.PrinterManager;
import com.google.gson.Gson;
import com.norvovio.cashier.plus.CashierPlusTerminal;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p1n.SunmiP1NPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay.UnionPosPayUseCase;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.uniona8.UnionA8Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay.JalraRixPayResponse;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay.JalraRixPayUseCase;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.wpos3.WeiposWpos3Pos;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import woyou.aidlservice.jiuiv5.WoyouPrinter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MdbPosTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MdbPos pos = MdbPos.getInstance();

    @After
    public void tearDown() {
        pos.destroy();
    }

    @Test
    public void knownModelGetsItsTerminal() {
        // Only the model is set here, and all four getters below are expected to be non-null
        // together for this model.
        ShadowBuild.setModel("WPOS-3");
        pos.init(app);
        assertTrue(pos.getPos() instanceof WeiposWpos3Pos);
        assertNotNull(pos.getPosPrinter());
        assertNotNull(pos.getCardReader());
        assertNotNull(pos.getCardPayer());
    }

    @Test
    public void p14gIsTakenForP1N() {
        ShadowBuild.setModel("P1_4G");
        pos.init(app);
        assertTrue(pos.getPos() instanceof SunmiP1NPos);
    }

    @Test
    public void unknownModelHasNoTerminal() {
        // A model with no matching terminal leaves every getter null, and init does not throw.
        ShadowBuild.setModel("Pixel 9");
        pos.init(app);
        assertNull(pos.getPos());
        assertNull(pos.getPosPrinter());
        assertNull(pos.getCardReader());
        assertNull(pos.getCardPayer());
    }

    @Test
    public void receiptReachesBuiltInPrinterAsEscPos() throws Exception {
        ShadowBuild.setBrand("SUNMI");
        ShadowBuild.setModel("V2");
        WoyouPrinter printer = new WoyouPrinter();
        // Registers the WoyouPrinter binder as the one a bind to this component connects to. Its
        // getBytes is read below.
        bindEveryService(new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService"), printer);
        pos.init(app);
        // Runs the tasks that init queued on the main looper before printing starts.
        shadowOf(Looper.getMainLooper()).idle();

        // The receipt has two tagged lines, and the byte runs built below must appear in this same
        // order.
        List<String> done = print("<HLLFONT-2-2-1>Table 5\n<HLLFONT-1-1-0>2 x 米饭");

        assertEquals("complete", done.get(0));
        // a bold double-size line: GS ! 0x11, ESC E 1, ESC - 0, the text in GBK, LF
        ByteArrayOutputStream bigBold = new ByteArrayOutputStream();
        bigBold.write(new byte[]{0x1D, 0x21, 0x11, 0x1B, 0x45, 0x01, 0x1B, 0x2D, 0x00});
        bigBold.write("Table 5\n".getBytes("GBK"));
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        plain.write(new byte[]{0x1D, 0x21, 0x00, 0x1B, 0x45, 0x00, 0x1B, 0x2D, 0x00});
        plain.write("2 x 米饭\n".getBytes("GBK"));
        byte[] bytes = printer.getBytes();
        // Each run must occur somewhere in the printed bytes, and the plain run must come after
        // the big one. indexOf gives the first match, or -1 when the run is absent.
        assertTrue(indexOf(bytes, bigBold.toByteArray()) >= 0);
        assertTrue(indexOf(bytes, plain.toByteArray()) > indexOf(bytes, bigBold.toByteArray()));
    }

    @Test
    public void receiptOnUmsTerminalPrintsAsScriptAndCompletes() throws Exception {
        initOnUmsTerminal();

        List<String> done = print("<HLLFONT-2-2-1>Table 6");

        assertTrue(pos.getPos() instanceof UnionA8Pos);
        assertEquals("complete", done.get(0));
        // On this terminal the receipt is expected to arrive as a text script through
        // PrinterManager, not as ESC/POS bytes.
        assertTrue(PrinterManager.getPrinted().contains("!hz nl\n!asc nl\n*text l Table 6\n"));
    }

    @Test
    public void approvedCardPaymentGivesThePaidResult() throws Exception {
        CashierPlusTerminal terminal = wpos3WithCashier();
        List<PayResult> paid = new ArrayList<>();
        pos.getCardPayer().consume(listener(paid, new ArrayList<>()),
                JalraRixPayUseCase.Params.forConsume(app, "P20240001", "12.5", "ORDER-1"));
        // approve is called on each pass until it returns true. The extra idle afterwards runs
        // anything still queued on the main looper before the result is read.
        idleUntil(terminal::approve);
        shadowOf(Looper.getMainLooper()).idle();

        // otherData holds the terminal's reply as JSON, and its data field is itself a JSON
        // string, hence the second parse. The amount must be the "12.5" that was passed in.
        JalraRixPayResponse response = new Gson().fromJson(paid.get(0).getOtherData(), JalraRixPayResponse.class);
        assertEquals(0, response.getCode());
        JalraRixPayResponse.Data data = new Gson().fromJson(response.getData(), JalraRixPayResponse.Data.class);
        assertEquals("12.5", data.getTrans_amount());
    }

    @Test
    public void declinedCardPaymentReachesTheCallerAsError() throws Exception {
        CashierPlusTerminal terminal = wpos3WithCashier();
        List<PayResult> paid = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        pos.getCardPayer().consume(listener(paid, errors),
                JalraRixPayUseCase.Params.forConsume(app, "P20240002", "8", "ORDER-2"));
        idleUntil(() -> terminal.decline("取消支付"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(paid.isEmpty());
        // The decline reason reaches onError as the exception message, and onNext was not called.
        assertEquals("取消支付", errors.get(0).getMessage());
    }

    /**
     * Prints the receipt and waits until the listener finishes. done then holds "complete", or
     * "error " plus the throwable, so a failed print shows its cause in the assertion message.
     * onNext results are ignored.
     */
    private List<String> print(String receipt) throws Exception {
        List<String> done = new ArrayList<>();
        pos.getPosPrinter().print(HllPrintJob.forContent(receipt, 1), new PrintListener() {
            @Override
            public void onNext(PrintResult printResult) {
            }

            @Override
            public void onError(Throwable throwable) {
                done.add("error " + throwable);
            }

            @Override
            public void onComplete() {
                done.add("complete");
            }
        });
        idleUntil(() -> !done.isEmpty());
        return done;
    }

    /**
     * Sets the model and registers the cashier service with the OUTER_INVOKE intent filter, so an
     * intent for that action resolves to it. It then binds the fake terminal to that service,
     * calls init, and idles so the work init queued gets to run.
     */
    private CashierPlusTerminal wpos3WithCashier() {
        ShadowBuild.setModel("WPOS-3");
        ComponentName cashier = new ComponentName("com.norvovio.cashier.plus", "com.norvovio.cashier.plus.TradeService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(cashier);
        shadowOf(app.getPackageManager()).addIntentFilterForService(cashier,
                new IntentFilter("com.norvovio.cashier.plus.service.OUTER_INVOKE"));
        CashierPlusTerminal terminal = new CashierPlusTerminal();
        bindEveryService(cashier, terminal);
        pos.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        return terminal;
    }

    private void bindEveryService(ComponentName name, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
    }

    /**
     * Collects results and errors into the given lists, which the test asserts on after idling.
     */
    private static CardPayListener listener(List<PayResult> paid, List<Throwable> errors) {
        return new CardPayListener() {
            @Override
            public void onNext(PayResult result) {
                paid.add(result);
            }

            @Override
            public void onError(Throwable throwable) {
                errors.add(throwable);
            }
        };
    }

    /**
     * Work runs on the use cases' own threads and comes back through the main looper.
     */
    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Allows at most 500 passes with a 10 ms sleep each, so it gives up and fails the test
        // after about five seconds of sleeping. The condition is checked right after each drain,
        // so work posted back to the main looper is seen.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * A naive search for the first position where part occurs in data. The bound i + part.length
     * <= data.length keeps data[i + j] in range. For example, data {1, 2, 3} and part {2, 3} fail
     * at i = 0 and match at i = 1. An empty part gives 0, and a part longer than data gives -1.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The device is a UMS terminal: its master control app is installed. */
    private void initOnUmsTerminal() {
        PackageInfo master = new PackageInfo();
        master.packageName = "com.dorsaza.tss.mastercontrol";
        shadowOf(app.getPackageManager()).installPackage(master);
        pos.init(app);
    }

    @Test
    public void umsRefundAsksTheTerminalToCancelTheOriginalTrace() throws Exception {
        initOnUmsTerminal();
        // the pay line's remark holds the order number and the terminal's trace number
        pos.getCardPayer().consume(listener(new ArrayList<>(), new ArrayList<>()),
                UnionPosPayUseCase.Params.forParamsToCancel(null, "公共资源", "撤销", "ORDER-3", "000123"));
        // Waits until a pending transaction has been handed to AppHelper. Its orgTraceNo must be
        // the trace number passed last to forParamsToCancel.
        idleUntil(() -> AppHelper.getPendingTransaction() != null);

        assertEquals("000123", AppHelper.getPendingTransaction().getString("orgTraceNo"));
    }
}
