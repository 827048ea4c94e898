/*
 * Binds a QR code URL to a binding ID and type on the cloud side and emits true once the response
 * passes the success check.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class BindQrCodeUseCase extends MdbUseCase<Boolean, BindQrCodeUseCase.Params> {

    public BindQrCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // When built by forBind the map carries exactly bindingID, bindingType and qrCodeUrl; the
        // public constructor accepts any map and it is sent unchanged.
        return mRepositoryFactory.getCloudRepository()
                .bindQRCode(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        public Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Null arguments are stored as null values, since HashMap allows them.
         */
        public static Params forBind(String bindingID, String bindingType, String qrCodeUrl) {
            Map<String, String> map = new HashMap<>();
            map.put("bindingID", bindingID);
            map.put("bindingType", bindingType);
            map.put("qrCodeUrl", qrCodeUrl);
            return new Params(map);
        }
    }
}
