/*
 * Single-letter size and alignment codes for printer script commands. LARGE and LEFT share the
 * value "l", and the combined constants join two size letters, so NORMAL_LARGE is "nl".
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.printer;

/**
 * 打印脚本参数
 */
class ScriptConstant
{

    public final static String SMALL = "s";
    public final static String NORMAL = "n";
    public final static String LARGE = "l";

    public final static String LEFT = "l";
    public final static String CENTER = "c";
    public final static String RIGHT = "r";

    public final static String SMALL_NORMAL = SMALL + NORMAL;
    public final static String NORMAL_LARGE = NORMAL + LARGE;
    public final static String SMALL_LARGE = SMALL + LARGE;
}
