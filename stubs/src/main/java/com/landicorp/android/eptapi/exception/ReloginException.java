package com.landicorp.android.eptapi.exception;

/**
 * Stand-in for the Landi eptapi SDK's checked exception of the same name.
 */
public class ReloginException extends Exception {

    public ReloginException(String message) {
        super(message);
    }
}
