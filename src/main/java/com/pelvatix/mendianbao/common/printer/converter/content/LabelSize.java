/*
 * A print item that carries a label width and height. Values of zero or less fall back to 40 and
 * 30, so forLabelSize(0, 50) gives a 40 by 50 label.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class LabelSize extends PrintContent {

    public static final int DEFAULT_LABEL_WIDTH = 40;
    public static final int DEFAULT_LABEL_HEIGHT = 30;

    /**
     * The shared instance returned by forDefault. It reads the two constants above, which are
     * compile-time constants and so are already set.
     */
    private static final LabelSize DEFAULT_LABELSIZE = forLabelSize(DEFAULT_LABEL_WIDTH, DEFAULT_LABEL_HEIGHT);

    private final int mLabelWidth;
    private final int mLabelHeight;

    public LabelSize(int labelWidth, int labelHeight) {
        super("LabelSize");
        this.mLabelWidth = labelWidth <= 0 ? DEFAULT_LABEL_WIDTH : labelWidth;
        this.mLabelHeight = labelHeight <= 0 ? DEFAULT_LABEL_HEIGHT : labelHeight;
    }

    public int getLabelWidth() {
        return mLabelWidth;
    }

    public int getLabelHeight() {
        return mLabelHeight;
    }

    public static LabelSize forLabelSize(int w, int h) {
        return new LabelSize(w, h);
    }

    public static LabelSize forDefault() {
        return DEFAULT_LABELSIZE;
    }
}
