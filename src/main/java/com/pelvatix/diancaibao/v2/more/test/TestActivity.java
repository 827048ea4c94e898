/*
 * Reads the current Wi-Fi connection details from the system WifiManager and shows them as
 * labelled lines of text in one TextView. The layout is set in onCreate, and the init hook then
 * fills the text.
 */
package com.pelvatix.diancaibao.v2.more.test;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;

public class TestActivity extends BaseActivity {

    /**
     * wifi网络信息
     */
    @BindView(R.id.tv_test_info)
    TextView mTvInfo;

    /**
     * wifi服务
     */
    private WifiManager mWifi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    @Override
    public void init() {
        getWifiService();
    }

    /**
     * 获取wifi信息
     */
    private void getWifiService() {

        // The application context is used to look up the Wi-Fi system service.
        mWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // If the service is unavailable, the TextView keeps whatever text the layout gave it.
        if (mWifi != null) {
            WifiInfo info = mWifi.getConnectionInfo();
            // 获取wifi详细信息
            StringBuffer sb = new StringBuffer();
            // getIpAddress returns an int, so the address is printed as a raw integer, not in
            // dotted form. Each other value is appended with blank lines between the entries.
            sb.append("\n" + "获取BSSID属性（所连接的WIFI设备的MAC地址）：" + info.getBSSID())
                    .append("getDetailedStateOf()  获取客户端的连通性：")
                    .append("\n\n" + "获取SSID 是否被隐藏：" + info.getHiddenSSID())
                    .append("\n\n" + "获取IP 地址：" + info.getIpAddress())
                    .append("\n\n" + "获取连接的速度：" + info.getLinkSpeed())
                    .append("\n\n" + "获取802.11n 网络的信号：" + info.getRssi())
                    .append("\n\n" + "获取SSID（所连接的WIFI的网络名称）：" + info.getSSID())
                    .append("\n\n" + "获取具体客户端状态的信息：" + info.getSupplicantState());


            mTvInfo.setText("WIFI网络信息:  " + sb.toString());
        }
    }
}
