/*
 * Draws a logo over the centre of a QR code bitmap into a new ARGB_8888 bitmap the size of the
 * source, scaling the logo to one eighth of the code's width.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapUtils {
    /**
     * 向二维码中心添加LOGO图片
     *
     * @param srcBitmap    原来的Bitmap
     * @param logoBipmap 要添加的LOGO图片
     * @return 新的Bitmap
     */
    public static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBipmap){
        if (null == srcBitmap){
            return null;
        }
        if (null == logoBipmap){
            return srcBitmap;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBipmap.getWidth();
        int logoHeight = logoBipmap.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }

        // logo宽度为二维码宽度的1/8
        float scaleFactor = srcWidth * 1.0f / 8 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // The canvas is scaled about the bitmap centre and the logo is drawn centred in
            // unscaled coordinates, so the logo's centre stays on the bitmap centre whatever the
            // factor.
            canvas.scale(scaleFactor, scaleFactor, srcWidth/2, srcHeight/2);
            canvas.drawBitmap(logoBipmap, (srcWidth - logoWidth)/2, (srcHeight-logoHeight)/2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
