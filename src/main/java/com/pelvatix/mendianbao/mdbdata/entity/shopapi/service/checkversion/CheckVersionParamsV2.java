/*
 * Builds version-check request version 2 as a JSON body instead of a key/value map. The Builder
 * collects string fields in a HashMap, and build serializes them with Gson into an OkHttp
 * RequestBody typed application/json with UTF-8, which getParams returns. For example,
 * clientType("1") and versionNo("2") give {"clientType":"1","versionNo":"2"}, with keys in HashMap
 * order, and unset fields get no key at all.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * - 版本检查版本2
 *
 */

public class CheckVersionParamsV2 {

    private RequestBody mRequestBody;

    private CheckVersionParamsV2(RequestBody requestBody) {
        mRequestBody = requestBody;
    }

    public RequestBody getParams() {
        return mRequestBody;
    }

    public static class Builder {

        private final Map<String, String> mParams = new HashMap<>();

        public Builder clientType(String clientType) {
            mParams.put("clientType", clientType);
            return this;
        }

        public Builder versionNo(String versionNo) {
            mParams.put("versionNo", versionNo);
            return this;
        }

        /**
         * As in the first version, the JSON key is groupID.
         */
        public Builder groupId(String groupId) {
            mParams.put("groupID", groupId);
            return this;
        }

        public Builder shopID(String shopID) {
            mParams.put("shopID", shopID);
            return this;
        }

        public Builder cityID(String cityID) {
            mParams.put("cityID", cityID);
            return this;
        }

        public CheckVersionParamsV2 build() {
            Gson gson = new Gson();
            // The JSON is produced at build time, so setters called on the builder afterwards do
            // not change a body that has already been built.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(mParams));
            return new CheckVersionParamsV2(requestBody);
        }
    }

}
