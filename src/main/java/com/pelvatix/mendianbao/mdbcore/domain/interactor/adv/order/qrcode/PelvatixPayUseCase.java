/*
 * Charges an order with a scanned payment code. It first saves the order to the server through
 * SubmitOrderUtil.updateOrderToServer, then sends a checkout QR request carrying the code and the
 * unpaid amount. That request is built from the order emitted by the first step rather than the
 * one in Params. The reply is checked against that order and mapped with QrCodeModelMapper, and
 * the order is attached to the resulting QrCodeModel. Params factories fix the channel, the code
 * and an optional pay way type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util.SubmitOrderUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.QrCodeModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PelvatixPayUseCase extends MdbUseCase<QrCodeModel, PelvatixPayUseCase.Params> {
    public PelvatixPayUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QrCodeModel> buildUseCaseObservable(Params params) {
        // flatMap makes the payment request wait for the order update; if the update emits an
        // error, no payment request is sent.
        return SubmitOrderUtil.updateOrderToServer(mContext, params.mOrder, params.mFjz, params.mLocalPrint)
                .flatMap(order -> applyPayment(order, params));
    }

    private Observable<QrCodeModel> applyPayment(OrderModel order, Params params) {
        Map<String, String> maps = new HashMap<>();
        maps.put("saasOrderKey", order.getSaasOrderKey());
        maps.put("QRCodeType", params.mChannel);
        // The scanned code goes out as QRAuthCode, and clientType 56 with QRPayType 20 differ from
        // the values GetQrCodeUseCase sends.
        maps.put("QRAuthCode", params.mCode);
        // The amount is read from the order emitted by the update step, not from params.mOrder.
        maps.put("payAmount", String.valueOf(order.getUnpaidAmount()));
        maps.put("clientType", "56");
        maps.put("QRPayType", "20");
        maps.put("orderType", "1");
        // Only null is skipped here, so an empty string would still be sent as payWayType.
        if (params.mPayWayType != null) {
            maps.put("payWayType", params.mPayWayType);
        }
        if (params.mFjz) {
            maps.put("FJZFlag", "FJZ");
        }
        return mContext.getRepositoryFactory().getCloudRepository()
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
        private final String mCode;
        private final boolean mFjz;
        private final boolean mLocalPrint;
        /**
         * Stays null unless the six-argument forChannel overload is used.
         */
        private String mPayWayType;

        private Params(OrderModel order, String channel, String code, boolean fjz, boolean localPrint) {
            mChannel = channel;
            mCode = code;
            mOrder = order;
            mFjz = fjz;
            mLocalPrint = localPrint;
        }

        private Params(OrderModel order, String channel, String code, String payWayType, boolean fjz, boolean localPrint) {
            mChannel = channel;
            mCode = code;
            mOrder = order;
            mFjz = fjz;
            mLocalPrint = localPrint;
            mPayWayType = payWayType;
        }

        public static Params forAlipay(OrderModel order, String code, boolean fjz, boolean localPrint) {
            return new Params(order, "ALIPAY", code, fjz, localPrint);
        }

        public static Params forWechat(OrderModel order, String code, boolean fjz, boolean localPrint) {
            return new Params(order, "WECHAT", code, fjz, localPrint);
        }

        public static Params forChannel(String channel, OrderModel order, String code, boolean fjz, boolean localPrint) {
            return new Params(order, channel, code, fjz, localPrint);
        }

        public static Params forChannel(String channel, OrderModel order, String code, String payWayType, boolean fjz, boolean localPrint) {
            return new Params(order, channel, code, payWayType, fjz, localPrint);
        }
    }
}
