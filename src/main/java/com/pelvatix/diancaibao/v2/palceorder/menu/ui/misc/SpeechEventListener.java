/*
 * Base listener for the speech SDK's event stream that logs recognition progress and hands each
 * final sentence to onSpeechResult. Only "asr.partial" events are parsed, by checking which result
 * field name their params text contains; "asr.ready" is only logged and every other event is
 * ignored. Subclasses supply onSpeechResult and receive the recognized text after the JSON parse.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc;

import android.util.Log;

import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SpeechEventListener implements EventListener {
    public static final String TAG = "SpeechEventListener";

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {

        if (name.equals("asr.ready")) {
            Log.i(TAG, "onEvent: 可以说话了");
        }
        if (name.equals("asr.partial")) {
            // 识别相关的结果都在这里
            // 每次识别事件的结果都不同
            String logTxt = "";
            if (params == null || params.isEmpty()) {
                return;
            }
            // nlu 结果有
            if (params.contains("\"nlu_result\"")) {
                if (length > 0 && data.length > 0) {
                    logTxt += ", 语义解析结果：" + new String(data, offset, length);
                }
            } else if (params.contains("\"partial_result\"")) {
                // 一句话的临时识别结果
                logTxt += ", 临时识别结果：" + params;
            } else if (params.contains("\"final_result\"")) {
                // 一句话的最终识别结果
                logTxt += ", 最终识别结果：" + params;

                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String best_result = jsonObject.optString("best_result");
                    // best_result is read with optString, so a missing field gives an empty string
                    // and no callback. The last character is always dropped, so a one-character
                    // result reaches onSpeechResult as an empty string.
                    if (best_result.length() >= 1) {
                        // 去掉末尾的标点
                        String substring = best_result.substring(0, best_result.length() - 1);
                        onSpeechResult(substring);
                    }

                } catch (JSONException e) {
                    // A malformed final result is only printed, and no callback happens.
                    e.printStackTrace();
                }

            } else {
                // 一般这里不会运行
                logTxt += " ;params :" + params;
                if (data != null) {
                    logTxt += " ;data length=" + data.length;
                }
            }

            Log.i(TAG, logTxt);

        }
    }

    public abstract void onSpeechResult(String message);
}
