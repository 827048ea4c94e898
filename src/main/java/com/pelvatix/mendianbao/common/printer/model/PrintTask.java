/*
 * Holds one printable unit: the parsed content items to send and the raw markup string they came
 * from.
 */
package com.pelvatix.mendianbao.common.printer.model;

import androidx.annotation.NonNull;

import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.util.ArrayList;
import java.util.List;

public class PrintTask implements Comparable{
    protected final List<PrintContent> mContents;
    protected final String mRaw;

    public PrintTask(List<PrintContent> contents, String raw) {
        mContents = contents;
        mRaw = raw;
    }

    public List<PrintContent> getContents() {
        return mContents;
    }

    public String getRaw() {
        return mRaw;
    }

    /**
     * Builds a task of spaceCount blank lines by repeating the shared EmptyLine instance, so
     * forEndSpace(3) holds three EmptyLine entries. Zero or a negative count gives an empty
     * content list, and raw is empty since nothing was parsed.
     */
    public static PrintTask forEndSpace(int spaceCount) {
        List<PrintContent> lines = new ArrayList<>();
        for (int i = 0; i < spaceCount; i++) {
            lines.add(EmptyLine.getInstance());
        }
        return new PrintTask(lines, "");
    }

    @Override
    public int compareTo(@NonNull Object obj) {
        return 1;
    }
}
