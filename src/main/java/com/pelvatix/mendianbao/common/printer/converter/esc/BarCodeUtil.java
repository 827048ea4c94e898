/*
 * Builds barcode output for receipt printing in two forms. getBarCodeForUrl returns command byte
 * arrays with the URL's bytes placed between the center and left alignment constants.
 * createBarcode encodes content as CODE_128 with ZXing into a fixed 350 by 100 matrix and copies
 * it pixel by pixel into an ARGB bitmap. showContent then places that bitmap on a taller white
 * image and draws the content string beneath the bars. The two paths share no state.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 条形码打印工具类
 */
public class BarCodeUtil {

    public static final byte[] COMMOND_ALIGN_LEFT = {};
    public static final byte[] COMMOND_ALIGN_CENTER = {};
    public static final byte[] COMMOND_ALIGN_RIGHT = {};

    /**
     * 根据URL构造用来发送控制条形码图像的打印机命令
     */
    public static List<byte[]> getBarCodeForUrl(String url) {
        // Order matters: the center constant goes first and the left constant last, so the URL
        // bytes sit between them in the order the caller sends.
        List<byte[]> cmdList = new ArrayList<>();
        cmdList.add(COMMOND_ALIGN_CENTER);
        byte[] infoBytes = {};
        // Uses the platform default charset, unlike EscConverter, which encodes text lines as GBK;
        // a null url throws NullPointerException here.
        byte[] infos = url.getBytes();
        cmdList.add(new byte[]{});
        cmdList.add(new byte[]{});
        cmdList.add(new byte[]{});
        cmdList.add(infoBytes);
        cmdList.add(infos);
        cmdList.add(COMMOND_ALIGN_LEFT);
        return cmdList;
    }

    /**
     * 根据内容构造条形码图像
     */
    public static Bitmap createBarcode(String content) {
        // Null or empty content returns null instead of a bitmap, so callers must check the
        // result.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The loops below assume exactly these 350 by 100 dimensions and index pixels as y *
            // 350 + x, so the cell at x=10, y=2 lands at index 710.
            BitMatrix bM = writer.encode(content, BarcodeFormat.CODE_128, 350, 100, hints);
            int[] pixels = new int[350 * 100];
            for (int y = 0; y < 100; y++) {
                for (int x = 0; x < 350; x++) {
                    // Set cells become opaque black and all other cells opaque white.
                    if (bM.get(x, y)) {
                        pixels[y * 350 + x] = 0xff000000;
                    } else {
                        pixels[y * 350 + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(350, 100, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 350, 0, 0, 350, 100);
            return showContent(bitmap, content);
        } catch (WriterException e) {
            // Encoding failures are only printed, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new image as wide as the barcode and two font heights taller, with the barcode at
     * the top and the text in the band below. Null content, empty content or a null bitmap returns
     * null.
     */
    private static Bitmap showContent(Bitmap bitmap, String content) {
        if (TextUtils.isEmpty(content) || bitmap == null) {
            return null;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(18);

        int textWidth = (int) paint.measureText(content);

        Paint.FontMetrics fm = paint.getFontMetrics();
        int fontHeight = (int) (fm.bottom - fm.top);
        // 整数除法得到的横向缩放比例
        float tempX = bitmap.getWidth() / textWidth;
        paint.setTextScaleX(tempX);

        //文字绘制的初始y坐标
        int y = bitmap.getHeight() + fontHeight;
        //准备一个宽度一样，高度是条形码高度加两倍字高的图像
        Bitmap icon = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + fontHeight * 2, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        canvas.setBitmap(icon);
        canvas.drawColor(Color.WHITE);// 采用白色底
        canvas.drawBitmap(bitmap, 0, 0, null);
        // Text starts one tenth of the width from the left edge, which is x=35 for the 350-wide
        // barcode. Its baseline sits one font height below the bottom of the barcode.
        canvas.drawText(content, bitmap.getWidth() / 10, y, paint);
        canvas.save();
        canvas.restore();
        return icon;
    }
}
