package com.codecorp.util;

/**
 * Stand-in for the Code Corp decoder's result (raw data, text and symbology name).
 */
public class Result {
    public byte[] data;
    public String text;
    public String format;

    public Result(byte[] data, String text, String format) {
        this.data = data;
        this.text = text;
        this.format = format;
    }

    @Override
    public String toString() {
        return format + ": " + text;
    }
}
