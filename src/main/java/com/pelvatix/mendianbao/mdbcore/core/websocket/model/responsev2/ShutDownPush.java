/*
 * Extends the raw BasePushData type, so getMsgData returns a plain Object.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

public class ShutDownPush extends BasePushData {

}
