package com.dorsaza.upos.sdk.exception;

/**
 * Stand-in for the UPOS SDK's checked exception of the same name.
 */
public class SdkException extends Exception {

    public SdkException() {
    }

    public SdkException(String message) {
        super(message);
    }
}
