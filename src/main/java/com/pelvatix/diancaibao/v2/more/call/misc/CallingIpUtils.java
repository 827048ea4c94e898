/*
 * Persists the call target's IP address and port as two separate strings in the default MMKV
 * store. Each getter returns "" when nothing has been saved, and each save returns the result of
 * commit(). The port is kept as text, and no parsing or validation happens here.
 */
package com.pelvatix.diancaibao.v2.more.call.misc;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * Functions:
 * <p>
 * 叫号IP存储类
 */
public class CallingIpUtils {

    private CallingIpUtils() {
    }

    private static final String CALL_IP_CONFIG = "call_ip_config";
    private static final String CALL_PORT_CONFIG = "call_port_config";
    private static final Gson gson = new Gson();

    /**
     * 获取内部存储的数据
     */
    public static String getCallIp() {
        return MMKV.defaultMMKV().getString(CALL_IP_CONFIG, "");
    }

    /**
     * 保存IP
     */
    public static boolean saveCallingIp(String ipAddress) {
        return MMKV.defaultMMKV().putString(CALL_IP_CONFIG, ipAddress).commit();
    }

    /**
     * 获取内部存储的数据
     */
    public static String getCallPort() {
        return MMKV.defaultMMKV().getString(CALL_PORT_CONFIG, "");
    }

    /**
     * 保存端口
     */
    public static boolean saveCallingPort(String port) {
        return MMKV.defaultMMKV().putString(CALL_PORT_CONFIG, port).commit();
    }
}
