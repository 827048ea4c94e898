/*
 * Checks that a questionnaire offered by the shop server can be opened from the home screen. Setup
 * starts the shop fixture and points the questionnaire fetch at the fixture server's endpoint
 * through a system property. The test taps the home icon, builds the started screen from its
 * intent, and reads the address its WebView loaded.
 */
package com.pelvatix.diancaibao.v2.more.questionnaire;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireJobsTest {

    private ShopFixture shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopFixture.start();
        // System properties are shared by the whole JVM, so this one is cleared in tearDown to
        // keep it from reaching later tests.
        System.setProperty("mdb.questionnaireUrl", shop.server.getBaseUrl() + "dianCaiBao/getQuestionnaire");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("mdb.questionnaireUrl");
        shop.close();
    }

    @Test
    public void offeredQuestionnaireOpensFromHome() {
        Activity page = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The icon is only tapped once it is shown, which happens after the questionnaire fetch
        // has completed.
        waitFor(() -> page.findViewById(R.id.img_home_questionnaire).isShown());
        click(page.findViewById(R.id.img_home_questionnaire));
        Intent next = nextStarted(page);
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());

        Activity questionnaire = Robolectric.buildActivity(QuestionnaireActivity.class, next).setup().get();
        WebView web = (WebView) ((FrameLayout) questionnaire.findViewById(R.id.fl_questionnaire_container)).getChildAt(0);
        // The expected address is a fixed one rather than the fixture's base URL, so this checks
        // the page that was offered, not the endpoint that was queried.
        assertEquals("http://127.0.0.1/questionnaire", shadowOf(web).getLastLoadedUrl());
    }
}
