/*
 * Draws a vertical strip of letters and turns touches on it into letter picks. setLetters removes
 * duplicates and clears the current pick. onDraw gives every letter an equal slice of the height,
 * and onTouchEvent maps the finger's Y onto the same slices. When the slice under the finger
 * changes, it shows that letter in the attached CircleTextView and tells the listener. Lifting or
 * cancelling the touch hides the bubble and clears the pick.
 */
package com.pelvatix.mendianbao.common.ui.wigdet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 字母索引条：竖排显示字母，触摸时回调当前字母，并在 CircleTextView 中放大显示。
 */
public class IndexBar extends View {

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CircleTextView mTextView;
    private OnLetterChangeListener mListener;
    /**
     * Index of the letter under the finger, or -1 when there is none; onTouchEvent compares
     * against it, so repeated MOVE events within one slice report nothing.
     */
    private int mChoose = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * Each letter is shown once, in the order it first appears: [a, a, b] shows a, b.
     */
    public void setLetters(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(new LinkedHashSet<>(letters));
        // Cleared so the first touch on the new list always reports, even when it lands on the old
        // index.
        mChoose = -1;
        invalidate();
    }

    public void setTextView(CircleTextView textView) {
        mTextView = textView;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            // The baseline for slot i is the slot centre minus half of (descent + ascent); ascent
            // is negative, so the glyph ends up centred. With height 260 and 26 letters, slot 2
            // centres at 25.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        // Truncation plus this clamp keep a finger dragged past either edge on the first or last
        // letter: Y 255 of 260 with 26 letters gives 25, and Y 300 gives 30, clamped to 25.
        index = Math.max(0, Math.min(index, mLetters.size() - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextView != null) {
                    mTextView.setVisibility(View.GONE);
                }
                break;
            // Any other action, DOWN and MOVE included, lands here.
            default:
                if (index != mChoose) {
                    mChoose = index;
                    String letter = mLetters.get(index);
                    if (mTextView != null) {
                        mTextView.setText(letter);
                        mTextView.setVisibility(View.VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onLetterChange(index, letter);
                    }
                }
                break;
        }
        // Returning true claims the gesture, so later MOVE and UP events keep arriving.
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(int index, String letter);
    }
}
