/*
 * Gets the shop parameters from the saved copy or from the cloud, maps them to ShopParamModel, and
 * on both paths stores the model in mMdbConfig. The network path first checks success and non-null
 * data and saves the data before mapping.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopParamModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

public class GetShopParamUseCase extends MdbUseCase<ShopParamModel, CacheParam> {

    private static final String LOG_TAG = GetShopParamUseCase.class.getSimpleName();

    public GetShopParamUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShopParamModel> buildUseCaseObservable(CacheParam cacheParam) {
        final CloudRepository repository = mRepositoryFactory.getCloudRepository();
        // Unlike the shop info fetch, reading the cache also refreshes the configuration, so the
        // cached parameters become current in mMdbConfig.
        if (cacheParam != null && cacheParam.isUseCache()) {
            return repository.loadShopParamsData()
                    .map(ShopParamModelMapper::transform)
                    .doOnNext(this::updateShopParamConfig);
        } else {
            // The response reaches the mapper only after saveShopParamsData emits. The config is
            // updated after mapping, so a failed check or save leaves mMdbConfig unchanged.
            return repository.getShopParams()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataNotNull)
                    .flatMap(this::cacheCloudData, (response, count) -> response)
                    .map(ShopParamModelMapper::transform)
                    .doOnNext(this::updateShopParamConfig);
        }
    }

    private Observable<Integer> cacheCloudData(GetShopParamsResponse response) {
        return mRepositoryFactory.getCloudRepository().saveShopParamsData(response.getData());
    }

    /**
     * A null model is logged and the earlier config value is kept.
     */
    private void updateShopParamConfig(ShopParamModel shopParamModel) {
        if (shopParamModel != null) {
            // Update ShopParam in configuration
            mMdbConfig.setShopParam(shopParamModel);
        } else {
            Log.e(LOG_TAG, "updateShopInfoConfig(): Failed to save ShopInfoModel");
        }
    }
}
