/*
 * Fetches the sold-out food list from the cloud with an empty parameter map and maps it to
 * SoldOutModel objects. When Params.usedEvent is set, it also hands each emitted list to the
 * context's sold-out manager.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class GetSoldOutListUseCase extends MdbUseCase<List<SoldOutModel>, GetSoldOutListUseCase.Params> {

    public GetSoldOutListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<SoldOutModel>> buildUseCaseObservable(Params params) {
        // No cache path and no data-null check: each subscription issues the request, and only the
        // success check runs before mapping.
        return mRepositoryFactory.getCloudRepository().getSoldOutFoodLst(new HashMap<>())
                .map(Precondition::checkSuccess)
                .map(SoldOutModelMapper::transform)
                .doOnNext(soldOutModelList -> {
                    // params is read here without a null check, so callers pass a Params instance.
                    // With usedEvent false the list is only emitted.
                    if (params.usedEvent) {
                        mContext.getSoldOutManager().setSoldOut(soldOutModelList);
                    }
                });
    }

    /**
     * Holds the single flag that decides whether results are pushed to the sold-out manager.
     * forUseEvent is equivalent to the public constructor.
     */
    public static final class Params {

        private final boolean usedEvent;

        public Params(boolean usedEvent) {
            this.usedEvent = usedEvent;
        }

        public static Params forUseEvent(boolean usedEvent) {
            return new Params(usedEvent);
        }
    }
}
