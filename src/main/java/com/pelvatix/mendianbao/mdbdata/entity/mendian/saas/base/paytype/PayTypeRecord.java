/*
 * Realm model for one pay type, holding six string fields. Each public getter and setter delegates
 * to the matching realmGet$ or realmSet$ method instead of using the field directly. When the
 * object is a Realm-managed proxy subclass, those methods are overridden and go to the database.
 * The constructor injects the Realm object context first when the instance is such a proxy.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype;

import io.realm.RealmObject;
import io.realm.com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PayTypeRecord extends RealmObject
        implements com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paytype_PayTypeRecordRealmProxyInterface {

    /**
     * These backing fields hold values only while the object is unmanaged. A managed proxy
     * overrides the accessor methods, so for a managed object these fields need not match the
     * stored values.
     */
    private String QRCodeType;
    private String QRCodeTypeName;
    private String deviceLst;
    private String remark;
    private String settleFlag;
    private String tuanFlag;

    /**
     * Only proxy instances receive the object context. Plain instances created with new skip the
     * call and keep their values in their own fields.
     */
    public PayTypeRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$ rather than the field so that managed and unmanaged objects behave
     * the same way; reading the field directly would bypass the proxy.
     */
    public String getQRCodeTypeName() {
        return realmGet$QRCodeTypeName();
    }

    public void setQRCodeTypeName(String QRCodeTypeName) {
        realmSet$QRCodeTypeName(QRCodeTypeName);
    }

    public String getDeviceLst() {
        return realmGet$deviceLst();
    }

    public void setDeviceLst(String deviceLst) {
        realmSet$deviceLst(deviceLst);
    }

    public String getQRCodeType() {
        return realmGet$QRCodeType();
    }

    public void setQRCodeType(String QRCodeType) {
        realmSet$QRCodeType(QRCodeType);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public String getSettleFlag() {
        return realmGet$settleFlag();
    }

    public void setSettleFlag(String settleFlag) {
        realmSet$settleFlag(settleFlag);
    }

    public String getTuanFlag() {
        return realmGet$tuanFlag();
    }

    public void setTuanFlag(String tuanFlag) {
        realmSet$tuanFlag(tuanFlag);
    }

    @Override
    public String realmGet$QRCodeType() {
        return QRCodeType;
    }

    @Override
    public String realmGet$QRCodeTypeName() {
        return QRCodeTypeName;
    }

    @Override
    public String realmGet$deviceLst() {
        return deviceLst;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public String realmGet$settleFlag() {
        return settleFlag;
    }

    @Override
    public String realmGet$tuanFlag() {
        return tuanFlag;
    }

    /**
     * In an unmanaged object these setters simply assign, with no validation, so null or empty
     * values are stored exactly as given.
     */
    @Override
    public void realmSet$QRCodeType(String QRCodeType) {
        this.QRCodeType = QRCodeType;
    }

    @Override
    public void realmSet$QRCodeTypeName(String QRCodeTypeName) {
        this.QRCodeTypeName = QRCodeTypeName;
    }

    @Override
    public void realmSet$deviceLst(String deviceLst) {
        this.deviceLst = deviceLst;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$settleFlag(String settleFlag) {
        this.settleFlag = settleFlag;
    }

    @Override
    public void realmSet$tuanFlag(String tuanFlag) {
        this.tuanFlag = tuanFlag;
    }
}
