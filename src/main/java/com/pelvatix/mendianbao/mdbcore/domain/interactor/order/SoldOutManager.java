/*
 * Tracks quantity limits per food unit key, and how much of each limited unit the current order
 * already holds. A SoldOutBundleModel set through setSoldOut supplies the limits.
 * mPendingFoodQuantity holds the order's claimed amounts: resetPendingFoodQuantity rebuilds it
 * from an order, and tryAppendQuantity changes it step by step. getRemainingQuantity reports the
 * limit minus the pending amount, and tryAppendQuantity refuses any increase larger than that.
 * Nearly all methods lock on the instance, and each setSoldOut notifies the registered listener
 * while it still holds that lock.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoldOutManager {
  private static final String LOG_TAG = SoldOutManager.class.getSimpleName();

  /**
   * Never null, because both setSoldOut overloads replace null with an empty bundle, so lookups
   * such as contains and getSoldOut can be called on it without checks.
   */
  private SoldOutBundleModel mSoldOutBundle = SoldOutBundleModel.from(Collections.<SoldOutModel>emptyList());
  /**
   * Read once per notification in notifySoldOutChange; while it is null, limit changes are applied
   * silently.
   */
  private OnSoldOutChangedListener mListener;

  /**
   * 同一份订单数据，会写入多次，幂等性写入
   */
  private final Map<String, BigDecimal> mPendingFoodQuantity = new HashMap<>();

  /**
   * Clears the limits first, which fires the listener, and only then empties the pending map, so
   * the listener runs while the old pending amounts are still present.
   */
  public synchronized void reset() {
    setSoldOut(Collections.<SoldOutModel>emptyList());
    clearPendingQuantity();
  }

  public synchronized void clearPendingQuantity() {
    mPendingFoodQuantity.clear();
  }

  public synchronized void setSoldOut(SoldOutBundleModel soldOutBundle) {
    // A null bundle becomes an empty one before the listener is told, so listeners never see a
    // null bundle through getSoldOutBundle.
    mSoldOutBundle = soldOutBundle == null ? SoldOutBundleModel.from(Collections.<SoldOutModel>emptyList()) : soldOutBundle;
    notifySoldOutChange();
  }

  /**
   * List form of the setter: the bundle is built with SoldOutBundleModel.from, and a null list
   * counts as an empty one.
   */
  public synchronized void setSoldOut(List<SoldOutModel> modelLst) {
    if (modelLst == null) {
      this.mSoldOutBundle = SoldOutBundleModel.from(Collections.<SoldOutModel>emptyList());
    } else {
      this.mSoldOutBundle = SoldOutBundleModel.from(modelLst);
    }
    notifySoldOutChange();
  }

  /**
   * Rebuilds pending from scratch. Only lines flagged pending or saved count, a line with a null
   * quantity adds nothing, and orderModel must be non-null because getFoodList is called on it
   * directly. Example: pending lines of key K with 2 and 1 give K → 3.
   */
  public void resetPendingFoodQuantity(OrderModel orderModel) {
    synchronized (this) {
      // Cleared before the empty-list return so that an order with no lines leaves no stale totals
      // behind.
      mPendingFoodQuantity.clear();
      List<OrderFoodModel> orderFoodLst = orderModel.getFoodList();
      if (orderFoodLst == null || orderFoodLst.isEmpty()) {
        return;
      }

      for (OrderFoodModel food : orderFoodLst) {
        if (food.isPending() || food.isSavedFood()) {
          Log.v(LOG_TAG, "resetPendingFoodQuantity(): name = " + food.getFoodName() +
                  ", quantity = " + food.getFoodNumber());
          // Add, not put: lines with the same unit key are summed.
          BigDecimal number = food.getFoodNumber();
          BigDecimal held = getPendingQuantity(food.getFoodUnitKey());
          setPendingQuantity(food.getFoodUnitKey(), number == null ? held : held.add(number));
        }
      }
    }
  }

  /**
   * Overwrites without comparing against the limit, so a later getRemainingQuantity can come out
   * negative.
   */
  public synchronized void setPendingQuantity(String foodUnitKey, BigDecimal quantity) {
    mPendingFoodQuantity.put(foodUnitKey, quantity);
  }

  public synchronized boolean isQuantityLimited(FoodModel food) {
    return isQuantityLimited(food.getFoodUnitKey());
  }

  public synchronized boolean isQuantityLimited(OrderFoodModel orderFood) {
    return isQuantityLimited(orderFood.getFoodUnitKey());
  }

  /**
   * Every isQuantityLimited overload and every remaining-quantity check ends here; a key counts as
   * limited only if the current bundle contains it.
   */
  public synchronized boolean isQuantityLimited(String foodUnitKey) {
    return mSoldOutBundle.contains(foodUnitKey);
  }

  public synchronized BigDecimal getSoldOutQuantity(FoodModel food) {
    return getSoldOutQuantity(food.getFoodUnitKey());
  }

  public synchronized BigDecimal getSoldOutQuantity(OrderFoodModel orderFood) {
    return getSoldOutQuantity(orderFood.getFoodUnitKey());
  }

  /**
   * Null when the bundle has no entry for the key, so callers should check isQuantityLimited
   * first.
   */
  public synchronized BigDecimal getSoldOutQuantity(String foodUnitKey) {
    SoldOutModel soldOut = getSoldOut(foodUnitKey);
    return soldOut == null ? null : soldOut.getQty();
  }

  public synchronized BigDecimal getPendingQuantity(String foodUnitKey) {
    BigDecimal quantity = mPendingFoodQuantity.get(foodUnitKey);
    // Absent keys read as zero, so callers can add and subtract without null checks.
    return quantity == null ? BigDecimal.ZERO : quantity;
  }

  /**
   * The result is clamped at zero: pending 2 with diff -5 gives -3, which is stored as 0.
   */
  private synchronized void appendPendingQuantity(String foodUnitKey, BigDecimal diff) {
    Log.v(LOG_TAG, "appendPendingQuantity(): foodUnitKey = " + foodUnitKey + ", diff = " + diff);
    BigDecimal pending = getPendingQuantity(foodUnitKey);
    BigDecimal newOne = pending.add(diff);
    if (newOne.compareTo(BigDecimal.ZERO) < 0) {
      Log.v(LOG_TAG, "appendPendingQuantity(): newQuantity is below zero, ordered = " + pending +
              ", newQuantity = " + newOne);
      newOne = BigDecimal.ZERO;
    }

    mPendingFoodQuantity.put(foodUnitKey, newOne);
  }

  public synchronized BigDecimal getRemainingQuantity(OrderFoodModel orderFood) {
    return getRemainingQuantity(orderFood.getFoodUnitKey());
  }

  public synchronized BigDecimal getRemainingQuantity(FoodModel food) {
    return getRemainingQuantity(food.getFoodUnitKey());
  }

  /**
   * Null for an unlimited key. Otherwise the limit minus the pending amount, which can be negative
   * after setPendingQuantity or a lowered limit: limit 5 with pending 3 gives 2, and limit 2 with
   * pending 3 gives -1.
   */
  public synchronized BigDecimal getRemainingQuantity(String foodUnitKey) {
    Log.v(LOG_TAG, "getRemainingQuantity(): foodUnitKey = " + foodUnitKey);
    if (isQuantityLimited(foodUnitKey)) {
      BigDecimal soldOutQuantity = getSoldOutQuantity(foodUnitKey);
      BigDecimal pendingQuantity = getPendingQuantity(foodUnitKey);
      Log.v(LOG_TAG, "getRemainingQuantity(): soldOut = " + soldOutQuantity + ", pending = " + pendingQuantity);
      return soldOutQuantity.subtract(pendingQuantity);
    } else {
      return null;
    }
  }

  /**
   * Builds the key from the given unit, whereas the deprecated overload below uses the food's own
   * default key.
   */
  public synchronized boolean tryAppendQuantity(FoodModel food, FoodUnitModel unit, BigDecimal diff) {
    return tryAppendQuantity(food.getFoodUnitKey(unit), diff);
  }

  @Deprecated
  public synchronized boolean tryAppendQuantity(FoodModel food, BigDecimal diff) {
    return tryAppendQuantity(food.getFoodUnitKey(), diff);
  }

  public synchronized boolean tryAppendQuantity(OrderFoodModel orderFood, BigDecimal diff) {
    return tryAppendQuantity(orderFood.getFoodUnitKey(), diff);
  }

  /**
   * Only a positive diff on a limited key is checked against remaining; a zero or negative diff,
   * or an unlimited key, is always applied. Example: limit 5 and pending 3 leave 2 remaining, so
   * diff 3 returns false with pending unchanged, while diff 2 returns true and pending becomes 5.
   * diff must be non-null.
   */
  public synchronized boolean tryAppendQuantity(String foodUnitKey, BigDecimal diff) {
    if (diff.compareTo(BigDecimal.ZERO) > 0 && isQuantityLimited(foodUnitKey)) {
      BigDecimal remaining = getRemainingQuantity(foodUnitKey);
      Log.v(LOG_TAG, "tryAppendQuantity(): foodUnitKey = " + foodUnitKey + ", remaining = " + remaining +
              ", diff = " + diff);
      if (remaining.compareTo(diff) < 0) {
        return false;
      }
    }

    appendPendingQuantity(foodUnitKey, diff);
    Log.v(LOG_TAG, "tryAppendQuantity(): mPendingFoodQuantity = " + mPendingFoodQuantity);
    return true;
  }

  public void setOnSoldOutChangedListener(OnSoldOutChangedListener listener) {
    mListener = listener;
  }

  public synchronized SoldOutBundleModel getSoldOutBundle() {
    return mSoldOutBundle;
  }

  public synchronized SoldOutModel getSoldOut(String foodUnitKey) {
    return mSoldOutBundle.getSoldOut(foodUnitKey);
  }

  public synchronized SoldOutModel getSoldOut(FoodModel food) {
    return mSoldOutBundle.getSoldOut(food);
  }

  public synchronized SoldOutModel getSoldOut(OrderFoodModel orderFood) {
    return mSoldOutBundle.getSoldOut(orderFood);
  }

  private synchronized List<SoldOutModel> getSoldOutLst() {
    return mSoldOutBundle.getSoldOutLst();
  }

  private void notifySoldOutChange() {
    // Copied to a local so that the null check and the call use the same reference, even if the
    // field is replaced from another thread in between.
    OnSoldOutChangedListener listener = mListener;
    if (listener != null) {
      listener.onSoldOutChanged();
    }
  }

  /**
   * Returns true when the food has no sold-out entry or is not fully sold out. Only when
   * soldOut(foodModel) holds does the entry's flag decide, and then the result is true only for
   * "1".
   */
  public synchronized boolean soldoutNegative(FoodModel foodModel) {
    SoldOutModel soldOutModel = mSoldOutBundle.getSoldOut(foodModel);
    if (soldOutModel != null) {
      if (soldOut(foodModel)) {
        return soldOutModel.getSoldoutNegative().equals("1");
      }
    }
    return true;
  }

  /**
   * With one unit, that unit's entry must exist and be sold out. With several units, every unit
   * needs an entry marked sold out, so one missing or available unit gives false. With no units
   * the loop does not run and the result is true.
   */
  private boolean soldOut(FoodModel foodModel) {
    if (foodModel.getUnits().size() == 1) {
      FoodUnitModel foodUnitModel = foodModel.getUnits().get(0);
      SoldOutModel soldOutModel = mSoldOutBundle.getSoldOut(foodModel, foodUnitModel);
      return soldOutModel != null && soldOutModel.isSoldOut();
    }
    for (FoodUnitModel foodUnitModel : foodModel.getUnits()) {
      SoldOutModel soldOutModel = mSoldOutBundle.getSoldOut(foodModel, foodUnitModel);
      if (soldOutModel == null || !soldOutModel.isSoldOut()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Called with no arguments after every setSoldOut, from inside the manager's lock, so an
   * implementation may call back into the manager on the same thread.
   */
  public interface OnSoldOutChangedListener {
    void onSoldOutChanged();
  }
}
