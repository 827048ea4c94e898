/*
 * Shows the foods of the current order in a list and lets the user apply or cancel a promotion on
 * one food, through FoodPromotionPresenter, whose results come back through the
 * CurrentFoodPromotionView callbacks. init must run first. It registers on the EventBus, reads the
 * order from mOrderSession, builds the adapter and presenter, then reloads the order and requests
 * promotions for the last food. Adapter and popup events reach onMessageEvent, which checks roles
 * and either executes a promotion at once or opens a choice popup. Each execute or cancel reloads
 * the order, and the back key may first offer to submit the order.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment.BasePaySubjectFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.CurrentFoodPromotionView;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.CheckFoodPromotionEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.FoodPromotionCancelEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.FoodPromotionSelectEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.FoodPromotionUnShowEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.PromotionFoodSelectedEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.pop.CurrentFoodPromotionPopHelper;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.presenter.FoodPromotionPresenter;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.adapter.PromotionFoodAdapter;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.dialog.TipDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2RecordMapper;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description： 单品优惠Fragment
 */
public class CurrentFoodPromotionFragment extends BasePaySubjectFragment implements CurrentFoodPromotionView {

    /**
     * Takes no arguments; the order data is read from mOrderSession when init runs.
     */
    public static final CurrentFoodPromotionFragment newInstance() {
        return new CurrentFoodPromotionFragment();
    }

    /**
     * Set by CurrentFoodPromotionFragment_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.recycleFood)
    RecyclerView recycleFood;

    private static final String TAG = "CurrentFoodPromotionFragment";
    /**
     * Built in initView from the order's food list. It also supplies the item key and quantity of
     * the food that promotions are executed against.
     */
    private PromotionFoodAdapter foodAdapter;
    /**
     * Created in initPresenter, after initView, so presenter callbacks can use foodAdapter.
     */
    private FoodPromotionPresenter mPresenter;

    /**
     * Json对象
     */
    private final Gson mGson = new Gson();

    /**
     * 账单Key
     */
    private String orderKey;
    /**
     * 创建好的账单信息
     */
    private OrderModel mOrderModel;
    /**
     * Copied from mOrderSession.isFjz() and passed unchanged to every presenter call in this
     * class.
     */
    private boolean mFjzTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container.
        return inflater.inflate(R.layout.activity_current_food_promotion, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view takes focus on every resume so that its key listener receives the back
        // key. Only the key release is handled, so one press calls onBackPress once, and returning
        // true consumes that release.
        View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPress();
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The order matters: initView needs mOrderModel from initData, and the callback of
        // fetchNewOrderInfo uses foodAdapter and mPresenter.
        initData();
        initView();
        initPresenter();
        // On success, fetchNewOrderInfo(true) also calls fetchLastFoodPromotion. With the next
        // line, the last food's promotions are requested twice: once from the session order and
        // once from the reloaded order.
        fetchNewOrderInfo(true);
        fetchLastFoodPromotion();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // mOrderSession must already hold an order; a null order fails at getSaasOrderKey.
        mFjzTag = mOrderSession.isFjz();
        mOrderModel = mOrderSession.getOrder();
        // orderKey stays fixed for the fragment's life; later reloads replace mOrderModel but not
        // this key.
        orderKey = mOrderModel.getSaasOrderKey();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        recycleFood.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Starts with the session order's foods; fetchNewOrderInfo later replaces them with the
        // reloaded list.
        foodAdapter = new PromotionFoodAdapter(mOrderModel.getFoodList());
        recycleFood.setAdapter(foodAdapter);

    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        mPresenter = new FoodPromotionPresenter();
        mPresenter.setView(this);
    }

    /**
     * 接口请求菜品优惠
     */
    private void fetchLastFoodPromotion() {
        // Only the last food of the order is queried. The list is copied into a LinkedList just to
        // use getLast, so an empty food list is skipped first.
        if (CollectionUtil.isEmpty(mOrderModel.getFoodList())) {
            return;
        }
        OrderFoodModel foodModel = new LinkedList<>(mOrderModel.getFoodList()).getLast();
        mPresenter.fetchFoodPromotion(orderKey, foodModel.getItemKey(), foodModel.getFoodNumber(), mFjzTag);
    }

