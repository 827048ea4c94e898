/*
 * Loads the e-book list either from local storage or from the network. With a non-null CacheParam
 * whose isUseCache is true, it maps the stored list, and no success check runs. In every other
 * case, including a null CacheParam, it fetches the list for the configured shop id, checks it,
 * saves its records and then maps the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.mapper.EBookModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetEBookListUseCase extends MdbUseCase<List<EBookModel>, CacheParam> {
    public GetEBookListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<EBookModel>> buildUseCaseObservable(CacheParam cacheParam) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (cacheParam != null && cacheParam.isUseCache()) {
            //use cache
            return cloudRepository.loadEBookList()
                    .map(EBookModelMapper::transform);
        } else {
            //use net data
            return cloudRepository.getEBookLst(mMdbConfig.getUser().getShopId())
                    .map(Precondition::checkSuccess)
                    .flatMap(cloudGetEBookLstRespEntity -> cacheCloudData(cloudGetEBookLstRespEntity), (cloudGetEBookLstRespEntity, integer) -> cloudGetEBookLstRespEntity)
                    .map(EBookModelMapper::transform);
        }
    }

    /**
     * In the network branch, the flatMap result selector re-emits the original response once for
     * each Integer this save emits. Mapping therefore waits for the save, and a save that emits
     * nothing lets no response through.
     */
    private Observable<Integer> cacheCloudData(CloudGetEBookLstRespEntity cloudGetEBookLstRespEntity) {
        return mRepositoryFactory.getCloudRepository()
                .saveEBookList(cloudGetEBookLstRespEntity.getData().getRecords());
    }
}
