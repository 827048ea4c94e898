/*
 * Push message whose payload type declares no fields, so only the shared event and type strings
 * carry data.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;

public class MemberStorePush extends BasePushData<MemberStorePush.MsgData> {

    public static class MsgData {

    }
}
