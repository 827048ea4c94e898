/*
 * Shows one set food for editing before it goes to the cart: a header with the set's name, unit,
 * price and portion counter, an expandable list of its groups and child dishes, and a running
 * total. The set food model is read from a FoodAttachHelper, which also keeps the count and
 * computes the total price each time the list or counter changes. On start, ordinary foods and
 * temp set foods with details have their child dishes' auto-added ingredients rebuilt from the
 * food manager's tag data, and the list is filled afterwards. A source value of 2 fills the list
 * straight away instead. Tapping a child opens the detail screen through ChildFoodAttachHelper,
 * and the confirm button runs a chain of checks before posting an add-to-cart event, except when
 * the source is 2.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.misc.ObjectCopy;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.palceorder.event.AddFoodToCartEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.PackageAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SetFoodHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.AddSetFoodPopup;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NoScrollExpandableListView;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodConfirmNumDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.BatchingFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodTagModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel.SetItemModel.FoodItemModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class PackageInfoActivityV2 extends BaseActivity {
    private static final String TAG = "PackageInfoActivityV2";

    @BindView(R.id.tv_package_title)
    TextView mTvPackageTitle;

    @BindView(R.id.tv_package_info_taste)
    TextView mTvHeaderTaste;
    @BindView(R.id.tv_package_header_package_type)
    TextView mTvHeaderPackageType;

    @BindView(R.id.rv_package_info)
    NoScrollExpandableListView mRvPackageInfo;

    @BindView(R.id.tv_package_info_count)
    CustomCarCounterView mTvPackageInfoCount;

    @BindView(R.id.tv_package_info_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_package_food_name)
    TextView mTvPackageFoodName;
    @BindView(R.id.tv_package_food_unit)
    TextView mTvPackageFoodUnit;
    @BindView(R.id.tv_package_food_price)
    TextView mTvPackageFoodPrice;

    @BindView(R.id.rl_package_info_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.ll_package_header)
    LinearLayout mLlHeader;
    @BindView(R.id.ll_package_recipes_food)
    LinearLayout mLlHeaderRecipes;
    @BindView(R.id.tv_package_add_food)
    TextView mTvAddFood;

    /**
     * Created in initList and null before that, which is why updateView and addFood check it
     * before notifying.
     */
    private PackageAdapter mAdapter;
    private FoodModel mFoodModel;
    /**
     * 标志当前打开页面的来源
     */
    private int mNavigateSource;
    /**
     * Holds the set food, its count and its child list. initData reads the model out of it, so it
     * must already hold a model when this screen starts, and every total shown here comes from its
     * getFoodPrice.
     */
    private final FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();
    /**
     * Area name from the intent, only handed on to the add-food popup.
     */
    private String areaName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_info_v2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made while another screen was on top,
        // such as the food detail screen opened from here, are redrawn.
        updateView();
    }

    @Override
    public void init() {
        // Order matters: the source and the food model must be read before initView, which uses
        // both.
        getIntentData();
        initData();
        initView();
        // Source 2 only fills the list. Other sources first rebuild auto-added ingredients, which
        // ends in setData. A temp food that is not a temp set food with details gets neither, so
        // its list stays empty until food is added through the popup.
        if (mNavigateSource == 2) {
            setData();
        } else {
            if (!mFoodModel.isTempFood()) {//正常菜品
                buildChildFoodWithIngredientsV2();
            }
            // 临时套菜
            else if (FoodAide.isTempSetFood(mFoodModel) && mFoodModel.getSetFoodDetail() != null) {
                buildChildFoodWithIngredientsV2();
            }
        }
    }

    private void getIntentData() {
        // Defaults to -1 when the extra is absent, which follows the non-2 paths.
        mNavigateSource = getIntent().getIntExtra("mNavigateSource", -1);
        areaName = getIntent().getStringExtra("areaName");
    }

    /**
     * For temp set foods initHeaderView also resets the counter to the model's confirm count,
     * replacing whatever the counter showed.
     */
    private void updateView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // 临时套菜，用户可手动添加子菜
        if (FoodAide.isTempSetFood(mFoodModel)) {
            initHeaderView();
        }
        mTvTotalPrice.setText(ValueUtil.formatPrice(mFoodAttach.getFoodPrice()));
    }

    private void initData() {
        // All later steps read mFoodModel, so a null model here fails as soon as initView reads
        // it.
        mFoodModel = mFoodAttach.getFoodModel();
    }

    private void initView() {
        // Header first: initHeaderView sets the counter to the confirm count, and the branches
        // below may then replace that number.
        initHeaderView();
        // The counter starts locked, accepts whole numbers only and has no modify control; the
        // branches below unlock it depending on the set type.
        mTvPackageInfoCount.setCanSwitch(false);
        mTvPackageInfoCount.setAllowDecimal(false);
        mTvPackageInfoCount.setCanShowModify(false);
        // Brand sets derive the header count from their children and keep the counter locked. For
        // example, if calculationHeaderCount returns 2, both the helper count and the counter
        // become 2.
        if (SetFoodHelper.isPinPai(mFoodModel)) {//品牌套餐 头部菜品是否可以修改份数
            int count = SetFoodHelper.calculationHeaderCount(mFoodModel);
            mFoodAttach.setFoodCount(BigDecimal.valueOf(count));
            mTvPackageInfoCount.setNumber(BigDecimal.valueOf(count));
            mTvPackageInfoCount.setCanSwitch(false);
        } else if (SetFoodHelper.isTempFood(mFoodModel)) {//临时套菜  头部可以进行顶部数量修改
            mTvPackageInfoCount.setNumber(mFoodModel.getConfirmCount());
            mTvPackageInfoCount.setCanSwitch(true);
            mTvPackageInfoCount.setCanShowModify(true);
        } else {
            // Among the other sets, for the single-item case immutableSetFoodHeader decides
            // whether the count can be edited, while multi-item sets can always change it.
            if (SetFoodHelper.distinguishDetail(mFoodModel)) {//这里表示单品
                mTvHeaderPackageType.setText(R.string.caption_set_food_single_set);

                mTvPackageInfoCount.setNumber(mFoodModel.getConfirmCount());
                mTvPackageInfoCount.setCanSwitch(SetFoodHelper.immutableSetFoodHeader(mFoodModel));
            } else {//多品套菜 头部可以进行顶部数量修改
                mTvPackageInfoCount.setNumber(mFoodModel.getConfirmCount());

                mTvHeaderPackageType.setText(R.string.caption_set_food_multi_set);
                mTvPackageInfoCount.setCanSwitch(true);
            }
        }

        // The counter's floor is one. Every change is written to the helper, and the total is
        // repriced from it.
        mTvPackageInfoCount.setMinCount(BigDecimal.ONE);
        mTvPackageInfoCount.setUpdateNumberListener(decimal -> {
            mFoodAttach.setFoodCount(decimal);
            mTvTotalPrice.setText(ValueUtil.formatPrice(mFoodAttach.getFoodPrice()));
        });

        // The add-food button only appears for temp foods.
        mTvAddFood.setVisibility(mFoodModel.isTempFood() ? View.VISIBLE : View.GONE);

        initList();
    }

    /**
     * Fills the title, name, unit and price in the food manager's current language. The unit label
     * uses the chosen unit model, or the first unit when none is chosen, while the price always
     * comes from the first unit.
     */
    private void initHeaderView() {
        int langIndex = foodManager.getLangIndex();

        String headerTitle = mFoodModel.getFoodName(langIndex);
        mTvPackageTitle.setText(headerTitle);
        mTvPackageFoodName.setText(headerTitle);
        FoodUnitModel foodUnitModel = mFoodModel.getFoodUnitModel() == null ? mFoodModel.getUnits().get(0) : mFoodModel.getFoodUnitModel();
        mTvPackageFoodUnit.setText(String.format(
                getString(R.string.caption_name_and_unit), "",
                foodUnitModel.getUnit(langIndex)));
        mTvPackageFoodPrice.setText(ValueUtil.formatPrice(mFoodModel.getUnits().get(0).getPrice()));
        mTvPackageInfoCount.setNumber(mFoodModel.getConfirmCount());
    }

    private void initList() {
        mAdapter = new PackageAdapter(getContext());
        mRvPackageInfo.setAdapter(mAdapter);

        // The adapter's confirm callback routes the tapped item to showConfirmDialog.
        mAdapter.setOnFoodConfirmListener(this::showConfirmDialog);

        // Group and child positions index straight into the set detail's food list and each
        // group's items, so the adapter must lay out groups and children in that same order.
        mRvPackageInfo.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // 套菜内的可选项
            SetFoodDetailModel.SetItemModel setItemModel = mFoodModel.getSetFoodDetail().getFoodList().get(groupPosition);
            SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = setItemModel.getItems().get(childPosition);
            // A child may be switched if its group allows it or its real-can-switch value is 3;
            // this flag is passed on to the detail screen.
            boolean isCanSwitch = setItemModel.isCanSwitch() || setItemModel.getRealCanSwitch() == 3;
            // With no linked food model there is nothing to show in detail, and the click is still
            // consumed.
            if (foodItemModel.getFoodModel() == null) {
                ToastUtil.showWithoutIconToast(getContext(), "该菜品无法操作菜品详情,请查看商户中心相关菜品配置信息");
                return true;
            } else {
                // Only children with an ordered number above zero open the detail. The item and
                // the switch flag are handed over through ChildFoodAttachHelper, and the detail
                // screen is told to read from it.
                if (foodItemModel.getOrderedNumber() > 0) {
                    ChildFoodAttachHelper.newInstance().setFoodModel(foodItemModel);
                    ChildFoodAttachHelper.newInstance().setCanSwitch(isCanSwitch);
                    navigateToDetail(true, false);
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_set_food_count_zero);
                }
            }
            return true;
        });

        // Count changes from the adapter. Brand sets recompute the header count from all children
        // and store it in the helper. Other sets write the new count onto the tapped item instead.
        mAdapter.setListener((groupPosition, childPosition, count) -> {
            if (SetFoodHelper.isPinPai(mFoodModel)) {
                mTvPackageInfoCount.setNumber(BigDecimal.valueOf(SetFoodHelper.calculationHeaderCount(mFoodModel)));
                mFoodAttach.setFoodCount(mTvPackageInfoCount.getNumber());
            } else {
                List<SetFoodDetailModel.SetItemModel> foodList = mFoodModel.getSetFoodDetail().getFoodList();
                SetFoodDetailModel.SetItemModel setItemModel = foodList.get(groupPosition);
                List<SetFoodDetailModel.SetItemModel.FoodItemModel> setItemModelItems = setItemModel.getItems();
                SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel = setItemModelItems.get(childPosition);
                // Ordered numbers are floats, so the BigDecimal count is narrowed here.
                foodItemModel.setOrderedNumber(count.floatValue());
                if (FoodAide.isTempSetFood(mFoodModel)) {//临时套菜需要同步更新关联的FoodModel份数
                    FoodModel childFoodModel = foodItemModel.getFoodModel();
                    if (childFoodModel != null) {
                        childFoodModel.setConfirmCount(count);
                    }
                    // 菜品份数为0 移除菜品
                    if (count.compareTo(BigDecimal.ZERO) == 0) {
                        // Removing the item shifts later children down, and setData then reloads
                        // the adapter with the shortened list.
                        setItemModelItems.remove(childPosition);
                        setData();
                    }
                }
            }
            // Every path ends by repricing from the helper.
            mTvTotalPrice.setText(ValueUtil.formatPrice(mFoodAttach.getFoodPrice()));
        });
    }

    /**
     * Hands the model to the adapter and reprices. Group expansion runs 200 ms later through a
     * Handler on the current thread and reads the group count at that moment. It checks the list
     * view for null because the screen may be gone by then.
     */
    private void setData() {
        mAdapter.setData(mFoodModel);
        new Handler().postDelayed(() -> {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                if (mRvPackageInfo != null) {
                    mRvPackageInfo.expandGroup(i);
                }
            }
        }, 200);
        mTvTotalPrice.setText(ValueUtil.formatPrice(mFoodAttach.getFoodPrice()));
    }

    /**
     * The popup fills the screen, is anchored at the title bar's top-left and is stretched over
     * the status bar. Its selection goes to addFood, and its input mode lets the soft keyboard
     * resize it.
     */
    private void showAddPopup() {
        AddSetFoodPopup setFoodPopup = new AddSetFoodPopup(this, areaName);
        setFoodPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFoodPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        StatusBarUtil.fitPopupWindowOverStatusBar(setFoodPopup, true);
        setFoodPopup.showAtLocation(mRlTitle, Gravity.START | Gravity.TOP, 0, 0);
        setFoodPopup.setOnSelectedListener(this::addFood);
        setFoodPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setFoodPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFoodPopup.setFoodInfo(mFoodModel);
        setFoodPopup.setSetFood(FoodAide.isSetFood(mFoodModel));
    }

    /**
     * Replaces the set's contents with the chosen foods. The helper is pointed at the model again
     * and the old set detail is dropped, then SetFoodHelper.transform builds a new detail from the
     * list before the adapter reloads.
     */
    public void addFood(List<FoodModel> foodList) {
        mFoodAttach.setFoodModel(mFoodModel, false);
        mFoodModel.setSetFoodDetail(null);
        SetFoodHelper.transform(mFoodModel, foodList);
        setData();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showConfirmDialog(SetFoodDetailModel.SetItemModel.FoodItemModel foodItemModel) {
        FoodConfirmNumDialog dialog = new FoodConfirmNumDialog(getContext());
        dialog.show();
        dialog.setData(foodItemModel.getFoodModel());
        // A zero from the dialog is stored as one for both the count and the attach unit. For
        // example, count 0 with attach unit 2.5 gives ordered number 1 and attach unit 2.5, while
        // count 3 stays 3.
        dialog.setOnConfirmNumListener((count, attachUnit) -> {
            if (count.compareTo(BigDecimal.ZERO) == 0) {
                foodItemModel.setOrderedNumber(1);
            } else {
                foodItemModel.setOrderedNumber(count.floatValue());
            }
            if (attachUnit.compareTo(BigDecimal.ZERO) == 0) {
                foodItemModel.getFoodModel().setAttachUnit(BigDecimal.ONE);
            } else {
                foodItemModel.getFoodModel().setAttachUnit(attachUnit);
            }
            // Clearing the need-confirm flag marks the item as confirmed. The header count is then
            // recomputed from all children for every set type, not only brand sets.
            foodItemModel.getFoodModel().setIsNeedConfirmFoodNumber(0);
            mAdapter.notifyDataSetChanged();
            mTvPackageInfoCount.setNumber(BigDecimal.valueOf(SetFoodHelper.calculationHeaderCount(mFoodModel)));
            mFoodAttach.setFoodCount(mTvPackageInfoCount.getNumber());
            mTvTotalPrice.setText(ValueUtil.formatPrice(mFoodAttach.getFoodPrice()));
        });
    }

    @OnClick({R.id.ll_package_header, R.id.tv_package_add_food, R.id.img_confirm_back, R.id.btn_package_confirm})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_package_header://主品为临时套菜 可以编辑
                if (mFoodModel.isTempFood()) {
                    // Opens the detail for the main food itself with isNeedAutoAdd set, instead of
                    // a child held in ChildFoodAttachHelper.
                    navigateToDetail(false, true);
                }
                break;
            case R.id.img_confirm_back:
                finishView();
                break;
            case R.id.tv_package_add_food:
                // Ignores rapid repeat taps so that a second popup is not stacked on the first.
                if (OnClickUtils.isFastDoubleClick()) {
                    return;
                }
                showAddPopup();
                break;
            case R.id.btn_package_confirm:
                // The checks run in this order, and the first failure stops: a non-zero count, at
                // least one child (except for temp set foods), the required taste and method on
                // each child, the batching area of each child, and finally the helper's own
                // confirm check.
                if (mFoodAttach.getFoodCount().compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_set_food_confirm_food_no);
                    return;
                }
                if (!FoodAide.isTempSetFood(mFoodModel)) {//除临时套菜外 必须要有子菜
                    List<FoodModel> childFoodList = SetFoodHelper.getAllChildFood(mFoodModel);
                    if (childFoodList.size() == 0) {
                        ToastUtil.showWithoutIconToast(getContext(), R.string.caption_set_food_confirm_food_no);
                        return;
                    }
                }
                if (!validateChildFoodAttach()) {
                    return;
                }
                if (!validateChildBatchingArea()) {
                    return;
                }
                if (mFoodAttach.isSetFoodConfirm()) {
                    getSuccessSetFood();
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.caption_set_food_confirm_food_no);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Children without batching foods are skipped. The check stops at the first child that fails
     * FoodAide.validateFoodAttachArea.
     */
    private boolean validateChildBatchingArea() {
        List<FoodItemModel> foodItemModels = SetFoodHelper.getAllChildFoodItem(mFoodModel);
        for (FoodItemModel foodItemModel : foodItemModels) {
            FoodModel childFoodModel = foodItemModel.getFoodModel();
            if (FoodAide.hasNoBatchingFoods(childFoodModel)) {
                continue;
            }
            if (!FoodAide.validateFoodAttachArea(getContext(), childFoodModel)) {
                return false;
            }
        }
        return true;
    }

    private void getSuccessSetFood() {
        // With source 2 the screen closes without posting to the cart.
        if (mNavigateSource != 2) {
            EventBus.getDefault().post(AddFoodToCartEvent.forAddToCart(mFoodAttach.getFoodModel()));
        }
        finishView();
    }

    /**
     * The detail screen always receives source 0 and isSetFood true. isChildFoodAttachHelper says
     * whether to edit the child held in ChildFoodAttachHelper, and isNeedAutoAdd is only true for
     * the main food.
     */
    private void navigateToDetail(boolean isChildFoodAttachHelper, boolean isNeedAutoAdd) {
        Intent intent = new Intent(getContext(), FoodDetailActivity.class);
        intent.putExtra("mNavigateSource", 0);
        intent.putExtra("isSetFood", true);
        intent.putExtra("isNeedAutoAdd", isNeedAutoAdd);
        intent.putExtra("isChildFoodAttachHelper", isChildFoodAttachHelper);
        startActivity(intent);
    }

    /**
     * A difference in count between child foods and child items is reported as a disabled child.
     * After that, each child that requires a taste or making method must have one shown; otherwise
     * its name is shown with the matching prompt.
     */
    private boolean validateChildFoodAttach() {
        List<FoodModel> list = SetFoodHelper.getAllChildFood(mFoodModel);
        List<FoodItemModel> foodItemModels = SetFoodHelper.getAllChildFoodItem(mFoodModel);
        // 存在禁用菜品
        if (list.size() != foodItemModels.size()) {
            ToastUtil.showWithoutIconToast(getContext(), "存在禁用子菜品,请检查商户中心");
            return false;
        }
        for (FoodModel foodModel : list) {
            if (foodModel.isTasteIsRequired() && TextUtils.isEmpty(foodModel.getShowFavour())) {
                ToastUtil.showWithoutIconToast(getContext(), foodModel.getFoodName() + "," + getString(R.string.msg_food_detail_add_taste));
                return false;
            }
            if (foodModel.isMakingMethodIsRequired() && TextUtils.isEmpty(foodModel.getShowRecipes())) {
                ToastUtil.showWithoutIconToast(getContext(), foodModel.getFoodName() + "," + getString(R.string.msg_food_detail_add_making));
                return false;
            }
        }
        return true;
    }

    /**
     * Shop setting for merged multi-unit display; it decides which food cache
     * buildChildFoodWithIngredientsV2 scans.
     */
    public boolean isFlat() {
        return App.getMdbConfig().getShopParam().isOrderFoodMultiUnitFoodMergeShowIsActive();
    }

    /**
     * Field initialisers run at construction, so this is set before init and initHeaderView use it
     * even though it is declared down here.
     */
    private final FoodManager foodManager = App.getMdbService().getFoodManager();

    /**
     * For each child item in the helper, resolves its food model and rebuilds its auto-added
     * ingredients as (food, count) pairs, then reloads the list once. Children with batching
     * entries use the program tags and each entry's auto-join map. Other children use the tag in
     * the tag list that matches the child's batching tag, together with its relate rows.
     */
    private void buildChildFoodWithIngredientsV2() {
        FoodListModel allFlatFoods = foodManager.getFoodListModel();
        List<FoodItemModel> childFoodList = mFoodAttach.getChildFoodList();
        // The cache and the child list are read before the null checks, and on either early return
        // below setData is not reached.
        List<FoodModel> all = foodManager.getFoodCache(isFlat()).getAll();
        if (allFlatFoods == null) {
            return;
        }
        List<FoodTagModel> foodTags = allFlatFoods.getFoodTagList();

        if (foodTags == null) {
            return;
        }
        Map<String, FoodModel> foodItemModelMap = allFlatFoods.getFoodModelWithKey(foodManager.getFoodSalPrice(), OrderStoreV2.getInstance().getOrderSubType());
        for (FoodItemModel itemModel : childFoodList) {
            FoodModel childFoodModel = itemModel.getFoodModel();
            if (childFoodModel == null) {
                // A missing child model is fetched by unit key and passed through
                // ObjectCopy.deepObjCopyWithGson before being attached to the item. If that yields
                // null, the child is skipped.
                childFoodModel = ObjectCopy.deepObjCopyWithGson(
                        foodManager.getFoodWithUnitKey(itemModel.getFoodUnitKey()), FoodModel.class);
                if (childFoodModel != null) {
                    itemModel.setFoodModel(childFoodModel);
                }
            }
            if (childFoodModel == null) {
                continue;
            }
            boolean hasNoBatchingFoods = FoodAide.hasNoBatchingFoods(childFoodModel);
            // A child is skipped only when both checks report that it has no batching foods.
            if (hasNoBatchingFoods && !FoodAide.newHasBatchingFood(childFoodModel)) {
                continue;
            }
            // Collects this child's pairs. It is assigned to the child even when empty, replacing
            // any earlier ingredients.
            List<Pair<FoodModel, BigDecimal>> list = new ArrayList<>();
            List<BatchingFoodModel> batchingFoodModels = childFoodModel.getBatchingFoodModel();
            if (batchingFoodModels != null) {
                for (BatchingFoodModel batchingFoodModel : batchingFoodModels) {
                    batchingFoodModel.getBatchingFoodTagName();
                    String batchingFoodTagId = batchingFoodModel.getBatchingFoodTagID();
                    // Tags are looked up by id in the programs map, and unknown ids are skipped.
                    FoodTagModel newfoodTag = allFlatFoods.getPrograms().get(batchingFoodTagId);
                    if (newfoodTag == null) {
                        continue;
                    }
                    // Maps food id to its auto-join count for this batching entry.
                    Map<String, BigDecimal> foodIdJoinInfoMap = batchingFoodModel.getAutoJoinInfo();
                    newfoodTag.getFoodTagRelates();

                    String foodIds = newfoodTag.getFoodIDs();
                    // The tag's food id string is stored on the batching entry and then split into
                    // single ids by getAllIngredients.
                    batchingFoodModel.setFoodIds(foodIds);
                    List<String> array = FoodAttachHelper.getAllIngredients(foodIds);
                    for (String str : array) {
                        // The dedupe map is new for each ingredient id, so it only spans the unit
                        // variants of that one food and is keyed by food id.
                        Map<String, FoodModel> stringFoodModelMap = new HashMap<>();
                        // Looked up in the map built for the current sale price and order sub
                        // type, then copied. Ids missing from that map are skipped.
                        FoodModel foodModel = ObjectCopy.deepObjCopyWithGson(foodItemModelMap.get(str), FoodModel.class);
                        if (foodModel == null) {
                            continue;
                        }
                        // Multi-unit foods are split into one model per unit, and each is checked
                        // alone.
                        if (FoodAide.isMultiUnit(foodModel)) {
                            List<FoodModel> flatFoodModels = FoodAttachHelper.flatFoodMultiUnit(foodModel);
                            for (FoodModel flatFoodModel : flatFoodModels) {
                                newBuildAutoAddFoodData(flatFoodModel, foodIdJoinInfoMap, stringFoodModelMap);
                                // Only positive auto-add counts are kept. With join info {A: 2},
                                // food A gets 2 and is added as (A, 2), while a food absent from
                                // the map keeps its existing count and is added only if that count
                                // is positive.
                                if (flatFoodModel.getAutoAddCount().compareTo(BigDecimal.ZERO) > 0) {
                                    list.add(Pair.create(flatFoodModel, flatFoodModel.getAutoAddCount()));
                                }
                            }
                        } else {
                            newBuildAutoAddFoodData(foodModel, foodIdJoinInfoMap, stringFoodModelMap);
                            if (foodModel.getAutoAddCount().compareTo(BigDecimal.ZERO) > 0) {
                                list.add(Pair.create(foodModel, foodModel.getAutoAddCount()));
                            }
                        }
                    }

                }
            } else {
                // This path only runs when batching foods exist. It uses the tag whose item id
                // equals the child's batching tag id and skips tags without relate rows.
                if (!hasNoBatchingFoods) {
                    for (FoodTagModel foodTag : foodTags) {
                        if (foodTag.getItemId().equals(childFoodModel.getBatchingFoodTagId())) {
                            List<FoodTagModel.FoodTagRelatesModel> foodTagRelatesModelList = foodTag.getFoodTagRelates();
                            if (foodTagRelatesModelList == null || foodTagRelatesModelList.isEmpty()) {
                                continue;
                            }
                            // The tag's params JSON is copied onto the child model.
                            childFoodModel.setParamsJson(foodTag.getParamsJson());
                            // 获取当前菜关联做法绑定的所有子菜
                            for (String str : FoodAttachHelper.getAllIngredients(foodTag.getFoodIDs())) {
                                // Linear scan of the cache; the break takes only the first food
                                // with a matching id.
                                for (FoodModel foodModel : all) {
                                    if (TextUtils.equals(str, foodModel.getFoodId())) {
                                        Map<String, FoodModel> stringFoodModelMap = new HashMap<>();
                                        // Here, having more than one unit counts as multi-unit,
                                        // rather than the FoodAide.isMultiUnit test used in the
                                        // other path.
                                        if (foodModel.getUnits().size() > 1) {
                                            List<FoodModel> flatFoodModels = FoodAttachHelper.flatFoodMultiUnit(foodModel);
                                            for (FoodModel flatFoodModel : flatFoodModels) {
                                                buildAutoAddFoodData(flatFoodModel, foodTagRelatesModelList, stringFoodModelMap);
                                                if (flatFoodModel.getAutoAddCount().compareTo(BigDecimal.ZERO) > 0) {
                                                    list.add(Pair.create(flatFoodModel, flatFoodModel.getAutoAddCount()));
                                                }
                                            }
                                        } else {
                                            buildAutoAddFoodData(foodModel, foodTagRelatesModelList, stringFoodModelMap);
                                            if (foodModel.getAutoAddCount().compareTo(BigDecimal.ZERO) > 0) {
                                                list.add(Pair.create(foodModel, foodModel.getAutoAddCount()));
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Sets the collected pairs as the child's ingredients.
            childFoodModel.setIngredients(list);
        }
        // 更新数据
        setData();
    }

    /**
     * Gives the food the relate count of the first relate row that has its id and the join flag
     * set. The repeat map is keyed by food key, so a second model with the same key in the same
     * map gets no count from here.
     */
    private FoodModel buildAutoAddFoodData(FoodModel foodModel, List<FoodTagModel.FoodTagRelatesModel> foodTagRelates, Map<String, FoodModel> repeatFoods) {
        for (FoodTagModel.FoodTagRelatesModel foodTagRelatesModel : foodTagRelates) {
            if (TextUtils.equals(foodModel.getFoodId(), foodTagRelatesModel.getFoodID()) && foodTagRelatesModel.isJoin()) {
                if (repeatFoods.get(foodModel.getFoodKey()) == null) {
                    repeatFoods.put(foodModel.getFoodKey(), foodModel);
                    foodModel.setAutoAddCount(foodTagRelatesModel.getRelateCount());
                }
                break;
            }
        }
        return foodModel;
    }

    /**
     * Works the same way but is keyed by food id against the auto-join map. Ids absent from the
     * map, and later models whose id is already in the repeat map, are left untouched.
     */
    private void newBuildAutoAddFoodData(FoodModel foodModel, Map<String, BigDecimal> foodIdJoinInfos, Map<String, FoodModel> repeatFoods) {
        String key = foodModel.getFoodId();
        BigDecimal autoAddCount = foodIdJoinInfos.get(key);
        if (autoAddCount != null) {
            if (repeatFoods.get(key) == null) {
                repeatFoods.put(key, foodModel);
                foodModel.setAutoAddCount(autoAddCount);
            }
        }

    }

}
