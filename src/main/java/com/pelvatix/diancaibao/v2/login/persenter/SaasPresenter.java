/*
 * Sets up the connection to a store server and registers this device with it. confirm reads the
 * device name, address and port from the view, adds an http scheme if none is given, and validates
 * them. It then builds an MdbConfig, installs it app-wide and runs a device registration use case
 * whose observer shows loading and then opens login or reports the error. init fills the address
 * fields from an already configured service. find runs a server discovery whose results are only
 * logged. Both use cases are held in fields, and dispose releases them before re-creation and on
 * destroy.
 */
package com.pelvatix.diancaibao.v2.login.persenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.diancaibao.v2.login.ui.SaasView;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.hpos.discover.HposServerDiscoveryUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.DeviceRegUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public class SaasPresenter extends BasePresenter<SaasView> {

    /**
     * Scheme prefixes recognized on the typed address; an address with neither gets HTTP_PROTOCOL
     * prepended in confirm.
     */
    private static final String HTTP_PROTOCOL = "http://";

    private static final String HTTPS_PROTOCOL = "https://";

    private static final String LOG_TAG = SaasPresenter.class.getSimpleName();

    /**
     * Null until the first confirm; replaced on each confirm after the previous one is disposed.
     */
    private DeviceRegUseCase mDeviceRegUseCase;

    /**
     * Created by init or lazily by find, so it may still be null when destroy runs.
     */
    private HposServerDiscoveryUseCase mHposServerDiscoveryUseCase;

    @Override
    public void destroy() {
        dispose();
    }

    /**
     * Either field may never have been created, hence the null checks.
     */
    private void dispose() {
        if (mDeviceRegUseCase != null) {
            mDeviceRegUseCase.dispose();
        }
        if (mHposServerDiscoveryUseCase != null) {
            mHposServerDiscoveryUseCase.dispose();
        }
    }

    public void confirm() {
        String deviceName = mView.getDeviceName();
        String ip = mView.getIP();
        String port = mView.getPort();

        String server = ip;
        if (!ip.startsWith(HTTP_PROTOCOL) && !ip.startsWith(HTTPS_PROTOCOL)) {
            server = HTTP_PROTOCOL + ip;
        }
        String host = server.substring(server.indexOf("://") + 3);

        if (validate(deviceName, server, port)) {
            DeviceHeader deviceHeader = App.getDeviceHeader();
            MdbConfig config = new MdbConfig.Builder()
                    .appKey("YOUR_APP_KEY")
                    .server(server)
                    .serverIp(host)
                    .port(Integer.parseInt(port))
                    .serviceType(MdbConfig.SERVICE_TYPE_SAAS)
                    .deviceType(3)
                    .deviceKey("AndroidDCB_" + deviceHeader.getUid())
                    .deviceName(deviceName)
                    .webSocketAddress("ws://" + host + ":" + port)
                    .deviceHeader(deviceHeader)
                    .build();
            // Installed first, so the registration use case created below comes from a service
            // built with this config.
            App.initMdbService(config);

            // Disposes any earlier registration and discovery run before the registration field is
            // overwritten, so a repeated confirm does not leave the old use case undisposed.
            dispose();
            mDeviceRegUseCase = App.getMdbService().create(DeviceRegUseCase.class);

            // Both deviceName and deviceKey here take the config's device key, "AndroidDCB_" plus
            // the header uid; the name typed by the user goes only into MdbConfig.
            DeviceRegParams params = new DeviceRegParams.Builder()
                    .deviceType("3")
                    .deviceName(config.getDeviceKey())
                    .deviceKey(config.getDeviceKey())
                    .shellCurrVersionNo("2.6.8")
                    .runtimeEnvScreenSize(deviceHeader.getScreen())
                    .runtimeEnvPCName(Build.MODEL)
                    .build();
            mDeviceRegUseCase.execute(new DeviceRegObserver(), params);
        }
    }

    /**
     * Runs the checks in order, stops at the first failure with one error message, and returns
     * true only when all pass.
     */
    private boolean validate(String deviceName, String server, String port) {
        if (TextUtils.isEmpty(deviceName)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_device_name);
            return false;
        }
        if (TextUtils.isEmpty(server)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_server);
            return false;
        }
        if (TextUtils.isEmpty(port)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
            return false;
        }

        /* 校验服务器地址是否重复IP或域名 */
        if (validateRepeat(server)) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_missing_server);
            return false;
        }

        try {
            int portNumber = Integer.parseInt(port);
            // Accepts 0 to 65535 inclusive; text outside int range throws NumberFormatException
            // and lands in the catch.
            if (portNumber < 0 || portNumber > 65535) {
                mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
                return false;
            }
        } catch (NumberFormatException e) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_port);
            return false;
        }

        // okhttp returns null when the string is not a well-formed http or https URL.
        HttpUrl url = HttpUrl.parse(server);
        if (url == null) {
            mView.showMessage(R.string.caption_error, R.string.msg_login_invalid_server);
            return false;
        }

        return true;
    }

    /**
     * 验证服务器地址是否重复IP或域名
     * @param server 服务器
     * @return true 重复
     */
    private boolean validateRepeat(String server) {
        // The pattern has no special characters, so each match is exactly one colon.
        Pattern p = Pattern.compile(":");
        Matcher m = p.matcher(server);
        int counter = 0;
        while (m.find()) {
            counter++;
        }
        return counter > 1;
    }

    public void init() {
        // Prefills only when a configured service exists; otherwise the fields stay empty and the
        // discovery use case is left for find to create.
        if (!App.isMdbServiceReady() || App.getMdbConfig() == null) {
            return;
        }
        MdbConfig mdbConfig = App.getMdbConfig();
        mView.setIP(mdbConfig.getServer().replace("http://", ""));
        mView.setPort(String.valueOf(mdbConfig.getPort()));

        mHposServerDiscoveryUseCase = new HposServerDiscoveryUseCase(new JobExecutor(), UiThread.getInstance());
    }

    public void find() {
        // Created on demand when init returned early.
        if (mHposServerDiscoveryUseCase == null) {
            mHposServerDiscoveryUseCase = new HposServerDiscoveryUseCase(new JobExecutor(), UiThread.getInstance());
        }
        // Results reach only DiscoveryObserver, which logs them; the view is not updated.
        mHposServerDiscoveryUseCase.execute(new DiscoveryObserver(), HposServerDiscoveryUseCase.Params.forHposDefault());
    }

    /**
     * Inner so it can drive mView: loading is shown on start and hidden on complete or error, and
     * success opens login and closes this screen.
     */
    private final class DeviceRegObserver extends DefaultObserver<Boolean> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.navigateLogin();
            mView.finishView();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.handle(mView.getContext(), e);
        }
    }

    /**
     * Static, so it has no access to mView and only writes to the log.
     */
    private static class DiscoveryObserver extends DefaultObserver<List<ServerDiscoveryModel>> {
        @Override
        protected void onStart() {
            super.onStart();
            Log.i(LOG_TAG, "onStart: 开始广播");
        }

        @Override
        public void onNext(@NotNull List<ServerDiscoveryModel> serverDiscoveryModel) {
            super.onNext(serverDiscoveryModel);
            Log.i(LOG_TAG, "serverDiscoveryModel: " + serverDiscoveryModel.toString());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.i(LOG_TAG, "onError: " + e);
        }
    }
}
