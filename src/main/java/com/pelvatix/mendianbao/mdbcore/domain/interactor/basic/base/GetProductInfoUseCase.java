/*
 * Fetches product information from the cloud on every subscription. It checks for success and
 * non-null data and maps the response to ProductInfoModel, with no local cache.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ProductInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.ProductInfoModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

public class GetProductInfoUseCase extends MdbUseCase<ProductInfoModel,Void> {
    public GetProductInfoUseCase(Context context) {
        super(context);
    }

    /**
     * The Void argument is ignored. An exception thrown by either Precondition check ends the
     * stream with an error instead of a model.
     */
    @Override
    public Observable<ProductInfoModel> buildUseCaseObservable(Void aVoid) {

        final CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        return cloudRepository.getProductInfo()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(ProductInfoModelMapper::transform);
    }
}
