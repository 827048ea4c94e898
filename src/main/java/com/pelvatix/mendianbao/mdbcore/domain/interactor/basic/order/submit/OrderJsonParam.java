/*
 * Builds the JSON body for an order-submit request from an OrderModel, copying header fields and
 * print options into mostly string-valued fields and serializing the result with Gson. fromOrder
 * fills only the header, and both other factories call it first, then add a filtered food list;
 * fromOrderWithPendingFood can also add linked tables. Lists that end up empty are stored as null,
 * so Gson's default settings leave those keys out instead of writing empty arrays. Field names
 * become JSON keys exactly as declared, so renaming a field changes the wire format.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.UnionTablesModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderJsonParam {
    /**
     * One Gson instance serves every toJson call; Gson instances are thread-safe, and as a static
     * field it is not serialized itself.
     */
    private static final Gson sGson = new Gson();

    @Getter
    @Setter
    @ToString
    public static class UnionTable {
        private String orderKey;
        private int isHostTable;
        private int tableStatus;
        private String tableName;
        private boolean select;

        /**
         * Returns null for a null model, so callers mapping a list can end up with null entries.
         * tableStatus goes through Integer.parseInt, so a null or non-numeric status string throws
         * NumberFormatException instead of producing a table.
         */
        public static UnionTable formUnitTable(UnionTablesModel model) {
            UnionTable unionTable = null;

            if (model != null) {
                unionTable = new UnionTable();
                unionTable.isHostTable = ParamMapperUtil.mapBooleanToInt(model.isHostTable());
                unionTable.orderKey = model.getOrderKey();
                unionTable.tableName = model.getTableName();
                unionTable.tableStatus = Integer.parseInt(model.getTableStatus());
                unionTable.select = model.getSelect();
            }

            return unionTable;
        }

    }

    @Getter
    @Setter
    @ToString
    public static class Pay {
        private String paySubjectKey;
        private String paySubjectCode;
        private String paySubjectName;
        private String paySubjectGroupName;
        private String debitAmount;
        private String debitAmountGiftTotal;
        private String paySubjectRealAmount;
        private String giftItemNoLst;
        private String payRemark;
        private String payTransNo;
    }

    @Getter
    @Setter
    @ToString
    public static class Food {

        private String itemKey;
        private String parentFoodFromItemKey;
        private String isSetFood;
        private String isSFDetail;
        private String isDiscount;
        private String isBatching;
        private String isTempFood;
        private String isNeedConfirmFoodNumber;
        private String foodKey;
        private String foodName;
        private String foodNumber;
        private String foodSendNumber;
        private String sendReason;
        private String unit;
        private String unitKey;
        private String foodProPrice;
        private String foodPayPrice;
        private String foodVipPrice;
        private String foodRemark;
        private String allFoodRemark;
        private String modifyReason;
        private String makeStatus;
        private String unitAdjuvant;
        private String unitAdjuvantNumber;
        private String promotionIDLst;
        private String promotionCode;
        private String splitLine;
        private String foodCategoryName;
        private String foodSubType;
        private String takeMoney;
        private int isCombinedFood;
        private String seatNo;
        private String westernPrint;

        /**
         * Returns null for a null model; otherwise copies each field, converting booleans with
         * mapBoolean, ints with mapInt and quantities and prices with mapBigDecimalStripZero.
         */
        public static Food fromOrderFood(OrderFoodModel model) {
            Food food = null;

            if (model != null) {
                food = new Food();
                food.itemKey = model.getItemKey();
                food.parentFoodFromItemKey = model.getParentFoodFromItemKey();
                food.isSetFood = ParamMapperUtil.mapBoolean(model.isSetFood());
                food.isSFDetail = ParamMapperUtil.mapBoolean(model.isSfDetail());
                food.isDiscount = ParamMapperUtil.mapBoolean(model.isDiscount());
                // isBatching is already a string on the model and is copied unchanged, unlike the
                // other flags that are converted from booleans.
                food.isBatching = model.getIsBatching();
                food.isTempFood = ParamMapperUtil.mapBoolean(model.isTempFood());
                food.isNeedConfirmFoodNumber = ParamMapperUtil.mapInt(model.getIsNeedConfirmFoodNumber());
                food.foodKey = model.getFoodKey();
                food.foodName = model.getFoodName();
                food.foodNumber = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodNumber());
                food.foodSendNumber = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodSendNumber());
                food.sendReason = model.getSendReason();
                food.unit = model.getUnit();
                food.unitKey = model.getUnitKey();
                food.foodProPrice = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodProPrice());
                food.foodPayPrice = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodPayPrice());
                food.foodVipPrice = ParamMapperUtil.mapBigDecimalStripZero(model.getFoodVipPrice());
                food.foodRemark = model.getFoodRemark();
                food.allFoodRemark = model.getAllFoodRemark();
                food.modifyReason = model.getModifyReason();
                food.makeStatus = ParamMapperUtil.mapInt(model.getMakeStatus());
                food.unitAdjuvant = model.getUnitAdjuvant();
                food.unitAdjuvantNumber = ParamMapperUtil.mapBigDecimalStripZero(model.getUnitAdjuvantNumber());
                food.promotionIDLst = model.getPromotionIdLst();
                food.promotionCode = model.getPromotionCode();
                food.splitLine = ParamMapperUtil.mapInt(model.getSplitLine());
                food.foodCategoryName = model.getFoodCategoryName();
                food.foodSubType = model.getFoodSubType();
                food.takeMoney = model.getTakeMoney();
                food.isCombinedFood = model.getIsCombinedFood();
                food.seatNo = model.getSeatNo();
                food.westernPrint = model.getWesternPrint();
            }

            return food;
        }
    }

    private String isReturnPrintContent;
    private String printerPageSize;
    private String printWay;
    private String returnPrintContentType;
    private String saasOrderKey;
    private String empCode;
    private String empName;
    private String tableName;
    private String areaName;
    private String bizModel;
    private String channelKey;
    private String channelName;
    private String orderSubType;
    private String person;
    private String userName;
    private String userSex;
    private String userMobile;
    private String userAddress;
    private String orderRemark;
    private String allFoodRemark;
    private String FJZFlag;
    private String saasOrderRemark;
    private String printEInvoiceQRCode;
    private List<Food> foodLst;
    private List<UnionTable> unionTables;

    /**
     * Builds only the header; foodLst and unionTables stay null and are filled by the two
     * factories below. Returns null when order is null.
     */
    public static OrderJsonParam fromOrder(OrderModel order, int printerPageSize, boolean returnPrintContentTypeIsJZQD, boolean printFJZ, boolean printTypeIsLocal, boolean enableEReceipt) {
        OrderJsonParam orderJsonParam = null;

        if (order != null) {
            orderJsonParam = new OrderJsonParam();
            // A positive printerPageSize both turns on print-content return and is sent as the
            // page size; e.g. 80 gives mapBoolean(true) and mapInt(80), while 0 or a negative
            // value gives mapBoolean(false) and a null page size, which is left out of the JSON.
            orderJsonParam.isReturnPrintContent = ParamMapperUtil.mapBoolean(printerPageSize > 0);
            orderJsonParam.printerPageSize = printerPageSize > 0 ? ParamMapperUtil.mapInt(printerPageSize) : null;
            // Each boolean print option picks between two fixed codes, so these two fields are
            // never null.
            orderJsonParam.printWay = printTypeIsLocal ? "LOCAL_PRINT" : "SERVER_PRINT";
            orderJsonParam.returnPrintContentType = returnPrintContentTypeIsJZQD ? "JZQD" : "LTD";
            orderJsonParam.saasOrderKey = order.getSaasOrderKey();
            // Explicitly null fields are omitted from the JSON by default Gson settings.
            orderJsonParam.empCode = null;
            orderJsonParam.empName = null;
            orderJsonParam.tableName = order.getTableName();
            orderJsonParam.areaName = order.getAreaName();
            orderJsonParam.bizModel = null;
            orderJsonParam.channelKey = order.getChannelKey();
            orderJsonParam.channelName = order.getChannelName();
            // orderSubType and userSex are sent as the string form of whatever the getters return.
            orderJsonParam.orderSubType = String.valueOf(order.getOrderSubType());
            orderJsonParam.person = ParamMapperUtil.mapInt(order.getPerson());
            orderJsonParam.userName = order.getUserName();
            orderJsonParam.userSex = String.valueOf(order.getUserSex());
            orderJsonParam.userMobile = order.getUserMobile();
            orderJsonParam.userAddress = order.getUserAddress();
            orderJsonParam.orderRemark = null;
            orderJsonParam.allFoodRemark = order.getAllFoodRemark();
            // The flag key is present only when printFJZ is true; otherwise it is null and
            // omitted.
            orderJsonParam.FJZFlag = printFJZ ? "FJZ" : null;
            orderJsonParam.saasOrderRemark = order.getSaasOrderRemark();
            // Always "1" or "0", so this key is always present.
            orderJsonParam.printEInvoiceQRCode = enableEReceipt ? "1" : "0";

            orderJsonParam.foodLst = null;
            orderJsonParam.unionTables = null;
        }

        return orderJsonParam;
    }

    /**
     * Adds foods that are pending or already saved, and the order's linked tables when
     * printUnionTable is true.
     */
    public static OrderJsonParam fromOrderWithPendingFood(OrderModel order, int printerPageSize, boolean returnPrintContentTypeIsJZQD, boolean printFJZ, boolean printTypeIsLocal, boolean enableEReceipt, boolean printUnionTable) {
        OrderJsonParam orderJsonParam = fromOrder(order, printerPageSize, returnPrintContentTypeIsJZQD, printFJZ, printTypeIsLocal, enableEReceipt);

        // The null check on orderJsonParam comes first because fromOrder returns null only for a
        // null order; this short-circuit keeps order.getFoodList() from being called on null.
        if (orderJsonParam != null && order.getFoodList() != null) {
            List<Food> foodLst = new ArrayList<>();

            for (OrderFoodModel orderFood: order.getFoodList()) {
                // A food passes if either flag is set, e.g. a saved food that is not pending is
                // still included.
                if (orderFood.isPending() || orderFood.isSavedFood()) {
                    foodLst.add(Food.fromOrderFood(orderFood));
                }
            }

            // An order with foods but none matching gives null, not an empty list, so the JSON has
            // no foodLst key.
            orderJsonParam.foodLst = foodLst.size() > 0 ? foodLst : null;
        }

        // Linked tables are mapped without filtering, one entry per model in list order.
        if (printUnionTable && orderJsonParam != null && order.getUnionTables() != null) {
            List<UnionTable> unionTables = new ArrayList<>();

            for (UnionTablesModel unionTablesModel: order.getUnionTables()) {
                // A null element in the model list becomes a null entry here, since formUnitTable
                // returns null for it.
                unionTables.add(UnionTable.formUnitTable(unionTablesModel));
            }

            orderJsonParam.unionTables = unionTables.size() > 0 ? unionTables : null;
        }

        return orderJsonParam;
    }

    /**
     * Adds only foods that are both saved and promotion items; linked tables are never added, so
     * unionTables stays null.
     */
    public static OrderJsonParam fromOrderWithPendingPromotionFood(OrderModel order, int printerPageSize, boolean returnPrintContentTypeIsJZQD, boolean printFJZ, boolean printTypeIsLocal, boolean enableEReceipt) {
        OrderJsonParam orderJsonParam = fromOrder(order, printerPageSize, returnPrintContentTypeIsJZQD, printFJZ, printTypeIsLocal, enableEReceipt);

        if (orderJsonParam != null && order.getFoodList() != null) {
            List<Food> foodLst = new ArrayList<>();

            for (OrderFoodModel orderFood: order.getFoodList()) {
                // Both conditions are needed: a pending promotion item that is not yet saved is
                // skipped.
                if (orderFood.isSavedFood() && orderFood.isPromotionItem()) {
                    foodLst.add(Food.fromOrderFood(orderFood));
                }
            }

            // The same empty-to-null rule applies, so an order with no saved promotion items sends
            // no foodLst key.
            orderJsonParam.foodLst = foodLst.size() > 0 ? foodLst : null;
        }

        return orderJsonParam;
    }

    /**
     * Serializes this object with its nested Food and UnionTable entries; null fields are skipped
     * under the shared instance's default settings.
     */
    public String toJson() {
        return sGson.toJson(this);
    }
}
