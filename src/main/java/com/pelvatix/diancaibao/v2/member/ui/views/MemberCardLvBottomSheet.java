/*
 * QMUI bottom sheet that lists card levels in a RecyclerView. Tapping a row reports that level to
 * the listener, and the confirm button only dismisses the sheet. The adapter is created in
 * onCreate, so setData must be called after the sheet has been created or mAdapter is still null.
 */
package com.pelvatix.diancaibao.v2.member.ui.views;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberCardLVAdapter;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardLevelListItemModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

/**
 * Description: 会员卡等级选择弹窗 <br>
 */
public class MemberCardLvBottomSheet extends QMUIBottomSheet {

    private MemberCardLVAdapter mAdapter;
    private List<CardLevelListItemModel> mCardLevelList;
    private OnItemChooseListener onItemChooseListener;

    public MemberCardLvBottomSheet(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is inflated and fully wired before it is added to the sheet.
        View view = View.inflate(getContext(), R.layout.dialog_member_card_lv, null);

        initView(view);

        getWindow().getWindowManager().getDefaultDisplay().getSize(new Point());
        QMUIStatusBarHelper.getStatusbarHeight(getContext());
        addContentView(view);
    }

    private void initView(View view) {
        QMUIRoundButton rbConfirm = view.findViewById(R.id.qmb_member_card_lv_confirm);
        RecyclerView rvMemberCardLv = view.findViewById(R.id.rv_member_card_lv);
        rvMemberCardLv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MemberCardLVAdapter();
        rvMemberCardLv.setAdapter(mAdapter);
        // The clicked position indexes mCardLevelList. Rows only exist after setData, which stores
        // that same list, so the index always refers to the list the adapter is showing.
        mAdapter.setOnItemClickListener(position -> {
            if (onItemChooseListener != null) {
                onItemChooseListener.onItemChoose(mCardLevelList.get(position));
            }
        });
        rbConfirm.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * The same list is kept here and given to the adapter along with position, so click positions
     * map back into it.
     */
    public void setData(List<CardLevelListItemModel> list, int position) {
        this.mCardLevelList = list;
        mAdapter.setData(list, position);
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    public interface OnItemChooseListener {
        void onItemChoose(CardLevelListItemModel model);
    }
}
