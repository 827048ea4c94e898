/*
 * Full-screen popup for editing which payment subjects sit in the common group. One grid shows the
 * common list and one shows the rest, and tapping a subject moves it to the other list within set
 * size limits. Save writes the common subjects' keys to MMKV; cancel just closes. Both lists are
 * the caller's own objects and are changed in place, so moves stay visible to the caller even
 * after cancel.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.home.ui.adapter.helper.ItemTouchHelperCallback;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter.EditPaySubjectAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 支付方式-常用的支付pop
 *
 */

@SuppressLint("NonConstantResourceId")
public class PayEditPopupWindow extends PopupWindow {

    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rcv_promotion)
    RecyclerView rcvCommonUse;
    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_paysubject)
    RecyclerView rcvPaySubject;
    @BindView(R.id.tv_promotion_laber)
    TextView tvPromotionLaber;
    @BindView(R.id.tv_pay_subject_laber)
    TextView tvPaySubjectLaber;
    /**
     * The two model lists are the constructor arguments themselves; every move and the
     * constructor's removal edit them directly.
     */
    private final PayActivity payActivity;
    private EditPaySubjectAdapter mPaySubjectAdapter;
    private final EditPaySubjectAdapter mCommonSubjectAdapter = new EditPaySubjectAdapter();
    private final List<PaySubjectModel> mPaySubjectModels;
    private final List<PaySubjectModel> mCommonSubjectModels;
    private static final String TAG = "PayEditPopupWindow";

    /**
     * The content view must be inflated and bound by ButterKnife before init, because init uses
     * the bound buttons, title and grids.
     */
    public PayEditPopupWindow(PayActivity activity, List<PaySubjectModel> paySubjectModels,List<PaySubjectModel> commonSubjectModels){
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_edit, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Focusable with outside touch enabled, the popup takes input and closes on a tap outside
        // it. It fills the parent in both directions.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        payActivity = activity;
        mPaySubjectModels = paySubjectModels;
        mCommonSubjectModels = commonSubjectModels;
        // Drops the last entry of the common list before display. For example, 5 subjects become
        // 4. An empty list throws IndexOutOfBoundsException here, at index -1.
        mCommonSubjectModels.remove(mCommonSubjectModels.size()-1);
        init();
    }

    private void init() {
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.caption_common_save);
        btnLeft.setText(R.string.caption_common_cancel);
        btnLeft.setCompoundDrawables(null, null, null, null);
        tvTitle.setText(R.string.caption_common_more);
        initCommonSubjectList();
        initPaySubjectGrid();
    }

    /**
     * The title is bound to this method too, but its id matches no case, so tapping it does
     * nothing.
     */
    @OnClick({R.id.btn_left, com.pelvatix.mendianbao.mdbcore.R.id.tv_title,R.id.btn_right})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                dismiss();
                break;
            case R.id.btn_right:
                // Joins the current common keys, each followed by a comma. For example, keys A and
                // B give "A,B,".
                StringBuilder commonSub = new StringBuilder();
                for (PaySubjectModel subject: mCommonSubjectModels) {
                    commonSub .append(subject.getSubjectKey()).append(",");
                }
                Log.e("commonSub=",commonSub.toString());
                // Stored under MMKV_EDIT_SUB in the default MMKV instance, replacing any earlier
                // value.
                MMKV.defaultMMKV().encode("MMKV_EDIT_SUB", commonSub.toString());
                // Dismiss is posted 200 ms later on a Handler tied to the calling thread's looper.
                new Handler().postDelayed(this::dismiss, 200);
                break;
        }
    }

    private void initCommonSubjectList() {
        // A tapped common subject moves to the front of the other list. The guard keeps at least
        // one common subject: with one left, the tap only shows a toast.
        mCommonSubjectAdapter.setOnSelectListener((position, paySubjectModel) -> {
            if (mCommonSubjectModels.size() <= 1) {
                ToastUtil.showWithoutIconToast(payActivity, R.string.caption_home_edit_less_one);
                return;
            }
            // position indexes mCommonSubjectModels, so the removal uses the tapped slot. Both
            // adapters are then reset from the changed lists.
            mCommonSubjectModels.remove(position);
            mPaySubjectModels.add(0, paySubjectModel);
            mCommonSubjectAdapter.setData(EditPaySubjectAdapter.VISIBLE_TYPE_COMMON, mCommonSubjectModels);
            mPaySubjectAdapter.setData(EditPaySubjectAdapter.VISIBLE_TYPE_MORE, mPaySubjectModels);
        });
        rcvCommonUse.setLayoutManager(new GridLayoutManager(payActivity, 4));
        rcvCommonUse.setHasFixedSize(true);
        rcvCommonUse.setNestedScrollingEnabled(false);
        rcvCommonUse.setAdapter(mCommonSubjectAdapter);
        mCommonSubjectAdapter.setData(EditPaySubjectAdapter.VISIBLE_TYPE_COMMON, mCommonSubjectModels);
        // Drag handling comes from ItemTouchHelperCallback working on the common adapter; only the
        // common grid gets it.
        ItemTouchHelper.Callback myCallBack = new ItemTouchHelperCallback(mCommonSubjectAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvCommonUse);
    }

    private void initPaySubjectGrid() {
        // Both grids use four columns.
        GridLayoutManager mgr = new GridLayoutManager(payActivity, 4);
        rcvPaySubject.setLayoutManager(mgr);
        rcvPaySubject.setHasFixedSize(true);
        rcvPaySubject.setNestedScrollingEnabled(false);
        // The adapter is created here, yet the common list's listener also calls
        // mPaySubjectAdapter.setData. That works only because init runs this method right after
        // initCommonSubjectList, before any tap.
        mPaySubjectAdapter = new EditPaySubjectAdapter();
        mPaySubjectAdapter.setOnSelectListener((position, paySubjectModel) -> {
            // Caps the common group at seven. With 7 entries a tap only shows a toast; with 6 the
            // subject moves to the end, giving 7.
            if (mCommonSubjectModels.size() >= 7) {
                ToastUtil.showWithoutIconToast(payActivity, R.string.caption_home_edit_no_more);
                return;
            }
            mPaySubjectModels.remove(position);
            mCommonSubjectModels.add(paySubjectModel);
            mCommonSubjectAdapter.setData(EditPaySubjectAdapter.VISIBLE_TYPE_COMMON, mCommonSubjectModels);
            mPaySubjectAdapter.setData(EditPaySubjectAdapter.VISIBLE_TYPE_MORE, mPaySubjectModels);
        });
        rcvPaySubject.setAdapter(mPaySubjectAdapter);
        mPaySubjectAdapter.setData(EditPaySubjectAdapter.VISIBLE_TYPE_MORE, mPaySubjectModels);
    }

}
