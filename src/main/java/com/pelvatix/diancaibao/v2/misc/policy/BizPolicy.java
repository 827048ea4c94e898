package com.pelvatix.diancaibao.v2.misc.policy;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;

/**
 * Business rules that follow the shop's settings.
 */
public class BizPolicy {
    private static final BizPolicy INSTANCE = new BizPolicy();

    private BizPolicy() {
    }

    public static BizPolicy getInstance() {
        return INSTANCE;
    }

    /**
     * New online orders print by themselves when the shop turns on auto printing.
     */
    public boolean recvOrderNewOrderAutoPrint() {
        ShopParamModel shopParam = App.getMdbConfig().getShopParam();
        return shopParam != null && shopParam.isAutoprinting();
    }
}
