/*
 * Fetches table status for a table and area, checks it and maps it to TableStatusModel objects,
 * then resolves orders through TableUseCaseUtil.getOrderOnTable. When a table name is given, the
 * whole status list goes to that helper in a single call. Otherwise each taken table is looked up
 * on its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableStatusModelMapper;

import io.reactivex.Observable;

import java.util.Collections;

/**
 * Desc: 获取桌子上的订单
 */
public class GetOrderOnTableUseCase extends MdbUseCase<OrderModel, GetOrderOnTableUseCase.Params> {
    public GetOrderOnTableUseCase(Context context) {
        super(context);
    }


    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // TextUtils.isEmpty treats null like the empty string, so forTable(null, area) takes the
        // per-table branch just as forAll does. concatMap runs the lookups one after another, so
        // orders come out in the order of the status list.
        return mRepositoryFactory.getCloudRepository().getTableStatusLst(params.mTableName, params.mAreaName)
                .map(Precondition::checkSuccess)
                .map(TableStatusModelMapper::transform)
                .flatMap(tableStatusModels -> TextUtils.isEmpty(params.mTableName)
                        // No table named (forAll, or an area alone): the order on each taken table of the list.
                        ? Observable.fromIterable(tableStatusModels)
                                .filter(table -> table.getTableStatus() == TableStatusModel.TABLE_STATUS_TAKEN)
                                .concatMap(table -> TableUseCaseUtil.getOrderOnTable(mRepositoryFactory, Collections.singletonList(table), params.mTableName, params.mAreaName))
                        : TableUseCaseUtil.getOrderOnTable(mRepositoryFactory, tableStatusModels, params.mTableName, params.mAreaName));
    }

    public static final class Params {
        /**
         * In the per-table branch this is always null or empty when it is passed to
         * getOrderOnTable, because that branch is only taken in that case.
         */
        private final String mTableName;
        private final String mAreaName;

        private Params(String tableName, String areaName) {
            mTableName = tableName;
            mAreaName = areaName;
        }

        public static Params forTable(String tableName, String areaName) {
            return new Params(tableName, areaName);
        }

        public static Params forAll() {
            // Both names are empty strings, and they are passed as they are to getTableStatusLst
            // and to the per-table lookups.
            return new Params("", "");
        }
    }
}
