/*
 * Process-wide registry that hands out one MutableLiveData per string key, creating it on first
 * request, so publishers and observers that use the same key share one channel. The single
 * instance is created lazily by the holder class.
 */
package com.pelvatix.diancaibao.v2.misc;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件总线
 */
public class LiveDataBus {

    private final Map<String, MutableLiveData<Object>> mutableLiveDataMap;

    private LiveDataBus() {
        mutableLiveDataMap = new HashMap<>();
    }

    private static class LiveDataHolder {
        public static final LiveDataBus liveDataBus = new LiveDataBus();
    }

    public static LiveDataBus getInstance() {
        return LiveDataHolder.liveDataBus;
    }

    public synchronized <T> MutableLiveData<T> with(String key) {
        if (!mutableLiveDataMap.containsKey(key)) {
            mutableLiveDataMap.put(key, new MutableLiveData<>());
        }
        // Unchecked cast: callers using one key with different types get the same object.
        return (MutableLiveData<T>) mutableLiveDataMap.get(key);
    }

    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!mutableLiveDataMap.containsKey(key)) {
            mutableLiveDataMap.put(key, new MutableLiveData<>());
        }
        // The Class argument only guides type inference; it is never checked.
        return (MutableLiveData<T>) mutableLiveDataMap.get(key);
    }

}
