/*
 * Drives the app's first-run screens under Robolectric, or opens one activity when a class name is
 * given. The main test starts a ShopServer on a free port with discovery on, points the app at it
 * through system properties, then walks screen to screen. next() idles the main looper, takes the
 * intent the current activity started and builds that activity, and shot() saves a numbered
 * screenshot. Before each shot or click, ShopFixture waits for the screen's data to appear, so the
 * order of waits and clicks matters. main() runs the same test through JUnitCore from the command
 * line.
 */
package com.pelvatix.diancaibao.v2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.login.ui.activity.LoadingActivity;
import com.pelvatix.shopserver.ShopServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the shop-server stand-in on 127.0.0.1 and the app from its manifest (App, then
 * LoadingActivity), and goes on as a new user: the radar scan finds the shop, the shop is
 * registered, employee 001 logs in, home, the table screen. Each screen passed is saved as
 * target/screenshots/NN-name.png. -Dlaunch.activity=<class> opens that one activity instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi")
public class LaunchActivity {
    /**
     * Screenshot counter that shot() increments before use, so the first image is numbered 01 and
     * the file names sort in the order the screens were visited.
     */
    private int mShot;

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // When launch.activity is set, the walk is skipped: the class is built, resumed, saved
        // under launch.out (default "launch") and the test returns before any server is started.
        String name = System.getProperty("launch.activity");
        if (name != null) {
            // A leading dot is read relative to the app package, so
            // ".login.ui.activity.LoadingActivity" becomes
            // com.pelvatix.diancaibao.v2.login.ui.activity.LoadingActivity; any other name is used
            // as given.
            if (name.startsWith(".")) name = "com.pelvatix.diancaibao.v2" + name;
            // The cast to an Activity class is unchecked and never fails itself, while an unknown
            // class name throws ClassNotFoundException out of the test.
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name)).setup().get();
            File png = ScreenshotTest.screenshot(a, System.getProperty("launch.out", "launch"));
            System.out.println("LAUNCHED " + name + " -> " + png.getAbsolutePath());
            return;
        }
        // start(0) binds any free port, and try-with-resources closes the server whether the walk
        // finishes or a step throws.
        try (ShopServer server = new ShopServer().start(0)) {
            server.startDiscovery(11060);
            // the outside hosts the start calls, pointed at the stand-in
            System.setProperty("mdb.discovery.address", "127.0.0.1");
            // These properties are set before LoadingActivity is built so the start screens pick
            // up the server's address; the questionnaire path is appended to getBaseUrl() without
            // a leading slash.
            System.setProperty("mdb.shopApiUrl", server.getBaseUrl());
            System.setProperty("mdb.questionnaireUrl", server.getBaseUrl() + "dianCaiBao/getQuestionnaire");
            // Granting these permissions up front means the screens' permission checks succeed
            // without a request dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.NFC);

            // setup() takes the activity through create, start, resume and visible, as a system
            // launch would.
            Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            shot(loading, "loading");
            Activity radar = next(loading);
            shot(radar, "radar-scan");
            Activity select = next(radar);
            RecyclerView stores = select.findViewById(R.id.recycler);
            // The store list fills in asynchronously, so the shot waits until at least one row has
            // been laid out.
            ShopFixture.waitFor(() -> stores.getChildCount() > 0);
            shot(select, "select-store");
            // Registering the listed shop starts the login screen, which next(select) then picks
            // up.
            ShopFixture.click(select.findViewById(R.id.btnRegister));
            Activity login = next(select);
            TextView version = login.findViewById(R.id.tv_server_version_content);
            // Waiting for non-empty version text makes sure the label has been filled before the
            // screenshot is taken.
            ShopFixture.waitFor(() -> version.getText().length() > 0);
            shot(login, "login");
            ((TextView) login.findViewById(R.id.et_login_user_name)).setText("001");
            ((TextView) login.findViewById(R.id.et_login_user_pwd)).setText("123456");
            // The fields are filled by setText, which skips the keyboard; the click then submits
            // them.
            ShopFixture.click(login.findViewById(R.id.btn_login_login));
            Activity home = next(login);
            // settle() lets pending work finish so the home grid is populated both for the shot
            // and for tile() to search.
            ShopFixture.settle();
            shot(home, "home");
            RecyclerView grid = home.findViewById(R.id.rl_page_home_grid);
            // The status tile is found by its caption from the app's own resources instead of by
            // position, so the grid can be reordered without breaking the walk.
            ShopFixture.click(tile(grid, home.getString(R.string.caption_home_func_status)));
            Activity tables = next(home);
            ShopFixture.settle();
            shot(tables, "tables");
        }
    }

    /** The activity the given one started, created and resumed as the system would. */
    private static Activity next(Activity from) {
        // the splash goes on after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent intent = ShopFixture.nextStarted(from);
        Class<? extends Activity> cls;
        try {
            // An intent without an explicit component makes getComponent() null and throws here,
            // and asSubclass throws if the named class is not an Activity.
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The captured intent is passed on so the new activity sees the extras its caller set.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // A short idle lets the work posted during resume run before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /**
     * Only children the RecyclerView has laid out are searched, so a tile scrolled off screen is
     * not found; rows without tv_home_des, or with it hidden, are skipped.
     */
    private static View tile(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView des = grid.getChildAt(i).findViewById(R.id.tv_home_des);
            if (des != null && des.isShown() && text.contentEquals(des.getText())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + text);
    }

    private void shot(Activity a, String name) throws Exception {
        // %02d pads the counter, so the third screen is saved as 03-select-store.
        File png = ScreenshotTest.screenshot(a, String.format("%02d-%s", ++mShot, name));
        System.out.println("SCREEN " + a.getClass().getName() + " -> " + png.getPath());
    }

    /** For exec:java: runs the launch above through JUnit (Robolectric needs its runner to build the sandbox). */
    public static void main(String[] args) {
        // JUnitCore honours the class's RobolectricTestRunner annotation, so the sandbox is built
        // just as in a normal test run.
        org.junit.runner.Result r = org.junit.runner.JUnitCore.runClasses(LaunchActivity.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // OK is printed only when exactly one test ran and none failed, and the exit status
        // follows success alone.
        System.out.println("1".equals("" + r.getRunCount()) && r.wasSuccessful() ? "launch OK" : "launch FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
