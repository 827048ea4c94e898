/*
 * Holds one payment subject's settings and per-transaction values, and carries them between
 * Android components as a Parcelable. Lombok generates the getters, setters, toString and
 * no-argument constructor. Two lookup methods pick a localized subject or group name from
 * int-keyed SparseArrays and fall back to the plain name. writeToParcel and the protected Parcel
 * constructor form a pair that must write and read fields in exactly the same order, and CREATOR
 * routes unparceling through that constructor.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 支付科目Model
 */
@Setter
@ToString
@Getter
@NoArgsConstructor
public class PaySubjectModel implements Parcelable {

    private BigDecimal exchangeRate;//汇率
    private boolean isStandard;// 0	否 1 是
    private boolean isMembershipCard; //是否是会员卡
    private int sortIndex; //排序
    private String py; //	拼音简写
    private boolean isActive;//	是否启用 0 否 1 是
    private String payRemark; //	支付备注
    private int subjectLevel; //支付科目等级
    private String subjectGroupName; //支付科目组
    private boolean isFeeJoinReceived; //	优惠是否计入实收 0	否 1 是
    private boolean isBilling;//是否是挂账 0 否 1 是
    private boolean isMoneyWipeZero; //是否是抹零 0 否 1 是
    private String financialNumber; //	财务编号
    private String subjectKey; //	支付科目项id
    private String subjectName; //	支付科目项名称
    private String membershipChannel; //会员卡渠道
    private boolean isPay; //是否是支付科目 0 否 1 是
    private boolean isPhysicalEvidence; //是否是有形物证 0 否 1 是
    private boolean showInPos; //	是否是pos端显示 0 否 1 是
    private BigDecimal subjectRate; //	提点比率
    private String groupId; //组ID
    private BigDecimal receivedAmount; //	实收（用于打印封单面额）
    private boolean isIncludeScore; //是否是减积分 0 否 1 是
    private String subjectCategoryKey; //	支付科目类型
    private boolean isJoinReceived;//是否计入实收 0 否 1 是
    private String subjectNumber;    //	支付科目编号
    private BigDecimal faceValue;//面额
    private boolean isGlobal;//全局

    private String shopId; //	门店ID

    // 自定义字段↓
    private String subjectCode; //pos端显示

    private String memberCardID; //会员卡ID
    private String memberCardNo; //会员卡号
    private String payTransNo; //交易流水

    private boolean isSelected;//支付方式是否被选中
    private boolean isCrmActive; //是否是CRM 卡
    private BigDecimal discountRate; //折扣比例
    private String standardCurrencyCode; //标准币种代码
    private String payWayType; //币种类型
    private String symbol; //货币符号

    /**
     * Keyed by an int language code; get returns null for a language with no entry.
     */
    private SparseArray<String> subjectNameMutiLangs; //支付方式名称语言包
    private SparseArray<String> subjectGroupNameMutiLangs; //支付科目组名称语言包

    // 按语言取名称，没有对应语言时返回默认名称
    public String getSubjectNameMultiLange(int language){
        // The localized entry is used only when the map exists and the entry is non-empty, so an
        // entry of "" for language 1 still falls through to subjectName.
        if(subjectNameMutiLangs != null && !TextUtils.isEmpty(subjectNameMutiLangs.get(language))){
            return subjectNameMutiLangs.get(language);
        }
        return subjectName;
    }

