/*
 * Converts an event-detail response into an EventDetailModel, copying its Data fields unchanged
 * and rebuilding the gift list as EventDetailModel.GiftListBean items. The caller must pass a
 * non-null response, because transfrom calls getData() on it straight away. The result is null
 * only when that Data is null. A private List overload hands the gift list to
 * MapperUtil.transformList with the single-gift overload, which returns null for a null gift.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.EventDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.EventDetailResponse;

import java.util.List;

public class EventDetaiMapper {
    public static EventDetailModel transfrom(EventDetailResponse data) {
        EventDetailModel model;
        if (data.getData() != null) {
            EventDetailResponse.Data entity = data.getData();
            model = new EventDetailModel();
            model.setCardID(entity.getCardID());
            model.setCardTypeID(entity.getCardTypeID());
            // Dates arrive both as the raw end date and as preformatted start and end strings, and
            // all of them are copied as given.
            model.setCountCycleDays(entity.getCountCycleDays());
            model.setDeductPoints(entity.getDeductPoints());
            model.setEndDate(entity.getEndDate());
            model.setEventCondition(entity.getEventCondition());
            model.setEventID(entity.getEventID());
            model.setEventImg(entity.getEventImg());
            model.setEventName(entity.getEventName());
            model.setEventRemark(entity.getEventRemark());
            model.setEventWay(entity.getEventWay());
            model.setFormatEventEndDate(entity.getFormatEventEndDate());
            model.setFormatEventStartDate(entity.getFormatEventStartDate());
            // Gifts are the only nested values rebuilt; getGiftList() returns a List, so the List
            // overload of transform is chosen.
            model.setGiftList(transform(entity.getGiftList()));
            model.setMapperReg(entity.getMapperReg());
            model.setPartInTimes(entity.getPartInTimes());
            model.setRewardOnly(entity.getRewardOnly());
            model.setSendPoints(entity.getSendPoints());
        } else {
            model = null;
        }

        return model;
    }
    
    /**
     * Each element is an EventDetailResponse.Data.GiftListBean, so the lambda resolves to the
     * single-bean overload.
     */
    private static List<EventDetailModel.GiftListBean> transform(List<EventDetailResponse.Data.GiftListBean> entity) {
        return MapperUtil.transformList(entity, bean -> transform(bean));
    }
    
    /**
     * Copies each gift field unchanged, including its counts, validity and effect-time values; a
     * null gift gives null.
     */
    private static EventDetailModel.GiftListBean transform(EventDetailResponse.Data.GiftListBean entity) {
        EventDetailModel.GiftListBean model;
        if (entity != null) {
            model = new EventDetailModel.GiftListBean();
            model.setEffectTime(entity.getEffectTime());
            model.setEffectType(entity.getEffectType());
            model.setGiftEffectTimeHours(entity.getGiftEffectTimeHours());
            model.setGiftID(entity.getGiftID());
            model.setGiftLevel(entity.getGiftLevel());
            model.setGiftName(entity.getGiftName());
            model.setGiftLevelName(entity.getGiftLevelName());
            model.setGiftValidUntilDayCount(entity.getGiftValidUntilDayCount());
            model.setSendCount(entity.getSendCount());
            model.setTotalCount(entity.getTotalCount());
            model.setValidUntilDate(entity.getValidUntilDate());
        }else{
            model = null;
        }
        return model;
    }
}
