/*
 * Shows the checkout's "more" full-screen popup with two four-column grids: payment subjects and
 * bill-level promotions for the current order. Picking a payment subject, tapping edit, or picking
 * the dish-promotion cell is passed to the SelectPaySubjectListener set by the host. Picking a
 * voucher or coupon opens a detail dialog, and any other promotion is executed on the activity's
 * order session. A successful apply refreshes the PayActivity and its current fragment, then
 * dismisses the popup. The promotion list comes from an asynchronous use case, and each result
 * rebuilds the shared mPromotions list.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter.BillPromotionAdapter;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter.PaySubjectAdapter;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.CouponDetailDialog;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.VoucherDetailDialog;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.md_log.Logger;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 结账：更多支付方式弹窗
 */
@SuppressLint("NonConstantResourceId")
public class PayMorePopupWindow extends PopupWindow {
    private static final String TAG = "PayMorePopupWindow";
    /**
     * Column count used by both grids.
     */
    private static final int SPAN_COUNT = 4;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.rcv_promotion)
    RecyclerView rcvPromotion;
    @BindView(R.id.rcv_paysubject)
    RecyclerView rcvPaysubject;
    @BindView(R.id.tv_promotion_laber)
    TextView tvPromotionLaber;
    @BindView(R.id.tv_pay_subject_laber)
    TextView tvPaySubjectLaber;
    private final PayActivity payActivity;
    /**
     * Initial payment subjects fed to the adapter; setMoreData later replaces the adapter's data
     * but not this field.
     */
    private final List<PaySubjectModel> mPaySubjectModels;
    private final BillPromotionAdapter mPromotionAdapter = new BillPromotionAdapter();
    /**
     * Owned here and handed to mPromotionAdapter; PromotionListObserver clears and refills it on
     * each fetch, so the adapter and this field point to the same list.
     */
    private final List<ExecuteV2Model> mPromotions;
    private PromotionExecuteV2UseCase mPromotionExecuteV2UseCase;
    private SelectPaySubjectListener selectPaysubjectListener;
    private PaySubjectAdapter mPaySubjectAdapter;

    /**
     * Order matters: views must be bound before init touches them, and the use case must exist
     * before init calls fetchPromotion.
     */
    public PayMorePopupWindow(PayActivity activity, List<PaySubjectModel> paySubjects, List<ExecuteV2Model> promotions) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_more, null);
        setContentView(view);

        // Fills the @BindView fields; without it init would hit null views.
        ButterKnife.bind(this, view);

        // Focusable plus outside-touchable lets the window take key events and close on touches
        // outside its bounds; it fills the parent in both directions.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.white)));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        payActivity = activity;
        mPaySubjectModels = paySubjects;
        mPromotions = new ArrayList<>();

        initUseCase();

        init();
    }

    private void initUseCase() {
        mPromotionExecuteV2UseCase = App.getMdbService().create(PromotionExecuteV2UseCase.class);
    }

    private void init() {
        btnRight.setText(R.string.caption_more_edit);
        btnRight.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.caption_common_more);
        initPaySubjectGrid();
        initPromotionList();
        fetchPromotion();
    }

    /**
     * Reads the order from the shared OrderStoreV2 singleton at call time, so calling it again
     * picks up order changes; the promotion type is fixed to "BILL".
     */
    public void fetchPromotion() {
        OrderModel orderModel = OrderStoreV2.getInstance().getOrder();
        PromotionExecuteV2UseCase.Params params = new PromotionExecuteV2UseCase.Params.Builder(orderModel)
                .promotionType("BILL")
                .source("PC")
                .autoExecuteByPromotionAutoActivity("1")
                .isFjz(false)
                .build();
        // Results arrive in PromotionListObserver.onNext, which replaces the displayed promotions.
        mPromotionExecuteV2UseCase.execute(new PromotionListObserver(), params);
    }

    /**
     * Left button closes the popup; right button logs an analytics event and hands off to the
     * listener's edit flow if a listener is set.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                dismiss();
                break;
            case R.id.btn_right:
                UmengCustomEventBuriedPointUtils.Event.payPayEdit();
                if (selectPaysubjectListener != null) {
                    selectPaysubjectListener.toEdit();
                }
                break;
            default:
                break;
        }
    }

    private void initPromotionList() {
        GridLayoutManager layoutManager = new GridLayoutManager(payActivity, SPAN_COUNT);
        rcvPromotion.setLayoutManager(layoutManager);
        rcvPromotion.setHasFixedSize(true);
        rcvPromotion.setNestedScrollingEnabled(false);
        rcvPromotion.setAdapter(mPromotionAdapter);

        // Binds the still-empty list now; cells appear once the fetch completes.
        mPromotionAdapter.setPromotions(mPromotions);

        // Branches are checked in order: voucher type first, then coupon type, then the
        // dish-promotion cell, and anything else is executed directly against the order.
        mPromotionAdapter.setOnSelectListener(model -> {
            if (checkPromotionPermission(model.getRoleIDLst())) {
                if (model.isVoucherunChecked()) {
                    // 代金券
                    final VoucherDetailDialog voucherDetailDialog = new VoucherDetailDialog(payActivity, payActivity.getOrderSession(), model);
                    voucherDetailDialog.setOnVoucherApplyListener(() -> {
                        payActivity.onOrderChanged();
                        if (payActivity.mCurrentFragment != null) {
                            payActivity.mCurrentFragment.onOrderChanged();
                        }
                        dismiss();
                    });
                    // Clears the activity's mProcessingPromotion flag whenever the dialog closes,
                    // whether or not the voucher was applied.
                    voucherDetailDialog.setOnDismissListener(dialog -> payActivity.mProcessingPromotion = false);
                    voucherDetailDialog.show();
                } else if (model.isVoucherChecked()) {
                    // 优惠券
                    final CouponDetailDialog couponDetailDialog = new CouponDetailDialog(payActivity, payActivity.getOrderSession(), model);
                    couponDetailDialog.setOnVoucherApplyListener(() -> {
                        payActivity.onOrderChanged();
                        if (payActivity.mCurrentFragment != null) {
                            payActivity.mCurrentFragment.onOrderChanged();
                        }
                        dismiss();
                    });
                    couponDetailDialog.setOnDismissListener(dialog -> payActivity.mProcessingPromotion = false);
                    couponDetailDialog.show();
                } else if (model.isFoodPromotion()) {
                    // The dish-promotion cell is the entry prepended in onNext; its handling is
                    // left to the host listener.
                    selectPaysubjectListener.selectFoodPromotion();
                } else {
                    // Loading stays visible until ExecutePromotionObserver hides it on success or
                    // error.
                    payActivity.showLoading();
                    payActivity.getOrderSession().executePromotionV2(model, new ExecutePromotionObserver());
                }
            } else {
                // Shown when the user holds none of the promotion's roles.
                ToastUtil.showNegativeIconToast(App.getContext().getApplicationContext(), R.string.caption_msg_permission_not);
            }
        });
    }

    /**
     * Returns true when the promotion lists no roles. Returns false when there is no user or the
     * user has no roles. Otherwise it returns true if any listed role equals one of the user's
     * comma-separated role ids. Example: roleIDs "3,7" with user roles "7" gives true.
     */
    private boolean checkPromotionPermission(String roleIDs) {
        if (TextUtils.isEmpty(roleIDs)) {
            return true;
        }

        UserModel user = App.getMdbConfig().getUser();
        if (user == null) {
            return false;
        }

        String userRoleIDs = user.getRoleIDLst();
        if (TextUtils.isEmpty(userRoleIDs)) {
            return false;
        }

        String[] roles = roleIDs.split(",");
        for (String role : roles) {
            // Both sides are wrapped in commas so only whole ids match; e.g. role "7" against user
            // roles "17,27" tests ",17,27," for ",7," and fails.
            if (("," + userRoleIDs.replace(" ", "") + ",").contains("," + role.trim() + ",")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selections are forwarded only when a listener is set, so taps before
     * setSelectPaySubjectListener are ignored.
     */
    private void initPaySubjectGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(payActivity, SPAN_COUNT);
        rcvPaysubject.setLayoutManager(layoutManager);
        rcvPaysubject.setHasFixedSize(true);
        rcvPaysubject.setNestedScrollingEnabled(false);


        mPaySubjectAdapter = new PaySubjectAdapter();
        mPaySubjectAdapter.setOnSelectListener(model -> {
            if (null != selectPaysubjectListener) {
                selectPaysubjectListener.selectPaySubject(model);
            }
        });
        rcvPaysubject.setAdapter(mPaySubjectAdapter);
        // Data is set after the adapter is attached, so the first layout already sees the list.
        mPaySubjectAdapter.setData(mPaySubjectModels);
    }

    /**
     * Replaces what the grid shows; the null check guards calls before initPaySubjectGrid has run.
     */
    public void setMoreData(List<PaySubjectModel> datas) {
        if (null != mPaySubjectAdapter) {
            mPaySubjectAdapter.setData(datas);
        }
    }

    public void setSelectPaySubjectListener(SelectPaySubjectListener listener) {
        this.selectPaysubjectListener = listener;
    }

    /**
     * Callbacks to the host for actions this popup does not handle itself.
     */
    public interface SelectPaySubjectListener {
        void selectPaySubject(PaySubjectModel model);

        void toEdit();

        void selectFoodPromotion();
    }


    /**
     * Receives executable promotions; onStart and onComplete only log.
     */
    private class PromotionListObserver extends DefaultObserver<List<ExecuteV2Model>> {
        @Override
        protected void onStart() {
            super.onStart();
            Logger.INSTANCE.id("开始拉取营销信息");
        }

        @Override
        public void onComplete() {
            super.onComplete();
            Logger.INSTANCE.id("拉取营销结束");
        }

        @Override
        public void onNext(List<ExecuteV2Model> models) {
            super.onNext(models);
            Logger.INSTANCE.id("可执行营销信息 : " + models.toString());
            // Clearing first keeps repeated fetches from duplicating entries; the synthetic
            // dish-promotion entry is always placed first, so the grid shows at least one cell
            // after a successful fetch.
            mPromotions.clear();
            final ExecuteV2Model food = new ExecuteV2Model();
            food.setFoodPromotion(true);
            mPromotions.add(food);
            mPromotions.addAll(models);
            mPromotionAdapter.setPromotions(mPromotions);
        }

        /**
         * Only delegates, so the list keeps its previous contents after a failed fetch.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }


    /**
     * Shared result handling for order-changing calls: hide loading, then on success refresh the
     * activity and its fragment and close the popup, or on error report it through ErrorUtil.
     */
    private class OrderChangeObserver implements OnResultListener<OrderModel> {

        @Override
        public void onSuccess(OrderModel order) {
            payActivity.hideLoading();
            payActivity.onOrderChanged();
            if (null != payActivity.mCurrentFragment) {
                payActivity.mCurrentFragment.onOrderChanged();
            }
            // The popup closes only on success, so the user can retry after an error.
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            payActivity.hideLoading();
            ErrorUtil.handle(payActivity, e);
        }
    }


    /**
     * Same as OrderChangeObserver, but a failed execution also asks the activity to reload
     * promotions.
     */
    private class ExecutePromotionObserver extends OrderChangeObserver {
        @Override
        public void onSuccess(OrderModel order) {
            super.onSuccess(order);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Calls the activity's fetchPromotion, not this popup's.
            payActivity.fetchPromotion();
        }
    }

}
