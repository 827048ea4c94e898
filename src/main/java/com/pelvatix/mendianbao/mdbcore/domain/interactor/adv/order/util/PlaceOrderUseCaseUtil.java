/*
 * Merges print items from one order into another so that the source order's print content comes
 * first, mutating and returning the target order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderUseCaseUtil {

    private static final String LOG_TAG = PlaceOrderUseCaseUtil.class.getSimpleName();

    private PlaceOrderUseCaseUtil() {

    }

    /**
     * Returns to untouched when from has no print items; otherwise to must be non-null. Items are
     * prepended, so from [A, B] and to [C] give [A, B, C], and a missing target list is created
     * first.
     */
    public static OrderModel insertPrintContent(OrderModel from, OrderModel to) {
        if (from == null || from.getPrintList() == null || from.getPrintList().isEmpty()) {
            return to;
        }
        List<OrderPrintItemModel> currentPrintList = to.getPrintList();
        if (currentPrintList == null) {
            Log.v(LOG_TAG, "insertPrintContent(): No PrintList in target, creating new list");
            currentPrintList = new ArrayList<>();
            to.setPrintList(currentPrintList);
        }
        currentPrintList.addAll(0, from.getPrintList());
        return to;
    }
}
