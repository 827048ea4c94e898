/*
 * A distinct type with the base model's fields and no additions.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class RefundModel extends BaseRecvOrderOperationModel {
}
