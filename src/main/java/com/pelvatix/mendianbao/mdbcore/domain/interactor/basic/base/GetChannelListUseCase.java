/*
 * Loads the channel list either from stored channel records or from the cloud, and on a cloud load
 * saves the fresh records before mapping them to ChannelModel. A CacheParam with useCache set
 * chooses the stored path, while a null or false one goes to the network.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ChannelModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

public class GetChannelListUseCase extends MdbUseCase<java.util.List<ChannelModel>, CacheParam> {
    public GetChannelListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<java.util.List<ChannelModel>> buildUseCaseObservable(CacheParam cacheParam) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // The stored path skips Precondition entirely and maps the loaded records with
        // transformCloudList.
        if (cacheParam != null && cacheParam.isUseCache()) {
            return cloudRepository
                    .loadChannelRecords()
                    .map(ChannelModelMapper::transformCloudList);
        }

        // flatMap with a result selector waits for saveChannelRecords and re-emits the original
        // response, dropping the saved count. Mapping therefore runs once for each item the save
        // emits, and an error from the save fails the whole load.
        return cloudRepository
                .getChannelLst()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .flatMap(this::cacheCloudData, (response, integer) -> response)
                .map(ChannelModelMapper::transform);
    }

    /**
     * Reads getData().getRecords() without checking data for null, so it depends on
     * checkDataNotNull running earlier in the chain.
     */
    private Observable<Integer> cacheCloudData(GetChannelLstResponse response) {
        return mRepositoryFactory.getCloudRepository()
                .saveChannelRecords(response.getData().getRecords());
    }


}
