/*
 * Submits an inventory operation on a list of foods to the cloud repository, and emits true once
 * the response has passed checkSuccess. Params.forSubmit builds a two-entry map: the caller's
 * action string goes under "action", and a JSON array goes under "foodLst". FoodOperatingParams
 * makes that array by copying selected FoodModel fields into one flat object per food and
 * serialising the list with Gson. The response body itself is discarded.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.inventory;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.FoodModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodOperationUseCase extends MdbUseCase<Boolean, FoodOperationUseCase.Params> {

    public static final class Params {

        private static final String ACTION_TYPE_IN = "0";
        private static final String ACTION_TYPE_PATHC = "1";
        private static final String ACTION_TYPE_INVENTORY = "2";
        private static final String ACTION_TYPE_CONFIRM_PATHC = "3";
        private static final String ACTION_TYPE_INVENTORY_CONFIRM = "4";
        private static final String ACTION_TYPE_INVENTORY_AND_CONFIRM = "5";

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        /**
         * actionType is stored without being checked. An empty foodModelList serialises to "[]",
         * and a null list throws a NullPointerException in the loop.
         */
        public static Params forSubmit(List<FoodModel> foodModelList, String actionType) {
            Map<String, String> params = new HashMap<>();
            params.put("action", actionType);
            params.put("foodLst", FoodOperatingParams.fromFoodModel(foodModelList));
            return new Params(params);
        }
    }

    /**
     * Gson serialises these private fields under their own names, so each field name is a JSON key
     * the server receives and renaming one changes the request. The static gson field is excluded
     * from serialisation.
     */
    private static final class FoodOperatingParams {

        private static final Gson gson = new Gson();
        private String foodCategoryName;
        private String foodKey;
        private String foodName;
        private String foodCode;
        private String unit;
        private String unitKey;
        private String foodSubNum;

        /**
         * foodNumber is filled from getDefaultNumber and unit from getFoodUnit, so these keys do
         * not match the model's getter names.
         */
        private String foodNumber;

        private String foodMnemonicCode;

        private String foodCheckNum;

        public static String fromFoodModel(List<FoodModel> foodModelList) {
            List<FoodOperatingParams> paramsList = new ArrayList<>();
            for (FoodModel foodModel : foodModelList) {
                FoodOperatingParams params = new FoodOperatingParams();
                params.foodCategoryName = foodModel.getFoodCategoryName();
                params.foodKey = foodModel.getFoodKey();
                params.foodName = foodModel.getFoodName();
                params.foodCode = foodModel.getFoodCode();
                params.unit = foodModel.getFoodUnit();
                params.unitKey = foodModel.getUnitKey();
                params.foodNumber = foodModel.getDefaultNumber();
                params.foodSubNum = foodModel.getFoodSubNum();
                params.foodCheckNum = foodModel.getFoodCheckNum();
                paramsList.add(params);
            }
            // By default Gson leaves out null fields, so a food whose getter returned null has no
            // such key in its JSON object.
            return gson.toJson(paramsList);
        }

    }

    public FoodOperationUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getInventoryFoodOperation(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(response -> true)
                ;
    }
}
