/*
 * Hosts one member page at a time in fl_member_container: stored value, member query, or the
 * multiple-card-type list. The page is chosen by a pageType int from the launching intent, a later
 * onNewIntent, or a MemberEvent received on the main thread. Each switch sets the title and
 * replaces the previous fragment with a fresh one in a single transaction. The EventBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.member.event.MemberEvent;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.ui.fragment.MemberMultipleCardTypeFragment;
import com.pelvatix.diancaibao.v2.member.ui.fragment.MemberQueryFragment;
import com.pelvatix.diancaibao.v2.member.ui.fragment.MemberStoredFragment;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberOpActivity extends BaseActivity {

  /**
   * These values must match the pageType extras and MemberEvent page types senders use; an unknown
   * value leaves the title and container unchanged.
   */
  private static final int PAGE_STORED = 0;
  private static final int PAGE_QUERY = 1;
  private static final int PAGE_MULTIPLE_QUERY = 2;
  private static final String TAG = "MemberOpActivity";
  @BindView(R.id.tv_member_op_title)
  TextView tvMemberOpTitle;
  private int pageType;
  private Fragment mLastVisibleFragment;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    QMUIStatusBarHelper.isFullScreen(this);//判断是否全屏
    QMUIStatusBarHelper.setStatusBarDarkMode(this);
    setContentView(R.layout.activity_member_op);
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveMessage(MemberEvent event) {
    if (event != null) {
      showPage(event.getPageType());
    }
  }

  @Override public void init() {
    // A missing extra defaults to PAGE_QUERY, so a plain launch opens the member query page.
    pageType = getIntent().getIntExtra("pageType", PAGE_QUERY);
    showPage(pageType);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    pageType = intent.getIntExtra("pageType", PAGE_QUERY);
    showPage(pageType);
  }

  /**
   * All three fragments are built on every call, but only the one matching pageType is added; e.g.
   * pageType 2 sets the member-detail title and adds the multiple-card-type list.
   */
  private void showPage(int pageType) {
    MemberStoredFragment storedFragment = MemberStoredFragment.newInstance();
    MemberQueryFragment queryFragment = MemberQueryFragment.Companion.newInstance();
    MemberMultipleCardTypeFragment multipleCardTypeFragment =
        MemberMultipleCardTypeFragment.newInstance();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    switch (pageType) {
      case PAGE_STORED:
        tvMemberOpTitle.setText(R.string.caption_more_shop_shop_id);
        addFragment(transaction, storedFragment);
        break;
      case PAGE_QUERY:
        tvMemberOpTitle.setText(R.string.caption_member_member_detail);
        addFragment(transaction, queryFragment);
        break;
      case PAGE_MULTIPLE_QUERY:
        tvMemberOpTitle.setText(R.string.caption_member_member_detail);
        addFragment(transaction, multipleCardTypeFragment);
        break;
      default:
        break;
    }
    transaction.commit();
  }

  @Override public void onBackPressed() {
    // Clears the helper's state only when isNavigateFromTable() is true, before the default back
    // handling runs.
    if (MemberHelper.newInstance().isNavigateFromTable()) {
      MemberHelper.newInstance().clean();
    }
    super.onBackPressed();
  }

  @OnClick({ R.id.img_member_input_back }) public void onClick(View view) {
    onBackPressed();
  }

  private void addFragment(FragmentTransaction transaction, Fragment fragment) {
    // On the first call after creation mLastVisibleFragment is null, so the fragment already in
    // the container, such as one restored by the system, is looked up and removed; after that the
    // remembered fragment is removed directly.
    if (mLastVisibleFragment == null) {
      mLastVisibleFragment = getSupportFragmentManager().findFragmentById(R.id.fl_member_container);
    }
    if (mLastVisibleFragment != null) {
      transaction.remove(mLastVisibleFragment);
    }
    transaction.add(R.id.fl_member_container, fragment);
    mLastVisibleFragment = fragment;
  }

  @Override protected void setImmersiveLayout() {
    StatusBarUtil.StatusBarLightMode(this, R.color.color_2A2622, R.color.color_2A2622);
  }
}
