/*
 * Requests a checkout QR code for an order from the cloud repository and returns it as a
 * QrCodeModel with the order attached. Params factories fix the QR channel and, for some channels,
 * a pay way type. buildUseCaseObservable combines these with the order's key and the amount due
 * into a request map and sends it through getOrderCheckoutQRCode. The reply is checked against the
 * order, mapped with QrCodeModelMapper, and the order is then set on the result.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.QrCodeModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetQrCodeUseCase extends MdbUseCase<QrCodeModel, GetQrCodeUseCase.Params> {

    public GetQrCodeUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QrCodeModel> buildUseCaseObservable(Params params) {
        // clientType, QRPayType, orderType and needQRCode are sent with the same values on every
        // call; only the order key, channel, amount and the optional keys vary with Params.
        Map<String, String> maps = new HashMap<>();
        maps.put("saasOrderKey", params.mOrder.getSaasOrderKey());
        maps.put("QRCodeType", params.mChannel);
        maps.put("clientType", "55");
        maps.put("QRPayType", "10");
        maps.put("orderType", "1");
        // toPlainString keeps the amount out of exponent notation, so a BigDecimal of 1E+2 is sent
        // as "100" rather than "1E+2".
        maps.put("payAmount", params.mOrder.getRealNeedPayAmount().toPlainString());
        maps.put("needQRCode", "1");

        if (params.mFjz) {
            maps.put("FJZFlag", "FJZ");
        }
        // TextUtils.isEmpty covers both null and "", so the factories that leave the pay way type
        // null never send payWayType.
        if (!TextUtils.isEmpty(params.mPayWayType)) {
            maps.put("payWayType", params.mPayWayType);
        }

        return mRepositoryFactory.getCloudRepository()
                .getOrderCheckoutQRCode(maps)
                .map(response -> Precondition.checkSuccessForOrderRequest(response, params.mOrder))
                .map(QrCodeModelMapper::transform)
                .map(model -> updateOrderInfo(model, params.mOrder));
    }

    /**
     * Builds a request like buildUseCaseObservable's but without payAmount, needQRCode and
     * payWayType, then runs the same check, mapping and order attachment.
     */
    private Observable<QrCodeModel> queryQrCode(OrderModel order, Params params) {
        Map<String, String> maps = new HashMap<>();
        maps.put("saasOrderKey", order.getSaasOrderKey());
        maps.put("QRCodeType", params.mChannel);
        maps.put("clientType", "55");
        maps.put("QRPayType", "10");
        maps.put("orderType", "1");
        if (params.mFjz) {
            maps.put("FJZFlag", "FJZ");
        }
        return mRepositoryFactory.getCloudRepository()
                .getOrderCheckoutQRCode(maps)
                .map(response -> Precondition.checkSuccessForOrderRequest(response, order))
                .map(QrCodeModelMapper::transform)
                .map(model -> updateOrderInfo(model, order));
    }

    private QrCodeModel updateOrderInfo(QrCodeModel qrCode, OrderModel order) {
        qrCode.setOrder(order);
        return qrCode;
    }

    public static class Params {
        private final String mChannel;
        private final OrderModel mOrder;
        private final boolean mFjz;
        private final boolean mLocalPrint;
        private final String mPayWayType;

        /**
         * Delegates with a null pay way type, which buildUseCaseObservable then leaves out of the
         * request.
         */
        private Params(String channel, OrderModel order, boolean fjz, boolean localPrint) {
            this(channel, null, order, fjz, localPrint);
        }

        private Params(String channel, String payWayType, OrderModel order, boolean fjz, boolean localPrint) {
            mChannel = channel;
            mOrder = order;
            mFjz = fjz;
            mLocalPrint = localPrint;
            mPayWayType = payWayType;
        }

        public static Params forAlipay(OrderModel order, boolean fjz, boolean localPrint) {
            return new Params("ALIPAY", order, fjz, localPrint);
        }

        public static Params forWechat(OrderModel order, boolean fjz, boolean localPrint) {
            return new Params("WECHAT", order, fjz, localPrint);
        }

        /**
         * The only fixed-channel factory that also sets a pay way type.
         */
        public static Params forMeiTuan(OrderModel order, boolean fjz, boolean localPrint) {
            return new Params("MEITUANPAY", "MTDP_QRCODE", order, fjz, localPrint);
        }

        public static Params forChannel(String channel, OrderModel order, boolean fjz, boolean localPrint, String payWayType) {
            return new Params(channel, payWayType, order, fjz, localPrint);
        }

        public static Params forChannelNormal(String channel, OrderModel order, boolean fjz, boolean localPrint) {
            return new Params(channel, order, fjz, localPrint);
        }
    }
}
