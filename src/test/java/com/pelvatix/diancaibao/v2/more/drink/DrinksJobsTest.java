/*
 * Points the drinks stock web page at the fixture server through the mdb.drinksUrl system
 * property, set before the screen opens and cleared afterwards. The test checks the loaded URL,
 * which carries the shop and employee details as query parameters. It then calls the page's
 * JavaScript bridge to start a scan, decodes a barcode in the popup scanner and checks that the
 * code is passed back to the page through JavaScript.
 */
package com.pelvatix.diancaibao.v2.more.drink;

import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.decode;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrinksJobsTest {

    private ShopFixture shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopFixture.start();
        // Must be set before the screen is built, since the page address is read when the screen
        // opens.
        System.setProperty("mdb.drinksUrl", shop.server.getBaseUrl() + "drinks/");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that later test classes in the same process use the default address.
        System.clearProperty("mdb.drinksUrl");
        shop.close();
    }

    @Test
    public void stockPageOpensForTheShopAndGetsTheScannedCode() {
        Activity page = Robolectric.buildActivity(DrinksManagerActivity.class).setup().get();
        // The web view is added in code as the container's first child, not declared by id.
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.fl_drinks_container)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        // Group, shop and employee values come from the fixture's logged-in shop.
        assertEquals(shop.server.getBaseUrl() + "drinks/?groupId=1&groupName=Test Group&shopId=1001&shopName=Test Shop"
                + "&empCode=001&empName=Alice",
                shadow.getLastLoadedUrl());

        // the page asks for a scan through its bridge
        ReflectionHelpers.callInstanceMethod(shadow.getJavascriptInterface("pelvatix"), "scanCode");
        // Lets the popup scanner the bridge opens get shown before it is looked up.
        settle();
        PopupWindow scanner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        decode(scanner.getContentView().findViewById(R.id.dbv_scanner_camera), "6901234567892");
        // The scan result goes back to the page as a call to the bridge's scanResult with a JSON
        // object.
        assertEquals("javascript:pelvatix.scanResult({\"result\":\"6901234567892\"})", shadow.getLastEvaluatedJavascript());
    }
}
