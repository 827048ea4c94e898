/*
 * Fetches version-check data through ShopApiRepository and maps it to a CheckVersionModel. It gets
 * its executor, execution thread and repository through the constructor rather than from a
 * Context.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.CheckVersionModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionParams;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;

import io.reactivex.Observable;

public class CheckVersionUseCase extends UseCase<CheckVersionModel, CheckVersionParams> {

    private final ShopApiRepository mRepository;

    public CheckVersionUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread,
                               ShopApiRepository repository) {
        super(threadExecutor, executionThread);
        mRepository = repository;
    }

    @Override
    public Observable<CheckVersionModel> buildUseCaseObservable(CheckVersionParams params) {
        // The reply is checked by ShopApiPrecondition.checkSuccess and mapped first. Only then
        // does toObservable() turn the repository's reactive type into the Observable the base
        // class expects.
        return mRepository.checkVersion(params).map(ShopApiPrecondition::checkSuccess).map(CheckVersionModelMapper::transform).toObservable();
    }
}
