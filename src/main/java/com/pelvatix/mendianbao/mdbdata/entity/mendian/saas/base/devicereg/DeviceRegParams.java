/*
 * Collects device description fields into a string map: the Builder starts with runtimeEnvOS set
 * to Android, each setter puts one named entry and returns the builder for chaining, and build
 * hands the map to the constructor. Device type and site business mode take fixed string codes,
 * limited by two source-level StringDef annotations.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg;

import androidx.annotation.StringDef;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class DeviceRegParams extends BaseParams{


    /**
     * Codes are strings, not ints, because every value goes into the string map; only these three
     * pass the DeviceType check.
     */
    public static final String DEVICE_TYPE_PC = "1";//设备类型-pc
    public static final String DEVICE_TYPE_PAD = "2";//设备类型-pad
    public static final String DEVICE_TYPE_DIANCAIBAO = "3";//设备类型-点菜宝

    /**
     * The three allowed values for the siteBizModel entry, checked through SiteBizMode.
     */
    public static final String MODE_DINNER = "0";//堂食
    public static final String MODE_FAST = "1";//快餐
    public static final String MODE_PALAZA = "2";//广场


    public DeviceRegParams(Map<String, String> mParams) {
        super(mParams);
    }

    public static class Builder extends BaseParams.Builder<DeviceRegParams>{

        /**
         * Presets the OS entry; a later runtimeEnvOS call replaces it, because putting the same
         * key again overwrites the value.
         */
        public Builder() {
            this.runtimeEnvOS("Android");
        }

        public Builder deviceType(@DeviceType String deviceType){
            mParams.put("deviceType",deviceType);
            return this;
        }
        public Builder deviceKey(String deviceKey){
            mParams.put("deviceKey",deviceKey);
            return this;
        }
        public Builder deviceName(String deviceName){
            mParams.put("deviceName",deviceName);
            return this;
        }
        public Builder deviceRemark(String deviceRemark){
            mParams.put("deviceRemark",deviceRemark);
            return this;
        }
        public Builder deviceCode(String deviceCode){
            mParams.put("deviceCode",deviceCode);
            return this;
        }
        /**
         * The map key is siteBizModel, while the annotation that checks its value is SiteBizMode.
         */
        public Builder siteBizModel(@SiteBizMode String siteBizModel){
            mParams.put("siteBizModel",siteBizModel);
            return this;
        }
        public Builder shellCurrVersionNo(String shellCurrVersionNo){
            mParams.put("shellCurrVersionNo",shellCurrVersionNo);
            return this;
        }
        /**
         * Values are put unchanged, with no format check, so a null or malformed address is sent
         * as given.
         */
        public Builder localServerIP(String localServerIP){
            mParams.put("localServerIP",localServerIP);
            return this;
        }
        public Builder runtimeEnvOS(String runtimeEnvOS){
            mParams.put("runtimeEnvOS",runtimeEnvOS);
            return this;
        }
        public Builder runtimeEnvCPUFre(String runtimeEnvCPUFre){
            mParams.put("runtimeEnvCPUFre",runtimeEnvCPUFre);
            return this;
        }
        public Builder runtimeEnvMemorySize(String runtimeEnvMemorySize){
            mParams.put("runtimeEnvMemorySize",runtimeEnvMemorySize);
            return this;
        }
        public Builder runtimeEnvScreenSize(String runtimeEnvScreenSize){
            mParams.put("runtimeEnvScreenSize",runtimeEnvScreenSize);
            return this;
        }
        public Builder runtimeEnvPCName(String runtimeEnvPCName){
            mParams.put("runtimeEnvPCName",runtimeEnvPCName);
            return this;
        }
        public Builder runtimeEnvIP(String runtimeEnvIP){
            mParams.put("runtimeEnvIP",runtimeEnvIP);
            return this;
        }


        /**
         * Passes the builder's own map, so every entry set before this call ends up in the params.
         */
        @Override
        public DeviceRegParams build() {
            return new DeviceRegParams(mParams);
        }
    }

    /**
     * SOURCE retention drops the annotation after compilation, so it limits values only in IDE and
     * lint checks.
     */
    @StringDef({DEVICE_TYPE_PC,DEVICE_TYPE_PAD,DEVICE_TYPE_DIANCAIBAO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceType {}

    @StringDef({MODE_DINNER,MODE_FAST,MODE_PALAZA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SiteBizMode {}

}
