/*
 * A decimal stepper built on BigDecimal: the decrease and increase buttons move the number in the
 * input field by mStep within mRangeFrom to mRangeTo. The number is not cached in a field. Each
 * click reads it back from the text through getValue, so the text is the only state. The button
 * handlers are the only callers of the OnNumberChangeListener, and each one renders the number
 * without trailing zeros before notifying. Both bounds start at zero, so until setRange is called
 * the increase button only shows the maximum toast and re-renders 0.
 */
package com.pelvatix.diancaibao.v2.base.ui.view;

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
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.util.ValueUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class NumberPickerView extends FrameLayout {

    private static final String LOG_TAG = "NumberPickerView";

    private ImageButton mBtnDecrease;
    private ImageButton mBtnIncrease;
    private EditText mEtInput;

    private BigDecimal mRangeFrom = BigDecimal.ZERO;
    private BigDecimal mRangeTo = BigDecimal.ZERO;
    private BigDecimal mStep = BigDecimal.ONE;
    private Context mContext;
    private OnNumberChangeListener mListener;

    public NumberPickerView(Context context) {
        this(context, null);
        // This repeats the assignment already made by the two-argument constructor, with the same
        // context.
        mContext = context;
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout under this FrameLayout, so the lookups
        // below find the buttons and field in it.
        final View view = inflater.inflate(R.layout.view_number_picker, this, true);

        mBtnDecrease = (ImageButton) view.findViewById(R.id.btn_number_picker_decrease);
        mBtnIncrease = (ImageButton) view.findViewById(R.id.btn_number_picker_increase);
        mEtInput = (EditText) view.findViewById(R.id.et_number_picker_input);
        init();
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        mListener = listener;
    }

    public void setStep(BigDecimal step) {
        mStep = step;
    }

    private void init() {

        // 数字减少
        mBtnDecrease.setOnClickListener(view -> {
            // Decrease acts only when the value is above mRangeFrom, and a step that would
            // overshoot lands exactly on the bound. For example, from 0.5 with step 1 and range 0
            // to 10 the result is 0.
            BigDecimal value = getValue();
            if (value.compareTo(mRangeFrom) > 0) {
                BigDecimal subtract = value.subtract(mStep);
                if (subtract.compareTo(mRangeFrom) < 0) {
                    subtract = mRangeFrom;
                }

                renderValue(subtract);
                notifyNumberChanged(subtract);
            }
        });

        // 数字增加
        mBtnIncrease.setOnClickListener(view -> {
            BigDecimal value = getValue();
            // Below mRangeTo the step is added and capped, so 9.5 plus 1 with range 0 to 10 gives
            // 10. At or above the bound a toast is shown, the field is forced back to mRangeTo,
            // and the listener is still notified.
            if (value.compareTo(mRangeTo) < 0) {
                BigDecimal add = value.add(mStep);
                if (add.compareTo(mRangeTo) > 0) {
                    add = mRangeTo;
                }
                renderValue(add);
                notifyNumberChanged(add);
            } else {
                ToastUtil.showNegativeIconToast(mContext, R.string.caption_exceeded_maximum_number);
                renderValue(mRangeTo);
                notifyNumberChanged(mRangeTo);
            }
        });
    }

    private void notifyNumberChanged(BigDecimal number) {
        if (mListener != null) {
            mListener.onNumberChanged(number);
        }
    }

    private void renderValue(BigDecimal value) {
        // stripTrailingZeros with toPlainString shows 10.00 as "10" rather than "1E+1".
        mEtInput.setText(value.stripTrailingZeros().toPlainString());
    }

    public void setRange(BigDecimal from, BigDecimal to) {
        // Setting a range resets the displayed value to its lower bound. Clearing first and then
        // appending leaves the cursor after the text.
        mRangeFrom = from;
        mRangeTo = to;
        mEtInput.setText("");
        mEtInput.append(String.valueOf(from.stripTrailingZeros().toPlainString()));
        mEtInput.setOnFocusChangeListener((view, hasFocus) -> {
        });
    }

    public void setRange(int from, int to) {
        setRange(new BigDecimal(from), new BigDecimal(to));
    }

    /**
     * Text that cannot be parsed is logged and read as zero, so a button click on bad input steps
     * from 0.
     */
    public BigDecimal getValue() {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        try {
            bigDecimal = getValueExact();
        } catch (NumberFormatException ex) {
            Log.e(LOG_TAG, "getValueInternal(): Invalid input " + mEtInput.getText());
        }
        return bigDecimal;
    }

    public void setValue(BigDecimal bigDecimal) {
        mEtInput.setText(ValueUtil.stripTrailingZeros(bigDecimal));
    }

    /**
     * @return exact number in number picker <br>
     * This may throw NumberFormatException, please try catch it
     */
    public BigDecimal getValueExact() {
        // An empty field counts as 0. Any other text goes to the BigDecimal constructor, which
        // throws NumberFormatException for text such as a lone "-".
        String text = mEtInput.getText().toString();
        // 内容为空 设置为0，有数字的情况再转换成BigDecimal

        if (!TextUtils.isEmpty(text)) {
            return new BigDecimal(text);
        }
        return BigDecimal.ZERO;
    }

    /**
     * Removing focusability blocks typing, while the buttons keep working through getValue and
     * renderValue.
     */
    public void setCanNotInput() {
        mEtInput.setFocusable(false);
        mEtInput.setFocusableInTouchMode(false);
    }

    public void disableShowSoftInput() {
        // On API 10 and below the keyboard is suppressed by clearing the input type. Later
        // versions call setShowSoftInputOnFocus and then setSoftInputShownOnFocus by reflection,
        // each in its own try, so a missing first method does not skip the second.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            mEtInput.setInputType(InputType.TYPE_NULL);
        } else {
            try {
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
    }

    public interface OnNumberChangeListener {
        /**
         * @param value new value after changed
         */
        void onNumberChanged(BigDecimal value);
    }

}
