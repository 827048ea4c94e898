/*
 * Builds the request parameters for an employee's password-free login to the shop. The nested
 * Builder writes timestamp, devKey, sign and shopID into the map it inherits from the base
 * builder, and each setter returns the builder for chaining. Because the constructor is private,
 * build, which passes that map to it, is the only way to create an instance.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.util.Map;

/**
 * - '员工免密登录电铺'相关API
 */
public class EmpGetAccessToLoginDianPuParams extends BaseParams {

    private EmpGetAccessToLoginDianPuParams(Map<String, String> params) {
        super(params);
    }

    public static class Builder extends BaseParams.Builder<EmpGetAccessToLoginDianPuParams> {

        public EmpGetAccessToLoginDianPuParams.Builder timestamp(String timestamp){
            mParams.put("timestamp", timestamp);
            return this;
        }

        public EmpGetAccessToLoginDianPuParams.Builder devKey(String devKey){
            mParams.put("devKey", devKey);
            return this;
        }

        public EmpGetAccessToLoginDianPuParams.Builder sign(String sign){
            mParams.put("sign", sign);
            return this;
        }

        public EmpGetAccessToLoginDianPuParams.Builder shopID(String shopID){
            mParams.put("shopID", shopID);
            return this;
        }

        /**
         * Only the keys set before this call are present; a setter that was never called leaves
         * its key absent rather than mapped to null.
         */
        @Override
        public EmpGetAccessToLoginDianPuParams build() {
            return new EmpGetAccessToLoginDianPuParams(mParams);
        }
    }
}
