/*
 * Lets the user pay part of a checkout order with a voucher (代金券). A coupon number is typed in or
 * scanned, sent to the view model together with the current order, and the promotions that come
 * back go to fetchPromotionSuccess, which shows the first one carrying a voucher. Checking the
 * checkbox enables confirm, and confirm executes that promotion. When execution succeeds, the new
 * order is written to OrderStoreV2 and the session, listeners are notified, and the fragment
 * closes. renderOrder fills the order and fjzFlag fields, and every later query or execute passes
 * those fields on; mExecuteV2Model links the query result to the execute step.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.voucher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.subjectviewmodel.CheckoutPageVoucherViewModel;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * 代金券
 */
@SuppressLint("NonConstantResourceId")
public class CheckoutPageVoucherFragment extends BasePaySubjectFragment {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_voucher)
    EditText etVoucher;

    @BindView(R.id.cb_voucher_selected)
    CheckBox mCbSelected;
    @BindView(R.id.ll_voucher_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_checkout_page_total)
    TextView tvCheckoutPageTotal;
    @BindView(R.id.tv_voucher_value_content)
    TextView mTvVoucherContent;
    @BindView(R.id.tv_checkout_page_voucher_paid)
    TextView tvCheckoutPageVoucherPaid;
    @BindView(R.id.tv_checkout_page_voucher_unpaid)
    TextView tvCheckoutPageVoucherUnpaid;
    @BindView(R.id.tv_voucher_value_deduction_content)
    TextView mTvVoucherDeductionContent;
    @BindView(R.id.tv_voucher_id)
    TextView mTvVoucherCode;//编号
    @BindView(R.id.tv_voucher_name)
    TextView mTvVoucherName;
    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;


    /**
     * The pay subject is stored through the base class and is read back as mPaySubject in initData
     * for the title and channel id.
     */
    public static CheckoutPageVoucherFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPageVoucherFragment fragment = new CheckoutPageVoucherFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_check_out_page_voucher, container, false);
    }

    @Override
    public void onOrderChanged() {
        // After another subject changes the order, this rereads the session so the totals shown
        // here and the order sent in the next query stay current.
        renderOrder();
    }

    private void initViewModel() {
        // Scoping the model to this fragment gives it the same instance across configuration
        // changes, so its LiveData observers are registered once per init.
        mViewModel = ViewModelProviders.of(this).get(CheckoutPageVoucherViewModel.class);
        //转圈
        mViewModel.mLoadingState.observe(this, isLoading -> {
            if (isLoading) {
                showLoading();
            } else {
                hideLoading();
            }
        });
        //错误
        mViewModel.mErrorInfo.observe(this, error -> ErrorUtil.handle(requireContext(), error));
        //查询促销活动信息
        mViewModel.getPromotionInfo().observe(this, this::fetchPromotionSuccess);
        //促销活动执行成功
        mViewModel.getResultLiveData().observe(this, order -> {
            // The order is written to the global store and the session before notifyOrderChanged,
            // so listeners read the updated order; clearing the input makes any late query result
            // return early in fetchPromotionSuccess.
            OrderStoreV2.getInstance().setOrder(order);
            mOrderSession.setOrder(order);
            resetCouponInput();
            notifyOrderChanged();
            finishFragment();
        });
    }

    @Override
    public void init() {
        // Observers must exist before initData, because initData sets crmChannelID and, through
        // renderOrder, the order and fjzFlag that every query uses.
        initViewModel();
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        // Confirm stays disabled until the checkbox listener from initEvent enables it.
        btnConfirm.setEnabled(false);
    }

    private void initData() {
        tvTitle.setText(mPaySubject.getSubjectName());
        mTvVoucherDeductionContent.setText(ValueUtil.formatPrice(BigDecimal.ZERO));
        // Channel "20" is used only when the subject key equals "ps_11310090", and "1" otherwise;
        // the value goes to queryVoucher and onto the chosen promotion.
        crmChannelID = TextUtils.equals(mPaySubject.getSubjectKey(), "ps_11310090") ? "20" : "1";
        renderOrder();
    }

    private void renderOrder() {
        // With no session nothing is rendered, and order and fjzFlag keep their previous values.
        if (mOrderSession != null) {
            fjzFlag = mOrderSession.isFjz();
            order = mOrderSession.getOrder();
            // Shows the order total, the unpaid amount and the total debit amount, each formatted
            // as a price.
            tvCheckoutPageTotal.setText(ValueUtil.formatPrice(order.getTotalAmount()));
            tvCheckoutPageVoucherUnpaid.setText(ValueUtil.formatPrice(order.getUnpaidAmount()));
            tvCheckoutPageVoucherPaid.setText(ValueUtil.formatPrice(order.getTotalDebitAmount()));
        }
    }

    private String crmChannelID;
    private ExecuteV2Model mExecuteV2Model;
    private CheckoutPageVoucherViewModel mViewModel;
    private OrderModel order;
    /**
     * isQueryCoupen marks a query that came from the query button, so the "cannot use" toast
     * appears only for that query; fjzFlag copies the session flag for the view-model calls.
     */
    private boolean isQueryCoupen,fjzFlag = false;

    private void initEvent() {
        // The deduction text copies the voucher value when the box is checked and resets to zero
        // when it is unchecked; confirm is enabled exactly when the box is checked.
        mCbSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTvVoucherDeductionContent.setText(mTvVoucherContent.getText());
            } else {
                mTvVoucherDeductionContent.setText(ValueUtil.formatPrice(BigDecimal.ZERO));
            }
            btnConfirm.setEnabled(isChecked);
        });
    }

    @OnClick({R.id.btn_scan, R.id.btn_query, R.id.btn_confirm, R.id.btn_left})
    public void onViewClicked(View view) {
        // A fast repeated click is dropped here, on top of the binding's own debounce.
        if (OnClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_scan://扫码
                navigateScan();
                break;
            case R.id.btn_query:
                // A query is refused when nothing is unpaid; for example, an unpaid amount of 0.00
                // compares as 0, shows the toast and sends no request.
                if (mOrderSession.getOrder().getUnpaidAmount().compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtil.showNegativeIconToast(requireActivity(), R.string.msg_checkout_unpaid_is_zero);
                    return;
                }
                String couponNumber = etVoucher.getText().toString();
                if (!TextUtils.isEmpty(couponNumber)) {
                    // Only this path sets the flag, so a failed query that came from a scan stays
                    // silent.
                    isQueryCoupen = true;
                    query(couponNumber);
                } else {
                    ToastUtil.showNegativeIconToast(requireActivity(), R.string.msg_checkout_coupon_number_not_null);
                }
                break;
            case R.id.btn_confirm:
                //执行
                if (mCbSelected.isChecked()) {
                    executePromotionV2();
                } else {
                    ToastUtil.showWithoutIconToast(requireActivity(), R.string.caption_promotion_voucher_choose);
                }
                break;
            case R.id.btn_left:
                finishFragment();
                break;
            default:
                break;
        }
    }

    private void navigateScan() {
        ScannerPopup scannerPopup = new ScannerPopup(requireActivity());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the scanner popup fills the screen.
        scannerPopup.setWidth(-1);
        scannerPopup.setHeight(-1);
        scannerPopup.setScanType("flashDiscount");
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String qrCode) {
                // The input is filled before the query because fetchPromotionSuccess reads the
                // coupon number back from etVoucher.
                etVoucher.setText(qrCode);
                query(qrCode);
            }

            @Override
            public void onRequestQrCode(String BindCode) {
            }
        });
        // The popup is placed at the top-start corner, offset down by the status bar height.
        scannerPopup.showAtLocation(etVoucher,
                Gravity.TOP | Gravity.START, 0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }


    public void fetchPromotionSuccess(List<ExecuteV2Model> promotions) {
        // A result is ignored while the input is empty, for example after resetCouponInput has
        // cleared it following a successful execute.
        if (TextUtils.isEmpty(etVoucher.getText().toString()))
            return;
        // Only the first promotion that has a voucher is used, and the method returns right after
        // showing it.
        for (ExecuteV2Model promotion : promotions) {
            if (promotion.getVoucher() != null) {
                promotion.setVoucherNO(etVoucher.getText().toString());
                promotion.setChecked(true);
                btnConfirm.setClickable(true);
                mExecuteV2Model = promotion;
                mLlContent.setVisibility(View.VISIBLE);
                ExecuteV2Model.Voucher voucher = promotion.getVoucher();
                promotion.setCrmChannelId(crmChannelID);
                mTvVoucherContent.setText(ValueUtil.formatPrice(voucher.getGiftValue()));
                // When the box is already checked, its listener will not fire again, so the
                // deduction text is refreshed here for the new voucher value.
                if (mCbSelected.isChecked()) {
                    mTvVoucherDeductionContent.setText(mTvVoucherContent.getText());
                }
                mTvVoucherName.setText(voucher.getGiftName());
                mTvVoucherCode.setText(etVoucher.getText().toString());
                return;
            }
        }
        // When no promotion carries a voucher, unchecking the box fires the listener, which zeroes
        // the deduction and disables confirm; the stored promotion is dropped.
        mCbSelected.setChecked(false);
        mLlContent.setVisibility(View.GONE);
        mExecuteV2Model = null;
        //用户手动查询优惠券，展示toast
        if (isQueryCoupen) {
            ToastUtil.showNegativeIconToast(requireActivity(), R.string.msg_checkout_coupon_can_not_use);
            isQueryCoupen = false;
            mLlContent.setVisibility(View.GONE);
            btnConfirm.setClickable(false);
            notifyOrderChanged();
        }
    }

    /*执行*/
    private void executePromotionV2() {
        // The whole gift count of the voucher is recorded as the amount used.
        mExecuteV2Model.setUsedCount(mExecuteV2Model.getVoucher().getGiftCount());
        // The number is trimmed here, while fetchPromotionSuccess stored the untrimmed text as the
        // voucher number.
        String voucherNO = etVoucher.getText().toString().trim();
        mViewModel.executePromotion(voucherNO, mExecuteV2Model, order,fjzFlag);

    }

    public void resetCouponInput() {
        etVoucher.setText("");
    }

    /*查询*/
    public void query(final String couponNumber) {
        // The result arrives asynchronously through the getPromotionInfo observer registered in
        // initViewModel.
        mViewModel.queryVoucher(order, crmChannelID, couponNumber,fjzFlag);
    }


}
