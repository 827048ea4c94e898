/*
 * Builds a FoodListModel from three sources: food records, food tags and one FoodSal record. When
 * caching is requested, all three are read from storage and zipped together. Otherwise a single
 * cloud call, with parameters built from mMdbConfig, returns all three; they are saved, and then
 * the response is mapped. A missing stored FoodSal record is replaced by a default instead of
 * failing.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.FoodUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodSalRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.local.exception.CacheNotFoundException;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetFoodListUseCase extends MdbUseCase<FoodListModel, CacheParam> {
    public GetFoodListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<FoodListModel> buildUseCaseObservable(CacheParam cacheParam) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // Built before the branch, but only the cache path subscribes to it through zip; the cloud
        // path never uses it.
        Observable<FoodSalRecord> tmpObservable = cloudRepository.loadFoodSal()
                .onErrorResumeNext(e -> {
                    // Only a cache miss becomes the default record. Any other error is wrapped and
                    // rethrown, which ends the zip with an error.
                    if (e instanceof CacheNotFoundException) {
                        return Observable.just(FoodSalRecord.forDefault());
                    } else {
                        throw new Exception(e);
                    }

                });

        // zip emits only after all three sources have each emitted, pairing their items in order.
        // A failed food or tag load fails the whole result.
        if (cacheParam != null && cacheParam.isUseCache()) {
            return Observable.zip(cloudRepository.loadFoodRecords(),
                    cloudRepository.loadFoodTags(),
                    tmpObservable,
                    FoodListModelMapper::transformCloud);
        }

        // Only success and non-null records are checked here. The tag list and FoodSal may still
        // be null, and only FoodSal gets a default in cacheCloudFoodData.
        return cloudRepository
                .getFoodLst(FoodUtil.buildGetFoodListParam(mMdbConfig))
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataRecordsNotNull)
                .flatMap(this::cacheCloudFoodData, (response, pair) -> response)
                .map(FoodListModelMapper::transform);
    }

    /**
     * Raw Pair and List types hold the save results. The caller's result selector throws the Pair
     * away, so only its timing and errors matter.
     */
    private Observable<Pair> cacheCloudFoodData(GetFoodLstResponse response) {

        List foodList = response.getData().getRecords();

        List foodTagList = response.getData().getFoodTagList();

        FoodSalRecord foodSalRecord = response.getData().getFoodSal();

        // Runs before saveFoodRecords receives the same list, so any change it makes to the list
        // is what gets saved.
        FoodUtil.processMnemonicCode(foodList);

        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // C is left out of the Pair, but zip still waits for it. All three saves must emit before
        // the response moves on to FoodListModelMapper.transform.
        return Observable.zip(cloudRepository.saveFoodRecords(foodList),
                cloudRepository.saveFoodTags(foodTagList),
                cloudRepository.saveFoodSal(foodSalRecord == null
                        ? FoodSalRecord.forDefault() : foodSalRecord),
                (A, B, C) -> new Pair<>(A, B));
    }
}
