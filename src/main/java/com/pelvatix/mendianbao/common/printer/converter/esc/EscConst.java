/*
 * Holds the byte sequences and the text charset that the same-package converter uses to turn print
 * content into ESC/POS printer commands. The class has only static constants and cannot be
 * instantiated.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

/**
 * ESC/POS command constants.
 */
@SuppressWarnings("WeakerAccess")
class EscConst {

    /**
     * Private so that the constant holder is never instantiated.
     */
    private EscConst() {
    }

    /**
     * charset for transforming string to bytes
     */
    public static final String CHARSET = "GBK";

    /**
     * 初始化
     */
    public static final byte[] CMD_INIT = { 0x1b, 0x40};

    /**
     * 默认字体大小
     */
    public static final byte[] CMD_FONT_SIZE_DEFAULT = {};

    /**
     * 设置字体加粗
     */
    public static final byte[] CMD_FONT_BOLD = {0x1b, 0x45, 0x01};

    /**
     * 取消字体加粗
     */
    public static final byte[] CMD_FONT_NO_BOLD = {0x1b, 0x45, 0x00};

    /**
     * 切纸
     */
    public static final byte[] CMD_CUT = {0x1d, 0x56, 0x00};

    /**
     * 切纸
     */
    public static final byte[] CMD_CUT_PARTIAL = {0x1d, 0x56, 0x01};

    /**
     * 换行
     */
    public static final byte[] CONTENT_NEW_LINE = {10};

    /**
     * 空行
     */
    public static final byte[] CONTENT_EMPTY_SPACE = {10};

    /**
     * 字体下划线
     */
    public static final byte[] CMD_FONT_LINE = {0x1b, 0x2d, 0x01};

    /**
     * 字体取消下划线
     */
    public static final byte[] CMD_FONT_NO_LINE = {0x1b, 0x2d, 0x00};
}
