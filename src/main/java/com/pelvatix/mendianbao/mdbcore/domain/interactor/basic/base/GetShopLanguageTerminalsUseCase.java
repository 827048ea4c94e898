/*
 * Fetches the shop's language terminal list from the cloud, saves the detail list locally, and
 * then maps the response to ShopLanguageTerminalModel objects. The save must emit before mapping
 * happens.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageTerminalModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ShopLanguageTerminalModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalResponse;

import io.reactivex.Observable;

import java.util.List;

public class GetShopLanguageTerminalsUseCase extends MdbUseCase<List<ShopLanguageTerminalModel>, Void> {

    public GetShopLanguageTerminalsUseCase(Context context) {
        super(context);
    }

    /**
     * The Void argument is unused. The flatMap selector keeps the response and discards the saved
     * count, so a failed save fails the stream.
     */
    @Override
    public Observable<List<ShopLanguageTerminalModel>> buildUseCaseObservable(Void v) {
        return mRepositoryFactory.getCloudRepository()
                .getShopLanguageTerminals()
                .map(Precondition::checkSuccess)
                .flatMap(this::cacheData, (s, i) -> s)
                .map(ShopLanguageTerminalModelMapper::transform);
    }

    /**
     * Saves getShopLanguageTerminalsDetailList() directly from the response, not from a nested
     * data object as the other fetches do.
     */
    private Observable<Integer> cacheData(ShopLanguageTerminalResponse response) {
        return mRepositoryFactory.getCloudRepository().saveShopLanguageTerminal(
                response.getShopLanguageTerminalsDetailList());
    }
}
