/*
 * Loads the promotion list for the given query parameters and keeps only entries of two promotion
 * type codes. buildUseCaseObservable sends the Params map to the cloud repository and passes the
 * reply through Precondition.checkSuccess. It then converts the reply with PromotionListMapper and
 * runs filterPromotion on the resulting list. Params.Builder collects the query keys as strings.
 * RoleJson and its StageBean are the Gson targets used to read a promotion's rule JSON during
 * filtering.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import android.util.Log;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.mapper.PromotionListMapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetPromotionListUseCase extends MdbUseCase<List<PromotionListModel>, GetPromotionListUseCase.Params> {


    public GetPromotionListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PromotionListModel>> buildUseCaseObservable(Params params) {

        return mRepositoryFactory.getCloudRepository()
                .promotionList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(PromotionListMapper::transform)
                .map(this::filterPromotion);
    }

    /**
     * 过滤掉app端暂不支持的营销，暂时不显示出来
     */
    private List<PromotionListModel> filterPromotion(List<PromotionListModel> models) {
        Gson gson = new Gson();
        List<PromotionListModel> filterModels = new ArrayList<>();

        // Keeps type "1050" entries unconditionally. Type "1020" entries are kept only when their
        // first stage has both stageAmount and giveFoodCount equal to one. Every other type is
        // dropped, and kept entries stay in input order.
        for (PromotionListModel model : models) {
            PromotionListModel.Master master = model.getMaster();
            model.getPriceLst();
            model.getScopeLst();
            String ruleJson = master.getRuleJson();
            if (master.getPromotionType().equals("1020")) {
                // Only type "1020" entries have their rule JSON parsed; other types never reach
                // Gson.
                RoleJson roleJson = gson.fromJson(ruleJson, RoleJson.class);
                // Only the first stage is inspected. With an empty stage list, the entry is not
                // kept.
                if (roleJson.getStage().size() > 0) {
                    RoleJson.StageBean stageBean = roleJson.getStage().get(0);
                    BigDecimal stageAmount = stageBean.getStageAmount();
                    BigDecimal giveFoodCount = stageBean.getGiveFoodCount();
                    //买一次送一次
                    if (stageAmount.compareTo(BigDecimal.ONE) == 0 && giveFoodCount.compareTo(BigDecimal.ONE) == 0) {
                        filterModels.add(model);
                    }
                    //买一送多（只针对单品有效，针对整单无效）
                    else if (stageAmount.compareTo(BigDecimal.ONE) == 0 && giveFoodCount.compareTo(BigDecimal.ONE) > 0) {

                    }
                    //买多赠多（只针对整单，单品无效） 也就是这儿是指对整单无效的
                    else if (stageAmount.compareTo(BigDecimal.ONE) > 0 && giveFoodCount.compareTo(BigDecimal.ONE) > 0) {

                    }
                    //买多赠一的 针对整单和单品都是有效的
                    else if (stageAmount.compareTo(BigDecimal.ONE) > 0 && giveFoodCount.compareTo(BigDecimal.ONE) == 0) {

                    }
                }
            } else if (master.getPromotionType().equals("1050")) {
                filterModels.add(model);
            }
        }
        Log.i("filterPromotion", "filterPromotion: " + filterModels.toString());
        return filterModels;
    }


    public static class Params {
        private final Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        /**
         * Each setter stores its value as a string under a fixed key. Calling a setter twice
         * overwrites the earlier value, and keys that are never set are absent from the request.
         */
        public static class Builder {
            Map<String, String> mParamsMap = new HashMap<>();

            public Builder() {

            }

            public Builder orderDate(String orderDate) {
                mParamsMap.put("orderDate", orderDate);
                return this;
            }

            public Builder orderTypeLst(String orderTypeLst) {
                mParamsMap.put("orderTypeLst", orderTypeLst);
                return this;
            }

            public Builder channelLst(String channelLst) {
                mParamsMap.put("channelLst", channelLst);
                return this;
            }

            public Builder promotionTypes(String promotionTypes) {
                mParamsMap.put("promotionTypes", promotionTypes);
                return this;
            }

            /**
             * Page values are sent as decimal text, so pageNo 2 becomes "2".
             */
            public Builder pageNo(int pageNo) {
                mParamsMap.put("pageNo", String.valueOf(pageNo));
                return this;
            }

            public Builder pageSize(int pageSize) {
                mParamsMap.put("pageSize", String.valueOf(pageSize));
                return this;
            }

            /**
             * The built Params holds the builder's own map instance, not a copy.
             */
            public Params build() {
                return new Params(mParamsMap);
            }
        }
    }

    /**
     * Gson target for a promotion's rule JSON. Gson fills the fields from matching JSON names, and
     * a missing stage key leaves stage null.
     */
    public static class RoleJson {

        private int stageType;
        private boolean blackList;
        private List<StageBean> stage;

        public void setStageType(int stageType) {
            this.stageType = stageType;
        }

        public void setBlackList(boolean blackList) {
            this.blackList = blackList;
        }

        public void setStage(List<StageBean> stage) {
            this.stage = stage;
        }

        @Override
        public String toString() {
            return "GetPromotionListUseCase.RoleJson(stageType=" + getStageType() + ", blackList="
                    + isBlackList() + ", stage=" + getStage() + ")";
        }

        public int getStageType() {
            return this.stageType;
        }

        public boolean isBlackList() {
            return this.blackList;
        }

        public List<StageBean> getStage() {
            return this.stage;
        }

        /**
         * One stage of a rule. filterPromotion reads stageAmount and giveFoodCount from the first
         * stage only; discountRate is not used by the filter.
         */
        public static class StageBean {

            private BigDecimal stageAmount;
            private BigDecimal discountRate;
            private BigDecimal giveFoodCount;

            public void setStageAmount(BigDecimal stageAmount) {
                this.stageAmount = stageAmount;
            }

            public void setDiscountRate(BigDecimal discountRate) {
                this.discountRate = discountRate;
            }

            public void setGiveFoodCount(BigDecimal giveFoodCount) {
                this.giveFoodCount = giveFoodCount;
            }

            @Override
            public String toString() {
                return "GetPromotionListUseCase.RoleJson.StageBean(stageAmount=" + getStageAmount()
                        + ", discountRate=" + getDiscountRate() + ", giveFoodCount="
                        + getGiveFoodCount() + ")";
            }

            public BigDecimal getStageAmount() {
                return this.stageAmount;
            }

            public BigDecimal getDiscountRate() {
                return this.discountRate;
            }

            public BigDecimal getGiveFoodCount() {
                return this.giveFoodCount;
            }
        }
    }
}
