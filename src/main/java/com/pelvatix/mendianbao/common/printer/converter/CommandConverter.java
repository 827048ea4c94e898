package com.pelvatix.mendianbao.common.printer.converter;

import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.util.List;

/**
 * Each byte[] returned is written and flushed as a separate chunk by BluetoothPrintUseCase.
 */
public interface CommandConverter {
    /**
     * Convert printing contents to binary printer commands
     *
     * @param contents printing contents
     * @return binary commands
     */
    List<byte[]> format(PrintContent contents);

    /**
     * Same as the single-item form, for a whole list of contents.
     */
    List<byte[]> format(List<PrintContent> contents);
}
