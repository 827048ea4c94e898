/*
 * Maps a card-option response entity to a CardOptionModel. The result is null when
 * Precondition.isDataNotNull rejects the entity, and otherwise a freshly built model that takes no
 * values from it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardOptionModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardOptionRespEntity;

public class CardOptionMapper {

    private CardOptionMapper() {
    }

    public static CardOptionModel transform(CardOptionRespEntity data) {

        if (!Precondition.isDataNotNull(data)) {
            return null;
        }

        CardOptionModel model = new CardOptionModel();

        return model;
    }
}