    /**
     * Receives every event posted on the default bus and handles five types by instanceof; any
     * other event is ignored. Delivery on the main thread lets the handlers touch the adapter and
     * show popups directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof CheckFoodPromotionEvent) {
            CheckFoodPromotionEvent cEvent = (CheckFoodPromotionEvent) event;
            // Requests the promotions for the food named by the event, not for the last food.
            mPresenter.requestPromotion(orderKey, cEvent.getItemKey(), cEvent.getFoodNumber(), mFjzTag);
        } else if (event instanceof FoodPromotionSelectEvent) {
            FoodPromotionSelectEvent sEvent = (FoodPromotionSelectEvent) event;
            // 检查当前是否以上权限
            if (checkPromotionPermission(sEvent.getPromotionDetail().getRoleIDLst())) {
                // The role check uses the promotion's own comma-separated role ids. If it passes,
                // executeTargetPromotion either executes at once or opens a popup.
                executeTargetPromotion(sEvent.getPromotionDetail());
            } else {
                ToastUtil.showWithoutIconToast(requireContext(), R.string.caption_msg_permission_not);
            }
        } else if (event instanceof FoodPromotionUnShowEvent) {
            // Clearing all three values removes the promotion list shown for the targeted food,
            // the same three that handleRequestPromotionSucceed sets.
            foodAdapter.setTargetPromotion(null, null, null);
        } else if (event instanceof PromotionFoodSelectedEvent) {
            //菜品赠送选中之后需要请求接口执行优惠传递一个菜品编号
            PromotionFoodSelectedEvent selectedEvent = (PromotionFoodSelectedEvent) event;
            ExecuteV2Model executeV2Model = selectedEvent.getPromotionDetail();
            // The popup's choice is serialized as received, with none of the count changes made in
            // executeTargetPromotion. It is sent with the adapter's targeted food key.
            mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodAdapter.getFoodItemKey(), mFjzTag);
        } else if (event instanceof FoodPromotionCancelEvent) {
            FoodPromotionCancelEvent cancelEvent = (FoodPromotionCancelEvent) event;
            // The food key comes from the event rather than from the adapter.
            mPresenter.cancelPromotion(orderKey, cancelEvent.getPromotionId(), cancelEvent.getCurrFoodItemKey(), mFjzTag);
        }
    }

    /**
     * 检查当前是否以上权限
     *
     * @param roleIdList 角色列表
     */
    private boolean checkPromotionPermission(String roleIdList) {
        // An empty role list on the promotion lets everyone use it. For example, promotion roles
        // "3,7" and user roles " 7,9" match on 7 after trimming and return true, while promotion
        // "3" with user roles "" returns false.
        if (TextUtils.isEmpty(roleIdList)) {
            return true;
        }

        final UserModel user = App.getMdbConfig().getUser();
        if (user != null) {
            String roleIdLst = user.getRoleIDLst();
            if (!TextUtils.isEmpty(roleIdLst)) {
                String[] split = roleIdList.split(",");
                for (String id : split) {
                    // One id equal to any of the user's role ids is enough. A missing user or
                    // an empty user role string denies access.
                    for (String userId : roleIdLst.split(",")) {
                        if (userId.trim().equals(id.trim())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * 执行当前的优惠菜品
     */
    private void executeTargetPromotion(ExecuteV2Model promotionDetail) {
        String foodItemKey = foodAdapter.getFoodItemKey();
        // A Gson deep copy is used, so the count and key edits below change only the copy and
        // leave promotionDetail as it was.
        ExecuteV2Model executeV2Model = ObjectCopy.deepObjCopyWithGson(promotionDetail, ExecuteV2Model.class);

        ExecuteV2Model.UpgradeFoodInfo upgradeFoodInfo = executeV2Model.getUpgradeFoodInfo();
        //特价
        ExecuteV2Model.SelectFoodList selectSpecialFoodList = executeV2Model.getFoodDiscountInfo();
        ExecuteV2Model.SelectFoodList reduceFoodList = executeV2Model.getSelectReduceFoodList();
        ExecuteV2Model.SelectFoodList presentFoodList = executeV2Model.getSelectPresentFoodList();
        // This list is read from promotionDetail, not from the copy; the stage branch below
        // changes and sends the copy's list.
        List<ExecuteV2Model.SelectFoodList> reduceFoodListByStageNum = promotionDetail.getSelectReduceFoodListByStageNum();

        //可选赠送和可选特价和可选加料
        // 直接满足提交条件，而且带有明细。所以可以直接执行优惠券
        if (presentFoodList == null && reduceFoodList == null && upgradeFoodInfo == null && selectSpecialFoodList == null && reduceFoodListByStageNum == null) {
            mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodItemKey, mFjzTag);
        } else if (presentFoodList != null && reduceFoodListByStageNum == null) {
            List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFoodList = presentFoodList.getOptionalFood();
            if (!CollectionUtil.isEmpty(optionalFoodList) && optionalFoodList.size() == 1) {
                optionalFoodList.get(0).setPresentCount(presentFoodList.getMaxCount());
                mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodItemKey, mFjzTag);
            } else {
                // 弹出选择框.
                new CurrentFoodPromotionPopHelper(requireContext()).showPop(recycleFood, executeV2Model);
            }
        } else if (reduceFoodList != null) {
            // Reduce choices are also written through setPresentCount, using the reduce list's
            // maximum count.
            List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFoodList = reduceFoodList.getOptionalFood();
            if (!CollectionUtil.isEmpty(optionalFoodList) && optionalFoodList.size() == 1) {
                optionalFoodList.get(0).setPresentCount(reduceFoodList.getMaxCount());
                mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodItemKey, mFjzTag);
            } else {
                // 弹出选择框.
                new CurrentFoodPromotionPopHelper(requireContext()).showPop(recycleFood, executeV2Model);
            }
        } else if (upgradeFoodInfo != null) {
            List<ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel>
                    upgradeFoodModelList = upgradeFoodInfo.getUpgradeFoodList();

            // An empty upgrade list does nothing: no execute call and no popup.
            if (!CollectionUtil.isEmpty(upgradeFoodModelList)) {
                if (upgradeFoodModelList.size() == 1) {
                    // The count becomes the smallest positive limit, capped by the targeted food
                    // quantity. For total 2, food 3 and quantity 4 it is min(2,4)=2. For total 0,
                    // food 3 and quantity 5 it is 3. When neither limit is positive it is the
                    // quantity itself.
                    BigDecimal foodMaxNum = upgradeFoodInfo.getFoodMaxNum();
                    BigDecimal totalMaxNum = upgradeFoodInfo.getTotalMaxNum();
                    BigDecimal targetFoodNum = foodAdapter.getFoodNumber();

                    if (totalMaxNum.compareTo(BigDecimal.ZERO) > 0 && foodMaxNum.compareTo(BigDecimal.ZERO) > 0) {
                        if (totalMaxNum.compareTo(foodMaxNum) < 0) {
                            foodMaxNum = (totalMaxNum.compareTo(targetFoodNum) < 0) ? totalMaxNum : targetFoodNum;
                        } else {
                            foodMaxNum = (foodMaxNum.compareTo(targetFoodNum) < 0) ? foodMaxNum : targetFoodNum;
                        }
                    } else if (totalMaxNum.compareTo(BigDecimal.ZERO) > 0) {
                        foodMaxNum = totalMaxNum.min(targetFoodNum);
                    } else if (foodMaxNum != null && foodMaxNum.compareTo(BigDecimal.ZERO) > 0) {
                        foodMaxNum = foodMaxNum.min(targetFoodNum);
                    } else {
                        foodMaxNum = targetFoodNum;
                    }

                    // 按可升级数量补齐原菜品Key
                    if (foodMaxNum.intValue() > 0) {
                        List<String> preFoodKeyList = upgradeFoodInfo.getPreFoodKeyList();
                        if (!CollectionUtil.isEmpty(preFoodKeyList)) {
                            String key = preFoodKeyList.get(0);
                            for (int i = 0; i < foodMaxNum.intValue() - 1; i++) {
                                preFoodKeyList.add(key);
                            }
                        }
                    }

                    // The count sent is the computed upgrade limit.
                    upgradeFoodModelList.get(0).setPresentCount(String.valueOf(foodMaxNum));
                    mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodItemKey, mFjzTag);
                } else {
                    // 弹出选择框.
                    new CurrentFoodPromotionPopHelper(requireContext()).showPop(recycleFood, executeV2Model, foodAdapter.getFoodNumber());
                }
            }
        } else if (selectSpecialFoodList != null) {
            List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFoodList = selectSpecialFoodList.getOptionalFood();

            if (!CollectionUtil.isEmpty(optionalFoodList) && optionalFoodList.size() == 1) {
                optionalFoodList.get(0).setPresentCount(selectSpecialFoodList.getMaxCount());
                mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodItemKey, mFjzTag);
            } else {
                // 弹出选择框.
                new CurrentFoodPromotionPopHelper(requireContext()).showPop(recycleFood, executeV2Model);
            }
        } else if (reduceFoodListByStageNum != null && !reduceFoodListByStageNum.isEmpty()) {
            // Only the first stage is used. A null first stage does nothing; with one optional
            // food, that food gets the stage's maximum count and the copy's stage list is trimmed
            // to this stage alone before sending.
            ExecuteV2Model.SelectFoodList firstLits = reduceFoodListByStageNum.get(0);
            if (firstLits != null) {
                List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFoods = firstLits.getOptionalFood();
                if (optionalFoods != null && optionalFoods.size() == 1) {
                    int maxCount = firstLits.getMaxCount();
                    optionalFoods.get(0).setPresentCount(maxCount);
                    firstLits.setOptionalFood(optionalFoods);
                    executeV2Model.getSelectReduceFoodListByStageNum().clear();
                    executeV2Model.getSelectReduceFoodListByStageNum().add(firstLits);
                    //转换成中间提交到后台的数据
                    mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodItemKey, mFjzTag);
                } else {
                    // Several optional foods in the first stage open the popup with the full copy
                    // and the targeted food quantity.
                    new CurrentFoodPromotionPopHelper(requireContext()).showPop(recycleFood, executeV2Model, foodAdapter.getFoodNumber());
                }
            }
        } else {
            // Reached when the stage list is non-null but empty and the reduce, upgrade and
            // special lists are null; the copy is sent unchanged.
            mPresenter.executePromotion(orderKey, mGson.toJson(ExecuteV2RecordMapper.transform(executeV2Model)), foodItemKey, mFjzTag);
        }
    }

