/*
 * Builds the sold-out settings data from two cloud repository calls, the sold-out food list and
 * the food records, and pairs their results into one SoldOutSettingModel. The sold-out branch goes
 * through Precondition.checkSuccess before SoldOutModelMapper. The food branch goes through
 * FoodListModelMapper and FoodBundleModel with no such check. The Void parameter is ignored.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.soldout;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutSettingModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.SoldOutModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Desc: 获取沽清商品设置列表
 */
public class GetSoldOutSettingListUseCase extends MdbUseCase<SoldOutSettingModel, Void> {
    public GetSoldOutSettingListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<SoldOutSettingModel> buildUseCaseObservable(Void aVoid) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // zip pairs the n-th emission of each source and emits one model per pair. An error from
        // either source ends the whole stream.
        return Observable.zip(
                cloudRepository.getSoldOutFoodLst(new HashMap<>())
                        .map(Precondition::checkSuccess)
                        .map(SoldOutModelMapper::transform),
                cloudRepository.loadFoodRecords()
                        .map(entities -> FoodListModelMapper.transformCloud(entities, true, -1))
                        .map(FoodBundleModel::fromFoods),
                this::zipSoldOutFoodData
        );
    }

    /**
     * Of the bundle, only the flat list from getAll is kept.
     */
    private SoldOutSettingModel zipSoldOutFoodData(List<SoldOutModel> soldOutModels, FoodBundleModel foodBundleModel) {
        return new SoldOutSettingModel(soldOutModels, foodBundleModel.getAll());

    }
}
