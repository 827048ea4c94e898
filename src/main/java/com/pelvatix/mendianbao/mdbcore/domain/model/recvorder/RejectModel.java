/*
 * Inherits every base field unchanged and adds nothing of its own.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class RejectModel extends BaseRecvOrderOperationModel {
}
