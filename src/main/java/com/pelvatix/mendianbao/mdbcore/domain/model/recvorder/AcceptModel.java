/*
 * Reuses BaseRecvOrderOperationModel's fields unchanged, adding only a distinct type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class AcceptModel extends BaseRecvOrderOperationModel {
}
