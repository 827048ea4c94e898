/*
 * Startup screen that checks permissions and the app version, then routes to login or to server
 * setup. init stops early when the launch came from a notification while an activity is already
 * tracked, or when this is not the task root. Otherwise it asks for runtime permissions on Android
 * 6 and up and starts the version check. The version result either offers an update dialog or
 * calls loadNext, which waits one second and then opens login when a usable config exists, or the
 * server scan when it does not. A declined update, a failed version check and POS devices all end
 * in loadNext.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.ActivityInstance;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDialog;
import com.pelvatix.diancaibao.v2.login.viewmodel.LoadingViewModel;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.UpdateModelV2;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class LoadingActivity extends BaseActivity {

    private static final String LOG_TAG = LoadingActivity.class.getSimpleName();
    /**
     * Posts the delayed navigation; every pending post is dropped in onDestroy.
     */
    private final Handler mHandler = new Handler();
    /**
     * Delay in milliseconds between the version check finishing and leaving the loading screen.
     */
    private static final int LOAD_NEXT = 1000;

    private LoadingViewModel mLoadingViewModel;
    /**
     * Downloaded APK path, kept so the install can be retried after the user returns from the
     * unknown-sources settings page.
     */
    private String mApkPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        // Title removal and the fullscreen flag are both set before setContentView; Android
        // rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback so a delayed showUserLogin or showServiceSetup cannot
        // start an activity after this one is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void init() {
        mLoadingViewModel = ViewModelProviders.of(this).get(LoadingViewModel.class);
        // Both observers are registered before the early returns below, and a failed version check
        // still moves on through loadNext.
        mLoadingViewModel.getUpdateModel().observe(this, this::update);
        mLoadingViewModel.mErrorInfo.observe(this, e -> loadNext());

        // A launch from a notification while another activity is already tracked closes this
        // screen instead of running the startup flow again.
        if (getIntent() != null && ActivityInstance.getInstance().current() != null
                && getIntent().getBooleanExtra("fromNotification", false)) {
            finishView();
            return;
        }

        // Only continue when this activity is the root of its task
        if (!isTaskRoot()) {
            finishView();
            return;
        }

        // Runtime permissions exist only from Android 6, so older versions go straight to the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        } else {
            checkVersion();
        }

    }

    private void checkVersion() {
        mLoadingViewModel.checkVersion();
    }

    /**
     * 请求权限
     */
    @SuppressLint("CheckResult")
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        // Emits one combined result that is true only when all four permissions are granted; any
        // denial closes this screen without navigating.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                        Manifest.permission.NFC)
                .subscribe(granted -> {
                    if (granted) {
                        checkVersion();
                    } else {
                        finish();
                    }
                });
    }

    /**
     * Chooses the next screen. For example, cloud mode with a stored device token, or local mode
     * with a stored server address, leads to login. Cloud mode without a token, local mode without
     * a server, or a service that is not ready leads to server setup. Either way the jump happens
     * LOAD_NEXT ms later.
     */
    private void loadNext() {
        if (App.isMdbServiceReady()) {
            MdbConfig mdbConfig = App.getMdbConfig();
            if ((mdbConfig.isCloud() && !TextUtils.isEmpty(mdbConfig.getDeviceToken()))
                    || (!mdbConfig.isCloud() && !TextUtils.isEmpty(mdbConfig.getServer()))) {
                mHandler.postDelayed(this::showUserLogin, LOAD_NEXT);
            } else {
                // 尚未登录过，未获取到token
                mHandler.postDelayed(this::showServiceSetup, LOAD_NEXT);
            }
        } else {
            // 尚未使用过，未获取到service
            mHandler.postDelayed(this::showServiceSetup, LOAD_NEXT);
        }

    }

    /**
     * Both navigation targets finish this activity, so Back does not return to the loading screen.
     */
    private void showServiceSetup() {
        RadarScanActivity.Companion.startActivity(this);
        finish();
    }

    private void showUserLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
        finish();
    }

    private void update(UpdateModelV2 updateModel) {
        Log.v(LOG_TAG, updateModel.toString());
        // An update is offered only when the model reports one and needUpdate accepts the version
        // string 2.6.8; otherwise startup continues.
        if (updateModel.isExistsNewUpdate() && updateModel.needUpdate("2.6.8")) {
            if(MMKV.defaultMMKV().getBoolean(PayActivity.MKV_KEY,true)){
                MMKV.defaultMMKV().putBoolean(PayActivity.MKV_KEY,true);
            }

            // POS devices never see the update dialog and go straight to loadNext.
            if (!DeviceInfoUtil.isPos()) {
                UpdateDialog mUpdateDialog = new UpdateDialog(getContext(), updateModel);
                mUpdateDialog.setOnUpdateResultListener(new UpdateDialog.OnUpdateResultListener() {

                    @Override
                    public void onInstall(String apkPath) {
                        // The path is stored before installing because installAPK may first send
                        // the user to settings, and onActivityResult needs the path to retry.
                        mApkPath = apkPath;
                        // installAPK returns false once the installer has started or when the file
                        // is missing, so this screen closes. True means the settings page is open
                        // and the screen must stay.
                        if (!installAPK(apkPath)) finish();
                    }

                    @Override
                    public void onCancel() {
                        loadNext();
                    }

                });

                mUpdateDialog.show();
            } else {
                loadNext();
            }
        } else {
            loadNext();
        }

    }

    /**
     * Starts the system installer for apkPath. It returns true only when it had to open the
     * unknown-sources settings page instead; a missing file starts nothing and returns false.
     */
    private boolean installAPK(String apkPath) {
        File file = new File(apkPath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // From Android 7 the file is shared through the FileProvider authority with a read
            // grant; earlier versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(
                        getContext(),
                        "com.pelvatix.diancaibao.v2.fileProvider",
                        file);
                Log.v(LOG_TAG, "onComplete(): uri = " + uri);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // From Android 8 the app needs the install-unknown-apps permission. Without it the
                // settings page opens and the install waits for onActivityResult.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls()){
                    startInstallPermissionSettingActivity();
                    return true;
                }
            } else {
                intent.setDataAndType(Uri.parse("file://" + file.toString()),
                        "application/vnd.android.package-archive");
            }


            // 执行意图，进行安装
            getContext().startActivity(intent);
        }
        return false;
    }

    /**
     * 跳到设置-允许安装来自此来源-页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
        intent.setData(packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 10000 is matched in onActivityResult to retry the install.
        startActivityForResult(intent, 10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries with the saved path. If the permission is still missing, installAPK opens
        // settings again and this screen stays.
        if (requestCode == 10000
                && !TextUtils.isEmpty(mApkPath)) {
            if (!installAPK(mApkPath)) {
                finish();
            }
        }
    }
}
