package com.pelvatix.diancaibao.v2.more.printer.event;

/**
 * Posted when the failed print tasks change; it carries no data, so one instance serves all.
 */
public class FailedTaskChangedEvent extends BasePrintEvent {

    private static final FailedTaskChangedEvent INSTANCE = new FailedTaskChangedEvent();

    private FailedTaskChangedEvent() {
    }

    public static FailedTaskChangedEvent getInstance() {
        return INSTANCE;
    }
}
