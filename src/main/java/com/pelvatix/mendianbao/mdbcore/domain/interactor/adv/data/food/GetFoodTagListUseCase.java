/*
 * Emits the food tags from the cloud repository's loadFoodTags, mapped to FoodTagModel by
 * FoodListModelMapper.transformFoodTagLst; it makes no fetch of its own. The food-list use cases
 * above write tags through saveFoodTags. The Void parameter is ignored.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetFoodTagListUseCase extends MdbUseCase<List<FoodTagModel>, Void> {

  public GetFoodTagListUseCase(Context context) {
    super(context);
  }

  @Override public Observable<List<FoodTagModel>> buildUseCaseObservable(Void aVoid) {
    CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
    return cloudRepository.loadFoodTags()
      .map(FoodListModelMapper::transformFoodTagLst);
  }

}
