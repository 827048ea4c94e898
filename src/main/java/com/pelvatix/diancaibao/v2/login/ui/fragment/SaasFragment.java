/*
 * Runs the SaaS server registration form. The fragment collects ip and port text and hands confirm
 * and discovery clicks to a SaasPresenter it creates in init. The presenter reads the fields
 * through the SaasView getters and writes them back through setIP and setPort. navigateLogin opens
 * UserLoginActivity and finishView closes the host activity, so the setup screen does not stay
 * behind. Protocol links in the agreement text open AppProtocolActivity.
 */
package com.pelvatix.diancaibao.v2.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;
import com.pelvatix.diancaibao.v2.login.persenter.SaasPresenter;
import com.pelvatix.diancaibao.v2.login.ui.SaasView;
import com.pelvatix.diancaibao.v2.login.ui.activity.AppProtocolActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.diancaibao.v2.login.ui.widget.UrAgreementTextView;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;

public class SaasFragment extends BaseFragment implements SaasView, HasPresenter<SaasPresenter> {

    private final static String LOG_TAG = "SaasFragment";

    public static SaasFragment newInstance() {
        return new SaasFragment();
    }

    @BindView(R.id.tv_saas_ip)
    EditText mTvIp;

    @BindView(R.id.tv_saas_port)
    EditText mTvPort;

    @BindView(R.id.btn_select_confirm)
    Button mBtnRegister;

    @BindView(R.id.tv_service_protocol)
    UrAgreementTextView mTvProtocol;

    @BindView(R.id.tv_select_debug)
    TextView debug;
    @BindView(R.id.tv_select_discovery)
    TextView discovery;

    private SaasPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saas, container, false);
    }

    /**
     * The debug and discovery entries are hidden here, and views marked GONE receive no clicks, so
     * their handlers cannot fire while hidden.
     */
    @Override
    public void init() {
        debug.setVisibility(View.GONE);
        discovery.setVisibility(View.GONE);

        initEvent();
        // Listeners are set before the presenter exists, and mPresenter stays null until this
        // call, so init must finish before any click reaches onClick.
        initPresenter();
    }

    private void initView() {
        ViewUtil.hideEditCursor(mTvIp);
        ViewUtil.hideEditCursor(mTvPort);

        ViewUtil.requestEditCursor(mTvIp);
        ViewUtil.requestEditCursor(mTvPort);
    }


    private void initEvent() {
        // tag identifies which agreement was tapped and is passed on unchanged; clickText is only
        // logged.
        mTvProtocol.setAgreementClickListener((tag, clickText, end) -> {
            Log.i(LOG_TAG, "initEvent: tag" + tag + "   clickText" + clickText);
            navigateToProtocol(tag);
        });
    }

    @Override
    public String getDeviceName() {
        return DeviceInfoUtil.getDeviceName();
    }

    /**
     * Returns the raw field text, which may be empty; no trimming or number check happens here,
     * and the same holds for getIP.
     */
    @Override
    public String getPort() {
        return mTvPort.getText().toString();
    }

    @Override
    public String getIP() {
        return mTvIp.getText().toString();
    }

    @Override
    public SaasPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void finishView() {
        // Besides the base class behaviour, this finishes the whole host activity, not just the
        // fragment.
        super.finishView();
        requireActivity().finish();
    }

    @Override
    public void navigateLogin() {
        // The login screen is started before finishing, so it takes the place of the setup screen.
        startActivity(new Intent(getContext(), UserLoginActivity.class));
        finishView();
    }

    @Override
    public void setIP(String ip) {
        mTvIp.setText(ip);
    }

    @Override
    public void setPort(String port) {
        mTvPort.setText(port);
    }

    private void initPresenter() {
        // setView comes before init so that any view calls the presenter makes during init have a
        // target.
        mPresenter = new SaasPresenter();
        mPresenter.setView(this);
        mPresenter.init();
    }

    @OnClick({R.id.btn_select_confirm, R.id.tv_saas_to_login, R.id.tv_select_discovery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_confirm:
                mPresenter.confirm();
                break;
            case R.id.tv_select_discovery:
                mPresenter.find();
                break;
            case R.id.tv_saas_to_login:
                // Login is reached only when the service exists, a config is present and its base
                // URL is non-empty. A missing service or an empty URL shows the please-login
                // toast, while a present service with a null config does nothing.
                if (App.getMdbService() != null) {
                    MdbConfig mdbConfig = App.getMdbConfig();
                    if (mdbConfig != null) {
                        if (!TextUtils.isEmpty(mdbConfig.getBaseUrl())) {
                            navigateLogin();
                        } else {
                            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_saas_register_please_login);
                        }
                    }
                } else {
                    ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_saas_register_please_login);
                }
                break;
        }
    }

    //跳转到协议界面
    private void navigateToProtocol(String tag) {
        Intent intent = new Intent(getContext(), AppProtocolActivity.class);
        // The tag extra tells AppProtocolActivity which agreement to show.
        intent.putExtra("tag", tag);
        startActivity(intent);
    }


    // Picks a server from the debug list and fills in its ip and port
    @OnClick(R.id.tv_select_debug)
    public void debug() {
        // Each debug entry is split on single spaces into ip and then port, so the entry "host
        // 8080" fills the ip field with host and the port field with 8080; any further tokens are
        // ignored.
        String[] servers = getResources().getStringArray(R.array.debug_saas_server);
        new AlertDialog.Builder(requireContext()).setItems(servers, (dialog, which) -> {
            String[] serverArray = servers[which].split(" ");
            mTvIp.setText(serverArray[0]);
            mTvPort.setText(serverArray[1]);
        }).create().show();
    }
}
