package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu speech SDK's factory. The recogniser it makes has no microphone and no
 * recognition service: "asr.start" reports "asr.ready", "asr.stop" reports "asr.exit", and no speech
 * is ever recognised.
 */
public class EventManagerFactory {

    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> mListeners = new ArrayList<>();

            @Override
            public void registerListener(EventListener listener) {
                mListeners.add(listener);
            }

            @Override
            public void send(String event, String params, byte[] data, int offset, int length) {
                String reply = "asr.start".equals(event) ? "asr.ready" : "asr.stop".equals(event) ? "asr.exit" : null;
                if (reply != null) {
                    for (EventListener listener : mListeners) {
                        listener.onEvent(reply, null, null, 0, 0);
                    }
                }
            }
        };
    }
}
