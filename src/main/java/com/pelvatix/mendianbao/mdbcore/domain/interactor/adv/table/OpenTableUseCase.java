/*
 * Opens a table and returns the order on it. buildUseCaseObservable sends the Params map to
 * tableOperation, checks the response and maps it with TableOperationMapper into a bundle. The
 * bundle's table status list then goes to TableUseCaseUtil.getOrderOnTable, which loads the order
 * keyed by the first table's saasOrderKey. forInfo builds the request from order header info plus
 * open-specific fields, while forTransForm sends only a source table name.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableOperationMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/***
 * 主流程：
 *      请求餐桌 -> 转换为领域模型 -> 获取餐桌关联的订单 -> 转化订单领域模型
 */
public class OpenTableUseCase extends MdbUseCase<OrderModel,OpenTableUseCase.Params>{

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().tableOperation(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(TableOperationMapper::transform)
                .flatMap(tableBundle -> TableUseCaseUtil.getOrderOnTable(mRepositoryFactory,tableBundle.getTableStatusList()));
    }

    public OpenTableUseCase(Context context) {
        super(context);
    }

    public static final class Params {

        private static final String ACTION_OPEN = "KT"; //餐桌操作类型:开台

        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static Params forInfo(OrderHeaderInfoModel infoModel){
            // Entries are put into the map returned by getParamForTableOperation, so that map must
            // be mutable.
            Map<String,String> paramsMap = infoModel.getParamForTableOperation();
            // These puts run after the header map is fetched, so they replace any entries it
            // already holds under the same keys.
            paramsMap.put("actionType",ACTION_OPEN);
            paramsMap.put("orderSubType",String.valueOf(infoModel.getOrderSubType()));
            paramsMap.put("channelName",infoModel.getChannelName());
            paramsMap.put("channelKey",infoModel.getChannelKey());
            return new Params(paramsMap);
        }

        /**
         * Only the source table name and the open action are sent; no order type or channel fields
         * are included.
         */
        public static Params forTransForm(String tableName){
            Map<String,String> paramsMap = new HashMap<>();
            paramsMap.put("fromTableName",tableName);
            paramsMap.put("actionType",ACTION_OPEN);
            return new Params(paramsMap);
        }
    }
}