    public String getSubjectGroupNameMultiLangs(int language){
        // Same fallback rule as the subject name, applied to subjectGroupNameMutiLangs and
        // subjectGroupName.
        if(subjectGroupNameMutiLangs != null && !TextUtils.isEmpty(subjectGroupNameMutiLangs.get(language))){
            return subjectGroupNameMutiLangs.get(language);
        }
        return subjectGroupName;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and newArray to size typed arrays
     * when unparceling lists.
     */
    public static final Parcelable.Creator<PaySubjectModel> CREATOR = new Parcelable.Creator<PaySubjectModel>() {
        @Override
        public PaySubjectModel createFromParcel(Parcel source) {
            return new PaySubjectModel(source);
        }

        @Override
        public PaySubjectModel[] newArray(int size) {
            return new PaySubjectModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled contents need special-object flags such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed sequence that the Parcel constructor reads back one for one, so
        // adding, removing or reordering a write without the matching read shifts every later
        // value. isStandard, isSelected, isCrmActive, discountRate, standardCurrencyCode,
        // payWayType, symbol and both name maps are not written, so an unparceled copy holds false
        // or null for them.
        dest.writeByte(this.isMembershipCard ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortIndex);
        dest.writeString(this.py);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeString(this.payRemark);
        dest.writeInt(this.subjectLevel);
        dest.writeString(this.subjectGroupName);
        dest.writeByte(this.isFeeJoinReceived ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBilling ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMoneyWipeZero ? (byte) 1 : (byte) 0);
        dest.writeString(this.financialNumber);
        dest.writeString(this.subjectKey);
        dest.writeString(this.subjectName);
        dest.writeString(this.membershipChannel);
        dest.writeByte(this.isPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPhysicalEvidence ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showInPos ? (byte) 1 : (byte) 0);
        // BigDecimal fields go through writeSerializable, and the constructor casts them back from
        // the Serializable that readSerializable returns.
        dest.writeSerializable(this.subjectRate);
        dest.writeString(this.groupId);
        dest.writeSerializable(this.receivedAmount);
        dest.writeByte(this.isIncludeScore ? (byte) 1 : (byte) 0);
        dest.writeString(this.subjectCategoryKey);
        dest.writeByte(this.isJoinReceived ? (byte) 1 : (byte) 0);
        dest.writeString(this.subjectNumber);
        dest.writeSerializable(this.faceValue);
        dest.writeByte(this.isGlobal ? (byte) 1 : (byte) 0);
        dest.writeString(this.shopId);
        dest.writeString(this.subjectCode);
        // exchangeRate is declared first but written here after subjectCode, so the parcel layout
        // follows this method rather than field declaration order.
        dest.writeSerializable(this.exchangeRate);
        dest.writeString(this.memberCardID);
        dest.writeString(this.memberCardNo);
        dest.writeString(this.payTransNo);
    }

    /**
     * CREATOR calls this constructor, and it must consume values in the order writeToParcel
     * produced them.
     */
    protected PaySubjectModel(Parcel in) {
        // A non-zero byte reads as true, matching the 1 or 0 written for each boolean.
        this.isMembershipCard = in.readByte() != 0;
        this.sortIndex = in.readInt();
        this.py = in.readString();
        this.isActive = in.readByte() != 0;
        this.payRemark = in.readString();
        this.subjectLevel = in.readInt();
        this.subjectGroupName = in.readString();
        this.isFeeJoinReceived = in.readByte() != 0;
        this.isBilling = in.readByte() != 0;
        this.isMoneyWipeZero = in.readByte() != 0;
        this.financialNumber = in.readString();
        this.subjectKey = in.readString();
        this.subjectName = in.readString();
        this.membershipChannel = in.readString();
        this.isPay = in.readByte() != 0;
        this.isPhysicalEvidence = in.readByte() != 0;
        this.showInPos = in.readByte() != 0;
        this.subjectRate = (BigDecimal)in.readSerializable();
        this.groupId = in.readString();
        this.receivedAmount = (BigDecimal)in.readSerializable();
        this.isIncludeScore = in.readByte() != 0;
        this.subjectCategoryKey = in.readString();
        this.isJoinReceived = in.readByte() != 0;
        this.subjectNumber = in.readString();
        this.faceValue = (BigDecimal)in.readSerializable();
        this.isGlobal = in.readByte() != 0;
        this.shopId = in.readString();
        this.subjectCode = in.readString();
        this.exchangeRate = (BigDecimal)in.readSerializable();
        this.memberCardID = in.readString();
        this.memberCardNo = in.readString();
        this.payTransNo = in.readString();
    }
}
