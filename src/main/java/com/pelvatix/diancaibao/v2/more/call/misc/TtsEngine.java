/*
 * Wraps one Android TextToSpeech engine behind a lazily created singleton. init builds the engine
 * once, and speech appends text after any pending utterances. stop shuts the engine down and
 * clears it, so a later init builds a fresh one. When the engine starts, onInit sets the Chinese
 * locale, or shuts the engine down if startup failed.
 */
package com.pelvatix.diancaibao.v2.more.call.misc;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * Functions:
 * <p>
 * 文字转语音类
 */
public class TtsEngine implements TextToSpeech.OnInitListener {

    private static final String TAG = TtsEngine.class.getSimpleName();

    private TextToSpeech tts;

    public void init(Context context) {
        // Repeated init calls are ignored until stop() has cleared the engine.
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(context, this);
        tts.setPitch(1.0f);
    }

    private TtsEngine() {
    }

    private static TtsEngine ttsEngine;

    public static TtsEngine getInstance() {
        if (ttsEngine == null) {
            synchronized (TtsEngine.class) {
                if (ttsEngine == null) {
                    ttsEngine = new TtsEngine();
                }
            }
        }
        return ttsEngine;
    }

    /**
     * Besides halting speech, this releases the engine, so speech() becomes a no-op until init is
     * called again.
     */
    public void stop() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    @SuppressWarnings("deprecation")
    public void speech(String content) {
        // Empty text and an uninitialised or stopped engine are both silently skipped.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (tts == null) {
            return;
        }
        // API 21 and later use the four-argument speak. QUEUE_ADD appends to the utterances
        // already queued rather than interrupting them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(content, TextToSpeech.QUEUE_ADD, null, null);
        } else {
            tts.speak(content, TextToSpeech.QUEUE_ADD, null);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINA);
            // An unsupported language is only logged, and the engine is kept running.
            if (result != TextToSpeech.LANG_AVAILABLE
                    && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                Log.i(TAG, "onTTS Init: 不支持当前语言！");
            }
        } else {
            stop();
        }
    }
}
