/*
 * A single shared print item that marks a blank line. The instance is created lazily by Holder's
 * class initialization on the first getInstance call.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

/**
 * Empty line
 */

public class EmptyLine extends PrintContent {

    private EmptyLine() {
        super("EMPTY_LINE");
    }

    public static EmptyLine getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final EmptyLine INSTANCE = new EmptyLine();
    }
}
