package cn.weipass.pos.sdk.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.weipass.pos.sdk.LatticePrinter;
import cn.weipass.pos.sdk.Logger;
import cn.weipass.pos.sdk.Weipos;

/**
 * Stand-in for the WeiPOS SDK (WeiposImpl.as()), loadable on any device. init reports ready on the
 * main thread and the lattice printer is a stand-in that keeps what it is given
 * ({@link StandInLatticePrinter}). This device has no WeiPOS device-info service, so
 * getDeviceInfo() gives null: the device is not taken for a WeiPOS terminal.
 */
public class WeiposImpl implements Weipos {

    private static final WeiposImpl INSTANCE = new WeiposImpl();

    private final StandInLatticePrinter mPrinter = new StandInLatticePrinter();

    private final Logger mLogger = (tag, message) -> Log.v(tag, message);

    private WeiposImpl() {
    }

    public static Weipos as() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, OnInitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitOk);
        }
    }

    @Override
    public LatticePrinter openLatticePrinter() {
        return mPrinter;
    }

    @Override
    public String getDeviceInfo() {
        return null;
    }

    @Override
    public Object getService(Class<?> serviceClass) {
        return serviceClass == Logger.class ? mLogger : null;
    }
}
