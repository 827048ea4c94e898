/*
 * Lets the user reduce the bill by an amount with a reason, capped by both the order's unpaid
 * amount and the user's maximum free amount. init builds the view model and its observers, sets
 * the title, shows the cap in the hint and requests the preset reasons. Tapping a reason chip
 * fills in the reason field. reduce validates the input and hands the order to the view model. The
 * view model's result updates the store and session, notifies the host and closes the fragment.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.billreduce;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.viewmodel.subjectviewmodel.CheckoutPageBillReduceViewModel;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CheckoutPageBillReduceFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = "CheckoutPageBillReduceFragment";

    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(com.pelvatix.mendianbao.mdbcore.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_reduce)
    Button btnReduce;
    @BindView(R.id.et_reduce_amount)
    EditText etReduceAmount;
    @BindView(R.id.et_reduce_reason)
    EditText etReduceReason;
    @BindView(R.id.bill_reduce_reason_container)
    QMUIFloatLayout mContainer;

    private CheckoutPageBillReduceViewModel mCheckoutPageBillReduceViewModel;

    /**
     * The largest amount the user may enter; it stays zero until renderOrder reads an order
     * session, so until then any positive amount is rejected.
     */
    private BigDecimal mUnpaid = BigDecimal.ZERO;
    /**
     * Copied from the session on each render and passed to the view model along with the
     * reduction.
     */
    private boolean fjzFlag = false;
    private OrderModel mOrder;

    public static CheckoutPageBillReduceFragment newInstance(PaySubjectModel paySubjectModel) {
        CheckoutPageBillReduceFragment fragment = new CheckoutPageBillReduceFragment();
        fragment.putPaySubject(paySubjectModel);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_bill_reduce, container, false);
    }

    @Override
    public void onOrderChanged() {
        Log.v(LOG_TAG, "onOrderChanged()");
        renderOrder();
    }

    @Override
    public void init() {
        initViewModel();
        initView();
        initData();
    }

    private void initViewModel() {
        mCheckoutPageBillReduceViewModel = ViewModelProviders.of(this).get(CheckoutPageBillReduceViewModel.class);

        mCheckoutPageBillReduceViewModel.mErrorInfo.observe(this, error -> ErrorUtil.handle(requireContext(), error));

        mCheckoutPageBillReduceViewModel.mLoadingState.observe(this, loadingState -> {
            if (loadingState) {
                showLoading();
            } else {
                hideLoading();
            }
        });

        mCheckoutPageBillReduceViewModel.getReasonLiveData().observe(this, this::renderReason);

        // The new order is written to the shared store and the session before the host is
        // notified, so listeners that re-read the order see the reduced one; the fragment closes
        // last.
        mCheckoutPageBillReduceViewModel.getResultLiveData().observe(this,
                model -> {
                    OrderStoreV2.getInstance().setOrder(model);
                    mOrderSession.setOrder(model);
                    CheckoutPageBillReduceFragment.this.renderOrder();
                    CheckoutPageBillReduceFragment.this.notifyOrderChanged();
                    CheckoutPageBillReduceFragment.this.finishFragment();
                });
    }

    private void initData() {
        renderOrder();
        mCheckoutPageBillReduceViewModel.fetchBillReduceReason();
    }

    private void initView() {
        btnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(mPaySubject.getSubjectName());
    }

    private void renderOrder() {
        // The cap is the smaller of the unpaid amount and the user's max free amount. For example,
        // unpaid 38.5 with a max of 20 gives 20, and unpaid 12 with a max of 20 gives 12; on a tie
        // the max is kept, which is the same value.
        BigDecimal maxReduceAmount = App.getMdbConfig().getUser().getMaxFreeAmount();
        if (mOrderSession != null) {
            mOrder = mOrderSession.getOrder();
            fjzFlag = mOrderSession.isFjz();
            BigDecimal unpaid = mOrder.getUnpaidAmount();
            mUnpaid = maxReduceAmount.compareTo(unpaid) > 0 ? unpaid : maxReduceAmount;
        }
        etReduceAmount.setHint(String.format(getString(R.string.hint_checkout_bill_reduce_max_amount), ValueUtil.stripTrailingZerosForNum(mUnpaid)));
    }

    @OnClick({R.id.btn_left, R.id.btn_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                ((PayActivity) requireActivity()).removeFragment();
                break;
            case R.id.btn_reduce:
                reduce();
                break;
            default:
                break;
        }
    }

    private void reduce() {
        String amount = etReduceAmount.getText().toString();
        String reduceReason = etReduceReason.getText().toString();

        // Only compareTo > 0 is rejected, so an amount equal to the cap passes, and BigDecimal
        // comparison ignores scale: with a cap of 20, "20.00" passes and "20.01" fails. Empty or
        // non-numeric text shows the same cap toast.
        if (TextUtils.isEmpty(amount) ||
                !ValueUtil.isBigDecimal(amount) ||
                new BigDecimal(amount).compareTo(mUnpaid) > 0) {
            ToastUtil.showWithoutIconToast(getActivity(), String.format(getString(R.string.hint_checkout_bill_reduce_max_amount), mUnpaid));
            return;
        }

        if (TextUtils.isEmpty(reduceReason)) {
            ToastUtil.showWithoutIconToast(getActivity(), R.string.msg_checkout_page_reduce_no_reason);
            return;
        }

        // The raw amount string is passed on with the order and flag; the outcome arrives through
        // the result LiveData observer.
        mCheckoutPageBillReduceViewModel.reduce(mOrder, amount, reduceReason, fjzFlag);
    }

    /**
     * Each reason is appended as a chip whose view id is its list index, which the click handler
     * uses to tell the chips apart.
     */
    public void renderReason(List<OrderNoteModel> noteModels) {
        for (int i = 0; i < noteModels.size(); i++) {
            addItemToFloatLayout(noteModels.get(i).getNotesName(), i);
        }

    }

    private void addItemToFloatLayout(String text, int id) {
        // Inflated with a null parent, so layout params are supplied explicitly when the chip is
        // added to the container.
        CheckBox item = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_food_detail_unit, null, false);
        item.setId(id);
        item.setText(text);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContainer.addView(item, layoutParams);

        // Single choice: check the tapped reason, uncheck the others and copy its text into the reason field
        item.setOnClickListener(v -> {
            // Every container child is cast to CheckBox, so the container must hold only these
            // chips.
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                CheckBox cb = (CheckBox) mContainer.getChildAt(i);
                if (cb.getId() == v.getId()) {
                    cb.setChecked(true);
                    String reason = cb.getText().toString();
                    etReduceReason.setText(reason);
                } else {
                    cb.setChecked(false);
                }
            }
        });
    }
}
