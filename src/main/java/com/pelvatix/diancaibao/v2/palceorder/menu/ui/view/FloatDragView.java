/*
 * A static factory builds a square ImageView and pins it to the end of the parent, centred
 * vertically with an end margin. A touch listener then moves the view by translation, not by
 * layout, so the layout rules stay as they are. The listener consumes every event, so the view's
 * own click detection never runs. The given OnClickListener is reached only through performClick
 * when a finger lifts without having dragged.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;

/**
 * A round-cornered floating button laid over a RelativeLayout. It can be dragged anywhere inside
 * the layout; a touch that does not move past the touch slop counts as a click.
 */
public class FloatDragView {

    /**
     * Both sizes are in dp and are scaled by the screen density when used.
     */
    private static final int SIZE_DP = 48;
    private static final int MARGIN_DP = 16;

    private FloatDragView() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static ImageView addFloatDragView(Activity activity, RelativeLayout parent, View.OnClickListener onClickListener) {
        float density = activity.getResources().getDisplayMetrics().density;
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
        imageView.setClickable(true);
        imageView.setOnClickListener(onClickListener);

        int size = (int) (SIZE_DP * density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMarginEnd((int) (MARGIN_DP * density));
        parent.addView(imageView, params);

        // The platform's scaled slop in pixels; movement within it still counts as a tap.
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        imageView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state, reset on every ACTION_DOWN; each added view gets its own listener
            // instance.
            private float downRawX;
            private float downRawY;
            private float downTranslationX;
            private float downTranslationY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        // Recording the starting translation lets a new drag continue from where
                        // the last one left the view. Raw screen coordinates are used because
                        // view-relative coordinates shift as the view moves.
                        downTranslationX = v.getTranslationX();
                        downTranslationY = v.getTranslationY();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // Once past the slop, the gesture stays a drag until the next DOWN, even
                        // if the finger comes back. For example, with a slop of 24px a move of
                        // (15, 20) has a length of 25 and starts a drag.
                        if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                            dragging = true;
                        }
                        if (dragging) {
                            // Keeps the button inside the parent.
                            float x = clamp(downTranslationX + dx, -v.getLeft(), parent.getWidth() - v.getRight());
                            float y = clamp(downTranslationY + dy, -v.getTop(), parent.getHeight() - v.getBottom());
                            v.setTranslationX(x);
                            v.setTranslationY(y);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // ACTION_CANCEL falls to the default branch, so a cancelled tap fires no
                        // click.
                        if (!dragging) {
                            v.performClick();
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
        return imageView;
    }

    /**
     * When min is greater than max, as when the view is wider than the parent, the result is min.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
