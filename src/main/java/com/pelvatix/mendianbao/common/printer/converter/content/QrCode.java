/*
 * A print item whose content string is the data for a QR code.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class QrCode extends PrintContent {

    public QrCode(String content) {
        super(content);
    }

}
