/*
 * Holds one call order built by CallOrderMapper.transformToOrder: the order's kitchen items, the
 * per-item quoted itemID:quantity strings, and display fields copied from the first item. Beyond
 * plain accessors, it derives display text: the call number, a capped call-count suffix, a sort
 * index combining priority and creation time, and brace-wrapped joins of the positive and negated
 * item strings. createTime must be set before getIndexWithVoucher is called, because that method
 * unboxes it in a subtraction.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.call;

import android.text.TextUtils;

import java.util.List;

public class CallOrderModel {
    private String saasOrderKey;
    private List<KitchenMaFoodLstModel> kitchenMaFoodLstModels;
    /**
     * Holds entries shaped like "itemID":"quantity", one per kitchen item, which getAllHCInfo
     * joins.
     */
    private List<String> allKitchenMaFoodKey;
    /**
     * Holds the same entries as allKitchenMaFoodKey but with each quantity negated, read by
     * getAllRejectHCInfo.
     */
    private List<String> allRejectKitchenMaFoodKey;
    private String saasOrderNo;
    private String orderChannel;
    /**
     * Boxed, so it stays null until set. The mapper fills it with the parsed item create time, or
     * 0.
     */
    private Long createTime;
    private String deliverNo;
    private String tableName;

    public void setAllKitchenMaFoodKey(List<String> allKitchenMaFoodKey) {
        this.allKitchenMaFoodKey = allKitchenMaFoodKey;
    }

    public void setAllRejectKitchenMaFoodKey(List<String> allRejectKitchenMaFoodKey) {
        this.allRejectKitchenMaFoodKey = allRejectKitchenMaFoodKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDcbKdsFoodPriority(String dcbKdsFoodPriority) {
        this.dcbKdsFoodPriority = dcbKdsFoodPriority;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public void setKitchenMaFoodLstModels(List<KitchenMaFoodLstModel> kitchenMaFoodLstModels) {
        this.kitchenMaFoodLstModels = kitchenMaFoodLstModels;
    }

    public void setMakeCallCount(int makeCallCount) {
        this.makeCallCount = makeCallCount;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderSubType(String orderSubType) {
        this.orderSubType = orderSubType;
    }

    public void setSaasOrderKey(String saasOrderKey) {
        this.saasOrderKey = saasOrderKey;
    }

    public void setSaasOrderNo(String saasOrderNo) {
        this.saasOrderNo = saasOrderNo;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, including the fields declared below this method.
        return "CallOrderModel(saasOrderKey=" + this.getSaasOrderKey() + ", kitchenMaFoodLstModels=" + this.getKitchenMaFoodLstModels() + ", allKitchenMaFoodKey=" + this.getAllKitchenMaFoodKey() + ", allRejectKitchenMaFoodKey=" + this.getAllRejectKitchenMaFoodKey() + ", saasOrderNo=" + this.getSaasOrderNo() + ", orderChannel=" + this.getOrderChannel() + ", createTime=" + this.getCreateTime() + ", deliverNo=" + this.getDeliverNo() + ", tableName=" + this.getTableName() + ", channelKey=" + this.getChannelKey() + ", channelName=" + this.getChannelName() + ", dcbKdsFoodPriority=" + this.getDcbKdsFoodPriority() + ", orderSubType=" + this.getOrderSubType() + ", makeCallCount=" + this.getMakeCallCount() + ")";
    }

    private String channelKey;
    private String channelName;
    private String dcbKdsFoodPriority;
    private String orderSubType;
    /**
     * Primitive int, so it defaults to 0, and getMakeCallCountWithAttach then returns an empty
     * suffix.
     */
    private int makeCallCount;

    /**
     * Upper bound from which createTime is subtracted in getIndexWithVoucher, so a later
     * createTime gives a smaller difference.
     */
    private static final Long END_TIME = 20991231125959L;

    public String getSaasOrderKey() {
        return saasOrderKey;
    }

    public List<KitchenMaFoodLstModel> getKitchenMaFoodLstModels() {
        return kitchenMaFoodLstModels;
    }

    public List<String> getAllKitchenMaFoodKey() {
        return allKitchenMaFoodKey;
    }

    public List<String> getAllRejectKitchenMaFoodKey() {
        return allRejectKitchenMaFoodKey;
    }

    public String getSaasOrderNo() {
        return saasOrderNo;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public String getTableName() {
        return tableName;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDcbKdsFoodPriority() {
        return dcbKdsFoodPriority;
    }

    public String getOrderSubType() {
        return orderSubType;
    }

    public int getMakeCallCount() {
        return makeCallCount;
    }

    /**
     * Formats the call count as a suffix: 5 gives " ( 5 )", 150 gives " ( 99+ )", and zero or
     * negative counts give an empty string.
     */
    public String getMakeCallCountWithAttach() {
        if (makeCallCount > 0) {
            return " ( " + (makeCallCount > 99 ? "99+" : "" + makeCallCount) + " )";
        } else {
            return "";
        }
    }

    /**
     * Prefixes the priority string to END_TIME minus createTime. For example, priority "1" with a
     * createTime 100 below END_TIME gives "1100". A null createTime throws NullPointerException
     * when it is unboxed.
     */
    public String getIndexWithVoucher() {
        long endTime = (END_TIME - createTime);
        return dcbKdsFoodPriority + endTime;
    }

    /**
     * Returns deliverNo when it is non-empty, otherwise saasOrderNo.
     */
    public String getCallNumber() {
        String orderNo = this.saasOrderNo;
        if (!TextUtils.isEmpty(deliverNo)) {
            orderNo = deliverNo;
        }
        return orderNo;

    }

    /**
     * True only when the priority is exactly the string "1". A null or any other value gives
     * false.
     */
    public boolean isPriority() {
        return TextUtils.equals("1", dcbKdsFoodPriority);
    }

    /**
     * Joins the entries with commas inside braces: entries "1001":"2" and "1002":"1" give
     * {"1001":"2","1002":"1"}.
     */
    public String getAllHCInfo() {
        StringBuilder allKitchenMaFoodKeys = new StringBuilder();
        List<String> newKitchenList = allKitchenMaFoodKey;
        if (newKitchenList != null && !newKitchenList.isEmpty()) {
            allKitchenMaFoodKeys.append("{");
            for (int i = 0; i < newKitchenList.size(); i++) {
                allKitchenMaFoodKeys.append(newKitchenList.get(i));
                if (i < newKitchenList.size() - 1) {
                    allKitchenMaFoodKeys.append(",");
                }
            }
        }
        allKitchenMaFoodKeys.append("}");
        return allKitchenMaFoodKeys.toString();
    }

    /**
     * Joins the negated entries the same way as getAllHCInfo, so its example becomes
     * {"1001":"-2","1002":"-1"}.
     */
    public String getAllRejectHCInfo() {
        StringBuilder allKitchenMaFoodKeys = new StringBuilder();
        List<String> newKitchenList = allRejectKitchenMaFoodKey;
        if (newKitchenList != null && !newKitchenList.isEmpty()) {
            allKitchenMaFoodKeys.append("{");
            for (int i = 0; i < newKitchenList.size(); i++) {
                allKitchenMaFoodKeys.append(newKitchenList.get(i));
                if (i < newKitchenList.size() - 1) {
                    allKitchenMaFoodKeys.append(",");
                }
            }
        }
        allKitchenMaFoodKeys.append("}");
        return allKitchenMaFoodKeys.toString();
    }
}
