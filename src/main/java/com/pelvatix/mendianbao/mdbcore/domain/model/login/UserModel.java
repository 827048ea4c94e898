/*
 * Holds one logged-in employee's account data together with the shop, device and ordering settings
 * that come with it, as a mutable bean whose 59 private fields each have one getter and one
 * setter. No constructor is declared, so callers start from the implicit no-argument constructor
 * and fill values one setter at a time. equals, hashCode and toString read every field through its
 * getter rather than directly. Two instances are therefore equal, hash alike and print alike only
 * when all 59 values match. Because the hash depends on mutable fields, an instance stored in a
 * hash-based set or used as a map key must not be changed until it is removed.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login;

import java.math.BigDecimal;

/**
 * Until a setter runs, boolean fields read false, int fields read 0 and every String or BigDecimal
 * field reads null. equals treats two null fields as matching, so two freshly built instances are
 * equal.
 */
public class UserModel {
    /**
     * Like every String field here, this is stored exactly as the setter receives it, with no
     * trimming or validation. An empty string and null are therefore different values for equals
     * and hashCode.
     */
    private String mCheckoutBy;
    private String mShopId;
    private String mGroupId;
    private String mAccountStatus;
    private String mEmpCardNo;
    private String mEmpKey;
    private String mEmpCode;
    private String mEmpMobile;
    private String mEmpName;
    /**
     * Kept as a plain String like the other fields, so equals, hashCode and toString include it in
     * full.
     */
    private String mLocalPosLoginPwd;
    private String mPositionName;
    private String mPhotoImage;
    private String mEmpEmail;
    private String mPadNo;
    /**
     * BigDecimal equality also compares scale, so 0.9 and 0.90 make two otherwise identical models
     * unequal. They also give different hash codes, because hashCode uses the same BigDecimal
     * method.
     */
    private BigDecimal mMaxDiscountRate;
    /**
     * Follows the same scale-sensitive equality as mMaxDiscountRate: a value of 10 and a value of
     * 10.00 do not match in equals.
     */
    private BigDecimal mMaxFreeAmount;
    private String mEmpRemark;
    private String mEmpToken;
    private String mNotDiscountRuleLst;
    private boolean mOpenTable;
    private String mDeviceKey; // 设备唯一标识符
    private String mDeviceName; // 设备名称
    private String mSiteCode; // 店铺编号
    private String mSiteBizModel; //点餐方式
    private String mSiteAreaKeyLst; // 门店区域集合
    private String mFoodCategoryIds; //门店分类全选or非全选
    private String mSiteFoodCategoryKeyLst; // 门店菜品分类集合
    private boolean mOrderFoodShowAllFoodIsActive; // 点餐是否显示所有菜品
    private boolean mOrderFoodShowCookWayIsActive; // 单品点餐是否显示做法
    private boolean mOrderFoodMultiUnitFoodMergeShowIsActive; // 是否多单位菜品独立显示
    private boolean mOrderFoodConfirmNumberAfterPrintedIsActive; // 打印预结单/结账单后，菜品数量不能调减/删除
    private boolean mMobileOrderingCashPayIsActive; // 移动点餐是否直接结账
    private String mMobileOrderingQuickMode; // 移动点餐快速下单模式
    /**
     * Held as text rather than a number. Nothing in this class parses it, so a value like "1" and
     * a value like "01" are different for equals.
     */
    private String mMobileOrderingQuickModeAutoSum; // 移动点餐快速下单模式默认数量
    private String mCheckoutStatFoodCategoryKeyLst; // 营业额类别统计
    private String mKitchenPrintBillTypeLst; // 后厨打印单据类型
    private String mIdCard; // 身份证号
    /**
     * Starts false. Its getter is isLXJVoucherCountChangeSet and its setter parameter is
     * lxjVoucherCountChangeSet, keeping the upper-case prefix in the accessor name.
     */
    private boolean mLXJVoucherCountChangeSet; // 凭证数量配置变动标识
    private String mAccessToken; // 登录获取的 token
    private String mRightIdList; // 权限字符串
    private String mNotRightLst; // 权限字符串
    private boolean mActiveService; // 是否启用呼叫服务
    /**
     * Kept as raw JSON text and compared with String.equals. The same tables serialized with
     * different whitespace or key order make two models unequal.
     */
    private String mTables; // 门店桌台列表 JSON
    private String mNotSubjectList; // 账套与门店是否管控
    private String mRoleIDLst; //角色
    private String mIsYinshitong;
    /**
     * Defaults to 0 until setWebSocketPort is called. The setter accepts any int, including
     * negatives or values above 65535. hashCode adds the raw number, so a port such as 8080
     * contributes 8080 to that step.
     */
    private int mWebSocketPort; //WebSocket 端口号
    /**
     * Compared by value and scale like the other BigDecimal fields. Nothing here checks that the
     * high margin is above the low one.
     */
    private BigDecimal mHighFoodGrossProfitMargin; // 大类高毛利率
    private BigDecimal mLowFoodGrossProfitMargin; // 大类低毛利率
    /**
     * Accessed through isSelect and setSelect, not isIsSelect, so tools that map by bean naming
     * see the property as select.
     */
    private boolean mIsSelect; // 是否是选中
    private String mPwd; // 本地登录存储输入的密码
    /**
     * Accessed through isSavePwd and setSavePwd. It starts false, and nothing in this class links
     * it to mPwd: either can be set without the other.
     */
    private boolean mIsSavePwd; // 本地登录保存密码状态
    private boolean mMaturity; //是否过期
    /**
     * An int with default 0. equals compares it numerically, and hashCode adds it directly, so a
     * type of 2 adds 2 at its step.
     */
    private int mWarningType;
    private String mProductCode;
    /**
     * Stored as text and never parsed here, so no date or day-count arithmetic happens in this
     * class.
     */
    private String mValidityDay;
    private String mWarningInfo;
    private String mModuleName;
    /**
     * Like mWarningType, it defaults to 0 and goes into the hash as its raw int value.
     */
    private int mWarningDay;

