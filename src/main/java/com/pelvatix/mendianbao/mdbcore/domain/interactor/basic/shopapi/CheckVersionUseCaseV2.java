/*
 * Asks the shop API for version update information and returns one record as an UpdateModelV2.
 * Unlike the Context-based use cases, it receives its executors and ShopApiRepository directly
 * through the constructor. The reply is checked by ShopApiPrecondition.checkSuccess and reduced to
 * a single UpdateEntity by getEntityData. CheckVersionModelMapper then converts that entity, and
 * the result is turned into an Observable at the end.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.UpdateModelV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParamsV2;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.UpdateEntity;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.UpdateResponse;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;

import io.reactivex.Observable;

public class CheckVersionUseCaseV2 extends UseCase<UpdateModelV2, CheckVersionParamsV2> {

    private final ShopApiRepository mRepository;

    public CheckVersionUseCaseV2(
            ThreadExecutor mThreadExecutor,
            ExecutionThread mPostExecutionThread,
            ShopApiRepository repository
    ) {
        super(mThreadExecutor, mPostExecutionThread);
        mRepository = repository;
    }

    @Override
    public Observable<UpdateModelV2> buildUseCaseObservable(CheckVersionParamsV2 params) {
        return mRepository.checkVersion(params.getParams())
                .map(ShopApiPrecondition::checkSuccess)
                .map(this::getEntityData)
                .map(CheckVersionModelMapper::transform)
                .toObservable();
    }

    /**
     * Takes only the first record. An empty records list makes get(0) throw, and inside map that
     * exception reaches the subscriber as an error.
     */
    private UpdateEntity getEntityData(UpdateResponse response) {
        return response.getData().getRecords().get(0);
    }

}
