/*
 * Fetches the shop's language settings from the cloud each time and maps the response to a list of
 * ShopLanguageModel. It has no caching and no parameters.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopLanguageModelMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetShopLanguageSettingUseCase extends MdbUseCase<List<ShopLanguageModel>, Void> {

    public GetShopLanguageSettingUseCase(Context context) {
        super(context);
    }

    /**
     * No data-null check runs here. ShopLanguageModelMapper.transform receives the response as
     * soon as the success check passes.
     */
    @Override
    public Observable<List<ShopLanguageModel>> buildUseCaseObservable(Void vd) {
        return mRepositoryFactory.getCloudRepository()
                .getShopLanguageSettings()
                .map(Precondition::checkSuccess)
                .map(ShopLanguageModelMapper::transform);
    }
}
