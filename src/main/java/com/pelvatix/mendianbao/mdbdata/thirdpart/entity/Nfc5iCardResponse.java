package com.pelvatix.mendianbao.mdbdata.thirdpart.entity;

/**
 * Answer of the NFC card vendor: cardAuth is the Base64 card key.
 */
public class Nfc5iCardResponse
{
    private String cardAuth;

    public String getCardAuth()
    {
        return cardAuth;
    }
}
