/*
 * Holds one order in memory and routes edits to it along two paths. Local edits change the order's
 * food list directly, after checking that the row may be edited locally; adds and quantity changes
 * also reserve stock with the sold-out manager. Cloud operations pass the current order to a use
 * case. When the reply arrives, OrderObserver replaces the held order with the server's copy and
 * resets pending stock counts. Sessions come from fromOrder or newOrder, hand the live order to
 * callers through getOrder, and release their use cases through dispose. Many cloud calls also
 * forward the fjz flag.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderRequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout.CompositeCheckoutUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.discount.CompositeOrderDiscountSetUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.payset.OrderPaySetUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.GetQrCodeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.PelvatixPayUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.qrcode.QueryPelvatixPayResultUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.DeDuctMoneyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetTransPWDUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberTransRevokeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetOrderByKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.RoundPaySetUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.UpdateOrderHeadUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.foodoperation.FoodOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit.SubmitOrderUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.CancelPromotionV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ExecuteByPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ExecuteByPromotionV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PromotionExecuteV2UseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ResetPromotionUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception.FoodNotFoundException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception.IllegalOperationException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.GetLocalModifiableFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.ModifyFoodQuantityResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.RemoveFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.SingleFoodOperationResult;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.DeductMoneyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GetTransPWDModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransRevokeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionExecuteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 订单会话，处理订单加菜、退菜等本地操作
 */
public class OrderSession {

    private static final String LOG_TAG = "OrderSession";

    /**
     * Service that supplies the shop config and builds use cases; kept so load,
     * initGetQrCodeUseCase and the scan-pay methods can create fresh instances after construction.
     */
    private final MdbService mContext;
    /**
     * Tracks stock for foods in the order. Local adds and quantity changes must pass
     * tryAppendQuantity before the list is touched. After each order reply, its pending counts are
     * rebuilt from the returned order.
     */
    private final SoldOutManager mSoldOutManager;
    /**
     * Not final because load replaces it with a new instance on each call, and
     * disposeGetQrCodeUseCase disposes it together with the QR-related use cases.
     */
    private GetOrderByKeyUseCase mGetOrderByKeyUseCase;
    private final SubmitOrderUseCase mSubmitOrderUseCase;
    private final CompositeCheckoutUseCase mCompositeCheckoutUseCase;
    private final FoodOperationUseCase mFoodOperationUseCase;
    private final UpdateOrderHeadUseCase mUpdateOrderHeadUseCase;
    private final CompositeOrderDiscountSetUseCase mCompositeOrderDiscountSetUseCase;
    private final OrderPaySetUseCase mCompositeOrderPaySetUseCase;

    /**
     * These three are not final because the QR and scan-pay methods recreate them before each
     * request; dispose and disposeGetQrCodeUseCase release only the instance currently held.
     */
    private GetQrCodeUseCase mGetQrCodeUseCase;
    private PelvatixPayUseCase mPelvatixPayUseCase;
    private QueryPelvatixPayResultUseCase mQueryPelvatixPayResultUseCase;
    private final ExecuteByPromotionUseCase mExecuteByPromotionUseCase;
    private final ExecuteByPromotionV2UseCase mExecuteByPromotionV2UseCase;
    private final CancelPromotionV2UseCase mCancelPromotionV2UseCase;
    private final DeDuctMoneyUseCase mDeDuctMoneyUseCase;
    private final MemberTransRevokeUseCase mMemberTransRevokeUseCase;
    private final RoundPaySetUseCase mRoundPaySetUseCase;
    private final ResetPromotionUseCase mResetPromotionUseCase;
    private final PromotionExecuteV2UseCase mPromotionExecuteV2UseCase;
    private final GetTransPWDUseCase mGetTransPWDUseCase;
    /**
     * Read once in the constructor and fixed for the session's lifetime; updateOrderToServer uses
     * it to choose between saving and submitting.
     */
    private final boolean mKitchenPrintWhenCheckout;
    /**
     * Every position-based method indexes into this order's food list. Observers replace it
     * wholesale, so a reference a caller took earlier from getOrder no longer matches the session
     * after a cloud reply.
     */
    private OrderModel mOrder;
    /**
     * Defaults to false and changes only through setFjz; many cloud requests read it when their
     * params are built, so it must be set before the call.
     */
    private boolean mFjz;

    /**
     * Creates one instance of each use case up front from the service. mOrder stays null until
     * updateOrder or setOrder runs, so code that calls this constructor directly must set an order
     * before using any method that reads mOrder.
     */
    public OrderSession(MdbService context) {

        mContext = context;
        mSoldOutManager = context.getSoldOutManager();
        mGetOrderByKeyUseCase = context.create(GetOrderByKeyUseCase.class);
        mSubmitOrderUseCase = context.create(SubmitOrderUseCase.class);
        mCompositeCheckoutUseCase = context.create(CompositeCheckoutUseCase.class);
        mFoodOperationUseCase = context.create(FoodOperationUseCase.class);
        mUpdateOrderHeadUseCase = context.create(UpdateOrderHeadUseCase.class);
        mCompositeOrderDiscountSetUseCase = context.create(CompositeOrderDiscountSetUseCase.class);
        mCompositeOrderPaySetUseCase = context.create(OrderPaySetUseCase.class);
        mGetQrCodeUseCase = context.create(GetQrCodeUseCase.class);
        mPelvatixPayUseCase = context.create(PelvatixPayUseCase.class);
        mQueryPelvatixPayResultUseCase = context.create(QueryPelvatixPayResultUseCase.class);
        mExecuteByPromotionUseCase = context.create(ExecuteByPromotionUseCase.class);
        mExecuteByPromotionV2UseCase = context.create(ExecuteByPromotionV2UseCase.class);
        mCancelPromotionV2UseCase = context.create(CancelPromotionV2UseCase.class);
        mDeDuctMoneyUseCase = context.create(DeDuctMoneyUseCase.class);
        mMemberTransRevokeUseCase = context.create(MemberTransRevokeUseCase.class);
        mRoundPaySetUseCase = context.create(RoundPaySetUseCase.class);
        mResetPromotionUseCase = context.create(ResetPromotionUseCase.class);
        mPromotionExecuteV2UseCase = context.create(PromotionExecuteV2UseCase.class);
        mGetTransPWDUseCase = context.create(GetTransPWDUseCase.class);
        // The chain short-circuits, so a missing config or shop param gives false, and
        // updateOrderToServer then submits instead of saving.
        mKitchenPrintWhenCheckout = mContext.getMdbConfig() != null &&
                mContext.getMdbConfig().getShopParam() != null &&
                mContext.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted();
    }

    /**
     * 用既有订单执行新建一个 OrderSession
     *
     * @param context Mdb 服务上下文，由 Presenter 传入
     * @param order   既有的订单对象
     * @return OrderSession 实例
     */
    public static OrderSession fromOrder(MdbService context, OrderModel order) {

        // Delegates with resetPendingFood false, so the sold-out manager's pending counts are left
        // as they are.
        return fromOrder(context, order, false);
    }

    /**
     * 用既有订单执行新建一个 OrderSession
     *
     * @param context          Mdb 服务上下文，由 Presenter 传入
     * @param order            既有的订单对象
     * @param resetPendingFood 是否需要执行"重置待提交商品数量"步骤，只应在可以确认 order 为刚加载的全新对象时设置为 true
     * @return OrderSession 实例
     */
    public static OrderSession fromOrder(MdbService context, OrderModel order, boolean resetPendingFood) {

        // The constructor and the reset below both get the manager from
        // context.getSoldOutManager(); the null check here only guards the reset step.
        OrderSession orderSession = new OrderSession(context);
        orderSession.updateOrder(order);

        // Resetting rebuilds the pending stock counts from this order's foods, which is why the
        // Javadoc limits it to freshly loaded orders.
        if (resetPendingFood && context.getSoldOutManager() != null) {
            context.getSoldOutManager().resetPendingFoodQuantity(order);
        }

        return orderSession;
    }

