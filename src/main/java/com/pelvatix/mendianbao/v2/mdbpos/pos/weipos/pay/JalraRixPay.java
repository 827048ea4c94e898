/*
 * Runs card payments through JalraRixPayUseCase and reports to a CardPayListener. consume acts
 * only on JalraRixPayUseCase.Params and silently ignores any other HasParams. It creates the use
 * case on first use, observed on UiThread, and runs it with an observer that forwards results and
 * errors. destroy disposes and drops the use case and listener, so the next consume starts with a
 * fresh use case.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.DefaultPosObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;

/*
 * 威POS刷卡支付
 */

public class JalraRixPay implements CardPayer {

    private CardPayListener mCardPayListener;
    private JalraRixPayUseCase mJalraRixPayUseCase;

    public static JalraRixPay forJalraRixPay() {
        return new JalraRixPay();
    }


    @Override
    public void consume(CardPayListener listener, HasParams params) {
        if (params instanceof JalraRixPayUseCase.Params) {
            // A use case that exists but is disposed makes consume return without paying. destroy
            // avoids this state by nulling the reference after disposing it.
            if (mJalraRixPayUseCase != null && mJalraRixPayUseCase.isDisposed()) {
                return;
            }
            if (mJalraRixPayUseCase == null) {
                mJalraRixPayUseCase = new JalraRixPayUseCase(UiThread.getInstance());
            }
            // The stored listener is only cleared by destroy. The observer holds its own final
            // copy, so clearing this field does not stop that observer from calling the listener.
            this.mCardPayListener = listener;
            mJalraRixPayUseCase.execute(
                    new DefaultJalraRixPayObserver(listener),
                    (JalraRixPayUseCase.Params) params);
        }
    }

    @Override
    public void destroy() {
        if (this.mJalraRixPayUseCase != null) {
            this.mJalraRixPayUseCase.dispose();
            this.mJalraRixPayUseCase = null;
        }
        if (this.mCardPayListener != null) {
            this.mCardPayListener = null;
        }
    }

    /**
     * Static, so it keeps no reference to JalraRixPay. Only results and errors are passed to the
     * listener; completion is not.
     */
    private static class DefaultJalraRixPayObserver extends DefaultPosObserver<PayResult> {
        private final CardPayListener mListener;

        DefaultJalraRixPayObserver(CardPayListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onNext(PayResult payResult) {
            super.onNext(payResult);
            if (mListener != null) {
                mListener.onNext(payResult);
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
