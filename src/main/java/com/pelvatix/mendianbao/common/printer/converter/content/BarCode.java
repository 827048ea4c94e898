/*
 * A print item whose content string is the data for a barcode.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class BarCode extends PrintContent {

    public BarCode(String content) {
        super(content);
    }
}
