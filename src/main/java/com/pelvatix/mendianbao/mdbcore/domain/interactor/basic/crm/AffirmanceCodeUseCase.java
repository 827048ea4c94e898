/*
 * Sends a confirmation code for an order and card to the cloud repository. It emits true once the
 * response passes Precondition.checkSuccess. Params extends BaseParams, and its map reaches the
 * repository through getParams. Its Builder keeps its own HashMap instead of extending
 * BaseParams.Builder.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AffirmanceCodeUseCase extends MdbUseCase<Boolean, AffirmanceCodeUseCase.Params> {

    public AffirmanceCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // The response body is discarded after the success check, so subscribers only ever receive
        // true or an error.
        return mRepositoryFactory.getCloudRepository()
                .wshAffirmanceCode(params.getParams())
                .map(Precondition::checkSuccess)
                .map(affirmanceCodeResponse -> true);
    }

    public static final class Params extends BaseParams {
        protected Params(Map<String, String> values) {
            super(values);
        }

        public static class Builder {
            /**
             * The map is package-private and is handed to Params without a copy by build.
             */
            Map<String, String> mParams = new HashMap<>();

            public Builder saasOrderKey(String saasOrderKey) {
                mParams.put("saasOrderKey", saasOrderKey);
                return this;
            }

            /**
             * The Java parameter is cardId, but the key written is "cardID".
             */
            public Builder cardId(String cardId) {
                mParams.put("cardID", cardId);
                return this;
            }

            public Builder affirmanceCode(String affirmanceCode) {
                mParams.put("affirmanceCode", affirmanceCode);
                return this;
            }

            /**
             * Uses the protected constructor, which is reachable here because Builder is nested in
             * Params.
             */
            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
