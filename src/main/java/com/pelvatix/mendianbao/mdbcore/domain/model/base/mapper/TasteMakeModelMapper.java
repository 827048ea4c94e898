/*
 * Converts taste-make setting entities from the data layer into TasteMakeModel domain objects, one
 * at a time, as a list, or straight from a settings-list response. The list and response forms
 * both end in the single-entity transform.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.GetTasteMakeSettingLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.TasteMakeSettingEntity;

import java.util.Collections;
import java.util.List;

public class TasteMakeModelMapper {

    /**
     * Returns null for a null entity. Otherwise it copies the two numeric IDs through
     * MapperUtil.mapInt and passes the name and enable flag across unchanged.
     */
    public static TasteMakeModel transform(TasteMakeSettingEntity entity) {
        TasteMakeModel model = null;
        if (entity != null) {
            model = new TasteMakeModel();
            model.setItemID(MapperUtil.mapInt(entity.getItemID()));
            model.setNoteType(MapperUtil.mapInt(entity.getNoteType()));
            model.setNoteName(entity.getNoteName());
            model.setIsEnable(entity.getIsEnable());
        }
        return model;
    }

    public static List<TasteMakeModel> transform(List<TasteMakeSettingEntity> list) {
        return MapperUtil.transformList(list, TasteMakeModelMapper::transform);
    }

    /**
     * An absent or empty settings list yields an immutable empty list instead of reaching the list
     * mapper.
     */
    public static List<TasteMakeModel> transform(GetTasteMakeSettingLstResponse response) {
        List<TasteMakeSettingEntity> tasteMakeSettings = response.getData().getTasteMakeSettings();
        return tasteMakeSettings != null && !tasteMakeSettings.isEmpty() ? transform(tasteMakeSettings) : Collections.emptyList();
    }
}
