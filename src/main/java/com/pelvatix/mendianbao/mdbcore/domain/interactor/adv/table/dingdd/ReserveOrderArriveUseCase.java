/*
 * Calls the cloud repository's reserveOrderArrive with a string map built by the nested Params
 * builder, then maps the records of the checked response into a list of ReserveArriveModel. Params
 * holds the map keys as constants. The two forReserveOrderArrive factories fill only the area,
 * table and order ID keys. The builder can also add the person count, the table count and the two
 * tempAllowEmp fields. The response passes the success, data and records checks before getRecords
 * reads it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.dingdd;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveArriveModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.mapper.ReserveArriveMapper;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderArriveRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderArriveResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReserveOrderArriveUseCase extends MdbUseCase<List<ReserveArriveModel>, ReserveOrderArriveUseCase.Params> {

    public ReserveOrderArriveUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<ReserveArriveModel>> buildUseCaseObservable(Params params) {
        // getRecords reads getData().getRecords() directly, so it must stay after the data and
        // records checks in this chain.
        return mRepositoryFactory.getCloudRepository()
                .reserveOrderArrive(params.getParams())
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(Precondition::checkDataRecordsNotNull)
                .map(this::getRecords)
                .map(ReserveArriveMapper::transformLst);
    }

    /**
     * Does no null checking of its own. Calling it outside the chain on a response whose data is
     * null throws a NullPointerException.
     */
    public List<ReserveOrderArriveRecord> getRecords(ReserveOrderArriveResponse response) {
        return response.getData().getRecords();
    }

    public static final class Params extends BaseParams {


        /**
         * 区域
         */
        private static final String PARAM_AREA_NAME = "areaName";

        /**
         * 桌号
         */
        private static final String PARAM_TABLE_NAME = "tableName";

        /**
         * 预定单号
         */
        private static final String PARAM_ORDER_ID = "orderID";

        /**
         * 就餐人数
         */
        private static final String PARAM_PERSON = "person";

        /**
         * 占用桌号数
         */
        private static final String PARAM_CONSUME_TABLE_NUM = "consumeTableNum";

        /**
         * 授权号
         */
        private static final String PARAM_TEMP_ALLOW_EMP_CODE = "tempAllowEmpCode";

        /**
         * 授权码
         */
        private static final String PARAM_TEMP_ALLOW_EMP_PWD = "tempAllowEmpPWD";

        protected Params(Map<String, String> params) {
            super(params);
        }


        /**
         * The order of the builder calls does not matter, because each setter writes its own key;
         * a later call for the same key would overwrite the earlier one.
         */
        public static Params forReserveOrderArrive(String areaName, String tableName, String orderID) {
            return new Builder()
                    .areaName(areaName)
                    .orderID(orderID)
                    .tableName(tableName)
                    .build();
        }

        /**
         * Delegates with an empty area string, so the areaName key is still present in the map and
         * holds an empty value rather than being absent.
         */
        public static Params forReserveOrderArrive(String tableName, String orderID) {

            //默认区域
            String areaName = "";

            return forReserveOrderArrive(areaName, tableName, orderID);
        }


        public static final class Builder {


            /**
             * The field is not final, but nothing reassigns it. build() passes this exact instance
             * to Params.
             */
            private Map<String, String> mParams = new HashMap<>();

            public Builder areaName(String value) {
                mParams.put(PARAM_AREA_NAME, value);
                return this;
            }

            public Builder tableName(String value) {
                mParams.put(PARAM_TABLE_NAME, value);
                return this;
            }

            public Builder orderID(String value) {
                mParams.put(PARAM_ORDER_ID, value);
                return this;
            }

            /**
             * person and consumeTableNum take strings, so callers format the counts themselves;
             * neither factory method sets these two keys.
             */
            public Builder person(String value) {
                mParams.put(PARAM_PERSON, value);
                return this;
            }

            public Builder consumeTableNum(String value) {
                mParams.put(PARAM_CONSUME_TABLE_NUM, value);
                return this;
            }

            /**
             * Uses the same tempAllowEmpCode and tempAllowEmpPWD keys that
             * CheckRightUseCase.Params writes.
             */
            public Builder tempAllowEmpCode(String value) {
                mParams.put(PARAM_TEMP_ALLOW_EMP_CODE, value);
                return this;
            }

            public Builder tempAllowEmpPWD(String value) {
                mParams.put(PARAM_TEMP_ALLOW_EMP_PWD, value);
                return this;
            }


            /**
             * Calling build() twice gives two Params objects backed by one shared map.
             */
            public Params build() {
                return new Params(mParams);
            }

        }
    }


}
