package com.landicorp.android.eptapi.utils;

/**
 * Stand-in for the Landi eptapi SDK's QR code description (data and error-correction level).
 */
public class QrCode {

    private final String mData;
    private final int mLevel;

    public QrCode(String data, int level) {
        mData = data;
        mLevel = level;
    }

    public String getData() {
        return mData;
    }

    public int getLevel() {
        return mLevel;
    }
}
