/*
 * Closes the business day in two cloud calls and emits true when both succeed; it takes no
 * parameters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

public class DailySettlementUseCase extends MdbUseCase<Boolean, Void> {

    public DailySettlementUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        // endDay is requested only from inside flatMap, after the endDayCheck response has passed
        // checkSuccess, so the closing call never runs before or alongside the check.
        return cloudRepository.endDayCheck()
                .map(Precondition::checkSuccess)
                .flatMap(__ -> cloudRepository.endDay())
                .map(Precondition::checkSuccess)
                .map(__ -> true);
    }
}
