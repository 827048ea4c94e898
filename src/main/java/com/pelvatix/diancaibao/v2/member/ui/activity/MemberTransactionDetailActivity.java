/*
 * Shows one member transaction's receipt text, received in the mTransReceiptsTxt extra. On devices
 * that DeviceInfoUtil reports as printer devices, it also offers printing. Tapping the print icon
 * sends the same text to PrintManager and shows a toast with either success or the error message.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;

public class MemberTransactionDetailActivity extends BaseActivity {

    @BindView(R.id.tv_member_detail_content)
    TextView mTvContent;
    @BindView(R.id.img_member_transaction_detail_print)
    ImageView mImgPrint;
    private String mTransReceiptsTxt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_transaction_detail);
    }

    @Override
    public void init() {
        mTransReceiptsTxt = getIntent().getStringExtra("mTransReceiptsTxt");
        mTvContent.setText(mTransReceiptsTxt);
        // The print icon is shown only on printer devices. On others it is GONE, so its click
        // branch cannot be reached.
        mImgPrint.setVisibility(DeviceInfoUtil.isPrinterPos(this) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_member_transaction_detail_back, R.id.img_member_transaction_detail_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_member_transaction_detail_back:
                finishView();
                break;
            case R.id.img_member_transaction_detail_print:
                // The exact text shown on screen is what gets printed.
                PrintManager.getInstance().print(mTransReceiptsTxt, 1, new PrintManager.PrintResultListener() {
                    @Override
                    public void onComplete() {
                        ToastUtil.showWithoutIconToast(MemberTransactionDetailActivity.this.getContext(), "会员交易明细打印成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error toast uses the application context rather than the activity
                        // and shows the exception's message as it is.
                        ToastUtil.showWithoutIconToast(App.getContext(), e.getMessage());
                    }
                });
                break;
        }
    }


}
