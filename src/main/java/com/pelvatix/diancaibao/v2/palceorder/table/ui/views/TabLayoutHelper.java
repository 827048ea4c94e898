package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout in step with a ViewPager: one tab per page, titled from the adapter, and
 * refreshed when the adapter changes. With auto adjust on, the tabs share the width while they
 * fit and scroll when they do not.
 */
public class TabLayoutHelper {

    private final TabLayout mTabLayout;
    private boolean mAutoAdjustTabMode;

    public TabLayoutHelper(TabLayout tabLayout, ViewPager viewPager) {
        mTabLayout = tabLayout;
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> adjustTabMode());
    }

    public void setAutoAdjustTabModeEnabled(boolean enabled) {
        mAutoAdjustTabMode = enabled;
        adjustTabMode();
    }

    private void adjustTabMode() {
        if (!mAutoAdjustTabMode || mTabLayout.getWidth() == 0 || mTabLayout.getChildCount() == 0) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int tabsWidth = 0;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.measure(unspecified, unspecified);
            tabsWidth += tab.getMeasuredWidth();
        }
        int available = mTabLayout.getWidth() - mTabLayout.getPaddingLeft() - mTabLayout.getPaddingRight();
        int mode = tabsWidth <= available ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        if (mTabLayout.getTabMode() != mode) {
            mTabLayout.post(() -> {
                mTabLayout.setTabMode(mode);
                if (mode == TabLayout.MODE_FIXED) {
                    mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                }
            });
        }
    }
}
