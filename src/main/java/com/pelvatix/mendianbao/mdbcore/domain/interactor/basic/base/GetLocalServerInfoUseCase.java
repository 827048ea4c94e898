/*
 * Fetches local server information for a given uniID from the cloud repository and maps the
 * checked response into a LocalServerInfoModel. The use case parameter is the uniID string itself
 * rather than a Params object.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.LocalServerInfoMapper;

import io.reactivex.Observable;

public class GetLocalServerInfoUseCase extends MdbUseCase<LocalServerInfoModel, String> {

    public GetLocalServerInfoUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<LocalServerInfoModel> buildUseCaseObservable(String uniID) {
        // Both checkSuccess and checkDataNotNull run before LocalServerInfoMapper.transform reads
        // the response.
        return mRepositoryFactory.getCloudRepository().getLocalServerInfo(uniID)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(LocalServerInfoMapper::transform);
    }

}
