/*
 * Collects text settings through chained setters and applies them to a TextView in one fill call.
 * The type parameter is the subclass itself, so each setter returns the subclass type and a chain
 * keeps that subclass's own methods. A subclass must name itself as Item, because the setters cast
 * this to Item unchecked. fill hides the view when the text is empty; otherwise it sets the text,
 * colour, size, typeface, gravity, spacing, background and an optional image above the text.
 */
package com.renralia.hll_uikit.alert;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TextViewItem<Item extends TextViewItem<Item>> {

    /**
     * Marks that no style was chosen; fill maps it to Typeface.NORMAL. 255 lies outside the
     * standard style values 0 to 3.
     */
    public static final int TEXT_STYLE_UNDEFINED = 255;
    @IdRes
    int id = 0;
    @Nullable
    CharSequence text;
    boolean isHtml;
    @ColorInt
    int textColor;
    @ColorRes
    int textColorRes;
    /**
     * Defaults to 0 and is read in the unit held in textSizeUnit, which is scaled pixels unless
     * changed.
     */
    int textSize;
    int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    int textStyle = TEXT_STYLE_UNDEFINED;
    int gravity = Gravity.CENTER;
    @ColorInt
    int backgroundColor = Color.TRANSPARENT;
    float lineSpacingExtra;
    float lineSpacingMultiplier = 1f;
    MovementMethod movementMethod;
    int marginLeft, marginTop, marginRight, marginBottom;

    @DrawableRes
    int image;
    /**
     * Given in dp and converted by drawTop, so the default of 40 gives a 40 dp square icon.
     */
    int imageSize = 40;

    @SuppressLint("WrongConstant")
    public void fill(TextView textView) {
        // The id is set before the empty check, so a hidden view still gets it.
        textView.setId(id);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // With isHtml the text is flattened to a string and parsed as HTML, which drops any spans
        // it already had.
        if (isHtml) {
            textView.setText(Html.fromHtml(text.toString()));
        } else {
            textView.setText(text);
        }
        // textColor defaults to 0, a fully transparent colour, unless a setter changed it.
        textView.setTextColor(textColor);
        textView.setTextSize(textSizeUnit, textSize);
        int style = textStyle;
        textView.setTypeface(Typeface.defaultFromStyle(style == TEXT_STYLE_UNDEFINED ? Typeface.NORMAL : style));
        textView.setGravity(gravity);
        textView.setMovementMethod(movementMethod);
        // Spacing is in dp and scaled by density; 4 at density 2 becomes 8 pixels.
        float scale = textView.getContext().getResources().getDisplayMetrics().density;
        textView.setLineSpacing(lineSpacingExtra * scale, lineSpacingMultiplier);
        fillBackground(textView);
        drawTop(textView);
    }

    void fillBackground(TextView textView) {
        textView.setBackgroundColor(backgroundColor);
    }


    void drawTop(TextView textView) {
        // An image of 0 means no icon, and the padding and compound drawables are then left
        // unchanged.
        if (image != 0) {
            int p = Utils.dp2px(textView.getContext(), 20);
            int size = Utils.dp2px(textView.getContext(), imageSize);
            // Sets 20 dp of padding above and below and sets the left and right padding to zero.
            textView.setPadding(0, p, 0, p);
            Drawable msgImg = ContextCompat.getDrawable(textView.getContext(), image);
            if (msgImg != null) {
                // A missing drawable yields null, which clears the top drawable instead of
                // failing.
                msgImg.setBounds(0, 0, size, size);
            }
            textView.setCompoundDrawables(null, msgImg, null, null);
        }
    }

    public Item lineSpacingExtra(float lineSpacingExtra) {
        this.lineSpacingExtra = lineSpacingExtra;
        // Unchecked cast that returns the concrete subclass so calls can be chained.
        return (Item) this;
    }

    public Item lineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return (Item) this;
    }

    public Item id(@IdRes int id) {
        this.id = id;
        return (Item) this;
    }

    public Item text(@Nullable CharSequence text) {
        this.text = text;
        return (Item) this;
    }

    public Item isHtml(boolean isHtml) {
        this.isHtml = isHtml;
        return (Item) this;
    }

    public Item textColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return (Item) this;
    }

    public Item textColorRes(@ColorRes int textColorRes) {
        this.textColorRes = textColorRes;
        return (Item) this;
    }

    public Item textSize(int textSize) {
        this.textSize = textSize;
        return (Item) this;
    }

    public Item textSizeUnit(int textSizeUnit) {
        this.textSizeUnit = textSizeUnit;
        return (Item) this;
    }

    public Item gravity(int gravity) {
        this.gravity = gravity;
        return (Item) this;
    }

    public Item backgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return (Item) this;
    }

    public Item textStyle(@Style int textStyle) {
        this.textStyle = textStyle;
        return (Item) this;
    }

    public Item image(@DrawableRes int image) {
        this.image = image;
        return (Item) this;
    }

    public Item imageSize(int size) {
        this.imageSize = size;
        return (Item) this;
    }

    public Item movementMethod(MovementMethod movementMethod) {
        this.movementMethod = movementMethod;
        return (Item) this;
    }

    public Item textMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return (Item) this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
    }
}
