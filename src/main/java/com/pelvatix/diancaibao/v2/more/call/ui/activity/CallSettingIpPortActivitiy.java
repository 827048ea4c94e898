/*
 * Lets the user type the IP and port of a call display device, or discover the device on the local
 * network, and saves them through CallingIpUtils. init fills the fields from saved values and
 * wires list taps to copy a device's address into the fields. It then builds a SearchClient whose
 * callbacks post to UdpHandler, and starts discovery only when the network type is wifi. Found
 * devices are collected in mDeviceList with duplicate IPs skipped, shown in the adapter, and
 * copied into the fields automatically when exactly one is known. onDestroy closes the search and
 * clears the list.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.efs.sdk.base.core.util.NetworkUtil;
import com.example.amyli.my.base.DeviceData;
import com.example.amyli.my.client.ClientConfig;
import com.example.amyli.my.client.SearchClient;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.more.call.misc.CallingIpUtils;
import com.pelvatix.diancaibao.v2.more.call.ui.adapter.CallingDeviceAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CallSettingIpPortActivitiy extends BaseActivity {

    @BindView(R.id.et_saas_ip)
    EditText tv_saas_ip;
    @BindView(R.id.et_saas_port)
    EditText tv_saas_port;
    @BindView(R.id.rcv_device)
    RecyclerView rcv_device;


    private SearchClient searchClient;
    /**
     * Devices found in the current search. The list is cleared when a search starts and when the
     * search is closed, and it is changed only on mHandler's thread.
     */
    private ArrayList<DeviceData> mDeviceList = new ArrayList<>();

    private String curWifiId;

    /**
     * Created during field initialization, so it handles messages on the looper of the thread that
     * constructs the activity.
     */
    private UdpHandler mHandler = new UdpHandler(this);
    private static final int MESSAGE_SEARCH_START = 1;
    private static final int MESSAGE_SEARCH_FINISH = 2;
    private static final int MESSAGE_SEARCH_DEV = 3;


    /**
     * True between a successful openFunc and closeFunc; it stays false when discovery is refused
     * because the network is not wifi.
     */
    private boolean isOpenFuc = false;
    private  CallingDeviceAdapter mCallingDeviceAdapter =new CallingDeviceAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting_ip_port);
    }

    @Override
    public void init() {
        // Prefills both fields only when a saved IP exists, so a saved port without an IP is not
        // shown.
        if(!TextUtils.isEmpty(CallingIpUtils.getCallIp())){
            tv_saas_ip.setText(CallingIpUtils.getCallIp());
            tv_saas_port.setText(CallingIpUtils.getCallPort());
        }
        rcv_device.setAdapter(mCallingDeviceAdapter);
        mCallingDeviceAdapter.setOnItemClickListener(dev->{
            tv_saas_ip.setText(dev.getIp());
            tv_saas_port.setText(dev.getPort());
            // The listener is a function that must return a value, hence the explicit null.
            return null;
        });

        ClientConfig.setAskFunc(1);
        searchClient = new SearchClient(1024) {
            @Override
            public void onSearchStart() {
                mHandler.sendEmptyMessage(MESSAGE_SEARCH_START);
            }

            @Override
            public void onSearchDev(DeviceData dev) {
                // Posting keeps every change to mDeviceList on the handler thread. The DEV message
                // sent at the end is queued behind this runnable, so the adapter receives the
                // updated list.
                mHandler.post(() -> {
                    // only add devices whose IP is not listed yet
                    boolean isUnique = true;
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        if (mDeviceList.get(i).getIp().equals(dev.getIp())) {
                            isUnique = false;
                        }
                    }
                    // Example: if the list already holds a device with the same IP, the new entry
                    // is dropped, but the list is still redisplayed.
                    if (isUnique) {
                        mDeviceList.add(dev);
                    }
                    mHandler.sendEmptyMessage(MESSAGE_SEARCH_DEV);
                });
            }

            @Override
            public void printLog(String log) {
            }

            @Override
            protected void onSearchFinish() {
                mHandler.sendEmptyMessage(MESSAGE_SEARCH_FINISH);
            }
        };
        openFunc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeFunc();
    }


    @OnClick({R.id.img_call_number_back, R.id.btn_calling_ip_port_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_call_number_back:
                finishView();
                break;
            case R.id.btn_calling_ip_port_confirm:
                saveIpPort();
                break;
        }
    }


    private class UdpHandler extends Handler {
        private WeakReference<CallSettingIpPortActivitiy> ref;

        UdpHandler(CallSettingIpPortActivitiy activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CallSettingIpPortActivitiy activity = ref.get();
            switch (msg.what) {
                case MESSAGE_SEARCH_START:
                    mDeviceList.clear();
                    break;
                // Fills the fields only when exactly one device is known; with two or more, the
                // user picks one from the list.
                case MESSAGE_SEARCH_DEV:
                    mCallingDeviceAdapter.setItems(mDeviceList);
                    if(mDeviceList.size()==1){
                        tv_saas_ip.setText(mDeviceList.get(0).getIp());
                        tv_saas_port.setText(mDeviceList.get(0).getPort());
                    }
                    if(mDeviceList.size()==0){
                        ToastUtil.showWithoutIconToast(CallSettingIpPortActivitiy.this,"暂未搜索到叫号服务屏设备");
                    }
                    break;
                // Shows the not-found toast once the search ends with no device collected.
                case MESSAGE_SEARCH_FINISH:
                    if(mDeviceList.size()==0){
                        ToastUtil.showWithoutIconToast(CallSettingIpPortActivitiy.this,"暂未搜索到叫号服务屏设备");
                    }
                    break;
                default:
            }
        }
    }

    private void openFunc() {
        String networkType = NetworkUtil.getNetworkType(this);
        if (networkType != "wifi"){
            Toast.makeText(this, "请在wifi下使用局域网发现", Toast.LENGTH_SHORT).show();
            return;
        } else {
            startToSearch();
            curWifiId = getCurWifiSSID();

            isOpenFuc = true;

        }
    }

    private void closeFunc() {
        endSearch();

        isOpenFuc = false;

    }

    private void startToSearch() {
        // Returns early when a search is already open, so a second start does not begin another
        // search.
        if (searchClient != null && SearchClient.isOpen()) {
            return;
        } else {
            searchClient.startSearch();
        }
    }

    private void endSearch() {
        if (searchClient != null) {
            searchClient.close();
        }
        mDeviceList.clear();
    }

    /**
     * Returns the SSID of the current connection, or null when WifiManager reports no connection
     * info.
     */
    private String getCurWifiSSID() {
        WifiInfo info = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (info != null) {
                return info.getSSID();
        }
        return null;
    }

    private void saveIpPort(){
        // Rejects the input when either field is empty or the port is outside 1 to 65535. The
        // empty checks come first, so parseInt is reached only with non-empty text. Example: port
        // 8080 is saved, while 0 or 70000 shows the error toast and keeps the screen open.
        if((tv_saas_ip.getText().toString().trim().isEmpty())||tv_saas_port.getText().toString().trim().isEmpty()
        ||(Integer.parseInt(tv_saas_port.getText().toString().trim())>65535)||(Integer.parseInt(tv_saas_port.getText().toString().trim())<=0)){
            ToastUtil.showWithoutIconToast(this,"请检查IP端口号是否正确");
        }else{
            // Both values are stored trimmed, and the screen closes only after the save.
            CallingIpUtils.saveCallingIp(tv_saas_ip.getText().toString().trim());
            CallingIpUtils.saveCallingPort(tv_saas_port.getText().toString().trim());
            finishView();
        }

    }

}
