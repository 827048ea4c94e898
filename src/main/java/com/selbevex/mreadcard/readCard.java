/*
 * Reads a member number from a MIFARE Classic card, using a key that InitCNO fetches, and reports
 * results as strings through a static onValueMemberNo listener. InitCNO runs getSinfo, stores the
 * decoded parameter in cNo, and reports "0" or "-1". processIntent then authenticates sector 0
 * with Key A built from cNo's bytes and reads block 1, returning its trimmed text. It reports "-2"
 * for failed authentication or unexpected errors and "-3" for IO errors. The listener and InitCNO
 * must be set up before processIntent runs.
 */
package com.selbevex.mreadcard;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

public class readCard extends Activity {
    public static String cNo;
    /**
     * Static, so setOnValueMemberNo on any instance replaces the listener for all of them.
     */
    private static onValueMemberNo _listener1;
    public void setOnValueMemberNo(onValueMemberNo listener1){
        _listener1 = listener1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void InitCNO(String ccNo){
        // The no-argument Handler binds to the calling thread's looper, so InitCNO must be called
        // on a thread that has one.
        Handler mhandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                cNo = (String) msg.obj;
                if ("".equals(cNo)){
                    _listener1.returnMemberNo("-1");
                }else{
                    _listener1.returnMemberNo("0");
                }
            }
        };
        getSinfo _getSinfo = new getSinfo(ccNo,mhandler);
        _getSinfo.execute();
    }

    public void processIntent(Intent intent) {
        // An empty cNo, as left by a failed fetch, reports -1 without touching the card.
        if ("".equals(cNo)){
            _listener1.returnMemberNo("-1");
            return;
        }
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        MifareClassic mfc = MifareClassic.get(tag);
        byte[] lbId;
        try {
            try {
                mfc.connect();
            } catch (IOException e) {
                // Handle communication errors here.
                e.printStackTrace();
                _listener1.returnMemberNo("-3");
                // A connect failure reports -3, closes the activity and skips the finally block's
                // read path.
                finish();
                return;
            }
            boolean auth = false;
            //尝试
            auth = mfc.authenticateSectorWithKeyA(0,
                    cNo.getBytes());
            if (auth) {
                // Block 1 lies in sector 0, which the Key A authentication above unlocked.
                lbId = mfc.readBlock(1);
                String s = new String(lbId);
                _listener1.returnMemberNo(s.trim());
            } else {
                _listener1.returnMemberNo("-2");
            }
        } catch (IOException e) {
            // Handle communication errors here.
            e.printStackTrace();
            _listener1.returnMemberNo("-3");
        } catch (Exception e) {
            // Any other failure is reported as an illegal card.
            e.printStackTrace();
            _listener1.returnMemberNo("-2");
        } finally {
           // The tag is closed on every path after connecting, including after an exception.
           if (mfc != null) {
                try {
                    mfc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        finish();
    }
}
