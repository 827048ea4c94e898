package com.codecorp.decoder;

/**
 * Stand-in for the Code Corp Cortex decoder library. It holds the licence text it is given and
 * activates nothing: no licence is checked or granted here.
 */
public class CortexDecoderLibrary {

    private String mLicense;

    public void loadLicenseFile(String license) {
        mLicense = license;
    }
}