    /**
     * A subclass that adds its own fields can override this to accept only its own type. equals
     * calls other.canEqual(this), so a plain UserModel then refuses to equal that subclass,
     * keeping equality symmetric in both directions.
     */
    protected boolean canEqual(Object o) {
        return o instanceof UserModel;
    }

    /**
     * Compares every one of the 59 fields through its getter and returns false at the first
     * mismatch. The 14 boolean and int fields are checked first with !=, so most mismatches are
     * found before any String or BigDecimal comparison runs. If a subclass overrides a getter, the
     * overridden value is the one compared.
     */
    @Override
    public boolean equals(Object o) {
        // Comparing an instance with itself returns true at once, without reading any field.
        if (o == this) {
            return true;
        }
        // Rejects null and objects of other types before the cast. A null argument fails
        // instanceof, so equals(null) is false instead of throwing.
        if (!(o instanceof UserModel)) {
            return false;
        }
        UserModel other = (UserModel) o;
        // Asks the other object whether it accepts this one. With a plain UserModel on both sides,
        // this always passes. It only matters when a subclass narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        // Primitive checks use !=, so false and false match just as true and true do.
        if (isOpenTable() != other.isOpenTable()) {
            return false;
        }
        if (isOrderFoodShowAllFoodIsActive() != other.isOrderFoodShowAllFoodIsActive()) {
            return false;
        }
        if (isOrderFoodShowCookWayIsActive() != other.isOrderFoodShowCookWayIsActive()) {
            return false;
        }
        if (isOrderFoodMultiUnitFoodMergeShowIsActive() != other.isOrderFoodMultiUnitFoodMergeShowIsActive()) {
            return false;
        }
        if (isOrderFoodConfirmNumberAfterPrintedIsActive() != other.isOrderFoodConfirmNumberAfterPrintedIsActive()) {
            return false;
        }
        if (isMobileOrderingCashPayIsActive() != other.isMobileOrderingCashPayIsActive()) {
            return false;
        }
        if (isLXJVoucherCountChangeSet() != other.isLXJVoucherCountChangeSet()) {
            return false;
        }
        if (isActiveService() != other.isActiveService()) {
            return false;
        }
        // The port is an int, so 0 on both sides, which is the unset default, counts as a match.
        if (getWebSocketPort() != other.getWebSocketPort()) {
            return false;
        }
        if (isSelect() != other.isSelect()) {
            return false;
        }
        if (isSavePwd() != other.isSavePwd()) {
            return false;
        }
        if (isMaturity() != other.isMaturity()) {
            return false;
        }
        if (getWarningType() != other.getWarningType()) {
            return false;
        }
        if (getWarningDay() != other.getWarningDay()) {
            return false;
        }
        // Each reference field goes through same, so two null values match, while null against any
        // non-null value, including an empty string, does not.
        if (!same(getCheckoutBy(), other.getCheckoutBy())) {
            return false;
        }
        if (!same(getShopId(), other.getShopId())) {
            return false;
        }
        if (!same(getGroupId(), other.getGroupId())) {
            return false;
        }
        if (!same(getAccountStatus(), other.getAccountStatus())) {
            return false;
        }
        if (!same(getEmpCardNo(), other.getEmpCardNo())) {
            return false;
        }
        if (!same(getEmpKey(), other.getEmpKey())) {
            return false;
        }
        if (!same(getEmpCode(), other.getEmpCode())) {
            return false;
        }
        if (!same(getEmpMobile(), other.getEmpMobile())) {
            return false;
        }
        if (!same(getEmpName(), other.getEmpName())) {
            return false;
        }
        if (!same(getLocalPosLoginPwd(), other.getLocalPosLoginPwd())) {
            return false;
        }
        if (!same(getPositionName(), other.getPositionName())) {
            return false;
        }
        if (!same(getPhotoImage(), other.getPhotoImage())) {
            return false;
        }
        if (!same(getEmpEmail(), other.getEmpEmail())) {
            return false;
        }
        if (!same(getPadNo(), other.getPadNo())) {
            return false;
        }
        // same calls BigDecimal.equals here, which is scale-sensitive. 1.5 against 1.50 returns
        // false at this step.
        if (!same(getMaxDiscountRate(), other.getMaxDiscountRate())) {
            return false;
        }
        if (!same(getMaxFreeAmount(), other.getMaxFreeAmount())) {
            return false;
        }
        if (!same(getEmpRemark(), other.getEmpRemark())) {
            return false;
        }
        if (!same(getEmpToken(), other.getEmpToken())) {
            return false;
        }
        if (!same(getNotDiscountRuleLst(), other.getNotDiscountRuleLst())) {
            return false;
        }
        if (!same(getDeviceKey(), other.getDeviceKey())) {
            return false;
        }
        if (!same(getDeviceName(), other.getDeviceName())) {
            return false;
        }
        if (!same(getSiteCode(), other.getSiteCode())) {
            return false;
        }
        if (!same(getSiteBizModel(), other.getSiteBizModel())) {
            return false;
        }
        if (!same(getSiteAreaKeyLst(), other.getSiteAreaKeyLst())) {
            return false;
        }
        if (!same(getFoodCategoryIds(), other.getFoodCategoryIds())) {
            return false;
        }
        if (!same(getSiteFoodCategoryKeyLst(), other.getSiteFoodCategoryKeyLst())) {
            return false;
        }
        if (!same(getMobileOrderingQuickMode(), other.getMobileOrderingQuickMode())) {
            return false;
        }
        if (!same(getMobileOrderingQuickModeAutoSum(), other.getMobileOrderingQuickModeAutoSum())) {
            return false;
        }
        if (!same(getCheckoutStatFoodCategoryKeyLst(), other.getCheckoutStatFoodCategoryKeyLst())) {
            return false;
        }
        if (!same(getKitchenPrintBillTypeLst(), other.getKitchenPrintBillTypeLst())) {
            return false;
        }
        if (!same(getIdCard(), other.getIdCard())) {
            return false;
        }
        // Compared like any other String. Two models that differ only in access token are unequal.
        if (!same(getAccessToken(), other.getAccessToken())) {
            return false;
        }
        if (!same(getRightIdList(), other.getRightIdList())) {
            return false;
        }
        if (!same(getNotRightLst(), other.getNotRightLst())) {
            return false;
        }
        if (!same(getTables(), other.getTables())) {
            return false;
        }
        if (!same(getNotSubjectList(), other.getNotSubjectList())) {
            return false;
        }
        if (!same(getRoleIDLst(), other.getRoleIDLst())) {
            return false;
        }
        if (!same(getIsYinshitong(), other.getIsYinshitong())) {
            return false;
        }
        if (!same(getHighFoodGrossProfitMargin(), other.getHighFoodGrossProfitMargin())) {
            return false;
        }
        if (!same(getLowFoodGrossProfitMargin(), other.getLowFoodGrossProfitMargin())) {
            return false;
        }
        // The locally stored password is part of equality, so a model with mPwd set never equals
        // the same account with mPwd left null.
        if (!same(getPwd(), other.getPwd())) {
            return false;
        }
        if (!same(getProductCode(), other.getProductCode())) {
            return false;
        }
        if (!same(getValidityDay(), other.getValidityDay())) {
            return false;
        }
        if (!same(getWarningInfo(), other.getWarningInfo())) {
            return false;
        }
        // The last field decides the result directly: if every earlier check passed, this
        // comparison alone determines true or false.
        return same(getModuleName(), other.getModuleName());
    }

