/*
 * Builds print jobs from the tagged markup, parsing the content once with HllFontUtil.format and
 * keeping the raw string in the same PrintTask. The static factories fill in defaults, an empty
 * printer key and one copy. They also produce a test page and a blank-line job.
 */
package com.pelvatix.mendianbao.common.printer.model.hllfont;

import android.annotation.SuppressLint;

import com.pelvatix.mendianbao.common.printer.model.PrintJob;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HllPrintJob extends PrintJob {

    /**
     * Shared formatter for the test page timestamp.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private HllPrintJob(String printerKey, String content, int copies) {
        super(printerKey, new PrintTask(HllFontUtil.format(content), content), copies);
    }

    public static HllPrintJob forContent(String printerKey, String content, int copies) {
        return new HllPrintJob(printerKey, content, copies);
    }

    public static HllPrintJob forContent(String content, int copies) {
        return forContent("", content, copies);
    }

    public static HllPrintJob forContent(String content) {
        return forContent(content, 1);
    }

    /**
     * Test page: a large heading in font 2-2-0, a dashed rule, the device name, a QR code line and
     * the current time as yyyy-MM-dd HH:mm:ss.
     */
    public static HllPrintJob forTest(String name) {
        return forContent("<HLLFONT-2-2-0>打印测试\n"
            + "<HLLFONT-1-1-0>--------------------------------\n"
            + "<HLLFONT-1-1-0>打印设备: " + name + "\n"
            + "<QR-CODE>http://www.pos-vendor.example/zh-CN/home\n"
            + "<HLLFONT-1-1-0>打印时间: " + FORMAT.format(new Date())
            + "\n\n\n\n\n", 1);
    }

    /**
     * Both lines parse to EmptyLine, one with only a space after the tag and one with nothing,
     * giving two blank lines.
     */
    public static HllPrintJob forEmptyLine() {
        return forContent("<HLLFONT-1-1-0> \n<HLLFONT-1-1-0>\n", 1);
    }
}
