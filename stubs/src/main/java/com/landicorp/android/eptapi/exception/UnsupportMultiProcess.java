package com.landicorp.android.eptapi.exception;

/**
 * Stand-in for the Landi eptapi SDK's checked exception of the same name.
 */
public class UnsupportMultiProcess extends Exception {

    public UnsupportMultiProcess(String message) {
        super(message);
    }
}
