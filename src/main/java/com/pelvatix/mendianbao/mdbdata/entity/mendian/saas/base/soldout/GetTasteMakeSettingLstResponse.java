/*
 * Response whose payload is a nested Data holder wrapping a list of TasteMakeSettingEntity,
 * exposed through a getter and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class GetTasteMakeSettingLstResponse extends BaseResponse<GetTasteMakeSettingLstResponse.Data> {
    /**
     * Final payload class carried by BaseResponse. Its only content is the tasteMakeSettings list,
     * which is null until it is set and is returned without copying.
     */
    public static final class Data {
        private List<TasteMakeSettingEntity> tasteMakeSettings;

        public List<TasteMakeSettingEntity> getTasteMakeSettings() {
            return tasteMakeSettings;
        }

        public void setTasteMakeSettings(List<TasteMakeSettingEntity> tasteMakeSettings) {
            this.tasteMakeSettings = tasteMakeSettings;
        }
    }
}
