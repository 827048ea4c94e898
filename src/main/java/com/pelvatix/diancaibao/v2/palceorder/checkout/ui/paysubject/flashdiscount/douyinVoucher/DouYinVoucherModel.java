/*
 * Looks up a voucher code against an order session and publishes the loading state, the returned
 * promotion list and any error as LiveData that a screen observes. fetchVoucherInfo builds the
 * request parameters and starts the use case with a new PromotionListObserver. That observer's
 * callbacks are the only writers of the three LiveData fields. The use case is disposed when the
 * ViewModel is cleared.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.flashdiscount.douyinVoucher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.util.List;

public class DouYinVoucherModel extends ViewModel {
    /**
     * Set to true when a request starts and to false when it returns a list or fails.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<List<ExecuteV2Model>> promotionsList = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorMessage = new MutableLiveData<>();

    private final PromotionExecuteV2UseCase useCase;

    /**
     * The constructor takes no arguments, so the default ViewModel factory can create the model.
     * The use case comes from the App service.
     */
    public DouYinVoucherModel() {
        useCase = App.getMdbService().create(PromotionExecuteV2UseCase.class);
    }

    /**
     * The session must supply the order and its isFjz flag. The code is sent as giftPWDs, and each
     * call starts a separate execution that reports into the same LiveData.
     */
    public void fetchVoucherInfo(OrderSession session, String code) {
        PromotionExecuteV2UseCase.Params
                params = new PromotionExecuteV2UseCase.Params.Builder(session.getOrder())
                .promotionType("VOUCHER")

                .source("PC")
                .autoExecuteByPromotionAutoActivity("1")
                .isFjz(session.isFjz())
                .autoExecuteByPromotionAutoActivity("1")
                .isThirdCallOrder("2")
                .thirdChannelName("DOUYIN_UNKNOWN")
                .giftPWDs(code)

                .build();
        useCase.execute(new PromotionListObserver(), params);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Tied to the ViewModel's lifetime: the use case is disposed when the owning scope ends.
        if (useCase != null) {
            useCase.dispose();
        }
    }

    private class PromotionListObserver extends DefaultObserver<List<ExecuteV2Model>> {
        @Override
        protected void onStart() {
            super.onStart();
            // setValue must run on the main thread, so onStart and onNext are expected to be
            // delivered there.
            isLoading.setValue(true);
        }

        @Override
        public void onNext(List<ExecuteV2Model> response) {
            super.onNext(response);
            isLoading.setValue(false);
            // The new response replaces the previous list entirely.
            promotionsList.setValue(response);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isLoading.setValue(false);
            // postValue delivers later on the main thread, so observers can see isLoading turn
            // false before the error arrives.
            errorMessage.postValue(e);
        }
    }
}
