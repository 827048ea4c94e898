/*
 * Builds the table status view, optionally without one named table, preferring fresh cloud data
 * and falling back to the local cache. The main path fetches all table statuses and caches the
 * records and area list through cacheTableRecords. It then maps the data to a TableBundleModel,
 * removes the excluded table and wraps the result. Any error on that path switches to zipping the
 * cached records with the cached area list, followed by the same exclude and wrap steps. Params
 * holds the excluded name and whether the pipeline waits one second before subscribing.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableStatusModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.Area;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableStatusLstResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GetCategorizedTableStatusUseCase extends MdbUseCase<TableStatusBundleModel,GetCategorizedTableStatusUseCase.Params> {

    /***
     * 主流程：
     *      云获取全部餐桌状态 -> 缓存餐桌记录 -> 映射模型 -> 排除指定餐桌 -> 转化为模型展示
     *
     * 备用流程（主流程出错时）：
     *      查询缓存的餐桌记录 -> 映射模型 -> 排除指定餐桌 -> 转化为模型展示
     */
    @Override
    public Observable<TableStatusBundleModel> buildUseCaseObservable(Params params) {
        Observable<TableStatusBundleModel> result = mRepositoryFactory.getCloudRepository()
                .getTableStatusLst("","") //获取餐桌信息
                .map(Precondition::checkSuccess)
                .flatMap(this::cacheTableRecords,(response,o)-> response)//缓存餐桌信息
                .map(TableStatusModelMapper::transformToTableBundle)
                .map(model -> excludeTable(model,params)) //排除在外的
                .map(TableStatusBundleModel::fromTableBundle)
                .onErrorResumeNext(throwable -> {
                    // zip combines the first emission of the records load with the first of the
                    // area load. The two-argument transformToTableBundle builds the same bundle
                    // type as the cloud path.
                    return Observable.zip(mRepositoryFactory.getCloudRepository().loadTableRecords(), //从缓存中load数据
                            mRepositoryFactory.getCloudRepository().loadAreaList(),
                            TableStatusModelMapper::transformToTableBundle)
                            .map(model -> excludeTable(model,params))
                            .map(TableStatusBundleModel::fromTableBundle);
                });

        // With mDelay set, the pipeline is subscribed only after a 1000 ms timer, through
        // just(1).delay(...).flatMap. A null Params or mDelay false returns the pipeline as is.
        return ((params != null) && params.mDelay) ? Observable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap(integer -> result) : result;
    }

    /**
     * Copies the response's area names into a RealmList inside a new Area. It then zips the
     * record-cache and area-cache writes, so the returned source emits one Pair for each pair of
     * emissions, only after both writes have emitted.
     */
    private ObservableSource<? extends Pair<Integer,Integer>> cacheTableRecords(GetTableStatusLstResponse response){
        //缓存区域信息
        Area area = new Area();
        RealmList<String> areaList = new RealmList<>();
        // If getData() returns null, this line throws. Because the call runs inside flatMap, that
        // error sends the chain to the cache fallback.
        areaList.addAll(response.getData().getAreaList());
        area.setAreaList(areaList);
        //缓存餐桌信息
        return Observable.zip(mRepositoryFactory.getCloudRepository().cacheTableRecords(response.getData().getRecords()),
                mRepositoryFactory.getCloudRepository().cacheAreaList(area),
                Pair::new);
    }

    /**
     * Removes at most the first table whose name equals the excluded name, changing the given list
     * in place and returning it. A null Params or a null name leaves the list untouched. Example:
     * for tables A, B, B and exclusion B, the result is A, B.
     */
    private static List<TableStatusModel> excludeTable(List<TableStatusModel> models,Params params){
        if (params == null || params.mExcludeTableName == null){
            return models;
        }

        // iterator.remove is used so the list can be changed during the loop; the list must
        // therefore support removal.
        for (Iterator<TableStatusModel> iterator = models.iterator(); iterator.hasNext();){
            TableStatusModel table = iterator.next();
            // equals is called on each table's name, so a table with a null name throws before any
            // match is found.
            if (table.getTableName().equals(params.mExcludeTableName)){
                iterator.remove();
                // The loop stops after the first match, so later tables with the same name stay.
                break;
            }
        }
        return models;
    }

    /**
     * Applies the same first-match removal to the list returned by getTableStatus and returns the
     * same bundle. The removal shows in the bundle only if that list is the bundle's own list.
     */
    private static TableBundleModel excludeTable(TableBundleModel model,Params params){
        if (params == null || params.mExcludeTableName == null){
            return model;
        }

        List<TableStatusModel> models = model.getTableStatus();

        for (Iterator<TableStatusModel> iterator = models.iterator(); iterator.hasNext();){
            TableStatusModel table = iterator.next();
            if (table.getTableName().equals(params.mExcludeTableName)){
                iterator.remove();
                break;
            }
        }
        return model;
    }

    public GetCategorizedTableStatusUseCase(Context context) {
        super(context);
    }

    public static class Params{

        private final String mExcludeTableName;
        private final boolean mDelay;

        /**
         * The constructor is private, so instances come only from excludeTable (no delay) or
         * queryAll.
         */
        private Params(String tableName,boolean delay) {
            mExcludeTableName = tableName;
            mDelay = delay;
        }

        public static Params excludeTable(String tableName){
            return new Params(tableName,false);
        }

        /**
         * Both fields are final, so one shared instance for each no-exclusion variant serves every
         * caller of queryAll.
         */
        private static final Params QUERY_ALL_WITH_DELAY = new Params(null,true);
        private static final Params QUERY_ALL_NO_DELAY = new Params(null,false);

        public static Params queryAll(boolean delay){
            return delay ? QUERY_ALL_WITH_DELAY : QUERY_ALL_NO_DELAY;
        }
    }
}
