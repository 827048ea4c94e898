/*
 * Checks the receipt print path: HllFontUtil parses the markup into lines, EscConverter turns them
 * into ESC/POS byte chunks, and concat joins the chunks so that indexOf can locate command
 * sequences. One test sends a job through NetworkPrinter to a local ServerSocket and compares the
 * bytes received with a fresh conversion. Another drives PrinterCoordinator and PrinterWrapper
 * with no reachable printer and counts the listener errors and the queued copies.
 */
package com.pelvatix.diancaibao.v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.PrinterWrapper;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.coordinator.PrinterCoordinator;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllFontUtil;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.common.printer.network.NetworkPrinter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Receipt markup → ESC/POS bytes, and a job sent to a network printer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterTest {

    /**
     * One receipt that uses three tags: a styled text line, a QR code and a paper cut.
     */
    private static final String RECEIPT = "<HLLFONT-1-2-1>结账单\n<QR-CODE>http://127.0.0.1/o/7\n<HLLFONT-PAPERCUT>";

    /**
     * Joins the converter's chunks, in order, into one array.
     */
    private static byte[] concat(Iterable<byte[]> parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p);
        return out.toByteArray();
    }

    /**
     * Plain search for the first index where part occurs; it returns -1 when part is absent and 0
     * for an empty part.
     */
    private static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Narrows ints to bytes so values above 0x7f can be written unsigned; for example 0xff is
     * stored as -1.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void receiptBecomesEscPosBytesWithTextBoldQrAndCut() throws Exception {
        byte[] data = concat(new EscConverter().format(HllFontUtil.format(RECEIPT)));
        // The converter is expected to emit Chinese text in GBK, so the expected bytes are encoded
        // the same way.
        byte[] text = "结账单".getBytes("GBK");
        // init, then the line: size (height x2), bold on, no underline, GBK text, line feed
        assertArrayEquals(bytes(0x1b, 0x40), java.util.Arrays.copyOf(data, 2));
        // The block is GS ! 0x01, ESC E 1 and ESC - 0, followed by the text and LF; matching it as
        // one block also fixes the order of the style commands.
        int line = indexOf(data, concat(java.util.Arrays.asList(bytes(0x1d, 0x21, 0x01, 0x1b, 0x45, 0x01, 0x1b, 0x2d, 0x00), text, bytes(0x0a))));
        // The result must be greater than 0, not merely 0 or more, because the init bytes come
        // first.
        assertTrue("line", line > 0);
        // QR: store the URL (length + 3 = 23) then print it
        byte[] url = "http://127.0.0.1/o/7".getBytes("UTF-8");
        // In GS ( k, the two bytes after k are the parameter length, low byte then high, counting
        // cn, fn and m plus the data; the second command, with length 3, prints the stored symbol.
        int qr = indexOf(data, concat(java.util.Arrays.asList(bytes(0x1d, 0x28, 0x6b, url.length + 3, 0, 0x31, 0x50, 0x30), url,
                bytes(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30))));
        assertTrue("qr after line", qr > line);
        // the cut tag and the end of the task both feed and cut
        byte[] cut = bytes(0x0a, 0x1d, 0x56, 0x01);
        assertTrue(indexOf(data, cut) > qr);
        // The last four bytes must be a cut, so nothing is sent after the final cut.
        assertArrayEquals(cut, java.util.Arrays.copyOfRange(data, data.length - 4, data.length));
    }

    @Test
    public void lineWithoutBoldSwitchesBoldOff() throws Exception {
        // Unlike HLLFONT-1-2-1 above, this tag makes the converter emit size 0x11 and ESC E 0, so
        // bold is switched off explicitly instead of being carried over from a previous line.
        byte[] data = concat(new EscConverter().format(HllFontUtil.format("<HLLFONT-2-2-2>合计 88")));
        assertTrue(indexOf(data, concat(java.util.Arrays.asList(bytes(0x1d, 0x21, 0x11, 0x1b, 0x45, 0x00),
                bytes(0x1b, 0x2d, 0x00), "合计 88".getBytes("GBK")))) > 0);
    }

    @Test
    public void networkPrinterDeliversTheWholeJobToTheListener() throws Exception {
        // Loopback with backlog 1 and port 0; the printer under test is the only client.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // accept runs on another thread, and readAllBytes returns only when the printer closes
            // its socket, so the future holds the whole job.
            CompletableFuture<byte[]> received = CompletableFuture.supplyAsync(() -> {
                try (Socket s = listener.accept(); InputStream in = s.getInputStream()) {
                    return in.readAllBytes();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            // The address is set after build, to the port the listener was given.
            NetworkPrinter printer = new NetworkPrinter.Builder().printerKey("printer_front_nw").build();
            printer.setAddress("127.0.0.1", listener.getLocalPort());
            AtomicBoolean done = new AtomicBoolean();
            // An array, so the anonymous listener can increment the count.
            int[] results = {0};
            printer.print(HllPrintJob.forContent(RECEIPT, 1), new PrintListener() {
                @Override public void onNext(PrintResult printResult) { results[0]++; }
                @Override public void onError(Throwable throwable) { throw new AssertionError(throwable); }
                @Override public void onComplete() { done.set(true); }
            });

            byte[] sent = received.get(10, TimeUnit.SECONDS);
            // Completion is reported through the main looper, so it is idled for up to about two
            // seconds until onComplete has run.
            for (int i = 0; i < 100 && !done.get(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(done.get());
            // One onNext for a job with one copy.
            assertEquals(1, results[0]);
            // The bytes on the wire equal a fresh conversion of the same markup, so the printer
            // adds nothing around the converter output.
            assertArrayEquals(concat(new EscConverter().format(HllFontUtil.format(RECEIPT))), sent);
        }
    }

    /** A job no printer takes (key unknown, front printer not chosen yet) fails to its listener; the copies stay queued. */
    @Test
    public void aJobNoPrinterTakesFailsToItsListener() {
        List<Throwable> errors = new ArrayList<>();
        PrintListener listener = new PrintListener() {
            @Override public void onNext(PrintResult printResult) { }
            @Override public void onError(Throwable throwable) { errors.add(throwable); }
            @Override public void onComplete() { throw new AssertionError("completed"); }
        };
        // printer_kitchen matches no printer here, and the single error is checked right after the
        // call, so it is reported synchronously.
        new PrinterCoordinator().print(HllPrintJob.forContent("printer_kitchen", RECEIPT, 1), listener);
        assertEquals(1, errors.size());

        // No address is set on this wrapper, and a failed-queue size of 5 leaves room for both
        // copies.
        PrinterWrapper front = new PrinterWrapper.Builder().printerKey("printer_front").failedQueueSize(5).build();
        front.print(HllPrintJob.forContent(RECEIPT, 2), listener);
        front.printFailedTasks(listener);
        // Between the two failing copies and the retry of the failed tasks, the errors grow from 1
        // to 3, while the failed queue still holds the 2 copies.
        assertEquals(3, errors.size());
        assertEquals(2, front.getFailedTaskCount());
    }
}
