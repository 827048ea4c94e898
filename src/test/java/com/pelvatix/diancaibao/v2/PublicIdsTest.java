/*
 * Checks under Robolectric that integer ids written as literals resolve to the resource entry
 * names they are meant to name, and that the UI kit's dialog inflates its layout and shows its
 * title and message. The recursive collector walks the dialog's window in tree order. It records
 * the text of each visible, non-empty text view followed by a bar, so the assertion compares the
 * exact sequence of shown texts.
 */
package com.pelvatix.diancaibao.v2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renralia.hll_uikit.alert.HLLDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ids the code writes as numbers resolve to their resources (res/values/public.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicIdsTest {

    /**
     * Depth-first, so a view's own text comes before its children's, and the title is written
     * before the message. Hidden text views and empty ones add nothing, which keeps blank buttons
     * or labels out of the expected string.
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void checkoutLiteralsNameTheirViews() {
        // Only the activity's Resources are used, for id-to-name lookups, so the activity is built
        // but never set up.
        Resources res = Robolectric.buildActivity(Activity.class).get().getResources();
        // getResourceEntryName throws Resources.NotFoundException for an id with no resource, so a
        // literal that names nothing fails the test outright.
        assertEquals("btn_left", res.getResourceEntryName(2131296405));
        assertEquals("btn_reduce", res.getResourceEntryName(2131296434));
        assertEquals("btn_confirm", res.getResourceEntryName(2131296357));
        assertEquals("et_input", res.getResourceEntryName(2131296671));
    }

    @Test
    public void hllDialogInflatesItsLayoutThroughTheHandWrittenIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HLLDialog dialog = HLLDialog.newBuilder(activity).title("会员验证").message("请输入密码").create();
        dialog.show();
        // the title and message views were found by the literal ids (fill() then gives them the item's id)
        StringBuilder shown = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), shown);
        // Each text ends with a bar, so exactly two visible, non-empty texts must show, and in
        // this order.
        assertEquals("会员验证|请输入密码|", shown.toString());
        assertEquals("hll_sdk_alert_layout_dialog", activity.getResources().getResourceEntryName(com.renralia.hll_uikit.R.layout.hll_sdk_alert_layout_dialog));
    }
}
