/*
 * A print item that carries a line spacing value. Its content string is a fixed label, and the
 * value itself comes from getSpace.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class LineSpace extends PrintContent {

    private final int mSpace;

    public LineSpace(int space) {
        super("LineSpacing");
        mSpace = space;
    }

    public int getSpace() {
        return mSpace;
    }
}
