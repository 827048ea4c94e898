/*
 * Holds app-wide settings in one lazily created instance backed by SpUtil storage. The constructor
 * loads each key once with a default, and each setter updates its field and writes it back at
 * once, so the matching getters read from memory. Environment and service type are int codes that
 * only lint checks, through @IntDef. Eight printing options share one int bit mask, which addPrint
 * and removePrint change and which is stored whole under a single key. The food-promotion and
 * need-update accessors skip the fields and read or write storage on every call.
 */
package com.pelvatix.diancaibao.v2.misc;

import androidx.annotation.IntDef;

import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Config {
    /**
     * 业务环境配置
     */
    public static final int ENV_ONLINE = 0;         // 生产环境
    public static final int ENV_DOHKO = 1;          // 测试环境

    /**
     * With SOURCE retention the annotation exists only for lint. At runtime setEnv accepts any
     * int, and isDohko is true only for exactly 1.
     */
    @IntDef({ENV_ONLINE, ENV_DOHKO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Env {
    }

    /**
     * 服务类型
     */
    public static final int SERVICE_CLOUD = 0;
    public static final int SERVICE_SAAS = 1;
    public static final int SERVICE_HPOS = 2;    // HPOS

    @IntDef({SERVICE_CLOUD, SERVICE_SAAS, SERVICE_HPOS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {
    }
    
    /**
     * keys
     */
    private static final String KEY_CONFIG_ENV = "com.pelvatix.diancaibao.v2.app.config.key_config_env";
    private static final String KEY_CONFIG_SERVICE_TYPE = "com.pelvatix.diancaibao.v2.app.config.key_config_service_type";
    private static final String KEY_CONFIG_DEVICE_TOKEN = "com.pelvatix.diancaibao.v2.app.config.key_config_device_token";
    private static final String KEY_CONFIG_SHOP_ID = "com.pelvatix.diancaibao.v2.app.config.key_config_shop_id";
    private static final String KEY_CONFIG_SHOP_SECRET = "com.pelvatix.diancaibao.v2.app.config.key_config_shop_secret";
    private static final String KEY_CONFIG_SHOW_GUIDE_PAGE_ON_LOGIN = "com.pelvatix.diancaibao.v2.app.config.key_show_guide_page_on_login";
    private static final String KEY_CONFIG_PRINTER_SWITCH = "com.pelvatix.diancaibao.v2.app.config.key_printer_switch";
    private static final String KEY_CONFIG_NEED_UPDATE = "com.pelvatix.diancaibao.v2.app.config.key_need_update";
    private static final String KEY_CONFIG_FIRST_INSTALL = "com.pelvatix.diancaibao.v2.app.config.key_first_install";
    private static final String KEY_CONFIG_ENABLE_FOOD_PROMOTION = "com.pelvatix.diancaibao.v2.app.config.key_enable_food_promotion";
    private static final String LOG_TAG = "Config";
    private int mEnv;                    // 环境变量
    private int mServiceType;            // 服务类型
    private String mDeviceToken;         // DeviceToken
    private String mShopId;              // 店铺ID
    private String mShopSecret;          // 店铺密钥
    private boolean mShowGuidePageOnLogin;    // 登录时是否显示用户引导页面

    /**
     * Bit mask of the PRINTER_SWITCH_* flags. The default 0 means every printing option is off.
     */
    private int mPrintSwitch;           // 打印开关设置

    /**
     * This field is loaded in the constructor and shown by toString, but setIsNeedUpdate and
     * getsNeedUpdate work on storage directly.
     */
    private boolean mIsNeedUpdate;          // 是否已有更新

    public boolean isFirstInstall() {
        return mIsFirstInstall;
    }

    /**
     * Updates memory and storage together, like the other setters. When nothing has been stored,
     * the value read back is true.
     */
    public void setFirstInstall(boolean firstInstall) {
        mIsFirstInstall = firstInstall;
        SpUtil.putBoolean(KEY_CONFIG_FIRST_INSTALL, mIsFirstInstall);
    }

    private boolean mIsFirstInstall;     // 是否初次安装

    /**
     * Initialization-on-demand holder: INSTANCE is created when getInstance first touches Holder,
     * and JVM class initialization makes that happen exactly once, even with concurrent callers.
     */
    private static class Holder {
        private static final Config INSTANCE = new Config();
    }

    /**
     * Reads every stored value at this one moment, with these defaults: online environment, cloud
     * service, empty token, shop id and secret, guide page shown, all printing off, no update
     * pending, first install true. Storage writes made later without going through these setters
     * do not reach the fields.
     */
    private Config() {
        mEnv = SpUtil.getInt(KEY_CONFIG_ENV, ENV_ONLINE);   // 线上
        mServiceType = SpUtil.getInt(KEY_CONFIG_SERVICE_TYPE, SERVICE_CLOUD);
        mDeviceToken = SpUtil.getString(KEY_CONFIG_DEVICE_TOKEN, "");
        mShopId = SpUtil.getString(KEY_CONFIG_SHOP_ID, "");
        mShopSecret = SpUtil.getString(KEY_CONFIG_SHOP_SECRET, "");
        mShowGuidePageOnLogin = SpUtil.getBoolean(KEY_CONFIG_SHOW_GUIDE_PAGE_ON_LOGIN, true);
        mPrintSwitch = SpUtil.getInt(KEY_CONFIG_PRINTER_SWITCH, 0);
        mIsNeedUpdate = SpUtil.getBoolean(KEY_CONFIG_NEED_UPDATE, false);
        mIsFirstInstall = SpUtil.getBoolean(KEY_CONFIG_FIRST_INSTALL, true);
    }

    public static Config getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置环境变量
     *
     * @param env @Env
     */
    public void setEnv(@Env int env) {
        mEnv = env;
        SpUtil.putInt(KEY_CONFIG_ENV, env);
    }

    /**
     * 获取环境变量
     *
     * @return @Env
     */
    public @Env
    int getEnv() {
        return mEnv;
    }

    /**
     * 是否为测试环境
     *
     * @return boolean
     */
    public boolean isDohko() {
        return mEnv == ENV_DOHKO;
    }

    public @ServiceType
    int getServiceType() {
        return mServiceType;
    }

    public void setServiceType(@ServiceType int type) {
        mServiceType = type;
        SpUtil.putInt(KEY_CONFIG_SERVICE_TYPE, mServiceType);
    }

    public String getDeviceToken() {
        return mDeviceToken;
    }

    public void setDeviceToken(String token) {
        mDeviceToken = token;
        SpUtil.putString(KEY_CONFIG_DEVICE_TOKEN, token);
    }

    /**
     * 设置店铺ID
     *
     * @param shopId shopId
     */
    public void setShopId(String shopId) {
        mShopId = shopId;
        SpUtil.putString(KEY_CONFIG_SHOP_ID, mShopId);
    }

    /**
     * 获取店铺ID
     *
     * @return String
     */
    public String getShopId() {
        return mShopId;
    }

    /**
     * 设置店铺密钥
     *
     * @param shopSecret shopSecret
     */
    public void setShopSecret(String shopSecret) {
        mShopSecret = shopSecret;
        SpUtil.putString(KEY_CONFIG_SHOP_SECRET, mShopSecret);
    }

    /**
     * 获取店铺密钥
     *
     * @return String
     */
    public String getShopSecret() {
        return mShopSecret;
    }

    public void setShowGuidePageOnLogin(boolean showGuidePageOnLogin) {
        mShowGuidePageOnLogin = showGuidePageOnLogin;
        SpUtil.putBoolean(KEY_CONFIG_SHOW_GUIDE_PAGE_ON_LOGIN, mShowGuidePageOnLogin);
    }

    public boolean isShowGuidePageOnLogin() {
        return mShowGuidePageOnLogin;
    }

    /**
     * Not cached: every call reads storage, so a value written under this key takes effect at
     * once.
     */
    public boolean isFoodPromotionEnabled() {
        return SpUtil.getBoolean(KEY_CONFIG_ENABLE_FOOD_PROMOTION, false);
    }

    public void setFoodPromotionEnabled(boolean enabled) {
        SpUtil.putBoolean(KEY_CONFIG_ENABLE_FOOD_PROMOTION, enabled);
    }

    /**
     * Each print setter takes the same two steps: set or clear one bit in mPrintSwitch, then
     * persist the whole mask. Example: starting from 0, setPrintCheck(true) stores 8, and
     * setPrintTableReservation(true) then stores 9.
     */
    public void setPrintTableReservation(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_TABLE_RESERVATION);
        } else {
            removePrint(PRINTER_SWITCH_TABLE_RESERVATION);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    public boolean isPrintTableReservation() {
        // Masking and comparing with the flag tests whether that bit is set. With a mask of 9
        // (0x09) this returns true, while isPrintCheckDetail (0x02) returns false.
        return (mPrintSwitch & PRINTER_SWITCH_TABLE_RESERVATION) == PRINTER_SWITCH_TABLE_RESERVATION;
    }

    public void setPrintCheckDetail(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_CHECK_DETAIL);
        } else {
            removePrint(PRINTER_SWITCH_CHECK_DETAIL);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    public boolean isPrintCheckDetail() {
        return (mPrintSwitch & PRINTER_SWITCH_CHECK_DETAIL) == PRINTER_SWITCH_CHECK_DETAIL;
    }

    public void setPrintPreCheck(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_PRE_CHECK);
        } else {
            removePrint(PRINTER_SWITCH_PRE_CHECK);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    public void setIsNeedUpdate(boolean isNeedUpdate) {
        SpUtil.putBoolean(KEY_CONFIG_NEED_UPDATE, isNeedUpdate);
    }

    /**
     * Returns false when nothing has been stored under the key.
     */
    public boolean getsNeedUpdate() {
        return SpUtil.getBoolean(KEY_CONFIG_NEED_UPDATE, false);
    }

    public boolean isPrintPreCheck() {
        return (mPrintSwitch & PRINTER_SWITCH_PRE_CHECK) == PRINTER_SWITCH_PRE_CHECK;
    }

    public void setPrintCheck(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_CHECK);
        } else {
            removePrint(PRINTER_SWITCH_CHECK);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    public boolean isPrintCheck() {
        return (mPrintSwitch & PRINTER_SWITCH_CHECK) == PRINTER_SWITCH_CHECK;
    }

    public void setPrintMemberStatement(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_MEMBER_STATEMENT);
        } else {
            removePrint(PRINTER_SWITCH_MEMBER_STATEMENT);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    public boolean isPrintMemberStatement() {
        return (mPrintSwitch & PRINTER_SWITCH_MEMBER_STATEMENT) == PRINTER_SWITCH_MEMBER_STATEMENT;
    }

    public void setPrintPlaceOrderBill(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_PLACEORDER_BILL);
        } else {
            removePrint(PRINTER_SWITCH_PLACEORDER_BILL);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    public boolean isPrintPlaceOrderBill() {
        return (mPrintSwitch & PRINTER_SWITCH_PLACEORDER_BILL) == PRINTER_SWITCH_PLACEORDER_BILL;
    }

    public boolean isPrintRefundOrderBill() {
        return (mPrintSwitch & PRINTER_SWITCH_REFUND_BILL) == PRINTER_SWITCH_REFUND_BILL;
    }

    public void setPrintRefundOrderBill(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_REFUND_BILL);
        } else {
            removePrint(PRINTER_SWITCH_REFUND_BILL);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    public boolean isPrintEmptyLine() {
        return (mPrintSwitch & PRINTER_SWITCH_EMPTY_LINE) == PRINTER_SWITCH_EMPTY_LINE;
    }

    public void setPrintEmptyLine(boolean yes) {
        if (yes) {
            addPrint(PRINTER_SWITCH_EMPTY_LINE);
        } else {
            removePrint(PRINTER_SWITCH_EMPTY_LINE);
        }
        SpUtil.putInt(KEY_CONFIG_PRINTER_SWITCH, mPrintSwitch);
    }

    /**
     * OR sets the flag's bit and changes nothing if it is already set.
     */
    private void addPrint(int flag) {
        mPrintSwitch |= flag;
    }

    private void removePrint(int flag) {
        // Clears the flag's bit: the AND keeps only the set bits of the flag, and the XOR removes
        // them. Example: mask 0x0B with flag 0x02 gives 0x0B ^ 0x02 = 0x09; with flag 0x04 the AND
        // is 0 and the mask stays 0x0B.
        mPrintSwitch = mPrintSwitch ^ (mPrintSwitch & flag);
    }

    @Override
    public String toString() {
        return "Config(mEnv=" + mEnv +
                ", mServiceType=" + mServiceType +
                ", mDeviceToken=" + mDeviceToken +
                ", mShopId=" + mShopId +
                ", mShopSecret=" + mShopSecret +
                ", mShowGuidePageOnLogin=" + mShowGuidePageOnLogin +
                ", mPrintSwitch=" + mPrintSwitch +
                ", mIsNeedUpdate=" + mIsNeedUpdate +
                ", mIsFirstInstall=" + mIsFirstInstall +
                ")";
    }

    // ================打印开关设置
    private static final int PRINTER_SWITCH_TABLE_RESERVATION = 0x01;       // 1. 打印全桌预定清单
    private static final int PRINTER_SWITCH_CHECK_DETAIL = 0x02;            // 2. 打印整单信息
    private static final int PRINTER_SWITCH_PRE_CHECK = 0x04;               // 3. 打印预结单
    private static final int PRINTER_SWITCH_CHECK = 0x08;                   // 4. 打印结账单
    private static final int PRINTER_SWITCH_MEMBER_STATEMENT = 0x10;        // 5. 打印会员交易账单
    private static final int PRINTER_SWITCH_PLACEORDER_BILL = 0x20;         // 6. 打印点餐清单
    private static final int PRINTER_SWITCH_REFUND_BILL = 0x40;             // 7. 打印退点清单
    private static final int PRINTER_SWITCH_EMPTY_LINE = 0x80;             // 8. 打印空行
}
