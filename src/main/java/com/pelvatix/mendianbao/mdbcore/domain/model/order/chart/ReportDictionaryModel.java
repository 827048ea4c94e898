/*
 * Groups the dictionary entry lists for a chart report, one list of ReportDictionaryItemModel per
 * category, plus a record count. Each list stays null until its setter runs, since the no-argument
 * constructor initializes nothing. Each setter stores the caller's list reference as is, without
 * copying it, so later changes to that list show through here.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.chart;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
@Getter
public class ReportDictionaryModel {
    /**
     * This is a plain int, so it reads 0 until setRecordCount is called, and nothing here ties it
     * to the sizes of the lists.
     */
    private int mRecordCount;
    /**
     * Items keep whatever order the caller gave the list; the items' mSortIndex is not applied
     * anywhere in this class.
     */
    private List<ReportDictionaryItemModel> mTimeNameLst;
    private List<ReportDictionaryItemModel> mCompositeReportName;
    private List<ReportDictionaryItemModel> mDuplicateSelectionReportName;
    private List<ReportDictionaryItemModel> mFDTypeLst;
    private List<ReportDictionaryItemModel> mAreaLst;
    private List<ReportDictionaryItemModel> mOrderType;
    private List<ReportDictionaryItemModel> mPaySubjectLst;
    private List<ReportDictionaryItemModel> mCheckoutByLst;
    private List<ReportDictionaryItemModel> mSiteLst;

    public void setAreaLst(List<ReportDictionaryItemModel> areaLst) {
        mAreaLst = areaLst;
    }

    public void setCheckoutByLst(List<ReportDictionaryItemModel> checkoutByLst) {
        mCheckoutByLst = checkoutByLst;
    }

    public void setCompositeReportName(List<ReportDictionaryItemModel> compositeReportName) {
        mCompositeReportName = compositeReportName;
    }

    public void setDuplicateSelectionReportName(List<ReportDictionaryItemModel> duplicateSelectionReportName) {
        mDuplicateSelectionReportName = duplicateSelectionReportName;
    }

    public void setFDTypeLst(List<ReportDictionaryItemModel> FDTypeLst) {
        mFDTypeLst = FDTypeLst;
    }

    public void setOrderType(List<ReportDictionaryItemModel> orderType) {
        mOrderType = orderType;
    }

    public void setPaySubjectLst(List<ReportDictionaryItemModel> paySubjectLst) {
        mPaySubjectLst = paySubjectLst;
    }

    public void setRecordCount(int recordCount) {
        mRecordCount = recordCount;
    }

    public void setSiteLst(List<ReportDictionaryItemModel> siteLst) {
        mSiteLst = siteLst;
    }

    public void setTimeNameLst(List<ReportDictionaryItemModel> timeNameLst) {
        mTimeNameLst = timeNameLst;
    }
}
