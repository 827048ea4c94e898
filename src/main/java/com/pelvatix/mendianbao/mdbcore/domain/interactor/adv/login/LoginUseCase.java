/*
 * Logs an employee in through the cloud repository, then runs follow-up loads in a fixed order
 * before the UserModel reaches subscribers. The login response is screened for a license notice,
 * checked and mapped. The user and access token are then saved to mMdbConfig. After that come the
 * base-data update, product info with language data, and the cached flat food list. Each flatMap's
 * result selector discards the inner value and re-emits the same UserModel, once per inner
 * emission.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.exception.LicenseNotifyException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.version.UpdateBaseDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetProductInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.LanguageDataUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopInfoModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopParamModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper.UserModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LicenseInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * 登陆UseCase
 */
public class LoginUseCase extends MdbUseCase<UserModel, LoginUseCase.Params> {

    private static final String LOG_TAG = "LoginUseCase";

    private final Context mContext;

    /**
     * 登陆参数类
     */
    public static final class Params {
        private final String mUserName;
        private final String mPassword;
        /**
         * When this is false, updateData skips UpdateBaseDataUseCase and emits -1. The
         * two-argument forUser sets it to true.
         */
        private final boolean mUpdateData;

        private Params(String userName, String password, boolean updateData) {
            this.mUserName = userName;
            this.mPassword = password;
            this.mUpdateData = updateData;
        }

        public static Params forUser(String username, String password) {
            return new Params(username, password, true);
        }

        public static Params forUser(String username, String password, boolean updateData) {
            return new Params(username, password, updateData);
        }
    }


    public LoginUseCase(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Observable<UserModel> buildUseCaseObservable(final Params params) {
        // checkLicense runs before checkSuccess so that a license notice is raised as
        // LicenseNotifyException before the generic success check handles the failed response.
        return mRepositoryFactory.getCloudRepository().
                login(params.mUserName,params.mPassword,mMdbConfig.getShopToken(),mMdbConfig.getDeviceKey(),mMdbConfig.getDeviceKey())
                .map(this::checkLicense)
                .map(Precondition::checkSuccess)
                .map(UserModelMapper::transform)
                .doOnNext(this::updateUserConfig)
                .flatMap(userModel -> updateData(params.mUpdateData), (userModel, result) -> userModel)
                .flatMap(userModel -> getProductInfo(), (userModel, result) -> userModel)
                .flatMap(userModel -> loadLocalFlatFood(), (userModel, result) -> userModel)
                ;
    }

    private LoginResponse checkLicense(LoginResponse loginResponse) {
        // Only a failed response with this exact code and non-null license info becomes an
        // exception. Any other response, including this code with no license info, is returned
        // unchanged.
        if (TextUtils.equals(loginResponse.getCode(), "0101010015") && !loginResponse.isSuccess()){
            LicenseInfoRecord license_info = loginResponse.getData().getLicenseInfo();
            if (null != license_info){
                // This UserModel only carries the license details out through the exception, with
                // maturity set to true. warningType and warningDay go through Integer.parseInt, so
                // a non-numeric value throws NumberFormatException instead.
                UserModel model = new UserModel();
                model.setMaturity(true);
                model.setWarningType(Integer.parseInt(license_info.getWarningType()));
                model.setProductCode(license_info.getProductCode());
                model.setValidityDay(license_info.getValidityDay());
                model.setWarningInfo(license_info.getWarningInfo());
                model.setModuleName(license_info.getModuleName());
                model.setWarningDay(Integer.parseInt(license_info.getWarningDay()));

                throw new LicenseNotifyException(model);
            }
        }

        return loginResponse;
    }

    private ObservableSource<Integer> getProductInfo() {

        // Sets the international SaaS flag to whether the product code equals "02", then loads
        // language data. Any error in this chain becomes a single -1, and success yields 1, so
        // neither failure stops the login.
        return new GetProductInfoUseCase(mContext).buildUseCaseObservable(null)
                .doOnNext(productInfoModel -> mMdbConfig.setIntenationalSaaS("02".equals(productInfoModel.getProductCode())))
                .flatMap(productInfoModel -> new LanguageDataUseCase(mContext).buildUseCaseObservable(null))
                .flatMap(result -> Observable.just(1))
                .onErrorResumeNext(Observable.just(-1))
                ;
    }

    /**
     * Emitting -1 when no update is asked for keeps a value flowing, so the outer flatMap still
     * re-emits the user.
     */
    private Observable<Integer> updateData(boolean updateData){
        if (updateData){
            UpdateBaseDataUseCase.Params params = UpdateBaseDataUseCase.Params.CHECK_DATE;
            return new UpdateBaseDataUseCase(mContext)
                    .buildUseCaseObservable(params);
        }
        return Observable.just(-1);
    }

    /**
     * Stores the flat food list in the FoodManager and emits 1. There is no error fallback here,
     * so a failure errors the whole login observable.
     */
    private Observable<Integer> loadLocalFlatFood() {
        return new GetCategorizedFoodListUseCase(mContext)
                .buildUseCaseObservable(GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE)
                .doOnNext(flatFoodData -> mContext.getFoodManager().setCategoriesFlatFoodList(flatFoodData))
                .flatMap(flatFoodData -> Observable.just(1))
                ;
    }

    /**
     * Runs in doOnNext, so the user and token are saved before any follow-up step starts. A null
     * model is only logged.
     */
    private void updateUserConfig(UserModel userModel){
        if (userModel != null) {
            mMdbConfig.setUser(userModel);
            mMdbConfig.setAccessToken(userModel.getAccessToken());
        } else {
            Log.e(LOG_TAG, "updateUserConfig(): Failed to save UserModel");
        }
    }

    /**
     * Subscribes to both shop info and shop params, saves each into mMdbConfig as it arrives, and
     * emits 1 once both have emitted.
     */
    private Observable<Integer> updateConfig() {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        return Observable.zip(cloudRepository.loadShopInfoData().map(ShopInfoModelMapper::transform).doOnNext(mMdbConfig::setShopInfo),
                cloudRepository.loadShopParamsData().map(ShopParamModelMapper::transform).doOnNext(mMdbConfig::setShopParam),
                (shopInfoModel,shopParamModel) -> 1
        );
    }
}
