/*
 * Unchecked exception signalling a failed Sunmi payment, with its message.
 */
package com.pelvatix.mendianbao.v2.mdbpos.exception;

public class SunmiPaymentFailedException extends RuntimeException
{
    public SunmiPaymentFailedException(String message)
    {
        super(message);
    }
}
