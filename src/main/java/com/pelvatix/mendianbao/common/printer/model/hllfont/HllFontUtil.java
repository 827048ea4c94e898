/*
 * Parses tagged text markup into a list of print content items, one item per input line at most.
 * format splits the raw string on newlines and asks getLineType which tag a line starts with. It
 * then strips the tag and builds a Line, EmptyLine, QrCode, Cut, LineSpace or LabelSize.
 * getLineFont, getLineSpace and getLabelSize turn dash-separated numbers into those objects, using
 * defaults when parsing fails. The class keeps no state and cannot be instantiated.
 */
package com.pelvatix.mendianbao.common.printer.model.hllfont;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;

import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
    打印标签
0     - <HLLFONT-字号-宽度放大倍数-高度放大倍数>文本内容
1     - <QR-CODE>字符串
2     - <HLLFONT-PAPERCUT> 切纸
3     - <LineSpacing-行距>
4     - <LABELSIZE-50-40>  - 标签尺寸
5     - <QRCodeURL-字符串>
 */
public class HllFontUtil {

    private static final String LOG_TAG = "HllFontUtil";

    private HllFontUtil() {}

    private static final String HLL_FONT_START = "<HLLFONT-";
    private static final String HLL_FONT_END = ">";

    private static final String HLL_NEW_LINE = "\n";

    private static final String HLL_QR_CODE = "<QR-CODE>";
    private static final String HLL_QR_CODE_END = "<QRCodeURL-";
    private static final String HLL_CUT = "<HLLFONT-PAPERCUT>";

    private static final String CLOUD_LABEL_SIZE = "<LABELSIZE-";

    private static final String SAAS_CHECKOUT_LOGO = "<Logo-";
    private static final String SAAS_LINE_SPACE = "<LineSpacing-";
    /**
     * Line spacing used when the LineSpacing tag value is not an integer.
     */
    private static final int DEFAULT_LINESPACE = 8;
    private static final String SAAS_UNDER_LINE = "<underline>";

    // 文本
    private static final int TYPE_CONTENT = 0;
    // 二维码
    private static final int TYPE_QR_CODE = 1;
    // 切纸
    private static final int TYPE_CUT = 2;
    // 行间距
    private static final int TYPE_LINE_SPACE = 3;
    // 标签尺寸
    private static final int TYPE_LABEL_SIZE = 4;
    // 二维码(以 ">" 结尾)
    private static final int TYPE_QR_CODE_END = 5;
    // 下划线
    private static final int TYPE_UNDER_LINE = 6;
    // 未知
    private static final int TYPE_UNKNOWN = -1;

