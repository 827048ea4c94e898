/*
 * Lists the member card types that MemberCardTypePresenter loads, records the one the user taps,
 * and on confirm opens InputMemberActivity with that card type as an intent extra. init builds the
 * presenter, then the list and its adapter, and only then asks the presenter to load, so a result
 * from that load finds the adapter in place. The screen listens on the default EventBus from
 * onCreate to onDestroy and closes itself on any MemberEvent.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.member.event.MemberEvent;
import com.pelvatix.diancaibao.v2.member.presenter.MemberCardTypePresenter;
import com.pelvatix.diancaibao.v2.member.ui.MemberCardTypeView;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberCardTypeAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCardTypeActivity extends BaseActivity implements MemberCardTypeView, HasPresenter<MemberCardTypePresenter> {

    private static final String TAG = "MemberCardTypeActivity";

    @BindView(R.id.rv_member_card_type)
    RecyclerView mRvMemberCardType;

    private MemberCardTypePresenter mPresenter;

    /**
     * Holds the last tapped card type. It is null until a tap, which is what the confirm check
     * tests, and it is never reset afterwards.
     */
    private CardTypeParamsItemModel mCardTypeParamsItemModel;

    private MemberCardTypeAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_type);

        // Registered here and unregistered in onDestroy, so MemberEvent posts reach this screen
        // for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public MemberCardTypePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderMemberCardType(CardTypeParamsModel cardTypeParamsModel) {
        List<CardTypeParamsItemModel> mCardTypeParamsItemModels = cardTypeParamsModel.getCardTypeParamsItemModels();
        // A null or empty list means no card types exist, so the user is told to add one and the
        // screen closes.
        if (mCardTypeParamsItemModels == null || mCardTypeParamsItemModels.isEmpty()) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_member_add_card_type);
            finish();
        } else {
            mAdapter.setData(mCardTypeParamsItemModels);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MemberEvent closes this screen on the main thread, whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MemberEvent event) {
        finishView();
    }

    @Override
    public void init() {
        initPresenter();
        initView();
        // Loading starts only after initView has created the adapter, since renderMemberCardType
        // writes straight into mAdapter.
        mPresenter.init();
    }

    @OnClick({R.id.img_member_card_type_back, R.id.qmb_member_card_type_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_member_card_type_back:
                finishView();
                break;
            case R.id.qmb_member_card_type_confirm:
                // Confirming without a tapped card type shows a toast and stays on this screen.
                if (validate()) {
                    navigateToInputMemberInfo();
                } else {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.msg_member_choose_card_type);
                }
                break;
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvMemberCardType.setLayoutManager(manager);
        mAdapter = new MemberCardTypeAdapter();
        mRvMemberCardType.setAdapter(mAdapter);
        // The listener only stores the tapped item; nothing is sent until confirm.
        mAdapter.setOnItemClickListener(mCardTypeParamsItemModel -> {
            this.mCardTypeParamsItemModel = mCardTypeParamsItemModel;
        });
    }

    private void initPresenter() {
        mPresenter = new MemberCardTypePresenter();
        mPresenter.setView(this);
    }

    private boolean validate() {
        return mCardTypeParamsItemModel != null;
    }

    private void navigateToInputMemberInfo() {
        Intent intent = new Intent(this, InputMemberActivity.class);
        // The selection travels under the key cardTypeParamsItemModel, so the input screen must
        // read it by that exact key.
        intent.putExtra("cardTypeParamsItemModel", mCardTypeParamsItemModel);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
