/*
 * Lets the user choose the front Bluetooth printer: it lists bonded devices and devices found by a
 * discovery scan in two lists, connects to a tapped one through PrintManager, and keeps the chosen
 * paper width. init loads the saved config or a fresh one, registers the broadcast receiver, and
 * starts a scan when the adapter is already on. After that the receiver refills the lists when the
 * adapter state changes and appends each found device. The config object is shared: connect fills
 * in address, name and page size before connecting, and onStop writes the current page size back
 * each time the screen stops. onDestroy cancels discovery and unregisters the receiver registered
 * in init.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BluetoothActivity extends BaseActivity {

    private static final String TAG = "BluetoothActivity";

    /**
     * Request code passed to startActivityForResult for the system enable prompt; onActivityResult
     * matches on it to update the switch.
     */
    private static final int REQUEST_ENABLE_BT = 3001;

    @BindView(R.id.sw_bluetooth_enabled)
    Switch mSwBluetoothEnabled;
    @BindView(R.id.rg_bt_printer_page)
    RadioGroup mRgBtPrinterPage;
    @BindView(R.id.rv_bt_paired)
    RecyclerView mRvBtPaired;
    @BindView(R.id.rv_bt_available)
    RecyclerView mRvBtAvailable;

    /**
     * Stays null when the device has no Bluetooth; initBluetooth sets it, and stopDiscover and the
     * switch listener check for null before using it.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private final BluetoothDeviceReceiver mReceiver = new BluetoothDeviceReceiver();

    /**
     * Backing list shared by reference with mPairedAdapter, so queryPaired and the receiver change
     * it in place and then notify the adapter; assigning a new list object here would leave the
     * adapter showing the old one.
     */
    private final List<BluetoothDevice> mPairedDevices = new ArrayList<>();
    private final BluetoothDeviceAdapter mPairedAdapter = new BluetoothDeviceAdapter();

    /**
     * Devices reported by ACTION_FOUND during the current scan, appended in arrival order and
     * shared with mDiscoveredAdapter the same way; startDiscover clears it before each new scan.
     */
    private final List<BluetoothDevice> mDiscoveredDevices = new ArrayList<>();
    private final BluetoothDeviceAdapter mDiscoveredAdapter = new BluetoothDeviceAdapter();

    private final PrintManager mPrintManager = PrintManager.getInstance();
    /**
     * Front Bluetooth printer config loaded in init, filled in by connect and saved back in
     * onStop.
     */
    private PrinterConfigModel mConfig;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the selected paper width each time the screen stops, even when no new connection
        // was made; any checked id other than the 58 button maps to 80.
        mConfig.setPageSize(mRgBtPrinterPage.getCheckedRadioButtonId() == R.id.rb_bt_printer_page_58
                ? PrinterConfigModel.PRINTER_PAGE_SIZE_58 : PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        mPrintManager.setFrontBtPrinterConfig(mConfig);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running scan before the receiver goes away; unregisterReceiver pairs with the
        // registerReceiver call in init.
        stopDiscover();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the request to enable Bluetooth returns
        if (requestCode == REQUEST_ENABLE_BT) {
            // Request accepted, so reflect the adapter state
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the switch is set from isEnabled() rather than simply turned on.
                if (mBluetoothAdapter == null) {
                    // Bluetooth is not supported
                    mSwBluetoothEnabled.setChecked(false);
                } else {
                    mSwBluetoothEnabled.setChecked(mBluetoothAdapter.isEnabled());
                }
            } else {
                // User did not enable Bluetooth or an error occurred
                mSwBluetoothEnabled.setChecked(false);
            }
        } else {
            // Results for any other request code also reset the switch to off.
            mSwBluetoothEnabled.setChecked(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.img_bluetooth_printer_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bluetooth_printer_back:
                finishView();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        // Falls back to a new config when none was saved, so connect and onStop always have an
        // object to write to.
        mConfig = mPrintManager.getFrontBtPrinterConfig();
        if (mConfig == null) {
            mConfig = new PrinterConfigModel();
        }

        // Register for discovery and adapter state broadcasts
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // ACTION_STATE_CHANGED lets the receiver rescan when Bluetooth turns on and clear both
        // lists when it turns off.
        registerReceiver(mReceiver, filter);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage(R.string.msg_connecting);

        initView();
        // initView runs before the adapter check, so the lists and radio group are set up even
        // when Bluetooth is unsupported; in that case the switch is then disabled.
        if (!initBluetooth()) {
            // Not supported
            mSwBluetoothEnabled.setEnabled(false);
        } else {
            mSwBluetoothEnabled.setChecked(mBluetoothAdapter.isEnabled());

            // Scans only when Bluetooth is already on; otherwise the scan starts from the receiver
            // once the state reaches STATE_ON.
            if (mBluetoothAdapter.isEnabled()) {
                scan();
            }
        }

        // The listener sees the switch's new checked state. Turning it on opens the system enable
        // prompt, whose outcome arrives in onActivityResult. Turning it off disables the adapter
        // directly, and the resulting state broadcast clears the lists.
        mSwBluetoothEnabled.setOnClickListener(view -> {
            if (this.mBluetoothAdapter == null) {
                mSwBluetoothEnabled.setChecked(false);
            } else {
                if (mSwBluetoothEnabled.isChecked()) {
                    // Ask the user to enable Bluetooth
                    Intent enableIntent =
                            new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                } else {
                    this.mBluetoothAdapter.disable();
                }
            }
        });
    }

    private void initView() {
        mRgBtPrinterPage.check(mConfig.getPageSize() == PrinterConfigModel.PRINTER_PAGE_SIZE_58 ? R.id.rb_bt_printer_page_58
                : R.id.rb_bt_printer_page_80);

        // Click positions index the same lists the adapters render, so the device taken is the one
        // shown in the tapped row.
        mPairedAdapter.setOnItemClickListener(position -> connect(mPairedDevices.get(position)));
        mPairedAdapter.setDevices(mPairedDevices);
        mRvBtPaired.setHasFixedSize(true);
        mRvBtPaired.setAdapter(mPairedAdapter);
        mRvBtPaired.setNestedScrollingEnabled(false);
        mRvBtPaired.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        mDiscoveredAdapter.setOnItemClickListener(
                position -> connect(mDiscoveredDevices.get(position)));
        mDiscoveredAdapter.setDevices(mDiscoveredDevices);
        mRvBtAvailable.setHasFixedSize(true);
        mRvBtAvailable.setAdapter(mDiscoveredAdapter);
        mRvBtAvailable.setNestedScrollingEnabled(false);
        mRvBtAvailable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
    }

    // Initialize Bluetooth
    private boolean initBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // Device does not support Bluetooth
            ToastUtil.showWithoutIconToast(this,
                    R.string.msg_more_printer_setup_bluetooth_not_supported);
            return false;
        }
        return true;
    }

    private void scan() {
        // Paired devices are listed at once, then a fresh discovery fills the second list
        // asynchronously through ACTION_FOUND broadcasts.
        queryPaired();
        startDiscover();
    }

    private void queryPaired() {
        mPairedDevices.clear();
        // getBondedDevices returns a Set, so it is copied into a list the adapter can index; row
        // order follows the set's iteration order.
        mPairedDevices.addAll(new ArrayList<>(mBluetoothAdapter.getBondedDevices()));
        Log.v(TAG, "queryPaired(): mPairedDevices = " + mPairedDevices);
        mPairedAdapter.notifyDataSetChanged();
    }

    private void startDiscover() {
        // Clears the previous results before restarting, so devices from an earlier scan do not
        // remain in the list.
        mDiscoveredDevices.clear();
        mDiscoveredAdapter.notifyDataSetChanged();

        // If we're already discovering, stop it
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        boolean success = mBluetoothAdapter.startDiscovery();
        // The start result is only logged; if the start fails, the available list stays empty.
        Log.v(TAG, "startDiscovery(): success = " + success);
    }

    private void stopDiscover() {
        // The null check covers unsupported devices, since onDestroy calls this even when
        // initBluetooth returned false.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    private void connect(BluetoothDevice device) {
        Log.v(TAG, "connect(): Connecting " + device);

        mLoadingDialog.show();

        // An active discovery scan competes with connection attempts, so it is cancelled before
        // connecting.
        stopDiscover();

        // The config is filled from the tapped device and the current radio selection before
        // PrintManager receives it; onSuccess reads name and address back from it for the toast,
        // joined by one space.
        mConfig.setAddress(device.getAddress());
        mConfig.setName(device.getName());
        mConfig.setPageSize(mRgBtPrinterPage.getCheckedRadioButtonId() == R.id.rb_bt_printer_page_58
                ? PrinterConfigModel.PRINTER_PAGE_SIZE_58 : PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        mPrintManager.connectFrontBtPrinter(mConfig, new BluetoothPrinter.ConnectListener() {
            @Override
            public void onSuccess() {
                Log.v(TAG, "connect(): onSuccess()");

                ToastUtil.showWithoutIconToast(BluetoothActivity.this,
                        String.format(getString(
                                R.string.msg_more_printer_setup_bluetooth_auto_connect_success),
                                mConfig.getName() + " " + mConfig.getAddress()));

                mLoadingDialog.hide();
                finishView();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "BluetoothConnectObserver: onError(): ", e);

                mLoadingDialog.hide();
                // On failure the loading dialog is hidden and an error is shown, and the screen
                // stays open so another device can be tried.
                new ErrorDialog.Builder(BluetoothActivity.this)
                        .setMessage(R.string.msg_more_printer_setup_bluetooth_connect_failed)
                        .show();
            }
        });
    }

    /**
     * Registered in init for four actions; DISCOVERY_STARTED and DISCOVERY_FINISHED arrive too but
     * match neither branch, so they have no effect.
     */
    private class BluetoothDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The state is read from the default adapter, not from the intent extras;
                // intermediate states such as turning on or turning off change nothing.
                if (BluetoothAdapter.getDefaultAdapter().getState()
                        == BluetoothAdapter.STATE_ON) {
                    scan();
                } else if (BluetoothAdapter.getDefaultAdapter().getState()
                        == BluetoothAdapter.STATE_OFF) {
                    mPairedDevices.clear();
                    mDiscoveredDevices.clear();
                    mPairedAdapter.notifyDataSetChanged();
                    mDiscoveredAdapter.notifyDataSetChanged();
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Each broadcast is appended without a duplicate check, so a device reported twice
                // in one scan appears twice.
                mDiscoveredDevices.add(device);
                mDiscoveredAdapter.notifyDataSetChanged();

                String deviceName = device.getName();
                String deviceAddress = device.getAddress();
                Log.v(TAG, "onReceive(): Found " + deviceName + ", " + deviceAddress);
            }
        }
    }
}
