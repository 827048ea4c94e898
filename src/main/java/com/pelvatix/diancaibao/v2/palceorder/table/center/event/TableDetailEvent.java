/*
 * Flag event telling receivers whether table details must be requested.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

/**
 * 标记是否需要请求餐桌详情
 */
public class TableDetailEvent extends BasePlaceOrderEvent {

    /**
     * Final, so an event never changes its answer. This lets the two constants below be posted
     * repeatedly as shared instances.
     */
    private final boolean mNeedRequest;

    /**
     * Reusable instance for the true case. The public constructor can still make new events with
     * the same meaning.
     */
    public static final TableDetailEvent FLAG_NEED_REQUEST = new TableDetailEvent(true);

    public static final TableDetailEvent FLAG_NONEED_REQUEST = new TableDetailEvent(false);

    public boolean isNeedRequest() {
        return mNeedRequest;
    }

    public TableDetailEvent(boolean needRequest) {
        mNeedRequest = needRequest;
    }
}
