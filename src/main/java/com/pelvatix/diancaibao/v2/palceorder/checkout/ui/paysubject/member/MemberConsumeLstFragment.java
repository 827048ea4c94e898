/*
 * Shows the member's card details in a list and lets one be picked. init() fills the RecyclerView
 * with models from its MemberHelper and routes each item click to the helper's
 * setSelectedMemberCardDetailModel, so the choice is kept by the helper, not by this fragment.
 * Both buttons hand control back to the host PayActivity through showMemberConsumeFragment:
 * confirm passes true and back passes false.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberMultipleCardTypeAdapter;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

public class MemberConsumeLstFragment extends BasePaySubjectFragment{
    /**
     * Set by onCreateView and used by onDestroyView to release the view bindings. It stays null
     * until a view has been created.
     */
    private Unbinder unbinder = null;


    @BindView(R.id.rv_member_multiple_multiple_card_type)
    RecyclerView mRvContent;

    @BindView(R.id.tv_member_title)
    TextView tv_member_title;

    /**
     * Supplies the card list shown by the adapter and receives the card the user taps.
     */
    private final MemberHelper memberHelper = MemberHelper.newInstance();

    /**
     * Builds the fragment and stores the pay subject on it through the base class's putPaySubject
     * before returning it.
     */
    public static MemberConsumeLstFragment newInstance(PaySubjectModel paySubjectModel) {
        MemberConsumeLstFragment fragment = new MemberConsumeLstFragment();
        fragment.putPaySubject(paySubjectModel);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_member_multiple_card_type, container, false);
        // Binding here fills mRvContent and tv_member_title. init() reads both, so init() only
        // works after this has run.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onOrderChanged() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind() on the same binding throws, so each onDestroyView must pair with
        // exactly one onCreateView.
        unbinder.unbind();
    }

    @Override
    public void init() {
        tv_member_title.setText(getResources().getString(R.string.caption_member_checkout_card_message));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRvContent.setLayoutManager(mLinearLayoutManager);
        MemberMultipleCardTypeAdapter adapter = new MemberMultipleCardTypeAdapter();
        mRvContent.setAdapter(adapter);
        adapter.setData(memberHelper.getMemberCardDetailModels());
        // The method reference passes each clicked item straight to the helper. The adapter
        // callback keeps no selection state of its own.
        adapter.setOnItemClickListener(memberHelper::setSelectedMemberCardDetailModel);
    }

    @OnClick({R.id.qmb_member_multiple_card_type_confirm, R.id.img_member_multiple_back})
    public void onClick(View view) {
        // The host activity must be a PayActivity, or the casts below throw ClassCastException.
        switch (view.getId()) {
            case R.id.qmb_member_multiple_card_type_confirm:
                ((PayActivity)getActivity()).showMemberConsumeFragment(true);
                break;
            case R.id.img_member_multiple_back:
                ((PayActivity)getActivity()).showMemberConsumeFragment(false);
                break;
        }
    }
}
