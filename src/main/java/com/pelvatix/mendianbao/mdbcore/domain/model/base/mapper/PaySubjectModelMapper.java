/*
 * Converts the cloud pay-subject list response into a PaySubjectData that holds the open-standard
 * value and the converted subject models, and also converts plain lists of PaySubjectRecord into
 * models. Both public entry points go through one shared static CloudMapper. Its only own member
 * is the per-record override, which copies each PaySubjectRecord field onto a new PaySubjectModel.
 * Decimal, flag and multi-language fields pass through MapperUtil converters, and the remaining
 * fields are copied as they are.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;

import java.util.List;

public class PaySubjectModelMapper {
    /**
     * Both static entry points share this single instance. The nested class declares no fields of
     * its own, so reusing it across calls carries no per-call state.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    /**
     * There is no null check on response, so a null response throws NullPointerException at the
     * first getter. The open-standard value is converted with MapperUtil.mapInt, and the model
     * list comes from the shared mapper's inherited response overload.
     */
    public static PaySubjectData transform(GetPaySubjectLstResponse response) {
        PaySubjectData data = new PaySubjectData();
        data.setOpenStandard(MapperUtil.mapInt(response.getOpenStandard()));
        data.setPaySubjectModels(sCloudMapper.transform(response));
        return data;
    }

    public static List<PaySubjectModel> transformCloudList(List<PaySubjectRecord> records) {
        return sCloudMapper.transform(records);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetPaySubjectLstResponse, PaySubjectRecord, PaySubjectModel> {
        @Override
        public PaySubjectModel transform(PaySubjectRecord record) {
            PaySubjectModel model = null;
            if (record != null) {
                model = new PaySubjectModel();
                // The five decimal fields (exchange rate, subject rate, received amount, face
                // value, discount rate) go through MapperUtil.mapDecimal, and every boolean flag
                // goes through mapBoolean. Keys, names, codes, sort index and level are set
                // straight from the record getters.
                model.setExchangeRate(MapperUtil.mapDecimal(record.getExchangeRate()));
                model.setStandard(MapperUtil.mapBoolean(record.isStandard()));
                model.setMembershipCard(MapperUtil.mapBoolean(record.isMembershipCard()));
                model.setSortIndex(record.getSortIndex());
                model.setPy(record.getPy());
                model.setActive(MapperUtil.mapBoolean(record.isActive()));
                model.setPayRemark(record.getPayRemark());
                model.setSubjectLevel(record.getSubjectLevel());
                model.setSubjectGroupName(record.getSubjectGroupName());
                model.setFeeJoinReceived(MapperUtil.mapBoolean(record.isFeeJoinReceived()));
                model.setBilling(MapperUtil.mapBoolean(record.isBilling()));
                model.setMoneyWipeZero(MapperUtil.mapBoolean(record.isMoneyWipeZero()));
                model.setFinancialNumber(record.getFinancialNumber());
                model.setSubjectKey(record.getSubjectKey());
                model.setSubjectName(record.getSubjectName());
                model.setMembershipChannel(record.getMembershipChannel());
                model.setPay(MapperUtil.mapBoolean(record.isPay()));
                model.setPhysicalEvidence(MapperUtil.mapBoolean(record.isPhysicalEvidence()));
                model.setShowInPos(MapperUtil.mapBoolean(record.getShowInPos()));
                model.setSubjectRate(MapperUtil.mapDecimal(record.getSubjectRate()));
                model.setGroupId(record.getGroupID());
                model.setReceivedAmount(MapperUtil.mapDecimal(record.getReceivedAmount()));
                model.setIncludeScore(MapperUtil.mapBoolean(record.isIncludeScore()));
                model.setSubjectCategoryKey(record.getSubjectCategoryKey());
                model.setJoinReceived(MapperUtil.mapBoolean(record.isJoinReceived()));
                model.setSubjectNumber(record.getSubjectNumber());
                model.setFaceValue(MapperUtil.mapDecimal(record.getFaceValue()));
                model.setGlobal(MapperUtil.mapBoolean(record.isGlobal()));
                model.setShopId(record.getShopID());
                model.setSubjectCode(record.getSubjectCode());
                model.setMemberCardID(record.getMemberCardID());
                model.setMemberCardNo(record.getMemberCardNo());
                model.setPayTransNo(record.getPayTransNo());
                model.setCrmActive(MapperUtil.mapBoolean(record.isCrmActive()));
                model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
                model.setStandardCurrencyCode(record.getStandardCurrencyCode());
                model.setPayWayType(record.getPayWayType());
                model.setSymbol(record.getSymbol());
                // The two multi-language name lists are converted with MapperUtil.transform, the
                // same helper ShopInfoModelMapper uses for its multi-language fields.
                model.setSubjectNameMutiLangs(MapperUtil.transform(record.getSubjectNameMutiLangs()));
                model.setSubjectGroupNameMutiLangs(MapperUtil.transform(record.getSubjectGroupNameMutiLangs()));
            }
            return model;
        }
    }
}
