/*
 * Login screen for user name and password, driven by UserLoginPresenter through the UserLoginView
 * callbacks. Fields marked with BindView are filled by the matching binding class. init sets the
 * static labels first, then creates the presenter, hands it this view and starts it, so the
 * presenter can fill the form and choose the layout. Clicks go through onViewClicked: the login
 * button calls the presenter, and both register links return to the server scan. The language
 * label opens a picker; the choice is saved locally and passed to the presenter, which can call
 * changeLanguage to restart this screen in a fresh task.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.home.ui.views.MaturityNotifyDialog;
import com.pelvatix.diancaibao.v2.login.persenter.UserLoginPresenter;
import com.pelvatix.diancaibao.v2.login.ui.UserLoginView;
import com.pelvatix.diancaibao.v2.login.ui.dialog.LanguageSwitchDialog;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.misc.AreaUtils;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class UserLoginActivity extends BaseActivity implements UserLoginView, HasPresenter<UserLoginPresenter> {

    private static final String LOG_TAG = UserLoginActivity.class.getSimpleName();

    @BindView(R.id.v_login_3)
    View mVline;
    @BindView(R.id.tv_login_debug)
    TextView mTvDebug;
    @BindView(R.id.et_login_user_pwd)
    EditText mEtPwd;
    @BindView(R.id.img_login_cloud)
    ImageView mImgCloud;
    @BindView(R.id.tv_login_language)
    TextView mTvLanguage;
    @BindView(R.id.et_login_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_login_user_server)
    TextView mEtServer;
    @BindView(R.id.tv_login_re_register)
    TextView mTvRegSaas;
    @BindView(R.id.tv_user_login_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_login_re_register_shop)
    TextView mTvRegCloud;
    @BindView(R.id.cb_login_remember_pwd)
    CheckBox mCbRememberPwd;
    @BindView(R.id.tv_app_version_content)
    TextView mTvAppVersion;
    @BindView(R.id.tv_device_serial_no_content)
    TextView mTvDeviceSerialNo;
    @BindView(R.id.tv_server_version_content)
    TextView mTvServerVersion;


    /**
     * Set in initPresenter; the click handlers and selectLanguage call it, so they depend on init
     * having run.
     */
    private UserLoginPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);

        // The debug shortcut label starts hidden, and initDebug is reachable only by clicking it.
        mTvDebug.setVisibility(View.GONE);

        // Clears the first-install flag once the login screen has been reached.
        if (Config.getInstance().isFirstInstall()) {
            Config.getInstance().setFirstInstall(false);
        }

        // clear area cache
        AreaUtils.clearCache();
    }

    @Override
    public void init() {
        initView();
        initPresenter();
    }

    @Override
    public UserLoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setServer(String severName) {
        mEtServer.setText(severName);
    }

    @Override
    public String getUserName() {
        // Input is trimmed, so leading or trailing spaces never reach the presenter; getPassword
        // follows the same rule.
        return mEtUserName.getText().toString().trim();
    }

    @Override
    public void setUserName(String name) {
        mEtUserName.setText(name);
    }

    @Override
    public String getPassword() {
        return mEtPwd.getText().toString().trim();
    }

    @Override
    public void setPassword(String password) {
        mEtPwd.setText(password);
    }

    @Override
    public void hiddenViewByType(boolean isCloud) {
        // Cloud mode hides only the mTvRegCloud link. Any other mode hides the divider, the server
        // field, the cloud icon and the mTvRegSaas link. Views are only hidden here, never shown
        // again.
        if (isCloud) {
            mTvRegCloud.setVisibility(View.GONE);
        } else {
            mVline.setVisibility(View.GONE);
            mEtServer.setVisibility(View.GONE);
            mImgCloud.setVisibility(View.GONE);
            mTvRegSaas.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginSuccess() {
        navigateToHome();
    }

    @Override
    public void renderShopName(String shopName) {
        mTvShopName.setText(shopName);
    }

    @Override
    public boolean getSavePassword() {
        return mCbRememberPwd.isChecked();
    }

    @Override
    public void setSavePassword(boolean savePassword) {
        mCbRememberPwd.setChecked(savePassword);
    }

    @Override
    public void checkLicense(UserModel userModel) {

        MaturityNotifyDialog notifyDialog = new MaturityNotifyDialog(getContext());
        notifyDialog.show();
        notifyDialog.setUser(userModel);

    }

    @Override
    public void I18nEnter(boolean isShow) {
        mTvLanguage.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeLanguage() {
        // Restarts this screen in a cleared task so the newly chosen language applies to a fresh
        // activity stack.
        reStart(getContext());
    }

    @Override
    public void renderServerInfo(LocalServerInfoModel localServerInfoModel) {
        // A null model leaves the label unchanged. With a non-empty product code the label shows
        // the server type and version; otherwise it falls back to the reported app version number.
        if (localServerInfoModel == null) return;
        if (!TextUtils.isEmpty(localServerInfoModel.getProductCode())) {
            mTvServerVersion.setText(localServerInfoModel.getServerTypeAndVersion());
        } else {
            String appVersionNo = localServerInfoModel.getAppVersionNo();
            mTvServerVersion.setText(appVersionNo);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent runs only for touches no child view consumed, so tapping empty
        // space dismisses the keyboard.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    private void initPresenter() {
        // The view must be attached before init so the presenter can call back into this screen
        // while it starts.
        mPresenter = new UserLoginPresenter();
        mPresenter.setView(this);
        mPresenter.init();
    }

    private void initView() {
        // Joins fixed parts: V, 2.6.8, - and 202309-customize give V2.6.8-202309-customize.
        mTvAppVersion.setText("V".concat("2.6.8").concat("-").concat("202309-customize"));

        String deviceId = DeviceInfoUtil.getDeviceId(getContext());
        // Prefixes the device id; an id abc123, for example, shows as AndroidDCB_abc123.
        mTvDeviceSerialNo.setText("AndroidDCB_".concat(deviceId));
    }

    /**
     * Static so it works from any Context. CLEAR_TASK only takes effect together with NEW_TASK,
     * and the pair drops every activity in the task before this screen starts.
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Records the event, returns to the server scan and closes login so Back does not come back
     * here.
     */
    private void navigateRegister() {
        UmengCustomEventBuriedPointUtils.Event.reRegister();
        RadarScanActivity.Companion.startActivity(getContext());
        finish();
    }

    /**
     * Finishes after starting HomeActivity so the login screen leaves the back stack.
     */
    private void navigateToHome() {
        startActivity(new Intent(getContext(), HomeActivity.class));
        finish();
    }

    @OnClick({R.id.tv_login_re_register,
            R.id.tv_login_re_register_shop,
            R.id.btn_login_login,
            R.id.tv_login_language
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both register links share one path.
            case R.id.tv_login_re_register_shop:
            case R.id.tv_login_re_register:
                navigateRegister();
                break;
            case R.id.btn_login_login:
                // 云端，SaaS版登录
                UmengCustomEventBuriedPointUtils.Event.login();
                mPresenter.login();
                break;
            case R.id.tv_login_language:
                UmengCustomEventBuriedPointUtils.Event.i18n();
                showShopLanguageDialog();
                break;
        }
    }

    /**
     * The dialog is shown before it is filled and measured. It receives the saved index as the
     * current selection, together with the shop's languages, which are an empty list when the
     * config has no language bundle.
     */
    private void showShopLanguageDialog(){
        LanguageSwitchDialog languageSwitchDialog = new LanguageSwitchDialog(getContext());
        languageSwitchDialog.show();
        int localLangIndex = fetchLocalLangIndex();
        languageSwitchDialog.renderLanguageLst(localLangIndex,fetchLanguage());
        languageSwitchDialog.measureHeight();
        // The listener's type expects a return value, so the lambda returns null after handling
        // the choice.
        languageSwitchDialog.setCallBackListener((position, item) -> {
            selectLanguage(position,item.getLangValue());
            return null;
        });
    }

    /**
     * position indexes the bundle's shop language list, the list fetchLanguage passes to the
     * dialog. Without a bundle nothing is saved. The chosen value and index are stored locally
     * before the presenter is told to switch.
     */
    private void selectLanguage(int position,String langValue) {
        ShopLanguageBundleModel language = App.getMdbConfig().getLanguage();
        if (language == null)  return;
        String s = language.getShopLangs().get(position).getLangValue();
        LocalManageUtil.saveSelectLanguage(getContext(), langValue);
        LocalManageUtil.saveSelectLanguageIndex(getContext(), position);
        mPresenter.changeLanguage(langValue);
    }

    private List<ShopLanguageModel> fetchLanguage(){
        // Falls back to an immutable empty list when no language bundle is configured.
        List<ShopLanguageModel> models = Collections.emptyList();
        ShopLanguageBundleModel language = App.getMdbConfig().getLanguage();
        if (language != null){
            models = language.getShopLangs();
        }
        return models;
    }

    private int fetchLocalLangIndex(){
        return LocalManageUtil.getSelectLanguageIndex(getContext());
    }

    /**
     * Each entry of the debug_saas_shop array must hold a user name and a password separated by a
     * space. Picking one fills both fields and logs in at once; for example, an entry demo 1234
     * sets user demo and password 1234. An entry without a space fails on item[1].
     */
    @OnClick(R.id.tv_login_debug)
    public void initDebug() {
        String[] SAAS_DEBUG_ITEMS = getResources().getStringArray(R.array.debug_saas_shop);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setItems(SAAS_DEBUG_ITEMS, (dialog1, which) -> {
                    String[] item = SAAS_DEBUG_ITEMS[which].split(" ");
                    mEtUserName.setText(item[0]);
                    mEtPwd.setText(item[1]);

                    mPresenter.login();
                })
                .create();

        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
