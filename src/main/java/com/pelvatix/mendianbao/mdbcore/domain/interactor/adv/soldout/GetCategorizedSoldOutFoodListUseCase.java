/*
 * Fetches the sold-out food list from the cloud repository, sending an empty request map. The
 * response is checked with Precondition.checkSuccess, mapped through SoldOutModelMapper and
 * wrapped in a SoldOutBundleModel. Each bundle is also stored in the context's sold-out manager,
 * so other code that reads the manager sees the latest list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;

public class GetCategorizedSoldOutFoodListUseCase extends MdbUseCase<SoldOutBundleModel,Void> {

    @Override
    public Observable<SoldOutBundleModel> buildUseCaseObservable(Void aVoid) {
        return mRepositoryFactory.getCloudRepository()
                .getSoldOutFoodLst(new HashMap<>())
                .map(Precondition::checkSuccess)
                .map(SoldOutModelMapper::transform)
                .map(SoldOutBundleModel::from)
                .doOnNext(bundleModel -> mContext.getSoldOutManager().setSoldOut(bundleModel));
    }

    public GetCategorizedSoldOutFoodListUseCase(Context context) {
        super(context);
    }
}
