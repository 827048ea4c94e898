package com.dorsaza.upos.sdk.printer;

import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.system.BaseSystemManager;

/**
 * Stand-in for the UPOS SDK's built-in (script) printer. It prints nothing; it keeps each script it
 * prints. Printing needs an open device-service session (BaseSystemManager); the result code 0 is
 * reported to the listener when the script has been taken.
 */
public class PrinterManager {

    private static final StringBuilder PRINTED = new StringBuilder();

    private String mScript;

    public void initPrinter() throws SdkException {
        if (!BaseSystemManager.getInstance().isLoggedIn()) {
            throw new SdkException("device service not logged in");
        }
    }

    public void setPrnScript(String script, String width) throws SdkException {
        mScript = script;
    }

    public void startPrint(OnPrintListener listener) throws SdkException, CallServiceException {
        if (!BaseSystemManager.getInstance().isLoggedIn()) {
            throw new CallServiceException("device service not logged in");
        }
        synchronized (PRINTED) {
            PRINTED.append(mScript);
        }
        listener.onPrintResult(0);
    }

    public static String getPrinted() {
        synchronized (PRINTED) {
            return PRINTED.toString();
        }
    }

    public interface OnPrintListener {
        void onPrintResult(int result);
    }
}
