/*
 * Runs union card payments through a lazily created UnionPosPayUseCase whose results are delivered
 * on the UI thread. consume acts only on UnionPosPayUseCase.Params and forwards each PayResult and
 * any error to the listener passed in. destroy disposes the use case and drops the listener, so
 * the next consume starts with a fresh use case.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.a8s;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.DefaultPosObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay.UnionPosPayUseCase;

public class A8SPosPay implements CardPayer {
    private UnionPosPayUseCase unionPosPayUseCase;
    private CardPayListener mCardPayListener;

    public static A8SPosPay forUnionPosPay() {
        return new A8SPosPay();
    }

    @Override
    public void consume(CardPayListener payListener, HasParams payParams) {
        if (payParams instanceof UnionPosPayUseCase.Params) {
            // If a use case exists but is already disposed, the call does nothing. After destroy
            // the field is null, so a new use case is built instead.
            if (unionPosPayUseCase != null && unionPosPayUseCase.isDisposed()) {
                return;
            }
            if (unionPosPayUseCase == null) {
                unionPosPayUseCase = new UnionPosPayUseCase(UiThread.getInstance());
            }
            mCardPayListener = payListener;
            // Each call subscribes a new observer tied to this call's listener.
            unionPosPayUseCase.execute(new DefaultUnionPosPayObserver(payListener), ((UnionPosPayUseCase.Params) payParams));
        }
    }

    @Override
    public void destroy() {
        if (unionPosPayUseCase != null) {
            unionPosPayUseCase.dispose();
            unionPosPayUseCase = null;
        }
        if (mCardPayListener != null) {
            mCardPayListener = null;
        }
    }

    /**
     * Forwards only onNext and onError to the listener, each after the DefaultPosObserver
     * handling; completion is not passed on.
     */
    private class DefaultUnionPosPayObserver extends DefaultPosObserver<PayResult> {
        private final CardPayListener mListener;

        DefaultUnionPosPayObserver(CardPayListener listener) {
            this.mListener = listener;
        }


        @Override
        public void onNext(PayResult payResult) {
            super.onNext(payResult);
            if (mListener != null) {
                this.mListener.onNext(payResult);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mListener != null) {
                this.mListener.onError(e);
            }
        }


    }
}
