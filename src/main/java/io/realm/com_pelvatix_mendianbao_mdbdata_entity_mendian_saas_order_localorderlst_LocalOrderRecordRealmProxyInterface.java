/*
 * Declares a read and write pair for each value of one locally held order record, covering
 * identifiers, channel and device details, customer and invoice data, amounts, times and flags.
 * Each value has a realmGet$ and a realmSet$ member named after its field, and an implementing
 * class supplies the storage behind them. Apart from two int pairs, every value is a String, so
 * amounts, counts, times and flags arrive as text. Callers must convert that text and cope with
 * null. The interface enforces no ranges, formats or links between fields.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_order_localorderlst_LocalOrderRecordRealmProxyInterface {

    public String realmGet$orderOtherRemark();
    public void realmSet$orderOtherRemark(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    /**
     * This is one of the two int-typed pairs, so status can never be null. The valid codes are not
     * defined here, and the setter accepts any int.
     */
    public int realmGet$orderStatus();
    public void realmSet$orderStatus(int value);
    /**
     * Times like this one are Strings with no format enforced here, so comparing them as text
     * gives time order only if every writer uses one fixed, zero-padded format.
     */
    public String realmGet$checkoutTime();
    public void realmSet$checkoutTime(String value);
    /**
     * Like orderStatus, this is an int with no range check in the interface, so any value passed
     * to the setter is accepted as it stands.
     */
    public int realmGet$orderSubType();
    public void realmSet$orderSubType(int value);
    public String realmGet$moneyWipeZeroType();
    public void realmSet$moneyWipeZeroType(String value);
    public String realmGet$reportDate();
    public void realmSet$reportDate(String value);
    public String realmGet$shiftTime();
    public void realmSet$shiftTime(String value);
    public String realmGet$saasDeviceOrderNo();
    public void realmSet$saasDeviceOrderNo(String value);
    public String realmGet$timeNameCheckout();
    public void realmSet$timeNameCheckout(String value);
    /**
     * Money values such as this are kept as text, so any sum or comparison must first parse each
     * value and decide how to treat null or text that does not parse.
     */
    public String realmGet$paidAmount();
    public void realmSet$paidAmount(String value);
    public String realmGet$person();
    public void realmSet$person(String value);
    public String realmGet$sendFoodAmount();
    public void realmSet$sendFoodAmount(String value);
    public String realmGet$FJZCount();
    public void realmSet$FJZCount(String value);
    public String realmGet$userAddress();
    public void realmSet$userAddress(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$sendCouponAmount();
    public void realmSet$sendCouponAmount(String value);
    public String realmGet$his();
    public void realmSet$his(String value);
    public String realmGet$actionTime();
    public void realmSet$actionTime(String value);
    public String realmGet$invoiceTitle();
    public void realmSet$invoiceTitle(String value);
    /**
     * Identifiers like this one are plain Strings, and the interface sets no rule on presence or
     * uniqueness, so any such rule lives in the code that stores or queries records.
     */
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$payAlert();
    public void realmSet$payAlert(String value);
    public String realmGet$deviceCode();
    public void realmSet$deviceCode(String value);
    public String realmGet$timeNameStart();
    public void realmSet$timeNameStart(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public String realmGet$sendCouponRemark();
    public void realmSet$sendCouponRemark(String value);
    public String realmGet$channelName();
    public void realmSet$channelName(String value);
    public String realmGet$checkoutBy();
    public void realmSet$checkoutBy(String value);
    public String realmGet$invoiceTaxpayerIdentCode();
    public void realmSet$invoiceTaxpayerIdentCode(String value);
    public String realmGet$cardTransID();
    public void realmSet$cardTransID(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$invoiceAmount();
    public void realmSet$invoiceAmount(String value);
    public String realmGet$specialStatAmount();
    public void realmSet$specialStatAmount(String value);
    public String realmGet$channelKey();
    public void realmSet$channelKey(String value);
    public String realmGet$reviewBy();
    public void realmSet$reviewBy(String value);
    public String realmGet$channelUserImage();
    public void realmSet$channelUserImage(String value);
    public String realmGet$areaName();
    public void realmSet$areaName(String value);
    public String realmGet$foodAlert();
    public void realmSet$foodAlert(String value);
    public String realmGet$promotionAmount();
    public void realmSet$promotionAmount(String value);
    public String realmGet$userMobile();
    public void realmSet$userMobile(String value);
    public String realmGet$invoiceTaxRate();
    public void realmSet$invoiceTaxRate(String value);
    public String realmGet$serverMAC();
    public void realmSet$serverMAC(String value);
    public String realmGet$invoiceTaxAmount();
    public void realmSet$invoiceTaxAmount(String value);
    public String realmGet$channelOrderTime();
    public void realmSet$channelOrderTime(String value);
    /**
     * This log is held in a single String, and there is no append member. Adding an entry means
     * reading the current text, building the new text and writing it back through the setter.
     */
    public String realmGet$modifyOrderLog();
    public void realmSet$modifyOrderLog(String value);
    public String realmGet$tableName();
    public void realmSet$tableName(String value);
    public String realmGet$channelOrderNo();
    public void realmSet$channelOrderNo(String value);
    public String realmGet$cardNo();
    public void realmSet$cardNo(String value);
    public String realmGet$userSex();
    public void realmSet$userSex(String value);
    public String realmGet$cardTransAfterRemark();
    public void realmSet$cardTransAfterRemark(String value);
    /**
     * This list lives in one String, and its separator or encoding is not defined here, so every
     * reader and writer of the field must agree on the same form.
     */
    public String realmGet$alertFlagLst();
    public void realmSet$alertFlagLst(String value);
    /**
     * The order number and saasOrderKey below are independent values here, and nothing in the
     * interface keeps them consistent with each other.
     */
    public String realmGet$saasOrderNo();
    public void realmSet$saasOrderNo(String value);
    public String realmGet$yJZCount();
    public void realmSet$yJZCount(String value);
    public String realmGet$isVipPrice();
    public void realmSet$isVipPrice(String value);
    public String realmGet$netOrderTypeCode();
    public void realmSet$netOrderTypeCode(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$reviewTime();
    public void realmSet$reviewTime(String value);
    /**
     * The rate is stored as text, and whether it is a fraction or a percentage is not fixed by the
     * interface, so callers must use one convention.
     */
    public String realmGet$discountRate();
    public void realmSet$discountRate(String value);
    /**
     * Flags like this one are Strings rather than booleans, so a check must compare against the
     * exact text that writers store and must decide what null means.
     */
    public String realmGet$lockedFlag();
    public void realmSet$lockedFlag(String value);
    public String realmGet$channelUserKey();
    public void realmSet$channelUserKey(String value);
    public String realmGet$cardKey();
    public void realmSet$cardKey(String value);
    public String realmGet$chargeBackFlag();
    public void realmSet$chargeBackFlag(String value);
    public String realmGet$saasOrderKey();
    public void realmSet$saasOrderKey(String value);
    public String realmGet$discountRange();
    public void realmSet$discountRange(String value);
    public String realmGet$channelOrderKey();
    public void realmSet$channelOrderKey(String value);
    public String realmGet$discountWayKey();
    public void realmSet$discountWayKey(String value);
    public String realmGet$uploadTime();
    public void realmSet$uploadTime(String value);
    public String realmGet$saasOrderRemark();
    public void realmSet$saasOrderRemark(String value);
    public String realmGet$foodAmount();
    public void realmSet$foodAmount(String value);
    public String realmGet$promotionDesc();
    public void realmSet$promotionDesc(String value);
    public String realmGet$createBy();
    public void realmSet$createBy(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceKey();
    public void realmSet$deviceKey(String value);
    /**
     * The count is kept as text, so totalling it across records needs each value parsed first,
     * with null or malformed entries handled by the caller.
     */
    public String realmGet$foodCount();
    public void realmSet$foodCount(String value);
    public String realmGet$channelUserID();
    public void realmSet$channelUserID(String value);
    public String realmGet$discountWayName();
    public void realmSet$discountWayName(String value);
}
