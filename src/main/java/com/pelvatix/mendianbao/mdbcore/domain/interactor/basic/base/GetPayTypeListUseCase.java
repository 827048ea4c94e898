/*
 * Supplies the pay type list. It comes from saved records when CacheParam asks for the cache;
 * otherwise it is fetched from the cloud, checked for success and non-null records, saved, and
 * mapped with PayTypeModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PayTypeModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetPayTypeListUseCase extends MdbUseCase<List<PayTypeModel>, CacheParam> {

    public GetPayTypeListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PayTypeModel>> buildUseCaseObservable(CacheParam cacheParam) {
        final CloudRepository repository = mRepositoryFactory.getCloudRepository();
        // A null CacheParam, or one with the cache off, falls through to the network request.
        if (cacheParam != null && cacheParam.isUseCache()) {
            return repository.loadPayTypeRecords().map(PayTypeModelMapper::transformCloudList);
        } else {
            // The records must be saved before mapping, because the flatMap selector passes the
            // response on only after savePayTypeRecords emits. A save error ends the stream.
            return repository.getPayTypeLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(this::cacheCloudPayTypeData, (response, count) -> response)
                    .map(PayTypeModelMapper::transform);
        }
    }

    private Observable<Integer> cacheCloudPayTypeData(GetPayTypeLstResponse response) {
        return mRepositoryFactory.getCloudRepository().savePayTypeRecords(response.getData().getRecords());
    }
}
