package com.pelvatix.diancaibao.v2.misc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Reads member cards tapped on the device's NFC reader.
 */
public class NFCUtil {
    private static final String LOG_TAG = "NFCUtil";
    /**
     * The member number sits in the first block of this sector.
     */
    private static final int CARD_SECTOR = 1;

    private NFCUtil() {
    }

    /**
     * Reads the member number from a MIFARE Classic card whose sector is opened with the key
     * cardAuth (12 hex digits). Empty when there is no key, no such card or the read fails.
     */
    public static String processIntent(Intent intent, String cardAuth) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null || TextUtils.isEmpty(cardAuth) || !cardAuth.matches("[0-9a-fA-F]{12}")) {
            return "";
        }
        MifareClassic card = MifareClassic.get(tag);
        if (card == null) {
            return "";
        }
        try {
            card.connect();
            byte[] key = new byte[6];
            for (int i = 0; i < key.length; i++) {
                key[i] = (byte) Integer.parseInt(cardAuth.substring(i * 2, i * 2 + 2), 16);
            }
            if (!card.authenticateSectorWithKeyA(CARD_SECTOR, key)) {
                return "";
            }
            byte[] block = card.readBlock(card.sectorToBlock(CARD_SECTOR));
            StringBuilder sb = new StringBuilder();
            for (byte b : block) {
                if (b >= '0' && b <= '9' || b >= 'A' && b <= 'Z' || b >= 'a' && b <= 'z') {
                    sb.append((char) b);
                }
            }
            return sb.toString();
        } catch (IOException e) {
            Log.w(LOG_TAG, "processIntent: " + e);
            return "";
        } finally {
            try {
                card.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The tapped tag's id twice: as hex (as the bytes come) and as the decimal number that card
     * printers use (the bytes read least significant first).
     */
    public static String[] readTagIds(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return new String[0];
        }
        byte[] id = tag.getId();
        StringBuilder hex = new StringBuilder();
        for (byte b : id) {
            hex.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        byte[] reversed = new byte[id.length];
        for (int i = 0; i < id.length; i++) {
            reversed[i] = id[id.length - 1 - i];
        }
        return new String[]{hex.toString(), new BigInteger(1, reversed).toString()};
    }
}
