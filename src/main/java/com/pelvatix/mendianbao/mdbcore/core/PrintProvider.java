/*
 * Declares front-receipt and kitchen printing, kitchen jobs addressed by IP string.
 */
package com.pelvatix.mendianbao.mdbcore.core;

public interface PrintProvider {

    boolean isFrontPrinterEnabled();

    int getFrontPrinterPageSize();

    void frontPrint(String message);

    void kitchenPrint(String ip, String message);

}
