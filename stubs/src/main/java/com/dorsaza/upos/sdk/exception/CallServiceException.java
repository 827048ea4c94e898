package com.dorsaza.upos.sdk.exception;

/**
 * Stand-in for the UPOS SDK's checked exception of the same name (a failed call to the device
 * service).
 */
public class CallServiceException extends Exception {

    public CallServiceException() {
    }

    public CallServiceException(String message) {
        super(message);
    }
}
