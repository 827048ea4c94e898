/*
 * Keeps printers keyed by string and routes print jobs, test prints and retries of failed tasks to
 * them. Printers come from explicit register calls or, on a lookup miss, from an optional provider
 * whose non-null results are cached in the same map. A single job reports straight to the caller's
 * listener. A list of jobs, or a retry of all failed tasks, shares one PrintCounter through
 * PrintResultListener wrappers, so the caller hears one final completion or one bundled error.
 */
package com.pelvatix.mendianbao.common.printer.coordinator;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.common.printer.model.PrintJob;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.common.printer.network.NetworkPrinter;
import com.pelvatix.mendianbao.printer.common.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrinterCoordinator {
    private static final String LOG_TAG = "PrinterCoordinator";
    /**
     * Serves as both registry and cache: register and the provider both fill it, and the
     * failed-task methods only see printers that are already in it.
     */
    private final Map<String, BasePrinter> mPrinterMap = new HashMap<>();
    private PrinterProvider mPrinterProvider;

    public void setPrinterProvider(PrinterProvider printerProvider) {
        mPrinterProvider = printerProvider;
    }

    /**
     * Looks in the map first and then asks the provider. A null from the provider is not cached,
     * so the provider is asked again on the next lookup.
     */
    public BasePrinter getPrinter(String printKey) {
        if (mPrinterMap.containsKey(printKey)) {
            return mPrinterMap.get(printKey);
        } else if (mPrinterProvider != null) {
            BasePrinter printer = mPrinterProvider.getPrinter(printKey);
            if (printer != null) {
                mPrinterMap.put(printKey, printer);
            }
            return printer;
        } else {
            return null;
        }
    }

    /**
     * Stores the printer under its own key; a printer already registered under that key is
     * replaced.
     */
    public void register(BasePrinter printer) {
        mPrinterMap.put(printer.getPrinterKey(), printer);
    }


    /**
     * Lets a printer sit under a key other than its own, and it also replaces any earlier entry
     * with the same key.
     */
    public void register(String printerKey, BasePrinter printer) {
        mPrinterMap.put(printerKey, printer);
    }

    public boolean isRegistered(String printerKey) {
        return mPrinterMap.containsKey(printerKey);
    }

    /**
     * Clears only the map and keeps the provider, so later lookups can fill the map again.
     */
    public void clearPrinters() {
        mPrinterMap.clear();
    }

    /**
     * A missing printer is reported to the listener as an IllegalStateException rather than
     * thrown.
     */
    public void print(PrintJob printJob, PrintListener listener) {
        BasePrinter printer = getPrinter(printJob.getPrinterKey());
        if (printer != null) {
            printer.print(printJob, listener);
        } else {
            Log.e(LOG_TAG, "print(): Printer " + printJob.getPrinterKey() + " not found");
            listener.onError(new IllegalStateException("Printer " + printJob.getPrinterKey() + " not found"));
        }
    }

    /**
     * Jobs whose printer is not found are skipped without being counted. The counter is raised
     * just before each printer's print call. An empty list, or one with no known printers,
     * produces no callback at all.
     */
    public void print(List<? extends PrintJob> printJobList, PrintListener listener) {
        PrintCounter counter = new PrintCounter(listener);
        for (PrintJob printJob : printJobList) {
            BasePrinter printer = getPrinter(printJob.getPrinterKey());
            if (printer != null) {
                counter.add();
                printer.print(printJob, new PrintResultListener(counter));
            }
        }
    }

    /**
     * Builds a description of the printer's connection from string resources and prints it as a
     * test job; an unknown key is reported through the listener.
     */
    public void test(Context context, String printerKey, PrintListener listener) {
        BasePrinter printer = getPrinter(printerKey);
        if (printer != null) {
            String content = getPrinterInfo(context, printer);
            printer.test(HllPrintJob.forTest(content), listener);
        } else {
            Log.e(LOG_TAG, "print(): Printer " + printerKey + " not found");
            listener.onError(new IllegalStateException("Printer " + printerKey + " not found"));
        }
    }

    /**
     * Returns failed tasks' count of all printers.
     */
    public int getFailedTasksCount() {
        int count = 0;
        for (BasePrinter printer : mPrinterMap.values()) {
            count += printer.getFailedTaskCount();
        }
        return count;
    }

    /**
     * Returns failed tasks' count of this printer which registered with "printerKey".
     */
    public int getFailedTasksCount(String printerKey) {
        // An unknown key counts as zero failed tasks, and the provider is not consulted here.
        if (mPrinterMap.containsKey(printerKey)) {
            return mPrinterMap.get(printerKey).getFailedTaskCount();
        }
        return 0;
    }

    /**
     * Clear failed tasks of all printers.
     */
    public void clearFailedTasks() {
        for (BasePrinter printer : mPrinterMap.values()) {
            printer.clearFailedTasks();
        }
    }

    /**
     * Clear failed tasks of the printer which registered with "printerKey"
     */
    public void clearFailedTasks(String printerKey) {
        if (mPrinterMap.containsKey(printerKey)) {
            mPrinterMap.get(printerKey).clearFailedTasks();
        }
    }

    /**
     * Print failed tasks of the printer which registered with "printerKey".
     *
     * @param listener print result listener
     */
    public void printFailedTasks(String printerKey, PrintListener listener) {

        // An unknown key is treated as nothing to retry and completes at once.
        if (mPrinterMap.containsKey(printerKey)) {
            mPrinterMap.get(printerKey).printFailedTasks(listener);
        } else {
            listener.onComplete();
        }
    }

    /**
     * Print all failed tasks.
     *
     * @param listener print result listener
     */
    public void printFailedTasks(PrintListener listener) {
        // Each mapped printer is counted before its retry starts; with an empty map, the listener
        // gets no callback.
        PrintCounter counter = new PrintCounter(listener);
        for (BasePrinter printer : mPrinterMap.values()) {
            counter.add();
            printer.printFailedTasks(new PrintResultListener(counter));
        }
    }

    /**
     * Network printers are described by address:port, Bluetooth printers by device name and
     * address, and any other printer as the built-in POS with the device model.
     */
    private String getPrinterInfo(Context context, BasePrinter printer) {
        if (printer instanceof NetworkPrinter) {
            String caption = context.getString(R.string.mpc_caption_printer_info_network);
            NetworkPrinter networkPrinter = (NetworkPrinter) printer;
            return caption + networkPrinter.getAddress() + ":" + networkPrinter.getPort();
        } else if (printer instanceof BluetoothPrinter) {
            String caption = context.getString(R.string.mpc_caption_printer_info_bluetooth);
            BluetoothPrinter bluetoothPrinter = (BluetoothPrinter) printer;
            return caption + bluetoothPrinter.getDeviceName() + " " + bluetoothPrinter.getDeviceAddress();
        } else {
            return context.getString(R.string.mpc_caption_printer_info_pos) + Build.MODEL; // POS model
        }
    }

    /**
     * Adapts one printer's callbacks onto the shared counter, and logs errors before they are
     * counted.
     */
    private class PrintResultListener implements PrintListener {

        private final PrintCounter mCounter;

        PrintResultListener(PrintCounter counter) {
            mCounter = counter;
        }

        @Override
        public void onNext(PrintResult result) {
            if (mCounter != null) {
                mCounter.onNext(result);
            }
        }

        @Override
        public void onComplete() {
            if (mCounter != null) {
                mCounter.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e(LOG_TAG, "PrintResultListener: onError():", throwable);
            if (mCounter != null) {
                mCounter.onError(throwable);
            }
        }
    }

    public interface PrinterProvider {
        BasePrinter getPrinter(String printerKey);
    }
}
