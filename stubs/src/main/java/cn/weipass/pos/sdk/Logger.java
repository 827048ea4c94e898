package cn.weipass.pos.sdk;

/**
 * Stand-in for the WeiPOS SDK's logger service (got through Weipos.getService(Logger.class)).
 */
public interface Logger {

    void v(String tag, String message);
}
