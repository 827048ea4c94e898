/*
 * Shows the order check code as a QR image and as text, with a back button and a refresh button.
 * The activity builds a CheckCodePresenter, attaches itself as the view and asks for the code. The
 * presenter then calls getOrderCheckCodeSuccess with the server info. Refreshing goes through the
 * presenter too, and it fetches the code again once the change succeeds.
 */
package com.pelvatix.diancaibao.v2.more.checkcode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.more.checkcode.presenter.CheckCodePresenter;
import com.pelvatix.mendianbao.common.printer.converter.esc.QrCodeUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;

public class OrderCheckCodeActivity extends BaseActivity implements CheckCodeView, HasPresenter<CheckCodePresenter> {

    @BindView(R.id.iv_check_code)
    ImageView mIvCheckCode;

    @BindView(R.id.tv_check_code)
    TextView mTvCheckCode;

    private CheckCodePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_check_code);
    }

    @Override
    public void init() {
        // The presenter is created here rather than in onCreate, so mPresenter stays null until
        // init runs, and any click that reaches the presenter depends on it.
        mPresenter = new CheckCodePresenter();
        mPresenter.setView(this);
        // The view must be set before this fetch, because the presenter's observers call back into
        // mView.
        mPresenter.getOrderCheckCode();
    }

    @Override
    public void getOrderCheckCodeSuccess(LocalServerInfoModel result) {
        // Only the submit-order check code is used from the model; a null value shows a failure
        // toast and leaves the image and text as they were.
        String orderCheckCode = result.getSubmitOrderCheckCode();
        if (null != orderCheckCode) {
            mIvCheckCode.setImageBitmap(QrCodeUtil.createQRImage(orderCheckCode));
            mTvCheckCode.setText(orderCheckCode);
        } else {
            ToastUtil.showWithoutIconToast(this, getResources().getString(R.string.msg_fail_check_code));
        }
    }

    @Override
    public CheckCodePresenter getPresenter() {
        return mPresenter;
    }

    @OnClick({R.id.img_check_code_back, R.id.tv_check_code_refresh, R.id.tv_check_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_check_code_back:
                finishView();
                break;
            case R.id.tv_check_code_refresh:
                // Refresh does not update the screen directly; the presenter's success path
                // fetches the code again and ends in getOrderCheckCodeSuccess.
                mPresenter.setOrderCheckCode();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
