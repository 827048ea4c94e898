/*
 * Loads the department list either from stored department records or from the cloud. A cloud load
 * saves the records before they are mapped to DepartmentModel. A CacheParam with useCache set
 * picks the stored path, and a null CacheParam or a false flag fetches from the network.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.DepartmentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.DepartmentModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetDepartmentListUseCase extends MdbUseCase<List<DepartmentModel>, CacheParam> {
    public GetDepartmentListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<DepartmentModel>> buildUseCaseObservable(CacheParam cacheParam) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // The stored path runs no Precondition checks and maps with transformCloudList.
        if (cacheParam != null && cacheParam.isUseCache()) {
            return cloudRepository.loadDepartmentRecords()
                    .map(DepartmentModelMapper::transformCloudList);
        }

        // The result selector throws away the save result and passes the response on. The mapper
        // runs once for each value saveDepartmentRecords emits, and a failed save ends the stream
        // with that error.
        return cloudRepository
                .getDepartmentLst()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .flatMap(this::cacheCloudData, (response, integer) -> response)
                .map(DepartmentModelMapper::transform);
    }

    /**
     * Relies on checkDataNotNull earlier in the chain, because getData() is dereferenced here
     * without a check.
     */
    private Observable<Integer> cacheCloudData(GetDepartmentLstResponse response) {
        return mRepositoryFactory.getCloudRepository()
                .saveDepartmentRecords(response.getData().getRecords());
    }
}
