package com.landicorp.android.eptapi.exception;

/**
 * Stand-in for the Landi eptapi SDK's checked exception of the same name.
 */
public class ServiceOccupiedException extends Exception {

    public ServiceOccupiedException(String message) {
        super(message);
    }
}
