package com.dorsaza.anypay.service;

/**
 * Stand-in for the UMS anypay listener of a transaction's end (result JSON as a string).
 */
public class IOnTransEndListener {

    public void onEnd(String result) {
    }
}
