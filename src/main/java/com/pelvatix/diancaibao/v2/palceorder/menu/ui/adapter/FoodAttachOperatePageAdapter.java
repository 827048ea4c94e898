/*
 * Supplies the fragments and tab titles for a ViewPager from lists the caller passes in. The page
 * count comes only from the fragment list, and getPageTitle reads mTitle at the same position. For
 * that reason titles should have at least as many entries as pages.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.LinkedList;
import java.util.List;

public class FoodAttachOperatePageAdapter extends FragmentStatePagerAdapter {
  private LinkedList<Fragment> pages;
  private String[] titleName = {"口味", "做法", "配菜", "营销", "赠菜"};
  private String[] titleNameH = {"口味", "做法", "营销", "赠菜"};
  private List<String> mTitle;

  public FoodAttachOperatePageAdapter(FragmentManager fm, LinkedList<Fragment> pages, List<String> titles) {
    super(fm);
    this.pages = pages;
    this.mTitle = titles;
  }

  @Override
  public @Nullable
  CharSequence getPageTitle(int position) {
    // Reads the caller's title list by position, so a shorter list throws for the extra pages.
    return mTitle.get(position);
  }


  @Override
  public Fragment getItem(int position) {
    return pages.get(position);
  }

  @Override
  public int getCount() {
    // A null fragment list counts as zero pages rather than failing.
    return pages == null ? 0 : pages.size();
  }
}
