/*
 * Builds its text once in the constructor from string resources and turns each agreement title
 * found in it into a clickable span. A click reports the title's tag, its text and whether it is
 * the privacy policy. The report goes to whichever listener is held at click time, so the listener
 * may be set at any point after construction.
 */
package com.pelvatix.diancaibao.v2.login.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatix.diancaibao.v2.R;

/**
 * "I have read and agree to the service agreement and the privacy policy", where each agreement
 * title is a link: tag "0" for the service agreement, "1" for the privacy policy.
 */
public class UrAgreementTextView extends AppCompatTextView {
    public static final String TAG_SERVICE = "0";
    public static final String TAG_PRIVACY = "1";

    public interface OnAgreementClickListener {
        /**
         * tag is TAG_SERVICE or TAG_PRIVACY, and isPrivacy is true exactly when tag is
         * TAG_PRIVACY.
         */
        void clickListener(String tag, String clickText, boolean isPrivacy);
    }

    private OnAgreementClickListener mListener;

    public UrAgreementTextView(Context context) {
        this(context, null);
    }

    public UrAgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        render();
    }

    public void setAgreementClickListener(OnAgreementClickListener listener) {
        mListener = listener;
    }

    private void render() {
        String text = getContext().getString(R.string.caption_agreement_text);
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence of each title is linked; a title that does not appear in the
        // sentence leaves that part as plain text.
        link(spannable, text, getContext().getString(R.string.caption_agreement_service), TAG_SERVICE, false);
        link(spannable, text, getContext().getString(R.string.caption_agreement_privacy), TAG_PRIVACY, true);
        setText(spannable);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps. The
        // transparent highlight hides the selection colour that would otherwise flash on the
        // tapped link.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private void link(SpannableString spannable, String text, final String clickText, final String tag, final boolean isPrivacy) {
        int start = text.indexOf(clickText);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mListener != null) {
                    mListener.clickListener(tag, clickText, isPrivacy);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link styling with orange text and no underline.
                ds.setColor(Color.parseColor("#FF9800"));
                ds.setUnderlineText(false);
            }
        }, start, start + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
