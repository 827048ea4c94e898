/*
 * Fetches the flip-menu order replies for an order key and maps them into WeChatStdReplyModel
 * objects. The caller fills a Params.Builder, whose setOrderKey writes into the map inherited from
 * BaseParams.Builder. build hands that map to Params, and getParams supplies it to the cloud
 * repository. The response must pass the success check and the non-null data check before
 * FlipMenuMapper runs.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.saas.flipmenu;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.flipmenu.FlipMenuMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.flipmenu.WeChatStdReplyModel;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GetFlipMenuOrderUseCase extends MdbUseCase<List<WeChatStdReplyModel>, GetFlipMenuOrderUseCase.Params> {

    public GetFlipMenuOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<WeChatStdReplyModel>> buildUseCaseObservable(Params params) {
        // The checks run in order: success first, then non-null data. The mapper is reached only
        // after both pass.
        return mRepositoryFactory.getCloudRepository().getFlipMenuOrder(params.getParams())
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(FlipMenuMapper::transform);
    }

    public static final class Params extends BaseParams {
        protected Params(Map<String, String> values) {
            super(values);
        }
        public static final class Builder extends BaseParams.Builder<Params> {

            /**
             * Stores the key as "orderKey". A second call replaces the earlier value, following
             * Map.put.
             */
            public Builder setOrderKey(String orderKey) {
                mParams.put("orderKey", orderKey);
                return this;
            }
            @Override
            public Params build() {
                return new Params(mParams);
            }
        }

    }

}
