package com.pelvatix.diancaibao.v2.more.printer.event;

/**
 * Common supertype of the events PrintManager posts on EventBus.
 */
public class BasePrintEvent {
}
