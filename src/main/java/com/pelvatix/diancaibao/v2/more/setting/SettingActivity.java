/*
 * Drives the settings screen. It shows the app version, a device registration id and the server
 * type, and routes each settings row to another screen or action. init() creates the use cases and
 * wires the auto-logout switch, onResume fetches server info each time the screen returns, and
 * onStop cancels the timer and disposes the use cases, so init must run before the screen can
 * stop. A version check shows an update dialog when a newer version is reported and passes the
 * file path to installAPK, which may go through the install-permission settings screen and resume
 * in onActivityResult. A shared "update_data" flag shows or hides a red dot.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDataActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.diancaibao.v2.login.ui.activity.AppProtocolActivity;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.LiveDataBus;
import com.pelvatix.diancaibao.v2.more.HelpCenterActivity;
import com.pelvatix.diancaibao.v2.more.event.BaseDataUpdateEvent;
import com.pelvatix.diancaibao.v2.more.feedback.FeedBackActivity;
import com.pelvatix.diancaibao.v2.more.language.LanguageActivity;
import com.pelvatix.diancaibao.v2.more.managetable.ManageTableActivity;
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutSettingActivity;
import com.pelvatix.diancaibao.v2.more.test.TestActivity;
import com.pelvatix.diancaibao.v2.recvorder.ui.activity.RecvOrderActivity;
import com.pelvatix.md_log.view.ToolKitActivity;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.version.UpdateBaseDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkcode.GetLocalServerInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetBaseDataVersionListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi.CheckVersionUseCaseV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.UpdateModelV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParamsV2;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepositoryImpl;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_setting_app_version) TextView mTvAppVersion;
    @BindView(R.id.tv_setting_reg_tag) TextView     mTvRegTag;

    @BindView(R.id.btn_setting_update_all_data) QMUIRoundButton mBtnUpdateData;

    @BindView(R.id.rl_setting_clean) RelativeLayout mRlClean;

    @BindView(R.id.rl_setting_language) RelativeLayout mRlLanguageSetting;

    @BindView(R.id.rl_setting_print) RelativeLayout rl_setting_print;
    @BindView(R.id.sch_setting_auto_logout) Switch      mSchAuto;
    @BindView(R.id.tv_setting_server_version_tag) TextView mTvServerInfo;
    @BindView(R.id.imgDot) ImageView mImgDot;

    /**
     * Set once in init. When true, tapping the manage-table row shows a toast instead of opening
     * the table screen.
     */
    private boolean                   mIsFastFoodMode;
    /**
     * Package file path from the update dialog, kept so that onActivityResult can retry the
     * install after the user returns from the permission screen.
     */
    private String                    mApkPath;
    private UpdateBaseDataUseCase     mUpdateBaseDataUseCase;
    private GetBaseDataVersionListUseCase mGetBaseDataVersionList;
    private GetLocalServerInfoUseCase     mGetLocalServerInfoUseCase;
    /**
     * Built anew in each checkVersion call rather than in initUseCase, so it stays null until the
     * update row is tapped; that is why onStop checks it.
     */
    private CheckVersionUseCaseV2         mCheckVersionUseCaseV2;

    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        setupImgDot();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the server label refreshes after returning from any other
        // screen.
        fetchServerInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (timer != null) {
            timer.cancel();
        }

        // These three come from initUseCase and are disposed without a null check, so init must
        // have run before onStop. Disposing ends any request still running when the screen leaves
        // view.
        mUpdateBaseDataUseCase.dispose();
        mGetBaseDataVersionList.dispose();
        mGetLocalServerInfoUseCase.dispose();
        if (mCheckVersionUseCaseV2 != null) {
            mCheckVersionUseCaseV2.dispose();
        }
    }

    @Override
    public void init() {
        initUseCase();
        initEvent();

        // The same version string is sent in checkVersion and compared in CheckVersionObserverV2,
        // so all three places must change together.
        mTvAppVersion.setText("2.6.8");
        mRlClean.setVisibility(View.GONE);

        String deviceID = DeviceInfoUtil.getDeviceId(this);
        mTvRegTag.setText(String.format(getString(R.string.caption_setting_register_tag), deviceID));
        // The first device parameter's business model decides the mode. Any value other than "0",
        // null included, counts as fast food; for example "1" gives true and "0" gives false. With
        // no device parameters, the stored config flag is used instead.
        if (App.getMdbConfig().getDeviceParams() != null && !App.getMdbConfig().getDeviceParams().isEmpty()) {
            mIsFastFoodMode = !TextUtils.equals(App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel(), "0");
        } else {
            mIsFastFoodMode = App.getMdbConfig().isFastFoodMode();
        }

        mSchAuto.setChecked(App.getMdbConfig().isAutoLogout());
        // The print settings row is shown only when the POS utility reports a printer terminal.
        rl_setting_print.setVisibility(com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil.isPrinterPos(SettingActivity.this) ? View.VISIBLE : View.GONE);
    }

    private void initEvent() {
        // Each toggle writes the flag and saves the whole config at once, so the choice persists
        // with no separate save step.
        mSchAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            App.getMdbConfig().setAutoLogout(isChecked);
            App.saveConfig();
        });
    }

    private void navigateChooseTable() {
    }

    private void initUseCase() {
        mUpdateBaseDataUseCase = App.getMdbService().create(UpdateBaseDataUseCase.class);
        mGetBaseDataVersionList = App.getMdbService().create(GetBaseDataVersionListUseCase.class);
        mGetLocalServerInfoUseCase = App.getMdbService().create(GetLocalServerInfoUseCase.class);
    }

    /**
     * The result only updates mTvServerInfo. FetchLocalServerInfoObserver overrides only onNext,
     * so errors go to DefaultObserver's own onError.
     */
    private void fetchServerInfo() {
        GetLocalServerInfoUseCase.Params params = GetLocalServerInfoUseCase.Params.forServiceInfo();
        mGetLocalServerInfoUseCase.execute(new FetchLocalServerInfoObserver(), params);
    }

    @OnClick({
            R.id.rl_setting_modify_pwd,
            R.id.btn_setting_update_all_data,

            R.id.rl_setting_update,
            R.id.rl_setting_clean,
            R.id.rl_setting_print,

            R.id.img_setting_back,
            R.id.rl_setting_language,
            R.id.rl_setting_feedback,
            R.id.btn_setting_logout,
            R.id.rl_setting_help,
            R.id.rl_setting_log_server,
            R.id.rl_setting_manage_table,
            R.id.rl_setting_net,
            R.id.rl_setting_accessibility
    })
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_feedback:
                navigateToFeedback();
                break;
            case R.id.rl_setting_help:
                navigateHelp();
                break;
            case R.id.rl_setting_net:
                navigateToNetTools();
                break;
            case R.id.rl_setting_log_server:
                navigateToLogServer();
                break;
            case R.id.rl_setting_accessibility:
                navigateAccessibility();
                break;
            case R.id.rl_setting_language:
                navigateLanguage();
                break;
            case R.id.img_setting_back:
                finishView();
                break;
            case R.id.rl_setting_modify_pwd:
                navigateChangePwd();
                break;
            case R.id.btn_setting_update_all_data:
                UpdateDataActivity.Companion.invoke(SettingActivity.this);
                break;
            case R.id.btn_setting_logout:
                // Posting false on the same "update_data" key observed in setupImgDot hides the
                // red dot. Then the login data is cleared and the view model's login state is set
                // to false.
                LiveDataBus.getInstance().with("update_data").postValue(false);
                LoginUtil.logoutAndClear(this);
                mAppViewModel.updateLoginState(false);

                break;
            case R.id.rl_setting_update:
                // The in-app update check runs only when the device is not reported as a POS
                // terminal; on a POS device this tap does nothing.
                if (!com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil.isPos()) {
                    checkVersion();
                }
                break;

            case R.id.rl_setting_clean:
                cleanData();
                break;
            case R.id.rl_setting_manage_table:
                if (mIsFastFoodMode) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_fast_food_mode);
                } else {
                    navigateManageTable();
                }

                break;
            case R.id.rl_setting_print:
                navigatePrinter();
                break;
            default:
                break;
        }
    }

    private void navigateAccessibility() {
        Intent intent = new Intent(this.getContext(), AccessibilityActivity.class);
        startActivity(intent);
    }

    private void navigateToLogServer() {
        Intent intent = new Intent(this.getContext(), ToolKitActivity.class);
        startActivity(intent);
    }

    private void navigateHelp() {
        Intent intent = new Intent(this.getContext(), HelpCenterActivity.class);
        startActivity(intent);
    }

    private void navigateLanguage() {
        Intent intent = new Intent(this.getContext(), LanguageActivity.class);
        startActivity(intent);
    }


    private void navigateToNetTools() {
        Intent intent = new Intent(this.getContext(), TestActivity.class);
        startActivity(intent);
    }

    private void navigateToFeedback() {
        Intent intent = new Intent(this.getContext(), FeedBackActivity.class);
        startActivity(intent);
    }

    private void updateData() {
        mUpdateBaseDataUseCase.execute(new UpdateObserver(), UpdateBaseDataUseCase.Params.NOT_CHECK_DATE);
    }

    private void cleanData() {
        try {
            // 获取到包名，然后去清除数据
            String packageName = getPackageName();
            // Runs the shell command "pm clear" on this app's own package, which erases all of its
            // data. If starting the process fails, the exception is only printed.
            Runtime.getRuntime().exec("pm clear " + packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVersion() {
        // A new repository and use case are built on each call, with a job executor for the work
        // and the UI thread for results. The reference is kept so that onStop can dispose it.
        ShopApiRepositoryImpl repository = new ShopApiRepositoryImpl();
        CheckVersionParamsV2.Builder builder = new CheckVersionParamsV2.Builder();
        builder.clientType("376").versionNo("2.6.8");
        ShopParamModel shopParamModel = App.getMdbConfig().getShopParam();
        // Shop and group ids are added only when a shop parameter is configured. Otherwise the
        // request carries just the client type and the version.
        if (shopParamModel != null) {
            builder.shopID(shopParamModel.getShopId())
                    .groupId(shopParamModel.getGroupId());
        }

        CheckVersionParamsV2 request = builder.build();
        mCheckVersionUseCaseV2 = new CheckVersionUseCaseV2(new JobExecutor(), UiThread.getInstance(), repository);
        mCheckVersionUseCaseV2.execute(new CheckVersionObserverV2(), request);
    }

    private void navigateManageTable() {
        Intent intent = new Intent(this, ManageTableActivity.class);
        startActivity(intent);
    }

    private void recvOrder() {
        Intent intent = new Intent(this, RecvOrderActivity.class);
        startActivity(intent);
    }

    private void navigatePrinter() {
        Intent intent = new Intent(this, PrinterActivity.class);
        startActivity(intent);
    }

    private void navigateChangePwd() {
        Intent intent = new Intent(this, ModifyActivity.class);
        startActivity(intent);
    }

    private void navigateSoldOut() {
        Intent intent = new Intent(this, SoldOutSettingActivity.class);
        startActivity(intent);
    }

    private void navigateToProtocol(String tag) {
        Intent intent = new Intent(getContext(), AppProtocolActivity.class);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    /**
     * Returns true only when it sent the user to the install-permission screen. It returns false
     * both when the file is missing and after starting the installer, and both callers finish this
     * activity on false.
     */
    private boolean installAPK(String apkName) {
        File apkFile = new File(apkName);
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(getContext(), "com.pelvatix.diancaibao.v2.fileProvider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // From Android 8, installing needs this app's unknown-sources permission. Without
                // it, the installer intent is skipped and the permission settings screen opens
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean haveInstallPermission = getContext().getPackageManager().canRequestPackageInstalls();
                    if (!haveInstallPermission) {
                        startInstallPermissionSettingActivity();
                        return true;
                    }
                }

            } else {
                Uri uri = Uri.parse("file://" + apkFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }

            getContext().startActivity(intent);
        }

        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens this app's own entry in the unknown-sources settings. Request code 10000 must
        // match the check in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int REQUEST_CODE = 10000;
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the permission screen, the install is retried with the saved path
        // whatever resultCode says. If the permission is still missing, installAPK opens the
        // settings screen again.
        if (requestCode == 10000) {
            // An empty path means no install was pending, so nothing happens.
            if (!TextUtils.isEmpty(mApkPath)) {
                if (!installAPK(mApkPath)) {
                    finish();
                }

            }
        }
    }

    private void setupImgDot() {
        // Null or false hides the dot and true shows it. The observer is bound to this activity's
        // lifecycle, so updates stop when the activity is destroyed.
        LiveDataBus.getInstance().with("update_data", Boolean.class).observe(this, isShowRedDot -> {
            if (isShowRedDot != null && isShowRedDot) {
                mImgDot.setVisibility(View.VISIBLE);
            } else {
                mImgDot.setVisibility(View.GONE);
            }
        });
    }

    private final class UpdateObserver extends DefaultObserver<Integer> {
        @Override
        protected void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onNext(Integer aBoolean) {
            super.onNext(aBoolean);
            hideLoading();
            EventBus.getDefault().post(BaseDataUpdateEvent.forUpdate());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ErrorUtil.handle(SettingActivity.this, e);
        }
    }


    /**
     * V2检查更新 获取当前版本号
     */
    private final class CheckVersionObserverV2 extends DefaultObserver<UpdateModelV2> {
        @Override
        public void onNext(UpdateModelV2 model) {
            super.onNext(model);
            // The dialog appears only when the server reports an update and needUpdate accepts the
            // current version string. Otherwise a toast says the app is already up to date.
            if (model.isExistsNewUpdate() && model.needUpdate("2.6.8")) {
                UpdateDialog dialog = new UpdateDialog(SettingActivity.this, model);
                dialog.setOnUpdateResultListener(new UpdateDialog.OnUpdateResultListener() {
                    @Override
                    public void onInstall(String path) {
                        // Stored before installing so that onActivityResult can retry with the
                        // same file if the permission screen steps in.
                        mApkPath = path;
                        if (!installAPK(mApkPath)) {
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            } else {
                ToastUtil.showWithoutIconToast(SettingActivity.this, R.string.msg_check_update_latest);
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // Errors are passed to ErrorUtil with this activity as context; nothing else is shown
            // from here.
            ErrorUtil.handle(SettingActivity.this, t);
        }
    }

    private final class FetchLocalServerInfoObserver extends DefaultObserver<LocalServerInfoModel> {
        @Override
        public void onNext(@NonNull LocalServerInfoModel model) {
            super.onNext(model);

            // A non-empty product code means the label comes from the model's server type and
            // version. Otherwise one of three fixed labels is picked in order: international SaaS,
            // then a non-empty getIsYinshitong value, then the SAAS default. For example, when not
            // international and getIsYinshitong is empty, the label is "SAAS | " followed by
            // getAppVersionNo.
            if (!TextUtils.isEmpty(model.getProductCode())) {
                mTvServerInfo.setText(model.getServerTypeAndVersion());
            } else {
                MdbConfig mdbConfig = App.getMdbConfig();
                boolean isIntenationalSaaS = mdbConfig.isIntenationalSaaS();
                String isYinshitong = mdbConfig.getUser().getIsYinshitong();

                String text = "";
                if (isIntenationalSaaS)
                    // 国际版
                    text = "国际版";
                else if (!TextUtils.isEmpty(isYinshitong))
                    // 饮食通
                    text = "饮食通";
                else
                    // SAAS
                    text = "SAAS";

                mTvServerInfo.setText(text.concat(" | ").concat(model.getAppVersionNo()));
            }
        }
    }

}
