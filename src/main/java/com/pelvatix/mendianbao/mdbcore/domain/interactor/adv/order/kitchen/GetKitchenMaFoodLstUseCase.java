/*
 * Loads the kitchen's food list from the cloud repository and emits it as call-order models,
 * leaving out any food with a cancelled quantity. The chain checks success and the data records,
 * takes the record list, and maps it with CallOrderMapper.transform into KitchenMaFoodLstModel
 * items. It then filters those items and regroups them with CallOrderMapper.transformToOrder.
 * Params carries the query keys set by its own Builder, and its constants give the accepted values
 * for dataType, showStyle, orderSubType and sequence.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.call.CallOrderMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.call.CallOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.call.KitchenMaFoodLstModel;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.KitchenMaFoodEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.KitchenMaFoodListResponse;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetKitchenMaFoodLstUseCase extends MdbUseCase<List<CallOrderModel>, GetKitchenMaFoodLstUseCase.Params> {

    public GetKitchenMaFoodLstUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<CallOrderModel>> buildUseCaseObservable(Params params) {
        // Puts "1" for queryTime into the map from getParams() before every request, replacing any
        // value given through setQueryTime.
        params.getParams().put("queryTime", "1");

        return mRepositoryFactory.getCloudRepository().
                getKitchenMaFoodLst(params.getParams())
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataRecordsNotNull)
                .map(response -> getRecords(response))
                .map(CallOrderMapper::transform)
                .map(callOrderList -> filterRejectFood(callOrderList))
                .map(CallOrderMapper::transformToOrder);
    }

    /**
     * Reached only after checkSuccess and checkDataRecordsNotNull have passed earlier in the
     * chain.
     */
    private List<KitchenMaFoodEntity> getRecords(KitchenMaFoodListResponse response) {
        return response.getData().getRecords();
    }

    /**
     * Removes entries in place through the iterator, so the list from transform must be mutable.
     * compareTo ignores scale, so a foodCancelNumber of 0.00 counts as zero and is kept, while 1
     * or 0.5 is removed. A null foodCancelNumber makes compareTo throw.
     */
    private List<KitchenMaFoodLstModel> filterRejectFood(List<KitchenMaFoodLstModel> list) {
        Iterator<KitchenMaFoodLstModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            KitchenMaFoodLstModel next = iterator.next();
            if (next.getFoodCancelNumber().compareTo(BigDecimal.ZERO) != 0) {
                iterator.remove();
            }
        }
        return list;
    }


    public final static class Params extends BaseParams {

        /**
         * 取值有ALL(全部)，TS（堂食），WM（外卖），ZT（自提)
         */
        public static final String ORDER_SUB_TYPE_ALL = "ALL";
        public static final String ORDER_SUB_TYPE_TS = "TS";
        public static final String ORDER_SUB_TYPE_WM = "WM";
        public static final String ORDER_SUB_TYPE_ZT = "ZT";

        /**
         * 取值有ASC（升序），DESC（降序），
         */
        public static final String SEQUENCE_ASC = "ASC";
        public static final String SEQUENCE_DESC = "DESC";

        /**
         * 显示形式，取值Zhengdan（整单）；
         */
        public static final String SHOW_STYLE = "Zhengdan";

        /**
         * 菜品厨打状态:
         * ZHIZUO(制作),YIWANCHENG(以完成),CHUANCAI(传菜),PEICAI(配菜)
         */
        public static final String DATA_TYPE_Z = "ZHIZUO";
        public static final String DATA_TYPE_Y = "YIWANCHENG";
        public static final String DATA_TYPE_C = "CHUANCAI";
        public static final String DATA_TYPE_P = "PEICAI";

        protected Params(Map<String, String> params) {
            super(params);
        }

        /**
         * Keeps its own HashMap rather than extending BaseParams.Builder. Keys whose setter is
         * never called are simply absent from the map passed to Params.
         */
        public static class Builder {

            private final Map<String, String> mParamsMap = new HashMap<>();

            /**
             * 设置数据类型
             */
            public Builder setDataType(String dataType) {
                mParamsMap.put("dataType", dataType);
                return this;
            }

            /**
             * 设置显示形式
             */
            public Builder setShowStyle(String showStyle) {
                mParamsMap.put("showStyle", showStyle);
                return this;
            }

            /**
             * 设置订单类型
             */
            public Builder setOrderSubType(String subType) {
                mParamsMap.put("orderSubType", subType);
                return this;
            }

            /**
             * 设置区域列表
             */
            public Builder setAreaNameLst(String areaNameLst) {
                mParamsMap.put("areaNameLst", areaNameLst);
                return this;
            }

            /**
             * 设置菜品分类列表
             */
            public Builder setFoodCategoryNameLst(String foodCategoryNameLst) {
                mParamsMap.put("foodCategoryNameLst", foodCategoryNameLst);
                return this;
            }

            /**
             * 设置部门key列表
             */
            public Builder setDepartmentKeyLst(String departmentKeyLst) {
                mParamsMap.put("departmentKeyLst", departmentKeyLst);
                return this;
            }

            /**
             * 设置每次刷新的记录条数
             */
            public Builder setRecordSize(String recordSize) {
                mParamsMap.put("recordSize", recordSize);
                return this;
            }

            /**
             * 设置排序
             */
            public Builder setSequence(String sequence) {
                mParamsMap.put("sequence", sequence);
                return this;
            }

            /**
             * 设置查询时间
             */
            public Builder setQueryTime(String queryTime) {
                mParamsMap.put("queryTime", queryTime);
                return this;
            }

            /**
             * 设置是否返回已完成菜品
             */
            public Builder setIsReturnFinishedFood(String isReturnFinishedFood) {
                mParamsMap.put("isReturnFinishedFood", isReturnFinishedFood);
                return this;
            }

            /**
             * Hands the collected map to the Params constructor.
             */
            public Params build() {
                return new Params(mParamsMap);
            }

        }

    }

}
