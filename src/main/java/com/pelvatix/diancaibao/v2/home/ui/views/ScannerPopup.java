/*
 * Wraps a barcode camera view in a popup. Showing it resumes the camera and arms a single or
 * continuous decode; each result passes through onScanResult, and dismissing pauses the camera.
 * The view fields are looked up in init(), so the title, tips and scan-type setters need init() to
 * have run first. onScanResult drops empty and repeated text and trims member scans at the first
 * '$'. It then tells the result listener and either closes or, in single mode, arms the next
 * decode. The back and bottom buttons both close the popup but notify their listeners in opposite
 * order.
 */
package com.pelvatix.diancaibao.v2.home.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;

import java.util.List;

/**
 * Full-screen camera popup that reads a QR code or barcode and hands its text to the listener.
 * By default it reads one code and closes; setDecodeMode(false) keeps reading (each new code is
 * reported once) and setAutoDismiss(false) keeps it open after a result. A member scan of a
 * WeChat member card ("cardNo$password") reports only the card number unless
 * splitScanResultAboutWechatInfo(false) asks for the whole text.
 */
public class ScannerPopup extends BasePopupWindow {
    private static final String SCAN_TYPE_MEMBER = "member";
    private static final String SCAN_TYPE_REFUND = "refund";

    public interface OnScanResultListener {
        void onScanSuccess(String result);

        void onRequestQrCode(String qrCode);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnBottomButtonListener {
        void onClick();
    }

    private DecoratedBarcodeView mDbvScanner;
    private TextView mTvTitle;
    private TextView mTvTips;
    private Button mBtnBottom;

    private String mScanType;
    private boolean mAutoDismiss = true;
    private boolean mSingleDecode = true;
    private boolean mSplitWechatInfo = true;
    /**
     * Holds the last reported text and is cleared on each show, so a code read during an earlier
     * showing is reported again.
     */
    private String mLastResult;
    private OnScanResultListener mListener;
    private OnCancelListener mOnCancelListener;
    private OnBottomButtonListener mOnBottomButtonListener;

    public ScannerPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_scanner;
    }

    @Override
    public void init() {
        super.init();
        View view = getContentView();
        mDbvScanner = view.findViewById(R.id.dbv_scanner_camera);
        mTvTitle = view.findViewById(R.id.tv_scanner_title);
        mTvTips = view.findViewById(R.id.tv_scanner_tips);
        mBtnBottom = view.findViewById(R.id.btn_scanner_bottom);
        ImageView imgBack = view.findViewById(R.id.img_scanner_back);
        mDbvScanner.setStatusText("");
        imgBack.setOnClickListener(v -> {
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel();
            }
            dismiss();
        });
        mBtnBottom.setOnClickListener(v -> {
            dismiss();
            if (mOnBottomButtonListener != null) {
                mOnBottomButtonListener.onClick();
            }
        });
    }

    public void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTips(String tips) {
        mTvTips.setText(tips);
    }

    /**
     * What is scanned ("table", "member", "pay_code", "coupon", "refund" ...). A refund scan offers
     * the bottom button.
     */
    public void setScanType(String scanType) {
        mScanType = scanType;
        renderBottomButton();
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    /**
     * true (the default) reads one code, false keeps reading.
     */
    public void setDecodeMode(boolean singleDecode) {
        mSingleDecode = singleDecode;
    }

    public void splitScanResultAboutWechatInfo(boolean split) {
        mSplitWechatInfo = split;
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        mListener = listener;
    }

    /**
     * Told when the user closes the scanner with its back button.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnBottomButtonListener(OnBottomButtonListener listener) {
        mOnBottomButtonListener = listener;
        renderBottomButton();
    }

    private void renderBottomButton() {
        // The button shows only when there is both a bottom-button listener and the refund scan
        // type. Both setters re-evaluate this, so they can be called in any order.
        boolean show = mOnBottomButtonListener != null && SCAN_TYPE_REFUND.equals(mScanType);
        mBtnBottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The camera runs only while the popup shows.
        mDbvScanner.resume();
        mLastResult = null;
        // Registers a fresh callback each time the popup shows, in the mode chosen by
        // setDecodeMode before the show.
        decode();
    }

    @Override
    public void dismiss() {
        // Pausing here covers every call to dismiss(): the back button, the bottom button,
        // auto-dismiss after a scan and outside callers.
        mDbvScanner.pause();
        super.dismiss();
    }

    private void decode() {
        BarcodeCallback callback = new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onScanResult(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        };
        if (mSingleDecode) {
            // decodeSingle stops after one result, which is why onScanResult arms it again when
            // the popup stays open.
            mDbvScanner.decodeSingle(callback);
        } else {
            mDbvScanner.decodeContinuous(callback);
        }
    }

    void onScanResult(String text) {
        // The repeat check applies only in continuous mode, where the camera keeps seeing the same
        // code frame after frame. In single mode the same code may be reported again after
        // re-arming.
        if (TextUtils.isEmpty(text) || !mSingleDecode && text.equals(mLastResult)) {
            return;
        }
        mLastResult = text;
        String result = text;
        if (mSplitWechatInfo && SCAN_TYPE_MEMBER.equals(mScanType) && text.contains("$")) {
            // Keeps the text before the first '$': "123456$abc" reports "123456", and "$abc"
            // reports an empty string.
            result = text.substring(0, text.indexOf('$'));
        }
        if (mListener != null) {
            mListener.onScanSuccess(result);
        }
        if (mAutoDismiss) {
            dismiss();
        } else if (mSingleDecode) {
            decode();
        }
    }
}
