/*
 * Unchecked exception signalling that waiting for a card read timed out.
 */
package com.pelvatix.mendianbao.v2.mdbpos.exception;

public class WaitReadCardTimeOutException extends RuntimeException
{
    public WaitReadCardTimeOutException(String message)
    {
        super(message);
    }
}
