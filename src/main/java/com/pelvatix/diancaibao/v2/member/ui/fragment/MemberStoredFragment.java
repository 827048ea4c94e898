/*
 * Shows the stored-value page of member binding by inflating fragment_member_store. init runs
 * initView, initEvent and initPresenter in that order, but all three are empty, so after inflation
 * the page only displays its layout.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;

/**
 * 会员绑定-储值
 */

public class MemberStoredFragment extends BaseFragment {

  private static final String TAG = "MemberStoredFragment";

  public static MemberStoredFragment newInstance() {
    return new MemberStoredFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container.
    return inflater.inflate(R.layout.fragment_member_store, container, false);
  }

  @Override
  public void init() {
    initView();
    initEvent();
    initPresenter();
  }

  private void initView() {
  }

  private void initEvent() {
  }

  private void initPresenter() {
  }
}
