/*
 * Holds one promotion reference, a program type and a program ID, in the shape Gson serializes
 * into the promotion arrays of requests. The constructor is private, so callers create instances
 * through the two static factories.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion;

import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;

/**
 * Description: 营销活动参数包装类
 */
public class ParamPromotion {

    private final int programType;
    private final String programID;

    private ParamPromotion(int programType, String programID) {
        this.programType = programType;
        this.programID = programID;
    }

    /**
     * Uses only the first promotion's ID and ignores the rest. When the list is null or empty, the
     * program ID is an empty string while the program type is still taken from the model.
     */
    public static ParamPromotion forPromotion(PromotionExecuteModel promotionExecuteModel) {
        if (promotionExecuteModel.getPromotions() == null ||
                promotionExecuteModel.getPromotions().isEmpty()) {
            return new ParamPromotion(promotionExecuteModel.getProgramType(), "");
        } else {
            return new ParamPromotion(promotionExecuteModel.getProgramType(),
                    promotionExecuteModel.getPromotions().get(0).getPromotionID());
        }
    }

    public static ParamPromotion forPromotion(int promotionType, String promotionID) {
        return new ParamPromotion(promotionType, promotionID);
    }


}
