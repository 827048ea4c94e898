package cn.weipass.pos.sdk;

/**
 * Stand-in for the WeiPOS SDK's lattice (built-in) printer interface.
 */
public interface LatticePrinter extends IPrint {

    void printBarCode(String data, int width, int height, int type);

    void printQrCode(String data, int size, Gravity gravity);

    void printText(String text, FontFamily family, FontSize size, FontStyle style);

    void startNewLine();

    void cutting();

    void submitPrint();

    enum FontFamily {
        SONG
    }

    enum FontSize {
        MEDIUM, LARGE
    }

    enum FontStyle {
        NORMAL, BOLD
    }
}