    /**
     * 执行新建一个 OrderSession
     *
     * @param context Mdb 服务上下文，由 Presenter 传入
     * @return OrderSession 实例
     */
    public static OrderSession newOrder(MdbService context) {

        // Starts from the fixed defaults of buildDefaultOrder; no sold-out reset runs here, unlike
        // fromOrder with resetPendingFood set.
        OrderSession orderSession = new OrderSession(context);
        orderSession.updateOrder(buildDefaultOrder());
        return orderSession;
    }

    /**
     * 释放会话持有的所有 UseCase
     */
    public void dispose() {

        // Disposes the instance each of the 19 use case fields holds at this moment. An instance
        // that load, initGetQrCodeUseCase or the scan-pay methods replaced earlier is no longer
        // referenced here, so it is not disposed by this call.
        mGetOrderByKeyUseCase.dispose();
        mSubmitOrderUseCase.dispose();
        mCompositeCheckoutUseCase.dispose();
        mFoodOperationUseCase.dispose();
        mUpdateOrderHeadUseCase.dispose();
        mCompositeOrderDiscountSetUseCase.dispose();
        mCompositeOrderPaySetUseCase.dispose();
        mGetQrCodeUseCase.dispose();
        mPelvatixPayUseCase.dispose();
        mQueryPelvatixPayResultUseCase.dispose();
        mExecuteByPromotionUseCase.dispose();
        mExecuteByPromotionV2UseCase.dispose();
        mCancelPromotionV2UseCase.dispose();
        mDeDuctMoneyUseCase.dispose();
        mMemberTransRevokeUseCase.dispose();
        mRoundPaySetUseCase.dispose();
        mResetPromotionUseCase.dispose();
        mPromotionExecuteV2UseCase.dispose();
        mGetTransPWDUseCase.dispose();
    }

    /**
     * 单独用于支付嗨啦卡扫码支付dispose的支付
     */
    public void disposeGetQrCodeUseCase(){

        // Releases only the four use cases of the QR scan-pay flow, including the order lookup.
        // load, initGetQrCodeUseCase, applyPelvatixPay and queryPelvatixPayResult each create a
        // new instance, so those flows can start again after this call.
        if(mGetQrCodeUseCase!=null){
            mGetQrCodeUseCase.dispose();
        }

        if(mQueryPelvatixPayResultUseCase!=null){
            mQueryPelvatixPayResultUseCase.dispose();
        }

        if(mPelvatixPayUseCase!=null){
            mPelvatixPayUseCase.dispose();
        }

        if(mGetOrderByKeyUseCase!=null){
            mGetOrderByKeyUseCase.dispose();
        }

    }

    public boolean isFjz() {

        return mFjz;
    }

    /**
     * 设置订单的 fjz 标志
     *
     * @param fjz fjz 标志
     */
    public void setFjz(boolean fjz) {

        mFjz = fjz;
    }

    public boolean isKitchenPrintWhenCheckout() {

        return mKitchenPrintWhenCheckout;
    }

    /**
     * 如果需要访问 OrderModel 的数据的话，尽量执行 OrderModel 的对象方法，而不要直接访问其属性
     */
    public OrderModel getOrder() {

        // Returns the live object, not a copy: local edits made through the session show up in it
        // at once. After any cloud reply the session holds a different object, so read this again
        // instead of keeping the old reference.
        return mOrder;
    }

    /**
     * Replaces the order without touching the sold-out manager, unlike fromOrder with
     * resetPendingFood set to true.
     */
    public void setOrder(OrderModel order ) {
        mOrder = order;
    }

    /**
     * Private twin of setOrder, used by the factory methods.
     */
    private void updateOrder(OrderModel order) {

        mOrder = order;
    }

    /**
     * 查询云端订单，覆盖本地订单对象
     *
     * @param orderKey 订单 key
     * @param listener 操作监听器
     */
    public void load(String orderKey, OnResultListener<OrderModel> listener) {

        // A new use case is created on every call, so loading still works after
        // disposeGetQrCodeUseCase has disposed the previous instance. The reply goes through
        // OrderObserver, which overwrites mOrder and resets pending stock counts.
        mGetOrderByKeyUseCase = mContext.create(GetOrderByKeyUseCase.class);
        mGetOrderByKeyUseCase.execute(
                new OrderObserver(listener),
                GetOrderByKeyUseCase.Params.forOrder(orderKey));
    }

    /**
     *  获得打印内容以及发送打印
     * @param orderKey 订单 key
     * @param isReturnPrintContent 是否返回打印数据
     * @param listener 操作监听器
     */
    public void loadAndGetPrint(String orderKey,boolean isReturnPrintContent, boolean isPrintInvoice,
                                int printerPageSize,OnResultListener<OrderModel> listener) {
        // Reuses the field's current instance instead of creating one. The builder requests print
        // content of type "JZQD"; localPrint mirrors isReturnPrintContent, so local printing is
        // requested exactly when content is returned. The result replaces mOrder through
        // OrderObserver, as in load.
        mGetOrderByKeyUseCase.execute(
                new OrderObserver(listener),
                new GetOrderByKeyUseCase.Params.Builder()
                        .saasOrderKey(orderKey)
                        .printerPageSize(printerPageSize)
                        .returnPrintContentType("JZQD")
                        .printInvoice(isPrintInvoice)
                        .isReturnPrintContent(isReturnPrintContent)
                        .localPrint(isReturnPrintContent)
                        .build());
    }

    /**
     * 判断商品是否允许本地修改
     *
     * @param foodPosition 商品在列表中的位置
     * @return 是否允许本地修改
     */
    public boolean isFoodAllowLocalModify(int foodPosition) {

        // False both for a position outside the list and for a row whose model forbids local
        // edits; the reason for the failure is discarded.
        return getLocalModifiableFood(foodPosition).isSuccess();
    }

    /**
     * 判断指定的商品是否待提交商品
     *
     * @param foodPosition 商品在订单中的位置
     * @return 是否待提交商品
     */
    public boolean isFoodPending(int foodPosition) {

        // The bounds checks make an out-of-range position or a null list answer false instead of
        // throwing.
        List<OrderFoodModel> foods = mOrder.getFoodList();
        return foods != null &&
                foodPosition >= 0 &&
                foodPosition < foods.size() &&
                foods.get(foodPosition).isPending();
    }

    /**
     * 判断指定的商品是否已经提交保存
     *
     * @param foodPosition 商品在订单中的位置
     * @return 是否已保存
     */
    public boolean isFoodSaved(int foodPosition) {

        List<OrderFoodModel> foods = mOrder.getFoodList();
        return foods != null &&
                foodPosition >= 0 &&
                foodPosition < foods.size() &&
                foods.get(foodPosition).isSavedFood();
    }

    /**
     * 获取订单商品列表
     */
    public List<OrderFoodModel> getFoodList() {

        return mOrder.getFoodList();
    }

    public int getFoodPositionByItemKey(String itemKey) {
        return mOrder.getFoodPositionByItemKey(itemKey);
    }

    /**
     * Scans forward from pos + 1 and stops at the first row that is not a recipe of this food.
     * Only recipes stored right after the food are returned: for [A, rA1, rA2, B, rA3] and pos 0
     * the result is rA1 and rA2, not rA3. pos must be a valid index, because get(pos) runs before
     * the loop.
     */
    public List<OrderFoodModel> getRecipesOf(int pos) {
        OrderFoodModel originalFood = getFoodList().get(pos);
        List<OrderFoodModel> recipes = new ArrayList<>();
        for (int i = pos + 1 ; i < getFoodList().size() ; i ++) {
            OrderFoodModel thatFood = getFoodList().get(i);
            // The early break depends on addFoodRecipeLocal inserting recipes directly after their
            // parent row.
            if (!thatFood.isRecipe() ||
                    !thatFood.getParentFoodFromItemKey().equals(originalFood.getItemKey())) {
                break;
            }
            recipes.add(thatFood);
        }
        return recipes;
    }

    public List<Integer> getFoodPositionByFoodUnitKey(String foodUnitKey) {
        return mOrder.getFoodPositionByFoodUnitKey(foodUnitKey);
    }

