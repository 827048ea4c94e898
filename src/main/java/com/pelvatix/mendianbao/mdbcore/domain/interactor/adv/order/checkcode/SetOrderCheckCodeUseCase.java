/*
 * Asks the cloud repository to set the order check code and maps the reply to a
 * LocalServerInfoModel after the same success and non-null-data checks used for local server info.
 * The call takes no input, so callers pass null for the Void parameter.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkcode;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.mapper.LocalServerInfoMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SetOrderCheckCodeUseCase extends MdbUseCase<LocalServerInfoModel, Void> {

    public static class Params {
        Map<String, String> mParamsMap = new HashMap<>();
    }

    public SetOrderCheckCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<LocalServerInfoModel> buildUseCaseObservable(Void params) {
        // The checks run before the mapper, so it only receives a successful reply carrying data.
        return mRepositoryFactory.getCloudRepository().setOrderCheckCode().map(Precondition::checkSuccess).map(Precondition::checkDataNotNull).map(LocalServerInfoMapper::transform);
    }
}
