/*
 * Runtime exception that groups several failures; the constructor stores the given list of
 * throwables as is, without copying it.
 */
package com.pelvatix.mendianbao.common.printer.exception;

import java.util.List;

public class PrintFailedBundleException extends RuntimeException {
    private List<Throwable> mThrowables;

    public PrintFailedBundleException(List<Throwable> throwables) {
        mThrowables = throwables;
    }
}
