/*
 * Numeric keypad view that keeps the typed amount as a string and reports it to listeners. The
 * constructor inflates the key layout into this FrameLayout, and init attaches one shared click
 * handler to the container's children. The handler maps each key id to append, appendDot,
 * backspace, clear, add or confirm; each of these edits mInput and then notifies. OnInputListener
 * gets the text on each change and a BigDecimal on confirm, while OnRawInputListener gets the text
 * both times. Raw mode keeps leading zeros, blocks the dot and lets backspace empty the text.
 */
package com.pelvatix.mendianbao.common.ui.view.numberpad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvatix.mendianbao.common.ui.R;
import com.pelvatix.mendianbao.common.ui.util.ValueUtil;

import java.math.BigDecimal;

public class NumberPad extends FrameLayout {

    private static final String LOG_TAG = "NumberPad";
    private static final int MAX_LENGTH = 6;

    private ViewGroup mVgContainer;

    /**
     * Limits the total character count only while the text has no dot; after a dot, the
     * two-decimal check in append applies instead.
     */
    private int mMaxLength = MAX_LENGTH;
    /**
     * Starts as "0", which a digit key replaces rather than extends unless raw mode is on.
     */
    private String mInput = "0";

    private OnInputListener mOnInputListener;
    private OnRawInputListener mOnRawInputListener;
    private OnButtonClickListener mOnButtonClickListener = new OnButtonClickListener();

    private boolean mRaw = false;

    public NumberPad(Context context) {
        this(context, null);
    }

