/*
 * Wraps one of two order-item list adapters, chosen once by showMode: true builds only the grouped
 * IntendOrderAdapterV3, false only the flat IntendOrderAdapterV2. Callers build it through create,
 * pass in cart data, sold-out data and an authorization flag, and read selected foods back. Each
 * call is forwarded to whichever adapter exists.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import java.util.List;

/**
 * @title: 预点单,普通模式 V2, 分组模式 V3
 */
public class AdapterFactory {
    private IntendOrderAdapterV2 mAdapter;
    private IntendOrderAdapterV3 mGroupAdapter;
    /**
     * Fixed at construction. Every forwarding method branches on it, so it always matches the
     * adapter that was actually built.
     */
    private final boolean showMode;

    private static final String TAG = AdapterFactory.class.getSimpleName();

    private AdapterFactory(Context context, boolean showMode) {
        Log.i(TAG, "AdapterFactory showMode : " + showMode);
        this.showMode = showMode;
        if (showMode) {
            mGroupAdapter = new IntendOrderAdapterV3(context);
            Log.i(TAG, "AdapterFactory mGroupAdapter create ");
        } else {
            mAdapter = new IntendOrderAdapterV2(context);
            Log.i(TAG, "AdapterFactory mAdapter create ");
        }
    }

    /**
     * This is the only way to build an instance, because the constructor is private.
     */
    public static AdapterFactory create(Context context, boolean showMode) {
        return new AdapterFactory(context, showMode);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyData() {
        if (showMode) {
            mGroupAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null when the factory was created with showMode true, because only the grouped
     * adapter exists then. getGroupAdapter returns null in the opposite case.
     */
    public IntendOrderAdapterV2 getNormalAdapter() {
        Log.i(TAG, "AdapterFactory getNormalAdapter ");
        return mAdapter;
    }

    public IntendOrderAdapterV3 getGroupAdapter() {
        Log.i(TAG, "AdapterFactory getGroupAdapter ");
        return mGroupAdapter;
    }

    /**
     * Grouped mode gets the cart's foods by category, and flat mode gets the plain food list. Both
     * come from the same cart manager.
     */
    public void setData(ShopCartManager manager) {
        if (showMode) {
            Log.i(TAG, "AdapterFactory getGroupAdapter setData");
            mGroupAdapter.setData(manager.getCategoriesFood());
        } else {

            Log.i(TAG, "AdapterFactory mAdapter setData");
            mAdapter.setData(manager.getFoods());
        }
    }

    public void renderSoldOut(SoldOutBundleModel soldOuts) {
        if (showMode) {
            Log.i(TAG, "AdapterFactory mGroupAdapter renderSoldOut");
            mGroupAdapter.setSoldOuts(soldOuts);
        } else {
            Log.i(TAG, "AdapterFactory mAdapter renderSoldOut");
            mAdapter.setSoldOuts(soldOuts);
        }
    }

    public void updateLstStatus(boolean hasAuth) {
        if (showMode) {
            mGroupAdapter.setStatus(hasAuth);
            Log.i(TAG, "AdapterFactory mGroupAdapter updateLstStatus");
        } else {
            Log.i(TAG, "AdapterFactory mAdapter updateLstStatus");
            mAdapter.setStatus(hasAuth);
        }
    }

    /**
     * Selection state lives inside the active adapter, so it is read from there rather than from
     * the cart manager.
     */
    public List<FoodModel> fetchSelectedFood() {
        if (showMode) {
            Log.i(TAG, "AdapterFactory mGroupAdapter fetchSelectedFood");
            return mGroupAdapter.getSelected();
        } else {
            Log.i(TAG, "AdapterFactory mAdapter fetchSelectedFood");
            return mAdapter.getSelected();
        }
    }
}
