/*
 * Checks that the crash library's error action resolves to ErrorActivity within this app's
 * package. It then starts ErrorActivity with a stack trace and the library's config as extras,
 * taps the detail button, and expects the trace's exception line in the detail text.
 */
package com.pelvatix.diancaibao.v2.base.ui.activity;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** The crash screen, as the crash library opens it after an uncaught exception. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    @Test
    public void crashScreenShowsTheCrashDetails() {
        // the library finds its error screen by this action, in this app
        Intent action = new Intent("cat.ereza.customactivityoncrash.ERROR").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolution goes through the manifest's intent filters, limited to this package by
        // setPackage, so a filter in another app cannot satisfy it.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(action, 0);
        assertEquals(ErrorActivity.class.getName(), found.activityInfo.name);

        Intent crash = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: table gone\n\tat Home.open(Home.java:1)")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig());
        // setup() runs create, start and resume, so the detail button is attached and shown, which
        // click requires before it taps.
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class, crash).setup().get();
        click(screen.findViewById(R.id.btn_error_detail));
        assertTrue(((TextView) screen.findViewById(R.id.tv_error_detail)).getText().toString().contains("IllegalStateException: table gone"));
    }
}
