/*
 * Process-wide store of promotions that answers which promotions apply to a given food.
 * setPromoiton replaces the whole list under the instance lock. getPromotionWithFood scans every
 * scope of every stored promotion, matching the category id for scope type 1 and the food id for
 * scope type 2. Until a list is set, the lookup returns an empty immutable list. The nested
 * RoleJson and StageBean types are plain holders with Lombok setters and hand-written getters and
 * toString.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu;

import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.PromotionAdapter;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import lombok.Setter;

public class PromotionManager {

    private static final String TAG = "PromotionManager";

    private List<PromotionListModel> mPromotionListModels;

    private PromotionManager() {

    }

    public static PromotionManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list change what
     * lookups see. A null argument throws at the loop before the field is touched.
     */
    public void setPromoiton(List<PromotionListModel> promotionListModels) {
        synchronized (this) {
            for (PromotionListModel model : promotionListModels) {
                model.getMaster();
                model.getPriceLst();
                model.getScopeLst();
            }
            mPromotionListModels = promotionListModels;
        }
    }

    /**
     * A promotion is added once per matching scope, and results follow the stored order. Example:
     * a food with category C and id F, checked against a promotion whose scopes are type 1 target
     * C and type 2 code F, yields that promotion twice.
     */
    public List<PromotionListModel> getPromotionWithFood(@NotNull FoodModel foodModel) {
        if (mPromotionListModels == null) {
            return Collections.emptyList();
        }
        List<PromotionListModel> models = new ArrayList<>();
        for (PromotionListModel promotionModel : mPromotionListModels) {
            promotionModel.getMaster();
            promotionModel.getPriceLst();
            List<PromotionListModel.Scope> scope1 = promotionModel.getScopeLst();
            Iterator<PromotionListModel.Scope> iterator = scope1.iterator();
            while (iterator.hasNext()) {
                PromotionListModel.Scope next = iterator.next();
                String scopeType = next.getScopeType();
                // scopeType must not be null, since switching on a null String throws. Types 3, 4
                // and 5 and any other value add nothing.
                switch (scopeType) {
                    case "1":
                        // The food's category id must be non-null because equals is called on it.
                        // It is compared with the scope's target id, while type 2 compares the
                        // food id with the target code instead.
                        if (foodModel.getFoodCategoryId().equals(next.getTargetID())) {
                            models.add(promotionModel);
                        }
                        break;
                    case "2":
                        if (foodModel.getFoodId().equals(next.getTargetCode())) {
                            models.add(promotionModel);
                        }
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                }
            }
        }
        return models;
    }

    private static class Holder {
        private static final PromotionManager INSTANCE = new PromotionManager();
    }

    @Setter
    public static class RoleJson {
        private int stageType;
        private boolean blackList;
        /**
         * Holds the StageBean from PromotionAdapter.RoleJson, not the nested StageBean declared
         * below.
         */
        private List<PromotionAdapter.RoleJson.StageBean> stage;

        @Override
        public String toString() {
            return "PromotionManager.RoleJson(stageType=" + this
                    .getStageType() + ", blackList=" + this.isBlackList() + ", stage=" + this.getStage() + ")";
        }

        public int getStageType() {
            return this.stageType;
        }

        public boolean isBlackList() {
            return this.blackList;
        }

        public List<PromotionAdapter.RoleJson.StageBean> getStage() {
            return this.stage;
        }

        @Setter
        public static class StageBean {
            private int stageAmount;
            private int discountRate;

            @Override
            public String toString() {
                return "PromotionManager.RoleJson.StageBean(stageAmount=" + this
                        .getStageAmount() + ", discountRate=" + this.getDiscountRate() + ")";
            }

            public int getStageAmount() {
                return this.stageAmount;
            }

            public int getDiscountRate() {
                return this.discountRate;
            }
        }
    }
}
