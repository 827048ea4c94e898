/*
 * Gives thirteen barcode symbologies one distinct int each, from 1 to 13; nothing in this class
 * maps them onto the decoder's symbology properties, and as plain ints a wrong value is not caught
 * at compile time.
 */
package com.ixritec.cortexdecodersdk;

public class SymbologyConstants {
    public static final int SymbologyType_HongKong2of5 = 1;
    public static final int SymbologyType_UPCE = 2;
    public static final int SymbologyType_EAN8 = 3;
    public static final int SymbologyType_QR = 4;
    public static final int SymbologyType_UPCA = 5;
    public static final int SymbologyType_Code11 = 6;
    public static final int SymbologyType_EAN13  = 7;
    public static final int SymbologyType_Codabar = 8;
    public static final int SymbologyType_PDF417 = 9;
    public static final int SymbologyType_Code128 = 10;
    public static final int SymbologyType_Code32 = 11;
    public static final int SymbologyType_Code39 = 12;
    public static final int SymbologyType_Matrix2of5 = 13;
}
