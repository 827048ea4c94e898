/*
 * Empty common supertype for received-order events, with no data or behavior.
 */
package com.pelvatix.diancaibao.v2.recvorder.event;

public class BaseRecvOrderEvent {
}
