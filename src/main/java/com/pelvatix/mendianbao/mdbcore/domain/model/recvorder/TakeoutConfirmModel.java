/*
 * Reuses the base operation fields and adds no members or behavior.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class TakeoutConfirmModel extends BaseRecvOrderOperationModel {
}
