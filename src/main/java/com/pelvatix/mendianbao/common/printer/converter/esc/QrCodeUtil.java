package com.pelvatix.mendianbao.common.printer.converter.esc;

import java.util.ArrayList;
import java.util.List;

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
        byte[] infos = url.getBytes();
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
        cmdList.add(infos);
        // 打印
        cmdList.add(new byte[]{0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30});
        cmdList.add(EscConst.CONTENT_NEW_LINE);
        cmdList.add(COMMOND_ALIGN_LEFT);
        return cmdList;
    }
}
