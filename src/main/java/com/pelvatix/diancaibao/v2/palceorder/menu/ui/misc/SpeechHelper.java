/*
 * Process-wide singleton wrapping one speech recognition EventManager. initSpeech must run before
 * startSpeech or stopSpeech, since both send through the manager it creates, and the listener
 * registered there receives the recognition events. startSpeech builds the start parameters and
 * passes them through AutoCheck with a handler that logs its error message. It then sends
 * "asr.start" with the parameters as JSON.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.AutoCheck;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class SpeechHelper {
    public static final String TAG = "SpeechHelper";
    private EventManager asr;

    public static SpeechHelper getInstance() {
        return ourInstance;
    }

    private static final SpeechHelper ourInstance = new SpeechHelper();

    private SpeechHelper() {
    }


    public void initSpeech(Context context, EventListener listener) {
        asr = EventManagerFactory.create(context, "asr");
        asr.registerListener(listener);
    }

    public void startSpeech() {

        Map<String, Object> params = new LinkedHashMap<String, Object>();
        String event = "asr.start";
        params.put("accept-audio-volume", false);
        new AutoCheck(App.getContext(), new SpeechHandler(), false).checkAsr(params);

        // The JSON is built after checkAsr receives the map, so anything checkAsr puts into it is
        // sent too.
        String json = new JSONObject(params).toString();
        asr.send(event, json, null, 0, 0);
        Log.i(TAG, "输入参数：" + json);
    }

    public void stopSpeech() {
        asr.send("asr.stop", null, null, 0, 0);

    }

    /**
     * Uses the no-argument Handler constructor, so startSpeech must run on a thread with a Looper.
     * Message 100 carries the AutoCheck, whose error message is read under its lock.
     */
    private static class SpeechHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                AutoCheck autoCheck = (AutoCheck) msg.obj;
                synchronized (autoCheck) {
                    String message = autoCheck.obtainErrorMessage();
                    Log.w(TAG, "AutoCheckMessage---" + message);
                }
            }
        }

    }
}
