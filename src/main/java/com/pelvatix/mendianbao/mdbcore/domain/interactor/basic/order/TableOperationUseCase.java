/*
 * Sends a table operation request to the cloud repository, such as opening, transferring, joining
 * or clearing a table as named by the ACTION constants. It maps the checked response to a
 * TableOperationModel. The caller creates a Params.Builder with an action code, which becomes the
 * actionType entry, then adds the fields that action needs and calls build. Every value is sent as
 * a string; food item keys are first turned into JSON by one shared Gson instance.
 * buildUseCaseObservable runs checkSuccess before TableOperationMapper.transform.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableOperationMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableOperationUseCase extends MdbUseCase<TableOperationModel, TableOperationUseCase.Params> {

    public TableOperationUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<TableOperationModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().tableOperation(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(TableOperationMapper::transform);
    }


    /**
     * The constructor is private, so Builder is the only way to get Params. The map held here is
     * the builder's own map, not a copy.
     */
    public static final class Params {
        private final Map<String, String> mParamsMap;
        public static final String ACTION_OPEN = "KT";
        public static final String ACTION_TRANSFER = "HT";
        public static final String ACTION_TRANSFER_FOOD = "CPHT";
        public static final String ACTION_CONNECT = "LT";
        public static final String ACTION_CANCEL_OPEN = "CD";
        public static final String ACTION_COMBINE = "BT";
        public static final String ACTION_SPLIT = "CFXT";
        public static final String ACTION_CANCEL_CONNECT = "SFLT";
        public static final String ACTION_CANCEL_SPLIT = "SCCFXT";
        public static final String ACTION_CLEAR = "QT";
        /**
         * One static Gson is shared by all builders. It is used only to serialize
         * FoodItemKeyLstParam.
         */
        private static final Gson sGson = new Gson();

        private Params(Map<String, String> paramsMap) {
            this.mParamsMap = paramsMap;
        }

        public static class Builder {
            private final Map<String, String> mParamsMap;

            /**
             * actionType is written first, and no other setter uses that key, so it keeps the
             * given value. The code is not checked against the ACTION constants.
             */
            public Builder(String actionType) {
                mParamsMap = new HashMap<>();
                mParamsMap.put("actionType", actionType);
            }

            /**
             * Together with setEmpPWD, this fills the tempAllowEmpCode and tempAllowEmpPWD pair of
             * entries.
             */
            public Builder setEmpCode(String empCode) {
                mParamsMap.put("tempAllowEmpCode", empCode);
                return this;
            }

            public Builder setEmpPWD(String pwd) {
                mParamsMap.put("tempAllowEmpPWD", pwd);
                return this;
            }

            public Builder fromTableName(String fromTableName) {
                mParamsMap.put("fromTableName", fromTableName);
                return this;
            }

            public Builder toTableName(String toTableName) {
                mParamsMap.put("toTableName", toTableName);
                return this;
            }

            /**
             * Both foodItemKeyLst overloads write the same key, so the last call wins. The value
             * is a JSON object holding one itemKey array. For example, one food with item key "a1"
             * gives {"itemKey":["a1"]}, and a null food gives {"itemKey":[]}.
             */
            public Builder foodItemKeyLst(OrderFoodModel foodModel) {
                FoodItemKeyLstParam param = FoodItemKeyLstParam.fromFood(foodModel);
                String value = sGson.toJson(param);
                mParamsMap.put("foodItemKeyLst", value);
                return this;
            }

            /**
             * A null list produces an empty itemKey array instead of an error.
             */
            public Builder foodItemKeyLst(List<OrderFoodModel> foods) {
                FoodItemKeyLstParam param = FoodItemKeyLstParam.fromFoods(foods);
                String value = sGson.toJson(param);
                mParamsMap.put("foodItemKeyLst", value);
                return this;
            }

            /**
             * The value is converted to its decimal string, for example 4 becomes "4".
             * fromOrderModel writes the same person key, so whichever of the two runs later sets
             * the value.
             */
            public Builder person(int person) {
                mParamsMap.put("person", String.valueOf(person));
                return this;
            }

            /**
             * orderSubType, channelName and userSex are also written by fromOrderModel. Calling
             * these setters after fromOrderModel overrides the model's values, and calling them
             * before it lets the model's values replace them.
             */
            public Builder orderSubType(String orderSubType) {
                mParamsMap.put("orderSubType", orderSubType);
                return this;
            }

            public Builder channelName(String channelName) {
                mParamsMap.put("channelName", channelName);
                return this;
            }

            public Builder userSex(String userSex) {
                mParamsMap.put("userSex", userSex);
                return this;
            }

            public Builder allFoodRemark(String allFoodRemark) {
                mParamsMap.put("allFoodRemark", allFoodRemark);
                return this;
            }

            /**
             * Copies the order and guest fields from the model into the map. bookOrderNo is always
             * sent as an empty string. person goes through ParamMapperUtil.mapInt. userSex and
             * orderSubType are converted with String.valueOf.
             */
            public Builder fromOrderModel(OrderModel orderModel) {
                mParamsMap.put("bookOrderNo", "");  // bookOrderNo,没有字段装填
                mParamsMap.put("saasOrderRemark", orderModel.getSaasOrderRemark());
                mParamsMap.put("person", ParamMapperUtil.mapInt(orderModel.getPerson()));
                mParamsMap.put("channelName", orderModel.getChannelName());
                mParamsMap.put("userSex", String.valueOf(orderModel.getUserSex()));
                mParamsMap.put("userAddress", orderModel.getUserAddress());
                mParamsMap.put("orderSubType", String.valueOf(orderModel.getOrderSubType()));
                mParamsMap.put("userName", orderModel.getUserName());
                mParamsMap.put("userMobile", orderModel.getUserMobile());
                return this;
            }

            public Params build() {
                return new Params(mParamsMap);
            }
        }

        /**
         * This is the JSON shape of the food item key list. Gson writes the itemKey field under
         * its own name, so renaming the field changes the JSON that gets sent.
         */
        private static class FoodItemKeyLstParam {
            private final List<String> itemKey;

            private FoodItemKeyLstParam(List<String> itemKey) {
                this.itemKey = itemKey;
            }

            /**
             * Keeps the list order and adds one item key per food, as returned by getItemKey,
             * duplicates included.
             */
            private static FoodItemKeyLstParam fromFoods(List<OrderFoodModel> foodModels) {
                List<String> foodItemKeys = new ArrayList<>();
                if (foodModels != null) {
                    for (OrderFoodModel foodModel : foodModels) {
                        foodItemKeys.add(foodModel.getItemKey());
                    }
                }
                return new FoodItemKeyLstParam(foodItemKeys);
            }

            /**
             * Always yields exactly one key for a non-null food, and an empty list for null.
             */
            private static FoodItemKeyLstParam fromFood(OrderFoodModel foodModel) {
                if (foodModel != null) {
                    return new FoodItemKeyLstParam(Collections.singletonList(foodModel.getItemKey()));

                } else {
                    return new FoodItemKeyLstParam(Collections.emptyList());
                }
            }
        }
    }
}
