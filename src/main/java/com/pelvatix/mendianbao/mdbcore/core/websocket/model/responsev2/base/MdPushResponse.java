package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base;

/**
 * A notice frame: the header plus data, a JSON string holding msgType, msgEvent and msgData.
 */
public class MdPushResponse extends PushResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MdPushResponse(" + super.toString() + ", data=" + getData() + ")";
    }
}
