/*
 * Builds three TextViews in code (minus, number and plus) and holds the value as a BigDecimal, so
 * fractional quantities can be shown and typed. Every change made by the user, whether from a
 * button or the dialog, goes through updateNumber, which stores, redraws and notifies. setNumber
 * and setRange only store and redraw. The flags act twice: renderState enables and dims the
 * controls, and plus, minus and showModifyDialog test them again before acting. The limits bind
 * button taps and typed input, but setNumber, setMinCount and setMaxCount leave the current number
 * unclamped.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.ModifyCountDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

import java.math.BigDecimal;

/**
 * Quantity counter: a minus control, the number and a plus control. The buttons step by one
 * within [minCount, maxCount]; tapping the number opens ModifyCountDialog for typed input. The
 * listener hears only changes made by the user, not setNumber.
 */
public class CustomCarCounterView extends LinearLayout {

    /**
     * The upper limit until setMaxCount or setRange gives another, and again whenever either is
     * given null.
     */
    private static final BigDecimal DEFAULT_MAX_COUNT = new BigDecimal(9999);

    private TextView mTvMinus;
    private TextView mTvNumber;
    private TextView mTvPlus;

    private BigDecimal mNumber = BigDecimal.ZERO;
    private BigDecimal mMinCount = BigDecimal.ZERO;
    private BigDecimal mMaxCount = DEFAULT_MAX_COUNT;
    /**
     * Passed only to the dialog; the buttons always step by whole units, whatever this is.
     */
    private boolean mAllowDecimal = true;
    /**
     * False disables the whole counter: both buttons and the typed input.
     */
    private boolean mCanSwitch = true;
    /**
     * Whether the plus control works. Like mCanSum, it matters only while mCanSwitch is true.
     */
    private boolean mCanAdd = true;
    /**
     * Whether the minus control works.
     */
    private boolean mCanSum = true;
    /**
     * False stops a tap on the number from opening the dialog and leaves the buttons as they are.
     */
    private boolean mCanShowModify = true;
    /**
     * Hint for the dialog's input; null or empty keeps the dialog's own.
     */
    private String mModifyHint;
    private OnUpdateNumberListener mUpdateNumberListener;

    public CustomCarCounterView(@NonNull Context context) {
        this(context, null);
    }

    public CustomCarCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCarCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvMinus = createText("-");
        mTvNumber = createText("0");
        mTvPlus = createText("+");
        addView(mTvMinus);
        addView(mTvNumber);
        addView(mTvPlus);

