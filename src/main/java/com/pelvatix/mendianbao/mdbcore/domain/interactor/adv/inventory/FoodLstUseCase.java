/*
 * Loads an inventory food list for one action code and maps its records to FoodModel objects.
 * Params carries a single string chosen by one of three factories. buildUseCaseObservable passes
 * that string to getInventoryFoodLst and checks the response with checkSuccess and
 * checkDataRecordsNotNull. It then takes the record list through getRecord and hands it to
 * FoodModelMapper.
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

import java.util.List;

public class FoodLstUseCase extends MdbUseCase<List<FoodModel>, FoodLstUseCase.Params> {

    public static final class Params {
        /**
         * These are the action codes sent as the request parameter: forFoodIn sends "0",
         * forFoodPatch sends "1" and forFoodConfirm sends "2".
         */
        private static final String ACTION_IN = "0";
        private static final String ACTION_PATCH = "1";
        private static final String ACTION_CONFIRM = "2";
        private String mParams;

        /**
         * The constructor is private, so callers outside this class can build Params only through
         * the three factories below.
         */
        private Params(String params) {
            this.mParams = params;
        }

        public static Params forFoodIn() {
            return new Params(ACTION_IN);
        }

        public static Params forFoodPatch() {
            return new Params(ACTION_PATCH);
        }

        public static Params forFoodConfirm() {
            return new Params(ACTION_CONFIRM);
        }
    }

    public FoodLstUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<FoodModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .getInventoryFoodLst(params.mParams)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataRecordsNotNull)
                .map(this::getRecord)
                .map(FoodModelMapper::transform)
                ;
    }

    /**
     * Called only after the records check in the chain, so it simply reads data.records from the
     * response.
     */
    private List<FoodRecord> getRecord(FoodListResponse response) {
        return response.getData().getRecords();
    }
}
