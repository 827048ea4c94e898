/*
 * Shows a list of member cards in a full-height dialog docked to the end edge and passes the
 * chosen card to an OnConfirmListener. onCreate sizes the window, looks up the views, creates the
 * list adapter and wires the close and confirm buttons; setData fills the adapter afterwards. On
 * confirm, the dialog takes the adapter's current selection and either passes it on or shows a
 * toast asking for a card type.
 */
package com.pelvatix.diancaibao.v2.member.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberMultipleCardTypeAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;
import java.util.Objects;

public class MultipleCardDialog extends Dialog {
    private static final String TAG = "MultipleCardDialog";

    private MemberCardDetailModel memberCardDetailModel;

    public MultipleCardDialog(@NonNull Context context) {
        super(context, R.style.Theme_full_screen_bottom_Dialog);
    }

    private TextView mTvTitle;
    private ImageView mImgClose;
    private RecyclerView mRvContent;
    private Button mBtnConfirm;

    private MemberMultipleCardTypeAdapter mAdapter;
    private OnConfirmListener mOnConfirmListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_mulitiple_card);
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.gravity = Gravity.END;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        // The width becomes the shorter screen side and replaces the MATCH_PARENT set above. On a
        // 1920x1080 landscape screen the panel is 1080 px wide and pinned to the end edge; on a
        // portrait screen it spans the full width.
        lp.width = Math.min(
                QMUIDisplayHelper.getScreenWidth(getContext()),
                QMUIDisplayHelper.getScreenHeight(getContext()));
        getWindow().setAttributes(lp);
        // Touching outside does not close the panel, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
        initEvent();
    }

    private void initEvent() {
        mImgClose.setOnClickListener(view -> {
            dismiss();
        });
        mBtnConfirm.setOnClickListener(view -> {
            confirm();
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_dialog_bottom_multiple_card);
        mImgClose = findViewById(R.id.tv_dialog_bottom_multiple_close);
        mRvContent = findViewById(R.id.tv_dialog_bottom_multiple_list);
        mBtnConfirm = findViewById(R.id.tv_dialog_bottom_multiple_confirm);
        initList();
    }

    private void initList() {
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        mRvContent.setLayoutManager(llManager);
        mAdapter = new MemberMultipleCardTypeAdapter();
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(
                memberCardDetailModel -> {
                    // The clicked card is stored here, but confirm() replaces it with
                    // getSelectionItem() whenever mAdapter exists.
                    this.memberCardDetailModel = memberCardDetailModel;
                });
    }

    /**
     * onCreate must run first (for example through show()), because mAdapter is only created in
     * initList and is null before that.
     */
    public void setData(List<MemberCardDetailModel> data) {
        mAdapter.setData(data);
    }

    /**
     * A tap does nothing when no listener is set. The dialog stays open after a successful
     * confirm, so the listener decides whether to dismiss it.
     */
    private void confirm() {
        if (mOnConfirmListener != null) {
            if (mAdapter != null) {
                memberCardDetailModel = mAdapter.getSelectionItem();
            }
            if (memberCardDetailModel != null) {
                mOnConfirmListener.onConfirm(memberCardDetailModel);
            } else {
                ToastUtil.showPositiveIconToast(getContext(), R.string.caption_memeber_choose_card_type);
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm(MemberCardDetailModel memberCardDetailModel);
    }
}
