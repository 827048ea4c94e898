/*
 * Sends one food operation on an order to the cloud repository and returns the updated OrderModel.
 * A Params.Builder starts from the order's key and table name. One action method then writes an
 * actionType code and, for most actions, a foodLst JSON built with FoodLstParam. Optional flags
 * and tempAllow credentials can be added alongside. buildUseCaseObservable posts the map through
 * foodOperation, checks the response and maps it to an OrderModel. It then puts the order's
 * pending foods, captured when the builder was created, back at the front of the returned food
 * list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.FoodOperationModelMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodOperationUseCase extends MdbUseCase<OrderModel, FoodOperationUseCase.Params> {

    public FoodOperationUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<OrderModel> buildUseCaseObservable(Params params) {
        // The stage order matters: recoverPendingFood works on the model that transform produces,
        // so it must run last.
        return mRepositoryFactory.getCloudRepository().foodOperation(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(FoodOperationModelMapper::transform)
                .map(orderModel -> recoverPendingFood(orderModel, params));
    }

    /**
     * Inserts the pending foods at index 0, ahead of the foods the server returned. The returned
     * food list must be mutable and non-null, and mPendingFoods must be non-null, or addAll
     * throws.
     */
    private static OrderModel recoverPendingFood(OrderModel orderModel, FoodOperationUseCase.Params params) {
        orderModel.getFoodList().addAll(0, params.mPendingFoods);
        return orderModel;
    }

    /**
     * Holds the request map and the pending foods. build passes in the builder's own map, so
     * setEmpCode, setEmpPWD or further builder calls all change that same map.
     */
    public static class Params {
        private final Map<String, String> mParamsMap;
        private final List<OrderFoodModel> mPendingFoods;

        private Params(Map<String, String> paramsMap, List<OrderFoodModel> pendingFoods) {
                mParamsMap = paramsMap;
                mPendingFoods = pendingFoods;
        }

        /**
         * Codes sent as the actionType value; each action method below writes one of them.
         */
        private static final String ACTION_TYPE_CONFIRM_QUANTITY = "QRSL";
        private static final String ACTION_TYPE_FREE = "ZC";
        private static final String ACTION_TYPE_CANCEL_FREE = "CXZC";
        private static final String ACTION_TYPE_REJECT = "TC";
        private static final String ACTION_TYPE_URGENT = "CJC";
        private static final String ACTION_TYPE_URGENT_ALL_ORDER = "CJD";
        private static final String ACTION_TYPE_HC = "HC";
        private static final String ACTION_TYPE_MODIFY_PRICE = "GJ";
        private static final String ACTION_TYPE_PRINT_MAKING_LIST = "BDZZD";
        private static final String ACTION_TYPE_SPLIT = "FCDCB";
        private static final String ACTION_TYPE_CALL_FOOD = "JQ";


        private static final String ACTION_TYPE_CHANGE_TABLE = "CPHT";
        private static final String ACTION_TYPE_LDDJ = "LDDJ";

        /**
         * Every action method writes the same actionType and foodLst keys, so only the last action
         * called before build is sent. The flag methods add other keys and leave these alone.
         * urgingAllOrder writes no foodLst, so a foodLst left by an earlier call would remain.
         */
        public static class Builder {
            private final Map<String, String> mParamsMap;
            private final List<OrderFoodModel> mPendingFoods;

            public Builder(OrderModel order) {
                mParamsMap = new HashMap<>();
                mParamsMap.put("saasOrderKey", order.getSaasOrderKey());
                mParamsMap.put("tableName", order.getTableName());

                // Captured now so that recoverPendingFood can put these foods back after the
                // server replies.
                this.mPendingFoods = order.getPendingFoods();
            }


            /**
             * Adds FJZFlag only when true. Passing false removes nothing that was set earlier.
             */
            public Builder fjzFlag(boolean isFJZ) {
                if(isFJZ){
                    mParamsMap.put("FJZFlag", "FJZ");
                }
                return this;
            }

            /**
             * The only action that fills modifyFoodPrice. food must be non-null, because the
             * converted entry is dereferenced.
             */
            public Builder modifyPrice(OrderFoodModel food, BigDecimal price, String remark) {
                mParamsMap.put("actionType", ACTION_TYPE_MODIFY_PRICE);
                FoodLstParam.Food foodParam = FoodLstParam.Food.fromOrderFoodModel(food);
                foodParam.setModifyFoodPrice(price);
                foodParam.setRemark(remark);
                mParamsMap.put("foodLst", FoodLstParam.withFood(foodParam).toJson());
                return this;
            }

            // 上传菜品数量
            public Builder confirmQuantity(OrderFoodModel food, BigDecimal foodNum, BigDecimal adjunctUnitNum) {
                return quantityOperation(ACTION_TYPE_CONFIRM_QUANTITY, food, foodNum, adjunctUnitNum, "");
            }

            /**
             * 赠菜
             *
             * @param food     赠菜菜品
             * @param redNum   赠菜数量
             * @param freeMark 赠菜原因
             */
            public Builder free(OrderFoodModel food, BigDecimal redNum, String freeMark) {
                // Sends redNum as the food number and the food's own getUnitAdjuvantNumber value,
                // with freeMark as the remark. Both locals point to the same food.
                OrderFoodModel presentedFood = food;//赠菜菜品
                OrderFoodModel redFood = food;
                //赠菜
                return quantityOperation(ACTION_TYPE_FREE, presentedFood, redNum, redFood.getUnitAdjuvantNumber(), freeMark);
            }

            /**
             * A null list does not give a null wrapper: it becomes an empty foodLst, serialized as
             * an empty array.
             */
            public Builder free(List<OrderFoodModel> foods) {
                mParamsMap.put("actionType", ACTION_TYPE_FREE);
                List<FoodLstParam.Food> paramfoods = FoodLstParam.Food.fromOrderFoodModels(foods);
                mParamsMap.put("foodLst", FoodLstParam.withFoods(paramfoods).toJson());
                return this;
            }

            public Builder finishFoodLifeCycle(List<OrderFoodModel> foods) {
                mParamsMap.put("actionType", ACTION_TYPE_HC);
                mParamsMap.put("foodLst", FoodLstParam.withFoods(FoodLstParam.Food.fromOrderFoodModels(foods)).toJson());
                return this;
            }

            public Builder finishFoodLifeCycle(OrderFoodModel food) {
                mParamsMap.put("actionType", ACTION_TYPE_HC);
                FoodLstParam.Food foodParam = FoodLstParam.Food.fromOrderFoodModel(food);
                mParamsMap.put("foodLst", FoodLstParam.withFood(foodParam).toJson());
                return this;
            }

            public Builder splitFood(OrderFoodModel food) {
                mParamsMap.put("actionType", ACTION_TYPE_SPLIT);
                FoodLstParam.Food foodParam = FoodLstParam.Food.fromOrderFoodModel(food);
                mParamsMap.put("foodLst", FoodLstParam.withFood(foodParam).toJson());
                return this;
            }

            //取消赠菜
            public Builder cancelFree(OrderFoodModel food) {
                mParamsMap.put("actionType", ACTION_TYPE_CANCEL_FREE);
                FoodLstParam.Food foodParam = FoodLstParam.Food.fromOrderFoodModel(food);
                mParamsMap.put("foodLst", FoodLstParam.withFood(foodParam).toJson());
                return this;
            }

            public Builder cancelFrees(List<OrderFoodModel> foods) {
                mParamsMap.put("actionType", ACTION_TYPE_CANCEL_FREE);
                List<FoodLstParam.Food> paramfoods = FoodLstParam.Food.fromOrderFoodModels(foods);
                mParamsMap.put("foodLst", FoodLstParam.withFoods(paramfoods).toJson());
                return this;
            }

            /**
             * 退菜
             *
             * @param food     退菜菜品
             * @param redNum   退菜数量
             * @param freeMark 退菜原因
             */
            public Builder reject(OrderFoodModel food, BigDecimal redNum, String freeMark) {
                //退菜
                return quantityOperation(ACTION_TYPE_REJECT, food, redNum, food.getUnitAdjuvantNumber(), freeMark);
            }

            /**
             * Unlike the single-food reject, each food keeps its own number and all of them share
             * freeMark as the remark. foods and its elements must be non-null, since the loop
             * dereferences them.
             */
            public Builder reject(List<OrderFoodModel> foods, String freeMark) {
                mParamsMap.put("actionType", ACTION_TYPE_REJECT);
                List<FoodLstParam.Food> foodParam = new ArrayList<>();
                for (OrderFoodModel foodModel : foods) {
                    FoodLstParam.Food food = FoodLstParam.Food.fromOrderFoodModel(foodModel);
                    // Sets the model's own number again, the same value fromOrderFoodModel already
                    // copied.
                    food.setFoodNumber(foodModel.getFoodNumber());
                    food.setRemark(freeMark);
                    foodParam.add(food);
                }

                mParamsMap.put("foodLst", FoodLstParam.withFoods(foodParam).toJson());
                return this;
            }

            /**
             * Adds fullCallUp=1 only when true, and otherwise adds nothing.
             */
            public Builder isFullCallUp(boolean fullCallUp) {
                if (fullCallUp) {
                    mParamsMap.put("fullCallUp", "1");
                }
                return this;
            }

            public Builder urging(OrderFoodModel food) {
                mParamsMap.put("actionType", ACTION_TYPE_URGENT);
                FoodLstParam.Food foodParam = FoodLstParam.Food.fromOrderFoodModel(food);
                mParamsMap.put("foodLst", FoodLstParam.withFood(foodParam).toJson());
                return this;
            }

            /**
             * Urges the whole order: sends hisFlag 0 and no food list of its own.
             */
            public Builder urgingAllOrder() {
                mParamsMap.put("actionType", ACTION_TYPE_URGENT_ALL_ORDER);
                mParamsMap.put("hisFlag", "0");
                return this;
            }

            public Builder urging(List<OrderFoodModel> foods) {
                mParamsMap.put("actionType", ACTION_TYPE_URGENT);
                List<FoodLstParam.Food> paramfoods = FoodLstParam.Food.fromOrderFoodModels(foods);
                mParamsMap.put("foodLst", FoodLstParam.withFoods(paramfoods).toJson());
                return this;
            }

            /**
             * Shared by confirmQuantity, free and reject. It starts from the model's fields, then
             * overrides the number, the unitAdjuvantNumber value and the remark. For example,
             * confirmQuantity(food, 2, 1) sends actionType QRSL with one entry built from 2 and 1,
             * and an empty remark.
             */
            private Builder quantityOperation(String actionType, OrderFoodModel food, BigDecimal foodNum, BigDecimal adjunctUnitNum, String remark) {
                mParamsMap.put("actionType", actionType);
                FoodLstParam.Food foodParam = FoodLstParam.Food.fromOrderFoodModel(food);
                foodParam.setFoodNumber(foodNum);
                foodParam.setUnitAdjuvantNumber(adjunctUnitNum);
                foodParam.setRemark(remark);
                mParamsMap.put("foodLst", FoodLstParam.withFood(foodParam).toJson());
                return this;
            }

            public Builder printMakingList(OrderFoodModel model) {
                mParamsMap.put("actionType", ACTION_TYPE_PRINT_MAKING_LIST);
                FoodLstParam.Food foodParam = FoodLstParam.Food.fromOrderFoodModel(model);
                mParamsMap.put("foodLst", FoodLstParam.withFood(foodParam).toJson());
                return this;
            }

            public Builder printSelectedMakingList(List<OrderFoodModel> foods) {
                mParamsMap.put("actionType", ACTION_TYPE_PRINT_MAKING_LIST);
                List<FoodLstParam.Food> paramfoods = FoodLstParam.Food.fromOrderFoodModels(foods);
                mParamsMap.put("foodLst", FoodLstParam.withFoods(paramfoods).toJson());
                return this;
            }

            public Builder callFood(List<OrderFoodModel> foods) {
                mParamsMap.put("actionType", ACTION_TYPE_CALL_FOOD);
                List<FoodLstParam.Food> foodParam = FoodLstParam.Food.fromOrderFoodModels(foods);
                mParamsMap.put("foodLst", FoodLstParam.withFoods(foodParam).toJson());
                return this;
            }

            /**
             * Passes the builder's map itself, not a copy, together with the pending foods
             * captured at construction.
             */
            public Params build() {
                return new Params(mParamsMap, mPendingFoods);
            }

            /**
             * Sends the LDDJ code with the given foods; a null list becomes an empty foodLst.
             */
            public Builder submittedWaitFood(List<OrderFoodModel> foods) {
                mParamsMap.put("actionType", ACTION_TYPE_LDDJ);
                List<FoodLstParam.Food> foodParam = FoodLstParam.Food.fromOrderFoodModels(foods);
                mParamsMap.put("foodLst", FoodLstParam.withFoods(foodParam).toJson());
                return this;
            }
        }

        /**
         * Puts code under tempAllowEmpCode in the already built map and returns this, so setEmpPWD
         * can be chained.
         */
        public Params setEmpCode(String code) {
            mParamsMap.put("tempAllowEmpCode", code);
            return this;
        }

        /**
         * Works the same way for tempAllowEmpPWD, changing the shared map in place.
         */
        public Params setEmpPWD(String password) {
            mParamsMap.put("tempAllowEmpPWD", password);
            return this;
        }

    }
}
