/*
 * Static helper that turns a table status list into the order on the first table. The
 * four-argument getOrderOnTable checks that the list is not empty and that the first table is
 * taken. It then requests that table's order by saasOrderKey and maps it with
 * OrderByKeyModelMapper; the two-argument form delegates with empty names. The private constructor
 * stops instances being created.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception.IllegalTableStatusException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.exception.TableNotFoundException;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.OrderByKeyModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactory;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableUseCaseUtil {

    private TableUseCaseUtil() {}

    /***
     * 获取餐桌上关联的订单，餐桌状态须为 1
     */
    public static Observable<OrderModel> getOrderOnTable(RepositoryFactory repositoryFactory,
                                                         List<TableStatusModel> tableModels,
                                                         String targetTableName,
                                                         String currentTableName){
        // The checks throw directly instead of returning an error Observable, so the exception
        // reaches the caller at call time. When the call happens inside an RxJava operator such as
        // flatMap, it becomes onError.
        if (tableModels.isEmpty()){//空空如也
            throw new TableNotFoundException(targetTableName,currentTableName);
        }
        // Only the first entry is examined. For example, the list [taken A, free B] loads A's
        // order and B is ignored.
        TableStatusModel exceptTable = tableModels.get(0);
        // Any status other than TABLE_STATUS_TAKEN raises IllegalTableStatusException, which
        // carries the table and the expected status.
        if (exceptTable.getTableStatus() != TableStatusModel.TABLE_STATUS_TAKEN){
            throw new IllegalTableStatusException(exceptTable,TableStatusModel.TABLE_STATUS_TAKEN);
        }
        Map<String,String> paramsMap = new HashMap<>();
        // The table's saasOrderKey is the only request parameter sent to getOrderByOrderKey.
        paramsMap.put("saasOrderKey",exceptTable.getSaasOrderKey());
        return repositoryFactory.getCloudRepository()
                .getOrderByOrderKey(paramsMap)
                .map(Precondition::checkSuccess)
                .map(OrderByKeyModelMapper::transform);
    }

    public static Observable<OrderModel> getOrderOnTable(RepositoryFactory repositoryFactory,
                                                         List<TableStatusModel> tableModels){
        // Empty names are passed, so a TableNotFoundException raised here carries empty target and
        // current names.
        return getOrderOnTable(repositoryFactory,tableModels,"","");
    }
}
