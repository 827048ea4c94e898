/*
 * Plays a fly-to-cart effect. A temporary red dot is added to the parent layout and moved from the
 * goods view to the cart view along a curve while it fades and shrinks. When it arrives it is
 * removed, and then the OnAnimListener, if set, is called. The window positions of all three views
 * are turned into parent coordinates, and one AnimatorSet drives both the motion and the fade. The
 * path measure and the position buffer are fields, so each call overwrites them.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.pelvatix.diancaibao.v2.R;

public class AddToShopCarAnim {

    private static final String  TAG   = "AddToShopCarAnim";
    private static final int     SPEED = 1;

    private PathMeasure mPathMeasure;
    /**
     * Output buffer for getPosTan, reused by every frame callback: index 0 is x and index 1 is y.
     */
    private float[]   mCurrentPosition = new float[2];

    private Context       mContext;
    private OnAnimListener onAnimListener;

    public AddToShopCarAnim(Context context) {
        mContext = context;
    }

    public void setOnAnimListener(OnAnimListener onAnimListener) {
        this.onAnimListener = onAnimListener;
    }

    public void addCarShopList(ViewGroup parentView, View goodsView, View shopCarView) {

        View startView = new View(mContext);
        startView.setBackgroundResource(R.drawable.ic_common_red_dot);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(40, 40);
        ViewCompat.setTranslationZ(startView, 20);
        parentView.addView(startView, layoutParams);

        int[] parentLocalArr = new int[2];
        parentView.getLocationInWindow(parentLocalArr);

        int[] startLocalArr = new int[2];
        goodsView.getLocationInWindow(startLocalArr);

        int[] endLocalArr = new int[2];
        shopCarView.getLocationInWindow(endLocalArr);
        int endRight = shopCarView.getWidth();

        Log.i(TAG, "startLocalX: " + startLocalArr[0] + " startLocalY: " + startLocalArr[1]);
        Log.i(TAG, "parentLocalX: " + parentLocalArr[0] + " parentLocalY: " +parentLocalArr[1]);
        Log.i(TAG, "endLocalX: " + endLocalArr[0] + " endLocalY: " +endLocalArr[1]);

        // The start is the goods view's offset inside the parent plus half the parent's own window
        // offset. For example, a parent at x=100 and goods at x=300 give 300-100+50=250.
        float startX = startLocalArr[0] - parentLocalArr[0] +  parentLocalArr[0] / 2;
        float startY = startLocalArr[1] - parentLocalArr[1] + parentLocalArr[1] / 2;

        float endX = endLocalArr[0]  - parentLocalArr[0] + endRight / 4;
        float endY = endLocalArr[1]  - parentLocalArr[1] + parentLocalArr[1] / 2;

        // duration follows the vertical distance, clamped to 200..500 ms
        long duration = (long) ((endY - startY) / SPEED);
        if (duration > 500) {
            duration = 500;
        }
        if (duration < 200) {
            duration = 200;
        }

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the midpoint x but at the start's y, so the dot leaves
        // horizontally and then bends into the end point.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        mPathMeasure = pathMeasure;

        ValueAnimator startAlphaAnim = ObjectAnimator.ofFloat(1f, 0.5f);
        startAlphaAnim.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            startView.setAlpha(value);
            startView.setScaleX(value);
            startView.setScaleY(value);
        });

        // Animates the distance travelled along the path. On each frame, getPosTan turns that
        // distance into an x,y pair, which becomes the dot's translation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            pathMeasure.getPosTan(value, mCurrentPosition, null);
            startView.setTranslationX(mCurrentPosition[0]);
            startView.setTranslationY(mCurrentPosition[1]);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration and linear interpolator apply to both children, so the shrink to half
        // size ends exactly when the dot arrives.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(valueAnimator).with(startAlphaAnim);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The dot is removed before the listener runs, so repeated taps do not pile up
                // views in the parent.
                parentView.removeView(startView);

                if (onAnimListener != null) {
                    onAnimListener.onAnim();
                }
            }
        });

    }

    public interface OnAnimListener {
        void onAnim();
    }
}
