/*
 * Unchecked exception carrying a message, raised when a print run fails.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.exception;

public class PrintInitFailedException extends RuntimeException {

    public PrintInitFailedException(String message) {
        super(message);
    }

}
