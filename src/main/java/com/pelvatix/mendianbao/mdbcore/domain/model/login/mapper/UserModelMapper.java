/*
 * Builds a UserModel from a login response by copying the employee's login record field by field,
 * then adding the access token, an optional settings value and optional license details. String
 * numbers and flags pass through MapperUtil. A null or empty numeric string therefore becomes
 * zero, and non-numeric text throws NumberFormatException, which aborts the whole mapping. The
 * result is null when the response is null or fails the data-records precondition. Otherwise every
 * record field is copied, while the settings and license blocks are applied only when they are
 * present.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LicenseInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.SaasIniInfoRecord;

public class UserModelMapper
{
    public static UserModel transform(LoginResponse response)
    {
        UserModel userModel = null;

        // Short-circuit evaluation means the precondition only runs on a non-null response. The
        // code below then dereferences getData() and its records with no further checks, relying
        // on that precondition.
        if (null != response && Precondition.isDataRecordsNotNull(response)) {
            userModel = new UserModel();

            LoginResponse.Data data = response.getData();

            LoginRecord records = data.getRecords();

            String accessToken = data.getAccessToken();

            SaasIniInfoRecord saasIniInfo = data.getSaasIniInfo();

            LicenseInfoRecord licenseInfo = data.getLicenseInfo();

            userModel.setCheckoutBy(records.getCheckoutBy());
            userModel.setShopId(records.getShopID());
            userModel.setGroupId(records.getGroupID());
            userModel.setAccountStatus(records.getAccountStatus());
            userModel.setEmpCardNo(records.getEmpCardNo());
            userModel.setEmpKey(records.getEmpKey());
            userModel.setEmpCode(records.getEmpCode());
            userModel.setEmpMobile(records.getEmpMobile());
            userModel.setEmpName(records.getEmpName());
            userModel.setLocalPosLoginPwd(records.getLocalPosLoginPWD());
            userModel.setPositionName(records.getPositionName());
            userModel.setPhotoImage(records.getPhotoImage());
            userModel.setEmpEmail(records.getEmpEmail());
            userModel.setPadNo(records.getPadNo());
            // A null or empty amount becomes BigDecimal.ZERO, while text such as "8.5" becomes
            // 8.5; malformed text throws.
            userModel.setMaxDiscountRate(MapperUtil.mapDecimal(records.getMaxDiscountRate()));
            userModel.setMaxFreeAmount(MapperUtil.mapDecimal(records.getMaxFreeAmount()));
            userModel.setEmpRemark(records.getEmpRemark());
            userModel.setEmpToken(records.getEmpToken());
            userModel.setNotDiscountRuleLst(records.getNotDiscountRuleLst());// 不允许的优惠规则
            // The mapBoolean overload chosen depends on the getter's return type. In either case
            // zero maps to false, and for strings null, empty and any casing of "false" map to
            // false as well.
            userModel.setOpenTable(MapperUtil.mapBoolean(records.isOpenTable()));
            userModel.setDeviceKey(records.getDeviceKey());
            userModel.setDeviceName(records.getDeviceName());
            userModel.setSiteCode(records.getSiteCode());  // 桌台编号
            userModel.setSiteBizModel(records.getSiteBizModel());  // 桌台业务模式
            userModel.setSiteAreaKeyLst(records.getSiteAreaKeyLst());// 桌台对应的区域列表
            userModel.setFoodCategoryIds(records.getFoodCategoryIDs());// 有权限的菜品分类ID
            userModel.setSiteFoodCategoryKeyLst(records.getSiteFoodCategoryKeyLst());// 桌台对应的菜品分类列表
            // These flags go through mapBoolean, so a value other than the zero or false forms,
            // for example 2, also becomes true.
            userModel.setOrderFoodShowAllFoodIsActive(MapperUtil.mapBoolean(records.getOrderFoodShowAllFoodIsActive()));// 点菜界面是否默认显示所有菜品 0:否 1:是
            userModel.setOrderFoodShowCookWayIsActive(MapperUtil.mapBoolean(records.getOrderFoodShowCookWayIsActive()));// 点菜界面是否显示烹饪方式 0:否 1:是
            userModel.setOrderFoodMultiUnitFoodMergeShowIsActive(MapperUtil.mapBoolean(records.getOrderFoodMultiUnitFoodMergeShowIsActive()));// 多规格菜品相同烹饪方式及口味是否合单显示 0:否 1:是
            userModel.setOrderFoodConfirmNumberAfterPrintedIsActive(MapperUtil.mapBoolean(records.getOrderFoodConfirmNumberAfterPrintedIsActive()));// 退单时是否需要输入数量 0:否 1:是
            userModel.setMobileOrderingCashPayIsActive(MapperUtil.mapBoolean(records.getMobileOrderingCashPayIsActive()));// 是否允许扫码点餐选择现金支付 0:否 1:是
            // String.valueOf turns a numeric value into its decimal text. If the getter returns a
            // null reference, the stored value is the four-letter text "null", not null.
            userModel.setMobileOrderingQuickMode(String.valueOf(records.getMobileOrderingQuickMode()));
            userModel.setMobileOrderingQuickModeAutoSum(String.valueOf(records.getMobileOrderingQuickModeAutoSum()));
            userModel.setCheckoutStatFoodCategoryKeyLst(records.getCheckoutStatFoodCategoryKeyLst());
            userModel.setKitchenPrintBillTypeLst(records.getKitchenPrintBillTypeLst());
            userModel.setIdCard(records.getIdcard());

            // The voucher setting is written only when the settings block exists and its value is
            // non-empty. Otherwise the field keeps whatever UserModel starts it with.
            if(saasIniInfo!=null){
                if(!TextUtils.isEmpty(saasIniInfo.getLXJVoucherCountChangeSet())){
                    userModel.setLXJVoucherCountChangeSet(MapperUtil.mapBoolean(saasIniInfo.getLXJVoucherCountChangeSet()));
                }
            }

            // 权限
            userModel.setNotRightLst(records.getNotRightLst());
            userModel.setRightIdList(records.getRightIDLst());
            // 主题
            userModel.setNotSubjectList(records.getNotSubjectList());
            userModel.setRoleIDLst(records.getRoleIDLst());

            userModel.setIsYinshitong(records.isYinshitong());

            // A null or empty port becomes 0; text such as "8080" becomes 8080.
            userModel.setWebSocketPort(MapperUtil.mapInt(records.getWebSocketPort()));

            userModel.setHighFoodGrossProfitMargin(MapperUtil.mapDecimal(records.getHighFoodGrossProfitMargin()));
            userModel.setLowFoodGrossProfitMargin(MapperUtil.mapDecimal(records.getLowFoodGrossProfitMargin()));

            // 安全层Token
            userModel.setAccessToken(accessToken);

            // License details are optional. When they are present the model is flagged through
            // setMaturity(true), and the warning type and warning day are parsed as integers.
            // Otherwise these fields keep their UserModel defaults.
            if (null != licenseInfo) {
                userModel.setMaturity(true);
                userModel.setWarningType(MapperUtil.mapInt(licenseInfo.getWarningType()));
                userModel.setProductCode(licenseInfo.getProductCode());
                userModel.setValidityDay(licenseInfo.getValidityDay());
                userModel.setWarningInfo(licenseInfo.getWarningInfo());
                userModel.setModuleName(licenseInfo.getModuleName());
                userModel.setWarningDay(MapperUtil.mapInt(licenseInfo.getWarningDay()));
            }

        }
        // Null here means the response was null or failed the precondition; it does not signal a
        // partial mapping.
        return userModel;
    }
}
