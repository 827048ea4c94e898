/*
 * Exercises the md_log toolkit through its real activities, its service and the Logger singleton.
 * setUp builds the toolkit menu, initialises Logger for the dcb/shop1 folder and empties that
 * folder, so each test starts from zero log files. Tests that log wait on the disk write through
 * waitFor, which sleeps and drains the main looper in turn. Upload tests point OssUpLoadManager at
 * a MockWebServer through a system property that tearDown clears. Screens are driven by clicking
 * rows and buttons, then building the activity or service the click started from its captured
 * intent.
 */
package com.pelvatix.diancaibao.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.md_log.Logger;
import com.pelvatix.md_log.oss.service.OssUpLoadManager;
import com.pelvatix.md_log.util.ExceptionHandler;
import com.pelvatix.md_log.view.ToolKitActivity;
import com.pelvatix.md_log.view.debugwindow.LogActivity;
import com.pelvatix.md_log.view.debugwindow.LogAdapter;
import com.pelvatix.md_log.view.debugwindow.LogService;
import com.pelvatix.md_log.view.device.AppInfoAdapter;
import com.pelvatix.md_log.view.device.InfoModel;
import com.pelvatix.md_log.view.file.FileExplorerAct;
import com.pelvatix.md_log.view.file.FileTextContentAct;
import com.pelvatix.md_log.view.oss.OssUpLoadAct;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** The log toolkit: disk log, file browser, debug window, device info, crash capture, deleting and uploading logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogToolkitTest {

    /**
     * The menu activity: Logger is bound to its application, and started intents and menu rows are
     * read from it.
     */
    private ToolKitActivity toolKit;
    /**
     * The shop's log folder. After setUp empties it, tests expect at most one log file in it
     * unless they create files themselves.
     */
    private File logDir;

    @Before
    public void setUp() throws Exception {
        toolKit = Robolectric.buildActivity(ToolKitActivity.class).setup().get();
        // Logger is a singleton shared across tests, so every setUp re-initialises it and selects
        // the same dcb/shop1 folder again.
        Logger.INSTANCE.init(toolKit.getApplication(), true, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Logger.INSTANCE.configDiskCacheId(toolKit, "dcb", "shop1");
        logDir = Logger.INSTANCE.getDiskDir();
        // Removing leftover files keeps the one-file checks in writeLogLine and diskLog valid;
        // listFiles() returns null when the folder does not exist, which would throw here.
        for (File f : logDir.listFiles()) f.delete();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so clearing the endpoint stops one upload test's server
        // address leaking into later tests.
        System.clearProperty(OssUpLoadManager.ENDPOINT_PROPERTY);
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds in all, idling the main looper
     * each round so callbacks posted from background threads get to run; the final assert fails
     * the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Measuring and laying out at 720 by 1280 creates the row views; without a layout pass
     * findViewHolderForAdapterPosition can return null and the click would throw.
     */
    private static void clickRow(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Logs one line and returns the log file once it exists and is non-empty, since the disk write
     * is not finished when the logging call returns.
     */
    private File writeLogLine(String line) throws Exception {
        Logger.INSTANCE.id(line);
        waitFor(() -> logDir.listFiles().length == 1 && logDir.listFiles()[0].length() > 0);
        return logDir.listFiles()[0];
    }

    @Test
    public void loggedLineIsOnDiskAndShownByTheFileBrowser() throws Exception {
        File log = writeLogLine("order 42 submitted");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("order 42 submitted"));

        // toolkit menu: 日志查看 opens the file browser
        RecyclerView menu = toolKit.findViewById(com.pelvatix.md_log.R.id.recycler_view);
        // Rows are picked by adapter position, so reordering the toolkit menu changes which screen
        // index 3 opens.
        clickRow(menu, 3);
        Intent browse = shadowOf(toolKit).getNextStartedActivity();
        assertEquals(FileExplorerAct.class.getName(), browse.getComponent().getClassName());

        // The captured intent is replayed into the new activity so it receives whatever extras the
        // menu set.
        Activity explorer = Robolectric.buildActivity(FileExplorerAct.class, browse).setup().get();
        RecyclerView files = explorer.findViewById(com.pelvatix.md_log.R.id.recycler_view);
        // Exactly one entry, because setUp emptied the folder and writeLogLine produced a single
        // file.
        assertEquals(1, files.getAdapter().getItemCount());
        clickRow(files, 0);
        Intent open = shadowOf(explorer).getNextStartedActivity();
        assertEquals(FileTextContentAct.class.getName(), open.getComponent().getClassName());

        Activity content = Robolectric.buildActivity(FileTextContentAct.class, open).setup().get();
        RecyclerView lines = content.findViewById(com.pelvatix.md_log.R.id.recycler_view);
        // The file content arrives asynchronously, so the line list is polled until it has rows.
        waitFor(() -> lines.getAdapter().getItemCount() > 0);
        StringBuilder shown = new StringBuilder();
        // The rows are joined before the check, so the message is found even if the adapter splits
        // the content across rows.
        for (String s : ((com.pelvatix.md_log.view.file.FileTextContentAdapter) lines.getAdapter()).getList()) shown.append(s);
        assertTrue(shown.toString(), shown.toString().contains("order 42 submitted"));
    }

    @Test
    public void formatArgumentsAreFilledIntoTheDiskLog() throws Exception {
        // The arguments are filled in, giving "table A3 paid 88" in the file.
        Logger.INSTANCE.id("table %s paid %d", "A3", 88);
        // a message without arguments is written as given, % and all
        Logger.INSTANCE.id("discount 80%");
        // Only the later message is awaited; the assert on the first one relies on the writes
        // reaching the file in call order.
        waitFor(() -> diskLog().contains("discount"));
        String text = diskLog();
        assertTrue(text, text.contains("table A3 paid 88"));
        // The two leading spaces and trailing newline pin the line layout and show that a lone %
        // with no arguments is kept literally, not dropped or escaped.
        assertTrue(text, text.contains("  discount 80%\n"));
    }

    private String diskLog() {
        try {
            // Returns an empty string while no file exists so waitFor can keep polling; if several
            // files exist, only the first one listed is read.
            File[] files = logDir.listFiles();
            return files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deleteButtonRemovesOnlyLogsOlderThanFiveDays() throws Exception {
        // The two files straddle the five-day limit (six and four days old), so the result shows
        // where the boundary lies.
        File old = new File(logDir, "old.log");
        File recent = new File(logDir, "recent.log");
        Files.write(old.toPath(), "x".getBytes());
        Files.write(recent.toPath(), "y".getBytes());
        // setLastModified reports failure by returning false, so its result is asserted to keep
        // the file ages from being silently wrong.
        assertTrue(old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6)));
        assertTrue(recent.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)));

        Activity act = Robolectric.buildActivity(OssUpLoadAct.class).setup().get();
        // The files are checked right after the click with no wait, so the delete must happen on
        // the click itself.
        act.findViewById(com.pelvatix.md_log.R.id.btn_del).performClick();

        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void uploadAllSendsTheLogFilesToTheConfiguredEndpoint() throws Exception {
        File log = writeLogLine("upload me");
        try (MockWebServer server = new MockWebServer()) {
            // Only one response is queued, which covers the single PUT for the one log file.
            server.enqueue(new MockResponse().setResponseCode(200).addHeader("ETag", "\"1\""));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty(OssUpLoadManager.ENDPOINT_PROPERTY, "http://127.0.0.1:" + server.getPort());

            Activity act = Robolectric.buildActivity(OssUpLoadAct.class).setup().get();
            Button all = act.findViewById(com.pelvatix.md_log.R.id.btn_upload_all);
            all.performClick();

            RecordedRequest put = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(put);
            assertEquals("PUT", put.getMethod());
            // The path is pelvatix-poslog/android, then the two ids given to configDiskCacheId in
            // setUp, then the log's file name; it is URL-decoded before comparing because the
            // client may percent-encode it.
            assertEquals("/pelvatix-poslog/android/dcb/shop1/" + log.getName(),
                    java.net.URLDecoder.decode(put.getPath(), "UTF-8"));
            assertTrue(put.getBody().readUtf8().contains("upload me"));
            // The button text is polled back to its upload-all caption rather than checked at
            // once, because the result reaches it through the main looper.
            waitFor(() -> all.getText().toString().equals("上传全部日志"));
        }
    }

    @Test
    public void failedUploadOffersRetryOnTheButton() throws Exception {
        writeLogLine("upload fails");
        try (MockWebServer server = new MockWebServer()) {
            // A 403 with an XML error body makes the one upload fail.
            server.enqueue(new MockResponse().setResponseCode(403)
                    .setBody("<Error><Code>AccessDenied</Code><Message>denied</Message></Error>"));
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty(OssUpLoadManager.ENDPOINT_PROPERTY, "http://127.0.0.1:" + server.getPort());

            Activity act = Robolectric.buildActivity(OssUpLoadAct.class).setup().get();
            Button today = act.findViewById(com.pelvatix.md_log.R.id.btn_upload);
            today.performClick();

            // On failure the button switches to a retry message that counts the failed tasks; the
            // exact text checked next reports one, the single log file.
            waitFor(() -> today.getText().toString().contains("重新上传"));
            assertEquals("1 个任务上传失败，点击重新上传", today.getText().toString());
        }
    }

    @Test
    public void debugWindowShowsPushedLinesAfterATapOnTheDot() throws Exception {
        // Overlay permission is reported as granted, so turning the switch on starts the log
        // service instead of asking for the permission.
        ShadowSettings.setCanDrawOverlays(true);
        Activity logActivity = Robolectric.buildActivity(LogActivity.class).setup().get();
        logActivity.findViewById(com.pelvatix.md_log.R.id.sw_debug_window).performClick();
        // Turning debug mode on starts LogService with the message in EXTRA_LOG_MESSAGE; that same
        // intent is replayed into the service below.
        Intent push = shadowOf(toolKit.getApplication()).getNextStartedService();
        assertEquals("调试模式已开启", push.getStringExtra(LogService.EXTRA_LOG_MESSAGE));

        // startCommand(0, 1) delivers the captured intent with start id 1, after which the
        // floating dot is in the window manager.
        LogService service = Robolectric.buildService(LogService.class, push).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // The view added most recently to the window manager is the dot.
        View dot = windows.getViews().get(windows.getViews().size() - 1);
        // A down and an up at the same point, 10 ms apart and with no move between them, form a
        // tap on the dot.
        dot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dot.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The tap adds the log window after the dot, so the last view is now that window.
        View window = windows.getViews().get(windows.getViews().size() - 1);
        RecyclerView lines = window.findViewById(com.pelvatix.md_log.R.id.recycler_view);
        List<String> shown = ((LogAdapter) lines.getAdapter()).getLogList();
        // One line, because only the switch-on message was pushed; the shown line has a prefix
        // before the message, separated by a space.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).endsWith(" 调试模式已开启"));
    }

    @Test
    public void debugSwitchTurnsTheWindowOnBeforeAndroidM() {
        Activity logActivity = Robolectric.buildActivity(LogActivity.class).setup().get();
        // The real SDK level is saved so the finally block can restore it, since SDK_INT is a
        // static field that later code would otherwise see changed.
        int sdk = Build.VERSION.SDK_INT;
        // a Lollipop device has no overlay permission to ask for
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            logActivity.findViewById(com.pelvatix.md_log.R.id.sw_debug_window).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // This test never set the overlay permission, so a started service shows the switch took
        // the pre-M path without asking.
        Intent push = shadowOf(toolKit.getApplication()).getNextStartedService();
        assertNotNull(push);
        assertEquals("调试模式已开启", push.getStringExtra(LogService.EXTRA_LOG_MESSAGE));
    }

    @Test
    public void deviceInfoPopupListsTheApp() {
        // Row 2 of the toolkit menu opens the device info popup, which is read back as the latest
        // popup window shown.
        clickRow(toolKit.findViewById(com.pelvatix.md_log.R.id.recycler_view), 2);
        PopupWindow popup = shadowOf(toolKit.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rows = popup.getContentView().findViewById(com.pelvatix.md_log.R.id.ry_info);
        List<InfoModel> info = ((AppInfoAdapter) rows.getAdapter()).getList();
        // The second row of the info list is expected to hold the package name, with "label" as
        // its third field.
        assertEquals(new InfoModel("包名", toolKit.getPackageName(), "label"), info.get(1));
    }

    @Test
    public void crashCaptureWritesTheExceptionToTheDiskLog() throws Exception {
        Activity act = Robolectric.buildActivity(OssUpLoadAct.class).setup().get();
        // Turning on the save-error switch installs ExceptionHandler as the default uncaught
        // handler, which the next lines check.
        act.findViewById(com.pelvatix.md_log.R.id.sw_save_error_info).performClick();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof ExceptionHandler);
        try {
            // The handler is called directly instead of throwing, so the test thread keeps running
            // while the exception message is written to the disk log.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("table 8 lost"));
            waitFor(() -> logDir.listFiles().length == 1 && logDir.listFiles()[0].length() > 0);
            assertTrue(new String(Files.readAllBytes(logDir.listFiles()[0].toPath()), StandardCharsets.UTF_8)
                    .contains("table 8 lost"));
        } finally {
            // stop() runs even when the asserts fail, so crash capture is shut down after this
            // test either way.
            ExceptionHandler.Companion.getInstance().stop();
        }
    }

    @Test
    public void logsOlderThanFourDaysAreCleanedOnceTheShopsLogFolderIsSet() throws Exception {
        // The files are five and three days old, straddling the four-day limit that
        // configDiskCacheId cleans at, which differs from the five days the delete button uses.
        File old = new File(logDir, "old.log");
        File recent = new File(logDir, "recent.log");
        Files.write(old.toPath(), "x".getBytes());
        Files.write(recent.toPath(), "y".getBytes());
        assertTrue(old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5)));
        assertTrue(recent.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)));

        // the home screen sets the shop's log folder after login
        Logger.INSTANCE.configDiskCacheId(toolKit, "dcb", "shop1");

        // The files are checked right after configDiskCacheId with no wait, so the cleanup must
        // happen inside that call.
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }
}
