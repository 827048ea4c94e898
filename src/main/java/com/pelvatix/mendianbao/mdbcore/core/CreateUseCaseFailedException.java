/*
 * An unchecked exception that carries an underlying cause, optionally with a message, so callers
 * need not declare it.
 */
package com.pelvatix.mendianbao.mdbcore.core;

public class CreateUseCaseFailedException extends RuntimeException {
    public CreateUseCaseFailedException(Throwable cause) {
        super(cause);
    }

    public CreateUseCaseFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
