/*
 * Sends a list of sold-out food changes to the cloud repository and returns the reply as
 * SoldOutModel objects. The food list is serialized to a JSON string inside Params when Params is
 * built. Changing the list after forFoods returns therefore does not alter the request. The reply
 * passes Precondition.checkSuccess before SoldOutModelMapper converts it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutFoodParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutRealParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

public class SetSoldOutFoodListUseCase extends MdbUseCase<List<SoldOutModel>, SetSoldOutFoodListUseCase.Params> {

    public SetSoldOutFoodListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<SoldOutModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .setSoldOutFoodLst(params.mFoodList)
                .map(Precondition::checkSuccess)
                .map(SoldOutModelMapper::transform);
    }

    public static final class Params {
        /**
         * These are string values a caller can hand to the two-argument forFoods. That factory
         * passes whatever type it receives straight into SetSoldOutRealParamModel, without
         * checking it.
         */
        public static final String SET_SOLD_OUT = "SET";
        public static final String DEL_SOLD_OUT = "DEL";
        /**
         * Both quantity constants hold BigDecimal.ZERO.
         */
        public static final BigDecimal QTY_UNDEFINE = BigDecimal.ZERO;
        public static final BigDecimal DEFAULT_QTY_UNDEFINE = BigDecimal.ZERO;
        /**
         * A single static Gson instance is shared by every Params object and used only for
         * serialization.
         */
        private static final Gson mGson = new Gson();
        private String mFoodList;

        /**
         * Builds the payload with an explicit type. The other constructor leaves the choice of
         * type to SetSoldOutRealParamModel's one-argument constructor.
         */
        private Params(List<SetSoldOutFoodParamModel> foods, String type) {
            SetSoldOutRealParamModel paramModel = new SetSoldOutRealParamModel(type, foods);
            mFoodList = mGson.toJson(paramModel);
        }

        private Params(List<SetSoldOutFoodParamModel> foods) {
            SetSoldOutRealParamModel paramModel = new SetSoldOutRealParamModel(foods);
            mFoodList = mGson.toJson(paramModel);
        }

        /**
         * Use this form when no type should be sent explicitly. It delegates to the constructor
         * without a type.
         */
        public static Params forFoods(List<SetSoldOutFoodParamModel> foods) {
            return new Params(foods);
        }

        public static Params forFoods(List<SetSoldOutFoodParamModel> foods, String type) {
            return new Params(foods, type);
        }
    }

}
