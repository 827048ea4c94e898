package com.pelvatix.diancaibao.v2;

import android.app.Activity;
import android.app.Application;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the activity named by -Dlaunch.activity (default: the log toolkit) and saves its window as a PNG.
 * A plain Application stands for app.App until App is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = Application.class)
public class LaunchActivity {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String name = System.getProperty("launch.activity", "com.pelvatix.md_log.view.ToolKitActivity");
        if (name.startsWith(".")) name = "com.pelvatix.diancaibao.v2" + name;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity a = Robolectric.buildActivity(cls).setup().get();
        File png = ScreenshotTest.screenshot(a, System.getProperty("launch.out", "launch"));
        System.out.println("LAUNCHED " + name + " -> " + png.getAbsolutePath());
    }

    /** For exec:java: runs the launch above through JUnit (Robolectric needs its runner to build the sandbox). */
    public static void main(String[] args) {
        org.junit.runner.Result r = org.junit.runner.JUnitCore.runClasses(LaunchActivity.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("1".equals("" + r.getRunCount()) && r.wasSuccessful() ? "launch OK" : "launch FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
