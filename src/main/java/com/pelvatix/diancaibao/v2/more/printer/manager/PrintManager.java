/*
 * Keeps one shared print setup for the app and sends print jobs to printers registered in a
 * PrinterCoordinator under string keys. A wrapper under the front key passes jobs to whichever
 * POS, network or bluetooth printer is currently selected. The constructor restores the enabled
 * flag, the selected type and the per-printer configs through SpUtil, and the setters write
 * changes back. Page size changes are also pushed into App.getMdbConfig(). Print calls turn
 * content into HllPrintJob lists aimed at printer keys and report outcomes on the default
 * EventBus, or as toasts for test prints.
 */
package com.pelvatix.diancaibao.v2.more.printer.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.more.printer.event.BasePrintEvent;
import com.pelvatix.diancaibao.v2.more.printer.event.FailedTaskChangedEvent;
import com.pelvatix.diancaibao.v2.more.printer.event.PrintResultEvent;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.Printer;
import com.pelvatix.mendianbao.common.printer.PrinterWrapper;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.common.printer.coordinator.PrinterCoordinator;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.common.printer.network.NetworkPrinter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrintManager implements PrinterCoordinator.PrinterProvider {

    private static final String LOG_TAG = PrintManager.class.getSimpleName();

    /**
     * Storage keys handed to SpUtil; the three config keys hold whole PrinterConfigModel objects,
     * the others a boolean and an int.
     */
    private static final String KEY_FRONT_PRINTER_ENABLED = "com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager.key_front_printer_enabled";
    private static final String KEY_SELECTED_FRONT_PRINTER = "com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager.key_active_front_printer";
    private static final String KEY_FRONT_POS_PRINTER_CONFIG = "com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager.key_front_pos_printer_config";
    private static final String KEY_FRONT_NW_PRINTER_CONFIG = "com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager.key_front_nw_printer_config";
    private static final String KEY_FRONT_BT_PRINTER_CONFIG = "com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager.key_front_bt_printer_config";


    // 存储接收订单设置是否自动打印
    private static final String KEY_RECV_ORDER_AUTO_PRINT_ENABLED = "com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager.key_recv_order_auto_print_enabled";


    /**
     * 线上打印
     */
    private static final String SERVER_PRINT = "SERVER_PRINT";
    /**
     * 本地打印
     */
    private static final String LOCAL_PRINT = "LOCAL_PRINT";

    /**
     * The first call initialises Holder, which runs the constructor once; later calls get the same
     * instance.
     */
    public static PrintManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Jobs aimed at this key go to the PrinterWrapper, which passes them to the printer chosen in
     * setSelectedFrontPrinter.
     */
    private static final String PRINTER_KEY_FRONT_SELECTED = "printer_front"; // 前台选择的打印机

    private static final String PRINTER_KEY_FRONT_POS = "printer_front_pos"; // 前台使用的POS打印机

    private static final String PRINTER_KEY_FRONT_NW = "printer_front_nw"; // 前台使用的网络打印机

    private static final String PRINTER_KEY_FRONT_BT = "printer_front_bt"; // 前台使用的蓝牙打印机

    /**
     * Passed as the failed-queue size to every printer built or registered in the constructor.
     */
    private static final int FAILED_QUEUE_SIZE = 0;

    /**
     * 打印管理器，注册前台打印机（POS、蓝牙、网络）并加载各打印机配置
     */
    private PrintManager() {
        // Instance field initialisers run before the constructor body, so mPrinterCoordinator is
        // already set here even though it is declared further down.
        mPrinterCoordinator.setPrinterProvider(this);

        PrinterWrapper printerWrapper = new PrinterWrapper.Builder()
                .printerKey(PRINTER_KEY_FRONT_SELECTED)
                .failedQueueSize(FAILED_QUEUE_SIZE)
                .build();

        mPrinterCoordinator.register(printerWrapper);

        BasePrinter posPrinter = App.getMdbPos().getPosPrinter();

        // With a built-in POS printer, front printing defaults to enabled when nothing is stored;
        // without one it defaults to disabled. A stored value wins in both cases.
        if (posPrinter != null) {
            posPrinter.setFailedQueueSize(FAILED_QUEUE_SIZE);
            posPrinter.setPrinterKey(PRINTER_KEY_FRONT_POS);
            mPrinterCoordinator.register(posPrinter);
            mFrontPrinterEnabled = SpUtil.getBoolean(KEY_FRONT_PRINTER_ENABLED, true);
        } else {
            mFrontPrinterEnabled = SpUtil.getBoolean(KEY_FRONT_PRINTER_ENABLED, false);
        }

        // The bluetooth and network printers are registered whether or not any config exists for
        // them; only the POS printer's registration depends on the device.
        BluetoothPrinter bluetoothPrinter = new BluetoothPrinter.Builder()
                .printerKey(PRINTER_KEY_FRONT_BT)
                .failedQueueSize(FAILED_QUEUE_SIZE)
                .build();

        mPrinterCoordinator.register(bluetoothPrinter);

        NetworkPrinter networkPrinter = new NetworkPrinter.Builder()
                .printerKey(PRINTER_KEY_FRONT_NW)
                .failedQueueSize(FAILED_QUEUE_SIZE)
                .build();

        mPrinterCoordinator.register(networkPrinter);

        // 0: POS打印机, 1: 网络打印机, 2: 蓝牙打印机
        int activePrinterType = SpUtil.getInt(KEY_SELECTED_FRONT_PRINTER, Printer.TYPE_POS);

        // Without a POS printer a POS type (0, also the default) becomes -1, while a stored 1 or 2
        // is kept so the selected network or bluetooth printer stays in the wrapper.
        if (posPrinter == null && activePrinterType == Printer.TYPE_POS) {
            // 若没有POS内置打印机，默认的打印机类型为TYPE_UNKNOWN(-1)
            activePrinterType = Printer.TYPE_UNKNOWN;
        }

        // 初始化网络打印机配置
        mNwPrinterConfig = PrinterConfigModel.load(KEY_FRONT_NW_PRINTER_CONFIG);

        // Without a stored network config, no address is set on the network printer here.
        if (mNwPrinterConfig != null) {
            Log.v(LOG_TAG, "PrintManager(): Loaded mNwPrinterConfig = " + mNwPrinterConfig);
            networkPrinter.setAddress(mNwPrinterConfig.getAddress(), mNwPrinterConfig.getPort());
        }

        // 初始化POS打印机配置
        mPosPrinterConfig = PrinterConfigModel.load(KEY_FRONT_POS_PRINTER_CONFIG);

        // The POS config is only logged at this point; its page size takes effect in
        // setSelectedFrontPrinter below.
        Log.v(LOG_TAG, "PrintManager(): Loaded mPosPrinterConfig = " + mPosPrinterConfig);

        // 初始化蓝牙打印机配置
        mBtPrinterConfig = PrinterConfigModel.load(KEY_FRONT_BT_PRINTER_CONFIG);

        Log.v(LOG_TAG, "PrintManager(): Loaded mBtPrinterConfig = " + mBtPrinterConfig);

        // Auto-connect needs all four: a stored bluetooth config, bluetooth as the selected type,
        // a device Bluetooth adapter, and front printing enabled.
        if (mBtPrinterConfig != null) {
            // 初始化设置时，若为蓝牙打印机默认连接该打印机
            if (activePrinterType == Printer.TYPE_BLUETOOTH
                    && BluetoothAdapter.getDefaultAdapter() != null
                    && mFrontPrinterEnabled) {

                BluetoothDevice device = null;

                // getRemoteDevice throws IllegalArgumentException for a malformed address;
                // catching it lets construction go on with device left null, so no connect is
                // tried.
                try {

                    device = BluetoothAdapter.getDefaultAdapter()
                            .getRemoteDevice(mBtPrinterConfig.getAddress());

                } catch (IllegalArgumentException e) {
                    Log.e(LOG_TAG, "Failed to connect BT printer during initialization", e);
                }

                if (device != null) {
                    // The only outcome of this start-up connect is a success or failure toast.
                    bluetoothPrinter.connect(device, new BluetoothPrinter.ConnectListener() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.showPositiveIconToast(App.getContext(),
                                    R.string.msg_print_connect_default_bt_printer_success);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showNegativeIconToast(App.getContext(),
                                    R.string.msg_print_connect_default_bt_printer_failed);
                        }
                    });
                }
            }
        }

        // 设置前台选择的打印机
        setSelectedFrontPrinter(activePrinterType);
    }

    private final PrinterCoordinator mPrinterCoordinator = new PrinterCoordinator();

    private boolean mFrontPrinterEnabled; // 启用前台

    /**
     * Persists the flag, then sets the global page size to the selected printer's size, or to -1
     * when disabled.
     */
    public void setFrontPrinterEnabled(boolean enabled) {
        mFrontPrinterEnabled = enabled;
        SpUtil.putBoolean(KEY_FRONT_PRINTER_ENABLED, enabled);
        App.getMdbConfig().setPrinterPageSize(enabled? getSelectedFrontPrinterPageSize():-1);
    }

    public boolean isFrontPrinterEnabled() {
        return mFrontPrinterEnabled;
    }

    /**
     * 获取打印设置
     *
     * @return 打印方式
     */
    public String getPrintWay() {
        // LOCAL_PRINT while front printing is enabled, otherwise SERVER_PRINT.
        return mFrontPrinterEnabled ? LOCAL_PRINT : SERVER_PRINT;
    }

    /**
     * Also persists the type, so a type forced to -1 in the constructor is written back to
     * storage.
     */
    public void setSelectedFrontPrinter(int printerType) {
        PrinterWrapper printerWrapper = (PrinterWrapper) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_SELECTED);

        BasePrinter frontPrinter = getFrontPrinterByType(printerType);

        // An unknown type yields a null printer, which clears the wrapper's target.
        printerWrapper.setPrinter(frontPrinter);

        SpUtil.putInt(KEY_SELECTED_FRONT_PRINTER, printerType);

        // Page size comes from the stored config for the chosen type, else from the printer object
        // itself. If there is neither, as for -1, the global size is left unchanged. Example: type
        // network with no network config uses the network printer's own getPageSize.
        if (printerType == Printer.TYPE_POS && mPosPrinterConfig != null) {

            App.getMdbConfig().setPrinterPageSize(mPosPrinterConfig.getPageSize());

        } else if (printerType == Printer.TYPE_BLUETOOTH && mBtPrinterConfig != null) {

            App.getMdbConfig().setPrinterPageSize(mBtPrinterConfig.getPageSize());

        } else if (printerType == Printer.TYPE_NETWORK && mNwPrinterConfig != null) {

            App.getMdbConfig().setPrinterPageSize(mNwPrinterConfig.getPageSize());

        } else if (frontPrinter != null) {

            App.getMdbConfig().setPrinterPageSize(frontPrinter.getPageSize());

        }

        Log.v(LOG_TAG, "setSelectedFrontPrinter(): type = " + printerType + ", size = " + App.getMdbConfig().getPrinterPageSize());
    }

    /**
     * Turns a type constant into the matching registration key; any other value gives null.
     */
    public BasePrinter getFrontPrinterByType(int printerType) {

        BasePrinter printer;

        switch (printerType) {

            case Printer.TYPE_POS:
                printer = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_POS);
                break;

            case Printer.TYPE_NETWORK:
                printer = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_NW);
                break;

            case Printer.TYPE_BLUETOOTH:
                printer = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
                break;

            default:
                printer = null;
                break;
        }

        return printer;
    }

    /**
     * Reads the printer inside the wrapper rather than the stored int, so it reflects the last
     * setSelectedFrontPrinter call.
     */
    public int getSelectedFrontPrinterType() {
        BasePrinter printer = ((PrinterWrapper) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_SELECTED)).getPrinter();
        // 若前台打印机为空，则打印机类型为TYPE_UNKNOWN(-1)
        return printer == null ? Printer.TYPE_UNKNOWN : printer.getPrinterType();
    }

    /**
     * The POS key is registered only when the device gave a POS printer, so a null lookup here
     * means there is none.
     */
    public boolean isPosPrinterSupported() {
        return mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_POS) != null;
    }

    private PrinterConfigModel mNwPrinterConfig;

    private PrinterConfigModel mPosPrinterConfig;

    private PrinterConfigModel mBtPrinterConfig;

    public PrinterConfigModel getFrontPosPrinterConfig() {
        return mPosPrinterConfig;
    }

    /**
     * posPrinterConfig must not be null. The global page size is overwritten at once and saved,
     * whichever printer is selected.
     */
    public void setFrontPosPrinterConfig(PrinterConfigModel posPrinterConfig) {
        mPosPrinterConfig = posPrinterConfig;
        SpUtil.putObject(KEY_FRONT_POS_PRINTER_CONFIG, posPrinterConfig);
        App.getMdbConfig().setPrinterPageSize(posPrinterConfig.getPageSize());
        App.saveConfig();
    }

    public PrinterConfigModel getFrontNwPrinterConfig() {
        return mNwPrinterConfig;
    }

    /**
     * Besides storing the config, this updates the registered network printer's page size and
     * address, so later network jobs use the new target.
     */
    public void setFrontNwPrinterConfig(PrinterConfigModel nwPrinterConfig) {
        mNwPrinterConfig = nwPrinterConfig;
        SpUtil.putObject(KEY_FRONT_NW_PRINTER_CONFIG, nwPrinterConfig);
        App.getMdbConfig().setPrinterPageSize(nwPrinterConfig.getPageSize());
        App.saveConfig();
        NetworkPrinter networkPrinter = (NetworkPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_NW);
        networkPrinter.setPageSize(nwPrinterConfig.getPageSize());
        networkPrinter.setAddress(mNwPrinterConfig.getAddress(), mNwPrinterConfig.getPort());
    }

    public PrinterConfigModel getFrontBtPrinterConfig() {
        return mBtPrinterConfig;
    }

    /**
     * Only stores and saves the config; connectFrontBtPrinter is what opens a connection.
     */
    public void setFrontBtPrinterConfig(PrinterConfigModel btPrinterConfig) {
        mBtPrinterConfig = btPrinterConfig;
        SpUtil.putObject(KEY_FRONT_BT_PRINTER_CONFIG, btPrinterConfig);
        App.getMdbConfig().setPrinterPageSize(btPrinterConfig.getPageSize());
        App.saveConfig();
    }

    /**
     * Unlike the constructor, this does not check for a null adapter or catch
     * IllegalArgumentException. The caller must supply a device with Bluetooth and a well-formed
     * address.
     */
    public void connectFrontBtPrinter(PrinterConfigModel btPrinterConfig, BluetoothPrinter.ConnectListener listener) {
        mBtPrinterConfig = btPrinterConfig;
        SpUtil.putObject(KEY_FRONT_BT_PRINTER_CONFIG, btPrinterConfig);
        App.getMdbConfig().setPrinterPageSize(btPrinterConfig.getPageSize());
        App.saveConfig();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mBtPrinterConfig.getAddress());
        BluetoothPrinter printer = (BluetoothPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        printer.setPageSize(btPrinterConfig.getPageSize());
        printer.connect(device, listener);
    }

    public void disconnectFrontBtPrinter() {
        BluetoothPrinter printer = (BluetoothPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        printer.disconnect();
    }

    /**
     * The front job, with the shop's checkout copy count, is added only when front printing is
     * enabled and the order has content. Each list item with copies above zero goes to its own
     * printer key whatever the front flag. Example: enabled, content present, 2 checkout copies,
     * items with 1 and 0 copies gives two jobs: front with 2 copies and the first item with 1.
     */
    public void printOrder(OrderModel order) {

        List<HllPrintJob> tasks = new ArrayList<>();

        if (mFrontPrinterEnabled) {

            if (!TextUtils.isEmpty(order.getPrintContent())) {

                tasks.add(HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, order.getPrintContent(), App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies()));

            }

        }

        if (order.getPrintList() != null && !order.getPrintList().isEmpty()) {

            for (OrderPrintItemModel item : order.getPrintList()) {

                // 打印份数大于 0 时打印
                if (item.getCopies() > 0) {

                    tasks.add(HllPrintJob.forContent(item.getPrinterKey(), item.getPrintContent(), item.getCopies()));

                }

            }

        }

        if (!tasks.isEmpty()) {

            mPrinterCoordinator.print(tasks, new PrintResultListener());

        }

        // The order's print data is cleared even when nothing was sent, so a second call for the
        // same order prints nothing. The emptyList set here is immutable.
        order.setPrintContent("");
        order.setPrintList(Collections.emptyList());
    }

    /**
     * No front-enabled or copy-count check; each item goes to its own key with its own copies.
     */
    public void print(List<OrderPrintItemModel> items) {

        if (items == null || items.isEmpty()) {
            return;
        }

        List<HllPrintJob> tasks = new ArrayList<>();

        for (OrderPrintItemModel info : items) {

            tasks.add(HllPrintJob.forContent(info.getPrinterKey(), info.getPrintContent(), info.getCopies()));

        }

        mPrinterCoordinator.print(tasks, new PrintResultListener());
    }

    /**
     * Uses the shop's checkout copy count; print(content, copies) still drops empty content and
     * counts below 1.
     */
    public void printCheckout(String content) {

        if (mFrontPrinterEnabled) {

            print(content, App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies());

        }

    }

    public void printPreBill(String content) {

        if (mFrontPrinterEnabled) {

            print(content, App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies());

        }

    }

    /**
     * Goes through the same enabled, empty and copy checks as the two-argument version.
     */
    public void print(String content) {
        // 默认打印1份
        print(content, 1);
    }

    /**
     * 打印多条消息多份
     */
    public void print(List<String> contents, int copies) {

        Log.v(LOG_TAG, "frontPrint(): copies = " + copies + ", contents = " + contents);
        if (!mFrontPrinterEnabled || contents.isEmpty() || copies < 1) {
            return;
        }

        List<HllPrintJob> tasks = new ArrayList<>();

        for (String content : contents) {
            tasks.add(HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, content, copies));
        }

        mPrinterCoordinator.print(tasks, new PrintResultListener());

    }


    /**
     * Disabled front printing, empty content or fewer than one copy make this return without a job
     * or callback.
     */
    public void print(String content, int copies) {

        Log.v(LOG_TAG, "frontPrint(): copies = " + copies + ", content = " + content);

        if (!mFrontPrinterEnabled || TextUtils.isEmpty(content) || copies < 1) {
            return;
        }

        HllPrintJob task = HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, content, copies);

        mPrinterCoordinator.print(task, new PrintResultListener());
    }

    /**
     * listener must not be null. When the job is skipped, its onError is called at once with
     * msg_print_error instead of going through the coordinator.
     */
    public void print(String content, int copies, PrintResultListener listener) {

        Log.v(LOG_TAG, "frontPrint(): copies = " + copies + ", content = " + content);

        if (!mFrontPrinterEnabled || TextUtils.isEmpty(content) || copies < 1) {
            // 不打印时 回调
            listener.onError(new Exception(App.getContext().getString(R.string.msg_print_error)));
            return;
        }

        HllPrintJob task = HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, content, copies);

        mPrinterCoordinator.print(task, listener);
    }

    /**
     * Reports a missing printer only in the log; no toast is shown.
     */
    public void testFrontPrinter(int printerType) {
        BasePrinter printer = getFrontPrinterByType(printerType);
        if (printer != null) {
            testPrinter(printer.getPrinterKey());
        } else {
            Log.e(LOG_TAG, "testFrontPrinter: Test print failed, null printer");
        }
    }

    /**
     * The result shows up only as a toast from TestPrintObserver.
     */
    public void testPrinter(String printerKey) {
        mPrinterCoordinator.test(App.getContext(), printerKey, new TestPrintObserver(printerKey));
    }

    public int getFailedTaskCount() {
        return mPrinterCoordinator.getFailedTasksCount();
    }

    /**
     * Retried tasks report through PrintResultListener. Only the clear methods post
     * FailedTaskChangedEvent here.
     */
    public void printFailedTasks() {
        mPrinterCoordinator.printFailedTasks(new PrintResultListener());
    }

    public void clearFailedTasks() {
        mPrinterCoordinator.clearFailedTasks();
        postEvent(FailedTaskChangedEvent.getInstance());
    }

    public int getFailedTaskCount(String printerKey) {
        return mPrinterCoordinator.getFailedTasksCount(printerKey);
    }

    public void printFailedTask(String printerKey) {
        mPrinterCoordinator.printFailedTasks(printerKey, new PrintResultListener());
    }

    public void clearFailedTasks(String printerKey) {
        mPrinterCoordinator.clearFailedTasks(printerKey);
        postEvent(FailedTaskChangedEvent.getInstance());
    }

    /**
     * Answers null for every key; all printers used here reach the coordinator through the
     * register calls in the constructor.
     */
    @Override
    public BasePrinter getPrinter(String key) {
        return null;
    }

    /**
     * Counts only tasks queued under the wrapper key, not those under the POS, network or
     * bluetooth keys.
     */
    public int getFrontFailedTasksCount() {
        return getFailedTaskCount(PRINTER_KEY_FRONT_SELECTED);
    }

    public void clearFrontFailedTask() {
        clearFailedTasks(PRINTER_KEY_FRONT_SELECTED);
    }

    public void printFrontFailedTask() {
        printFailedTask(PRINTER_KEY_FRONT_SELECTED);
    }

    /**
     * Checks network, then bluetooth, then POS; a stored config wins over the printer's own size.
     * It falls back to 80, so network with no config gives 80 here. setSelectedFrontPrinter would
     * instead use that printer's own size.
     */
    public int getSelectedFrontPrinterPageSize() {

        int printerType = getSelectedFrontPrinterType();

        if (printerType == Printer.TYPE_NETWORK && mNwPrinterConfig != null) {
            return mNwPrinterConfig.getPageSize();
        }

        if (printerType == Printer.TYPE_BLUETOOTH && mBtPrinterConfig != null) {
            return mBtPrinterConfig.getPageSize();
        }

        if (printerType == Printer.TYPE_POS && App.getMdbPos() != null && App.getMdbPos().getPosPrinter() != null) {

            if (mPosPrinterConfig != null) {
                return mPosPrinterConfig.getPageSize();
            } else {
                return App.getMdbPos().getPosPrinter().getPageSize();
            }

        }

        return PrinterConfigModel.PRINTER_PAGE_SIZE_80;
    }

    /**
     * Anything not network or bluetooth, including the wrapper or null, is labelled as the POS
     * printer with the device model.
     */
    private String getPrinterInfo(Printer printer) {

        if (printer instanceof NetworkPrinter) {

            String path = App.getContext().getString(R.string.caption_more_printer_info_network);

            NetworkPrinter nwPrinter = (NetworkPrinter) printer;

            return path + nwPrinter.getAddress() + ":" + nwPrinter.getPort();

        } else if (printer instanceof BluetoothPrinter) {

            String path = App.getContext().getString(R.string.caption_more_printer_info_bluetooth);

            BluetoothPrinter btPrinter = (BluetoothPrinter) printer;

            return path + btPrinter.getDeviceName() + " " + btPrinter.getDeviceAddress();

        } else {

            return App.getContext().getString(R.string.caption_more_printer_info_pos) + Build.MODEL;

        }

    }

    /**
     * 打印预约信息
     */
    public void printTableReservation(String content) {
        // Each of these document helpers needs its own Config flag, and print(content) then also
        // needs front printing enabled; one copy is printed.
        if (Config.getInstance().isPrintTableReservation()) {
            print(content);
        }
    }

    /**
     * 打印菜品列表
     */
    public void printCheckDetail(String content) {
        if (Config.getInstance().isPrintCheckDetail()) {
            print(content);
        }
    }

    /**
     * 打印结算单
     */
    public void printPreCheck(String content) {
        if (Config.getInstance().isPrintPreCheck()) {
            print(content);
        }
    }

    /**
     * 打印交班单
     */
    public void printCheck(String content) {
        if (Config.getInstance().isPrintCheck()) {
            print(content);
        }
    }

    /**
     * 打印会员流水
     */
    public void printMemberStatement(String content) {
        // Takes the extra blank lines setting from the same flag printEmptyLine uses.
        printMemberStatement(content, Config.getInstance().isPrintEmptyLine());
    }

    /**
     * 打印会员流水
     */
    public void printMemberStatement(String content, boolean needPrintEmptyLine) {
        if (Config.getInstance().isPrintMemberStatement()) {
            if (needPrintEmptyLine) {
                // Appends two copies of the line printEmptyLine sends on its own.
                content = content.concat("<HLLFONT-1-1-0>\n<HLLFONT-1-1-0>\n");
            }
            print(content);
        }
    }

    /**
     * 打印下单单据
     */
    public void printPlaceOrderBill(String content) {
        if (Config.getInstance().isPrintPlaceOrderBill()) {
            print(content);
        }
    }

    /**
     * 打印退单单据
     */
    public void printRefundBill(String content) {
        if (Config.getInstance().isPrintRefundOrderBill()) {
            print(content);
        }
    }

    /**
     * 打印预留空行
     */
    public void printEmptyLine() {
        if (Config.getInstance().isPrintEmptyLine()) {
            String emptyLine = "<HLLFONT-1-1-0>\n";
            print(emptyLine);
        }
    }

    /**
     * Default callback for jobs sent here. Per-job results are ignored, and completion or failure
     * is posted as a PrintResultEvent, the error wrapped in a one-element list.
     */
    public static class PrintResultListener implements PrintListener {

        @Override
        public void onNext(PrintResult result) {}

        @Override
        public void onComplete() {
            postEvent(PrintResultEvent.forSuccess());
        }

        @Override
        public void onError(Throwable e) {
            Log.e(LOG_TAG, "PrintResultListener: onError():", e);
            postEvent(PrintResultEvent.forError(Collections.singletonList(e)));
        }
    }

    /**
     * Reports a test print only as a success or failure toast; per-job results are ignored.
     */
    private class TestPrintObserver implements PrintListener {

        private final String mPrinterKey;

        private TestPrintObserver(String printerKey) {
            mPrinterKey = printerKey;
        }

        @Override
        public void onNext(PrintResult result) {}

        @Override
        public void onComplete() {
            ToastUtil.showPositiveIconToast(App.getContext(), R.string.msg_print_test_success);
        }

        @Override
        public void onError(Throwable e) {
            Log.v(LOG_TAG, "TestPrintObserver(): onError(): ", e);
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_print_test_failed);
        }
    }

    private static class Holder {

        private static final PrintManager INSTANCE = new PrintManager();
    }

    /**
     * Only subscribers registered with the default EventBus instance receive these events.
     */
    private static void postEvent(BasePrintEvent event) {
        EventBus.getDefault().post(event);
    }
}
