/*
 * Loads the taste and make setting list from the cloud repository as one chain. The response goes
 * through a success check and a data-not-null check, then TasteMakeModelMapper, then
 * TasteMakeBundleModel.from. The use case takes no parameters and keeps no state of its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.TasteMakeModelMapper;

import io.reactivex.Observable;

public class GetTasteMakeSettingLstUseCase extends MdbUseCase<TasteMakeBundleModel,Void>{

    @Override
    public Observable<TasteMakeBundleModel> buildUseCaseObservable(Void aVoid) {
        return mRepositoryFactory.getCloudRepository()
                .getTasteMakeSettingLst()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(TasteMakeModelMapper::transform)
                .map(TasteMakeBundleModel::from)
                ;

    }


    public GetTasteMakeSettingLstUseCase(Context context) {
        super(context);
    }
}
