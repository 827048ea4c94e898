package com.pelvatix.mendianbao.v2.mdbpos.pos.union.printer;

/**
 * 打印脚本构造: one script command a line, e.g. "*text l 内容".
 */
class PrintScriptUtil
{
    private final StringBuilder mScript = new StringBuilder();

    public void addText(String align, String text)
    {
        mScript.append("*text ").append(align).append(' ').append(text).append('\n');
    }

    @Override
    public String toString()
    {
        return mScript.toString();
    }
}
