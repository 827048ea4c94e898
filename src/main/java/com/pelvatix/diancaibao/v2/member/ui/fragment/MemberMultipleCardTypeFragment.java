/*
 * Lets the user choose one of several member cards during member binding, then go on to the query
 * page. initView sets up a vertical list, fills it with the card details held by MemberHelper, and
 * writes each tapped card back to MemberHelper as the selected card. The confirm button posts a
 * MemberEvent with PAGE_QUERY on the default EventBus, so whatever card was last stored in
 * MemberHelper is the one in effect.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.member.event.MemberEvent;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberMultipleCardTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 *  会员绑定-绑定多种会员卡
 */
public class MemberMultipleCardTypeFragment extends BaseFragment {

  public static MemberMultipleCardTypeFragment newInstance() {
    return new MemberMultipleCardTypeFragment();
  }

  @BindView(R.id.rv_member_multiple_multiple_card_type)
  RecyclerView mRvContent;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_member_multiple_card_type, container, false);
  }

  @Override
  public void init() {
    initView();
  }

  private void initView() {
    // MemberOpActivity's own title bar stands above this page
    getView().findViewById(R.id.ll_member_multiple_title).setVisibility(View.GONE);
    // A LinearLayoutManager must be set or the RecyclerView lays out no rows.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRvContent.setLayoutManager(layoutManager);

    MemberMultipleCardTypeAdapter adapter = new MemberMultipleCardTypeAdapter();
    mRvContent.setAdapter(adapter);
    // The card list is read once at init; later changes in MemberHelper are not shown until the
    // page is set up again.
    adapter.setData(MemberHelper.newInstance().getMemberCardDetailModels());

    adapter.setOnItemClickListener(
        data -> MemberHelper.newInstance().setSelectedMemberCardDetailModel(data));
  }

  @OnClick(R.id.qmb_member_multiple_card_type_confirm)
  public void onClick() {
    // The event carries only the page type, not the chosen card.
    MemberEvent memberEvent = new MemberEvent();
    memberEvent.setPageType(MemberEvent.PAGE_QUERY);
    EventBus.getDefault().post(memberEvent);
  }
}
