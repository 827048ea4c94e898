/*
 * A process-wide singleton that holds member-card state for other code to share: the card list,
 * the selected card, cash vouchers, the navigation target and two flags, plus a customer tag,
 * consumed foods and promotion records. clean resets the card, voucher, navigation and from-table
 * state only. It leaves isDirect, the customer tag, the consumed foods and the promotion records
 * as they are.
 */
package com.pelvatix.diancaibao.v2.member.misc;

import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.ConsumeFoodList;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;

import java.util.List;

public class MemberHelper {

    private boolean mNavigateFromTable = false;
    private boolean isDirect = false;
    private int defaultNavigatePage = 0;
    private MemberCardDetailModel selectedMemberCardDetailModel;
    private List<MemberCardDetailModel> records;
    private List<VoucherModel> mCashVoucherLst;
    /**
     * These chained constants come out as QUERY 0, STORE 1, VOLUME 2 and SUCCESS 3.
     * defaultNavigatePage starts at NAVIGATE_QUERY, and clean resets it to that value.
     */
    public static final int NAVIGATE_QUERY = 0;
    public static final int NAVIGATE_STORE = NAVIGATE_QUERY + 1;
    public static final int NAVIGATE_VOLUME = NAVIGATE_STORE + 1;
    public static final int NAVIGATE_SUCCESS = NAVIGATE_VOLUME + 1;

    private CustomerTagDetail customerTagDetail;
    private List<ConsumeFoodList> consumeFoodList;
    protected List<ExecuteV2Record> promotionRecords;

    private static class Holder {
        private static MemberHelper INSTANCE = new MemberHelper();
    }

    private MemberHelper() {
    }

    /**
     * Each call returns the one shared instance, so setters made anywhere are seen everywhere.
     */
    public static MemberHelper newInstance() {
        return Holder.INSTANCE;
    }

    public boolean isDirectJump() {
        return isDirect;
    }

    public void setDirect(boolean direct) {
        isDirect = direct;
    }

    public void setMultipleCardType(List<MemberCardDetailModel> models) {
        this.records = models;
    }

    public void setNavigatePage(int defaultNavigatePage) {
        this.defaultNavigatePage = defaultNavigatePage;
    }

    public int getNavigatePage() {
        return defaultNavigatePage;
    }

    /**
     * A selected card wins. Without one, the first entry of records is returned, or null when
     * records is null. An empty, non-null list throws IndexOutOfBoundsException.
     */
    public MemberCardDetailModel getSingleMemberCardDetailModel() {
        if (null != selectedMemberCardDetailModel)
            return selectedMemberCardDetailModel;

        if (null == records)
            return null;

        return records.get(0);
    }

    public void setSelectedMemberCardDetailModel(MemberCardDetailModel selectedMemberCardDetailModel) {
        this.selectedMemberCardDetailModel = selectedMemberCardDetailModel;
    }

    public MemberCardDetailModel getSelectedMemberCardDetailModel() {
        return selectedMemberCardDetailModel;
    }

    public List<MemberCardDetailModel> getMemberCardDetailModels() {
        return records;
    }

    public void setCashVoucherLst(List<VoucherModel> cashVoucherLst) {
        mCashVoucherLst = cashVoucherLst;
    }

    public List<VoucherModel> getCashVoucherLst() {
        return mCashVoucherLst;
    }

    /**
     * This is true only when no card has been selected; records may still hold cards.
     */
    public boolean tempCacheIsEmpty() {
        if (null == selectedMemberCardDetailModel)
            return true;
        return false;
    }

    /**
     * setMultipleCardType must have stored a non-null list first, or this throws
     * NullPointerException.
     */
    public boolean isSingleCardType() {
        return records.size() == 1;
    }

    /**
     * The lists are emptied in place before their fields are nulled. Because the setters store the
     * caller's reference, any caller still holding that list sees it cleared.
     */
    public void clean() {
        setNavigatePage(NAVIGATE_QUERY);
        selectedMemberCardDetailModel = null;

        if (null != mCashVoucherLst) {
            mCashVoucherLst.clear();
            mCashVoucherLst = null;
        }

        if (null != records) {
            records.clear();
            records = null;
        }

        mNavigateFromTable = false;
    }

    public boolean isNavigateFromTable() {
        return mNavigateFromTable;
    }

    public void setNavigateFromTable(boolean navigateFromTable) {
        mNavigateFromTable = navigateFromTable;
    }

    public CustomerTagDetail getCustomerTagDetail() {
        return customerTagDetail;
    }

    public void setCustomerTagDetail(CustomerTagDetail customerTagDetail) {
        this.customerTagDetail = customerTagDetail;
    }

    public List<ConsumeFoodList> getConsumeFoodList() {
        return consumeFoodList;
    }

    public void setConsumeFoodList(List<ConsumeFoodList> consumeFoodList) {
        this.consumeFoodList = consumeFoodList;
    }

    public List<ExecuteV2Record> getPromotionRecords() {
        return promotionRecords;
    }

    public void setPromotionRecords(List<ExecuteV2Record> promotionRecords) {
        this.promotionRecords = promotionRecords;
    }
}