    @IntDef({
            TYPE_CONTENT,
            TYPE_QR_CODE,
            TYPE_CUT,
            TYPE_LINE_SPACE,
            TYPE_LABEL_SIZE,
            TYPE_QR_CODE_END,
            TYPE_UNDER_LINE,
            TYPE_UNKNOWN,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LineType{}

    /**
     * Malformed font lines fall back to the raw line in the default font instead of failing, so
     * most input still yields one item per line.
     */
    public static List<PrintContent> format(String rawContent) {
        List<PrintContent> linesToPrint = new ArrayList<>();
        // String.split drops trailing empty strings, so newlines at the end of rawContent add no
        // items. Blank lines between others stay and become EmptyLine through the default branch.
        String[] rawLines = rawContent.split(HLL_NEW_LINE);
        List<String> rawLineList = Arrays.asList(rawLines);
        for (String line : rawLineList) {
            switch (getLineType(line)) {
                case TYPE_CONTENT:
                    // 处理格式，例如:
                    // <HLLFONT-2-2-0>文本内容
                    // <HLLFONT-1-1-0>单号:150
                    // <HLLFONT-1-1-0><underline>文本内容
                    try {
                        // Strips the "<HLLFONT-" prefix: for "<HLLFONT-2-2-0>打印测试", lineContent is
                        // "2-2-0>打印测试" and index is 5, so elements are {2, 2, 0} and the text is
                        // "打印测试".
                        String lineContent = line.substring(HLL_FONT_START.length());  // 1-1-0>文本内容
                        int index = lineContent.indexOf(HLL_FONT_END);
                        // A found index is always below the length, so this in effect tests for a
                        // closing ">". Without one, the whole raw line, tag included, prints in
                        // the default font.
                        if (lineContent.length() > index && index != -1) {
                            String[] elements = lineContent.substring(0, index).split("-");
                            Line.Font font = getLineFont(elements);  // 获取字体
                            String contentToPrint = lineContent.substring(index + 1);
                            // Text that begins with another tag is added only when it contains
                            // "<underline>"; any other tag-led text adds nothing for this line.
                            if (contentToPrint.startsWith("<")) {
                                if (contentToPrint.contains(SAAS_UNDER_LINE)) {
                                    // 下划线标签，去掉标签前缀后按行打印
                                    String text = contentToPrint.substring(SAAS_UNDER_LINE.length());
                                    Line printLine = new Line(text, font);
                                    linesToPrint.add(printLine);
                                }

                            } else if (TextUtils.isEmpty(contentToPrint.trim())) {
                                linesToPrint.add(EmptyLine.getInstance());
                            } else {
                                Line printLine = new Line(contentToPrint, font);
                                linesToPrint.add(printLine);
                            }
                        } else {
                            Line printLine = new Line(line, Line.Font.forDefault());
                            linesToPrint.add(printLine);
                        }
                    } catch (Exception ex) {
                        Line printLine = new Line(line, Line.Font.forDefault());
                        linesToPrint.add(printLine);
                    }
                    break;
                case TYPE_QR_CODE:
                    // replace removes every occurrence of the tag, not only the leading one;
                    // "<QR-CODE>abc" encodes "abc".
                    String cleanQrCode = line.replace(HLL_QR_CODE, "");
                    QrCode qrCode = new QrCode(cleanQrCode);
                    linesToPrint.add(qrCode);
                    break;
                case TYPE_CUT:
                    linesToPrint.add(Cut.getInstance());
                    break;
                case TYPE_LINE_SPACE:
                    // Takes the text between the tag and the first ">", so "<LineSpacing-30>"
                    // gives "30" and then LineSpace(30).
                    String newLine = line.substring(
                            SAAS_LINE_SPACE.length(),
                            line.indexOf(HLL_FONT_END)
                    );
                    linesToPrint.add(getLineSpace(newLine));
                    break;
                case TYPE_LABEL_SIZE:
                    String cleanLine = line.substring(
                            CLOUD_LABEL_SIZE.length()
                    );
                    // "<LABELSIZE-50-40>" leaves "50-40>", which is cut at ">" and split into {50,
                    // 40}.
                    linesToPrint.add(getLabelSize(cleanLine.substring(0, cleanLine.indexOf(HLL_FONT_END)).split("-")));
                    break;
                case TYPE_QR_CODE_END:
                    String cleanQrCodeEnd = line.replace(HLL_QR_CODE_END, "");
                    // lastIndexOf cuts at the final ">", so "<QRCodeURL-abc>" encodes "abc" and a
                    // ">" inside the value survives. With no ">", the whole remainder is used.
                    int index = cleanQrCodeEnd.lastIndexOf(HLL_FONT_END);
                    if (index != -1) {
                        cleanQrCodeEnd = cleanQrCodeEnd.substring(0, index);
                    }
                    QrCode qrCodeEnd = new QrCode(cleanQrCodeEnd);
                    linesToPrint.add(qrCodeEnd);
                    break;
                // Unrecognised lines, including other tags such as the logo tag, print verbatim in
                // the default font unless they are blank.
                default:
                    if (TextUtils.isEmpty(line.trim())) {
                        linesToPrint.add(EmptyLine.getInstance());
                    } else {
                        Line printLine = new Line(line, Line.Font.forDefault());
                        linesToPrint.add(printLine);
                    }
                    break;
            }
        }
        return linesToPrint;
    }

    @LineType
    public static int getLineType(String line) {
        // The cut check must come before the HLLFONT prefix check, because "<HLLFONT-PAPERCUT>"
        // also starts with "<HLLFONT-" and would otherwise be parsed as text. It is an exact
        // match, so any extra characters make the line a text line.
        if (line.equals(HLL_CUT)) {
            return TYPE_CUT;
        } else if (line.startsWith(HLL_FONT_START)) {
            return TYPE_CONTENT;
        } else if (line.startsWith(HLL_QR_CODE)) {
            return TYPE_QR_CODE;
        } else if (line.startsWith(SAAS_LINE_SPACE)) {
            return TYPE_LINE_SPACE;
        } else if (line.startsWith(CLOUD_LABEL_SIZE)) {
            return TYPE_LABEL_SIZE;
        } else if (line.startsWith(HLL_QR_CODE_END)) {
            return TYPE_QR_CODE_END;
        }
        return TYPE_UNKNOWN;
    }

    /**
     * Expects {size, width multiple, height multiple}; fewer than three parts give the default
     * font and extra parts are ignored. Parsing stops at the first non-integer, keeping earlier
     * values and 1 for the rest, so {2, x, 0} gives forFont(2, 1, 1).
     */
    public static Line.Font getLineFont(String[] paramStr) {
        if (paramStr.length > 2) {
            int fontSize = 1;
            int fontMultipleWidth = 1;
            int fontMultipleHeight = 1;
            try {
                fontSize = Integer.parseInt(paramStr[0]);
                fontMultipleWidth = Integer.parseInt(paramStr[1]);
                fontMultipleHeight = Integer.parseInt(paramStr[2]);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "getLineFont():", e);
            }
            return Line.Font.forFont(fontSize, fontMultipleWidth, fontMultipleHeight);
        } else {
            return Line.Font.forDefault();
        }
    }

    /**
     * Non-integer input such as "abc" or an empty value yields LineSpace(8).
     */
    public static LineSpace getLineSpace(String paramStr) {
        try {
            return new LineSpace(Integer.parseInt(paramStr));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new LineSpace(DEFAULT_LINESPACE);
    }

    /**
     * Needs at least two parts, else it returns the default label size. A bad number keeps the
     * values parsed before it and the 40 by 30 defaults from it on, so {50, x} gives
     * forLabelSize(50, 30).
     */
    public static LabelSize getLabelSize(String[] paramStr) {
        if (paramStr.length > 1) {
            int labelSizeX = 40;
            int labelSizeY = 30;
            try {
                labelSizeX = Integer.parseInt(paramStr[0]);
                labelSizeY = Integer.parseInt(paramStr[1]);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "getLabelSize():", e);
            }
            return LabelSize.forLabelSize(labelSizeX, labelSizeY);
        } else {
            return LabelSize.forDefault();
        }
    }
}
