/*
 * Binds this device to a shop through the cloud repository. It sends the shop id, secret and PC
 * name from Params together with the app key, device key and device type from mMdbConfig. After
 * Precondition.checkSuccess, doOnNext writes the shop and device tokens from the response into
 * mMdbConfig. Only then is the response mapped to a CloudBindModel, so the tokens are stored
 * before any subscriber sees the model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.device;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.CloudBindModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper.CloudBindModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind.BindResponse;

import io.reactivex.Observable;

/**
 * Desc：提供绑定信息
 */
public class CloudBindUseCase extends MdbUseCase<CloudBindModel, CloudBindUseCase.Params> {
    public CloudBindUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<CloudBindModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .bind(params.mShopId, params.mShopSecret, params.mRuntimeEnvPcName, mMdbConfig.getAppKey(), mMdbConfig.getDeviceKey(), String.valueOf(mMdbConfig.getDeviceType()))
                .map(Precondition::checkSuccess)
                .doOnNext(this::saveBindingInfo)
                .map(CloudBindModelMapper::transform);
    }

    /**
     * 将绑定信息存入配置
     */
    private void saveBindingInfo(BindResponse bindResponse) {
        // Overwrites both stored tokens each time a bind response reaches this step.
        mMdbConfig.setShopToken(bindResponse.getData().getShopToken());
        mMdbConfig.setDeviceToken(bindResponse.getData().getDeviceToken());
    }

    public static final class Params {
        private final String mShopId;
        private final String mShopSecret;
        private final String mRuntimeEnvPcName;

        private Params(String shopId, String shopSecret, String runtimeEnvPcName) {
            mShopId = shopId;
            mShopSecret = shopSecret;
            mRuntimeEnvPcName = runtimeEnvPcName;
        }

        /**
         * The only way to build Params, since the constructor is private. The values are stored as
         * given, with no checks.
         */
        public static Params forShop(String shopId, String shopSecret, String runtimeEnvPcName) {
            return new Params(shopId, shopSecret, runtimeEnvPcName);
        }
    }
}
