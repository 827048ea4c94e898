/*
 * A print item that pairs a line of text with a Font. Font is an immutable group of four integers
 * for width, height, bold and underline.
 */
package com.pelvatix.mendianbao.common.printer.converter.content;

public class Line extends PrintContent {

    private final Font mFont;

    public Line(String content, Font font) {
        super(content);
        this.mFont = font;
    }

    public Font getFont() {
        return mFont;
    }

    public static class Font {

        private static final Font DEFAULT_FONT = Font.forFont(1, 1, 1);

        private static final Font DEFAULT_FONT_UNDER_LINE = Font.forFontWithUnderLine(1, 1, 1, 1);

        private final int mWidth;

        private final int mHeight;

        private final int mBold;

        private final int mUnderLine;


        /**
         * Private, so instances come only from the factory methods, and none of the values is
         * range-checked.
         */
        private Font(final int width, final int height, final int bold, final int underLine) {
            this.mWidth = width;
            this.mHeight = height;
            this.mBold = bold;
            this.mUnderLine = underLine;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        public int getBold() {
            return mBold;
        }

        public int getUnderLine() {
            return mUnderLine;
        }

        /**
         * Underline is fixed at 0 here; forFontWithUnderLine is the way to set it.
         */
        public static Font forFont(int width, int height, int bold) {
            return new Font(width, height, bold, 0);
        }

        public static Font forFontWithUnderLine(int width, int height, int bold, int underLine) {
            return new Font(width, height, bold, underLine);
        }

        /**
         * Returns one shared instance with width, height and bold of 1 and underline 0, instead of
         * building a new one on each call.
         */
        public static Font forDefault() {
            return DEFAULT_FONT;
        }
    }

}
