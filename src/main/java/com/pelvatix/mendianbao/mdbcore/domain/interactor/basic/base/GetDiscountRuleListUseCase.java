/*
 * Loads discount rules either from stored records or from the cloud. A cloud load is saved through
 * saveDiscountRuleRecords before the response is mapped to DiscountRuleModel. A CacheParam whose
 * useCache is true chooses storage, and a null or false CacheParam chooses the network.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.mapper.DiscountRuleModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

/**
 * Although marked deprecated, the class still follows the same cache-or-cloud flow as the channel
 * and department list use cases.
 */
@Deprecated
public class GetDiscountRuleListUseCase extends MdbUseCase<List<DiscountRuleModel>, CacheParam> {
    public GetDiscountRuleListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<DiscountRuleModel>> buildUseCaseObservable(CacheParam cacheParam) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // The cached records get no success or data checks and go straight to transformCloudList.
        if (cacheParam != null && cacheParam.isUseCache()) {
            return cloudRepository
                    .loadDiscountRuleRecords()
                    .map(DiscountRuleModelMapper::transformCloudList);
        }

        // The selector's ignored argument is the save count. Downstream mapping waits for the save
        // to emit and repeats for each emission, and an error from the save fails the load.
        return cloudRepository
                .getDiscountRuleLst()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .flatMap(this::cacheCloudData, (response, ignored) -> response)
                .map(DiscountRuleModelMapper::transform);
    }

    /**
     * getData() is used without a null check, which is safe only because checkDataNotNull comes
     * first in the chain.
     */
    private Observable<Integer> cacheCloudData(GetDiscountRuleLstResponse response) {
        return mRepositoryFactory.getCloudRepository()
                .saveDiscountRuleRecords(response.getData().getRecords());
    }
}
