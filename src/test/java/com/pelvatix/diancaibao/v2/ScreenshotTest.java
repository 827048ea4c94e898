/*
 * Renders an activity's decor view into an ARGB bitmap under Robolectric's native graphics mode,
 * writes it as a PNG under target/screenshots, and checks that the image is not blank. The
 * qualifiers fix the screen size and density so the window is laid out with a real size. The
 * single test draws the tool kit screen.
 */
package com.pelvatix.diancaibao.v2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelvatix.md_log.view.ToolKitActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Draws an activity's window into target/screenshots/NAME.png; the launcher uses it too. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h640dp-xhdpi", application = Application.class)
public class ScreenshotTest {

    static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // A window that was never laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, so this fails first with a readable message.
        assertTrue("window not laid out", root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        // some pixel must differ from the white background: something was really drawn
        int dark = 0;
        // Samples every second pixel in both directions, a quarter of the image. The low byte of
        // an ARGB int is blue, so a pixel counts as dark when blue is below 128, and white
        // (0xFFFFFFFF) never does. More than 50 dark samples are required.
        for (int y = 0; y < bmp.getHeight(); y += 2)
            for (int x = 0; x < bmp.getWidth(); x += 2)
                if ((bmp.getPixel(x, y) & 0xFF) < 0x80) dark++;
        assertTrue("nothing dark drawn", dark > 50);
        return out;
    }

    @Test
    public void toolKitScreenIsDrawn() throws Exception {
        screenshot(Robolectric.buildActivity(ToolKitActivity.class).setup().get(), "toolkit");
    }
}
