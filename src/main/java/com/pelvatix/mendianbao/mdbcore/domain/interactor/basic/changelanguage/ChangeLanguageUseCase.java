/*
 * Asks the cloud repository to switch the device's language and emits true once the response
 * passes Precondition.checkSuccess.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.changelanguage;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class ChangeLanguageUseCase extends MdbUseCase<Boolean, ChangeLanguageUseCase.Params> {

    public ChangeLanguageUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // The device key comes from mMdbConfig when the observable is built, not from Params. Only
        // the language string is taken from the caller.
        return mRepositoryFactory.getCloudRepository()
                .changeLanguage(mMdbConfig.getDeviceKey(), params.language)
                .map(Precondition::checkSuccess)
                .map(loginResponse -> true);
    }

    public static final class Params {
        /**
         * Holds the language string exactly as given. Neither the constructor nor forLanguage
         * checks it.
         */
        private final String language;

        public Params(String language) {
            this.language = language;
        }

        public static Params forLanguage(String language) {
            return new Params(language);
        }
    }

}
