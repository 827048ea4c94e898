/*
 * Asks the cloud repository to finish an inventory check for one parameter string, and emits the
 * print content from the response data. Only checkSuccess runs before getData().getPrintContent()
 * is read.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.inventory;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class CheckFinishUseCase extends MdbUseCase<String, CheckFinishUseCase.Params> {

    public static final class Params {
        private String mParams;

        public Params(String params) {
            this.mParams = params;
        }

        /**
         * The two factories pass the fixed strings "58" and "80". The public constructor accepts
         * any other string and passes it to the repository unchanged.
         */
        public static Params forCheckFinish58() {
            return new Params("58");
        }

        public static Params forCheckFinish80() {
            return new Params("80");
        }
    }

    public CheckFinishUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<String> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getInventoryCheckFinish(params.mParams)
                .map(Precondition::checkSuccess)
                .map(response -> response.getData().getPrintContent());
    }
}
