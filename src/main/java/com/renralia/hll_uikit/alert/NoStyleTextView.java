/*
 * Fills a TextView the same way as TextViewItem.fill but never sets a typeface, so any textStyle
 * chosen through the builder is ignored and the view keeps its current typeface.
 */
package com.renralia.hll_uikit.alert;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class NoStyleTextView extends TextViewItem<NoStyleTextView> {

    @Override
    public void fill(TextView textView) {
        textView.setId(id);
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        if (isHtml) {
            textView.setText(Html.fromHtml(text.toString()));
        } else {
            textView.setText(text);
        }
        textView.setTextColor(textColor);
        textView.setTextSize(textSizeUnit, textSize);
        textView.setGravity(gravity);
        textView.setMovementMethod(movementMethod);
        // Extra line spacing is given in dp and multiplied by screen density; 4 at density 2
        // becomes 8 pixels.
        float scale = textView.getContext().getResources().getDisplayMetrics().density;
        textView.setLineSpacing(lineSpacingExtra * scale, lineSpacingMultiplier);
        fillBackground(textView);
        drawTop(textView);
    }
}
