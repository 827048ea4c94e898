/*
 * Callers fill in the public fields of a settings object, then call saveProperties(). That call
 * stores the object in one static map shared by every symbology, keyed by the object's runtime
 * class, while holding the lock on the Symbologies class.
 */
package com.codecorp.symbology;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Code Corp decoder's symbology settings: one settings class per symbology, whose
 * saveProperties() hands the settings to the decoder (kept here, per symbology).
 */
public class Symbologies {

    private static final Map<Class<?>, Object> SAVED = new HashMap<>();

    private Symbologies() {
    }

    abstract static class Properties {
        public void saveProperties() {
            synchronized (Symbologies.class) {
                // Keying by getClass() keeps one entry per settings class, so a second save of any
                // CodabarProperties replaces the first. The object itself is stored, not a copy,
                // so fields changed after saving also show in the kept entry.
                SAVED.put(getClass(), this);
            }
        }
    }

    public static class AztecProperties extends Properties {
        public boolean enabled;
        public boolean mirrorDecodingEnabled;
        public AztecPropertiesPolarity polarity;
    }

    public static class BC412Properties extends Properties {
        public boolean enabled;
    }

    public static class CodabarProperties extends Properties {
        public boolean enabled;
        public CodabarPropertiesChecksum checksumProperties;
    }

    public static class CodablockFProperties extends Properties {
        public boolean enabled;
    }

    public static class Code11Properties extends Properties {
        public boolean enabled;
        public boolean stripChecksumDigitsEnabled;
        public Code11PropertiesChecksum checksumProperties;
    }

    public static class Code128Properties extends Properties {
        public boolean enabled;
    }

    public static class Code32Properties extends Properties {
        public boolean enabled;
    }

    public static class Code39Properties extends Properties {
        public boolean asciiModeEnabled;
        public boolean enabled;
        public boolean stripStartStopCharactersEnabled;
        public Code39PropertiesChecksum checksumProperties;
    }

    public static class Code49Properties extends Properties {
        public boolean enabled;
    }

    public static class Code93Properties extends Properties {
        public boolean enabled;
    }

    public static class CompositeCodeProperties extends Properties {
        public boolean enabled;
    }

    public static class DataMatrixProperties extends Properties {
        public boolean enabled;
        public boolean extendedRectEnabled;
        public boolean mirrorDecodingEnabled;
        public DataMatrixPropertiesPolarity polarity;
    }

    public static class EAN13Properties extends Properties {
        public boolean addSpaceEnabled;
        public boolean enabled;
        public boolean requireSupplemental;
        public boolean stripCheckDigitEnabled;
        public boolean supplemental2DigitDecodingEnabled;
        public boolean supplemental5DigitDecodingEnabled;
    }

    public static class EAN8Properties extends Properties {
        public boolean convertToEAN13Enabled;
        public boolean enabled;
        public boolean supplemental2DigitDecodingEnabled;
        public boolean supplemental5DigitDecodingEnabled;
    }

    public static class GS1DataBar14Properties extends Properties {
        public boolean enabled;
    }

    public static class GoCodeProperties extends Properties {
        public boolean enabled;
        public GoCodePropertiesPolarity polarity;
    }

    public static class GridMatrixProperties extends Properties {
        public boolean enabled;
        public boolean mirrorDecodingEnabled;
        public GridMatrixPropertiesPolarity polarity;
    }

    public static class HanXinCodeProperties extends Properties {
        public boolean enabled;
    }

    public static class HongKong2of5Properties extends Properties {
        public boolean enabled;
        public Symbology2of5PropertiesChecksum checksumProperties;
    }

    public static class IATA2of5Properties extends Properties {
        public boolean enabled;
    }

    public static class Interleaved2of5Properties extends Properties {
        public boolean enabled;
        public int minChars;
    }

    public static class Matrix2of5Properties extends Properties {
        public boolean enabled;
        public Symbology2of5PropertiesChecksum checksumProperties;
    }

    public static class MaxiCodeProperties extends Properties {
        public boolean enabled;
    }

    public static class PDF417Properties extends Properties {
        public boolean enabled;
    }

    public static class QRProperties extends Properties {
        public boolean enabled;
        public boolean mirrorDecodingEnabled;
        public boolean model1DecodingEnabled;
    }

    public static class UPCAProperties extends Properties {
        public boolean enabled;
        public boolean supplemental2DigitDecodingEnabled;
        public boolean supplemental5DigitDecodingEnabled;
    }

    public static class UPCEProperties extends Properties {
        public boolean addSpaceEnabled;
        public boolean enabled;
        public boolean expansionEnabled;
        public boolean requireSupplemental;
        public boolean supplemental2DigitDecodingEnabled;
        public boolean supplemental5DigitDecodingEnabled;
    }

    public enum AztecPropertiesPolarity {
        AztecPropertiesPolarity_Either
    }

    public enum CodabarPropertiesChecksum {
        CodabarPropertiesChecksum_Disabled
    }

    public enum Code11PropertiesChecksum {
        Code11PropertiesChecksum_Enabled2Digit
    }

    public enum Code39PropertiesChecksum {
        Code39PropertiesChecksum_Disabled, Code39PropertiesChecksum_Enabled
    }

    public enum DataMatrixPropertiesPolarity {
        DataMatrixPropertiesPolarity_Either
    }

    public enum GoCodePropertiesPolarity {
        GoCodePropertiesPolarity_Either
    }

    public enum GridMatrixPropertiesPolarity {
        GridMatrixPropertiesPolarity_LightOnDark
    }

    public enum Symbology2of5PropertiesChecksum {
        Checksum_Disabled, Checksum_Enabled
    }
}
