/*
 * Holds one table's reservation-arrival state as a plain data carrier. Lombok generates a setter
 * for every field and a getter for each field, and ReserveArriveMapper fills it from a stored
 * arrive record.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The m prefix is stripped from the generated accessor names, so mTableID gets setTableID and
 * getTableID. For boolean fields named mIs..., Lombok also drops the is, which gives setTemporary
 * and isTemporary.
 */
@Accessors(prefix = "m")
@Setter
@ToString
public class ReserveArriveModel {
    @Getter private String mUserInfo;
    @Getter private String mChildTableIndex;
    @Getter private String mUnionTableGroupName;
    @Getter private boolean mIsTemporary;
    @Getter private boolean mIsRoom;
    @Getter private String mTableStatus;
    @Getter private boolean mIsReceiveReserve;
    @Getter private String mTableName;
    @Getter private String mItemID;
    @Getter private String mAreaID;
    @Getter private String mAreaKey;
    @Getter private String mLockedBy;
    @Getter private String mAreaName;
    @Getter private BigDecimal mOrderTotalAmount;
    @Getter private String mSortIndexX;
    @Getter private boolean mHasReserveOrder;
    @Getter private String mTableID;
    @Getter private String mAlertTime;
    @Getter private String mClearFlag;
    @Getter private String mOtherFlag;
    @Getter private String mCurrRecordID;
    @Getter private String mSaasOrderKey;
    @Getter private String mCurrPerson;
    @Getter private String mOrderCreateTime;
    @Getter private String mGroupID;
    @Getter private String mTableCode;
    @Getter private String mDefaultPerson;
    @Getter private String mCreateBy;
    @Getter private String mBookOrderNo;
    @Getter private String mShopID;
    @Getter private String mPrinterKey;
}
