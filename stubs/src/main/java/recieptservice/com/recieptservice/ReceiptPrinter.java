package recieptservice.com.recieptservice;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the built-in printer behind the receipt-service app: the binder a test binds for
 * that service. It prints nothing; it keeps the ESC/POS bytes it is sent.
 */
public class ReceiptPrinter extends PrinterInterface.Stub {

    private final ByteArrayOutputStream mBytes = new ByteArrayOutputStream();

    @Override
    public void setAlignment(int alignment) {
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width) {
    }

    @Override
    public void printQRCode(String data, int moduleSize, int errorLevel) {
    }

    @Override
    public synchronized void printEpson(byte[] data) {
        mBytes.write(data, 0, data.length);
    }

    @Override
    public void nextLine(int lines) {
    }

    public synchronized byte[] getBytes() {
        return mBytes.toByteArray();
    }
}
