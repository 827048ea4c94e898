/*
 * Settings screen for the front printer: a switch turns it on, a single-select group picks POS,
 * network or Bluetooth, each item can start a test through PrintManager or open its own setup
 * screen, and a second switch stores whether empty lines are printed. init first attaches
 * listeners in initView, then renderFrontPrinter loads the saved state into the views, with a flag
 * silencing the group listener while it checks the saved item. Selection and enabled state live in
 * the PrintManager singleton, the empty-line option in Config.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.more.printer.BluetoothActivity;
import com.pelvatix.diancaibao.v2.more.printer.NetworkActivity;
import com.pelvatix.diancaibao.v2.more.printer.PrinterItemView;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrinterConfigModel;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

@SuppressLint("NonConstantResourceId")
public class PrinterActivity extends BaseActivity {

    private static final String TAG = PrinterActivity.class.getSimpleName();
    /**
     * Type codes exchanged with PrintManager for selecting and testing a printer;
     * renderFrontPrinter maps them back to item ids.
     */
    private static final int PRINTER_TYPE_POS = 0;
    private static final int PRINTER_TYPE_NETWORK = 1;
    private static final int PRINTER_TYPE_BLUETOOTH = 2;
    /**
     * Shared singleton holding the front-printer settings this screen reads and writes.
     */
    private final PrintManager mPrintManager = PrintManager.getInstance();
    @BindView(R.id.piv_more_printer_pos)
    PrinterItemView mPivPos;

    @BindView(R.id.sw_more_printer_front_enabled)
    Switch mSwFrontEnabled;

    @BindView(R.id.piv_more_printer_network)
    PrinterItemView mPivNetwork;
    @BindView(R.id.piv_more_printer_bluetooth)
    PrinterItemView mPivBluetooth;

    @BindView(R.id.single_more_printer_front)
    SingleSelectToggleGroup mSingleFrontPrinter;

    @BindView(R.id.sch_printer_setting_empty_line)
    Switch switchEmptyLine;
    /**
     * 是否阻止重复的checkChange事件
     */
    private boolean mPreventDuplicateCheckedEvent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);
    }


    @Override
    public void init() {
        // Order matters: the listeners from initView are already attached when renderFrontPrinter
        // sets the front switch, so a changed state runs through the same enable logic, while the
        // group's check() calls are held back by the duplicate flag.
        initView();
        renderFrontPrinter();
    }

    @OnClick({R.id.img_printer_back, R.id.btn_receipt_manage})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_receipt_manage) {
            startActivity(new Intent(getContext(), ReceiptActivity.class));
        } else if (id == R.id.img_printer_back) {
            finishView();
        }
    }

    private void initView() {

        // Set before the listener is attached, so restoring the stored value does not write it
        // back to Config.
        switchEmptyLine.setChecked(Config.getInstance().isPrintEmptyLine());
        switchEmptyLine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Config.getInstance().setPrintEmptyLine(isChecked);
        });

        // 是否启用POS打印机与设备是否支持POS打印功能相关
        mSwFrontEnabled.setClickable(mPrintManager.isPosPrinterSupported());
        // Turning the front printer on enables the network and Bluetooth items, and the POS item
        // only when the device supports POS printing; turning it off disables all three. Example:
        // switching on a device without POS support leaves POS greyed out while the other two
        // become usable.
        mSwFrontEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPrintManager.setFrontPrinterEnabled(isChecked);
            mPivPos.setEnabled(isChecked && mPrintManager.isPosPrinterSupported());
            mPivNetwork.setEnabled(isChecked);
            mPivBluetooth.setEnabled(isChecked);
        });


        mPivNetwork.setOnButtonClickListener(new PrinterItemView.OnButtonClickListener() {
            @Override
            public void onTestClick() {
                // Passes this item's own type code, not the currently selected type.
                mPrintManager.testFrontPrinter(PRINTER_TYPE_NETWORK);
            }

            @Override
            public void onMoreClick() {
                startActivity(new Intent(getContext(), NetworkActivity.class));
            }
        });

        mPivBluetooth.setOnButtonClickListener(new PrinterItemView.OnButtonClickListener() {
            @Override
            public void onTestClick() {
                mPrintManager.testFrontPrinter(PRINTER_TYPE_BLUETOOTH);
            }

            @Override
            public void onMoreClick() {
                startActivity(new Intent(getContext(), BluetoothActivity.class));
            }
        });

        mPivPos.setOnButtonClickListener(new PrinterItemView.OnButtonClickListener() {
            @Override
            public void onTestClick() {
                mPrintManager.testFrontPrinter(PRINTER_TYPE_POS);
            }

            @Override
            public void onMoreClick() {
                // 不需要
            }
        });

        // Maps the checked item id to a type code and saves it; an id other than the three items
        // saves nothing.
        mSingleFrontPrinter.setOnCheckedChangeListener((group, checkedId) -> {
            Log.v(TAG, "setOnCheckedChangeListener(): id = " + checkedId + ", mPreventDuplicateCheckedEvent = " + mPreventDuplicateCheckedEvent);
            // Skips saving while renderFrontPrinter is restoring the selection.
            if (mPreventDuplicateCheckedEvent) {
                return;
            }

            switch (checkedId) {
                case R.id.piv_more_printer_pos:
                    mPrintManager.setSelectedFrontPrinter(PRINTER_TYPE_POS);
                    break;

                case R.id.piv_more_printer_network:
                    mPrintManager.setSelectedFrontPrinter(PRINTER_TYPE_NETWORK);
                    break;

                case R.id.piv_more_printer_bluetooth:
                    mPrintManager.setSelectedFrontPrinter(PRINTER_TYPE_BLUETOOTH);
                    break;
            }
        });
    }

    private void renderFrontPrinter() {
        // Applies the same enable rule as the front switch listener, this time from the stored
        // state.
        boolean isSelectedFrontPrinterEnabled = mPrintManager.isFrontPrinterEnabled();
        mSwFrontEnabled.setChecked(isSelectedFrontPrinterEnabled);
        mPivPos.setEnabled(isSelectedFrontPrinterEnabled && mPrintManager.isPosPrinterSupported());
        mPivNetwork.setEnabled(isSelectedFrontPrinterEnabled);
        mPivBluetooth.setEnabled(isSelectedFrontPrinterEnabled);

        int frontPrinterType = mPrintManager.getSelectedFrontPrinterType();
        Log.v(TAG, "renderFrontPrinter(): frontPrinterType = " + frontPrinterType);

        // 阻止check()触发的选择监听再次设置打印机
        mPreventDuplicateCheckedEvent = true;
        // The flag raised above makes the group listener return early during these check() calls;
        // a stored type other than the three codes checks no item.
        switch (mPrintManager.getSelectedFrontPrinterType()) {
            case PRINTER_TYPE_POS:
                mSingleFrontPrinter.check(R.id.piv_more_printer_pos);
                break;

            case PRINTER_TYPE_NETWORK:
                mSingleFrontPrinter.check(R.id.piv_more_printer_network);
                break;

            case PRINTER_TYPE_BLUETOOTH:
                mSingleFrontPrinter.check(R.id.piv_more_printer_bluetooth);
                break;
        }
        // Cleared right after, so later taps by the user are saved again.
        mPreventDuplicateCheckedEvent = false;

        // Only on supported devices does the POS item show a hint, made of the device brand and
        // model separated by a space.
        if (mPrintManager.isPosPrinterSupported()) {
            mPivPos.setTips(Build.BRAND + " " + Build.MODEL);
        }

        // The network hint is the address and port joined by a colon; with no saved config it is
        // set to an empty string.
        PrinterConfigModel frontNwPrinterConfig = mPrintManager.getFrontNwPrinterConfig();
        if (frontNwPrinterConfig != null) {
            String tips = frontNwPrinterConfig.getAddress() + ":" + frontNwPrinterConfig.getPort();
            mPivNetwork.setTips(tips);
        } else {
            mPivNetwork.setTips("");
        }

        PrinterConfigModel frontBtPrinterConfig = mPrintManager.getFrontBtPrinterConfig();
        // The Bluetooth hint needs a non-empty address and then reads name, space, address;
        // otherwise it is set to an empty string.
        if (frontBtPrinterConfig != null && !TextUtils.isEmpty(frontBtPrinterConfig.getAddress())) {
            String tips = frontBtPrinterConfig.getName() + " " + frontBtPrinterConfig.getAddress();
            mPivBluetooth.setTips(tips);
        } else {
            mPivBluetooth.setTips("");
        }

        // A null default adapter means the device has no Bluetooth, so the item is disabled even
        // when the front printer is on; this runs last, so it overrides the earlier setEnabled.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            // 置灰蓝牙
            mPivBluetooth.setEnabled(false);
            mPivBluetooth.setEnabled(false);
        }
    }

}
