package com.pelvatix.diancaibao.v2.palceorder.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

public class TableChangeEvent extends BasePlaceOrderEvent
{

    /**
     * Returns a new, data-free instance on every call.
     */
    public static TableChangeEvent forTableChange()
    {
        return new TableChangeEvent();
    }

    private TableChangeEvent()
    {

    }
}
