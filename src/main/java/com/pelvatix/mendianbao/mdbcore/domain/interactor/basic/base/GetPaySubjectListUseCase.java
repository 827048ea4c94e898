/*
 * Supplies the pay subject list wrapped in PaySubjectData. It reads saved records when CacheParam
 * asks for the cache; otherwise it fetches from the cloud, checks the response, saves the records
 * and maps them. A null CacheParam takes the network path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PaySubjectModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetPaySubjectListUseCase extends MdbUseCase<PaySubjectData, CacheParam> {

    public GetPaySubjectListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PaySubjectData> buildUseCaseObservable(CacheParam cacheParam) {
        final CloudRepository repository = mRepositoryFactory.getCloudRepository();
        if (cacheParam != null && cacheParam.isUseCache()) {
            // On this path the wrapper is built here, and the open-standard flag comes from
            // mMdbConfig, not from any response.
            return repository.loadPaySubjectRecords().map(list -> {
                List<PaySubjectModel> mList = PaySubjectModelMapper.transformCloudList(list);
                PaySubjectData paySubjectData = new PaySubjectData();
                paySubjectData.setPaySubjectModels(mList);
                paySubjectData.setOpenStandard(mMdbConfig.getOpenStandard());
                return paySubjectData;
            });
        } else {
            // flatMap's selector forwards the response and drops the saved count, so the mapper
            // runs only after savePaySubjectRecords emits.
            return repository.getPaySubjectLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(this::cacheCloudData, (response, count) -> response)
                    .map(PaySubjectModelMapper::transform);
        }
    }

    /**
     * Stores the checked records so that a later cached call to loadPaySubjectRecords can return
     * them.
     */
    private Observable<Integer> cacheCloudData(GetPaySubjectLstResponse response) {
        return mRepositoryFactory.getCloudRepository().savePaySubjectRecords(response.getData().getRecords());
    }
}
