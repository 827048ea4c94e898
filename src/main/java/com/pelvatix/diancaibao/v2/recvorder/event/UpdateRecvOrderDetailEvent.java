/*
 * Empty event type extending BaseRecvOrderEvent, carrying no data.
 */
package com.pelvatix.diancaibao.v2.recvorder.event;

public class UpdateRecvOrderDetailEvent extends BaseRecvOrderEvent {
}
