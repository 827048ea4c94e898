package com.pelvatix.diancaibao.v2.palceorder.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.TestShop;
import com.pelvatix.diancaibao.v2.home.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The table jobs: the table map, opening, clearing, splitting, moving and linking tables. */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {

    private TestShop mShop;

    @Before
    public void setUp() throws Exception {
        mShop = TestShop.start();
        mShop.login("001", "123456");
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    @Test
    public void tableMapShowsTheAreasTables() {
        mShop.openTable("A2", 3);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestShop.waitFor(() -> find(activity, "A2") != null);

        // the open table shows its guests, the free ones their seats
        assertNotNull(find(activity, "3人"));
        assertNotNull(find(activity, "A1"));
        assertNotNull(find(activity, "2座"));
    }

    /** The first shown view whose text is the given text. */
    static TextView find(Activity activity, String text) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }
}
