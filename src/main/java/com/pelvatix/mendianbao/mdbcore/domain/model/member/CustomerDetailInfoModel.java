/*
 * Holds a customer's detail profile as plain text values set one by one through setters and read
 * back through matching getters; nothing is computed or checked. Each field keeps an m prefix
 * while its accessors drop it, so the property seen from outside is Address, IDCard and so on.
 * toString goes through the getters rather than the fields, so any change a getter makes to its
 * value also shows in the printed form.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
 * removing or retyping a field makes instances serialized before the change unreadable afterwards.
 */
public class CustomerDetailInfoModel implements Serializable {

    /**
     * IDCard : null
     * Description : 备注
     * Telephone : null
     * CustomerLunarBirthDay : 2016年01月01日
     * IDCardType : 3
     * PhotoImage : @开头
     * BirthdayType : 0
     * Position : 职务
     * SourceTypeName : 微信关注
     * SourceType : 2
     */

    private String mIDCard;
    private String mAddress;
    private String mCompanyName;
    private String mDescription;
    private String mTelephone;
    private String mCustomerLunarBirthDay;
    /**
     * Codes such as the sample IDCardType 3 are kept as text, so a check must compare strings, for
     * example "3".equals(getIDCardType()), not numbers.
     */
    private String mIDCardType;
    private String mPhotoImage;
    private String mOperator;
    private String mBirthdayType;
    private String mPostalcode;
    private String mCustomerEmail;
    private String mPosition;
    private String mSourceTypeName;
    /**
     * SourceType holds the code and SourceTypeName its label, as in the sample 2 and 微信关注. They
     * are set separately, and nothing keeps the two in step.
     */
    private String mSourceType;
    private String mCustomerQQ;

    /**
     * Every setter stores its argument as given, with no trimming or validation, so null and ""
     * are both kept and a field never set stays null.
     */
    public void setAddress(String address) {
        mAddress = address;
    }

    public void setBirthdayType(String birthdayType) {
        mBirthdayType = birthdayType;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public void setCustomerEmail(String customerEmail) {
        mCustomerEmail = customerEmail;
    }

    public void setCustomerLunarBirthDay(String customerLunarBirthDay) {
        mCustomerLunarBirthDay = customerLunarBirthDay;
    }

    public void setCustomerQQ(String customerQQ) {
        mCustomerQQ = customerQQ;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setIDCard(String IDCard) {
        mIDCard = IDCard;
    }

    public void setIDCardType(String IDCardType) {
        mIDCardType = IDCardType;
    }

    public void setOperator(String operator) {
        mOperator = operator;
    }

    public void setPhotoImage(String photoImage) {
        mPhotoImage = photoImage;
    }

    public void setPosition(String position) {
        mPosition = position;
    }

    public void setPostalcode(String postalcode) {
        mPostalcode = postalcode;
    }

    public void setSourceType(String sourceType) {
        mSourceType = sourceType;
    }

    public void setSourceTypeName(String sourceTypeName) {
        mSourceTypeName = sourceTypeName;
    }

    public void setTelephone(String telephone) {
        mTelephone = telephone;
    }

    @Override
    public String toString() {
        // Concatenating a null getter result yields the text null instead of throwing. If only
        // address "X" is set, the output starts CustomerDetailInfoModel(mIDCard=null, mAddress=X,
        // and every later entry reads =null. Labels keep the m prefix even though the accessors
        // drop it.
        return "CustomerDetailInfoModel(" +
                "mIDCard=" + getIDCard() +
                ", mAddress=" + getAddress() +
                ", mCompanyName=" + getCompanyName() +
                ", mDescription=" + getDescription() +
                ", mTelephone=" + getTelephone() +
                ", mCustomerLunarBirthDay=" + getCustomerLunarBirthDay() +
                ", mIDCardType=" + getIDCardType() +
                ", mPhotoImage=" + getPhotoImage() +
                ", mOperator=" + getOperator() +
                ", mBirthdayType=" + getBirthdayType() +
                ", mPostalcode=" + getPostalcode() +
                ", mCustomerEmail=" + getCustomerEmail() +
                ", mPosition=" + getPosition() +
                ", mSourceTypeName=" + getSourceTypeName() +
                ", mSourceType=" + getSourceType() +
                ", mCustomerQQ=" + getCustomerQQ() +
                ")";
    }

    /**
     * Getters return the stored reference directly. Strings are immutable, so callers cannot
     * change the model through a returned value.
     */
    public String getIDCard() {
        return mIDCard;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public String getCustomerLunarBirthDay() {
        return mCustomerLunarBirthDay;
    }

    public String getIDCardType() {
        return mIDCardType;
    }

    public String getPhotoImage() {
        return mPhotoImage;
    }

    public String getOperator() {
        return mOperator;
    }

    public String getBirthdayType() {
        return mBirthdayType;
    }

    public String getPostalcode() {
        return mPostalcode;
    }

    public String getCustomerEmail() {
        return mCustomerEmail;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getSourceTypeName() {
        return mSourceTypeName;
    }

    public String getSourceType() {
        return mSourceType;
    }

    public String getCustomerQQ() {
        return mCustomerQQ;
    }
}
