/*
 * Produces a FoodBundleModel from the food list. Params.mUseCache selects whether the list is
 * fetched from the cloud repository or loaded from saved records. The fetch path checks the
 * response and saves records, tags and the food-sal record, then maps the records using the
 * flat-unit flag and special price. The load path maps the saved records the same way and pairs
 * them with the saved food-sal record. When no food-sal record is cached it falls back to a
 * default one.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food;

import androidx.core.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.exception.UnhandleException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.FoodUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodSalModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodSalRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.local.exception.CacheNotFoundException;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetCategorizedFoodListUseCase extends MdbUseCase<FoodBundleModel, GetCategorizedFoodListUseCase.Params> {

  public GetCategorizedFoodListUseCase(Context context) {
    super(context);
  }

  /**
   * Presets for the two flags. specialPrice(...) returns a copy carrying the price, so the shared
   * presets keep no price.
   */
  public static final class Params {
    public static final Params FLAT_USE_CACHE        = new Params(true, true);
    public static final Params FLAT_INVALIDATE_CACHE = new Params(true, false);
    public static final Params NO_FLAT_USE_CACHE        = new Params(false, true);
    public static final Params NO_FLAT_INVALIDATE_CACHE = new Params(false, false);

    private final boolean mFlatUnit;
    private final boolean mUseCache;
    /**
     * -1 means no special price is set.
     */
    private       int     specialPrice = -1;


    private Params(boolean flatUnit, boolean useCache) {
      mFlatUnit = flatUnit;
      mUseCache = useCache;
    }

    /**
     * For example, FLAT_USE_CACHE.specialPrice(5) yields a new Params with flatUnit true, useCache
     * true and price 5, while FLAT_USE_CACHE keeps -1.
     */
    public Params specialPrice(int price) {
      Params params = new Params(mFlatUnit, mUseCache);
      params.specialPrice = price;
      return params;
    }
  }

  @Override public Observable<FoodBundleModel> buildUseCaseObservable(Params params) {


    CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();


    // Only the load branch subscribes to this. A CacheNotFoundException becomes
    // FoodSalRecord.forDefault(); any other error is rethrown wrapped in UnhandleException.
    Observable<FoodSalRecord> foodSalObservable = cloudRepository.loadFoodSal()
        .onErrorResumeNext(throwable -> {
          if (throwable instanceof CacheNotFoundException) {
            return Observable.just(FoodSalRecord.forDefault());
          }
          throw new UnhandleException(throwable);
        });


    // Null params fetch from the network with flatUnit false and special price -1.
    if (params == null || !params.mUseCache) {
        // Read outside the lambda so that a null params yields -1 without dereferencing it.
        int specialPriceCopy = params != null ? params.specialPrice : -1;
        // The flatMap selector ignores the Pair from cacheCloudFoodData and keeps the response, so
        // mapping waits for all three saves. This path calls fromFoods with foods only, with no
        // food-sal model.
        return cloudRepository.getFoodLst(
                FoodUtil.buildGetFoodListParam(mMdbConfig)
        )
          .map(Precondition::checkSuccess)
          .map(Precondition::checkDataRecordsNotNull)
          .flatMap(resp -> cacheCloudFoodData(resp), (resp, pair) -> resp)
          .map(resp ->
              FoodListModelMapper.transformCloud(resp.getData().getRecords(),
                  params != null && params.mFlatUnit,
                  specialPriceCopy
              )
          )
          .map(FoodBundleModel::fromFoods);


    } else {

      // Here params is non-null, and transformCloud receives the stored special price, -1 when
      // none was set. Each mapped list is then combined with the food-sal record from
      // foodSalObservable.
      return cloudRepository.loadFoodRecords()
          .map(records ->
              FoodListModelMapper.transformCloud(records,
                  params.mFlatUnit,
                  params.specialPrice != -1 ? params.specialPrice : -1
              )
          )
          .flatMap(foodModels -> {
            return foodSalObservable;
          }, (foodModels, foodSalRecord) -> FoodBundleModel.fromFoods(foodModels, transformFoodSal(foodSalRecord)));
    }

  }

  /**
   * A null record gives a FoodSalModel with neither ID list set.
   */
  private FoodSalModel transformFoodSal(FoodSalRecord record) {
    FoodSalModel model = new FoodSalModel();
    if (record != null) {
      model.setHideFoodIDs(record.getHideFoodIDs());
      model.setShowFoodIDs(record.getShowFoodIDs());
    }
    return model;
  }


  /**
   * Substitutes FoodSalRecord.forDefault() when the response has no food-sal record. zip waits for
   * all three saves, but the emitted Pair holds only the first two results.
   */
  private Observable<Pair> cacheCloudFoodData(GetFoodLstResponse getFoodLstResponse) {
    List foodRecords = getFoodLstResponse.getData().getRecords();
    List foodTagRecords = getFoodLstResponse.getData().getFoodTagList();
    FoodSalRecord foodSalRecord = getFoodLstResponse.getData().getFoodSal();

    // Runs before any save is subscribed.
    FoodUtil.processMnemonicCode(foodRecords);

    //缓存数据
    CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
    return Observable.zip(
        cloudRepository.saveFoodRecords(foodRecords),
        cloudRepository.saveFoodTags(foodTagRecords),
        cloudRepository.saveFoodSal(foodSalRecord != null ? foodSalRecord : FoodSalRecord.forDefault()),
        (integer, integer2, integer3) -> new Pair<>(integer, integer2)
    );
  }
}
