/*
 * Bundles a list of MemberCardDetailModel records with an order count, a version string, one
 * customer tag detail, a consumed food list and promotion execution records. All of these are set
 * and read through plain accessors with no checks, and the fields are independent of one another.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.ConsumeFoodList;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;

import java.util.List;

public class MemberCardListModel {

    public List<MemberCardDetailModel> getRecords() {
        return mRecords;
    }

    public void setRecords(List<MemberCardDetailModel> records) {
        mRecords = records;
    }

    /**
     * Protected, so subclasses can read or replace the list directly. The getter returns this same
     * reference, which is null until set.
     */
    protected List<MemberCardDetailModel> mRecords;

    public int getOrderCount() {
        return mOrderCount;
    }

    public void setOrderCount(int OrderCount) {
        mOrderCount = OrderCount;
    }

    /**
     * Defaults to 0. It is set on its own and is never computed from the size of mRecords.
     */
    private int mOrderCount;

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    private String mVersion;

    private CustomerTagDetail customerTagDetail;

    public CustomerTagDetail getCustomerTagDetail() {
        return customerTagDetail;
    }

    public void setCustomerTagDetail(CustomerTagDetail customerTagDetail) {
        this.customerTagDetail = customerTagDetail;
    }

    private List<ConsumeFoodList> consumeFoodList;

    public List<ConsumeFoodList> getConsumeFoodList() {
        return consumeFoodList;
    }

    public void setConsumeFoodList(List<ConsumeFoodList> consumeFoodList) {
        this.consumeFoodList = consumeFoodList;
    }

    protected List<ExecuteV2Record> promotionRecords;

    public List<ExecuteV2Record> getPromotionRecords() {
        return promotionRecords;
    }

    public void setPromotionRecords(List<ExecuteV2Record> promotionRecords) {
        this.promotionRecords = promotionRecords;
    }
}
