/*
 * Adapts a card-payment request to UnionPosPayUseCase. consume checks the params type, creates one
 * use case on first need that delivers on the UI thread, and runs it with an observer that
 * forwards each PayResult and error to the caller's listener. The same use case instance is reused
 * across consume calls. destroy disposes it and drops it along with the stored listener, and the
 * next consume then builds a fresh one.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.DefaultPosObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;

public class UnionPosPay implements CardPayer {

    private UnionPosPayUseCase unionPosPayUseCase;

    private CardPayListener mCardPayListener;

    public static UnionPosPay forUnionPosPay(){

        return new UnionPosPay();
    }

    @Override
    public void consume(CardPayListener listener, HasParams params) {

        // Params of any other type are ignored silently, and no listener callback fires.
        if(!(params instanceof UnionPosPayUseCase.Params)){
            return;
        }

        // A use case disposed without going through destroy is not reused, so consume does nothing
        // until destroy clears the field.
        if (unionPosPayUseCase != null && unionPosPayUseCase.isDisposed()) {
            return;
        }

        if (unionPosPayUseCase == null) {
            unionPosPayUseCase = new UnionPosPayUseCase(UiThread.getInstance());
        }

        mCardPayListener = listener;

        unionPosPayUseCase.execute(
                new DefaultUnionPosPayObserver(listener),
                (UnionPosPayUseCase.Params) params);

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

    private class DefaultUnionPosPayObserver extends DefaultPosObserver<PayResult>{

        private final CardPayListener mListener;

        DefaultUnionPosPayObserver(CardPayListener listener) {
            mListener = listener;
        }

        @Override
        public void onNext(PayResult unionPayResult) {
            // super runs DefaultPosObserver's own handling first, and only then is the caller's
            // listener told.
            super.onNext(unionPayResult);
            if (mListener != null) {
                mListener.onNext(unionPayResult);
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
