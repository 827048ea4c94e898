/*
 * Unchecked exception with no message or fields, so callers can tell it apart only by its type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception

class OrderNotPaidButScanPaid : RuntimeException()
