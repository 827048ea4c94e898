package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

/**
 * 描述：快速点菜事件通知
 */
public class FastModeEvent extends BasePlaceOrderEvent {
}
