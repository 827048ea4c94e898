/*
 * Builds the e-menu layout from two lists, the e-book list and the food list, combined by
 * EMenuLayoutModel.from. Without a cache request it fetches both lists from the cloud repository
 * and checks each response. It then saves the records through saveEBookList, saveFoodRecords and
 * saveFoodTags and maps the food records to FoodModel. With a cache request it reads the lists
 * through loadEBookList and loadFoodRecords instead.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.emenu;

import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.FoodUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.emenu.EMenuLayoutModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class GetEMenuLayoutUseCase extends MdbUseCase<EMenuLayoutModel, CacheParam> {

    public GetEMenuLayoutUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<EMenuLayoutModel> buildUseCaseObservable(CacheParam cacheParam) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();

        // A null cacheParam is treated like useCache false, so passing null always fetches.
        if (cacheParam == null || !cacheParam.isUseCache()) {
            // zip emits one layout only after both chains emit. An error in either chain fails the
            // whole result, whether it is a failed Precondition check or a failed save. The e-book
            // chain's flatMap selector drops the saved count and passes on the records themselves.
            return Observable.zip(

                    cloudRepository.getEBookLst(mMdbConfig.getUser().getShopId())
                            .map(Precondition::checkSuccess)
                            .flatMap(resp -> cacheEBookData(resp),
                                    (resp, integer) -> resp.getData().getRecords()),

                    cloudRepository.getFoodLst(FoodUtil.buildGetFoodListParam(mMdbConfig))
                            .map(Precondition::checkSuccess)
                            .map(Precondition::checkDataRecordsNotNull)
                            .flatMap(new Function<GetFoodLstResponse, ObservableSource<? extends Pair>>() {
                                @Override
                                public ObservableSource<? extends Pair> apply(GetFoodLstResponse resp) throws Exception {
                                    return cacheFoodData(resp);
                                }
                            }, new BiFunction<GetFoodLstResponse, Pair, GetFoodLstResponse>() {
                                // The selector drops the Pair of save results and passes the
                                // checked response on, so mapping starts only after both saves
                                // emit.
                                @Override
                                public GetFoodLstResponse apply(GetFoodLstResponse response, Pair pair) throws Exception {
                                    return response;
                                }
                            })
                            .map(new Function<GetFoodLstResponse, List<FoodModel>>() {
                                @Override
                                public List<FoodModel> apply(GetFoodLstResponse resp) throws Exception {
                                    // The response's records are mapped to FoodModel items for the
                                    // layout.
                                    return FoodListModelMapper.transformCloud((List) resp.getData().getRecords());
                                }
                            }),

                    EMenuLayoutModel::from
            );
        } else {
            // On the cache path neither load goes through a Precondition check. The food records
            // still pass through transformCloud, so both paths hand EMenuLayoutModel.from the same
            // types.
            return Observable.zip(
                    cloudRepository.loadEBookList(),
                    cloudRepository.loadFoodRecords().map(FoodListModelMapper::transformCloud),
                    EMenuLayoutModel::from
            );
        }

    }


    /**
     * Saves the food records and food tags from one response. zip emits a Pair of the two save
     * results once both saves have emitted.
     */
    private Observable<Pair> cacheFoodData(GetFoodLstResponse getFoodLstResponse) {
        List foodRecords = getFoodLstResponse.getData().getRecords();
        List foodTagRecords = getFoodLstResponse.getData().getFoodTagList();

        // Runs on the record list before either save is subscribed.
        FoodUtil.processMnemonicCode(foodRecords);

        //缓存数据
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        return Observable.zip(
                cloudRepository.saveFoodRecords(foodRecords),
                cloudRepository.saveFoodTags(foodTagRecords),
                Pair::new
        );
    }


    /**
     * Emits the repository's Integer result for the saved e-book records; the caller replaces it
     * with the records.
     */
    private Observable<Integer> cacheEBookData(CloudGetEBookLstRespEntity response) {
        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        return cloudRepository.saveEBookList(response.getData().getRecords());
    }
}
