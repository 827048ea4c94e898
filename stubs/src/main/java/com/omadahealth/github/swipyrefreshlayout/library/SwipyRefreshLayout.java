// Stand-in for SwipyRefreshLayout (com.omadahealth.github.swipyrefreshlayout), which no registry
// serves under this package: holds one scrolling child; pulling down past its top or up past its
// end by a threshold starts a refresh from that edge, shown by a bar until setRefreshing(false).
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private static final float PULL_THRESHOLD_DP = 64;

    private final Paint mBarPaint = new Paint();
    private final int mTouchSlop;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private SwipyRefreshLayoutDirection mRefreshingFrom = SwipyRefreshLayoutDirection.TOP;
    private float mDownY;
    private boolean mDragging;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mBarPaint.setColor(Color.parseColor("#FF9800"));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (mRefreshing != refreshing) {
            mRefreshing = refreshing;
            invalidate();
        }
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Either edge starts a drag here, whereas the library's layout takes pulls only
                // from the direction set on it.
                if (dy > mTouchSlop && !getTarget().canScrollVertically(-1)
                        || dy < -mTouchSlop && !getTarget().canScrollVertically(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
            mDragging = false;
            if (Math.abs(dy) >= threshold && !mRefreshing) {
                mRefreshingFrom = dy > 0 ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTTOM;
                setRefreshing(true);
                if (mListener != null) {
                    mListener.onRefresh(mRefreshingFrom);
                }
            }
            return true;
        }
        return action == MotionEvent.ACTION_MOVE;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mRefreshing) {
            // The library shows a circular spinner that moves in with the drag. Here nothing shows
            // during the pull, and once the refresh starts a flat bar is drawn at the pulled edge.
            float barHeight = 4 * getResources().getDisplayMetrics().density;
            float top = mRefreshingFrom == SwipyRefreshLayoutDirection.BOTTOM ? getHeight() - barHeight : 0;
            canvas.drawRect(0, top, getWidth(), top + barHeight, mBarPaint);
        }
    }
}
