/*
 * Shows the pending cart before it is sent as an order, and drives the checks and the submit. Cart
 * contents come from ShopCartManager and go to an AdapterFactory, which shows them either as a
 * grouped ExpandableListView or as a flat SwipeRecyclerView. Every change to the cart (status
 * buttons, deletes, count edits, drags, resume) ends in notifyData, which refreshes the list, the
 * bottom bar and the empty view. Submitting runs a chain of verification handlers whose last
 * handler either calls ConfirmOrderPresenter or starts the fast-mode flow. The presenter reports
 * back through submitOrder and submitOrderStatus. EventBus is registered in init and unregistered
 * in onDestroyView.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.home.ui.views.ShopCarViewV2;
import com.pelvatix.diancaibao.v2.misc.Config;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.event.EnptyShopCartEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.FastModeEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.FirstMenuEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.PersonCountChangeEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.SoldOutChangedEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.TableChangeEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.FoodDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.MenuActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.PackageInfoActivityV2;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.presenter.ConfirmOrderPresenter;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.ConfirmOrderView;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter.AdapterFactory;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter.IntendOrderAdapterV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter.IntendOrderAdapterV3;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.AberrantOrderVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.AbstractHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.AllFoodRemarkVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.BuildOrderHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.DHDOrderHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.DepositHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.LinkedTableInfoVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.MaxItemCountVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.MinItemCountVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.NeedConfirmValidateHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.OrderEmptyVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.PreventItemOverflowVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.SoldOutVerifyHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc.VerifyRepeatOrderHandler;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.PreviewWesternFoodDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.MultipleTableEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.HeaderInfoActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderAide;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class IntendOrderFragment extends BaseFragment implements ConfirmOrderView, HasPresenter<ConfirmOrderPresenter> {

    /**
     * Used only as the log tag for the drag-state messages in initLstWithoutCategories.
     */
    private static final String TAG = "IntendOrderFragment";

    /**
     * Flat list, made visible only when the cart is not grouped by category.
     */
    @BindView(R.id.rv_intend_order) SwipeRecyclerView recyclerView;
    /**
     * Grouped list, made visible only when the cart is grouped by category; initView shows exactly
     * one of the two lists.
     */
    @BindView(R.id.exlv_intend_order) ExpandableListView expandableListView;
    /**
     * Holds the make-status buttons; each click handler calls clearCheck, so the buttons act as
     * one-shot actions and none stays checked.
     */
    @BindView(R.id.rg_intend_order_status) RadioGroup mRgOrderStatus;
    @BindView(R.id.ll_intend_order_empty) LinearLayout mLlEmpty;
    @BindView(R.id.scv_intend_order) ShopCarViewV2 shopCarViewV2;
    @BindView(R.id.rb_intend_order_jq) RadioButton mRgOrderStatusJq;
    @BindView(R.id.rb_intend_order_jj) RadioButton mRgOrderStatusJj;
    @BindView(R.id.rb_intend_order_dj) RadioButton mRgOrderStatusDj;
    @BindView(R.id.rb_intend_order_bd) RadioButton mRgOrderStatusBd;
    /**
     * Its checked state is kept equal to editStatus by its own click handler and by updateOperate.
     */
    @BindView(R.id.rb_intend_order_multiple) RadioButton mRgOrderMultiple;
    @BindView(R.id.img_emp_intend) ImageView mImgEmpty;

    /**
     * Read once in init; picks the submit caption, the presenter mode and the submitSuccess extra
     * passed to TableDetailActivity.
     */
    private boolean isSaveMode;
    /**
     * When true, the status controls stay hidden and submitting goes through submitForFastOrder
     * instead of the presenter's submitOrder.
     */
    private boolean fastFoodMode;
    /**
     * Last status code chosen by a status button (0, 1, 2 or 3; 0 until a button is pressed); it
     * is written onto foods and turned into the served flag at submit.
     */
    private int mMakeStatus;
    /**
     * True while multi-select is on; updateAllFoodMakeStatus then changes only the selected foods
     * instead of the whole cart.
     */
    private boolean editStatus = false;
    /**
     * Cart-grouping setting read in init; initView combines it with the seat-number setting to
     * choose the list type.
     */
    private boolean mListShowMode = false;
    /**
     * Set when the preview dialog confirms and has already run the submit chain; the next pay()
     * call resets it and returns without submitting again.
     */
    private boolean previewSubmit = false;
    // 是否快速点餐
    private boolean mFastFirstMenu = false;

    /**
     * Shared cart singleton; every list adapter, dialog and submit path in this fragment reads and
     * changes this same instance.
     */
    private final ShopCartManager shopCartManager = ShopCartManager.getInstance();
    private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();

    /**
     * Request codes for startActivityForResult; onActivityResult checks each of them in its own
     * branch.
     */
    private static final int FAST_MODE_REQUEST_CODE = 9;
    private static final int FAST_TO_PAY_CODE = 11;
    private static final int FIRST_MENU_REQUEST_CODE = 10;

    private ConfirmOrderPresenter mPresenter;
    private AdapterFactory adapterFactory;

    /**
     * Verification chain built once in init by preSubmitVerifyConfig; each submit calls build on
     * it with a new final handler.
     */
    private AbstractHandler.Builder config;

    /**
     * Takes no arguments; a caller that wants the first-order fast flow must set the boolean
     * argument "fastFirstMenu", which getParams reads.
     */
    public static IntendOrderFragment newInstance() {
        return new IntendOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intend_order, container, false);
    }

    /**
     * Refreshes on every resume so that changes made in the food or package detail screens show
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        notifyData();
    }

    /**
     * Pairs with the register call in init, so events stop arriving once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Each event type is tested in its own if: sold-out changes
     * redraw the markers, person-count changes recompute recipes, and table changes (with a
     * success toast) or multi-table changes reload the order through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof SoldOutChangedEvent) {
            renderSoldOut(mSoldOutManager.getSoldOutBundle());
        }

        if (event instanceof PersonCountChangeEvent) {
            afterUpdatePersonCount();
        }

        if (event instanceof TableChangeEvent) {
            ToastUtil.showPositiveIconToast(requireContext(), R.string.caption_order_change_table_success);
            mPresenter.getOrderByKey(true);
        }

        if (event instanceof MultipleTableEvent) {
            mPresenter.getOrderByKey(true);
        }
    }

    public void renderSoldOut(SoldOutBundleModel soldOutBundle) {
        adapterFactory.renderSoldOut(soldOutBundle);
    }

    /**
     * The mode flags are read first because initView uses them. initView must run before anything
     * calls notifyData, since it creates adapterFactory. The presenter is created only after the
     * views exist, and the verification chain is set up last.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);

        isSaveMode = ShopInfoUtils.Params.isSaveMode();
        fastFoodMode = ShopInfoUtils.Params.isFastMode();
        mListShowMode = ShopInfoUtils.Params.isShopCartCategory();


        initView();
        initEvent();
        getParams();
        initPresenter();

        preSubmitVerifyConfig();
    }

    /**
     * The first three buttons set status 1, 2 or 0 and apply it at once. The fourth sets 3 only if
     * the permission check passes; otherwise it re-applies the previous status. While multi-select
     * is on, it only shows a toast. The multi-select button passes the new state to the checkbox
     * and the adapter before flipping editStatus.
     */
    private void initEvent() {
        mRgOrderStatusJq.setOnClickListener(view -> {
            mMakeStatus = 1;
            mRgOrderStatus.clearCheck();
            updateOperate();
        });
        mRgOrderStatusJj.setOnClickListener(view -> {
            mMakeStatus = 2;
            mRgOrderStatus.clearCheck();
            updateOperate();
        });
        mRgOrderStatusDj.setOnClickListener(view -> {
            mMakeStatus = 0;
            mRgOrderStatus.clearCheck();
            updateOperate();
        });
        mRgOrderStatusBd.setOnClickListener(view -> {
            if (validatePermission(Permission.P_BUDAN)) {
                mMakeStatus = 3;
            }
            mRgOrderStatus.clearCheck();
            if (!editStatus) {
                updateOperate();
            } else {
                ToastUtil.showWithoutIconToast(getContext(), "多选状态下无法进行补单");
            }
        });
        mRgOrderMultiple.setOnClickListener(view -> {
            mRgOrderMultiple.setChecked(!editStatus);
            updateLstStatus(!editStatus);
            editStatus = !editStatus;
        });
    }

    /**
     * The order matters. The status is applied while editStatus still tells whether to use the
     * selected foods; if editStatus were reset first, a multi-select change would spread to the
     * whole cart. After that the list leaves multi-select mode, the toggle is unchecked and the
     * view is redrawn.
     */
    private void updateOperate() {
        updateAllFoodMakeStatus();
        updateLstStatus(false);
        mRgOrderMultiple.setChecked(false);
        notifyData();
        editStatus = false;
    }

    private void updateLstStatus(boolean editStatus) {
        adapterFactory.updateLstStatus(editStatus);
    }

    private void updateAllFoodMakeStatus() {
        // The empty list is only an initial value; the next line always replaces it.
        List<FoodModel> models = Collections.emptyList();
        models = editStatus ? adapterFactory.fetchSelectedFood() : shopCartManager.getFoods();
        for (FoodModel foodModel : models) {
            FoodAide.updateMakeStatus(foodModel, mMakeStatus);
        }
    }

    /**
     * Takes the permission group array and checks it against the current context.
     */
    private boolean validatePermission(String[] pBudan) {
        return Permission.validatePermission(getContext(), pBudan);
    }

    /**
     * Reads "fastFirstMenu" from the fragment arguments and leaves it false when there are no
     * arguments; it decides between table selection and a direct submit in fast mode.
     */
    private void getParams() {
        // 快速模式判断第一次点餐或者加菜
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFastFirstMenu = arguments.getBoolean("fastFirstMenu", false);
        }
    }

    /**
     * In fast mode only the empty view changes; the status group and the multi-select toggle stay
     * hidden, as initView set them.
     */
    public void visibleEmptyView(boolean isEmpty) {
        mLlEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (!fastFoodMode) {
            mRgOrderStatus.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            mRgOrderMultiple.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Starts the presenter in save mode or not; the fast-mode paths later switch it to true before
     * submitting.
     */
    private void initPresenter() {
        mPresenter = new ConfirmOrderPresenter();
        mPresenter.setView(this);
        mPresenter.setMode(isSaveMode);
    }

    /**
     * position is an index into shopCartManager.getFoods(). Confirming removes that entry and
     * refreshes the view. If the cart is then empty, it tells the ordering screen and drops the
     * stored food list saved under the current order key.
     */
    private void showNotifyDialog(final int position) {
        SplitTableDialog splitTableDialog = new SplitTableDialog(requireActivity());
        splitTableDialog.show();
        splitTableDialog.setMessage(R.string.caption_confirm_remove_food);
        splitTableDialog.setCanceledOnTouchOutside(false);
        splitTableDialog.setOnConfirmListener(() -> {
            splitTableDialog.dismiss();
            shopCartManager.remove(position);
            notifyData();
            // 购物车为空时通知点餐页面
            if (shopCartManager.shopCartEmpty()) {
                EventBus.getDefault().post(EnptyShopCartEvent.forEmptyShopCart());
                shopCartManager.removeOrderFoodLst(shopCartManager.getSaasOrderKey());
            }
        });
        // Cancelling after the counter was taken to zero sets the item's confirm count back to one
        // and redraws; a count the question did not change (删除, the swipe menu) stays as it is.
        splitTableDialog.setOnCancelListener(() -> {
            FoodModel foodModel = shopCartManager.getFood(position);
            if (foodModel != null && foodModel.getConfirmCount().compareTo(BigDecimal.ZERO) == 0) {
                foodModel.setConfirmCount(BigDecimal.ONE);
                notifyData();
            }
        });
    }

    /**
     * Grouping is used only when the category setting is on and seat-number mode is off. For
     * example, with the category setting on and seat numbers on, the flat list is used. The submit
     * caption depends on fast mode first and on save mode after that.
     */
    private void initView() {
        mRgOrderStatus.setVisibility(fastFoodMode ? View.GONE : View.VISIBLE);
        mRgOrderMultiple.setVisibility(fastFoodMode ? View.GONE : View.VISIBLE);
        if (fastFoodMode) {
            shopCarViewV2.setPayText(getString(R.string.caption_set_food_finish));
        }else {
            shopCarViewV2.setPayText(getString(isSaveMode ? R.string.caption_checkout_page_save : R.string.caption_table_detail_submit_order));
        }
        boolean mShowCategory = mListShowMode && !ShopInfoUtils.Params.isSeatNo();
        adapterFactory = AdapterFactory.create(requireContext(), mShowCategory);
        if (mShowCategory) {
            initCategoriesLst();
        } else {
            initLstWithoutCategories();
        }

        // The preview button exists only in seat-number mode outside fast mode. It is shown only
        // when the configured western categories parse into a non-empty list. Taps are ignored on
        // a fast double click or when the cart is empty.
        if (ShopInfoUtils.Params.isSeatNo() && !ShopInfoUtils.Params.isFastMode()) {
            String categoryMode = ShopInfoUtils.Params.getWesternCategory();
            List<String> mStrategyCategories = FoodAttachHelper.newInstance().progressWesternCategories(categoryMode);
            shopCarViewV2.showPreview(!mStrategyCategories.isEmpty());
            shopCarViewV2.setOnPreviewListener(() -> {
                if (OnClickUtils.isFastDoubleClick()) {
                    return;
                }

                if (!shopCartManager.getFoods().isEmpty()) {
                    showPreview();
                }
            });
        }

        // Guards against double taps and against a second submit right after the preview dialog
        // has already submitted, then logs the analytics event and runs the verification chain.
        shopCarViewV2.setOnShopCarOperatingListener(new ShopCarViewV2.SimpleShopCarOperating() {
            @Override
            public void pay() {
                if(OnClickUtils.isFastDoubleClick()){
                    return;
                }
                if (previewSubmit) {
                    previewSubmit = false;
                    return;
                }

                UmengCustomEventBuriedPointUtils.Event.shopCartIntendSubmit();

                verifyHandlerLinkedAndSubmit();
            }
        });

    }

    /**
     * The dialog is shown first and then filled with the current cart. Confirming marks
     * previewSubmit, closes the dialog and runs the same chain that the pay button runs.
     */
    private void showPreview() {
        PreviewWesternFoodDialog previewFoodDialog = new PreviewWesternFoodDialog(requireActivity());
        previewFoodDialog.show();
        previewFoodDialog.setOnConfirmListener(dialog -> {
            previewSubmit = true;
            dialog.dismiss();
            verifyHandlerLinkedAndSubmit();
            return null;
        });
        previewFoodDialog.renderFoodLst(shopCartManager.getFoods());
    }

    /**
     * Handlers are registered with addNext in the listed order. The first ten are the numbered
     * checks; they are followed by order building, the DHD order handler and the repeat-order
     * check. The handler that actually submits is supplied later, through build in
     * verifyHandlerLinkedAndSubmit.
     */
    private void preSubmitVerifyConfig() {
        config = new AbstractHandler.Builder()
                // 1.验证待定为空
                .addNext(new OrderEmptyVerifyHandler())
                // 2. 验证是否有待确认菜品
                .addNext(new NeedConfirmValidateHandler())
                // 3.验证估清
                .addNext(new SoldOutVerifyHandler())
                // 4.验证上限 针对的是单个菜品
                .addNext(new MaxItemCountVerifyHandler())
                // 5.防止份数超出
                .addNext(new PreventItemOverflowVerifyHandler())
                // 6.验证菜品的备注信息
                .addNext(new AllFoodRemarkVerifyHandler())
                // 7.联台信息验证
                .addNext(new LinkedTableInfoVerifyHandler())
                // 8.验证下限
                .addNext(new MinItemCountVerifyHandler())
                // 9.验证异常订单
                .addNext(new AberrantOrderVerifyHandler())
                // 10.验证保证金
                .addNext(new DepositHandler())
                .addNext(new BuildOrderHandler())
                .addNext(new DHDOrderHandler())
                .addNext(new VerifyRepeatOrderHandler())
                ;
    }

    /**
     * Builds the chain with a final handler and starts it with the context and the shared cart.
     * The final handler goes to the fast-mode flow or asks the presenter to submit, with the
     * served flag derived from mMakeStatus.
     */
    private void verifyHandlerLinkedAndSubmit() {
        config.build(new AbstractHandler() {
            @Override
            public void requestProgress(Context context, ShopCartManager shopCartManager) {
                if (fastFoodMode) {
                    submitForFastOrder();
                } else {
                    mPresenter.submitOrder(OrderAide.isServedOrder(mMakeStatus));
                }
            }
        }).requestProgress(getContext(), shopCartManager);
    }

    /**
     * Three outcomes. A first fast order goes to table selection. If a table card number is
     * required and the order has no table name, the header-info screen opens. Otherwise the
     * presenter switches to save mode and updates the order head when an order key already exists,
     * or submits a first fast order when it doesn't.
     */
    private void submitForFastOrder() {
        if (mFastFirstMenu) {
            navigateToTable();
        } else {
            String tableName = shopCartManager.getOrder().getTableName();
            if (ShopInfoUtils.Params.isFastModeNeedTableCardNo() && TextUtils.isEmpty(tableName)) {
                navigateToHeaderInfo();
            } else {
                mPresenter.setMode(true);
                if (!TextUtils.isEmpty(shopCartManager.getSaasOrderKey())) {
                    mPresenter.updateOrderHead();
                } else {
                    mPresenter.submitFastFirstMenuOrder();
                }

            }
        }
    }

    /**
     * Data and sold-out markers are set before expanding. Expansion waits 200 ms and reads the
     * group count at that time. The null check covers the bound list being cleared before the
     * delayed task runs.
     */
    private void initCategoriesLst() {
        recyclerView.setVisibility(View.GONE);
        expandableListView.setVisibility(View.VISIBLE);

        IntendOrderAdapterV3 adapter = adapterFactory.getGroupAdapter();
        expandableListView.setAdapter(adapter);
        notifyData();
        renderSoldOut(mSoldOutManager.getSoldOutBundle());

        new Handler().postDelayed(() -> {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                // 展开ListView
                if (expandableListView != null) {
                    expandableListView.expandGroup(i);
                }
            }
        }, 200);

        // Group positions are turned into category names through keyList() order, which has to
        // match the adapter's group order for the clicked food to be the one opened.
        adapter.setOnChildClickListener((position, itemPosition) -> {
            // 根据分类进行点击菜品进行跳转
            MultiLinkedHashMap<String, FoodModel> mName2Food = shopCartManager.getCategoriesFood();
            String mCategoryName = mName2Food.keyList().get(position);
            List<FoodModel> foodModels = mName2Food.get(mCategoryName);
            FoodModel foodModel = foodModels.get(itemPosition);
            dispatchNavigate(foodModel);
        });
        // The grouped list has no cart index, so the food is searched for in the flat cart by
        // toString(). The first entry whose text matches is offered for removal, and nothing
        // happens if no entry matches.
        adapter.setOnSwipeDeleteListener((groupPosition, childPosition) -> {
            if (OnClickUtils.isFastDoubleClick()) {
                return;
            }
            // 根据分类找到要删除的菜品在购物车中的位置
            MultiLinkedHashMap<String, FoodModel> mName2Food = shopCartManager.getCategoriesFood();
            String mCategoryName = mName2Food.keyList().get(groupPosition);
            List<FoodModel> foodModels = mName2Food.get(mCategoryName);
            FoodModel foodModel = foodModels.get(childPosition);
            if (foodModel != null) {
                List<FoodModel> foodLst = shopCartManager.getFoods();
                int size = foodLst.size();
                for (int x = 0; x < size; x++) {
                    if (foodModel.toString().equals(foodLst.get(x).toString())) {
                        showNotifyDialog(x);
                        break;
                    }
                }
            }
        });
        adapter.setOnModifyFoodCountListener((groupPosition, childPosition) -> notifyData());
    }

    /**
     * size is taken once when the list is set up and is not read again later. The delete item is
     * added only for view types below it; for example, with 3 foods, view type 3 gets no delete
     * menu.
     */
    private void initLstWithoutCategories() {
        recyclerView.setVisibility(View.VISIBLE);
        expandableListView.setVisibility(View.GONE);

        final int size = shopCartManager.getFoods().size();
        IntendOrderAdapterV2 adapter = adapterFactory.getNormalAdapter();
        SwipeMenuCreator mSwipeMenuCreator =
                (swipeLeftMenu, swipeRightMenu, viewType) -> {
                    SwipeMenuItem mDeleteItem = new SwipeMenuItem(requireContext());
                    mDeleteItem.setBackground(R.color.red);
                    mDeleteItem.setText(R.string.caption_common_delete);
                    mDeleteItem.setTextColorResource(R.color.white);
                    mDeleteItem.setWidth(QMUIDisplayHelper.dp2px(requireContext(), 70));
                    mDeleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    if (viewType < size) {
                        swipeRightMenu.addMenuItem(mDeleteItem);
                    }
                };

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // The menu closes first. Only the first item of the right-hand menu acts, and it opens the
        // confirm dialog for that adapter position, which showNotifyDialog treats as a cart index.
        recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();

            if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                if (OnClickUtils.isFastDoubleClick()) {
                    return;
                }
                showNotifyDialog(adapterPosition);
            }
        });
        // Drag-to-reorder is turned off in seat-number mode. Swipe-to-dismiss is always off, so
        // removal always goes through the menu and the confirm dialog.
        recyclerView.setLongPressDragEnabled(!ShopInfoUtils.Params.isSeatNo());
        recyclerView.setItemViewSwipeEnabled(false);
        recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }

            // Only targets of the flat adapter's holder type count. A source at index
            // getFoods().size(), the row after the last food, is refused. A target within the
            // foods swaps the two entries in the list getFoods returns, saves the order and moves
            // the rows. With 3 foods, a move from 0 to 2 swaps them, a move from 3 returns false,
            // and a move to 3 returns true without swapping.
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder,
                                      RecyclerView.ViewHolder targetHolder) {
                if (targetHolder instanceof IntendOrderAdapterV2.ViewHolder) {
                    int fromPosition = srcHolder.getAdapterPosition();
                    if (fromPosition == shopCartManager.getFoods().size()) {
                        return false;
                    }
                    int toPosition = targetHolder.getAdapterPosition();
                    if (toPosition <= shopCartManager.getFoods().size() - 1) {
                        Collections.swap(shopCartManager.getFoods(), fromPosition, toPosition);
                        shopCartManager.updateFoodSortCache();
                        adapter.notifyItemMoved(fromPosition, toPosition);
                    }
                }
                return true;
            }
        });

        // A dragged row is dimmed to 0.6 alpha. When the finger is lifted, full alpha comes back
        // and the sort cache is saved again, so the final order is stored after every drag.
        recyclerView.setOnItemStateChangedListener((viewHolder, actionState) -> {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                Log.i(TAG, "状态：拖拽");
                viewHolder.itemView.setAlpha(0.6f);
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                Log.i(TAG, "状态：滑动删除");
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                Log.i(TAG, "状态：手指松开");
                viewHolder.itemView.setAlpha(1.0f);
                shopCartManager.updateFoodSortCache();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnModifyFoodCountListener(this::notifyData);
        adapter.setOnItemClickListener(model -> {
            dispatchNavigate(model);
        });
        adapter.setOnSwipeDeleteListener(this::showNotifyDialog);
        renderSoldOut(mSoldOutManager.getSoldOutBundle());
    }


    /**
     * Single refresh point after any cart change: push the cart to the adapter, redraw the bottom
     * bar, enable submit only when the cart has items, and toggle the empty view.
     */
    public void notifyData() {
        adapterFactory.setData(shopCartManager);
        shopCarViewV2.update();
        shopCarViewV2.setButtonUsed(!shopCartManager.isEmptyCart());
        visibleEmptyView(shopCartManager.isEmptyCart());

    }

    /**
     * The food is stored in the shared FoodAttachHelper before the detail screen opens. Set foods
     * go to the package screen and all other foods go to the plain food screen.
     */
    private void dispatchNavigate(FoodModel food) {
        FoodAttachHelper.newInstance().setFoodModel(food, false);

        if (food.isSetFood()) {
            navigateToPackageDetail();
        } else {
            navigateFoodDetail();
        }
    }

    /**
     * Three independent checks. A result code of 9 puts the presenter in save mode, recomputes
     * recipes and rebuilds the cart if the person count changed, then updates the head or submits
     * a first fast order depending on the key in OrderStoreV2. Table selection returning RESULT_OK
     * closes the host activity. Payment returning 1 reopens the menu.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == FAST_MODE_REQUEST_CODE) {
            mPresenter.setMode(true);
            if(OrderStoreV2.getInstance().getOrder().isPersonCountChange()){
                afterUpdatePersonCount();
                ShopCartManager.getInstance().cleanAddCache();
                ShopCartManager.getInstance().integrationOrderData();
            }
            if (!TextUtils.isEmpty(OrderStoreV2.getInstance().getOrder().getSaasOrderKey())) {
                mPresenter.updateOrderHead();
            } else {
                mPresenter.submitFastFirstMenuOrder();
            }

        }

        if (requestCode == FIRST_MENU_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            requireActivity().finish();
        }

        if (requestCode == FAST_TO_PAY_CODE && resultCode == 1) {
            navigateToMenu();
        }
    }

    /**
     * The person count of the stored order is passed as the new adult count, so the recipes of
     * cart foods follow the number of people.
     */
    private void afterUpdatePersonCount() {
        int newAdultCount = OrderStoreV2.getInstance().getOrder().getPerson();
        shopCartManager.updateFoodRecipesWhenPeopleChange(newAdultCount);
    }

    @Override
    public ConfirmOrderPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * If reservation printing is on, literal backslash-n pairs in the print text become CRLF; for
     * example, "A\nB" written with a real backslash prints as two lines. Fast mode stores the
     * order and opens payment. Otherwise the cart cache and the MMKV entry for the order key are
     * cleared, the table detail opens, the matching event is posted and the host activity
     * finishes.
     */
    @Override
    public void submitOrder(OrderModel orderModel) {
        if (Config.getInstance().isPrintTableReservation()) {
            PrintManager.getInstance().printTableReservation(orderModel.getPrintContent().replace("\\n", "\r\n"));
        }

        if (fastFoodMode) {
            OrderStoreV2.getInstance().updateOrder(orderModel);
            navigatePay();
        } else {
            ShopCartManager.getInstance().clearShopCartCache();
            MMKV.defaultMMKV().removeValueForKey(orderModel.getSaasOrderKey());
            navigateTableDetail(orderModel);
            if(mFastFirstMenu){
                EventBus.getDefault().post(new FastModeEvent());
            }else {
                EventBus.getDefault().post(FirstMenuEvent.forFirstMenu());
            }
            requireActivity().finish();
        }
    }

    /**
     * Lets the presenter enable or disable the submit button, for example while a request is
     * running.
     */
    @Override
    public void submitOrderStatus(boolean statu) {
        shopCarViewV2.setButtonUsed(statu);
    }

    /**
     * submitSuccess is true only when neither save nor fast mode is on. This method is called only
     * from the non-fast path, so there it equals !isSaveMode.
     */
    private void navigateTableDetail(OrderModel orderModel) {
        Intent intent = new Intent(getContext(), TableDetailActivity.class);
        intent.putExtra("saasOrderKey", orderModel.getSaasOrderKey());
        intent.putExtra("tableName", orderModel.getTableName());
        intent.putExtra("areaName", orderModel.getAreaName());
        intent.putExtra("submitSuccess", !isSaveMode && !fastFoodMode);
        startActivity(intent);
    }

    /**
     * The extra carries fastFoodMode, which is always true here because this is called only from
     * the fast-mode branch; a result of 1 leads back to the menu.
     */
    private void navigatePay() {
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.putExtra("fastFirstMenu", fastFoodMode);
        startActivityForResult(intent, FAST_TO_PAY_CODE);
    }

    private void navigateToMenu() {
        startActivity(new Intent(getContext(), MenuActivity.class));
    }

    /**
     * Opened with SOURCE 3. Its result is handled by the branch in onActivityResult that compares
     * the result code with 9.
     */
    private void navigateToHeaderInfo() {
        Intent intent = new Intent(getContext(), HeaderInfoActivity.class);
        intent.putExtra("SOURCE", 3);
        startActivityForResult(intent, FAST_MODE_REQUEST_CODE);
    }

    /**
     * Both detail screens get mNavigateSource 2 and read the food that dispatchNavigate stored in
     * FoodAttachHelper.
     */
    private void navigateFoodDetail() {
        Intent intent = new Intent(getContext(), FoodDetailActivity.class);
        intent.putExtra("mNavigateSource", 2);
        startActivity(intent);
    }

    private void navigateToPackageDetail() {
        Intent intent = new Intent(getContext(), PackageInfoActivityV2.class);
        intent.putExtra("mNavigateSource", 2);
        startActivity(intent);
    }

    /**
     * Opened with pageType 10 and the first-order flag. A RESULT_OK for this request closes the
     * host activity.
     */
    private void navigateToTable() {
        Intent intent = new Intent(getActivity(), TableSelectedActivity.class);
        intent.putExtra("fastFirstMenu", mFastFirstMenu);
        intent.putExtra("pageType", 10);
        startActivityForResult(intent, FIRST_MENU_REQUEST_CODE);
    }
}
