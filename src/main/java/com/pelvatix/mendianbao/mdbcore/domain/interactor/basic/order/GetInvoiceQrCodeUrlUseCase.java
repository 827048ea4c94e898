/*
 * Asks the cloud repository for the invoice QR code of one order, keyed by saasOrderKey, and maps
 * the checked response into an InvoiceModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.invoice.InvoiceModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.invoice.mapper.InvoiceMapper;

import io.reactivex.Observable;

public class GetInvoiceQrCodeUrlUseCase extends MdbUseCase<InvoiceModel,
        GetInvoiceQrCodeUrlUseCase.Params> {

    public GetInvoiceQrCodeUrlUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<InvoiceModel> buildUseCaseObservable(Params params) {
        // Only checkSuccess runs before InvoiceMapper; no checkDataNotNull step is applied to this
        // response.
        return mRepositoryFactory.getCloudRepository().getInvoiceQrCodeUrl(params.saasOrderKey)
                .map(Precondition::checkSuccess)
                .map(InvoiceMapper::transform);
    }

    public static final class Params {
        /**
         * Package-private, so the use case reads it directly; the public constructor and
         * fetchWithOrderKey build the same thing.
         */
        final String saasOrderKey;

        public Params(String saasOrderKey) {
            this.saasOrderKey = saasOrderKey;
        }

        public static Params fetchWithOrderKey(String saasOrderKey) {
            return new Params(saasOrderKey);
        }
    }
}
