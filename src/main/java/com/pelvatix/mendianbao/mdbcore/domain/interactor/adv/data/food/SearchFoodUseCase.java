/*
 * Searches food records by keyword through the repository's searchFoodRecords. It maps the matches
 * to FoodModel with flat units on, passing the price and order sub-type from Params. params must
 * be non-null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SearchFoodUseCase extends MdbUseCase<List<FoodModel>, SearchFoodUseCase.Params> {

  public SearchFoodUseCase(Context context) {
    super(context);
  }

  public static class Params {
    private final String mKeyword;
    /**
     * Defaults to 0 when foodSalPrice() is not called, unlike SearchSingleFoodUseCase, whose
     * default is -1.
     */
    private int foodSalPrice;
    private int orderSubType;

    private Params(String keyword) {
      mKeyword = keyword;
    }

    /**
     * Setters change this instance and return it, so reusing one Params carries earlier values
     * into the next search.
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

    return mRepositoryFactory.getCloudRepository()
      .searchFoodRecords(params.mKeyword)
        .map(foods->FoodListModelMapper.transformCloud(foods, true, params.foodSalPrice, params.orderSubType));
  }

  /**
   * A disposed CompositeDisposable disposes anything added to it afterwards, which is why the
   * inherited mDisposables is replaced after super.dispose().
   */
  @Override public void dispose() {
    super.dispose();
    mDisposables = new CompositeDisposable();// fresh container so the use case can be executed again
  }
}
