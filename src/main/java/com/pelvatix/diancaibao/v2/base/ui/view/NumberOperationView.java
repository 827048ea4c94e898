/*
 * A stepper control that holds an integer between a minimum (0 by default) and a maximum (999 by
 * default). The minus and plus images change the value by the step, and the text field lets the
 * number be typed directly. Both paths write into mCurrentValue, redraw the field through
 * updateTextWithoutWatcher, set which buttons are enabled and then pass the new value to the
 * registered listener. setMin, setMax and setStep only store their number. setCurrentValue
 * rewrites the field with the watcher attached, so the watcher clamps the value and notifies the
 * listener.
 */
package com.pelvatix.diancaibao.v2.base.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvatix.diancaibao.v2.R;

/**
 * 加减view
 */

public class NumberOperationView extends FrameLayout {
    private static final String LOG_TAG = "NumberOperationView";

    private ImageView ivMinus;
    private ImageView ivPlus;
    private EditText tvNum;

    private int mMin;
    /**
     * Default upper bound. Typed values and plus clicks are capped here.
     */
    private int mMax = 999;
    private int mStep = 1;
    /**
     * Starts at 1. initView writes it into the field with the watcher attached, so it is checked
     * against mMin 0 and mMax 999 like typed input.
     */
    private int mCurrentValue = 1;

    private OnValueChangeListener mOnValueChangeListener;

    public interface OnValueChangeListener{
        void onValueChange(int value);
    }

    public NumberOperationView(Context context) {
        this(context,null);
    }

    public NumberOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        View view = inflate(context, R.layout.layout_number_operation,this);
        ivMinus = (ImageView)view.findViewById(R.id.ivMinus);
        ivPlus = (ImageView) view.findViewById(R.id.ivPlus);

        tvNum = (EditText) view.findViewById(R.id.tvNum);
        // Plus always re-enables minus, then caps at mMax and disables itself when the cap is
        // reached. For example, value 998 with step 5 becomes 1003, is set to 999, and plus is
        // greyed out.
        ivPlus.setOnClickListener((v)->{
            mCurrentValue += mStep;
            ivMinus.setEnabled(true);
            if (mCurrentValue >= mMax){
                mCurrentValue = mMax;
                ivPlus.setEnabled(false);
            }
            updateTextWithoutWatcher();
            if(mOnValueChangeListener != null)
                mOnValueChangeListener.onValueChange(mCurrentValue);
        });
        // Minus mirrors plus. For example, value 3 with step 5 becomes -2, is raised to mMin (0 by
        // default), and minus is disabled.
        ivMinus.setOnClickListener((v)->{
            mCurrentValue -= mStep;
            ivPlus.setEnabled(true);
            if (mCurrentValue <= mMin){
                mCurrentValue = mMin;
                ivMinus.setEnabled(false);
            }
            updateTextWithoutWatcher();
            if(mOnValueChangeListener != null)
                mOnValueChangeListener.onValueChange(mCurrentValue);
        });

        // The watcher is attached before the first updateText, so the initial value goes through
        // the same clamping and button enabling as typed input.
        tvNum.addTextChangedListener(mTextWatcher);
        updateText();

        // Tapping the field selects its whole text, so the next keystroke replaces the number.
        tvNum.setOnClickListener((v)->{
            tvNum.setSelection(0,tvNum.getText().length());
        });
    }

    public void setOnValueChangeListener(OnValueChangeListener listener){
        mOnValueChangeListener = listener;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min){
        mMin = min;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max){
        mMax = max;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step){
        mStep = step;
    }

    public int getCurrentValue(){
        return mCurrentValue;
    }

    /**
     * The field is rewritten with the watcher attached, so onTextChanged clamps the value to the
     * range, updates both buttons and notifies the listener.
     */
    public void setCurrentValue(int value){
        mCurrentValue = value;
        updateText();
    }

    /**
     * The watcher is detached while updateText rewrites the field, so the rewrite neither clamps
     * nor notifies again.
     */
    private void updateTextWithoutWatcher(){
        tvNum.removeTextChangedListener(mTextWatcher);
        updateText();
        tvNum.addTextChangedListener(mTextWatcher);
    }

    private void updateText(){
        tvNum.setText(String.valueOf(mCurrentValue));
        // Moving the cursor to the end means further typed digits are appended after the current
        // number.
        tvNum.setSelection(tvNum.getText().length());
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if(charSequence != null) {
                String curStr = charSequence.toString();
                // Each change reparses the whole field. A value at or below mMin becomes mMin and
                // one at or above mMax becomes mMax. For example, typing 1500 with max 999 stores
                // and shows 999.
                if (!TextUtils.isEmpty(curStr)) {
                    int currentValue = Integer.parseInt(curStr);
                    if(currentValue <= mMin){
                        mCurrentValue = mMin;
                    }else if(currentValue >= mMax){
                        mCurrentValue = mMax;
                    }else{
                        mCurrentValue = currentValue;
                    }
                } else {
                    // An emptied field stores 0, not mMin, and the rewrite below then shows "0".
                    mCurrentValue = 0;
                }
                // Otherwise setText would call onTextChanged again from inside itself.
                updateTextWithoutWatcher();
                // Each button stays enabled only while the value is strictly inside the range on
                // its side.
                ivMinus.setEnabled(mCurrentValue > mMin);
                ivPlus.setEnabled(mCurrentValue < mMax);
                if(mOnValueChangeListener != null)
                    mOnValueChangeListener.onValueChange(mCurrentValue);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

}
