/*
 * Builds the string parameter maps for the order submit endpoint, plus two helpers that send them
 * only under set conditions. Each public builder delegates to a forParams overload, which attaches
 * a fresh random submitBatchNo and the order JSON from OrderJsonParam.fromOrderWithPendingFood,
 * then stamps the actionType code for its action. updateOrderToServer and submitOrderToServer
 * either post such a map through the cloud repository, check the response and map it to an
 * OrderModel, or emit the given order unchanged without any request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.OrderJsonParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SubmitOrderUtil {

    /**
     * Values for the actionType parameter; forSubmitParams, forSaveParams and forCheckoutParams
     * each put one of them after the shared fields are built.
     */
    public static final String ACTION_SUBMIT_ORDER = "LD";
    public static final String ACTION_APPEND_ORDER = "BD";
    public static final String ACTION_SAVE_ORDER = "BC";
    public static final String ACTION_CHECK_OUT = "JZ";
    public static final String ACTION_FAST_CHECK_OUT = "KSJZ";
    public static final String ACTION_DISPOSE_ORDER = "ZF";

    private SubmitOrderUtil() {

    }

    public static Map<String, String> forSubmitParams(Context context,
                                                      OrderModel orderModel,
                                                      boolean fjz,
                                                      boolean local) {
        Map<String, String> params = forParams(context, orderModel, false, fjz, local);
        params.put("actionType", ACTION_SUBMIT_ORDER);
        return params;
    }

    public static Map<String, String> forSaveParams(Context context,
                                                    OrderModel orderModel,
                                                    boolean fjz,
                                                    boolean local) {
        Map<String, String> params = forParams(context, orderModel, false, fjz, local);
        params.put("actionType", ACTION_SAVE_ORDER);
        return params;
    }

    /**
     * Unlike the submit and save builders, this one marks the JSON as a checkout and lets the
     * caller exclude promotion dishes; fastMode only switches the actionType between
     * ACTION_FAST_CHECK_OUT and ACTION_CHECK_OUT.
     */
    public static Map<String, String> forCheckoutParams(Context context,
                                                        OrderModel orderModel,
                                                        boolean fjz,
                                                        boolean local,
                                                        boolean withoutPromotion,
                                                        boolean fastMode) {
        Map<String, String> params = forParams(context, orderModel, true, fjz, local, withoutPromotion);
        if (fastMode) {
            params.put("actionType", ACTION_FAST_CHECK_OUT);
        } else {
            params.put("actionType", ACTION_CHECK_OUT);
        }
        return params;
    }

    private static Map<String, String> forParams(Context context,
                                                 OrderModel orderModel,
                                                 boolean isCheckout,
                                                 boolean fjz,
                                                 boolean local) {
        Map<String, String> params = new HashMap<>();
        // The printer page size is read from config only for local printing; local=false always
        // gives 0, whatever size is configured.
        int printerPageSize = local ? context.getMdbConfig().getPrinterPageSize() : 0;
        // A new UUID is drawn on each call, so two calls for the same order produce different
        // batch numbers.
        params.put("submitBatchNo", UUID.randomUUID().toString());
        params.put("orderJson", OrderJsonParam.fromOrderWithPendingFood(orderModel, printerPageSize, isCheckout, fjz, local, false, false).toJson());
        return params;
    }

    /**
     * Same as the five-argument overload, which behaves like this one with withoutPromotion fixed
     * to false; the last argument to fromOrderWithPendingFood is false in both.
     */
    private static Map<String, String> forParams(Context context,
                                                 OrderModel orderModel,
                                                 boolean isCheckout,
                                                 boolean fjz,
                                                 boolean local,
                                                 boolean withoutPromotion) {
        Map<String, String> params = new HashMap<>();
        int printerPageSize = local ? context.getMdbConfig().getPrinterPageSize() : 0;
        params.put("submitBatchNo", UUID.randomUUID().toString());
        params.put("orderJson", OrderJsonParam.fromOrderWithPendingFood(orderModel, printerPageSize, isCheckout, fjz, local, withoutPromotion, false).toJson());
        return params;
    }

    /**
     * Saves the order only when the config asks for kitchen printing at checkout and the order has
     * pending food. In every other case it emits the passed order as is, so the caller receives an
     * OrderModel either way.
     */
    public static Observable<OrderModel> updateOrderToServer(Context context,
                                                             OrderModel order,
                                                             boolean fjz,
                                                             boolean local) {
        if (context.getMdbConfig().isKitchenPrintWhenCheckout() && order.hasPendingFood()) {
            Map<String, String> params = forSaveParams(context, order, fjz, local);
            return context.getRepositoryFactory().getCloudRepository().submitOrder(params)
                    .map(Precondition::checkSuccess)
                    .map(SubmitOrderModelMapper::transform);
        }
        return Observable.just(order);
    }

    /**
     * Submits with the submit action only when hasPendingAndSavedFood holds for the order;
     * otherwise it emits the input order with no request.
     */
    public static Observable<OrderModel> submitOrderToServer(Context context,
                                                             OrderModel order,
                                                             boolean fjz,
                                                             boolean local) {
        if (order.hasPendingAndSavedFood()) {
            Map<String, String> params = forSubmitParams(context, order, fjz, local);
            return context.getRepositoryFactory().getCloudRepository().submitOrder(params)
                    .map(Precondition::checkSuccess)
                    .map(SubmitOrderModelMapper::transform);
        }
        return Observable.just(order);
    }

}
