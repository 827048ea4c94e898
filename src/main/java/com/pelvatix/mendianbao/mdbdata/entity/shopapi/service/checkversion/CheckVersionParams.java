/*
 * Builds the version-check request parameters as a string map handed to the base params class.
 * This Builder keeps its own HashMap instead of extending the base builder. Each setter adds one
 * key and returns the builder, and build wraps the map in a new instance through the private
 * constructor.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.util.HashMap;
import java.util.Map;

/**
 * - 新版本检查的参数构造
 */
public class CheckVersionParams extends BaseParams {

    private CheckVersionParams(Map<String, String> params) {
        super(params);
    }

    public static class Builder {

        private final Map<String, String> mParams = new HashMap<>();

        public Builder appVersion(String appVersion) {
            mParams.put("appVersion", appVersion);
            return this;
        }

        public Builder clientType(String clientType) {
            mParams.put("clientType", clientType);
            return this;
        }

        public Builder appType(String appType){
            mParams.put("appType", appType);
            return this;
        }

        /**
         * The map key is spelled groupID, with a capital ID, unlike the method name, so the
         * request carries groupID.
         */
        public Builder groupId(String groupId){
            mParams.put("groupID",groupId);
            return this;
        }

        public Builder clientScreenSize(String clientScreenSize){
            mParams.put("clientScreenSize", clientScreenSize);
            return this;
        }

        /**
         * Setters that were never called leave no key, and calling a setter twice keeps only the
         * last value.
         */
        public CheckVersionParams build() {
            return new CheckVersionParams(mParams);
        }
    }
}
