/*
 * Passes print content through without ESC/POS translation. Each item's text becomes one byte
 * array, and the list format concatenates the per-item results in order.
 */
package com.pelvatix.mendianbao.common.printer.converter.raw;

import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 不需要对打印内容进行转换
 */

public class RawConverter implements CommandConverter {

    @Override
    public List<byte[]> format(PrintContent content) {
        // An encoding failure is only printed and leaves the list empty, so that item contributes
        // nothing.
        List<byte[]> result = new ArrayList<>(1);
        try {
            result.add(content.getContent().getBytes(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<byte[]> format(List<PrintContent> content) {
        // Unlike EscConverter, no init or cut commands are added around the items.
        List<byte[]> result = new ArrayList<>();
        for(PrintContent con : content){
            result.addAll(format(con));
        }
        return result;
    }

}
