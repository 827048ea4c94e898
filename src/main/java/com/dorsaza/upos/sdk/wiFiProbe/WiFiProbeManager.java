/*
 * Exposes Wi-Fi station-probe operations on top of the WiFiProbeService that the constructor
 * fetches once from MainAction's device service. Each public method checks its preconditions,
 * stores the caller's listener in a field, then runs an action object built from a private inner
 * listener and that service. When the service answers, the inner listener logs the return code and
 * forwards it to whichever client listener the field holds at that moment, so a later call of the
 * same kind replaces the earlier listener. Only openWifiStaProbe turns a CallServiceException into
 * SdkException; the other methods print it and return normally.
 */
package com.dorsaza.upos.sdk.wiFiProbe;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkManager;
import com.dorsaza.upos.sdk.action.base.MainAction;
import com.dorsaza.upos.sdk.action.wifiprobe.CloseWifiStaProbeAction;
import com.dorsaza.upos.sdk.action.wifiprobe.CloseWifiStaProbeInfoAction;
import com.dorsaza.upos.sdk.action.wifiprobe.OpenWifiStaProbeAction;
import com.dorsaza.upos.sdk.action.wifiprobe.RegisterStaCallbackAction;
import com.dorsaza.upos.sdk.action.wifiprobe.StartGetStaProbeInfoAction;
import com.dorsaza.upos.sdk.action.wifiprobe.UnregisterStaCallbackAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.uapi.device.wifiprobe.OnSwitchListener;
import com.dorsaza.upos.uapi.device.wifiprobe.OnTaskStaListener;
import com.dorsaza.upos.uapi.device.wifiprobe.WiFiProbeService;

