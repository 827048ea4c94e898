/*
 * Common printer contract: a type code, a page size, and printing a job with its events sent to a
 * listener.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.model.PrintJob;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Printer {
    int TYPE_UNKNOWN = -1;
    int TYPE_POS = 0;
    int TYPE_NETWORK = 1;
    int TYPE_BLUETOOTH = 2;

    int getPrinterType();

    int getPageSize();

    void print(PrintJob printJob, PrintListener printListener);

    /**
     * A member-less marker kept only in source, not in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
