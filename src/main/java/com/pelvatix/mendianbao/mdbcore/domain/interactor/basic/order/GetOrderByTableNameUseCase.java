/*
 * Looks up an order by table name through the cloud repository and maps the checked response into
 * an OrderModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderByNameModelMapper;

import io.reactivex.Observable;

public class GetOrderByTableNameUseCase extends MdbUseCase<OrderModel, GetOrderByTableNameUseCase.Params> {

    public GetOrderByTableNameUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // The table name is passed as a plain string rather than a map, and only checkSuccess runs
        // before OrderByNameModelMapper.
        return mRepositoryFactory.getCloudRepository().getOrderByTableName(params.mTableName)
                .map(Precondition::checkSuccess)
                .map(OrderByNameModelMapper::transform);
    }

    public final static class Params {

        /**
         * Public and final, set once by forOrder through the private constructor; a null name is
         * stored as is.
         */
        public final String mTableName;

        private Params(String tableName) {
            mTableName = tableName;
        }

        public static Params forOrder(String tableName) {
            return new Params(tableName);
        }
    }
}