public class WiFiProbeManager implements SdkManager {
    /**
     * Client callbacks saved by the public methods and read later by the inner listeners; each
     * holds only the most recent listener passed for its operation.
     */
    OnSwitchListenerImp openCallback,closeCallback,closeInfoCallback;
    OnTaskStaListenerImp unregisterCallback,registerCallback;
    private static final String TAG = "WiFiProbeManager";
    /**
     * Receives the open result code and hands it to openCallback.onOpen; a RemoteException thrown
     * by the client is printed, not propagated.
     */
    private OnSwitchListener openListener = new OnSwitchListener(){ //实现具体方法

        @Override
        public void onSwitch(int i) {
            Log.d(TAG, "open wifistaprobe RET = " + i);
            try {
                openCallback.onOpen(i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Forwards the close result through closeCallback.onOpen, and skips it when closeWifiStaProbe
     * was given a null listener, since that method accepts one.
     */
    private OnSwitchListener closeListener = new OnSwitchListener(){ //实现具体方法

        @Override
        public void onSwitch(int i) {
            Log.d(TAG, "close wifistaprobe RET = " + i);
            try {
                if (closeCallback != null) {
                    closeCallback.onOpen(i);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same forwarding as closeListener, but it reads closeInfoCallback, which
     * closeWifiStaProbeInfo sets.
     */
    private OnSwitchListener closeInfoListener = new OnSwitchListener(){ //实现具体方法

        @Override
        public void onSwitch(int i) {
            Log.d(TAG, "close wifistaprobe RET = " + i);
            try {
                if (closeInfoCallback != null) {
                    closeInfoCallback.onOpen(i);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Built as an OnTaskStaListener.Stub so it can be handed to the remote service as a binder; it
     * passes the status code and data string unchanged to unregisterCallback.
     */
    private OnTaskStaListener unregisterListener = new OnTaskStaListener.Stub() {
        @Override
        public void onTaskStatus(int i, String s) throws RemoteException {
            Log.d(TAG, "unregister ret = " + i +"data = " + s);

            try {
                unregisterCallback.onTaskStatus(i,s);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Passes register status and data to registerCallback, the listener stored by
     * registerStaCallback.
     */
    private OnTaskStaListener registerListener = new OnTaskStaListener.Stub() {
        @Override
        public void onTaskStatus(int i, String s) throws RemoteException {
            Log.d(TAG, "register ret = " + i +"data = " + s);
            try {
                registerCallback.onTaskStatus(i,s);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Stays null if the constructor's lookup threw RemoteException; the actions receive it as it
     * is.
     */
    private WiFiProbeService wifiProbeService;

    public WiFiProbeManager() {
        try {
            // Looked up once per manager; every action built later shares this instance.
            wifiProbeService = MainAction.getInstance().getDeviceService().getWiFiProbe();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws SdkException when a precondition fails or when the action throws
     * CallServiceException.
     */
    public void openWifiStaProbe(OnSwitchListenerImp listener) throws SdkException {
        // Both the SDK entry point and the listener must be present; otherwise SdkException is
        // thrown before any field changes.
        if (MainAction.getInstance() == null||listener == null ){
            Log.e(TAG, "main action or cb is null in openWifiStaProbe");
            throw new SdkException();
        }
        try {
            // Stored before execute so that a result delivered during or after the action reaches
            // this listener.
            openCallback = listener;
            OpenWifiStaProbeAction open = new OpenWifiStaProbeAction(openListener,wifiProbeService);
            open.execute(null);
        } catch (CallServiceException e) {
            e.printStackTrace();
            // Unlike the other operations, a service-call failure here reaches the caller as
            // SdkException.
            throw new SdkException();
        }
    }

    public void closeWifiStaProbe(OnSwitchListenerImp listener) throws SdkException {
        // Only MainAction is checked; a null listener is accepted, and closeListener then drops
        // the result.
        if (MainAction.getInstance() == null ){
            Log.e(TAG, "main action is null in closeWifiStaProbe");
            throw new SdkException();
        }
        try {
            closeCallback = listener;
            CloseWifiStaProbeAction close = new CloseWifiStaProbeAction(closeListener,wifiProbeService);
            close.execute(null);
        } catch (CallServiceException e) {
            // The failure is only printed; the caller gets no exception and no callback.
            e.printStackTrace();
        }
    }

    public void closeWifiStaProbeInfo(OnSwitchListenerImp listener) throws SdkException {
        if (MainAction.getInstance() == null ){
            Log.e(TAG, "main action is null in closeWifiStaProbeInfo");
            throw new SdkException();
        }
        try {
            // Replaces any listener left from an earlier closeWifiStaProbeInfo call.
            closeInfoCallback = listener;
            CloseWifiStaProbeInfoAction close = new CloseWifiStaProbeInfoAction(closeInfoListener,wifiProbeService);
            close.execute(null);
        } catch (CallServiceException e) {
            e.printStackTrace();
        }
    }

    public void registerStaCallback(OnTaskStaListenerImp listener) throws SdkException {
        // A null listener is rejected because registerListener forwards to registerCallback
        // without checking it.
        if (MainAction.getInstance() == null ||listener == null){
            Log.e(TAG, "main action is null in openWifiStaProbe");
            throw new SdkException();
        }
        try {
            // Saved before executing so that status reports from the service find it.
            registerCallback = listener;
            RegisterStaCallbackAction close = new RegisterStaCallbackAction(registerListener,wifiProbeService);
            close.execute(null);
        } catch (CallServiceException e) {
            e.printStackTrace();
        }
    }

    public void unregisterStaCallback(OnTaskStaListenerImp listener) throws SdkException {
        if (MainAction.getInstance() == null ||listener == null ){
            Log.e(TAG, "main action is null in unregisterStaCallback");
            throw new SdkException();
        }
        try {
            // The listener passed here receives the unregister status through unregisterListener,
            // separately from the one given to registerStaCallback.
            unregisterCallback = listener;
            UnregisterStaCallbackAction close = new UnregisterStaCallbackAction(unregisterListener,wifiProbeService);
            close.execute(null);
        } catch (CallServiceException e) {
            e.printStackTrace();
        }
    }

    public void startGetStaProbeInfo() throws SdkException {
        if (MainAction.getInstance() == null ){
            Log.e(TAG, "main action is null in startGetStaProbeInfo");
            throw new SdkException();
        }
        try {
            // This action is built without any listener, so this class forwards no result of its
            // own for it.
            StartGetStaProbeInfoAction get = new StartGetStaProbeInfoAction(wifiProbeService);
            get.execute(null);
        } catch (CallServiceException e) {
            e.printStackTrace();
        }
    }
}
