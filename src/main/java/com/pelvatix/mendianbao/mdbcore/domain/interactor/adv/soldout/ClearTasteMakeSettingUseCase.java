/*
 * Clears the cloud taste and make note settings with two requests in sequence.
 * buildUseCaseObservable sends the clear for TYPE_TASTE, passes the response through
 * Precondition.checkSuccess and maps it to true. Only after that does flatMap send the same clear
 * for TYPE_MAKE. The Boolean that subscribers receive comes from the second request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;

public class ClearTasteMakeSettingUseCase extends MdbUseCase<Boolean,ClearTasteMakeSettingUseCase.Params>{


    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // The make request is chained with flatMap, so it starts only after the taste request
        // emits. An error in the taste request ends the stream before the make request is built.
        return mRepositoryFactory.getCloudRepository()
                .clearTasteMakeSetting(ClearTasteMakeSettingUseCase.Params.TYPE_TASTE)
                .map(Precondition::checkSuccess)
                .map(response -> true)
                .flatMap(this::flatMap);
    }

    /**
     * The incoming Boolean is not read; the parameter exists so the method reference matches
     * flatMap's function type.
     */
    public Observable<Boolean> flatMap(Boolean b){
        return mRepositoryFactory.getCloudRepository()
                .clearTasteMakeSetting(ClearTasteMakeSettingUseCase.Params.TYPE_MAKE)
                .map(Precondition::checkSuccess)
                .map(response -> true);
    }

    public ClearTasteMakeSettingUseCase(Context context) {
        super(context);
    }

    /**
     * 备注类型参数：
     * 0：口味
     * 1：做法
     */
    public static final class Params {

        public static final String TYPE_TASTE = "0";
        public static final String TYPE_MAKE = "1";

        String noteType;

        /**
         * Any string can be passed here; the static factories below cover the two codes defined
         * above.
         */
        public Params(String noteType) {
            this.noteType = noteType;
        }

        public static Params clearForTaste(){
            return new Params(TYPE_TASTE);
        }

        public static Params clearForMake(){
            return new Params(TYPE_MAKE);
        }
    }
}
