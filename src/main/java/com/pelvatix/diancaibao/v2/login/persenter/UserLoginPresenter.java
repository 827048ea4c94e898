/*
 * Drives the user login screen on top of an already configured Mdb service. The constructor takes
 * four use cases from that service: login, language data, language change and local server info.
 * init fills the view from the stored config and then requests server info. login checks that both
 * fields are filled, then runs the login use case, whose observer saves the password choice into
 * the returned user and persists the config. Language fetching and changing only toggle loading,
 * plus a view refresh after a change. destroy disposes all four use cases.
 */
package com.pelvatix.diancaibao.v2.login.persenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.login.ui.UserLoginView;
import com.pelvatix.md_log.Logger;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.exception.LicenseNotifyException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkcode.GetLocalServerInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.LanguageDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.changelanguage.ChangeLanguageUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;

import org.jetbrains.annotations.NotNull;

public class UserLoginPresenter extends BasePresenter<UserLoginView> {

    private static final String LOG_TAG = UserLoginPresenter.class.getSimpleName();

    private final LoginUseCase mLoginUseCase;

    private final LanguageDataUseCase mLanguageDataUseCase;

    private final ChangeLanguageUseCase mChangeLanguageUseCase;

    private final GetLocalServerInfoUseCase mGetLocalServerInfoUseCase;

    /**
     * Each use case comes from the app-wide Mdb service that SaasPresenter.confirm installs via
     * App.initMdbService; all are final and non-null for the presenter's life.
     */
    public UserLoginPresenter() {
        super();
        mLoginUseCase = App.getMdbService().create(LoginUseCase.class);
        mLanguageDataUseCase = App.getMdbService().create(LanguageDataUseCase.class);
        mChangeLanguageUseCase = App.getMdbService().create(ChangeLanguageUseCase.class);
        mGetLocalServerInfoUseCase = App.getMdbService().create(GetLocalServerInfoUseCase.class);
    }

    public void init() {
        // Unlike SaasPresenter.init there is no null check here, so the config must exist when
        // init is called.
        MdbConfig mdbConfig = App.getMdbConfig();
        UserModel user = mdbConfig.getUser();
        if (user != null) {
            mView.setUserName(user.getEmpCode());
            // The password is prefilled only when the stored user chose to save it.
            if (user.isSavePwd()) {
                mView.setSavePassword(user.isSavePwd());
                mView.setPassword(user.getPwd());
            }
        }
        mView.setServer(mdbConfig.getBaseUrl());
        // Passes true when the configured service type is SaaS.
        mView.hiddenViewByType(mdbConfig.getServiceType() == MdbConfig.SERVICE_TYPE_SAAS);

        ShopInfoModel shopInfo = mdbConfig.getShopInfo();
        if (shopInfo != null){
            mView.renderShopName(shopInfo.getShopName());
        }

        // Enables the language entry only when the config's supported-language string is
        // non-empty.
        mView.I18nEnter(!TextUtils.isEmpty(mdbConfig.getSupportLang()));

        // Server info is requested last, after the view is filled from the stored config.
        fetchServerInfo();
    }

    public void fetchServerInfo() {
        GetLocalServerInfoUseCase.Params params = GetLocalServerInfoUseCase.Params.forServiceInfo();
        mGetLocalServerInfoUseCase.execute(new FetchLocalServerInfoObserver(), params);
    }

    @Override
    public void destroy() {
        // Calls the base destroy first, then disposes all four use cases; none needs a null check
        // because each is final and set in the constructor.
        super.destroy();
        mLoginUseCase.dispose();
        mLanguageDataUseCase.dispose();
        mChangeLanguageUseCase.dispose();
        mGetLocalServerInfoUseCase.dispose();
    }

    public void fetchLanguageInfo() {
        // This use case takes no parameters, so null is passed.
        mLanguageDataUseCase.execute(new LanguageObservable(), null);
    }

    public void login() {
        String userName = mView.getUserName();
        String password = mView.getPassword();

        // Login starts only when both fields are non-empty; the log line is written once the
        // request is handed to the use case, not after success.
        if (validate(userName, password)) {
            mLoginUseCase.execute(new LoginObserver(), LoginUseCase.Params.forUser(userName, password));
            Logger.INSTANCE.id(LOG_TAG, userName + "开始登录");
        }
    }

    /**
     * Checks the user name before the password and reports only the first one missing.
     */
    private boolean validate(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_user_login_missing_user_name);
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showMessage(R.string.caption_common_error, R.string.msg_user_login_missing_pwd);
            return false;
        }
        return true;
    }

    public void changeLanguage(String language) {
        ChangeLanguageUseCase.Params params = ChangeLanguageUseCase.Params.forLanguage(language);
        mChangeLanguageUseCase.execute(new ChangeLanguageObserver(), params);
    }

    private final class LoginObserver extends DefaultObserver<UserModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull UserModel userModel) {
            super.onNext(userModel);
            // Copies the typed password and save flag into the returned model before
            // App.saveConfig; the password is copied even when saving is off, and init checks the
            // flag before showing it.
            userModel.setPwd(mView.getPassword());
            userModel.setSavePwd(mView.getSavePassword());

            App.saveConfig();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.loginSuccess();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
            // A license notice is handed to the view with its user model instead of going down the
            // generic error path.
            if (e instanceof LicenseNotifyException) {
                LicenseNotifyException licenseException = (LicenseNotifyException) e;
                mView.checkLicense(licenseException.getUserModel());
            } else {
                Logger.INSTANCE.id("登录失败: " + e.toString());
                ErrorUtil.handle(mView.getContext(), e);
            }
        }
    }

    private final class FetchLocalServerInfoObserver extends DefaultObserver<LocalServerInfoModel> {
        @Override
        public void onNext(@NonNull LocalServerInfoModel localServerInfoModel) {
            super.onNext(localServerInfoModel);
            // The only observer in this class that checks mView for null before using it.
            if(mView != null){
                mView.renderServerInfo(localServerInfoModel);
            }
        }
    }

    /**
     * Only toggles the loading indicator; the Boolean result is ignored.
     */
    private final class LanguageObservable extends DefaultObserver<Boolean> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull Boolean aBoolean) {
            super.onNext(aBoolean);
            mView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
        }
    }

    private final class ChangeLanguageObserver extends DefaultObserver<Boolean> {
        @Override
        protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override
        public void onNext(@NotNull Boolean aBoolean) {
            super.onNext(aBoolean);
            mView.hideLoading();
            // The view switches language only after the use case reports success; an error just
            // hides loading.
            mView.changeLanguage();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
        }
    }

}