    // Null-safe equality of two values.
    private static boolean same(Object a, Object b) {
        // When a is non-null, the result comes from a's own equals. For String and BigDecimal,
        // equals returns false when b is null, so null on one side only is never a match.
        return a == null ? b == null : a.equals(b);
    }

    // Hash of a value, 43 for null.
    private static int hashOf(Object value) {
        // A non-null value whose hashCode happens to return 43 hashes the same as null at that
        // step. That only causes a collision, never a wrong equals result.
        return value == null ? 43 : value.hashCode();
    }

    /**
     * Folds every field into one int in the same order that equals checks them, multiplying the
     * running total by 59 before adding each field's part. Each field that equals compares is also
     * hashed here, so equal models always give equal hash codes. The int arithmetic wraps on
     * overflow, so the result may be negative.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 + part. For example, starting at 1 with mOpenTable true
        // gives 1 * 59 + 79 = 138. If mOrderFoodShowAllFoodIsActive is then false, the next step
        // gives 138 * 59 + 97 = 8239.
        final int prime = 59;
        // Starting at 1 rather than 0 means a leading field whose part is 0, such as an unset
        // port, still changes the final value through the later multiplications.
        int result = 1;
        // true adds 79 and false adds 97. Using two different non-zero numbers keeps a true flag
        // and a false flag from cancelling out at the same position.
        result = result * prime + (isOpenTable() ? 79 : 97);
        result = result * prime + (isOrderFoodShowAllFoodIsActive() ? 79 : 97);
        result = result * prime + (isOrderFoodShowCookWayIsActive() ? 79 : 97);
        result = result * prime + (isOrderFoodMultiUnitFoodMergeShowIsActive() ? 79 : 97);
        result = result * prime + (isOrderFoodConfirmNumberAfterPrintedIsActive() ? 79 : 97);
        result = result * prime + (isMobileOrderingCashPayIsActive() ? 79 : 97);
        result = result * prime + (isLXJVoucherCountChangeSet() ? 79 : 97);
        result = result * prime + (isActiveService() ? 79 : 97);
        // The raw port number is added, so two models that differ only by port get hash codes that
        // differ by that amount times a power of 59, subject to wrap-around.
        result = result * prime + getWebSocketPort();
        result = result * prime + (isSelect() ? 79 : 97);
        result = result * prime + (isSavePwd() ? 79 : 97);
        result = result * prime + (isMaturity() ? 79 : 97);
        result = result * prime + getWarningType();
        result = result * prime + getWarningDay();
        // Each reference field goes through hashOf, so null adds 43 instead of throwing. An empty
        // string adds 0, because String.hashCode of "" is 0.
        result = result * prime + hashOf(getCheckoutBy());
        result = result * prime + hashOf(getShopId());
        result = result * prime + hashOf(getGroupId());
        result = result * prime + hashOf(getAccountStatus());
        result = result * prime + hashOf(getEmpCardNo());
        result = result * prime + hashOf(getEmpKey());
        result = result * prime + hashOf(getEmpCode());
        result = result * prime + hashOf(getEmpMobile());
        result = result * prime + hashOf(getEmpName());
        result = result * prime + hashOf(getLocalPosLoginPwd());
        result = result * prime + hashOf(getPositionName());
        result = result * prime + hashOf(getPhotoImage());
        result = result * prime + hashOf(getEmpEmail());
        result = result * prime + hashOf(getPadNo());
        // Uses BigDecimal.hashCode, which depends on scale, matching the scale-sensitive check in
        // equals.
        result = result * prime + hashOf(getMaxDiscountRate());
        result = result * prime + hashOf(getMaxFreeAmount());
        result = result * prime + hashOf(getEmpRemark());
        result = result * prime + hashOf(getEmpToken());
        result = result * prime + hashOf(getNotDiscountRuleLst());
        result = result * prime + hashOf(getDeviceKey());
        result = result * prime + hashOf(getDeviceName());
        result = result * prime + hashOf(getSiteCode());
        result = result * prime + hashOf(getSiteBizModel());
        result = result * prime + hashOf(getSiteAreaKeyLst());
        result = result * prime + hashOf(getFoodCategoryIds());
        result = result * prime + hashOf(getSiteFoodCategoryKeyLst());
        result = result * prime + hashOf(getMobileOrderingQuickMode());
        result = result * prime + hashOf(getMobileOrderingQuickModeAutoSum());
        result = result * prime + hashOf(getCheckoutStatFoodCategoryKeyLst());
        result = result * prime + hashOf(getKitchenPrintBillTypeLst());
        result = result * prime + hashOf(getIdCard());
        result = result * prime + hashOf(getAccessToken());
        result = result * prime + hashOf(getRightIdList());
        result = result * prime + hashOf(getNotRightLst());
        result = result * prime + hashOf(getTables());
        result = result * prime + hashOf(getNotSubjectList());
        result = result * prime + hashOf(getRoleIDLst());
        result = result * prime + hashOf(getIsYinshitong());
        result = result * prime + hashOf(getHighFoodGrossProfitMargin());
        result = result * prime + hashOf(getLowFoodGrossProfitMargin());
        result = result * prime + hashOf(getPwd());
        result = result * prime + hashOf(getProductCode());
        result = result * prime + hashOf(getValidityDay());
        result = result * prime + hashOf(getWarningInfo());
        result = result * prime + hashOf(getModuleName());
        // The value changes whenever any setter changes a field, which is why a stored instance
        // must not be modified while it sits in a hash-based collection.
        return result;
    }

    /**
     * Lists all 59 fields in declaration order, reading each through its getter, as name=value
     * pairs inside "UserModel(...)". String concatenation prints null fields as the word null.
     * BigDecimal values appear in their own toString form, so a scale of 2 shows as, for example,
     * 0.90.
     */
    @Override
    public String toString() {
        return "UserModel(mCheckoutBy=" + getCheckoutBy() + ", mShopId=" + getShopId() + ", mGroupId=" + getGroupId()
                + ", mAccountStatus=" + getAccountStatus() + ", mEmpCardNo=" + getEmpCardNo() + ", mEmpKey="
                + getEmpKey() + ", mEmpCode=" + getEmpCode() + ", mEmpMobile=" + getEmpMobile() + ", mEmpName="
                + getEmpName() + ", mLocalPosLoginPwd=" + getLocalPosLoginPwd() + ", mPositionName=" + getPositionName()
                + ", mPhotoImage=" + getPhotoImage() + ", mEmpEmail=" + getEmpEmail() + ", mPadNo=" + getPadNo()
                + ", mMaxDiscountRate=" + getMaxDiscountRate() + ", mMaxFreeAmount=" + getMaxFreeAmount()
                + ", mEmpRemark=" + getEmpRemark() + ", mEmpToken=" + getEmpToken() + ", mNotDiscountRuleLst="
                + getNotDiscountRuleLst() + ", mOpenTable=" + isOpenTable() + ", mDeviceKey=" + getDeviceKey()
                + ", mDeviceName=" + getDeviceName() + ", mSiteCode=" + getSiteCode() + ", mSiteBizModel="
                + getSiteBizModel() + ", mSiteAreaKeyLst=" + getSiteAreaKeyLst() + ", mFoodCategoryIds="
                + getFoodCategoryIds() + ", mSiteFoodCategoryKeyLst=" + getSiteFoodCategoryKeyLst()
                + ", mOrderFoodShowAllFoodIsActive=" + isOrderFoodShowAllFoodIsActive()
                + ", mOrderFoodShowCookWayIsActive=" + isOrderFoodShowCookWayIsActive()
                + ", mOrderFoodMultiUnitFoodMergeShowIsActive=" + isOrderFoodMultiUnitFoodMergeShowIsActive()
                + ", mOrderFoodConfirmNumberAfterPrintedIsActive=" + isOrderFoodConfirmNumberAfterPrintedIsActive()
                + ", mMobileOrderingCashPayIsActive=" + isMobileOrderingCashPayIsActive()
                + ", mMobileOrderingQuickMode=" + getMobileOrderingQuickMode() + ", mMobileOrderingQuickModeAutoSum="
                + getMobileOrderingQuickModeAutoSum() + ", mCheckoutStatFoodCategoryKeyLst="
                + getCheckoutStatFoodCategoryKeyLst() + ", mKitchenPrintBillTypeLst=" + getKitchenPrintBillTypeLst()
                + ", mIdCard=" + getIdCard() + ", mLXJVoucherCountChangeSet=" + isLXJVoucherCountChangeSet()
                + ", mAccessToken=" + getAccessToken() + ", mRightIdList=" + getRightIdList() + ", mNotRightLst="
                + getNotRightLst() + ", mActiveService=" + isActiveService() + ", mTables=" + getTables()
                + ", mNotSubjectList=" + getNotSubjectList() + ", mRoleIDLst=" + getRoleIDLst() + ", mIsYinshitong="
                + getIsYinshitong() + ", mWebSocketPort=" + getWebSocketPort() + ", mHighFoodGrossProfitMargin="
                + getHighFoodGrossProfitMargin() + ", mLowFoodGrossProfitMargin=" + getLowFoodGrossProfitMargin()
                + ", mIsSelect=" + isSelect() + ", mPwd=" + getPwd() + ", mIsSavePwd=" + isSavePwd() + ", mMaturity="
                + isMaturity() + ", mWarningType=" + getWarningType() + ", mProductCode=" + getProductCode()
                + ", mValidityDay=" + getValidityDay() + ", mWarningInfo=" + getWarningInfo() + ", mModuleName="
                + getModuleName() + ", mWarningDay=" + getWarningDay() + ")";
    }

