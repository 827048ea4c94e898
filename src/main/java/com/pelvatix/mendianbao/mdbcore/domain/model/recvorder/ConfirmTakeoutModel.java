/*
 * Carries the base operation fields unchanged under a separate type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder;

public class ConfirmTakeoutModel extends BaseRecvOrderOperationModel {
}
