/*
 * A horizontally scrolling strip of text tabs that follows a RecyclerView used as a pager.
 * setupWithViewPager registers a scroll listener and a listener that smooth-scrolls the
 * RecyclerView. It then builds one TabItemView per adapter item, titled from the adapter's
 * HasAdapterData list of strings and tagged with its index. When the RecyclerView goes idle, the
 * scroll listener calls selectTab with the first visible position, which recolours the tabs and
 * scrolls the strip so the chosen tab is centred. Style values come from XML attributes read once
 * in the constructor, and all tabs, plus the optional indicator view, live in one LinearLayout
 * child.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views.tablegrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * HorizontalScrollView accepts a single direct child, so tabs and the indicator are never added
 * here directly; they all go into mContentLayout.
 */
public class TabIndicatorView extends HorizontalScrollView {
    private static final String TAG = "TabIndicatorView";
    /**
     * These values pick which compound-drawable slot setDrawable fills; the default comes from the
     * tiv_h_icon_position attribute.
     */
    public static final int ICON_POSITION_LEFT = 0;
    public static final int ICON_POSITION_TOP = 1;
    public static final int ICON_POSITION_RIGHT = 2;
    public static final int ICON_POSITION_BOTTOM = 3;

    @IntDef({ICON_POSITION_LEFT, ICON_POSITION_TOP, ICON_POSITION_RIGHT, ICON_POSITION_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IconPosition{}

    // 三种模式：滚动、固定和自动，分别对应mode=0，1，2。默认为自动模式。
    private static final int MODE_SCROLLABLE = 0;
    private static final int MODE_FIXED = 1;
    private static final int MODE_AUTO = 2;

    private static final int STATUS_NORMAL = 0;
    private static final int STATUS_PROGRESS = 1;
    private static final int STATUS_SELECTED = 2;

    /**
     * As an inner class it reads mDefaultNormalColor and mTabTextSize once, while it is being
     * built, so later changes to those fields only reach tabs created afterwards.
     */
    public class TabItemView extends RelativeLayout {
        private InnerTextView mTextView;
        private GestureDetector mGestureDetector;

        public TabItemView(Context context) {
            super(context);
            initView(context);
        }

        private void initView(Context context) {
            mTextView = new InnerTextView(context);
            mTextView.setSingleLine(true);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextColor(mDefaultNormalColor);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);  //设置字体大小，单位为pix
            mTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);  //设置省略号显示在中间
            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayoutParams.addRule(CENTER_VERTICAL, TRUE);

            // 竖直居中
            addView(mTextView, textViewLayoutParams);

            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    Log.i(TAG, "onDoubleTap: ");
                    if (mSelectedListeners == null) {
                        return false;
                    }
                    if (mIsAnimating) {
                        return false;
                    }
                    int tab = (int)(getTag());
                    return false;
                }
            });
        }

        /**
         * The tag is copied onto the inner text view so either view yields the tab index;
         * selectTab unboxes it to int, so the tag must be an Integer.
         */
        @Override
        public void setTag(Object tag) {
            super.setTag(tag);
            mTextView.setTag(tag);
        }

        public void setText(String text) {
            mTextView.setText(text);
        }

        public void setText(int resId) {
            mTextView.setText(resId);
        }

        public TextView getTextView() {
            return mTextView;
        }

        private void setTextColor(int color) {
            mTextView.setTextColor(color);
        }

        /**
         * Each touch goes to the gesture detector first, and the RelativeLayout's own handling is
         * skipped only when the detector reports the event as consumed.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mGestureDetector.onTouchEvent(event)) {
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    private OnTabClickListener mOnTabClickListener;
    /**
     * Assigned only when the current adapter implements HasAdapterData; nothing in this class sets
     * it back to null.
     */
    private HasAdapterData mHasAdapterData;
    /**
     * Integer.MIN_VALUE means no tab has been selected yet; selectTab replaces it only when some
     * tab's tag matches the requested position.
     */
    private int mSelectedIndex = Integer.MIN_VALUE;
    private int mPendingSelectedIndex = Integer.MIN_VALUE;
    private int mDefaultNormalColor;
    private int mDefaultSelectedColor;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop = false;
    private Drawable mIndicatorDrawable;
    private int mIndicatorHeight;
    private boolean mIsIndicatorWidthFollowContent = true;
    private int mTabPadding;
    private int mTabTextSize;

    private int mDefaultTabIconPosition;
    private LinearLayout mContentLayout;
    /**
     * This starting value is overwritten in initAttrs, where the attribute default is MODE_AUTO.
     */
    private int mMode = MODE_FIXED;

    private int mItemSpaceInScrollMode;

    // variables
    private View mIndicatorView;
    private boolean mIsInSelectTab = false;
    private boolean mIsAnimating;

    /**
     * Written by TabIndicatorPageChangeListener with the RecyclerView's SCROLL_STATE_* values.
     */
    private int mPagerScrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Kept free of duplicates by the contains check in addOnTabSelectedListener.
     */
    private final ArrayList<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private OnTabSelectedListener mPagerSelectedListener;

    private RecyclerView mRecyclerView;
    private RecyclerView.OnScrollListener mOnScrollListener;

    private RecyclerView.Adapter mRecyclerViewAdapter;
    /**
     * While true, every InnerTextView ignores its requestLayout calls.
     */
    private boolean mForceIndicatorNotDoLayoutWhenParentLayout = false;

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initView, because initView checks mHasIndicator to decide
     * whether to build the indicator.
     */
    public TabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {

        // Black is the unselected text colour and holo_blue_light the selected one; the selected
        // colour also paints the indicator when no indicator drawable is set.
        mDefaultNormalColor = ContextCompat.getColor(context, android.R.color.black);
        mDefaultSelectedColor = ContextCompat.getColor(context, android.R.color.holo_blue_light);

        // Each attribute is read through its generated R.styleable.TabIndicatorView_* index.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabIndicatorView);
        mHasIndicator = ta.getBoolean(R.styleable.TabIndicatorView_tiv_a_has_indicator, true);
        // The fallbacks are given in dp and converted with dp2px: at density 2.0, the 4dp
        // indicator becomes 8px and the 16dp text becomes 32px. The text default is scaled by
        // density, not by font scale.
        mIndicatorHeight = ta.getDimensionPixelSize(R.styleable.TabIndicatorView_tiv_b_indicator_height, dp2px(context, 4));
        mTabTextSize = ta.getDimensionPixelSize(R.styleable.TabIndicatorView_tiv_m_text_size, dp2px(context, 16));
        mIndicatorTop = ta.getBoolean(R.styleable.TabIndicatorView_tiv_f_indicator_top, false);
        mDefaultTabIconPosition = ta.getInt(R.styleable.TabIndicatorView_tiv_h_icon_position, ICON_POSITION_LEFT);
        mMode = ta.getInt(R.styleable.TabIndicatorView_tiv_i_mode, MODE_AUTO);
        mItemSpaceInScrollMode = ta.getDimensionPixelSize(R.styleable.TabIndicatorView_tiv_e_item_space, dp2px(context, 2));
        mTabPadding = ta.getDimensionPixelSize(R.styleable.TabIndicatorView_tiv_j_tab_padding, dp2px(context, 2));

        // Recycling has to come after every read, because the TypedArray must not be used once it
        // has been recycled.
        ta.recycle();
    }

    private void initView(Context context) {

        // 禁止显示滚动条

        setHorizontalScrollBarEnabled(false);
        mContentLayout = new LinearLayout(context);
        // A WRAP_CONTENT width lets the row grow wider than the strip, which is what gives the
        // scroll view something to scroll; the height fills the strip.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        addView(mContentLayout, contentParams);

        if (mHasIndicator) {
            createIndicatorView();
        }
    }

    /**
     * Clears every child of mContentLayout and re-creates the indicator view while it is enabled.
     */
    public void reset() {
        mContentLayout.removeAllViews();
        // Clearing the reference is required, because createIndicatorView only builds a view while
        // mIndicatorView is null.
        mIndicatorView = null;
        if (mHasIndicator) {
            createIndicatorView();
        }
    }

    /**
     * Does nothing when an indicator already exists. The new view is appended to the row, so it
     * sits before any tabs added after it.
     */
    private void createIndicatorView() {
        Log.i(TAG, "createIndicatorView: is running");
        if (mIndicatorView == null) {
            mIndicatorView = new View(getContext());

            FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mIndicatorHeight);
            mIndicatorView.setLayoutParams(indicatorParams);

            // 处理drawable的padding
            if (mIndicatorDrawable != null) {

                // setBackground replaces the view's padding with the drawable's own padding, so
                // the current padding is saved first and restored afterwards.
                int pl = mIndicatorView.getPaddingLeft();
                int pt = mIndicatorView.getPaddingTop();
                int pr = mIndicatorView.getPaddingRight();
                int pb = mIndicatorView.getPaddingBottom();
                mIndicatorView.setBackground(mIndicatorDrawable);
                mIndicatorView.setPadding(pl, pt, pr, pb);
            } else {
                mIndicatorView.setBackgroundColor(mDefaultSelectedColor);
            }

            mContentLayout.addView(mIndicatorView);
        }
    }

    /**
     * Sets the tab indicator's text size.
     */
    public void setTabTextSize(int tabTextSize) {

        mTabTextSize = tabTextSize;

    }

    public void setItemSpaceInScrollMode(int itemSpaceInScrollMode) {

        mItemSpaceInScrollMode = itemSpaceInScrollMode;
    }

    /**
     * The new drawable and height are only used the next time createIndicatorView builds a view. A
     * drawable without an intrinsic height reports -1.
     */
    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        if (indicatorDrawable != null) {

            mIndicatorHeight = indicatorDrawable.getIntrinsicHeight();
        }
        mContentLayout.invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean follow) {
        mIsIndicatorWidthFollowContent = follow;
    }

    /**
     * true: top, false: bottom.
     */
    public void setIndicatorPosition(boolean top) {

        mIndicatorTop = top;
    }

    public void setHasIndicator(boolean hasIndicator) {
        // Passing the current value does nothing. Turning the indicator off removes the view from
        // the row and drops the reference, so turning it on again builds a fresh view.
        if (mHasIndicator != hasIndicator) {
            mHasIndicator = hasIndicator;
            if (mHasIndicator) {

                createIndicatorView();
            } else {
                mContentLayout.removeView(mIndicatorView);
                mIndicatorView = null;
            }
        }
    }

    @Mode
    public int getMode() {

        return mMode;
    }

    public void setMode(@Mode int mode) {
        // Assigning the same mode skips the invalidate.
        if (mMode != mode) {
            mMode = mode;

            mContentLayout.invalidate();
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public interface OnTabClickListener {

        void onTabClick(int index);
    }

    /**
     * populateFromPagerAdapter casts getData() to List<String> and reads one entry per adapter
     * item, so the list needs at least getItemCount() entries or get throws
     * IndexOutOfBoundsException.
     */
    public interface HasAdapterData<T> {
        T getData();
    }

    public class InnerTextView extends AppCompatTextView {
        public InnerTextView(Context context) {
            super(context);
        }

        public InnerTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void requestLayout() {
            //如果处于需要禁装setLayout状态则直接return
            if (mForceIndicatorNotDoLayoutWhenParentLayout) {
                return;
            }
            super.requestLayout();
        }
    }

    private void changeTabColor(final TextView tabTextView, int fromColor, int toColor, boolean animOpen) {
        if (!animOpen) {

            tabTextView.setTextColor(fromColor);
        }
    }

    /**
     * A field left at Integer.MIN_VALUE, which is also the value of USE_TAB_SEGMENT, means no
     * per-tab value was given.
     */
    public static class Tab {
        public static final int USE_TAB_SEGMENT = Integer.MIN_VALUE;
        private TextView mSignCountTextView;
        private int textSize = Integer.MIN_VALUE;
        private int normalColor = Integer.MIN_VALUE;
        private int selectedColor = Integer.MIN_VALUE;

        private CharSequence text;
        private Drawable normalIcon = null;
        private Drawable selectedIcon = null;
        private int contentWidth = 0;
        private int contentLeft = 0;
        @IconPosition
        private int iconPosition = Integer.MIN_VALUE;

        private int gravity = Gravity.CENTER;

        private int mSignCountDigits = 2;
        private int mSignCountMarginLeft = 0;
        private int mSignCountMarginTop = 0;

        private boolean dynamicChangeIconColor = true;
        private List<View> mCustomViews;

        /**
         * When handleIconBounds is true, each icon gets bounds equal to its intrinsic size.
         * setDrawable uses setCompoundDrawables, which draws nothing useful for a drawable whose
         * bounds are still empty.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor, boolean handleIconBounds) {
            this.normalIcon = normalIcon;
            if (normalIcon != null && handleIconBounds) {
                normalIcon.setBounds(0, 0, normalIcon.getIntrinsicWidth(), normalIcon.getIntrinsicHeight());
            }
            this.selectedIcon = selectedIcon;
            if (selectedIcon != null && handleIconBounds) {
                selectedIcon.setBounds(0, 0, selectedIcon.getIntrinsicWidth(), selectedIcon.getIntrinsicHeight());
            }

            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
        }

        public Tab(CharSequence text) {
            this.text = text;
        }

        /**
         * This overload always sets icon bounds.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this(normalIcon, selectedIcon, text, dynamicChangeIconColor, true);
        }

        public void setmSignCountDigits(int digits) {
            mSignCountDigits = digits;
        }

        public void setTextColor(@ColorInt int normal, @ColorInt int selected) {
            this.normalColor = normal;
            this.selectedColor = selected;
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(int index);

        void onDoubleTap(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);
    }

    /**
     * Selecting a tab smooth-scrolls the RecyclerView to the adapter position of the same number;
     * the other callbacks do nothing.
     */
    public static class PagerOnTabSelectedListener implements OnTabSelectedListener {
        private final RecyclerView mRecyclerView;

        public PagerOnTabSelectedListener(RecyclerView recyclerView) {
            this.mRecyclerView = recyclerView;
        }

        @Override
        public void onTabSelected(int position) {
            this.mRecyclerView.smoothScrollToPosition(position);
        }

        @Override
        public void onTabUnselected(int position) {
        }

        @Override
        public void onTabReselected(int position) {
        }

        @Override
        public void onDoubleTap(int index) { }
    }

    public void updateIndicatorPosition(int position, float positionOffset) {
        if (mIsAnimating) {
            return;
        }

        if (positionOffset != 0) {
            int nextTabIndex;
            if (positionOffset < 0) {
                nextTabIndex = position - 1;
            } else {
                nextTabIndex = position + 1;
            }
            if (mIndicatorView != null) {
                Log.i(TAG, "updateIndicatorPosition: " + nextTabIndex);
            }
            return;
        }

    }

    /**
     * Scrolls the strip with smoothScrollTo, which clamps its target to the scrollable range. For
     * the first tab, at left 0 and 240px wide in a 1080px strip, the target is 0 - 420 = -420,
     * which is clamped to 0. Before the first layout pass every width and left is 0.
     */
    public void selectTab(int position) {
        Log.i(TAG, "selectTab: " + position);
        // Every TabItemView child has its tag unboxed to int; other children such as the
        // indicator view are skipped. Tabs are matched by tag, not by child order. A
        // position that matches no tag leaves every tab in the normal color.
        int cnt = mContentLayout.getChildCount();
        for (int i = 0; i < cnt; i++) {

            View child = mContentLayout.getChildAt(i);
            if (!(child instanceof TabItemView)) {
                continue;
            }
            TabItemView view = (TabItemView) child;
            int tag = (int) (view.getTag());
            if (tag == position) {
                // The index is recorded only on a match, so an unknown position keeps the previous
                // value.
                mSelectedIndex = position;
                view.setTextColor(mDefaultSelectedColor);

                int w = view.getWidth();
                Log.i(TAG, "TabItemView width: " + w);
                int left = view.getLeft();
                Log.i(TAG, "TabItemView left: " + left);
                Log.i(TAG, "TabItemView getWidth: " + getWidth());
                // The scroll target centres the tab: a 1080px strip with a 240px tab at left 600
                // gives 600 - (1080 - 240) / 2 = 180.
                int scrollX = left - (getWidth() - view.getWidth())/2;
                Log.i(TAG, "TabItemView: scrollTo" + scrollX);
                smoothScrollTo(scrollX, 0);
            } else {
                view.setTextColor(mDefaultNormalColor);
            }

        }
    }

    private void animateToTab(int newPosition) {
        final TabItemView tabView = (TabItemView) mContentLayout.getChildAt(newPosition);
    }

    public void addOnTabSelectedListener(@NonNull TabIndicatorView.OnTabSelectedListener listener) {
        // contains compares with equals, so adding the same listener instance twice registers it
        // once.
        if (!mSelectedListeners.contains(listener)) {
            this.mSelectedListeners.add(listener);
        }
    }

    /**
     * Defaults to autoRefresh = true and always = true.
     */
    public void setupWithViewPager(@Nullable RecyclerView recyclerView) {
        this.setupWithViewPager(recyclerView, true);
    }

    public void setupWithViewPager(@Nullable RecyclerView recyclerView, boolean autoRefresh) {
        this.setupWithViewPager(recyclerView, autoRefresh, true);
    }


    /**
     * When this view has already created a scroll listener, every scroll listener on the incoming
     * RecyclerView is removed first, including listeners added elsewhere. The one shared
     * mOnScrollListener is then re-added.
     */
    public void setupWithViewPager(@Nullable RecyclerView recyclerView, boolean autoRefresh, boolean always) {
        if (recyclerView != null && mOnScrollListener != null) {
            recyclerView.clearOnScrollListeners();
        }

        if (recyclerView != null) {
            mRecyclerView = recyclerView;
            if (mOnScrollListener == null) {
                mOnScrollListener = new TabIndicatorView.TabIndicatorPageChangeListener(this);
            }
            mRecyclerView.addOnScrollListener(mOnScrollListener);
            // A new PagerOnTabSelectedListener is built on each call that has a RecyclerView.
            mPagerSelectedListener = new PagerOnTabSelectedListener(mRecyclerView);
            this.addOnTabSelectedListener(mPagerSelectedListener);
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null) {
                this.setRecyclerViewAdapter(adapter, autoRefresh, always);
            }
        } else {
            // With a null RecyclerView, autoRefresh is passed as false, so
            // populateFromPagerAdapter returns without calling reset and the existing tabs stay in
            // place.
            mRecyclerView = null;
            this.setRecyclerViewAdapter(null, false, false);
        }

    }

    /**
     * Holds the strip through a WeakReference, so the RecyclerView's listener list does not keep
     * the strip alive; each callback does nothing once the strip has been collected.
     */
    public static class TabIndicatorPageChangeListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager mLinearLayoutManager;
        private final WeakReference<TabIndicatorView> mTabIndicatorViewRef;
        public TabIndicatorPageChangeListener(TabIndicatorView tabIndicatorView) {
            this.mTabIndicatorViewRef = new WeakReference<>(tabIndicatorView);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            TabIndicatorView tabIndicatorView = this.mTabIndicatorViewRef.get();
            if (tabIndicatorView != null) {
                tabIndicatorView.mPagerScrollState = newState;
                // Tab selection happens only when scrolling settles. findFirstVisibleItemPosition
                // returns RecyclerView.NO_POSITION (-1) for an empty list, which matches no tag
                // and leaves every tab in the normal colour.
                if (tabIndicatorView.mPagerScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        mLinearLayoutManager = (LinearLayoutManager)layoutManager;
                        tabIndicatorView.selectTab(mLinearLayoutManager.findFirstVisibleItemPosition());
                    }
                }

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            TabIndicatorView tabIndicatorView = this.mTabIndicatorViewRef.get();
            if (tabIndicatorView != null) {
                // The first onScrolled call only caches the layout manager. The cast throws
                // ClassCastException if the RecyclerView uses something other than a
                // LinearLayoutManager.
                if (mLinearLayoutManager == null) {
                    mLinearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                } else {
                    int position = mLinearLayoutManager.findFirstVisibleItemPosition();
                    View view = mLinearLayoutManager.findViewByPosition(position);
                    if (view != null) {
                        // The offset is the first visible item's left edge over the strip's width,
                        // not the RecyclerView's: an item at left -540 with a 1080px strip gives
                        // 0.5.
                        tabIndicatorView.updateIndicatorPosition(position, Math.abs((float) view.getLeft() / tabIndicatorView.getWidth()));
                    }
                }
            }

        }
    }

    private void setRecyclerViewAdapter(RecyclerView.Adapter adapter, boolean autoRefresh, boolean always) {
        mRecyclerViewAdapter = adapter;
        populateFromPagerAdapter(autoRefresh);
    }

    /**
     * A null adapter with autoRefresh empties the strip through reset. With autoRefresh false,
     * nothing is rebuilt whether or not an adapter is present.
     */
    private void populateFromPagerAdapter(boolean autoRefresh) {
        if (mRecyclerViewAdapter == null) {
            if (autoRefresh) {
                reset();
            }
            return;
        }

        final int itemCount = mRecyclerViewAdapter.getItemCount();

        if (mRecyclerViewAdapter instanceof TabIndicatorView.HasAdapterData) {
            mHasAdapterData = (TabIndicatorView.HasAdapterData)mRecyclerViewAdapter;
        }

        if (autoRefresh) {
            this.reset();

            // The loop condition checks mHasAdapterData, so an adapter without titles leaves the
            // strip empty after reset, apart from the indicator.
            for(int i = 0; mHasAdapterData != null && i < itemCount; ++i) {
                String title = ((List<String>)mHasAdapterData.getData()).get(i);
                this.createTabView(i, title);
            }
        }

    }

    /**
     * The index is boxed to an Integer tag, which selectTab later unboxes to find the tab. Each
     * tab takes its content width and the full strip height, with mTabPadding on all four sides.
     */
    private void createTabView(int index, String title) {
        TabItemView tab = new TabItemView(getContext());
        tab.setTag(index);
        tab.setText(title);
        tab.setPadding(mTabPadding, mTabPadding, mTabPadding, mTabPadding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentLayout.addView(tab, params);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {MODE_SCROLLABLE, MODE_FIXED, MODE_AUTO})
    public @interface Mode {
    }

    /**
     * Only the slot named by iconPosition receives the icon; any other value clears all four
     * slots. setCompoundDrawables needs the icon bounds already set, as the Tab constructor does.
     */
    private void setDrawable(TextView textView, Drawable icon, int iconPosition) {
        Drawable left = iconPosition == ICON_POSITION_LEFT ? icon : null;
        Drawable top = iconPosition == ICON_POSITION_TOP ? icon : null;
        Drawable right = iconPosition == ICON_POSITION_RIGHT ? icon : null;
        Drawable bottom = iconPosition == ICON_POSITION_BOTTOM ? icon : null;

        textView.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * dp转px
     */
    public int dp2px(Context context, int dpVal) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: at density
        // 2.75, 3dp gives 8.25 + 0.5 = 8.75, which becomes 8, and 4dp gives 11.5, which becomes
        // 11.
        return (int) (getDensity(context) * dpVal + 0.5);
    }

    /**
     * sp转px
     */
    public int sp2px(Context context, int spVal) {
        // scaledDensity includes the user's font scale, unlike density.
        return (int) (getFontDensity(context) * spVal + 0.5);
    }

    /**
     * px转dp
     */
    public int px2dp(Context context, int pxVal) {
        // Rounds the same way in reverse: at density 2.75, 11px gives 4.0 + 0.5 = 4.5, which
        // becomes 4.
        return (int) (pxVal / getDensity(context) + 0.5);
    }

    /**
     * px转sp
     */
    public int px2sp(Context context, int pxVal) {
        return (int) (pxVal / getFontDensity(context) + 0.5);
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public float getFontDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

}