    @OnClick(R.id.backIv)
    public void onClick() {
        onBackPress();
    }

    /**
     * 返回事件
     */
    private void onBackPress() {
        // The submit prompt applies only when the first device parameter's biz model is "0" and
        // the shop's kitchen print dined mode is "0"; get(0) needs at least one device parameter.
        // Otherwise, or when hasSavedAndPromotionFood is false, the fragment is simply removed.
        if (TextUtils.equals(App.getMdbConfig().getDeviceParams().get(0).getDeviceBizModel(), "0") && "0".equals(App.getMdbConfig().getShopParam().getKitchenPrintDinedModeDCD())) {
            if (mOrderModel != null && mOrderModel.hasSavedAndPromotionFood()) {
                TipDialog dialog = new TipDialog.Builder()
                        .context(getContext())
                        .title(getString(R.string.caption_promotion_food))
                        .info(mOrderModel.getSavedAndPromotionFoodListMsg())
                        .btnText(getString(R.string.caption_order_commit_order))
                        .build();
                dialog.setListener(new TipDialog.TipDialogClickListener() {
                    @Override
                    public void clickCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickSure() {
                        dialog.dismiss();
                        // Confirming does not remove the fragment here; the submitOrder callback
                        // does that. Cancelling only closes the dialog and keeps the fragment
                        // open.
                        mPresenter.submitOrder(mOrderModel, mFjzTag);
                    }
                });
                dialog.show();
                return;
            }
        }
        ((PayActivity) requireActivity()).removeFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handleRequestPromotionSucceed(List<ExecuteV2Model> executeV2Models, String recordId, BigDecimal foodNum) {
        // The adapter gets the promotion list, record id and food quantity together.
        foodAdapter.setTargetPromotion(executeV2Models, recordId, foodNum);
    }

    @Override
    public void handleFoodPromotionSucceed(OrderModel orderModel) {
        // The reload starts before mOrderModel takes the returned order. Its success callback then
        // overwrites mOrderModel with the reloaded order and again requests promotions for the
        // last food.
        fetchNewOrderInfo(true);
        mOrderModel = orderModel;
        // Runs right away with the returned order in mOrderModel, without waiting for the reload.
        notifyOrderChanged();
    }

    @Override
    public void handleCancelPromotionSucceed() {
        // No order is returned here, so mOrderModel keeps the old order until the reload succeeds.
        fetchNewOrderInfo(true);
        notifyOrderChanged();
    }

    @Override
    public void onOrderChanged() {

    }

    @Override
    public void flushOrder(OrderModel orderModel) {
        mOrderModel = orderModel;
        // Updates only the adapter's data; unlike fetchNewOrderInfo, it neither writes
        // OrderStoreV2 nor requests promotions.
        updateFoodLst(mOrderModel.getFoodList());
    }

    @Override
    public void submitOrder(OrderModel orderModel) {
        // Reached after the back dialog's confirm submits the order; the fragment is removed only
        // once submission has succeeded.
        mOrderModel = orderModel;
        notifyOrderChanged();
        ((PayActivity) requireActivity()).removeFragment();
    }


    /**
     * 从服务端拉取账单信息
     *
     * @param fetchFoodPromotion 拉取后是否请求最后一个菜品的优惠
     */
    private void fetchNewOrderInfo(boolean fetchFoodPromotion) {
        // On success, updates the adapter, mOrderModel and the shared OrderStoreV2 in that order.
        // On failure the error goes to ErrorUtil and the earlier order data stays in place.
        mOrderSession.load(orderKey, new OnResultListener<OrderModel>() {
            @Override
            public void onSuccess(OrderModel orderModel) {
                foodAdapter.setNewData(orderModel.getFoodList());
                mOrderModel = orderModel;
                OrderStoreV2.getInstance().setOrder(orderModel);

                if (fetchFoodPromotion) {
                    fetchLastFoodPromotion();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorUtil.handle(getContext(), throwable);
            }
        });
    }

    /**
     * 更新美食列表
     *
     * @param foods 菜品列表
     */
    private void updateFoodLst(List<OrderFoodModel> foods) {
        // The null check lets flushOrder run before initView has built the adapter.
        if (foodAdapter != null) {
            foodAdapter.setNewData(foods);
        }
    }

}
