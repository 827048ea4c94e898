/*
 * Marks a terminal that can hand out a BasePrinter through getPrinter.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base;

import com.pelvatix.mendianbao.common.printer.BasePrinter;

public interface HasPrinter {

    BasePrinter getPrinter();
}