    /**
     * 追加商品到订单中
     *
     * @param food     商品
     * @param quantity 商品数量
     * @return 执行结果
     */
    public AddFoodResult addFood(FoodModel food, BigDecimal quantity) {

        // Uses the food's first unit and inserts at position 0, so the new row goes to the top of
        // the list; a food with no units makes get(0) throw.
        return addFood(food, food.getUnits().get(0), quantity, 0);
    }

    /**
     * 追加商品到订单中
     *
     * @param food     商品对象
     * @param unit     单位对象
     * @param quantity 商品数量
     * @return 执行结果
     */
    public AddFoodResult addFood(FoodModel food, FoodUnitModel unit, BigDecimal quantity) {

        return addFood(food, unit, quantity, 0);
    }

    /**
     * 追加商品到订单中
     *
     * @param food            商品对象
     * @param unit            单位对象
     * @param quantity        商品数量
     * @param positionToInject 要加到菜品列表的第几项
     * @return 执行结果
     */
    public AddFoodResult addFood(FoodModel food, FoodUnitModel unit, BigDecimal quantity, int positionToInject) {

        // Raises the quantity to the minimum order count when the request is below it: a minimum
        // of 2 with a request of 1 adds 2. A null minimum means no floor.
        BigDecimal minOrderCount = food.getMinOrderCount();
        if (minOrderCount != null && minOrderCount.compareTo(quantity) > 0) {
            quantity = minOrderCount;
        }

        // Stock is reserved before the list is changed, so a sold-out rejection leaves the order
        // untouched; the error reports the food's sold-out quantity.
        if (!mSoldOutManager.tryAppendQuantity(food, unit, quantity)) {
            return AddFoodResult.forSoldOutError(mSoldOutManager.getSoldOutQuantity(food));
        }

        // A set food expands into several rows, built by fromFoodSetModel. They are inserted as
        // one block at positionToInject, which must lie between 0 and the list size or the insert
        // throws.
        if (food.isSetFood()) {
            // 加套餐的逻辑
            List<OrderFoodModel> setFoods = OrderFoodModel.fromFoodSetModel(food, unit, quantity);
            // 原始商品只设置在第一个元素上
            setFoods.get(0).setOriginalFood(food);
            mOrder.getFoodList().addAll(positionToInject, setFoods);
            // Reports where the block starts, the rows added and the stock left for the food, so
            // the caller can refresh both the list and the stock display.
            return AddFoodResult.forFoods(positionToInject, setFoods, mSoldOutManager.getRemainingQuantity(food));
        } else {
            // 加普通商品的逻辑
            OrderFoodModel orderFoodToAdd = OrderFoodModel.fromSingleFoodModel(food, unit, quantity);
            mOrder.getFoodList().add(positionToInject, orderFoodToAdd);
            return AddFoodResult.forFood(positionToInject, orderFoodToAdd, mSoldOutManager.getRemainingQuantity(food));
        }
    }

    /**
     * 删除订单中存在的待提交商品
     */
    public void dropPendingFood() {

        // The two steps belong together: removing unsaved rows without clearing the manager would
        // keep stock reserved for items no longer in the order.
        mOrder.dropPendingFood();
        mSoldOutManager.clearPendingQuantity();
    }

    /**
     * 清空点餐后未支付的所有商品,并且提交订单
     */
    public void dropPendingAndSavedFood(OnResultListener<OrderModel> listener, boolean isReturnPrintContent) {

        // Removes the unsaved and saved rows locally, then sends the order as a save.
        // clearPendingQuantity runs right after the request is issued and does not wait for the
        // reply; OrderObserver later rebuilds pending counts from the returned order.
        mOrder.dropPendingAndSavedFood();
        saveOrder(listener,isReturnPrintContent);
        mSoldOutManager.clearPendingQuantity();
    }

    /**
     * 获取可操作的商品，主要用于提供给本地修改操作统一获取商品对象，避免每个本地操作都需要判断修改标志位，或者
     * 在各个操作中分别执行判断和获取商品的逻辑，导致代码重复。
     *
     * @param foodPosition 商品在订单中的位置
     * @return GetLocalModifiableFoodResult 对象
     */
    public GetLocalModifiableFoodResult getLocalModifiableFood(int foodPosition) {

        // Shared gate for the local edit methods, with two failure kinds. A position outside the
        // list gives a not-found result; a row whose allowLocalModify is false gives a
        // not-modifiable result that still carries the row. On success the result holds both the
        // position and the row.
        OrderFoodModel food = getOrderFoodAt(foodPosition);

        if (food == null) {
            return GetLocalModifiableFoodResult.forFoodNotFoundError(foodPosition);
        }

        if (!food.allowLocalModify()) {
            return GetLocalModifiableFoodResult.forFoodNotLocalModifiableError(foodPosition, food);
        }

        return GetLocalModifiableFoodResult.forSuccess(foodPosition, food);
    }

    /**
     * 为商品添加备注
     *
     * @param foodIdx 商品在订单中的位置index
     * @param remark  备注
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult setFoodRemarkLocal(int foodIdx, String remark) {

        // Replaces the row's remark rather than appending to it.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        result.getOrderFood().setFoodRemark(remark);
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }

    /**
     * 为商品添加备注
     *
     * @param foodIdx 商品在订单中的位置index
     * @param notes  备注对象list
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult setFoodRemarkLocal(int foodIdx, List<OrderNoteModel> notes) {
        // Joins the note names with ", ": ["Less salt", "No ice"] gives "Less salt, No ice". An
        // empty list gives an empty string, which then replaces any existing remark.
        StringBuilder sb = new StringBuilder();
        for (int j = 0 ; j < notes.size() ; j ++) {
            sb.append(notes.get(j).getNotesName());
            if (j < notes.size() - 1) {
                sb.append(", ");
            }
        }
        return setFoodRemarkLocal(foodIdx,sb.toString());
    }

    /**
     * 为商品添加做法
     *
     * @param foodIdx 商品在订单中的位置index
     * @param flavor  做法
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult setFoodFlavorLocal(int foodIdx, String flavor) {

        // Replaces the row's flavor text through the same modifiable check as the remark setters.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        result.getOrderFood().setFoodFlavor(flavor);
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }
    
    /**
     * 切换商品做法
     * @param foodIdx 商品在订单中的位置index
     * @param flavor 做法对象
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult toggleFoodRemarkLocal(int foodIdx, OrderNoteModel flavor) {
        // Delegates by the note's name, so two note objects with the same name toggle the same
        // entry.
        return toggleFoodRemarkLocal(foodIdx, flavor.getNotesName());
    }

    /**
     * 切换商品做法2
     * @param foodIdx 商品在订单中的位置index
     * @param note 做法对象
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult toggleFoodRemarkLocal(int foodIdx, String note) {
        // The toggle is performed by the row model's toggleFoodFlavor; this method adds only the
        // position and modifiability checks.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        result.getOrderFood().toggleFoodFlavor(note);
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }

    /**
     * 切换商品的打包状态
     *
     * @param foodIdx 商品在订单中的位置index
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult togglePackLocal(int foodIdx) {

        // Flips the row's pack state in place; nothing is sent to the server.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        result.getOrderFood().togglePack();
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }

    /**
     * 为商品添加做法
     *
     * @param foodIdx 商品在订单中的位置index
     * @param recipe  做法
     * @return AddFoodResult 对象
     */
    public AddFoodResult addFoodRecipeLocal(int foodIdx, OrderNoteModel recipe) {
        // Wraps the single recipe in an immutable one-element list for the list version.
        return addFoodRecipeLocal(foodIdx, Collections.singletonList(recipe));
    }
    
    /**
     * 为商品添加做法
     *
     * @param foodIdx 商品在订单中的位置index
     * @param recipes  做法
     * @return AddFoodResult 对象
     */
    public AddFoodResult addFoodRecipeLocal(int foodIdx, List<OrderNoteModel> recipes) {

        // Each recipe becomes its own order row, built against the parent row and the order's
        // person count. The block is inserted at foodIdx + 1, ahead of any recipes already there,
        // which keeps every recipe contiguous with its parent as getRecipesOf expects. Recipes do
        // not go through the sold-out manager, so the remaining quantity is null.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return AddFoodResult.from(result);
        }

