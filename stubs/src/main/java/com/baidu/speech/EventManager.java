package com.baidu.speech;

/**
 * Stand-in for the Baidu speech SDK's event manager (commands in, events out).
 */
public interface EventManager {

    void registerListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
