/*
 * Fetches card parameters for a customer number from a remote service off the main thread and
 * delivers them to a Handler. doInBackground builds a signed GET URL from a random number, a
 * timestamp in seconds and two MD5 hashes. It then reads the cardAuth field from the JSON reply
 * and Base64-decodes it; any failure along the way leaves an empty string. onPostExecute sends
 * what 1 with the decoded text, or what 2 with an empty string.
 */
package com.selbevex.mreadcard;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class getSinfo extends AsyncTask<String, Void, String> {
    Handler mhandler;
    String customerNo;
    public getSinfo(String cNo, Handler ha){
        super();
        customerNo = cNo;
        mhandler = ha;
    }

    @Override
    protected String doInBackground(String... params) {
        String s = "";
        String url = "https://api.cardservice.example/erp/getCardParam.action?";
        String sign = "";
        String content = "";
        // The timestamp is in seconds, and it is mixed into the signature below.
        long timestamp = System.currentTimeMillis() / 1000L;

        SecureRandom d = new SecureRandom();
        // nextInt(9999) yields 0 to 9998, the modulo leaves it unchanged, and adding 1000 gives
        // 1000 to 10998.
        int rn = d.nextInt(9999) % 9999 + 1000;
        sign = md5("<SIGN_SECRET>" + rn).toUpperCase();
        String sign1 = sign + timestamp;
        // The signature is the uppercase MD5 of (uppercase MD5 of the secret plus rn) followed by
        // the timestamp.
        String next = md5(sign1).toUpperCase();
        content = "<xml><MsgType><![CDATA[getCardParam]]></MsgType>" +
                "<companyId><![CDATA[" + customerNo + "]]></companyId>" +
                "</xml>";
        url = url + "username=demo_user&" +
                "randomnum=" + rn +
                "&timestamp=" + timestamp +
                "&signature=" + next +
                "&content=" + content;
        OkHttpClient client = getOkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            // A non-success status leaves s empty, which onPostExecute reports as what 2.
            if(response.isSuccessful()){
                //如果请求成功
                s = response.body().string();

                try {
                    JSONObject j = new JSONObject(s);
                    // If the reply is not JSON or lacks cardAuth, a JSONException is thrown and s
                    // is reset to empty.
                    s = j.getString("cardAuth");
                }catch (JSONException e){
                    s = "";
                }
                if(!"".equals(s)){
                    // The decoded bytes become a String using the platform default charset.
                    s = new String(Base64.decode(s, Base64.DEFAULT));
                }
            }
            response.close();
        }catch (IOException e){
        }
        // After an IOException, s is still empty unless the body had already been read.
        return s;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Message message = mhandler.obtainMessage();
        // what 1 means parameters were obtained; what 2 covers every failure path.
        if (!"".equals(s)){
            message.what = 1;
            message.obj = s;
        }else {
            message.what = 2;
            message.obj = s;
        }
        mhandler.sendMessage(message);
    }

    /**
     * Returns lowercase hex with two characters per byte; for example, byte 0x0A becomes "0a"
     * after padding. Returns an empty string if MD5 is unavailable.
     */
    private String md5(String strObj) {
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] byteArray = md.digest(strObj.getBytes());
            for (byte b : byteArray) {
                String a = Integer.toHexString(b & 0xFF);
                if (a.length() == 1){
                    a = "0" + a;
                }
                resultString = resultString + a;
            }
        } catch (NoSuchAlgorithmException ex) {
        }
        return resultString;
    }

    private static OkHttpClient getOkHttpClient(){
        // A new client is built per request, with a 10-second connect timeout and a 20-second read
        // timeout.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
