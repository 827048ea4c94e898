/*
 * Carries a print job's outcome as a list of errors. forSuccess uses an empty immutable list,
 * while forError keeps the caller's list as given. Callers tell the two apart by whether getErrors
 * is empty.
 */
package com.pelvatix.diancaibao.v2.more.printer.event;

import java.util.Collections;
import java.util.List;

/**
 * Outcome of a print job: success, or the errors it ended with.
 */
public class PrintResultEvent extends BasePrintEvent {

    private final List<Throwable> mErrors;

    private PrintResultEvent(List<Throwable> errors) {
        mErrors = errors;
    }

    public static PrintResultEvent forSuccess() {
        return new PrintResultEvent(Collections.emptyList());
    }

    public static PrintResultEvent forError(List<Throwable> errors) {
        return new PrintResultEvent(errors);
    }

    public List<Throwable> getErrors() {
        return mErrors;
    }
}
