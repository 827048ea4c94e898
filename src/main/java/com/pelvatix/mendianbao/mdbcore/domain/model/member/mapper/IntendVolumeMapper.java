/*
 * Converts PointExchangeEventRecord.Data.IntendVolume entries into IntendVolumeModel objects,
 * either one at a time or as a list via MapperUtil.transformList.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.IntendVolumeModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.PointExchangeEventRecord;

import java.util.List;

public class IntendVolumeMapper {

	/**
	 * Copies the card-type ID string, event ID, name, way and reward-only value unchanged; a null
	 * entry gives null.
	 */
	public static IntendVolumeModel transform(PointExchangeEventRecord.Data.IntendVolume data) {

		IntendVolumeModel model;

		if (data != null) {
			model = new IntendVolumeModel();
			model.setCardTypeIDStr(data.getCardTypeIDStr());
			model.setEventID(data.getEventID());
			model.setEventName(data.getEventName());
			model.setEventWay(data.getEventWay());
			model.setRewardOnly(data.getRewardOnly());
		} else {
			model = null;
		}

		return model;
	}

	public static List<IntendVolumeModel> transformIntendVoucherLst(List<PointExchangeEventRecord.Data.IntendVolume> data) {
		// The method reference binds to the single-entry transform, the only other method in the
		// class.
		return MapperUtil.transformList(data, IntendVolumeMapper::transform);
	}
}
