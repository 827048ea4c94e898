package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

/**
 * <p><b>描述：</b> 桌台中心 - 刷新桌台事件
 * <p>
 * <p>1. 描述
 * <p>通知不同页面执行刷新操作
 * <p>
 * <p>2. 应用
 * <p>各页面需按需实现自身的刷新操作
 */
public class TableRefreshEvent extends BasePlaceOrderEvent {
}
