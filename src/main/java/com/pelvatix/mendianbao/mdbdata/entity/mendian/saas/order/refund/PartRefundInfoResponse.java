/*
 * Types a BaseResponse payload as PartRefundInfoEntity, a bean of four String fields and one
 * untyped list for partial refund data. Every accessor stores or returns the value unchanged, with
 * no parsing or checks.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

/**
 * 获取部分退单数据
 */
public class PartRefundInfoResponse extends BaseResponse<PartRefundInfoResponse.PartRefundInfoEntity> {

    public static class PartRefundInfoEntity {
        
        /**
         * Both prices and the promotion amount are raw text; no relation between cancelPrice and
         * realCancelPrice is enforced, so any difference must be computed by the caller after
         * parsing.
         */
        private String cancelPrice;
        private String realCancelPrice;
        private String paySubjectName;
        private String promotionAmount;
        /**
         * With the wildcard type, elements can only be read as Object and nothing but null can be
         * added through this reference, so callers must cast each element to use it.
         */
        private List<?> partRefundPromotionDataList;
        
        public String getCancelPrice() {
            return cancelPrice;
        }
        
        public void setCancelPrice(String cancelPrice) {
            this.cancelPrice = cancelPrice;
        }
        
        public String getRealCancelPrice() {
            return realCancelPrice;
        }
        
        public void setRealCancelPrice(String realCancelPrice) {
            this.realCancelPrice = realCancelPrice;
        }
        
        public String getPaySubjectName() {
            return paySubjectName;
        }
        
        public void setPaySubjectName(String paySubjectName) {
            this.paySubjectName = paySubjectName;
        }
        
        public String getPromotionAmount() {
            return promotionAmount;
        }
        
        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }
        
        public List<?> getPartRefundPromotionDataList() {
            return partRefundPromotionDataList;
        }
        
        public void setPartRefundPromotionDataList(List<?> partRefundPromotionDataList) {
            this.partRefundPromotionDataList = partRefundPromotionDataList;
        }
    }
}
