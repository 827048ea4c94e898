/*
 * Builds its rounded track, centred label and round thumb in code. Touch drags the thumb
 * horizontally between 0 and maxTranslation. On release, a drag of at least SWIPE_THRESHOLD of
 * that range pins the thumb at the end, sets mChecked and calls the listener; a shorter drag or a
 * cancel snaps it back. Once checked, all touches are ignored, and this class never clears
 * mChecked.
 */
package com.pelvatix.diancaibao.v2.base.ui.view.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A track with a thumb at its left: dragging the thumb most of the way to the right turns the
 * button on (it then shows the checked text and tells the listener); a shorter drag springs back.
 */
public class SwipeableButton extends FrameLayout {
    /**
     * Fraction of the track the thumb must reach; with a 244px range the release must be at
     * 207.4px or more.
     */
    private static final float SWIPE_THRESHOLD = 0.85f;

    public interface OnSwipedOnListener {
        void onSwipedOn();
    }

    private final TextView mTextView;
    private final View mThumb;
    /**
     * Both texts start empty, so the label is blank until a setter runs.
     */
    private CharSequence mCheckedText = "";
    private CharSequence mUncheckedText = "";
    private boolean mChecked;
    private OnSwipedOnListener mOnSwipedOnListener;
    private float mDownX;

    public SwipeableButton(Context context) {
        this(context, null);
    }

    public SwipeableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable track = new GradientDrawable();
        track.setColor(Color.parseColor("#FFF3E0"));
        track.setCornerRadius(28 * density);
        setBackground(track);

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.parseColor("#FF9800"));
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mThumb = new View(context);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(Color.parseColor("#FF9800"));
        mThumb.setBackground(thumb);
        int size = (int) (48 * density);
        LayoutParams thumbParams = new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START);
        thumbParams.setMargins((int) (4 * density), 0, 0, 0);
        addView(mThumb, thumbParams);
    }

    public void setCheckedText(CharSequence text) {
        mCheckedText = text;
        render();
    }

    public void setUncheckedText(CharSequence text) {
        mUncheckedText = text;
        render();
    }

    public void setOnSwipedOnListener(OnSwipedOnListener listener) {
        mOnSwipedOnListener = listener;
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void render() {
        mTextView.setText(mChecked ? mCheckedText : mUncheckedText);
    }

    private float maxTranslation() {
        // The thumb's left margin is left free at both ends. For example, width 300, thumb 48 and
        // margin 4 give 300 - 48 - 8 = 244; before layout all are 0, and the max keeps the result
        // at 0.
        return Math.max(0, getWidth() - mThumb.getWidth() - 2 * mThumb.getLeft());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false once checked lets the touch go to other views, so a checked button
        // cannot be dragged back.
        if (mChecked || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Claiming ACTION_DOWN is what makes the later MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Offset is measured from where the finger went down, not from the thumb, so a
                // drag started anywhere on the track moves it; the result is clamped to 0..max.
                mThumb.setTranslationX(Math.max(0, Math.min(event.getX() - mDownX, maxTranslation())));
                return true;
            case MotionEvent.ACTION_UP:
                float max = maxTranslation();
                // max > 0 matters: with no room to slide, 0 >= 0 would otherwise switch the button
                // on without any drag.
                if (max > 0 && mThumb.getTranslationX() >= max * SWIPE_THRESHOLD) {
                    mThumb.setTranslationX(max);
                    mChecked = true;
                    render();
                    if (mOnSwipedOnListener != null) {
                        // The label already shows the checked text when the listener runs.
                        mOnSwipedOnListener.onSwipedOn();
                    }
                } else {
                    mThumb.setTranslationX(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always returns the thumb to the start and never turns the
                // button on.
                mThumb.setTranslationX(0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
