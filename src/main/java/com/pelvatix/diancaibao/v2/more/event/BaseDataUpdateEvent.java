/*
 * An empty marker event for a base-data update, made only through forUpdate.
 */
package com.pelvatix.diancaibao.v2.more.event;

public class BaseDataUpdateEvent {
  private BaseDataUpdateEvent() {
  }

  public static BaseDataUpdateEvent forUpdate() {
    return new BaseDataUpdateEvent();
  }
}
