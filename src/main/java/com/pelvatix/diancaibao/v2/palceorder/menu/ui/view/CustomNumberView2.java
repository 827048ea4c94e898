/*
 * A horizontal stepper built in code: a minus label, an EditText and a plus label. mNumber holds
 * the value. The buttons go through changeNumber, which stores the value, redraws the text and
 * notifies the listener. Typed text is parsed in afterTextChanged and stored and notified without
 * a redraw. setNumber stores and redraws but never notifies. renderNumber raises mSettingText
 * while it writes the text, so its own edit does not come back through the watcher.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

/**
 * A number with minus and plus controls; when editable the number can also be typed. The
 * listener hears every change made by the user (a step or a valid typed number), not setNumber.
 * The number never goes below zero.
 */
public class CustomNumberView2 extends LinearLayout {

    private TextView mTvMinus;
    private EditText mEtNumber;
    private TextView mTvPlus;

    /**
     * The buttons, the text watcher and setNumber all read and write this value.
     */
    private BigDecimal mNumber = BigDecimal.ZERO;
    /**
     * True only inside renderNumber. Without it, setText would fire afterTextChanged, and the
     * listener would hear changes the user did not make.
     */
    private boolean mSettingText;
    private OnUpdateNumberListener mUpdateNumberListener;

    public CustomNumberView2(@NonNull Context context) {
        this(context, null);
    }

    public CustomNumberView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNumberView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp converted to pixels and truncated; for example, a density of 2.75 gives 22.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mTvMinus = new TextView(getContext());
        mTvMinus.setText("-");
        mTvMinus.setPadding(padding, 0, padding, 0);
        mEtNumber = new EditText(getContext());
        mEtNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEtNumber.setGravity(Gravity.CENTER);
        mEtNumber.setMinEms(3);
        mTvPlus = new TextView(getContext());
        mTvPlus.setText("+");
        mTvPlus.setPadding(padding, 0, padding, 0);
        addView(mTvMinus);
        addView(mEtNumber);
        addView(mTvPlus);

        mTvMinus.setOnClickListener(v -> {
            // At zero the minus does nothing. A fractional value such as 0.5 would step to -0.5,
            // so it is clamped to 0.
            if (mNumber.compareTo(BigDecimal.ZERO) > 0) {
                BigDecimal next = mNumber.subtract(BigDecimal.ONE);
                changeNumber(next.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : next);
            }
        });
        mTvPlus.setOnClickListener(v -> changeNumber(mNumber.add(BigDecimal.ONE)));
        mEtNumber.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mSettingText) {
                    return;
                }
                // Empty or unreadable text leaves mNumber as it was and does not rewrite the
                // field, so the user can clear the field while typing.
                BigDecimal typed = parse(s.toString());
                if (typed != null) {
                    mNumber = typed;
                    notifyNumber();
                }
            }
        });
        // Starts with typing turned off, so only the buttons change the number; setCanEdit never
        // affects the buttons.
        setCanEdit(false);
        renderNumber();
    }

    public void setNumber(String number) {
        BigDecimal value = parse(number);
        // Unreadable or negative input falls back to zero instead of keeping the old value.
        mNumber = value == null ? BigDecimal.ZERO : value;
        renderNumber();
    }

    public void setCanEdit(boolean canEdit) {
        mEtNumber.setFocusable(canEdit);
        mEtNumber.setFocusableInTouchMode(canEdit);
        mEtNumber.setCursorVisible(canEdit);
    }

    public void setUpdateNumberListener(OnUpdateNumberListener listener) {
        mUpdateNumberListener = listener;
    }

    private void changeNumber(BigDecimal number) {
        mNumber = number;
        renderNumber();
        notifyNumber();
    }

    private void notifyNumber() {
        if (mUpdateNumberListener != null) {
            mUpdateNumberListener.updateNumber(mNumber);
        }
    }

    private void renderNumber() {
        mSettingText = true;
        // "2.50" shows as "2.5"; toPlainString keeps 100 as "100" rather than "1E+2".
        mEtNumber.setText(mNumber.stripTrailingZeros().toPlainString());
        // Puts the caret at the end after the text is replaced.
        mEtNumber.setSelection(mEtNumber.getText().length());
        mSettingText = false;
    }

    /**
     * Null for empty, negative or unreadable input.
     */
    private static BigDecimal parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed first, so " 3 " reads as 3.
            BigDecimal value = new BigDecimal(text.trim());
            return value.compareTo(BigDecimal.ZERO) < 0 ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public interface OnUpdateNumberListener {
        void updateNumber(BigDecimal number);
    }
}
