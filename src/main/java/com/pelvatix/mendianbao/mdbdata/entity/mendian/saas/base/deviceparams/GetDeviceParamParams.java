/*
 * Builds a string map of request parameters: chained builder calls put named entries, and build
 * wraps the map in this params type.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.util.Map;

public class GetDeviceParamParams extends BaseParams{

    public GetDeviceParamParams(Map<String, String> mParams) {
        super(mParams);
    }

    public static class Builder extends BaseParams.Builder<GetDeviceParamParams>{

        /**
         * 为空时不传
         * @param langVals
         * @return
         */
        public Builder langVals(String langVals){
            // A null or empty langVals leaves the key out rather than sending an empty value; a
            // later non-empty call overwrites an earlier one.
            if(!TextUtils.isEmpty(langVals)){
                mParams.put("langVals",langVals);
            }
            return this;
        }

        public Builder deviceName(String deviceName){
            // Not checked, so a null or empty deviceName is still put under its key.
            mParams.put("deviceName",deviceName);
            return this;
        }

        public Builder deviceKey(String deviceKey){
            mParams.put("deviceKey",deviceKey);
            return this;
        }

        @Override
        public GetDeviceParamParams build() {
            return new GetDeviceParamParams(mParams);
        }
    }
}
