/*
 * Static helpers for Android UI code: screen-shape checks, dp-to-pixel conversion, one-call
 * message and error dialogs, a camera permission check, factories for styled radio buttons,
 * buttons and check boxes built in code, and HTML rendering that picks the API by OS version. The
 * view factories size their height, margins and padding through dpToPx, so every dimension follows
 * the display density of the application context. The only field is a constant, so calls do not
 * depend on one another and may come in any order.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

public class ViewUtil {

    /**
     * Long side divided by short side at or above which a screen counts as long; e.g. 1920x1080
     * gives 1.78, which qualifies, while 1024x768 gives 1.33, which does not.
     */
    public static final float LONG_SCREEN_RATIO = 1.6F;

    /**
     * Private so the class is used only through its static methods.
     */
    private ViewUtil() {
    }

    /**
     * Return whether the screen is long.
     */
    public static boolean isLongScreen(Activity activity) {
        return getScreenRatio(activity) >= LONG_SCREEN_RATIO;
    }

    /**
     * Return corresponding screen ratio.
     */
    public static float getScreenRatio(Activity activity) {
        // Reads the pixel size of the activity's default display into a fresh metrics object.
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        // The ratio is always long side over short side, so portrait and landscape give the same
        // value and it is never below 1; a square screen falls to the second branch and gives 1.0.
        if (display.heightPixels > display.widthPixels) {
            return display.heightPixels / (float) (display.widthPixels);
        }
        return display.widthPixels / (float) (display.heightPixels);
    }

    /**
     * Return pixel count for corresponding dp number.
     */
    public static float dpToPx(float dpValue) {
        // Uses the application context's display metrics, not a caller's, so the result is the
        // same from any screen; e.g. 40 dp at density 2.0 gives 80.0 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, App.getContext().getResources().getDisplayMetrics());
    }

    /**
     * The cast truncates toward zero: 10 dp at density 1.5 gives 15, but 7 dp gives 10.5 and
     * becomes 10.
     */
    public static int dpToPxInt(float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, App.getContext().getResources().getDisplayMetrics());
    }

    /**
     * This overload and the next two build a MessageDialog from resource ids, strings or a mix of
     * both for title and message, and show it at once.
     */
    public static void showMessage(Context context, int titleId, int messageId) {
        new MessageDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .show();
    }

    public static void showMessage(Context context, String title, String message) {
        new MessageDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public static void showMessage(Context context, int titleId, String message) {
        new MessageDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(message)
                .show();
    }

    /**
     * ErrorDialog counterparts of showMessage, with the same title and message combinations.
     */
    public static void showError(Context context, int titleId, int messageId) {
        new ErrorDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .show();
    }

    public static void showError(Context context, String title, String message) {
        new ErrorDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public static void showError(Context context, int titleId, String message) {
        new ErrorDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(message)
                .show();
    }

    /**
     * Only a message resource is set; no title is given to the builder.
     */
    public static void showError(Context context, int error) {
        new ErrorDialog.Builder(context)
                .setMessage(error)
                .show();
    }

    public static boolean checkCameraPermission(Context context) {
        // Before Android 6.0 (API 23) permissions are granted at install time, so the method
        // returns true there; the short-circuit also keeps checkSelfPermission, added in API 23,
        // from being called on older versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a 40 dp tall rect-style radio button with 18 sp centred text and 8 dp padding on each
     * side; plain ViewGroup.LayoutParams carry no margins, so the buttons sit edge to edge.
     */
    public static RadioButton buildRectRadioButton(Context context, String text) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) dpToPx(40)));
        radioButton.setText(text);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        radioButton.setGravity(Gravity.CENTER);
        // An empty StateListDrawable draws nothing, so the default radio circle is gone and the
        // selector background and text colour alone show the checked state.
        radioButton.setButtonDrawable(new StateListDrawable());
        radioButton.setTextColor(
                ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent));
        radioButton.setBackground(
                ContextCompat.getDrawable(context, R.drawable.selector_bg_common_button_border_accent));
        radioButton.setPadding((int) dpToPx(8), 0, (int) dpToPx(8), 0);
        return radioButton;
    }

    /**
     * Same as the four-argument builder with 8 dp padding on each side and an 8 dp right margin.
     */
    public static RadioButton buildRectRadioButtonWithMargin(Context context, String text) {
        return buildRectRadioButton(context,text,
                8, 8);
    }

    /**
     * Variant that uses RadioGroup.LayoutParams so a right margin can be set; both arguments are
     * in dp, and lrMargin is applied as left and right padding, not as margin.
     */
    public static RadioButton buildRectRadioButton(Context context, String text,int lrMargin,int rightMargin) {
        RadioButton radioButton = new RadioButton(context);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) dpToPx(40));
        // Only the right margin is set, so a row of these buttons gets a gap after each one; e.g.
        // rightMargin 8 at density 2.0 gives 16 px.
        layoutParams.setMargins(0,0,(int) dpToPx(rightMargin),0);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setText(text);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(new StateListDrawable());
        radioButton.setTextColor(
                ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent));
        radioButton.setBackground(
                ContextCompat.getDrawable(context, R.drawable.selector_bg_common_button_border_accent));
        radioButton.setPadding((int) dpToPx(lrMargin), 0, (int) dpToPx(lrMargin), 0);
        return radioButton;
    }

    /**
     * The rect button for a wrapping group of choices: 16 sp text and an 8 dp gap to its right.
     */
    public static RadioButton buildRectRadioButtonWithStyle(Context context, String text) {
        // Starts from the margin variant and only lowers the text size from 18 to 16 sp.
        RadioButton radioButton = buildRectRadioButton(context, text, 8, 8);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return radioButton;
    }

    /**
     * Hides the cursor until the field is touched (see requestEditCursor).
     */
    public static void hideEditCursor(EditText editText) {
        editText.setCursorVisible(false);
    }

    /**
     * Shows the cursor again once the field is clicked.
     */
    public static void requestEditCursor(EditText editText) {
        // Replaces any click listener already on the field; this listener only shows the cursor
        // and never hides it again.
        editText.setOnClickListener(v -> editText.setCursorVisible(true));
    }

    /**
     * Tab-style radio button, fixed 100 dp wide and as tall as its parent, whose selection mark is
     * an underline drawn below the text.
     */
    public static RadioButton buildUnderlineRadioButton(Context context, String text) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                (int) dpToPx(100), ViewGroup.LayoutParams.MATCH_PARENT));
        radioButton.setText(text);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(new StateListDrawable());
        radioButton.setTextColor(
                ContextCompat.getColorStateList(context, R.color.selector_text_common_underline_indicator));
        // The underline selector is set as a bottom compound drawable, not a background, so it
        // sits under the text and follows the checked state.
        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                R.drawable.selector_bg_common_underline_indicator);
        // Removes the default background so only the underline marks the selection.
        radioButton.setBackground(null);
        // Long labels stay on one line and end with an ellipsis inside the 100 dp width.
        radioButton.setMaxLines(1);
        radioButton.setEllipsize(TextUtils.TruncateAt.END);

        return radioButton;
    }

    /**
     * Same layout as the margin rect variant but with 16 sp text and the emenu checkable border
     * background.
     */
    public static RadioButton buildEMenuRoundRadioButton(Context context, String text,int lrMargin, int rightMargin) {
        RadioButton radioButton = new RadioButton(context);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) dpToPx(40));
        layoutParams.setMargins(0,0,(int) dpToPx(rightMargin),0);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setText(text);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setButtonDrawable(new StateListDrawable());
        radioButton.setTextColor(
                ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent));
        radioButton.setBackground(
                ContextCompat.getDrawable(context, R.drawable.selector_bg_emenu_checkable_border_accent));
        radioButton.setPadding((int) dpToPx(lrMargin), 0, (int) dpToPx(lrMargin), 0);
        return radioButton;
    }

    /**
     * A plain Button in the emenu style; RadioGroup.LayoutParams are margin layout params, which
     * is what lets the right margin be set, and a Button has no indicator drawable to clear.
     */
    public static Button buildEmenuRoundButton(Context context, String text,int lrMargin,int rightMargin){
        Button button = new Button(context);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) dpToPx(40));
        layoutParams.setMargins(0,0,(int) dpToPx(rightMargin),0);
        button.setLayoutParams(layoutParams);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(
                ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent));
        button.setBackground(
                ContextCompat.getDrawable(context, R.drawable.selector_bg_emenu_checkable_border_accent));
        button.setPadding((int) dpToPx(lrMargin), 0, (int) dpToPx(lrMargin), 0);
        return button;
    }

    /**
     * Check box counterpart of the emenu radio button; it is not tied to a RadioGroup's single
     * choice.
     */
    public static CheckBox buildEmenuRoundCheckbox(Context context, String text,int lrMargin,int rightMargin){
        CheckBox checkBox = new CheckBox(context);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) dpToPx(40));
        layoutParams.setMargins(0,0,(int) dpToPx(rightMargin),0);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setText(text);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        checkBox.setGravity(Gravity.CENTER);
        // The empty StateListDrawable hides the tick box, so the checkable border background alone
        // shows the checked state.
        checkBox.setButtonDrawable(new StateListDrawable());
        checkBox.setTextColor(
                ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent));
        checkBox.setBackground(
                ContextCompat.getDrawable(context, R.drawable.selector_bg_emenu_checkable_border_accent));
        checkBox.setPadding((int) dpToPx(lrMargin), 0, (int) dpToPx(lrMargin), 0);
        return checkBox;
    }

    /**
     * Builds an 18 sp rect button labelled with the note's name; orderNoteModel is dereferenced at
     * once, so it must not be null.
     */
    public static Button buildButton(Context context, OrderNoteModel orderNoteModel) {
        Button button = new Button(context);
        button.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) dpToPx(40)));
        button.setText(orderNoteModel.getNotesName());
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(
                ContextCompat.getColorStateList(context, R.color.selector_text_common_border_button_accent));
        button.setBackground(
                ContextCompat.getDrawable(context, R.drawable.selector_bg_common_button_border_accent));
        // The state list animator exists from API 21; setting it to null removes the default press
        // elevation and shadow changes, so the flat border background keeps its look when pressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setStateListAnimator(null);
        }
        button.setPadding((int) dpToPx(8), 0, (int) dpToPx(8), 0);
        return button;
    }

    public static void renderHtml(TextView textView, String content) {
        // From API 24 passes FROM_HTML_MODE_LEGACY, which keeps the behaviour of the
        // single-argument fromHtml used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(content));
        }
    }

    /**
     * Same version switch as renderHtml but returns the Spanned for callers to place themselves;
     * one of the two branches always replaces the null start value.
     */
    public static Spanned getHtml(String content) {
        Spanned spanned = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(content);
        }
        return spanned;
    }
}
