package cn.weipass.pos.sdk;

import android.content.Context;

/**
 * Stand-in for the WeiPOS SDK's entry interface (implemented by impl.WeiposImpl).
 */
public interface Weipos {

    void init(Context context, OnInitListener listener);

    LatticePrinter openLatticePrinter();

    String getDeviceInfo();

    Object getService(Class<?> serviceClass);

    interface OnInitListener {
        void onInitOk();

        void onError(String message);

        void onDestroy();
    }
}
