/*
 * Push message whose payload type declares no fields, so only the shared event and type strings
 * carry data.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.dingdd;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

public class ReserveOrderPush extends BasePushData<ReserveOrderPush.MsgData> {

    public static class MsgData {

    }
}
