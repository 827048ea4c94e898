/*
 * Redeems a voucher in two steps. A typed or scanned code is first queried, and its print text is
 * shown and the confirm button enabled. Confirm then redeems the queried code, prints the stored
 * text and resets the screen. Both steps share one observer class, which picks its branch from
 * operatingType, set just before each request. queriedVolume and printContent carry the code and
 * its text from the query step to the confirm step.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.member.ui.activity.VolumeActivity;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.VoucherPayUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.pay.VoucherQueryUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PayVoucherModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.jetbrains.annotations.NotNull;

public class ValidateVolumeFragment extends BaseFragment {

    @BindView(R.id.ll_validate_tips)
    LinearLayout llValidateTips;
    @BindView(R.id.btn_volume_confirm)
    Button       mBtnConfirm;
    @BindView(R.id.et_volume_input)
    EditText     etVolumeInput;
    @BindView(R.id.tv_volume_content)
    TextView     tvVolumeContent;

    /**
     * Created in init and disposed in onDestroyView, so their lifetime follows the fragment's
     * view.
     */
    private VoucherQueryUseCase mVoucherQueryUseCase;
    private VoucherPayUseCase   mVoucherPayUseCase;
    /**
     * Print text from the last successful query. It is printed on redemption and then cleared.
     */
    private String printContent;
    /**
     * Set when a query starts, not when it succeeds. Confirm is only enabled after a successful
     * query, so it normally holds a verified code.
     */
    private String queriedVolume;
    /**
     * 0 means the last request was a query and 1 means a redemption. The observer reads it in
     * onNext to choose its branch.
     */
    private int operatingType = 0;

    public static ValidateVolumeFragment getInstance() {
        return new ValidateVolumeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_volume_validate, container, false);
    }

    @Override
    public void init() {
        initUseCase();
        initView();
    }

    private void initView() {
        // Confirm stays disabled until a query succeeds.
        mBtnConfirm.setEnabled(false);
        // When typing is not allowed, the field accepts no input but can still be filled by
        // setText from a scan or cleared after a redemption.
        if (!App.getMdbConfig().getShopParam().isEnableInputMemberNo()) {
            etVolumeInput.setHint(R.string.caption_checkout_card_not_allow_enter);
            etVolumeInput.setEnabled(false);
            etVolumeInput.setFocusable(false);
            etVolumeInput.setFocusableInTouchMode(false);
            etVolumeInput.setKeyListener(null);
        }
    }

    private void initUseCase() {
        mVoucherQueryUseCase = App.getMdbService().create(VoucherQueryUseCase.class);
        mVoucherPayUseCase = App.getMdbService().create(VoucherPayUseCase.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVoucherQueryUseCase.dispose();
        mVoucherPayUseCase.dispose();
    }

    @OnClick({R.id.img_volume_scan, R.id.img_volume_query, R.id.btn_volume_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_volume_scan:
                navigateScan();
                break;
            // Input is trimmed, so blank input shows the prompt toast instead of querying.
            case R.id.img_volume_query:
                String input = getInput(etVolumeInput);
                if (!TextUtils.isEmpty(input)) {
                    query(input);
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_member_input_voucher_no);
                }
                break;
            case R.id.btn_volume_confirm:
                // Validates the code of the last successful query, whose printContent is printed.
                validate(queriedVolume);
                break;
        }
    }

    private void navigateScan() {
        ScannerPopup popup = new ScannerPopup(getContext());
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setTitle(R.string.caption_member_validate_volume_code);
        popup.setScanType("member");
        popup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String result) {
                etVolumeInput.setText(result);
                query(result);
            }

            @Override
            public void onRequestQrCode(String shopNO) {
            }
        });
        popup.showAtLocation(etVolumeInput, Gravity.START | Gravity.TOP, 0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }

    private String getInput(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Records the query through UmengCustomEventBuriedPointUtils, switches the observer to query
     * mode and disables confirm before sending, so the previous code cannot be redeemed while a
     * new query is pending.
     */
    private void query(String queryVolume) {
        UmengCustomEventBuriedPointUtils.Event.memberQueryVoucher();
        operatingType = 0;
        mBtnConfirm.setEnabled(false);
        queriedVolume = queryVolume;
        mVoucherQueryUseCase.execute(new QueryVolumeObserver(), VoucherQueryUseCase.Params.forQueryVoucher(queryVolume));
    }

    /**
     * Switches the observer to redemption mode and sends the given code. The confirm button passes
     * queriedVolume here.
     */
    private void validate(String queryVolume) {
        operatingType = 1;
        mVoucherPayUseCase.execute(new QueryVolumeObserver(), VoucherPayUseCase.Params.forValidateVoucher(queryVolume));
    }

    private void print(String text) {
        ((VolumeActivity) requireActivity()).print(text);
    }

    /**
     * A new instance is used per request. Its branch depends on operatingType when the result
     * arrives, not when the request was made.
     */
    private class QueryVolumeObserver extends DefaultObserver<PayVoucherModel> {

        @Override
        protected void onStart() {
            super.onStart();
            // Loading is shown when the request starts and hidden in both onNext and onError.
            showLoading();
        }

        @Override
        public void onNext(@NotNull PayVoucherModel t) {
            super.onNext(t);
            hideLoading();
            if (t != null) {
                // On a query result, the tips are hidden, the print text is stored and shown, and
                // confirm is enabled.
                if (operatingType == 0) {
                    llValidateTips.setVisibility(View.GONE);
                    printContent = t.getPrintText();
                    tvVolumeContent.setText(printContent);
                    mBtnConfirm.setEnabled(true);
                } else {
                    ToastUtil.showPositiveIconToast(requireContext(), R.string.msg_member_write_off_success);
                    print(printContent);
                    mBtnConfirm.setEnabled(false);
                    printContent = null;
                    llValidateTips.setVisibility(View.VISIBLE);
                    tvVolumeContent.setText("");
                    etVolumeInput.setText("");
                }
            }
        }

        /**
         * Any failure, from a query or a redemption, disables confirm, clears the shown text and
         * restores the tips. A new query is then needed before confirming again. ErrorUtil.handle
         * reports the error.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            mBtnConfirm.setEnabled(false);
            tvVolumeContent.setText("");
            llValidateTips.setVisibility(View.VISIBLE);
            ErrorUtil.handle(getContext(), e);
        }
    }
}
