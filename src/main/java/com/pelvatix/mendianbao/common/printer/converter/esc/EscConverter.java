/*
 * Turns print content objects into ESC/POS command byte arrays. The single-item format dispatches
 * on the content's concrete type: a text line becomes font size, bold, underline, GBK text and a
 * line feed, QR and barcode content delegate to their util classes, and cut, line space and empty
 * line map to fixed commands. The list format starts with an init command, appends each item's
 * commands in order, and by default ends with a feed and a partial cut.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

import android.util.Log;

import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.BarCode;
import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class EscConverter implements CommandConverter {
    private static final String LOG_TAG = "EscConverter";
    /**
     * Returned when GBK encoding fails, so a text line never adds a null entry to the command
     * list.
     */
    private static final byte[] EMPTY = new byte[0];
    @Override
    public List<byte[]> format(PrintContent content) {
        // Content of any type not matched below yields an empty list and prints nothing.
        List<byte[]> cmdPerContent = new ArrayList<>();
        if(content instanceof Line){
            // All three font settings are sent before every line, so each line sets its own size,
            // bold and underline instead of inheriting the previous line's style.
            cmdPerContent.add(getFontSizeCmd(((Line) content).getFont()));
            cmdPerContent.add(getFontBoldCmd(((Line) content).getFont()));
            cmdPerContent.add(getFontUnderLine(((Line) content).getFont()));
            cmdPerContent.add(getContent(((Line) content).getContent()));
            cmdPerContent.add(EscConst.CONTENT_NEW_LINE);
        } else if(content instanceof QrCode){
            cmdPerContent.addAll(QrCodeUtil.getQrCodeForUrl(content.getContent()));
        } else if(content instanceof BarCode){
            cmdPerContent.addAll(BarCodeUtil.getBarCodeForUrl(content.getContent()));
        } else if (content instanceof Cut){
            cmdPerContent.add(EscConst.CONTENT_EMPTY_SPACE);
            cmdPerContent.add(EscConst.CMD_CUT_PARTIAL);
        } else if(content instanceof LineSpace){
            cmdPerContent.add(getLineSpace(((LineSpace) content).getSpace()));
        } else if(content instanceof EmptyLine){
            cmdPerContent.add(EscConst.CONTENT_EMPTY_SPACE);
        }
        return cmdPerContent;

    }

    @Override
    public List<byte[]> format(List<PrintContent> contents){
        return format(contents,true);
    }
    public List<byte[]> format(List<PrintContent> contents, boolean cut) {
        List<byte[]> cmdForSend = new ArrayList<>(contents.size());
        // ESC @ always comes first and resets printer state before any content is sent.
        cmdForSend.add(EscConst.CMD_INIT);
        for (PrintContent content : contents) {
            cmdForSend.addAll(format(content));
        }
        // With cut false, the output ends after the last item's commands, with no trailing feed or
        // cut.
        if(cut){
            cmdForSend.add(EscConst.CONTENT_EMPTY_SPACE);
            cmdForSend.add(EscConst.CMD_CUT_PARTIAL);
        }
        return cmdForSend;
    }


    private byte[] getFontSizeCmd(Line.Font font) {
        // GS ! takes the width multiplier minus one in the high nibble and the height multiplier
        // minus one in the low nibble. Width 2 and height 2 give 0x11, and width 1 and height 1
        // give 0x00.
        int widthByte = font.getWidth() - 1, heightByte = font.getHeight() - 1;
        byte fontSizeCmd = 0;
        fontSizeCmd |= (byte) (widthByte << 4);
        fontSizeCmd |= (byte) heightByte;
        return new byte[]{0x1d, 0x21, fontSizeCmd};
    }

    private byte[] getFontBoldCmd(Line.Font font) {
        // Only the value 1 turns bold on; any other value sends the bold-off command.
        if(font.getBold() == 1){
            return EscConst.CMD_FONT_BOLD;
        } else{
            return EscConst.CMD_FONT_NO_BOLD;
        }

    }

    private byte[] getFontUnderLine(Line.Font font){
        // Only the value 1 turns underline on; any other value sends the underline-off command.
        if(font.getUnderLine() == 1){
            return EscConst.CMD_FONT_LINE;
        } else{
            return EscConst.CMD_FONT_NO_LINE;
        }
    }

    private byte[] getLineSpace(int space){
        return new byte[]{};
    }


    /**
     * Encodes text with the GBK charset from EscConst, so Chinese characters reach the printer as
     * GBK bytes.
     */
    private byte[] getContent(String content) {
        try {
            return content.getBytes(EscConst.CHARSET);
        } catch (UnsupportedEncodingException e) {
            Log.v(LOG_TAG, "getContent():", e);
            return EMPTY;
        }
    }
}
