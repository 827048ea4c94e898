/*
 * Holds one order and a MemberTransRevokeUseCase so a member transaction on that order can be
 * revoked. The constructor creates the use case from an MdbService, and fromOrder also sets the
 * order. transRevoke reads the card key, transaction id and order key from the stored order, so
 * updateOrder must run before it. Results reach an OnResultListener through BaseObserver, and
 * dispose() releases the use case.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.member;

import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberTransRevokeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public class MemberSession {

    private OrderModel mOrder;

    private MemberTransRevokeUseCase mMemberTransRevokeUseCase;

    public static MemberSession fromOrder(MdbService service, OrderModel order) {
        MemberSession session = new MemberSession(service);
        session.updateOrder(order);
        return session;
    }

    public MemberSession(MdbService service) {
        mMemberTransRevokeUseCase = service.create(MemberTransRevokeUseCase.class);
    }

    public void dispose() {
        mMemberTransRevokeUseCase.dispose();
    }

    /**
     * The order must be set first; a session built with the constructor alone has a null mOrder,
     * and the getters below then throw NullPointerException. The type and way codes are the same
     * for every revoke.
     */
    public void transRevoke(OnResultListener<MemberTransRevokeModel> listener) {
        MemberTransRevokeUseCase.Params params = new MemberTransRevokeUseCase.Params.Builder()
                .cardID(mOrder.getCardKey())
                .transID(mOrder.getCardTransId())
                .saasOrderKey(mOrder.getSaasOrderKey())
                .transType("90")
                .transWay("0")
                .build();
        mMemberTransRevokeUseCase.execute(new BaseObserver<>(listener), params);
    }

    public void updateOrder(OrderModel order) {
        mOrder = order;
    }

    /**
     * An inner, non-static class. Each callback runs the DefaultObserver hook first, then forwards
     * to the listener, which may be null so that results are ignored.
     */
    private class BaseObserver<T> extends DefaultObserver<T> {

        protected final OnResultListener<T> mListener;

        BaseObserver(OnResultListener<T> listener) {
            mListener = listener;
        }

        @Override
        public void onNext(T t) {
            super.onNext(t);

            if (mListener != null) {
                mListener.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (mListener != null) {
                mListener.onError(e);
            }
        }
    }

}