        mTvMinus.setOnClickListener(v -> minus());
        mTvPlus.setOnClickListener(v -> plus());
        mTvNumber.setOnClickListener(v -> showModifyDialog());
        renderNumber();
        renderState();
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        // 8dp in pixels, so at density 2.0 this gives 16px left and right and 8px top and bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    public void setNumber(BigDecimal number) {
        // A null number shows as 0. The value is not checked against the limits, and the listener
        // is not told.
        mNumber = number == null ? BigDecimal.ZERO : number;
        renderNumber();
    }

    public void setNumber(String number) {
        // Null or empty text means zero and surrounding spaces are trimmed. Text that is not a
        // number makes the BigDecimal constructor throw NumberFormatException.
        setNumber(TextUtils.isEmpty(number) ? BigDecimal.ZERO : new BigDecimal(number.trim()));
    }

    public BigDecimal getNumber() {
        return mNumber;
    }

    /**
     * A null maximum means the default limit of 9999.
     */
    public void setMaxCount(BigDecimal maxCount) {
        mMaxCount = maxCount == null ? DEFAULT_MAX_COUNT : maxCount;
    }

    public void setMinCount(BigDecimal minCount) {
        mMinCount = minCount == null ? BigDecimal.ZERO : minCount;
    }

    /**
     * Sets both limits and brings the current number into them.
     */
    public void setRange(BigDecimal minCount, BigDecimal maxCount) {
        // The minimum is set before the maximum, and the two are not checked against each other.
        // With min 5, max 3 and number 4, the first branch wins and the number becomes 5.
        setMinCount(minCount);
        setMaxCount(maxCount);
        // With the range [1, 10], 0 becomes 1 and 12 becomes 10; the listener is not told.
        if (mNumber.compareTo(mMinCount) < 0) {
            mNumber = mMinCount;
        } else if (mNumber.compareTo(mMaxCount) > 0) {
            mNumber = mMaxCount;
        }
        renderNumber();
    }

    public void setAllowDecimal(boolean allowDecimal) {
        mAllowDecimal = allowDecimal;
    }

    public void setCanSwitch(boolean canSwitch) {
        mCanSwitch = canSwitch;
        renderState();
    }

    public void setCanAdd(boolean canAdd) {
        mCanAdd = canAdd;
        renderState();
    }

    public void setCanSum(boolean canSum) {
        mCanSum = canSum;
        renderState();
    }

    public void setCanShowModify(boolean canShowModify) {
        mCanShowModify = canShowModify;
    }

    public void setModifyHint(String modifyHint) {
        mModifyHint = modifyHint;
    }

    public void setShowOperateBtn(boolean show) {
        // GONE hides the buttons without changing their enabled state, so the number alone shows
        // and can still open the dialog.
        mTvMinus.setVisibility(show ? View.VISIBLE : View.GONE);
        mTvPlus.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts as a tap on the plus control.
     */
    public void addPerformClick() {
        // performClick runs the click listener even on a disabled control, which is why plus()
        // tests the flags itself.
        mTvPlus.performClick();
    }

    public void setUpdateNumberListener(OnUpdateNumberListener listener) {
        mUpdateNumberListener = listener;
    }

    private void plus() {
        if (!mCanSwitch || !mCanAdd) {
            return;
        }
        // At or over the maximum a tap only shows a toast, so with max 5 the number 5 stays 5.
        if (mNumber.compareTo(mMaxCount) >= 0) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_modify_count_max_value);
            return;
        }
        // From below the minimum a step jumps straight to it, so min 3 and number 0 give 3, not 1.
        // The cap matters for fractions near the top: 9998.5 with max 9999 gives 9999, not 9999.5.
        BigDecimal next = mNumber.add(BigDecimal.ONE);
        if (next.compareTo(mMinCount) < 0) {
            next = mMinCount;
        }
        if (next.compareTo(mMaxCount) > 0) {
            next = mMaxCount;
        }
        updateNumber(next);
    }

    private void minus() {
        // Minus does nothing at or below the minimum. A value that setNumber put below it stays
        // until plus or the dialog moves it; min 0 and number -2 go to 0 on plus.
        if (!mCanSwitch || !mCanSum || mNumber.compareTo(mMinCount) <= 0) {
            return;
        }
        // The floor handles fractions, so min 0 and number 0.5 give 0 rather than -0.5.
        BigDecimal next = mNumber.subtract(BigDecimal.ONE);
        if (next.compareTo(mMinCount) < 0) {
            next = mMinCount;
        }
        updateNumber(next);
    }

    private void showModifyDialog() {
        if (!mCanSwitch || !mCanShowModify) {
            return;
        }
        // Each tap builds a new dialog with the current decimal flag and maximum. The minimum is
        // not passed, so it is applied in the callback instead.
        ModifyCountDialog dialog = new ModifyCountDialog(getContext());
        dialog.setAllowDecimal(mAllowDecimal);
        dialog.setMaxCount(mMaxCount);
        // A typed value below the minimum is raised to it, so 0 with min 1 becomes 1. The listener
        // is told even when the result equals the old number.
        dialog.setOnModifyCountListener(count -> {
            // The dialog's filter already caps the input at the maximum.
            updateNumber(count.compareTo(mMinCount) < 0 ? mMinCount : count);
        });
        dialog.show();
        dialog.setDefaultCount(mNumber);
        if (!TextUtils.isEmpty(mModifyHint)) {
            dialog.setHint(mModifyHint);
        }
    }

    private void updateNumber(BigDecimal number) {
        // The only path that notifies the listener. It passes the stored value after the text has
        // been redrawn.
        mNumber = number;
        renderNumber();
        if (mUpdateNumberListener != null) {
            mUpdateNumberListener.updateNumber(number);
        }
    }

    private void renderNumber() {
        mTvNumber.setText(ValueUtil.stripTrailingZerosForNum(mNumber));
    }

    private void renderState() {
        // Minus needs both mCanSwitch and mCanSum, and plus needs both mCanSwitch and mCanAdd. A
        // disabled control is dimmed to 0.4 alpha. The limits play no part here, so at the maximum
        // plus stays enabled and answers with a toast.
        boolean canMinus = mCanSwitch && mCanSum;
        boolean canPlus = mCanSwitch && mCanAdd;
        mTvMinus.setEnabled(canMinus);
        mTvMinus.setAlpha(canMinus ? 1f : 0.4f);
        mTvPlus.setEnabled(canPlus);
        mTvPlus.setAlpha(canPlus ? 1f : 0.4f);
        mTvNumber.setEnabled(mCanSwitch);
    }

    public interface OnUpdateNumberListener {
        void updateNumber(BigDecimal number);
    }
}
