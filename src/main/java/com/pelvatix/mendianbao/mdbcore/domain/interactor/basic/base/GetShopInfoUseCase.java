/*
 * Gets the shop's information from its saved copy or from the cloud. The network path checks
 * success, data presence and a non-empty shop ID, saves the data, maps it to ShopInfoModel and
 * then stores the model in mMdbConfig. The cache path only maps, leaving the configuration
 * unchanged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopInfoModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

public class GetShopInfoUseCase extends MdbUseCase<ShopInfoModel, CacheParam> {

    private static final String LOG_TAG = GetShopInfoUseCase.class.getSimpleName();

    public GetShopInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<ShopInfoModel> buildUseCaseObservable(CacheParam cacheParam) {

        final CloudRepository repository = mRepositoryFactory.getCloudRepository();
        if (cacheParam != null && cacheParam.isUseCache()) {
            return repository.loadShopInfoData().map(ShopInfoModelMapper::transform);
        } else {
            // Order matters: the shop ID check comes before cacheCloudData, so data without an ID
            // is never saved. The config update runs only after the save has emitted and mapping
            // has succeeded.
            return repository.getShopInfo()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataNotNull)
                    .map(this::checkDataNotEmpty)
                    .flatMap(this::cacheCloudData, (response, count) -> response)
                    .map(ShopInfoModelMapper::transform)
                    .doOnNext(this::updateShopInfoConfig);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The exception thrown inside map reaches
     * subscribers as onError.
     */
    private GetShopInfoResponse checkDataNotEmpty(GetShopInfoResponse response) {
        if (TextUtils.isEmpty(response.getData().getShopID())) {
            throw new IllegalArgumentException("Shop ID is empty");
        }
        return response;
    }

    /**
     * Saves the whole data object, not a records list, for loadShopInfoData to read back.
     */
    private Observable<Integer> cacheCloudData(GetShopInfoResponse response) {
        return mRepositoryFactory.getCloudRepository().saveShopInfoData(response.getData());
    }

    /**
     * Called through doOnNext for each mapped model on the network path. A null model leaves the
     * previous config value in place and is only logged.
     */
    private void updateShopInfoConfig(ShopInfoModel shopInfoModel) {
        if (shopInfoModel != null) {
            // Update ShopInfo in configuration
            mMdbConfig.setShopInfo(shopInfoModel);
        } else {
            Log.e(LOG_TAG, "updateShopInfoConfig(): Failed to save ShopInfoModel");
        }
    }
}
