/*
 * Requests an order checkout QR code from the cloud repository and emits it as a QrCodeModel.
 * Params.Builder collects keys such as saasOrderKey, payAmount, cardID and the QR types, and the
 * response passes through Precondition.checkSuccess and then QrCodeModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.QrCodeModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetMemberStoreQrCodeUseCase extends MdbUseCase<QrCodeModel, GetMemberStoreQrCodeUseCase.Params> {
    public GetMemberStoreQrCodeUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<QrCodeModel> buildUseCaseObservable(Params prams) {
        return mRepositoryFactory.getCloudRepository().getOrderCheckoutQRCode(prams.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(QrCodeModelMapper::transform);
    }

    public static final class Params {

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        /**
         * Each setter puts one string under its key, overwriting any earlier value. payAmount is
         * passed as text, so its format, such as the number of decimal places, is set by the
         * caller and is not checked here.
         */
        public static class Builder {

            private Map<String, String> params;

            public Builder() {
                params = new HashMap<>();
            }

            public Builder saasOrderKey(String saasOrderKey) {
                params.put("saasOrderKey", saasOrderKey);
                return this;
            }

            /**
             * QRPayType and QRCodeType are stored under keys spelled exactly as the method names.
             */
            public Builder QRPayType(String QRPayType) {
                params.put("QRPayType", QRPayType);
                return this;
            }

            public Builder QRCodeType(String QRCodeType) {
                params.put("QRCodeType", QRCodeType);
                return this;
            }

            public Builder payAmount(String payAmount) {
                params.put("payAmount", payAmount);
                return this;
            }

            public Builder cardID(String cardID) {
                params.put("cardID", cardID);
                return this;
            }

            public Builder orderType(String orderType) {
                params.put("orderType", orderType);
                return this;
            }

            /**
             * Params keeps the builder's map instance, so reusing the builder after build also
             * changes that Params.
             */
            public Params build() {
                return new Params(params);
            }
        }
    }

}
