/*
 * Holds one in-memory order as a process-wide singleton and edits its food list while keeping
 * SoldOutManager's quantities in step. The four-argument addFood and addOrderFoodModel(s) put
 * foods straight into the order at index 0, so the newest rows come first. The single-argument
 * addFood instead stages foods in a separate add cache, which mergeAddAndOrderList,
 * removeAddFoodLst and updateOriginOrderFoodCache later add to, strip from or swap into the order.
 * Many methods dereference the current order without a null check, so newOrder, setOrder or
 * updateOrder must run before them.
 */
package com.pelvatix.diancaibao.v2.palceorder.ordercenter;

import android.content.Context;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.palceorder.event.CacheOrderUpdateEvent;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.GetLocalModifiableFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.RemoveFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.collections.Multimap;
import org.greenrobot.eventbus.EventBus;

public class OrderStoreV2 {
    private static final String TAG = "OrderStoreV2";
    /**
     * Only stored and read through setFjz/isFjz; nothing in this class branches on it.
     */
    private boolean mFjz;
    /**
     * Null until the first newOrder/setOrder/updateOrder; replaced wholesale rather than edited
     * field by field.
     */
    private OrderModel mOrderModel;
    /**
     * Staging list filled by addFood(FoodModel); final and cleared in place, and getAddFoodCache
     * hands out this same list object.
     */
    private final List<OrderFoodModel> addFoodCache = new ArrayList<>();
    /**
     * Fetched once when the singleton is built, so App's service must already be available on the
     * first getInstance call.
     */
    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();

