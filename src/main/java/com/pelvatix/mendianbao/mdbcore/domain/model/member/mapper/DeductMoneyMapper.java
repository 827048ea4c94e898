/*
 * Maps a deduct-money response to a DeductMoneyModel holding the card number, transaction ID and
 * two receipt texts. It returns null when Precondition.isDataNotNull rejects the response.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.DeductMoneyEntity;

public class DeductMoneyMapper {

	private DeductMoneyMapper() {
	}

	public static DeductMoneyModel transform(DeductMoneyEntity data) {

		if (!Precondition.isDataNotNull(data)) {
			return null;
		}

		DeductMoneyModel model = new DeductMoneyModel();

		// getData() is called for each field, so the nested Data must be non-null once the outer
		// check passes.
		model.setCardNO(data.getData().getCardNO());
		model.setTransID(data.getData().getTransID());
		model.setTransReceiptsTxt(data.getData().getTransReceiptsTxt());
		model.setTransReceiptsTxt2(data.getData().getTransReceiptsTxt2());
		return model;
	}
}
