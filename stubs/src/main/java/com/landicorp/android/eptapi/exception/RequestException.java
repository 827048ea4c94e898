package com.landicorp.android.eptapi.exception;

/**
 * Stand-in for the Landi eptapi SDK's checked exception of the same name.
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
