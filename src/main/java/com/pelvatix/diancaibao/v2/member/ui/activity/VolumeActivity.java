/*
 * Shows a voucher screen with two tabs, query and validate, chosen by a RadioGroup. Each tab's
 * fragment is created and added to the container on its first selection, and later selections only
 * hide the previous fragment and show the chosen one within one transaction. mLastVisibleFragment
 * records the tab on screen, and that decides where a physical card read goes. print sends receipt
 * text to the front printer only when the printer and the member-statement print setting are both
 * enabled.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.member.ui.fragment.QueryVolumeFragment;
import com.pelvatix.diancaibao.v2.member.ui.fragment.ValidateVolumeFragment;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;

public class VolumeActivity extends AbstractNfcActivity {

  @BindView(R.id.rg_volume_tags)
  RadioGroup rgVolumeTags;

  private QueryVolumeFragment mQueryVolumeFragment;
  private ValidateVolumeFragment mValidateVolumeFragment;
  /**
   * Fragment now on screen; null until the first tab is picked, and hidden before another is added
   * or shown.
   */
  private Fragment             mLastVisibleFragment;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_volume);
  }

  @Override public void init() {
    initEvent();
  }

  private void initEvent() {
    // The listener must be in place before the default check below, because that check is what
    // adds the first fragment.
    rgVolumeTags.setOnCheckedChangeListener((group, checkedId) -> {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      switch (checkedId) {
        case R.id.rb_volume_query:  //优惠券查询
          UmengCustomEventBuriedPointUtils.Event.memberVoucherVerification();
          // A null reference means this tab has never been opened, so its fragment is added rather
          // than shown.
          if (mQueryVolumeFragment == null) {
            mQueryVolumeFragment = QueryVolumeFragment.getInstance();
            addFragment(transaction, mQueryVolumeFragment);
          }
          else
          {
            swapFragment(transaction, mQueryVolumeFragment);
          }
          break;

        case R.id.rb_volume_validate:  //优惠券验证
          UmengCustomEventBuriedPointUtils.Event.memberVoucherQuery();
          if (mValidateVolumeFragment == null) {
            mValidateVolumeFragment = ValidateVolumeFragment.getInstance();
            addFragment(transaction, mValidateVolumeFragment);
          }
          else
          {
            swapFragment(transaction, mValidateVolumeFragment);
          }
          break;
      }
      // Hide, add or show all take effect together when this commit runs.
      transaction.commit();
    });

    //初始化时，默认选中第一个按钮
    ((RadioButton)rgVolumeTags.getChildAt(0)).setChecked(true);
  }

  @Override public void retryCheck() {
    super.retryCheck();
  }

  /**
   * Used only on a fragment's first display; adding it again would stack a second copy in
   * fl_volume_container, hence the null checks by callers.
   */
  private void addFragment(FragmentTransaction transaction, Fragment fragment) {
    if (mLastVisibleFragment != null) {
      transaction.hide(mLastVisibleFragment);
    }
    transaction.add(R.id.fl_volume_container, fragment);
    mLastVisibleFragment = fragment;
  }

  private void swapFragment(FragmentTransaction transaction, Fragment fragment) {
    if (mLastVisibleFragment != null) {
      transaction.hide(mLastVisibleFragment);
    }
    transaction.show(fragment);
    mLastVisibleFragment = fragment;
  }

  @OnClick(R.id.img_volume_back)
  public void onViewClicked() {
    finishView();
  }

  /**
   * Card reads are dropped while the validate tab, or no tab, is showing.
   */
  @Override public void physicalCardRead(ReadCardResult result) {
    if (mLastVisibleFragment instanceof QueryVolumeFragment)
    {
      QueryVolumeFragment fragment = (QueryVolumeFragment)mLastVisibleFragment;
      fragment.setPhysicalCardNo(result.getCardID());
    }
  }

  /**
   * 小票打印
   *
   * @param content 小票内容
   */
  public void print(String content) {
    // Both checks must pass before anything prints; if either fails, content is discarded
    // silently.
    if (!PrintManager.getInstance().isFrontPrinterEnabled()) return;
    if (!Config.getInstance().isPrintMemberStatement()) {
      return;
    }
    PrintManager.getInstance().print(content);
  }
}