    /**
     * Every getter returns the field as stored, with no defaulting. Callers must handle null for
     * the String and BigDecimal fields that were never set.
     */
    public String getCheckoutBy() {
        return mCheckoutBy;
    }

    /**
     * Every setter assigns its argument directly, with no null or format check. The latest call
     * always wins, including a call that passes null.
     */
    public void setCheckoutBy(String checkoutBy) {
        this.mCheckoutBy = checkoutBy;
    }

    public String getShopId() {
        return mShopId;
    }

    public void setShopId(String shopId) {
        this.mShopId = shopId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public String getAccountStatus() {
        return mAccountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.mAccountStatus = accountStatus;
    }

    public String getEmpCardNo() {
        return mEmpCardNo;
    }

    public void setEmpCardNo(String empCardNo) {
        this.mEmpCardNo = empCardNo;
    }

    public String getEmpKey() {
        return mEmpKey;
    }

    public void setEmpKey(String empKey) {
        this.mEmpKey = empKey;
    }

    public String getEmpCode() {
        return mEmpCode;
    }

    public void setEmpCode(String empCode) {
        this.mEmpCode = empCode;
    }

    public String getEmpMobile() {
        return mEmpMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.mEmpMobile = empMobile;
    }

    public String getEmpName() {
        return mEmpName;
    }

    public void setEmpName(String empName) {
        this.mEmpName = empName;
    }

    public String getLocalPosLoginPwd() {
        return mLocalPosLoginPwd;
    }

    public void setLocalPosLoginPwd(String localPosLoginPwd) {
        this.mLocalPosLoginPwd = localPosLoginPwd;
    }

    public String getPositionName() {
        return mPositionName;
    }

    public void setPositionName(String positionName) {
        this.mPositionName = positionName;
    }

    public String getPhotoImage() {
        return mPhotoImage;
    }

    public void setPhotoImage(String photoImage) {
        this.mPhotoImage = photoImage;
    }

    public String getEmpEmail() {
        return mEmpEmail;
    }

    public void setEmpEmail(String empEmail) {
        this.mEmpEmail = empEmail;
    }

    public String getPadNo() {
        return mPadNo;
    }

    public void setPadNo(String padNo) {
        this.mPadNo = padNo;
    }

    /**
     * BigDecimal is immutable, so the instance returned here cannot be changed through this
     * reference. Changing the limit requires calling the setter.
     */
    public BigDecimal getMaxDiscountRate() {
        return mMaxDiscountRate;
    }

    public void setMaxDiscountRate(BigDecimal maxDiscountRate) {
        this.mMaxDiscountRate = maxDiscountRate;
    }

    public BigDecimal getMaxFreeAmount() {
        return mMaxFreeAmount;
    }

    public void setMaxFreeAmount(BigDecimal maxFreeAmount) {
        this.mMaxFreeAmount = maxFreeAmount;
    }

    public String getEmpRemark() {
        return mEmpRemark;
    }

    public void setEmpRemark(String empRemark) {
        this.mEmpRemark = empRemark;
    }

    public String getEmpToken() {
        return mEmpToken;
    }

    public void setEmpToken(String empToken) {
        this.mEmpToken = empToken;
    }

    public String getNotDiscountRuleLst() {
        return mNotDiscountRuleLst;
    }

    public void setNotDiscountRuleLst(String notDiscountRuleLst) {
        this.mNotDiscountRuleLst = notDiscountRuleLst;
    }

    /**
     * Boolean accessors use the is prefix, so bean tools see this property as openTable.
     */
    public boolean isOpenTable() {
        return mOpenTable;
    }

    public void setOpenTable(boolean openTable) {
        this.mOpenTable = openTable;
    }

    public String getDeviceKey() {
        return mDeviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.mDeviceKey = deviceKey;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public String getSiteCode() {
        return mSiteCode;
    }

    public void setSiteCode(String siteCode) {
        this.mSiteCode = siteCode;
    }

    public String getSiteBizModel() {
        return mSiteBizModel;
    }

    public void setSiteBizModel(String siteBizModel) {
        this.mSiteBizModel = siteBizModel;
    }

    public String getSiteAreaKeyLst() {
        return mSiteAreaKeyLst;
    }

    public void setSiteAreaKeyLst(String siteAreaKeyLst) {
        this.mSiteAreaKeyLst = siteAreaKeyLst;
    }

    public String getFoodCategoryIds() {
        return mFoodCategoryIds;
    }

    public void setFoodCategoryIds(String foodCategoryIds) {
        this.mFoodCategoryIds = foodCategoryIds;
    }

    public String getSiteFoodCategoryKeyLst() {
        return mSiteFoodCategoryKeyLst;
    }

    public void setSiteFoodCategoryKeyLst(String siteFoodCategoryKeyLst) {
        this.mSiteFoodCategoryKeyLst = siteFoodCategoryKeyLst;
    }

    public boolean isOrderFoodShowAllFoodIsActive() {
        return mOrderFoodShowAllFoodIsActive;
    }

    public void setOrderFoodShowAllFoodIsActive(boolean orderFoodShowAllFoodIsActive) {
        this.mOrderFoodShowAllFoodIsActive = orderFoodShowAllFoodIsActive;
    }

    public boolean isOrderFoodShowCookWayIsActive() {
        return mOrderFoodShowCookWayIsActive;
    }

    public void setOrderFoodShowCookWayIsActive(boolean orderFoodShowCookWayIsActive) {
        this.mOrderFoodShowCookWayIsActive = orderFoodShowCookWayIsActive;
    }

    public boolean isOrderFoodMultiUnitFoodMergeShowIsActive() {
        return mOrderFoodMultiUnitFoodMergeShowIsActive;
    }

    public void setOrderFoodMultiUnitFoodMergeShowIsActive(boolean orderFoodMultiUnitFoodMergeShowIsActive) {
        this.mOrderFoodMultiUnitFoodMergeShowIsActive = orderFoodMultiUnitFoodMergeShowIsActive;
    }

    public boolean isOrderFoodConfirmNumberAfterPrintedIsActive() {
        return mOrderFoodConfirmNumberAfterPrintedIsActive;
    }

    public void setOrderFoodConfirmNumberAfterPrintedIsActive(boolean orderFoodConfirmNumberAfterPrintedIsActive) {
        this.mOrderFoodConfirmNumberAfterPrintedIsActive = orderFoodConfirmNumberAfterPrintedIsActive;
    }

    public boolean isMobileOrderingCashPayIsActive() {
        return mMobileOrderingCashPayIsActive;
    }

    public void setMobileOrderingCashPayIsActive(boolean mobileOrderingCashPayIsActive) {
        this.mMobileOrderingCashPayIsActive = mobileOrderingCashPayIsActive;
    }

    public String getMobileOrderingQuickMode() {
        return mMobileOrderingQuickMode;
    }

    public void setMobileOrderingQuickMode(String mobileOrderingQuickMode) {
        this.mMobileOrderingQuickMode = mobileOrderingQuickMode;
    }

    public String getMobileOrderingQuickModeAutoSum() {
        return mMobileOrderingQuickModeAutoSum;
    }

    public void setMobileOrderingQuickModeAutoSum(String mobileOrderingQuickModeAutoSum) {
        this.mMobileOrderingQuickModeAutoSum = mobileOrderingQuickModeAutoSum;
    }

    public String getCheckoutStatFoodCategoryKeyLst() {
        return mCheckoutStatFoodCategoryKeyLst;
    }

    public void setCheckoutStatFoodCategoryKeyLst(String checkoutStatFoodCategoryKeyLst) {
        this.mCheckoutStatFoodCategoryKeyLst = checkoutStatFoodCategoryKeyLst;
    }

    public String getKitchenPrintBillTypeLst() {
        return mKitchenPrintBillTypeLst;
    }

    public void setKitchenPrintBillTypeLst(String kitchenPrintBillTypeLst) {
        this.mKitchenPrintBillTypeLst = kitchenPrintBillTypeLst;
    }

    public String getIdCard() {
        return mIdCard;
    }

    public void setIdCard(String idCard) {
        this.mIdCard = idCard;
    }

    /**
     * The upper-case prefix is kept in the accessor name, so bean-style mapping sees the property
     * as LXJVoucherCountChangeSet.
     */
    public boolean isLXJVoucherCountChangeSet() {
        return mLXJVoucherCountChangeSet;
    }

    public void setLXJVoucherCountChangeSet(boolean lxjVoucherCountChangeSet) {
        this.mLXJVoucherCountChangeSet = lxjVoucherCountChangeSet;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public String getRightIdList() {
        return mRightIdList;
    }

    public void setRightIdList(String rightIdList) {
        this.mRightIdList = rightIdList;
    }

    public String getNotRightLst() {
        return mNotRightLst;
    }

    public void setNotRightLst(String notRightLst) {
        this.mNotRightLst = notRightLst;
    }

    public boolean isActiveService() {
        return mActiveService;
    }

    public void setActiveService(boolean activeService) {
        this.mActiveService = activeService;
    }

    public String getTables() {
        return mTables;
    }

    public void setTables(String tables) {
        this.mTables = tables;
    }

    public String getNotSubjectList() {
        return mNotSubjectList;
    }

    public void setNotSubjectList(String notSubjectList) {
        this.mNotSubjectList = notSubjectList;
    }

    public String getRoleIDLst() {
        return mRoleIDLst;
    }

    public void setRoleIDLst(String roleIDLst) {
        this.mRoleIDLst = roleIDLst;
    }

    public String getIsYinshitong() {
        return mIsYinshitong;
    }

    public void setIsYinshitong(String isYinshitong) {
        this.mIsYinshitong = isYinshitong;
    }

    /**
     * Returns 0 when the port was never set, because the field is a primitive int.
     */
    public int getWebSocketPort() {
        return mWebSocketPort;
    }

    /**
     * Accepts any int without range checking. Any port validation has to happen before this call.
     */
    public void setWebSocketPort(int webSocketPort) {
        this.mWebSocketPort = webSocketPort;
    }

    public BigDecimal getHighFoodGrossProfitMargin() {
        return mHighFoodGrossProfitMargin;
    }

    public void setHighFoodGrossProfitMargin(BigDecimal highFoodGrossProfitMargin) {
        this.mHighFoodGrossProfitMargin = highFoodGrossProfitMargin;
    }

    public BigDecimal getLowFoodGrossProfitMargin() {
        return mLowFoodGrossProfitMargin;
    }

    public void setLowFoodGrossProfitMargin(BigDecimal lowFoodGrossProfitMargin) {
        this.mLowFoodGrossProfitMargin = lowFoodGrossProfitMargin;
    }

    /**
     * Reads mIsSelect. The is prefix of the field name is not repeated in the accessor.
     */
    public boolean isSelect() {
        return mIsSelect;
    }

    public void setSelect(boolean select) {
        this.mIsSelect = select;
    }

    public String getPwd() {
        return mPwd;
    }

    public void setPwd(String pwd) {
        this.mPwd = pwd;
    }

    /**
     * Reads mIsSavePwd. Like isSelect, its bean name drops the field's is prefix.
     */
    public boolean isSavePwd() {
        return mIsSavePwd;
    }

    public void setSavePwd(boolean savePwd) {
        this.mIsSavePwd = savePwd;
    }

    public boolean isMaturity() {
        return mMaturity;
    }

    /**
     * Stores the flag as given. Nothing in this class derives it from mValidityDay or mWarningDay.
     */
    public void setMaturity(boolean maturity) {
        this.mMaturity = maturity;
    }

    public int getWarningType() {
        return mWarningType;
    }

    /**
     * Accepts any int. This class defines no named constants for the warning types.
     */
    public void setWarningType(int warningType) {
        this.mWarningType = warningType;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String productCode) {
        this.mProductCode = productCode;
    }

    public String getValidityDay() {
        return mValidityDay;
    }

    public void setValidityDay(String validityDay) {
        this.mValidityDay = validityDay;
    }

    public String getWarningInfo() {
        return mWarningInfo;
    }

    public void setWarningInfo(String warningInfo) {
        this.mWarningInfo = warningInfo;
    }

    /**
     * mModuleName is the last field that equals compares, so its value decides the result when
     * every other field matches.
     */
    public String getModuleName() {
        return mModuleName;
    }

    public void setModuleName(String moduleName) {
        this.mModuleName = moduleName;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getWarningDay() {
        return mWarningDay;
    }

    /**
     * Stores the value as given, with no range check. It feeds hashCode directly as the last int
     * added before the reference fields.
     */
    public void setWarningDay(int warningDay) {
        this.mWarningDay = warningDay;
    }
}
