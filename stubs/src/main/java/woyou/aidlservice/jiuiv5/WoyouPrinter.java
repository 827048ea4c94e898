package woyou.aidlservice.jiuiv5;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the terminal's built-in printer behind the Sunmi (woyou) printer service: the binder
 * a test binds for that service. It prints nothing; it keeps the raw (ESC/POS) bytes it is sent.
 */
public class WoyouPrinter extends IWoyouService.Stub {

    private final ByteArrayOutputStream mBytes = new ByteArrayOutputStream();

    @Override
    public void setAlignment(int alignment, ICallback callback) {
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback) {
    }

    @Override
    public void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) {
    }

    @Override
    public synchronized void sendRAWData(byte[] data, ICallback callback) {
        mBytes.write(data, 0, data.length);
    }

    @Override
    public void lineWrap(int lines, ICallback callback) {
    }

    public synchronized byte[] getBytes() {
        return mBytes.toByteArray();
    }
}