    /**
     * The Holder class is loaded on the first call, which gives lazy, thread-safe creation of the
     * single instance.
     */
    public static OrderStoreV2 getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Empties a deep copy rather than the live list, so any list still referencing the old order
     * is left as it was. The copy keeps every other order field. If copying throws, the error is
     * only printed and the current order stays unchanged.
     */
    public void clearAlreadyOrderFood() {
        try {
            OrderModel newModel = ObjectCopy.deepObjCopy(mOrderModel);
            newModel.getFoodList().clear();
            updateOrder(newModel);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setOrder, posts no event when swapping in the default order.
     */
    public void newOrder(){
        OrderModel model = buildDefaultOrder();
        updateOrder(model);
    }

    /**
     * Returns 0 when no order has been set yet.
     */
    public int getOrderSubType(){
        if (mOrderModel != null){
            return mOrderModel.getOrderSubType();
        }
        return 0;
    }

    public void setOrderSubType(int orderSubType){
        if (mOrderModel != null){
            mOrderModel.setOrderSubType(orderSubType);
        }
    }

    /**
     * Resolves the caption resource picked by getOrderType; returns an empty string when there is
     * no order.
     */
    public String getOrderSubTypeCn(Context context){
        if (mOrderModel != null){
            return context.getString(getOrderType(mOrderModel));
        }
        return "";
    }

    /**
     * Same replacement as updateOrder, followed by a CacheOrderUpdateEvent on the default EventBus
     * so subscribers learn of the local change; updateOrder alone posts nothing.
     */
    public void setOrder(OrderModel orderModel){

        updateOrder(orderModel);

        CacheOrderUpdateEvent event = CacheOrderUpdateEvent.forLocalOrderUpdate(orderModel);

        EventBus.getDefault().post(event);
    }

    public OrderModel getOrder(){
        return mOrderModel;
    }

    /**
     * The log line reads the food list size, so both the model and its food list must be non-null
     * here.
     */
    public synchronized void updateOrder(OrderModel model) {

        Log.i(TAG, "updateOrder: " + model.getFoodList().size());
        mOrderModel = model;
    }

    public void clearAllFoodRemark(){
        mOrderModel.setAllFoodRemark("");
    }


    public void setFjz(boolean fjz) {
        this.mFjz = fjz;
    }

    public boolean isFjz() {
        return mFjz;
    }

    /**
     * Raises the quantity to the food's minimum order count when it falls below it. For example, a
     * minimum of 2 with a request of 1 orders 2, and larger requests pass unchanged. The quantity
     * is then reserved with SoldOutManager; if it is refused, nothing is added and the result
     * carries the sold-out quantity. On success the result reports position 0 and the remaining
     * quantity.
     */
    public AddFoodResult addFood(FoodModel model, FoodUnitModel foodUnitModel, BigDecimal orderNumber) {
        BigDecimal minOrderNumber = model.getMinOrderCount();
        if (minOrderNumber != null && minOrderNumber.compareTo(orderNumber) > 0) {
            orderNumber = minOrderNumber;
        }
        if (!mSoldOutManager.tryAppendQuantity(model, foodUnitModel, orderNumber)) {
            return AddFoodResult.forSoldOutError(mSoldOutManager.getSoldOutQuantity(model));
        }
        if (model.isSetFood()) {
            // A set food expands into several rows; only the first row receives the original
            // FoodModel.
            List<OrderFoodModel> orderFoodModels = OrderFoodModel.fromFoodSetModel(model, foodUnitModel, orderNumber);
            /* 应对套餐增菜和改菜 */
            orderFoodModels.get(0).setOriginalFood(model);
            mOrderModel.getFoodList().addAll(0, orderFoodModels);
            return AddFoodResult.forFoods(0, orderFoodModels, mSoldOutManager.getRemainingQuantity(model));
        } else {
            OrderFoodModel orderFoodModel = OrderFoodModel.fromSingleFoodModel(model, foodUnitModel, orderNumber);
            /* 应对单品增菜和改菜 */
            orderFoodModel.setOriginalFood(model);
            mOrderModel.getFoodList().add(0, orderFoodModel);
            return AddFoodResult.forFood(0, orderFoodModel, mSoldOutManager.getRemainingQuantity(model));
        }
    }


    /**
     * Stages rows in the add cache instead of the order, using the confirm count and unit already
     * stored on the model. This path skips the minimum-count and sold-out checks. Returns
     * List.addAll's result, so an empty expansion yields false.
     */
    public boolean addFood(FoodModel model) {
        BigDecimal orderNumber = model.getConfirmCount();
        FoodUnitModel unitModel = model.getFoodUnitModel();
        List<OrderFoodModel> orderFoodModels;
        if (model.isSetFood()) {
            orderFoodModels =
                    OrderFoodModel.fromFoodSetModelWithAllAttach(model, unitModel, orderNumber);
        } else {
            orderFoodModels =
                    OrderFoodModel.fromSingleFoodModelWithAllAttach(model, unitModel, orderNumber);
        }

        return addFoodCache.addAll(orderFoodModels);
    }

    public synchronized void mergeAddAndOrderList(){
        if (addFoodCache.isEmpty()){
            return;
        }
        // Appends at the end, not the front, and leaves the cache filled, so removeAddFoodLst can
        // later take the same rows out again.
        mOrderModel.getFoodList().addAll(addFoodCache);
    }

    public synchronized void removeAddFoodLst() {
        if (addFoodCache.isEmpty()){
            cleanAddCache();
            return;
        }
        // 增菜推送未添加至已下单列表
        mOrderModel.getFoodList().removeAll(addFoodCache);
        cleanAddCache();
    }


    public synchronized void updateOriginOrderFoodCache(){
        // 增菜推送添加至已下单列表
        if (addFoodCache.isEmpty()){
            return;
        }
        // Replaces the whole food list with the cached rows, dropping whatever the order held; an
        // empty cache leaves the order untouched.
        mOrderModel.setFoodList(addFoodCache);
    }

    public void cleanAddCache(){
        if (addFoodCache.isEmpty()){
            return;
        }
        addFoodCache.clear();
    }

    public AddFoodResult addOrderFoodModel(OrderFoodModel orderFood) {
        // Inserts without reserving quantity in SoldOutManager, unlike addFood; only the remaining
        // quantity is looked up, by unit key.
        mOrderModel.getFoodList().add(0, orderFood);
        return AddFoodResult.forFood(0, orderFood,
                mSoldOutManager.getRemainingQuantity(orderFood.getFoodUnitKey()));
    }

    public AddFoodResult addOrderFoodModels(List<OrderFoodModel> orderFoodModels, boolean isSetFood) {
        mOrderModel.getFoodList().addAll(0, orderFoodModels);

        // The remaining quantity comes from the first row's unit key, so an empty list throws
        // IndexOutOfBoundsException after the no-op insert.
        String unitKey = orderFoodModels.get(0).getFoodUnitKey();
        return AddFoodResult.forFoods(0, orderFoodModels,
                mSoldOutManager.getRemainingQuantity(unitKey));
    }

    /**
     * Builds one row per note from the same origin food and appends them at the end of the list;
     * an empty note list adds nothing.
     */
    public void addFoodWithOrderNote(OrderFoodModel originFoodModel, List<OrderNoteModel> lstOrderNote, int orderNoteMark) {
        //1.创建带有备注的菜品
        List<OrderFoodModel> orderFoods = new ArrayList<>();
        for (OrderNoteModel orderNotefood : lstOrderNote) {
            OrderFoodModel foodWithNote = OrderFoodModel.fromOrderNoteModel(orderNotefood, originFoodModel, orderNoteMark);
            orderFoods.add(foodWithNote);
        }


        //2.添加这个备注菜品到订单中
        mOrderModel.getFoodList().addAll(orderFoods);
    }

    /**
     * Groups every order row under its category name, so each key's value list holds all rows of
     * that category in list order.
     */
    public Multimap<String, OrderFoodModel> calculationMenuDotNum() {
        Multimap<String, OrderFoodModel> map = Multimap.create();
        List<OrderFoodModel> foodList = mOrderModel.getFoodList();

        for (OrderFoodModel model : foodList) {
            map.putElement(model.getFoodCategoryName(), model);
        }
        return map;
    }

    /**
     * The position must be in range and the food must allow local modification, or the lookup's
     * error is returned unchanged. Removing a child row of a set food is refused.
     */
    public RemoveFoodResult removeFood(int removePosition) {
        GetLocalModifiableFoodResult result = getLocalModifiableFood(removePosition);
        if (!result.isSuccess()) {
            return RemoveFoodResult.from(result);
        }

        OrderFoodModel removedFood = result.getOrderFood();
        List<OrderFoodModel> removedFoods = new ArrayList<>();

        if (removedFood.isSfDetail()) {
            Log.e(TAG, "removeFoodLocal(): Remove child food of a set food is not allowed");
            return RemoveFoodResult.forOperationNotAllowed(removePosition);
        }


        // Releases the food's quantity by appending its negative, e.g. a food number of 3 appends
        // -3.
        mSoldOutManager.tryAppendQuantity(removedFood,
                BigDecimal.ZERO.subtract(removedFood.getFoodNumber()));

        // A recipe row is removed on its own, with no scan for attached rows.
        if (removedFood.isRecipe()) {
            removedFoods.add(removedFood);
            getFoodList().remove(removePosition);
        } else {
            // Remove the food itself and every food attached to it, starting at its position
            Iterator<OrderFoodModel> iterator = getFoodList().listIterator(removePosition);
            while (iterator.hasNext()) {
                OrderFoodModel candidateFood = iterator.next();
                String itemKey = candidateFood.getItemKey();
                String parentItemKey = candidateFood.getParentFoodFromItemKey();

                // In effect a row is skipped unless its item key equals the removed food's item
                // key or its parent key equals it. The scan runs to the end of the list, so
                // matching rows anywhere after the position are removed, not only adjacent ones.
                if (!itemKey.equals(removedFood.getItemKey())
                        && (parentItemKey == null || !parentItemKey.equals(removedFood.getItemKey()))
                        && (parentItemKey == null || !parentItemKey.equals(removedFood.getItemKey())
                                || !candidateFood.isRecipe())) {
                    continue;
                }

                // Of the attached rows, only batching ones release their own quantity; the others
                // are removed without touching SoldOutManager.
                if (candidateFood.isBatching()) {
                    mSoldOutManager.tryAppendQuantity(candidateFood,
                            BigDecimal.ZERO.subtract(candidateFood.getFoodNumber()));
                }
                removedFoods.add(candidateFood);
                iterator.remove();
            }
        }

        return RemoveFoodResult.forSuccess(removePosition, removedFoods);
    }

    /**
     * Returns the live cache, so callers' changes alter the staged rows directly.
     */
    public List<OrderFoodModel> getAddFoodCache(){
        return this.addFoodCache;
    }

    public List<OrderFoodModel> getFoodList() {
        return mOrderModel.getFoodList();
    }

    /**
     * getOrderFoodAt yields null for a null list or an out-of-range position, which becomes a
     * not-found error here.
     */
    public GetLocalModifiableFoodResult getLocalModifiableFood(int foodPosition) {
        OrderFoodModel food = getOrderFoodAt(foodPosition);
        if (food == null) {
            return GetLocalModifiableFoodResult.forFoodNotFoundError(foodPosition);
        }
        if (!food.allowLocalModify()) {
            return GetLocalModifiableFoodResult.forFoodNotLocalModifiableError(foodPosition, food);
        }
        return GetLocalModifiableFoodResult.forSuccess(foodPosition, food);
    }


    private OrderFoodModel getOrderFoodAt(int position) {
        List<OrderFoodModel> list = mOrderModel.getFoodList();
        if (list != null && position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }


    /**
     * Collects the rows flagged isPromotion, keeping their list order.
     */
    private List<OrderFoodModel> getPromotionLst(){
        List<OrderFoodModel> promotionLst = new ArrayList<>();

        for (OrderFoodModel orderFoodModel : getFoodList()) {
            if (orderFoodModel.isPromotion()) {
                promotionLst.add(orderFoodModel);
            }
        }

        return promotionLst;
    }

    /**
     * Empties the current order's list in place; the other order fields and the add cache are
     * kept.
     */
    public void clear() {
        Log.i(TAG, "clear: ");
        mOrderModel.getFoodList().clear();
    }

    /**
     * Defaults are one person, the hall subtype, a fixed channel key and name, and empty area,
     * table and order keys.
     */
    private OrderModel buildDefaultOrder() {

        final OrderModel orderModel = new OrderModel();

        orderModel.setAreaName("");
        orderModel.setTableName("");
        orderModel.setSaasOrderKey("");
        orderModel.setPerson(1);
        orderModel.setUserSex(1);
        orderModel.setOrderSubType(Const.Order.OrderSubType.HALL);
        orderModel.setChannelKey("100_diancaibao");
        orderModel.setChannelName("点菜宝点餐");

        return orderModel;
    }

    /**
     * Stops at the first isPromotion row; a null or empty list gives false.
     */
    public boolean hasPromotion(){
        boolean flag = false;
        List<OrderFoodModel> foodList = mOrderModel.getFoodList();
        if (foodList == null || foodList.isEmpty()){
            return flag;
        }
        for (OrderFoodModel foodModel : foodList) {
            if (foodModel.isPromotion()){
                return true;
            }
        }

        return flag;
    }

    public List<OrderFoodModel> getPromotionFoodList(){
        List<OrderFoodModel> lst = new ArrayList<>();
        List<OrderFoodModel> foodList = mOrderModel.getFoodList();
        if (foodList == null || foodList.isEmpty()){
            return lst;
        }
        for (OrderFoodModel foodModel : foodList) {
            // Uses a different test from hasPromotion: the row's original FoodModel must carry a
            // non-empty promotion-food list. Every row therefore needs an original food set, which
            // the four-argument addFood provides.
            if (!foodModel.getOriginalFood().getPromotionFood().isEmpty()){
                lst.add(foodModel);
            }
        }

        return lst;
    }

    public List<OrderFoodModel> getPromotionFoodListItem(){
        List<OrderFoodModel> lst = new ArrayList<>();
        List<OrderFoodModel> foodList = mOrderModel.getFoodList();
        if (foodList == null || foodList.isEmpty()){
            return lst;
        }
        for (OrderFoodModel foodModel : foodList) {
            if (foodModel.isPromotion()){
                lst.add(foodModel);
            }
        }

        return lst;
    }


    /**
     * Any subtype other than takeout or pick-up, including HALL, gets the hall caption.
     */
    public static int getOrderType(OrderModel orderModel) {
        int catpion;
        switch (orderModel.getOrderSubType()) {
            case Const.Order.OrderSubType.TAKE_OUT:
                catpion = R.string.caption_bill_item_type_takeout;
                break;
            case Const.Order.OrderSubType.PICK_UP:
                catpion = R.string.caption_bill_item_type_pick;
                break;
            default:
                catpion = R.string.caption_bill_item_type_hall;
                break;
        }
        return catpion;
    }

    /**
     * Sums ordered quantity per key in first-seen order and returns an empty map when there is no
     * order.
     */
    public Map<String, BigDecimal> getServiceOrderedCount(){
        Map<String, BigDecimal> map = new LinkedHashMap<>();
        if (this.mOrderModel == null){
            return map;
        }
        List<OrderFoodModel> foodList = mOrderModel.getFoodList();
        for (OrderFoodModel foodModel : foodList) {
            // 只统计主菜，不统计附属子菜
            if (foodModel.getParentFoodFromItemKey() == null || foodModel.getParentFoodFromItemKey().length() != 0){
                continue;
            }

            // 根据参数设置，统计菜品或规格
            if (App.getMdbConfig().getShopParam().isOrderFoodMultiUnitFoodMergeShowIsActive()) {
                if (!map.containsKey(foodModel.getFoodKey())) {
                    map.put(foodModel.getFoodKey(), BigDecimal.ZERO);
                }
                BigDecimal foodItemQuantity = map.get(foodModel.getFoodKey());
                // A row with a positive cancel number adds nothing but still creates its key with
                // zero.
                if (foodModel.getFoodCancelNumber().compareTo(BigDecimal.ZERO) <= 0) {
                    foodItemQuantity = foodItemQuantity.add(foodModel.getFoodNumber());
                }
                // Truncation runs after each addition, so 1.5 and then 1.5 stores 1 and then 2 (1
                // + 1.5 = 2.5 truncated), not 3.
                BigDecimal value =
                        foodItemQuantity.setScale(0, BigDecimal.ROUND_DOWN);
                map.put(foodModel.getFoodKey(), value);
            } else {
                // With merged display off, each unit is counted separately under its unit key
                // instead of the food key.
                if (!map.containsKey(foodModel.getFoodUnitKey())) {
                    map.put(foodModel.getFoodUnitKey(), BigDecimal.ZERO);
                }
                BigDecimal foodItemQuantity = map.get(foodModel.getFoodUnitKey());
                if (foodModel.getFoodCancelNumber().compareTo(BigDecimal.ZERO) <= 0) {
                    foodItemQuantity = foodItemQuantity.add(foodModel.getFoodNumber());
                }
                BigDecimal value =
                        foodItemQuantity.setScale(0, BigDecimal.ROUND_DOWN);
                map.put(foodModel.getFoodUnitKey(), value);
            }
        }

        return map;
    }


    private static class Holder {
        private static final OrderStoreV2 INSTANCE = new OrderStoreV2();
    }



}