        OrderFoodModel originalFood = result.getOrderFood();
        List<OrderFoodModel> newRecipes = new ArrayList<>();
        for (OrderNoteModel recipe : recipes) {
            OrderFoodModel orderRecipe = OrderFoodModel.fromOrderNoteModel(recipe, originalFood, mOrder.getPerson());
            newRecipes.add(orderRecipe);
        }
        mOrder.getFoodList().addAll(foodIdx + 1, newRecipes);

        // 剩余数量传 null
        return AddFoodResult.forFoods(foodIdx + 1, newRecipes, null);
    }

    /**
     * 修改商品数量
     *
     * @param foodIdx     商品在当前订单中的位置index
     * @param newQuantity 新的商品数量
     * @return ModifyFoodQuantityResult 对象
     */
    public ModifyFoodQuantityResult modifyFoodQuantityLocal(int foodIdx, BigDecimal newQuantity) {
        // Defaults needRecalc to false.
        return modifyFoodQuantityLocal(foodIdx, newQuantity, false);
    }

    /**
     * 修改商品数量
     *
     * @param foodIdx     商品在当前订单中的位置index
     * @param newQuantity 新的商品数量
     * @param needRecalc  是否需要重新计算
     * @return ModifyFoodQuantityResult 对象
     */
    public ModifyFoodQuantityResult modifyFoodQuantityLocal(int foodIdx, BigDecimal newQuantity, boolean needRecalc) {
        // Defaults sfDetailInit to false.
        return modifyFoodQuantityLocal(foodIdx, newQuantity, needRecalc,false);
    }

    /**
     * 修改商品数量
     *
     * @param foodIdx     商品在当前订单中的位置index
     * @param newQuantity 新的商品数量
     * @return ModifyFoodQuantityResult 对象
     */
    public ModifyFoodQuantityResult modifyFoodQuantityLocal(int foodIdx, BigDecimal newQuantity, boolean needRecalc, boolean sfDetailInit) {

        // Reserves only the difference between the new and the old quantity: going from 3 to 5
        // reserves +2, and going from 5 to 3 passes −2, which gives two back. On rejection the
        // result carries the original quantity so the caller can restore its display. The change
        // itself is made by the order's modifyFoodQuantity, and its return value is passed into
        // the success result.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return ModifyFoodQuantityResult.from(result);
        }

        OrderFoodModel food = result.getOrderFood();
        BigDecimal originalQuantity = food.getFoodNumber();
        BigDecimal delta = newQuantity.subtract(originalQuantity);
        if (!mSoldOutManager.tryAppendQuantity(food, delta)) {
            return ModifyFoodQuantityResult.forSoldOutError(originalQuantity, mSoldOutManager.getRemainingQuantity(food));
        }

        return ModifyFoodQuantityResult.forModifySuccess(foodIdx, mOrder.modifyFoodQuantity(foodIdx, newQuantity, needRecalc, sfDetailInit), originalQuantity, mSoldOutManager.getRemainingQuantity(food));
    }

    /**
     * 修改商品数量
     *
     * @param foodIndex    商品在当前订单中的位置index
     * @param quantity 新的商品数量
     */
    public void modifyFoodQuantityCloud(int foodIndex, BigDecimal quantity, BigDecimal originQuantity, OnResultListener<OrderModel> resultListener) {

        // Checks position and quantity locally before any request: quantity 0 or below fails with
        // IllegalOperationException. No stock is reserved here; the reply's OrderObserver rebuilds
        // pending counts from the server's order. Both the new and the original quantity are sent.
        OrderFoodModel food = getOrderFoodAt(foodIndex);
        if (food == null) {
            resultListener.onError(new FoodNotFoundException(foodIndex));
            return;
        }

        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
            resultListener.onError(new IllegalOperationException("Cannot change food quantity to zero or below", foodIndex));
            return;
        }

        mFoodOperationUseCase.execute(
                new OrderObserver(resultListener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .confirmQuantity(food, quantity, originQuantity)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 修改商品价格
     *
     * @param foodIdx 商品在当前订单中的位置index
     * @param price       新的商品价格
     * @param reason      修改原因
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult modifyFoodPriceLocal(int foodIdx, BigDecimal price, String reason) {

        // Sets the unit price, then the real price as unit price times pricing quantity: 12.50
        // times 2 gives 25.00. The reason is stored with the row for the later save.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        OrderFoodModel food = result.getOrderFood();
        food.setFoodPayPrice(price);
        food.setFoodPayPriceReal(price.multiply(food.getPricingQuantity()));
        food.setModifyReason(reason);
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }

    /**
     * 修改商品价格
     *
     * @param foodIndex 商品在当前订单中的位置index
     * @param price      新的商品价格
     * @param reason     修改原因
     */
    public void modifyFoodPriceCloud(int foodIndex, BigDecimal price, String reason, OnResultListener<OrderModel> resultListener) {

        // Only the position is checked here; unlike the local version, the row's allowLocalModify
        // flag is not consulted.
        OrderFoodModel food = getOrderFoodAt(foodIndex);
        if (food == null) {
            resultListener.onError(new FoodNotFoundException(foodIndex));
            return;
        }

        mFoodOperationUseCase.execute(
                new OrderObserver(resultListener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .modifyPrice(food, price, reason)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 打赠数量
     *
     * @param foodIdx     商品在当前订单中的位置index
     * @param freeCount  打赠数量
     * @param freeReason 打赠原因，如果不需要原因可以设置为 null
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult freeFoodLocal(int foodIdx, BigDecimal freeCount, String freeReason) {

        // A set-food header that is not itself a detail row is handled by the order's freeFood,
        // which receives the header's position and so covers its detail rows as well. Any other
        // row is updated in place below.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        OrderFoodModel food = result.getOrderFood();
        if (food.isSetFood() && !food.isSfDetail()) {
            // 当套餐主菜式做赠菜时，这里其实是要对子菜式也做打赠操作
            getOrder().freeFood(foodIdx, freeCount, freeReason);
        } else {

            // A null free count counts as 0, so the add below cannot fail on a first free.
            BigDecimal originalFreeCount = food.getFoodSendNumber() == null ? BigDecimal.ZERO : food.getFoodSendNumber();
            String originalReason = food.getSendReason();
            // With no earlier reason the prefix is empty, so no leading comma appears. With
            // earlier reason "A" and new reason "B" the result is "A，B", and the count goes from 1
            // to 3 when 2 are freed. A null freeReason keeps the old reason unchanged.
            String prefix = originalReason == null || originalReason.isEmpty() ? "" : food.getSendReason() + "，";
            food.setFoodSendNumber(originalFreeCount.add(freeCount));
            food.setSendReason(freeReason == null ? originalReason : prefix + freeReason);
            // Recomputes the real price from the unit price and the row's pricing quantity after
            // the free count has changed.
            food.setFoodPayPriceReal(food.getFoodPayPrice().multiply(food.getPricingQuantity()));
        }
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }

    /**
     * 打赠数量
     *
     * @param foodIndex     商品在当前订单中的位置index
     * @param freeCount  打赠数量
     * @param freeReason 打赠原因，如果不需要原因可以设置为 null
     */
    public void freeFoodCloud(int foodIndex, BigDecimal freeCount, String freeReason, OnResultListener<OrderModel> resultListener) {

        // Only the position is checked locally; the free count and reason go to the server
        // unchanged, and the reply replaces mOrder.
        OrderFoodModel food = getOrderFoodAt(foodIndex);
        if (food == null) {
            resultListener.onError(new FoodNotFoundException(foodIndex));
            return;
        }

        mFoodOperationUseCase.execute(
                new OrderObserver(resultListener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .free(food, freeCount, freeReason)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 撤销赠菜
     * @param foodIndex
     * @param resultListener
     */
    public void cancelFreeFoodCloud(int foodIndex, OnResultListener<OrderModel> resultListener) {
        // Same shape as the other cloud row operations: a bad position is reported through the
        // listener, otherwise the server's reply replaces mOrder.
        OrderFoodModel food = getOrderFoodAt(foodIndex);
        if (food == null) {
            resultListener.onError(new FoodNotFoundException(foodIndex));
            return;
        }

        mFoodOperationUseCase.execute(
                new OrderObserver(resultListener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .cancelFree(food)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 删除商品
     *
     * @param foodIdx 商品在当前订单中的位置index
     * @return RemoveFoodResult 对象
     */
    public RemoveFoodResult removeFoodLocal(int foodIdx) {

        // The checks run in order: first modifiability, then a detail row of a set food is
        // refused, because such a row may only go away together with its header.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);
        if (!result.isSuccess()) {
            return RemoveFoodResult.from(result);
        }

        OrderFoodModel food = result.getOrderFood();
        List<OrderFoodModel> affectedFoodList = new ArrayList<>();
        if (food.isSfDetail()) {
            Log.e(LOG_TAG, "removeFoodLocal(): Remove child food of a set food is not allowed");
            return RemoveFoodResult.forOperationNotAllowed(foodIdx);
        }

        // Stock is given back before the rows are removed, by passing the negative quantity: a row
        // with quantity 3 calls tryAppendQuantity with −3. The boolean result is not used.
        mSoldOutManager.tryAppendQuantity(food, BigDecimal.ZERO.subtract(food.getFoodNumber()));

        // A recipe row owns nothing, so only that single row is removed.
        if (food.isRecipe()) {
            // 要删除的商品是做法，那么只删除自身
            affectedFoodList.add(food);
            getFoodList().remove(foodIdx);
        } else {
            // 要删除的商品是普通菜式，那么要将相关的做法/套餐子商品也一并删除
            Iterator<OrderFoodModel> foodIterator = getFoodList().listIterator(foodIdx);
            while (foodIterator.hasNext()) {
                OrderFoodModel nextFood = foodIterator.next();
                String nextFoodItemKey = nextFood.getItemKey();
                String nextFoodParentItemKey = nextFood.getParentFoodFromItemKey();
                // && binds tighter than ||, so this reads as: same item key, or (a parent key
                // exists and it matches).
                if (nextFoodItemKey.equals(food.getItemKey())
                        || nextFoodParentItemKey != null && nextFoodParentItemKey.equals(food.getItemKey())) {
                    // nextFood 是要删除的商品、某个创建主要商品时一并创建的做法/套餐子商品
                    // 执行删除操作并放到列表中
                    affectedFoodList.add(nextFood);
                    foodIterator.remove();
                }
            }
        }

        return RemoveFoodResult.forSuccess(foodIdx, affectedFoodList);
    }

    /**
     * No local modifiability check is made; only the position is validated before the request.
     */
    public void rejectFoodCloud(int foodPosition, BigDecimal quantity, String reason, OnResultListener<OrderModel> resultListener) {

        OrderFoodModel food = getOrderFoodAt(foodPosition);
        if (food == null) {
            resultListener.onError(new FoodNotFoundException(foodPosition));
            return;
        }

        // For a set-food header the whole list is searched for non-recipe rows whose parent is the
        // header, and these are rejected together with it. The quantity argument is not used in
        // this branch. Any other row is rejected with the given quantity.
        if (food.isSetFood() && !food.isSfDetail()) {
            // 退一整个套餐
            List<OrderFoodModel> foodsToReject = new ArrayList<>();
            foodsToReject.add(food);
            for (OrderFoodModel nextFood : getFoodList()) {
                String nextFoodParentItemKey = nextFood.getParentFoodFromItemKey();
                if (nextFoodParentItemKey != null && nextFoodParentItemKey.equals(food.getItemKey()) && !nextFood.isRecipe()) {
                    foodsToReject.add(nextFood);
                }
            }

            mFoodOperationUseCase.execute(
                    new OrderObserver(resultListener),
                    new FoodOperationUseCase.Params.Builder(mOrder)
                            .reject(foodsToReject, reason)
                            .fjzFlag(mFjz)
                            .build());
        } else {
            mFoodOperationUseCase.execute(
                    new OrderObserver(resultListener),
                    new FoodOperationUseCase.Params.Builder(mOrder)
                            .reject(food, quantity, reason)
                            .fjzFlag(mFjz)
                            .build());
        }
    }

    /**
     * 催菜操作
     *
     * @param foodIdx 商品在订单中的位置index
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult urgingFoodLocal(int foodIdx) {

        // Sets make status 2 on the local row only; urgingFoodCloud sends the same action to the
        // server.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        result.getOrderFood().setMakeStatus(2);
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }

    /**
     * 催菜操作
     *
     * @param foodPosition 商品在订单中的位置
     */
    public void urgingFoodCloud(int foodPosition, OnResultListener<OrderModel> listener) {

        // No local modifiability check is made; the server's reply replaces mOrder.
        OrderFoodModel food = getOrderFoodAt(foodPosition);
        if (food == null) {
            listener.onError(new FoodNotFoundException(foodPosition));
            return;
        }

        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .urging(food)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 挂单操作
     *
     * @param foodIdx 商品在订单中的位置index
     * @return SingleFoodOperationResult 对象
     */
    public SingleFoodOperationResult holdFoodLocal(int foodIdx) {

        // Sets make status 0 on the local row only, without any request.
        GetLocalModifiableFoodResult result = getLocalModifiableFood(foodIdx);

        if (!result.isSuccess()) {
            return SingleFoodOperationResult.from(result);
        }

        result.getOrderFood().setMakeStatus(0);
        return SingleFoodOperationResult.forSuccess(foodIdx);
    }

    /**
     * 挂单操作
     *
     * @param foodPosition 商品在订单中的位置
     */
    public void holdFoodCloud(int foodPosition, OnResultListener<OrderModel> listener, boolean isReturnPrintContent) {

        // Changes the live row first, without the allowLocalModify check, then saves the whole
        // order. Any other unsaved local edits are therefore sent in the same request.
        OrderFoodModel food = getOrderFoodAt(foodPosition);
        if (food == null) {
            listener.onError(new FoodNotFoundException(foodPosition));
            return;
        }

        food.setMakeStatus(0);
        saveOrder(listener,isReturnPrintContent);
    }

    /**
     * 重新下单
     */
    public void submitOrder(OnResultListener<OrderModel> listener, boolean isReturnPrintContent) {

        // Sent with forSubmit; submitOrder and saveOrder differ only in that factory, and both
        // pass -1 as the second argument.
        mSubmitOrderUseCase.execute(
                new OrderObserver(listener),
                SubmitOrderUseCase.Params.forSubmit(mOrder ,-1, mFjz, isReturnPrintContent));
    }

    /**
     * 保存订单
     */
    public void saveOrder(OnResultListener<OrderModel> listener, boolean isReturnPrintContent) {

        // Sends the whole current order as a save, passing the fjz flag and the print-content
        // choice.
        mSubmitOrderUseCase.execute(
                new OrderObserver(listener),
                SubmitOrderUseCase.Params.forSave(mOrder, -1, mFjz, isReturnPrintContent));
    }

    /**
     * 保存订单
     */
    public void saveOrderToServer(OnResultListener<OrderModel> listener) {

        // Shortcut for saveOrder that never asks for print content back.
        saveOrder(listener, false);
    }

    /**
     * 如果已经开启了"结账后立即打印"，那么更新订单时执行保存操作，否则执行下单操作
     */
    public void updateOrderToServer(OnResultListener<OrderModel> listener, boolean isReturnPrintContent) {

        // When the shop's kitchen-print-after-checkout option is on, the order is saved; otherwise
        // it is submitted.
        if (mKitchenPrintWhenCheckout) {
            saveOrder(listener, isReturnPrintContent);
        } else {
            submitOrder(listener, isReturnPrintContent);
        }
    }

    /**
     * 追单下单
     */
    public void appendOrder(OnResultListener<OrderModel> listener, boolean isReturnPrintContent) {

        // Uses the append factory of the same submit use case, with no -1 argument.
        mSubmitOrderUseCase.execute(
                new OrderObserver(listener),
                SubmitOrderUseCase.Params.forAppend(mOrder, mFjz, isReturnPrintContent));
    }

    /**
     * 结账操作
     *
     * @param printKitchenBill   是否需要厨打
     * @param printOrderSummary  是否需要打印小结单
     * @param printReceipt       是否需要打印结账单
     * @param isReturnPrintContent 设定返回的打印小票内容
     */
    public void checkout(
            OnResultListener<OrderModel> listener,
            boolean printKitchenBill,
            boolean printOrderSummary,
            boolean printReceipt,
            boolean isReturnPrintContent) {

        // The three print flags and the print-content choice go straight into the composite
        // checkout params; the returned order replaces mOrder through OrderObserver.
        mCompositeCheckoutUseCase.execute(
                new OrderObserver(listener),
                CompositeCheckoutUseCase.Params.forOrder(mOrder, mFjz, printKitchenBill, printOrderSummary, printReceipt,isReturnPrintContent));
    }

    /**
     * 更新订单的整单优惠规则
     *
     * @param discountRule 要应用的优惠规则
     */
    public void updateOrderDiscountSet(DiscountRuleModel discountRule, OnResultListener<OrderModel> listener) {

        // The discount is applied on the server against the current order; the held order changes
        // only when the reply arrives.
        mCompositeOrderDiscountSetUseCase.execute(
                new OrderObserver(listener),
                new CompositeOrderDiscountSetUseCase.Params.Builder(mOrder)
                        .discountRule(discountRule)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 更新现金结算方式支付金额
     *
     * @param zeroPrice     抹零限额
     * @param remarkContent 备注内容
     */
    public void updateCashPaySet(BigDecimal zeroPrice, String remarkContent, OnResultListener<OrderModel> listener) {

        // All pay-set updates share this one use case instance and differ only in the builder
        // method that names the pay kind.
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder)
                        .updateCash(zeroPrice, remarkContent)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 更新银行卡结算方式支付金额
     *
     * @param price 支付金额
     */
    public void updateBankCardPaySet(BigDecimal price, OnResultListener<OrderModel> listener) {

        // The amount goes unchanged into the builder's updateBankCard; the reply replaces mOrder
        // through OrderObserver.
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder)
                        .updateBankCard(price)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 更新减免结算方式支付金额
     *
     * @param price         支付金额
     * @param remarkContent 备注内容
     */
    public void updateReducePaySet(BigDecimal price, String remarkContent, OnResultListener<OrderModel> listener) {

        // Like the cash update, but the amount and remark go through updateReduce.
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder)
                        .updateReduce(price, remarkContent)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 更新外币结算方式支付金额
     *
     * @param paySubject 付款方
     * @param price      支付金额
     */
    public void updatePaySetForeign(PaySubjectModel paySubject, BigDecimal price, OnResultListener<OrderModel> listener) {

        // Uses updateForeignPaySubject rather than updatePaySubject, with one amount for the given
        // pay subject.
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder)
                        .updateForeignPaySubject(paySubject, price)
                        .fjzFlag(mFjz)
                        .build());
    }

    /**
     * 更新自定义结算方式支付金额
     *
     * @param paySubject 付款方
     * @param price      支付金额
     */
    public void updatePaySet(PaySubjectModel paySubject, BigDecimal price, OnResultListener<OrderModel> listener) {

        // Single-amount form; the overload below sends separate foreign and local amounts.
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder)
                        .updatePaySubject(paySubject, price)
                        .fjzFlag(mFjz)
                        .build());
    }


    /**
     * 添加自定义结算方式支付金额
     *
     * @param paySubject 付款方
     * @param cuyPrice   支付外币金额
     * @param cnyPrice   支付人民币金额
     */
    public void updatePaySet(PaySubjectModel paySubject, BigDecimal cuyPrice, BigDecimal cnyPrice, OnResultListener<OrderModel> listener) {

        // Passes both amounts to the three-argument updatePaySubject.
        mCompositeOrderPaySetUseCase.execute(
                new OrderObserver(listener),
                new OrderPaySetUseCase.Params.Builder(mOrder)
                        .updatePaySubject(paySubject, cuyPrice, cnyPrice)
                        .fjzFlag(mFjz)
                        .build());
    }


    /**
     * 移除指定的支付记录
     * @param paySetKey
     */
    public void removePaySet(String paySetKey, OnResultListener<OrderModel> listener) {
        // The pay record is named by its key; the server's updated order replaces mOrder.
        mCompositeOrderPaySetUseCase.execute(new OrderObserver(listener), new OrderPaySetUseCase.Params.Builder(mOrder)
                .remove(paySetKey)
                .fjzFlag(mFjz)
                .build());
    }

    /**
     * 撤销已经储值成功的支付记录
     */
    public void transRevoke(OrderPayModel payInfo, String printWay, OnResultListener<MemberTransRevokeModel> listener) {

        // Takes the card ID and transaction number from the pay record and the key from the
        // current order; transType and transWay are fixed strings. The result goes through
        // BaseObserver, so a success does not replace mOrder; only a failing
        // OrderRequestFailedException that carries an order updates it.
        MemberTransRevokeUseCase.Params params = new MemberTransRevokeUseCase.Params.Builder()
                .cardID(payInfo.getMemberCardID())
                .transID(payInfo.getPayTransNo())
                .saasOrderKey(mOrder.getSaasOrderKey())
                .transType("90")
                .transWay("0")
                .printWay(printWay)
                .fjzFlag(mFjz)
                .build();

        mMemberTransRevokeUseCase.execute(new BaseObserver<>(listener), params);
    }

    /**
     * 将非整数金额抹零。
     *
     * @param orderKey 订单 key
     */
    public void roundPaySet(String orderKey, OnResultListener<OrderModel> listener) {

        // The key is passed explicitly instead of being read from mOrder, and no fjz flag is sent;
        // the returned order still replaces mOrder.
        mRoundPaySetUseCase.execute(
                new OrderObserver(listener),
                RoundPaySetUseCase.Params.forOrder(orderKey));
    }

    /**
     * 获取渠道二维码
     */
    public void queryQrCode(String channel, boolean needOrder, OnResultListener<QrCodeModel> listener, String deviceCode) {

        // The use case is recreated before each request so the call works after
        // disposeGetQrCodeUseCase. QueryQrCodeObserver replaces mOrder only when the reply carries
        // an order, and unlike OrderObserver it does not reset sold-out counts.
        initGetQrCodeUseCase();
        mGetQrCodeUseCase.execute(
                new QueryQrCodeObserver(listener),
                GetQrCodeUseCase.Params.forChannel(channel, mOrder, mFjz, needOrder,deviceCode));
    }

    public void queryQrCodeForMeiTuan(String channel, boolean needOrder, OnResultListener<QrCodeModel> listener) {

        // Same flow as queryQrCode, using the forMeiTuan params factory, which takes no channel or
        // device code.
        initGetQrCodeUseCase();
        mGetQrCodeUseCase.execute(
                new QueryQrCodeObserver(listener),
                GetQrCodeUseCase.Params.forMeiTuan(mOrder, mFjz, needOrder));
    }

    /**
     * 重新创建获取二维码的 UseCase
     */
    public void initGetQrCodeUseCase(){

        // Replaces the field without disposing the old instance; a request still running on it is
        // cancelled only through disposeGetQrCodeUseCase or dispose.
        mGetQrCodeUseCase = mContext.create(GetQrCodeUseCase.class);
    }

    /**
     * 执行嗨啦卡扫码支付申请
     * */
    public void applyPelvatixPay(String channel, String authCode, boolean needOrder, OnResultListener<QrCodeModel> listener) {

        // Builds a fresh use case for every request and sends the scanned auth code with the
        // current order. The reply follows the QR observer's rule: the order is replaced only when
        // one is returned.
        mPelvatixPayUseCase = mContext.create(PelvatixPayUseCase.class);
        mPelvatixPayUseCase.execute(
                new QueryQrCodeObserver(listener),
                PelvatixPayUseCase.Params.forChannel(channel, mOrder, authCode, mFjz, needOrder));
    }


    /**
     * 执行嗨啦卡扫码支付申请
     * */
    public void applyPelvatixPay(String channel, String authCode,String amount, boolean needOrder, OnResultListener<QrCodeModel> listener) {

        // Same as the overload above, but also sends the amount string given by the caller.
        mPelvatixPayUseCase = mContext.create(PelvatixPayUseCase.class);
        mPelvatixPayUseCase.execute(
                new QueryQrCodeObserver(listener),
                PelvatixPayUseCase.Params.forChannel(channel, mOrder, authCode,amount, mFjz, needOrder));
    }

    /**
     * 查看嗨啦卡扫码支付执行结果
     * */
    public void queryPelvatixPayResult(int printerPageSize, boolean printKitchenOrder, boolean printPaySummary, boolean printReceipt, OnResultListener<OrderModel> listener) {

        // Recreated for each poll, so the caller can poll again after disposing. The retry setting
        // is (0, 0), and the print options are passed through the builder. A result order replaces
        // mOrder and resets stock through OrderObserver.
        mQueryPelvatixPayResultUseCase = mContext.create(QueryPelvatixPayResultUseCase.class);
        mQueryPelvatixPayResultUseCase.execute(
                new OrderObserver(listener),
                new QueryPelvatixPayResultUseCase.Params.Builder(mOrder, printReceipt)
                        .retry(0, 0)
                        .fjzFlag(mFjz)
                        .printerPageSize(printKitchenOrder, printPaySummary, printerPageSize)
                        .build());
    }

    /**
     * 更新订单头部信息
     *
     * @param orderHeaderInfo 订单头部信息对象
     */
    public void updateOrderHeaderInfo(OrderHeaderInfoModel orderHeaderInfo, OnResultListener<OrderModel> listener) {

        // Copies ten header fields onto the live order before anything else, so the local object
        // is already up to date whichever branch runs.
        mOrder.setPerson(orderHeaderInfo.getPerson());
        mOrder.setSaasOrderRemark(orderHeaderInfo.getSaasOrderRemark());
        mOrder.setUserName(orderHeaderInfo.getUserName());
        mOrder.setUserSex(orderHeaderInfo.getUserSex());
        mOrder.setUserMobile(orderHeaderInfo.getUserMobile());
        mOrder.setUserAddress(orderHeaderInfo.getUserAddress());
        mOrder.setOrderSubType(orderHeaderInfo.getOrderSubType());
        mOrder.setChannelName(orderHeaderInfo.getChannelName());
        mOrder.setChannelKey(orderHeaderInfo.getChannelKey());
        mOrder.setTableName(orderHeaderInfo.getTableName());

        // A pending order is reported as done at once with the same local object and no request.
        // Otherwise the header goes to the server.
        if (mOrder.isPending()) {
            listener.onSuccess(mOrder);
        } else {
            // A plain DefaultObserver is used here, so the reply reaches the listener but does not
            // replace mOrder or reset stock. Unlike BaseObserver, a null listener is not guarded.
            DefaultObserver<OrderModel> orderModelDefaultObserver = new DefaultObserver<OrderModel>() {
                @Override
                public void onNext(OrderModel o) {
                    super.onNext(o);
                    listener.onSuccess(o);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    listener.onError(t);
                }
            };
            mUpdateOrderHeadUseCase.execute(
                    orderModelDefaultObserver,
                    UpdateOrderHeadUseCase.Params.forOrder(mOrder, mFjz));
        }
    }

    /**
     * Old promotion path: it sends only the order key and the params, with no fjz flag.
     */
    @Deprecated
    public void executePromotion(PromotionExecuteModel executeParams, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionUseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionUseCase.Params.forPromotion(mOrder.getSaasOrderKey(), executeParams));
    }

    /**
     * All V2 promotion variants go through one use case and differ only in the Params factory;
     * each reads the order key from the current mOrder when called.
     */
    public void executePromotionV2(ExecuteV2Model executeV2Model, String cardNO, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forPromotion(executeV2Model, cardNO, mOrder.getSaasOrderKey(), mFjz));
    }

    /**
     * Same use case with the forDouYinPromotion factory, which adds an auth code to the params and
     * order key.
     */
    public void executeDouYinPromotionV2(ExecuteV2Model executeParams, String oauthCode, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(new OrderObserver(listener), ExecuteByPromotionV2UseCase.Params.forDouYinPromotion(executeParams, oauthCode, mOrder.getSaasOrderKey(), mFjz));
    }

    /**
     * The variant with params only; the overloads differ by parameter types and count, so argument
     * order decides which factory runs.
     */
    public void executePromotionV2(ExecuteV2Model executeParams, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forPromotion(mOrder.getSaasOrderKey(), executeParams, mFjz));
    }

    /**
     * Card number first, then params; the factory receives the order key between them.
     */
    public void executePromotionV2(String cardNO, ExecuteV2Model executeParams, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forPromotion(cardNO, mOrder.getSaasOrderKey(), executeParams, mFjz));
    }

    /**
     * The factory receives the order key before the card number, the reverse of the order in this
     * method's parameters.
     */
    public void executePromotionV2(String cardNO, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forPromotion(mOrder.getSaasOrderKey(), cardNO, mFjz));
    }

    /**
     * Uses the coupon factory, which carries the coupon code and promotion ID alongside the
     * params.
     */
    public void executePromotionV2(ExecuteV2Model executeParams, String couponCode, String promotionID, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forCoupon(mOrder.getSaasOrderKey(),executeParams,couponCode, promotionID, mFjz));
    }

    /**
     * Sends coupon, promotion code, CRM channel and shop ID with the order key; no ExecuteV2Model
     * is sent.
     */
    public void executeMemberPromotionV2(String couponCode, String promotionCode, String crmChannelID, String shopID, OnResultListener<OrderModel> listener){
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forMemberPromotion(mOrder.getSaasOrderKey(),couponCode, promotionCode, crmChannelID, shopID, mFjz));
    }

    /**
     * Same parameter types as the member variant's first two strings, but with two strings plus
     * the listener it resolves to this overload.
     */
    public void executePromotionV2(String cardNO, String executeID, OnResultListener<OrderModel> listener) {
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forPromotion(cardNO, mOrder.getSaasOrderKey(), executeID, mFjz));
    }

    /**
     * Cancels by the row's item key and the promotion IDs recorded on that row.
     */
    public void cancelPromotionV2(OrderFoodModel orderFoodModel, OnResultListener<OrderModel> listener) {
        mCancelPromotionV2UseCase.execute(
                new OrderObserver(listener),
                CancelPromotionV2UseCase.Params.forFoodPromotion(mOrder.getSaasOrderKey(), orderFoodModel.getItemKey(), orderFoodModel.getPromotionIdLst(), mFjz));
    }

    /**
     * Cancels by the promotion ID and item ID stored on the pay record.
     */
    public void cancelPromotionV2(OrderPayModel orderPayModel, OnResultListener<OrderModel> listener) {
        mCancelPromotionV2UseCase.execute(
                new OrderObserver(listener),
                CancelPromotionV2UseCase.Params.forOrderPromotion(mOrder.getSaasOrderKey(), orderPayModel.getPromotionId(), orderPayModel.getItemId(), mFjz));
    }


    // promotionId:是商品的适用促销,itemId:是商品的itemKey
    public void cancelPromotionV2(String promotionId, String itemId, OnResultListener<OrderModel> listener) {
        // Builds the same params as the pay-record variant above, from strings supplied directly.
        mCancelPromotionV2UseCase.execute(
                new OrderObserver(listener),
                CancelPromotionV2UseCase.Params.forOrderPromotion(mOrder.getSaasOrderKey(), promotionId, itemId, mFjz));
    }

    public void resetPromotion(OnResultListener<OrderModel> listener){
        // Sends only the order key and the fjz flag; the reply replaces mOrder through
        // OrderObserver.
        mResetPromotionUseCase.execute(
                new OrderObserver(listener),
                new ResetPromotionUseCase.Params.Builder()
                        .orderKey(mOrder.getSaasOrderKey())
                        .fJZFlag(mFjz)
                        .build());
    }

    @Deprecated
    public void executePromotionVoucher(PromotionExecuteModel executeParams, int position, OnResultListener<OrderModel> listener) {
        // The position is forwarded to the voucher factory unchanged; no fjz flag is sent on this
        // path.
        mExecuteByPromotionUseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionUseCase.Params.forVoucher(mOrder.getSaasOrderKey(), executeParams, position));
    }

    public void executePromotionVoucherV2(ExecuteV2Model executeV2Model, int position, OnResultListener<OrderModel> listener) {
        // V2 form of the voucher call, which also passes the fjz flag.
        mExecuteByPromotionV2UseCase.execute(
                new OrderObserver(listener),
                ExecuteByPromotionV2UseCase.Params.forVoucher(mOrder.getSaasOrderKey(), executeV2Model, position, mFjz));
    }

    public void deductMoney(DeDuctMoneyUseCase.Params params, OnResultListener<DeductMoneyModel> listener){
        // The caller builds the params itself; the result goes through BaseObserver, so only an
        // order carried in a failure updates mOrder.
        mDeDuctMoneyUseCase.execute(new BaseObserver<>(listener),params);
    }

    /**
     * 查询卡券、会员权益优惠
     *
     * @param cardDetail
     */
    public void executeV2(MemberCardDetailModel cardDetail, OnResultListener<List<ExecuteV2Model>> listener) {
        // The card's discount params and CRM params are dereferenced without null checks, so the
        // card detail must contain both. The discount range is sent in plain form through
        // toPlainString, so 1E+1 becomes "10". The CRM channel ID is turned into a string by
        // concatenating it with an empty string. A null or empty create-shop ID becomes an empty
        // string. The other flags are fixed strings.
        mPromotionExecuteV2UseCase.execute(
                new BaseObserver<>(listener),
                new PromotionExecuteV2UseCase.Params.Builder(mOrder)
                        .discountRange(cardDetail.getCardDiscountParam().getDiscountRange().toPlainString())
                        .customerVoucherLst(cardDetail.getCashVoucherLst(), cardDetail.getExchangeVoucherLst())
                        .cardNO(cardDetail.getCardNO())
                        .crmChannelID(cardDetail.getCardTypeCrmParam().getCrmChannelID() + "")
                        .cardCreateShopID(TextUtils.isEmpty(cardDetail.getCreateShopID()) ? "" : cardDetail.getCreateShopID())
                        .promotionType("BILL")
                        .source("PC")
                        .reqType("2")
                        .autoExecute("0")
                        .enableSpecialPriceAutoExecMember("0")
                        .autoExecuteByPromotionAutoActivity("1")
                        .cardID(cardDetail.getCardID())
                        .isFjz(mFjz)
                        .build()
        );
    }

    /**
     * 获取交易密码
     */
    public void sendTransPWD(String cardID, String cardTypeID, OnResultListener<GetTransPWDModel> listener) {

        // Only the card and card-type IDs are sent; the order is not involved, and the result
        // reaches the listener through BaseObserver.
        mGetTransPWDUseCase.execute(
                new BaseObserver<>(listener),
                new GetTransPWDUseCase.Params.Builder().cardID(cardID).cardTypeID(cardTypeID).build()
        );
    }

    /**
     * 用会员信息更新订单头数据
     */
    public void updateOrderHead(MemberCardDetailModel member) {

        // Nothing is reported back: the bare DefaultObserver has no listener and does not replace
        // mOrder, so the caller cannot see the result.
        mUpdateOrderHeadUseCase.execute(
                new DefaultObserver<OrderModel>(),
                UpdateOrderHeadUseCase.Params.forMemberUpdate(mOrder, member, mFjz));
    }

    public void printMakingList(OrderFoodModel orderFoodModel, OnResultListener<OrderModel> listener) {

        // Sends the single row for making-list printing without the fjz flag; the returned order
        // replaces mOrder.
        mFoodOperationUseCase.execute(
                new OrderObserver(listener),
                new FoodOperationUseCase.Params.Builder(mOrder)
                        .printMakingList(orderFoodModel)
                        .build());
    }

    /**
     * 生成默认订单对象
     */
    private static OrderModel buildDefaultOrder() {

        // Empty area name and key, one person and user sex 1, with a fixed channel key and name;
        // the key is filled in later from the server's reply.
        OrderModel order = new OrderModel();
        order.setAreaName("");
        order.setSaasOrderKey("");
        order.setPerson(1);
        order.setUserSex(1);
        order.setChannelKey("100_diancaibao");
        order.setChannelName("点菜宝点餐");
        return order;
    }

    /**
     * Returns null for a null list or a position outside it: with 3 rows, position 3 gives null.
     * The cloud methods turn that null into FoodNotFoundException.
     */
    private OrderFoodModel getOrderFoodAt(int foodPosition) {

        List<OrderFoodModel> foods = mOrder.getFoodList();
        return foods != null && foodPosition >= 0 && foodPosition < foods.size() ?
                foods.get(foodPosition) : null;
    }

    /**
     * Non-static inner class so it can write the session's mOrder and reach its sold-out manager.
     */
    private class OrderObserver extends BaseObserver<OrderModel> {

        OrderObserver(OnResultListener<OrderModel> listener) {

            super(listener);
        }

        /**
         * mOrder is replaced and stock reset before super.onNext notifies the listener, so a
         * listener that calls getOrder already sees the new order and its counts.
         */
        @Override
        public void onNext(OrderModel orderModel) {

            // 云端操作完成后更新订单数据
            mOrder = orderModel;

            // 按最新订单重置待提交商品的库存变动
            mSoldOutManager.resetPendingFoodQuantity(mOrder);
            super.onNext(orderModel);
        }

    }

    /**
     * Replaces the order only when a QR reply carries one; it never resets sold-out counts.
     */
    private class QueryQrCodeObserver extends BaseObserver<QrCodeModel> {

        QueryQrCodeObserver(OnResultListener<QrCodeModel> listener) {

            super(listener);
        }

        @Override
        public void onNext(QrCodeModel qrCodeModel) {

            // Some QR replies carry no order; in that case the current order is kept as it is.
            if (qrCodeModel.getOrder() != null) {
                Log.v(LOG_TAG, "QrCodeModelObserver: onNext: Updating order from QR code operation");
                mOrder = qrCodeModel.getOrder();
            }
            super.onNext(qrCodeModel);
        }
    }

    /**
     * Adapts DefaultObserver callbacks to an OnResultListener; a null listener is allowed and
     * simply gets no callbacks.
     */
    private class BaseObserver<T> extends DefaultObserver<T> {

        protected final OnResultListener<T> mListener;

        BaseObserver(OnResultListener<T> listener) {

            mListener = listener;
        }

        @Override
        public void onNext(T t) {

            // The base observer's handling runs before the listener is told about the success.
            super.onNext(t);
            if (mListener != null) {
                mListener.onSuccess(t);
            }
        }

        @Override
        public void onError(Throwable t) {

            super.onError(t);

            // An OrderRequestFailedException that carries an order syncs the session before the
            // listener sees the error, matching the success path of OrderObserver. Other errors
            // leave mOrder unchanged. This rule also applies to the member and deduct calls that
            // use BaseObserver directly.
            if (t instanceof OrderRequestFailedException) {
                OrderRequestFailedException exception = (OrderRequestFailedException) t;
                // 异常中携带了最新的订单数据时，同步更新订单对象
                if (exception.getOrder() != null) {
                    mOrder = exception.getOrder();
                    mSoldOutManager.resetPendingFoodQuantity(mOrder);
                }

            }

            if (mListener != null) {
                mListener.onError(t);
            }
        }

    }

}
