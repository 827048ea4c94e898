package cn.weipass.pos.sdk;

/**
 * Stand-in for the WeiPOS SDK's base printer interface.
 */
public interface IPrint {

    enum Gravity {
        LEFT, CENTER, RIGHT
    }
}
