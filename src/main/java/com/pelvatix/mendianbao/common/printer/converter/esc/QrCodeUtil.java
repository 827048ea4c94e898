/*
 * There are two routes to a QR code. getQrCodeForUrl returns a list of printer commands in the
 * order they must be sent: centre the line, set the QR options, store the data bytes, print, feed
 * a line and restore left alignment. createQRImage instead uses ZXing to render the text into a
 * 300 by 300 black and white bitmap.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码打印工具类 (ESC/POS GS ( k, model 2)
 */
public class QrCodeUtil {

    public static final byte[] COMMOND_ALIGN_LEFT = {0x1b, 0x61, 0x00};
    public static final byte[] COMMOND_ALIGN_CENTER = {0x1b, 0x61, 0x01};

    /**
     * 模块大小 (点)
     */
    private static final byte MODULE_SIZE = 6;

    /**
     * 纠错等级 M
     */
    private static final byte ERROR_CORRECTION_M = 0x31;

    /**
     * 根据URL构造用来打印二维码的打印机命令
     */
    public static List<byte[]> getQrCodeForUrl(String url) {
        List<byte[]> cmdList = new ArrayList<>();
        // getBytes uses the platform default charset, so the stored length counts bytes, not
        // characters.
        byte[] infos = url.getBytes();
        // The length covers the data plus the three header bytes that follow the two length bytes.
        // It is written low byte first; a 20-byte URL gives 23, sent as 23 then 0.
        int storeLength = infos.length + 3;
        cmdList.add(COMMOND_ALIGN_CENTER);
        // 选择模型 2
        cmdList.add(new byte[]{0x1d, 0x28, 0x6b, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00});
        // 模块大小
        cmdList.add(new byte[]{0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x43, MODULE_SIZE});
        // 纠错等级
        cmdList.add(new byte[]{0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, ERROR_CORRECTION_M});
        // 存储数据
        cmdList.add(new byte[]{0x1d, 0x28, 0x6b, (byte) (storeLength % 256), (byte) (storeLength / 256), 0x31, 0x50, 0x30});
        // The raw data must follow its store header directly in the list.
        cmdList.add(infos);
        // 打印
        cmdList.add(new byte[]{0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30});
        cmdList.add(EscConst.CONTENT_NEW_LINE);
        // Restores left alignment so text printed afterwards is not centred.
        cmdList.add(COMMOND_ALIGN_LEFT);
        return cmdList;
    }

    /**
     * 根据内容构造二维码图像
     */
    public static Bitmap createQRImage(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The side of the bitmap in pixels; the matrix is asked for the same size, so there is one
        // pixel per matrix cell.
        int size = 300;
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bM = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major index y * size + x, with set cells drawn opaque black and the rest
                    // opaque white.
                    pixels[y * size + x] = bM.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding fails; callers get null here as well as for empty content.
        return null;
    }
}
