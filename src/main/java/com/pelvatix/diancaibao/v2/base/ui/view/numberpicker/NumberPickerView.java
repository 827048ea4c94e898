/*
 * A compound view with a decrease button, an increase button and a text field that holds a
 * BigDecimal value. The constructor inflates the layout into this view, looks up the three
 * children, and then init() wires the button clicks. Each click reads the field through
 * getValue(), which gives zero for bad text, then steps by one, checks the bound on the side it
 * moved toward, writes the result back and notifies the optional listener. setRange() stores both
 * bounds and resets the text to the lower bound.
 */
package com.pelvatix.diancaibao.v2.base.ui.view.numberpicker;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * 数字选择控件
 */

public class NumberPickerView extends FrameLayout {
    private static final String LOG_TAG = NumberPickerView.class.getSimpleName();

    private ImageButton mBtnDecrease;
    private ImageButton mBtnIncrease;
    private EditText mEtInput;
    /**
     * Both bounds stay zero until setRange() is called, and every click compares against these
     * fields.
     */
    private BigDecimal mRangeFrom = BigDecimal.ZERO;
    private BigDecimal mRangeTo = BigDecimal.ZERO;
    private OnNumberChangeListener mListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_number_picker, this, true);
        mBtnDecrease = view.findViewById(R.id.btn_number_picker_decrease);
        mBtnIncrease = view.findViewById(R.id.btn_number_picker_increase);
        mEtInput = view.findViewById(R.id.et_number_picker_input);

        init();
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.mListener = onNumberChangeListener;
    }

    private void init() {
        // When the value is above the lower bound, one is subtracted and the result is raised to
        // the bound if it fell below it. For example, with a lower bound of 0.5, a value of 1.2
        // becomes 0.2 and is then set to 0.5. A value already at or below the bound, such as -3
        // with a bound of 0, is set to the bound. The listener is told in both cases, even when
        // the value did not change.
        mBtnDecrease.setOnClickListener(v -> {
            BigDecimal value = getValue();
            if (value.compareTo(mRangeFrom) > 0) {
                value = value.subtract(BigDecimal.ONE);
                if (value.compareTo(mRangeFrom) < 0) {
                    value = mRangeFrom;
                }
                renderValue(value);
                notifyNumberChanged(false, value);
            } else {
                value = mRangeFrom;
                renderValue(value);
                notifyNumberChanged(false, value);
            }
        });

        // Works the same way as the decrease handler toward the upper bound. For example, with an
        // upper bound of 10, a value of 9.5 becomes 10.5 and is then set to 10. Any value at or
        // above the bound is set to the bound and still reported with isIncrease true.
        mBtnIncrease.setOnClickListener(v -> {
            BigDecimal value = getValue();
            if (value.compareTo(mRangeTo) < 0) {
                value = value.add(BigDecimal.ONE);
                if (value.compareTo(mRangeTo) > 0) {
                    value = mRangeTo;
                }
                renderValue(value);
                notifyNumberChanged(true, value);
            } else {
                value = mRangeTo;
                renderValue(value);
                notifyNumberChanged(true, value);
            }
        });
    }

    private void notifyNumberChanged(boolean isIncrease, BigDecimal value) {
        if (null != mListener) {
            mListener.onNumberChanged(isIncrease, value);
        }
    }

    private void renderValue(BigDecimal value) {
        // toPlainString after stripTrailingZeros shows 2.50 as "2.5" and 100 as "100", not in
        // exponent form.
        mEtInput.setText(value.stripTrailingZeros().toPlainString());
    }

    public void setRange(BigDecimal rangeFrom, BigDecimal rangeTo) {
        mRangeFrom = rangeFrom;
        mRangeTo = rangeTo;
        // The old text is dropped and replaced by the lower bound. No listener is notified, and
        // the value is not checked against the upper bound.
        mEtInput.setText("");
        mEtInput.append(String.valueOf(rangeFrom.stripTrailingZeros().toPlainString()));
    }

    public void setRange(int rangeFrom, int rangeTo) {
        setRange(new BigDecimal(rangeFrom), new BigDecimal(rangeTo));
    }

    //获取值 容错
    public BigDecimal getValue() {
        // getValueExact() throws NumberFormatException for text such as "abc" or a lone "-". This
        // method logs it and returns zero, so the click handlers step from zero.
        try {
            return getValueExact();
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "getValueInternal(): Invalid input " + mEtInput.getText());
            return BigDecimal.ZERO;
        }
    }

    public void setValue(BigDecimal value) {
        // Writes the text directly, with no range check and no listener call.
        this.mEtInput.setText(ValueUtil.stripTrailingZeros(value));
    }

    //精确值 不容错
    public BigDecimal getValueExact() {
        String valueStr = mEtInput.getText().toString();
        // Empty text reads as zero. Anything else must parse as a BigDecimal or the constructor
        // throws.
        if (!TextUtils.isEmpty(valueStr)) {
            return new BigDecimal(valueStr);
        }
        return BigDecimal.ZERO;
    }

    /**
     * 禁止输入
     */
    public void setCanNotInput() {
        // Stops the field from taking focus, so it cannot be typed into. The buttons still change
        // the value.
        mEtInput.setFocusable(false);
        mEtInput.setFocusableInTouchMode(false);
    }

    public void disableShowSoftInput() {
        int currentVersion = Build.VERSION.SDK_INT;
        // On API level 10 and below, the soft keyboard is suppressed by removing the input type.
        if (currentVersion <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            mEtInput.setInputType(InputType.TYPE_NULL);
            return;
        }

        try {
            // Two method names are tried by reflection. Any failure, including a missing method,
            // is swallowed, so this method never throws.
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mEtInput, false);
        } catch (Exception ignored) {
        }

        try {
            Method setSoftInputShownOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(mEtInput, false);
        } catch (Exception ignored) {
        }
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(boolean isIncrease, BigDecimal value);
    }
}
