/*
 * Exposes a per-package WiFi dock as a cached object whose calls for networks, pairing and DMZ go
 * straight to the native library loaded in the static initializer. getInstance keeps one
 * WifiDocker per package key, and the constructor opens the native docker. Serial and Ethernet
 * port objects are cached the same way in static maps keyed by package, docker name and port.
 * Asynchronous results come back through the listener classes. Their onEvent methods repost the
 * native return code to the main looper, then call the success callback for zero and the error
 * callback for anything else.
 */
package com.landicorp.android.eptapi.dock;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WifiDocker extends Docker {
    private static final int DOCKER_PAIR = 3;
    private static final int DOCKER_ADD_NETWORK = 4;
    private static final int DOCKER_CALL_PAIR_ACTIVITY = 5;
    private static final int DOCKER_SET_DMZ_ENABLED = 6;
    private static final int DOCKER_GET_DMZ_ENABLE_STATE = 7;

    private static final Logger logger = Logger
            .getLogger(WifiDocker.class);

    /**
     * Shared by all threads. It is keyed by DeviceKeys.createKey(packageName, "WIFI"), so
     * getInstance hands out at most one WifiDocker per package.
     */
    private static final Map<String, WifiDocker> DOCKERS = new ConcurrentHashMap<>();

    /**
     * Keyed by package, docker name and port name. removeInstance clears only DOCKERS, so port
     * objects stay cached after their docker is closed.
     */
    private static final Map<String, DockPort> SERIAL_PORTS = new ConcurrentHashMap<>();

    private static final Map<String, DockEthernet> ETHERNET_PORTS = new ConcurrentHashMap<>();

    public static WifiDocker getInstance() {
        // Uses MasterController's default app name as the package name.
        return getInstance(
                MasterController.getInstance().getDefaultAppName());
    }

    public static WifiDocker getInstance(String packageName) {
        Precondition.checkNotEmpty(packageName);
        // Holding the lock makes check-then-create atomic, so two threads asking for the same
        // package cannot both construct a docker and open it natively. A concurrent map alone
        // would not prevent that.
        synchronized (DOCKERS) {
            String wifiKey = DeviceKeys.createKey(packageName, "WIFI");
            if (DOCKERS.containsKey(wifiKey)) {
                return DOCKERS.get(wifiKey);
            }
            WifiDocker wifiDocker = new WifiDocker(
                    packageName, "WIFI");
            DOCKERS.put(wifiKey, wifiDocker);
            return wifiDocker;
        }
    }

    @SuppressWarnings("unused")
    private static void removeInstance(String packageName) {
        // Iterates the live key view. ConcurrentHashMap allows removal during this loop without a
        // ConcurrentModificationException, and each matching docker is closed natively after it
        // leaves the map.
        Set<String> keys = DOCKERS.keySet();
        for (String key : keys) {
            if (DeviceKeys.matchPackageName(key, packageName)) {
                WifiDocker docker = DOCKERS.remove(key);
                docker.nativeDockerClose();
            }
        }
    }

    /**
     * Private, so dockers are created only through getInstance. Each construction performs a
     * native open, which is why instances are cached.
     */
    private WifiDocker(String packageName, String dockerName) {
        super(packageName, dockerName);
        nativeDockerOpen(dockerName);
    }

    /**
     * 添加无线网络
     *
     * @param filePath 配置文件路径
     * @return 错误码
     */
    public int addNetwork(String filePath) {
        Precondition.checkNotEmpty(filePath);
        // The native error code is returned unchanged.
        return nativeDockerAddNetwork(dockerName, filePath);
    }

    /**
     * 启动添加wifi进程
     *
     * @return 错误码
     */
    public int callPairActivity() {
        return nativeDockerCallPairActivity(dockerName);
    }

    /**
     * wifi设备认证
     *
     * @param listener 结果回调监听器
     */
    public void pair(OnPairResultListener listener) {
        Precondition.checkNotNull(listener);
        // The result is not returned here; it arrives later through the listener's onEvent.
        nativeDockerPair(dockerName, listener);
    }

    /**
     * 取消认证
     *
     * @param listener 结果回调监听器
     * @return 错误码
     */
    public int unpair(OnUnpairResultListener listener) {
        Precondition.checkNotNull(listener);
        return nativeDockerUnpair(listener);
    }

    /** 获取串口操作对象
     * @param portName 串口号
     * @return 返回串口实例
     */
    public DockPort getDockPort(java.lang.String portName) {
        Precondition.checkNotEmpty(portName);
        // Same locked check-then-create as getInstance, giving one DockPort per package, docker
        // and port name.
        synchronized (SERIAL_PORTS) {
            String serialPortKey = DeviceKeys.createKey(packageName,
                    dockerName, portName);
            if (SERIAL_PORTS.containsKey(serialPortKey)) {
                return SERIAL_PORTS.get(serialPortKey);
            }
            DockPort port = new DockPort(packageName, dockerName,
                    portName);
            SERIAL_PORTS.put(serialPortKey, port);
            return port;
        }

    }

    /** 获取以太网口操作对象
     * @param devName 端口名称
     */
    public DockEthernet getDockEthernet(java.lang.String devName) {
        Precondition.checkNotEmpty(devName);
        // Same pattern as getDockPort, giving one DockEthernet per device name.
        synchronized (ETHERNET_PORTS) {
            String ethernetkey = DeviceKeys.createKey(packageName,
                    dockerName, devName);
            if (ETHERNET_PORTS.containsKey(ethernetkey)) {
                return ETHERNET_PORTS.get(ethernetkey);
            }
            DockEthernet dockEthernet = new DockEthernet(packageName,  dockerName,
                    devName);
            ETHERNET_PORTS.put(ethernetkey, dockEthernet);
            return dockEthernet;
        }

    }

    /** 设置DMZ功能是否可用
     * @param enable true:启用, false:禁用
     * @return 错误码
     */
    public int setDmzEnabled(boolean enable) {
        // The native layer takes an int, so true is sent as 1 and false as 0.
        return nativeDockerSetDmzEnabled(dockerName, enable?1:0);
    }

    /** 获取dmz功能是否启用
     * @param listener 结果回调监听器
     */
    public synchronized void getDmzEnableState(OnGetDmzStateListener listener) {
        Precondition.checkNotNull(listener);
        nativeDockerGetDmzEnableState(dockerName, listener);
    }

    public static abstract class OnPairResultListener {
        /**
         * Bound to the main looper when the listener is created, so the callbacks run on the UI
         * thread whatever thread reports the result.
         */
        private final Handler uiHandler = new Handler(Looper.getMainLooper());

        /**
         * Final, so subclasses only implement the callbacks. For example, retCode 0 leads to
         * onPaired(), and retCode -1 leads to onError(-1).
         */
        protected final void onEvent(final int retCode) {
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (retCode == 0) {
                        onPaired();
                    } else {
                        onError(retCode);
                    }
                }
            });
        }

        public abstract void onError(int errorCode);

        public abstract void onPaired();
    }

    public static abstract class OnUnpairResultListener {
        private final Handler uiHandler = new Handler(Looper.getMainLooper());

        /**
         * Same dispatch as the pair listener: 0 calls onSuccess, any other code calls onError with
         * that code.
         */
        protected final void onEvent(final int retCode) {
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (retCode == 0) {
                        onSuccess();
                    } else {
                        onError(retCode);
                    }
                }
            });
        }

        public abstract void onError(int errorCode);

        public abstract void onSuccess();
    }


    public static abstract class OnGetDmzStateListener{
        private final Handler uiHandler = new Handler(Looper.getMainLooper());

        /**
         * state is passed on only when retCode is 0; on error it is dropped and only the code
         * reaches onError.
         */
        protected final void onEvent(final int retCode, final int state) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (retCode == 0) {
                        onSuccess(state);
                    } else {
                        onError(retCode);
                    }
                }
            });
        }

        public abstract void onError(int errorCode);
        public abstract void onSuccess(int state);
    }

    private static native int nativeDockerAddNetwork(String dockerName,
                                                     String filePath);

    private static native int nativeDockerCallPairActivity(String dockerName);

    private native int nativeDockerPair(String dockerName,
                                        OnPairResultListener listener);

    private native int nativeDockerUnpair(OnUnpairResultListener listener);

    private native int nativeDockerGetDmzEnableState(String dockerName, OnGetDmzStateListener listener);

    private static native int nativeDockerSetDmzEnabled(String dockerName, int enable);


    static {
        // Runs when the class initializes, before any native method here can be invoked, including
        // the open in the constructor.
        System.loadLibrary("eptand_jni");
    }

}
