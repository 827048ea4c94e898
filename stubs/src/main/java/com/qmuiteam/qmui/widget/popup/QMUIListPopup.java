// Stand-in for QMUI 1.x's QMUIListPopup (com.qmuiteam.qmui.widget.popup), which the served QMUI
// 2.x no longer has: a PopupWindow holding a ListView of the adapter's rows, shown above the
// anchor when preferred and there is room, else below it.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class QMUIListPopup extends PopupWindow {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;

    public static final int ANIM_AUTO = 0;

    private final Context mContext;
    private final BaseAdapter mAdapter;
    private int mPreferredDirection;
    private int mOffsetYWhenTop;
    private int mOffsetYWhenBottom;
    private int mMaxHeight;

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        super(context);
        mContext = context;
        mPreferredDirection = direction;
        mAdapter = adapter;
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is plain white with no arrow, whereas QMUI's popup draws an arrow
        // pointing at the anchor.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        setContentView(listView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mMaxHeight = maxHeight;
    }

    public void setAnimStyle(int animStyle) {
        // Every style other than ANIM_AUTO gets the platform dialog animation, and ANIM_AUTO gets
        // the default one. QMUI instead picks a grow animation from where the popup sits.
        setAnimationStyle(animStyle == ANIM_AUTO ? -1 : android.R.style.Animation_Dialog);
    }

    public void setPreferredDirection(int direction) {
        mPreferredDirection = direction;
    }

    public void setPositionOffsetYWhenTop(int offsetY) {
        mOffsetYWhenTop = offsetY;
    }

    public void setPositionOffsetYWhenBottom(int offsetY) {
        mOffsetYWhenBottom = offsetY;
    }

    public void show(View anchor) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST));
        int height = Math.min(content.getMeasuredHeight(), mMaxHeight);
        setHeight(height);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        if (mPreferredDirection == DIRECTION_TOP && location[1] >= height) {
            showAsDropDown(anchor, 0, -anchor.getHeight() - height + mOffsetYWhenTop);
        } else {
            showAsDropDown(anchor, 0, mOffsetYWhenBottom);
        }
    }
}
