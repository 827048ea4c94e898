/*
 * Unchecked exception signalling that reading a card failed.
 */
package com.pelvatix.mendianbao.v2.mdbpos.exception;

public class ReadCardFailedException extends RuntimeException
{
    public ReadCardFailedException(String message)
    {
        super(message);
    }
}