    public NumberPad(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mdbui_view_number_pad, this, true);
        mVgContainer = view.findViewById(R.id.mdbui_vg_number_pad_container);

        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children are measured before the pad picks its own size, which keeps a 5:4
        // width-to-height ratio when only one side is exact.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Example: an exact width of 500 gives height 400 (500 × 0.8), and an exact height of 400
        // gives width 500 (400 × 1.25). With neither side exact, the size from super.onMeasure
        // stays.
        if (widthMode == MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, (int) (width * 0.8));
        } else if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension((int) (height * 1.25), height);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child 0 is the key layout inflated in the constructor; it is stretched to fill the pad.
        View childView = getChildAt(0);
        childView.layout(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Listeners are dropped on detach, so a pad that is attached again reports nothing until
        // they are set again.
        mOnInputListener = null;
        mOnRawInputListener = null;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
    }

    public void setRaw(boolean raw) {
        mRaw = raw;
    }

    /**
     * Resets to "0" in raw mode too and notifies both listeners.
     */
    public void clear() {
        mInput = "0";

        notifyInputChanged();
    }

    public BigDecimal getValue() {
        // Falls back to ZERO when the text does not parse, for example "" after backspacing in raw
        // mode.
        BigDecimal value = BigDecimal.ZERO;
        try {
            value = new BigDecimal(mInput);
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "confirm(): ", e);
        }
        return value;
    }

    public void setValue(BigDecimal value) {
        setValue(value, true);
    }

    public void setValue(BigDecimal value, boolean notice) {
        if (value != null) {
            // Only the number listener is told here; the raw listener is not called for this
            // change.
            mInput = ValueUtil.stripTrailingZeros(value);
        } else {
            mInput = "0";
        }

        if (notice) {
            if (mOnInputListener != null) {
                mOnInputListener.onChanged(mInput);
            }
        }
    }

    public void setValue(String value) {
        setValue(value, true);
    }

    /**
     * The string is stored as given, null as empty. The raw listener receives the stored string,
     * and the number listener gets "0" for an empty one.
     */
    public void setValue(String value, boolean notice) {
        mInput = value != null ? value : "";
        if (notice) {
            if (mOnRawInputListener != null) {
                mOnRawInputListener.onChanged(mInput);
            }
        }

        if (notice) {
            if (mOnInputListener != null) {
                if (TextUtils.isEmpty(mInput)) {
                    mOnInputListener.onChanged("0");
                } else {
                    mOnInputListener.onChanged(mInput);
                }
            }
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    public void setmOnRawInputListener(OnRawInputListener onRawInputListener) {
        mOnRawInputListener = onRawInputListener;
    }

    private void init() {
        // Only direct children of the container get the handler, so each key must sit at that
        // level.
        for (int i = 0; i < mVgContainer.getChildCount(); i++) {
            mVgContainer.getChildAt(i).setOnClickListener(mOnButtonClickListener);
        }
    }

    private void add(int value) {
        try {
            // Used by the quick-amount keys after clear: "0" + 100 gives 1E+2 after
            // stripTrailingZeros, and toPlainString turns it back into "100". On a parse failure
            // the text is kept, but listeners are still notified.
            BigDecimal decimal = new BigDecimal(mInput).add(new BigDecimal(value)).stripTrailingZeros();
            mInput = decimal.toPlainString();
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "add(): ", e);
        }

        notifyInputChanged();
    }

    private void append(String number) {
        int index = mInput.indexOf(".");
        // No key is taken once two digits follow the dot: for "1.23", index 1 and length 4 give 4
        // − 1 = 3 > 2.
        if (index >= 0 && mInput.length() - index > 2) {
            return;
        }

        // Without a dot the text stops at mMaxLength characters, e.g. "123456" with the default 6.
        if (index < 0 && mInput.length() >= mMaxLength) {
            return;
        }

        // Outside raw mode a lone "0" is replaced, so "0" then 5 gives "5"; in raw mode it gives
        // "05".
        mInput = mInput.equals("0") && !mRaw ? number : mInput + number;

        notifyInputChanged();
    }

    private void appendDot() {
        // Allows one dot at most, and none in raw mode.
        if (!mInput.contains(".") && !mRaw) {
            mInput += ".";

            notifyInputChanged();
        }
    }

    private void backspace() {
        if (mInput.length() >= 1) {
            mInput = mInput.substring(0, mInput.length() - 1);
        }
        // Emptied text becomes "0" normally but stays "" in raw mode.
        if (mRaw) {
            mInput = mInput.isEmpty() ? "" : mInput;
        } else {
            mInput = mInput.isEmpty() ? "0" : mInput;
        }

        notifyInputChanged();
    }

    private void confirm() {
        try {
            // The number listener is called only when the text parses, while the raw listener
            // always gets the text, even "".
            BigDecimal value = new BigDecimal(mInput);
            if (mOnInputListener != null) {
                mOnInputListener.onConfirmed(value);
            }
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "confirm(): ", e);
        }

        if (mOnRawInputListener != null) {
            mOnRawInputListener.onConfirmed(mInput);
        }
    }

    private void notifyInputChanged() {
        // Both listeners get the same string, so unlike setValue(String), the number listener can
        // be given "" in raw mode.
        if (mOnInputListener != null) {
            mOnInputListener.onChanged(mInput);
        }
        if (mOnRawInputListener != null) {
            mOnRawInputListener.onChanged(mInput);
        }
    }

    private class OnButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.mdbui_btn_number_pad_0) {
                append("0");
            } else if (id == R.id.mdbui_btn_number_pad_1) {
                append("1");
            } else if (id == R.id.mdbui_btn_number_pad_2) {
                append("2");
            } else if (id == R.id.mdbui_btn_number_pad_3) {
                append("3");
            } else if (id == R.id.mdbui_btn_number_pad_4) {
                append("4");
            } else if (id == R.id.mdbui_btn_number_pad_5) {
                append("5");
            } else if (id == R.id.mdbui_btn_number_pad_6) {
                append("6");
            } else if (id == R.id.mdbui_btn_number_pad_7) {
                append("7");
            } else if (id == R.id.mdbui_btn_number_pad_8) {
                append("8");
            } else if (id == R.id.mdbui_btn_number_pad_9) {
                append("9");
            } else if (id == R.id.mdbui_btn_number_pad_0) {
                append("0");
            } else if (id == R.id.mdbui_btn_number_pad_00) {
                append("00");
            } else if (id == R.id.mdbui_btn_number_pad_10) {
                // Quick-amount keys replace the entry rather than add to it; listeners see "0"
                // from clear, then the amount.
                clear();
                add(10);
            } else if (id == R.id.mdbui_btn_number_pad_20) {
                clear();
                add(20);
            } else if (id == R.id.mdbui_btn_number_pad_50) {
                clear();
                add(50);
            } else if (id == R.id.mdbui_btn_number_pad_100) {
                clear();
                add(100);
            } else if (id == R.id.mdbui_btn_number_pad_dot) {
                appendDot();
            } else if (id == R.id.mdbui_btn_number_pad_backspace) {
                backspace();
            } else if (id == R.id.mdbui_btn_number_pad_clear) {
                clear();
            } else if (id == R.id.mdbui_btn_number_pad_confirm) {
                confirm();
            }
        }
    }

    /**
     * onChanged gets the text as typed; onConfirmed gets it parsed as a BigDecimal.
     */
    public interface OnInputListener {
        void onChanged(String value);

        void onConfirmed(BigDecimal value);
    }

    public interface OnRawInputListener {
        void onChanged(String value);

        void onConfirmed(String value);
    }
}
