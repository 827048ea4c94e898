/*
 * Requests the inventory catch-food list from the cloud repository, sending a string map of
 * parameters, and returns the result as FoodModel objects. The response is checked with
 * checkSuccess and then checkDataRecordsNotNull. getRecord then unwraps it to its record list, and
 * FoodModelMapper converts that list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.inventory;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.FoodModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodlst.FoodListResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodlst.FoodRecord;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatchFoodLstUseCase extends MdbUseCase<List<FoodModel>, CatchFoodLstUseCase.Params> {


    public static final class Params{
        private Map<String,String> mParamsMap;

        /**
         * The constructor is private and forEmpty is the one factory, so callers outside this
         * class always get a Params wrapping a new, empty HashMap.
         */
        private Params(Map<String, String> mParamsMap) {
            this.mParamsMap = mParamsMap;
        }

        public static Params forEmpty(){
            return new Params(new HashMap<>());
        }
    }
    public CatchFoodLstUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<FoodModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getInventoryCatchFoodLst(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataRecordsNotNull)
                .map(this::getRecord)
                .map(FoodModelMapper::transform)
                ;
    }

    /**
     * Runs only after checkDataRecordsNotNull in the chain above, and returns the response's data
     * records list as it is.
     */
    private List<FoodRecord> getRecord(FoodListResponse response) {
        return response.getData().getRecords();
    }
}
