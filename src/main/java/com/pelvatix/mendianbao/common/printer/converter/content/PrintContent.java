/*
 * Base of the print items. Each item keeps one content string, which is either data to print or a
 * fixed marker.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public abstract class PrintContent {

    protected final String mContent;

    public PrintContent(String content) {
        this.mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
