/*
 * Asks the cloud repository to unbind a QR code, identified by binding ID, binding type and QR
 * code URL. The response passes through checkSuccess and is then replaced by true, so subscribers
 * receive true whenever the chain reaches that last step. No field of the returned record is read.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UnBindQrCodeUseCase extends MdbUseCase<Boolean, UnBindQrCodeUseCase.Params> {

    public UnBindQrCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().unbindQRCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(record -> true);
    }

    public static final class Params {
        private Map<String, String> mParamsMap;

        /**
         * The constructor is public, so callers may pass any map, including keys other than the
         * three set by forUnBind. The map is stored by reference.
         */
        public Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        /**
         * All three values go into the map as given, with no null or empty checks before they
         * reach unbindQRCode.
         */
        public static Params forUnBind(String bindingID, String bindingType, String qrCodeUrl) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("bindingID", bindingID);
            paramsMap.put("bindingType", bindingType);
            paramsMap.put("qrCodeUrl", qrCodeUrl);
            return new Params(paramsMap);
        }
    }
}
