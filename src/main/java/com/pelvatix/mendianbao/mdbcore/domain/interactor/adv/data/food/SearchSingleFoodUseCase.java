/*
 * Looks up food records for a keyword through searchSingleFoodRecord. It maps them to FoodModel
 * with flat units off, passing the price and order sub-type set on Params.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;

import io.reactivex.Observable;

import java.util.List;

public class SearchSingleFoodUseCase extends MdbUseCase<List<FoodModel>, SearchSingleFoodUseCase.Params> {

  public SearchSingleFoodUseCase(Context context) {
    super(context);
  }

  public static class Params {
    private final String mKeyword;
    /**
     * -1 when unset, whereas SearchFoodUseCase defaults to 0; orderSubType defaults to 0 in both.
     */
    private int foodSalPrice = -1;
    private int orderSubType;

    private Params(String keyword) {
      mKeyword = keyword;
    }

    /**
     * Changes this instance and returns it for chaining.
     */
    public Params foodSalPrice(int price) {
      this.foodSalPrice = price;
      return this;
    }

    public Params orderSubType(int orderSubType) {
      this.orderSubType = orderSubType;
      return this;
    }


    public static Params forKeyword(String keyword) {
      return new Params(keyword);
    }
  }

  @Override
  public Observable<List<FoodModel>> buildUseCaseObservable(Params params) {

    // params is dereferenced directly, so it must be non-null when the observable is built.
    return mRepositoryFactory.getCloudRepository()
        .searchSingleFoodRecord(params.mKeyword)
        .map(foods->FoodListModelMapper.transformCloud(foods, false, params.foodSalPrice, params.orderSubType));
  }

}
