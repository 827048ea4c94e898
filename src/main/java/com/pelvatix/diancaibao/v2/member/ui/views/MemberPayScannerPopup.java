/*
 * Popup with a continuous barcode scanner used for member payment. Each decoded code pauses the
 * camera. If a listener and the subject list are both set, the code is matched by its leading
 * digits to a pay type, which is accepted only if a matching subject is active. Accepted codes are
 * reported with pay type, name and subject code; rejected ones resume scanning. Without a subject
 * list, the raw content is reported with three empty strings and the camera stays paused until
 * resumeScanner is called.
 */
package com.pelvatix.diancaibao.v2.member.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * Description: 扫码弹窗 <br>
 */
public class MemberPayScannerPopup extends BasePopupWindow {

    @BindView(R.id.dbv_scan_member_pay_camera)
    DecoratedBarcodeView mDbvScanner;
    @BindView(R.id.tv_member_scan_price)
    TextView mTvPrice;
    private OnScanResultListener mListener;
    private List<PaySubjectModel> mAllSubjects;
    @BindView(R.id.tv_member_scan_tips)
    TextView tvMemberScanTips;

    public MemberPayScannerPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupAnimation);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_member_pay_scanner;
    }

    /**
     * The status text is cleared, the camera resumed, and continuous decoding registered once;
     * later resume calls restart decoding through that same callback.
     */
    @Override
    public void init() {
        mDbvScanner.setStatusText("");
        mDbvScanner.resume();
        decodeNext();
    }

    /**
     * The camera is paused before the popup goes away. The null check covers a dismiss that comes
     * before the views are bound.
     */
    @Override
    public void dismiss() {
        if (mDbvScanner != null) {
            mDbvScanner.pause();
        }
        super.dismiss();
    }

    public void setPrice(String price) {
        mTvPrice.setText(price);
    }

    public void setAllPaySubjects(List<PaySubjectModel> allPaySubjects) {
        this.mAllSubjects = allPaySubjects;
    }

    /**
     * The back icon closes the popup. The pay-success button does not involve the scanner at all;
     * it only asks the listener to check the payment.
     */
    @OnClick({R.id.img_member_scan_back, R.id.tv_member_scan_pay_success})
    public void onClicked(View view) {
        switch (view.getId()) {

            case R.id.img_member_scan_back:
                dismiss();
                break;
            case R.id.tv_member_scan_pay_success:
                if (mListener != null) {
                    mListener.checkPay();
                }
                break;
        }
    }

    private void decodeNext() {
        mDbvScanner.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Pausing on every result stops the same code from being reported again while it
                // is being handled.
                mDbvScanner.pause();
                onScanSuccess(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    private void onScanSuccess(String content) {
        // With no listener set, nothing resumes the camera, so scanning stops after the first
        // code.
        if (mListener != null) {
            if (mAllSubjects != null) {
                if (!handleResult(content)) {
                    mDbvScanner.resume();
                }
            } else {
                mListener.onScanSuccess(content, "", "", "");
            }
        }
    }

    public void resumeScanner() {
        if (mDbvScanner != null) {
            mDbvScanner.resume();
        }
    }

    /**
     * Prefixes are tried in order: 25–30, then 10–19, then 62. For example, content starting with
     * "13" takes the second branch. If a subject coded 11311001 or 11311010 is active, the result
     * is payType PELVATIX_WEIXIN with subject code "11311001", since replace strips "ps_" from
     * "ps_11311001".
     */
    private boolean handleResult(String content) {
        String payType = "";
        String subjectName = "";
        String subjectCode = "";
        final String prep = "ps_";
        if (content.startsWith("25") || content.startsWith("26") || content.startsWith("27")
                || content.startsWith("28") || content.startsWith("29") || content.startsWith("30")) {
            // When the matching subject is not active, a toast names the method and false is
            // returned. The camera is left for onScanSuccess to resume.
            if (!isAlipaySupport()) {
                ToastUtil.showWithoutIconToast(getContext(),
                        String.format(getContext().getString(R.string.txt_invalid_payment_subject), "支付宝支付"));
                return false;
            }
            payType = "PELVATIX_ALIPAY";
            subjectName = "支付宝支付";
            subjectCode = "ps_11311002".replace(prep, "");
        } else if (content.startsWith("10") || content.startsWith("11") || content.startsWith("12")
                || content.startsWith("13") || content.startsWith("14") || content.startsWith("15")
                || content.startsWith("16") || content.startsWith("17") || content.startsWith("18")
                || content.startsWith("19")) {
            if (!isWeChatSupport()) {
                ToastUtil.showWithoutIconToast(getContext(),
                        String.format(getContext().getString(R.string.txt_invalid_payment_subject), "微信支付"));
                return  false;
            }
            payType = "PELVATIX_WEIXIN";
            subjectName = "微信支付";
            subjectCode = "ps_11311001".replace(prep, "");
        } else if (content.startsWith("62")) {
            if (!isUnionPaySupport()) {
                ToastUtil.showWithoutIconToast(getContext(),
                        String.format(getContext().getString(R.string.txt_invalid_payment_subject), "银联"));
                return  false;
            }
            payType = "PELVATIX_UNION_PAY";
            subjectName = "银联";
            subjectCode = "ps_11311059".replace(prep, "");
        }
        // An empty payType means no prefix matched. This branch shows the invalid-code toast and
        // resumes the camera itself.
        if (!TextUtils.isEmpty(payType)) {
            mListener.onScanSuccess(content, payType, subjectName, subjectCode);
            return true;
        } else {
            ToastUtil.showWithoutIconToast(getContext(),getContext().getString(R.string.txt_invalid_payment_code));
            mDbvScanner.resume();
            return false;
        }
    }

    /**
     * Returns true only if some subject is both active and CRM-active and has code 11311002 or
     * 11311020. An empty list gives false. mAllSubjects is non-null here because onScanSuccess
     * checks it before handleResult runs.
     */
    private boolean isAlipaySupport() {
        boolean support = false;
        for (PaySubjectModel subjectModel : mAllSubjects) {
            if (subjectModel.isActive() && subjectModel.isCrmActive()) {
                if (TextUtils.equals(subjectModel.getSubjectCode(), "11311002")
                        || TextUtils.equals(subjectModel.getSubjectCode(), "11311020")) {
                    support = true;
                    break;
                }
            }
        }
        return  support;
    }

    /**
     * Same rule as isAlipaySupport, with accepted codes 11311001 and 11311010.
     */
    private boolean isWeChatSupport() {
        boolean support = false;
        for (PaySubjectModel subjectModel : mAllSubjects) {
            if (subjectModel.isActive() && subjectModel.isCrmActive()) {
                if (TextUtils.equals(subjectModel.getSubjectCode(), "11311001")
                        || TextUtils.equals(subjectModel.getSubjectCode(), "11311010")) {
                    support = true;
                    break;
                }
            }
        }
        return  support;
    }

    /**
     * Same rule, but only the single code 11311059 is accepted.
     */
    private boolean isUnionPaySupport() {
        boolean support = false;
        for (PaySubjectModel subjectModel : mAllSubjects) {
            if (subjectModel.isActive() && subjectModel.isCrmActive()) {
                if (TextUtils.equals(subjectModel.getSubjectCode(), "11311059")) {
                    support = true;
                    break;
                }
            }
        }
        return  support;
    }
    public void setOnScanResultListener(OnScanResultListener listener) {
        mListener = listener;
    }

    public interface OnScanResultListener {
        void onScanSuccess(String content, String payType, String subjectName, String subjectCode);

        void checkPay();
    }

    public void setTvMemberScanTipsTxt(String txt){
        tvMemberScanTips.setText(txt);
    }
}
