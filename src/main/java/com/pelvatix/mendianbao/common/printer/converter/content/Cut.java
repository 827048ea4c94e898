/*
 * A single shared print item that marks a paper cut, created once on the first getInstance call
 * through the nested Holder class.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

/**
 * Paper Cutting
 */

public class Cut extends PrintContent {

    private Cut() {
        super("PAPER_CUT");
    }

    public static Cut getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final Cut INSTANCE = new Cut();
    }
}
