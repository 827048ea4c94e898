/*
 * Same fields as the base operation model, with no additions, under its own type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class RecvOrderSubmitModel extends BaseRecvOrderOperationModel {
}
