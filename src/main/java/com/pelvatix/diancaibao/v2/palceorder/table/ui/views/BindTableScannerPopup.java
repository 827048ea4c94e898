/*
 * Shows a camera barcode scanner in a popup and hands the first decoded text to a listener, then
 * closes itself. init blanks the status text, resumes the camera and arms one decode. A result
 * goes through onScanSuccess, which notifies the listener if one is set and then dismisses.
 * dismiss pauses the camera before closing, including when the back image is tapped.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class BindTableScannerPopup extends BasePopupWindow {
    @BindView(R.id.dbv_scan_bind_table_camera)
    DecoratedBarcodeView mDbvScanner;

    public interface OnScanResultListener {
        void onScanSuccess(String text);
    }

    private OnScanResultListener mListener;

    public BindTableScannerPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupAnimation);
    }

    @Override
    public void init() {
        // An empty status text means no prompt is drawn over the camera preview.
        mDbvScanner.setStatusText("");
        mDbvScanner.resume();
        // 单次扫视
        decodeNext();
    }

    @Override
    public void dismiss() {
        mDbvScanner.pause();
        super.dismiss();
    }

    @OnClick({R.id.img_scan_bind_table_back})
    public void onViewClicked() {
        dismiss();
    }

    //扫描下一个
    private void decodeNext() {
        // decodeSingle reports only one result, so each init yields at most one onScanSuccess
        // call.
        mDbvScanner.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onScanSuccess(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    private void onScanSuccess(String text) {
        if(mListener != null) {
            mListener.onScanSuccess(text);
        }
        dismiss();
    }

    /**
     * Set it before a scan completes; with no listener, a scan just closes the popup.
     */
    public void setOnScanResultListener(OnScanResultListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_bind_table_scanner;
    }
}
