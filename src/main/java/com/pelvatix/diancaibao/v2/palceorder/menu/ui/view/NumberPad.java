/*
 * A numeric keypad, built by inflating a layout of thirteen round buttons, that turns each button
 * press into a string token and hands it to one registered listener. The constructor inflates the
 * layout and collects the buttons into a list, then attaches one shared click handler to each of
 * them. The handler maps the clicked view's id to a digit, POINT, X or BACKSPACE, and
 * clickToReturn forwards that token to the listener if one is set.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.LinkedList;

public class NumberPad extends ConstraintLayout {

    /**
     * Token sent for the multiply button; listeners compare tokens against these constants, so
     * changing a value changes what they receive.
     */
    public static final String X = "×";
    public static final String BACKSPACE = "BACKSPACE";
    public static final String POINT = ".";

    private static final String TAG = "NumberPad";

    private OnNumberPadClickListener mOnNumberPadClickListener;

    /**
     * Holds the buttons found in init so that initEvent can attach the click handler to each of
     * them in one loop.
     */
    private LinkedList<QMUIRoundButton> mBtnCache = new LinkedList<>();

    /**
     * One handler instance is shared by every button; it tells buttons apart by view id, not by
     * instance.
     */
    private OnButtonClickListener mOnButtonClickListener = new OnButtonClickListener();

    public NumberPad(Context context) {
        this(context, null);
    }

    /**
     * init must run before initEvent, because initEvent loops over mBtnCache, which is still empty
     * until init fills it.
     */
    public NumberPad(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
        initEvent();
    }

    private void init() {
        // Inflate layout
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_number_pad, this, true);

        QMUIRoundButton btn0 = view.findViewById(R.id.mdbui_btn_number_pad_0);
        QMUIRoundButton btn1 = view.findViewById(R.id.mdbui_btn_number_pad_1);
        QMUIRoundButton btn2 = view.findViewById(R.id.mdbui_btn_number_pad_2);
        QMUIRoundButton btn3 = view.findViewById(R.id.mdbui_btn_number_pad_3);
        QMUIRoundButton btn4 = view.findViewById(R.id.mdbui_btn_number_pad_4);
        QMUIRoundButton btn5 = view.findViewById(R.id.mdbui_btn_number_pad_5);
        QMUIRoundButton btn6 = view.findViewById(R.id.mdbui_btn_number_pad_6);
        QMUIRoundButton btn7 = view.findViewById(R.id.mdbui_btn_number_pad_7);
        QMUIRoundButton btn8 = view.findViewById(R.id.mdbui_btn_number_pad_8);
        QMUIRoundButton btn9 = view.findViewById(R.id.mdbui_btn_number_pad_9);
        QMUIRoundButton btnDot = view.findViewById(R.id.mdbui_btn_number_pad_dot);
        QMUIRoundButton btnMultiply = view.findViewById(R.id.mdbui_btn_number_pad_multiply);
        QMUIRoundButton btnBackspace = view.findViewById(R.id.mdbui_btn_number_pad_backspace);

        mBtnCache.add(btn0);
        mBtnCache.add(btn1);
        mBtnCache.add(btn2);
        mBtnCache.add(btn3);
        mBtnCache.add(btn4);
        mBtnCache.add(btn5);
        mBtnCache.add(btn6);
        mBtnCache.add(btn7);
        mBtnCache.add(btn8);
        mBtnCache.add(btn9);
        mBtnCache.add(btnDot);
        mBtnCache.add(btnMultiply);
        mBtnCache.add(btnBackspace);
    }

    private void initEvent() {
        for (QMUIRoundButton button : mBtnCache) {
            button.setOnClickListener(mOnButtonClickListener);
        }
    }

    private class OnButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Ids without a case are ignored; for example, the 7 key sends "7", and the backspace
            // key sends the token BACKSPACE, not a character.
            switch (view.getId()) {
                case R.id.mdbui_btn_number_pad_0:
                    clickToReturn("0");
                    break;
                case R.id.mdbui_btn_number_pad_1:
                    clickToReturn("1");
                    break;
                case R.id.mdbui_btn_number_pad_2:
                    clickToReturn("2");
                    break;
                case R.id.mdbui_btn_number_pad_3:
                    clickToReturn("3");
                    break;
                case R.id.mdbui_btn_number_pad_4:
                    clickToReturn("4");
                    break;
                case R.id.mdbui_btn_number_pad_5:
                    clickToReturn("5");
                    break;
                case R.id.mdbui_btn_number_pad_6:
                    clickToReturn("6");
                    break;
                case R.id.mdbui_btn_number_pad_7:
                    clickToReturn("7");
                    break;
                case R.id.mdbui_btn_number_pad_8:
                    clickToReturn("8");
                    break;
                case R.id.mdbui_btn_number_pad_9:
                    clickToReturn("9");
                    break;
                case R.id.mdbui_btn_number_pad_dot:
                    clickToReturn(POINT);
                    break;
                case R.id.mdbui_btn_number_pad_multiply:
                    clickToReturn(X);
                    break;
                case R.id.mdbui_btn_number_pad_backspace:
                    clickToReturn(BACKSPACE);
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops tokens from being delivered, without
     * detaching the button handlers.
     */
    public void setOnNumberPadClickListener(OnNumberPadClickListener listener) {
        mOnNumberPadClickListener = listener;
    }

    /**
     * Presses that happen before a listener is set are dropped, not queued.
     */
    private void clickToReturn(String num) {
        if (mOnNumberPadClickListener != null) {
            mOnNumberPadClickListener.onNumberClick(num);
        }
    }

    /**
     * Receives one token per press: "0" to "9", POINT, X or BACKSPACE.
     */
    public interface OnNumberPadClickListener {
        void onNumberClick(String num);
    }

}
