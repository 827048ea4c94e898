package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutForTasteMakeManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.MakeMethodModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 选择规格弹窗
 */
@SuppressLint("InflateParams")
public class RequiredFoodAttachDialog extends Dialog {

    /**
     * Log tag used by the click handlers to trace single and multi selection changes in
     * tempContainer.
     */
    private static final String TAG = RequiredFoodAttachDialog.class.getSimpleName();

    /**
     * Shared working state for the dialog: the food model, the selected unit, the order count, the
     * attach count, and the flavour and recipe results set on confirm all live here.
     */
    private final FoodAttachHelper mHelper = FoodAttachHelper.newInstance();

    private TextView mTvTitle;

    private ImageView mImgClose;

    /**
     * Holds one CustomFoodUnitView per food unit; each tag's id is its index in the food's unit
     * list, which the unit click handler uses to look the unit model back up.
     */
    private QMUIFloatLayout mQflUnitContainer;

    private LinearLayout mLlFlavours;

    private LinearLayout mLlFlavoursContainer;

    private LinearLayout mLlReceipt;

    private LinearLayout mLlReceiptContainer;

    /**
     * Order-count stepper; its number is copied into the helper on every change and again at the
     * start of confirm, and unit clicks clamp it to the unit's remaining stock.
     */
    private CustomCarCounterView mCcCount;

    /**
     * Attach-count stepper; it is shown only when the food has an attach unit, and its changes are
     * written to the helper's attach count.
     */
    private CustomCarCounterView mTvAttachCount;

    private RelativeLayout mRlAttach;

    private TextView tvAttachUnit;

    private Button mBtnConfirm;

    /**
     * 口味数据要求集合
     */
    private LinkedHashMap<String, List<OrderNoteModel>> mFlavoursCheck;

    /**
     * 口味数据要求集合
     */
    private LinkedHashMap<String, Boolean> mFlavoursMustCheck;

    /**
     * 口味 one unit tag
     */
    private final LinkedList<CustomFoodUnitView> tempContainer = new LinkedList<>();

    /**
     * 做法数据要求集合
     */
    private LinkedHashMap<String, List<OrderNoteModel>> mReceiptCheck;

    /**
     * 做法数据要求集合
     */
    private LinkedHashMap<String, Boolean> mReceiptMustCheck;

    /**
     * 确认回调
     */
    private OnConfirmListener mOnConfirmListener;

    private LayoutInflater mInflater;

    /**
     * Supplies the language index used to pick localised food and unit names.
     */
    private final FoodManager foodManager = App.getMdbService().getFoodManager();

    /**
     * Looks up per-unit sold-out records that drive the sold, sold-can and low-stock tag states
     * and the count limits.
     */
    private final SoldOutManager soldOutManager = App.getMdbService().getSoldOutManager();

    /**
     * Looks up sold-out records per note name; a non-null result marks a flavour or recipe tag as
     * sold and keeps it out of the defaults.
     */
    private final SoldOutForTasteMakeManager tasteMakeManager = App.getMdbService().getSoldOutForTasteMakeManager();

    /**
     * Shop-level stock threshold: a unit that is not sold out but has this quantity or less shows
     * its remaining quantity on the tag.
     */
    private BigDecimal estimatesAccordingNumber;

    /**
     * Category key (group name and type) to the number of notes currently checked in that
     * category; validateAllSelectedData compares these counts against each category's limits.
     */
    private final LinkedHashMap<String, Integer> mSelectedCount = new LinkedHashMap<>();

    /**
     * Category key to the new-structure category model; it spans both flavour and recipe
     * categories, and while it is empty validateAllSelectedData keeps the confirm button disabled.
     */
    private final LinkedHashMap<String, MakeMethodModel> mCategoriesMethod = new LinkedHashMap<>();

    /**
     * dataFlag value for flavour (taste) notes: selections go to mFlavoursCheck and checked tags
     * are tracked in tempContainer.
     */
    private static final int TYPE_FLAVORS = 1;

    /**
     * dataFlag value for recipe (making method) notes: selections go to mReceiptCheck and tag text
     * includes the add-price suffix.
     */
    private static final int TYPE_REQUIRED = 2;

    /**
     * Uses the bottom dialog style; all views are looked up and filled in onCreate, not here.
     */
    public RequiredFoodAttachDialog(@NonNull Context context) {
        super(context, R.style.Theme_bottom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_required_food_attach);
        // The window wraps its content, sits at the bottom centre, and takes the smaller screen
        // dimension as its width so it keeps the same width in portrait and landscape.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        attributes.width = Math.min(QMUIDisplayHelper.getScreenWidth(getContext()), QMUIDisplayHelper.getScreenHeight(getContext()));
        getWindow().setAttributes(attributes);
        mInflater = LayoutInflater.from(getContext());
        // init must run after setContentView, because initView looks up views in the inflated
        // layout.
        init();
    }

    /**
     * Must be set before the user presses confirm; without a listener confirm still validates and
     * dismisses but hands nothing back.
     */
    public void setOnConfirmListener(OnConfirmListener mOnConfirmListener) {
        this.mOnConfirmListener = mOnConfirmListener;
    }

    private void init() {
        // Order matters: views are bound first, listeners are attached second, and data is filled
        // last, so the default selections made while filling the data can already update the
        // confirm button.
        initView();
        initEvent();
        initViewData();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_dialog_required_title);
        mImgClose = findViewById(R.id.img_dialog_required_close);
        mBtnConfirm = findViewById(R.id.rv_dialog_required_confirm);
        mCcCount = findViewById(R.id.cc_food_detail_count);
        mQflUnitContainer = findViewById(R.id.fl_food_dialog_required_units);
        mLlFlavours = findViewById(R.id.ll_required_favour);
        mLlFlavoursContainer = findViewById(R.id.ll_required_favour_container);
        mLlReceipt = findViewById(R.id.ll_required_receipts);
        mLlReceiptContainer = findViewById(R.id.ll_required_receipts_container);
        mTvAttachCount = findViewById(R.id.cc_food_detail_attach_count);
        mRlAttach = findViewById(R.id.rl_food_detail_attach);
        tvAttachUnit = findViewById(R.id.tv_food_detail_attach_unit);
    }

    private void confirmButtonState(boolean enable) {
        mBtnConfirm.setEnabled(enable);
    }

    private void initEvent() {
        mImgClose.setOnClickListener(v -> this.dismiss());

        mBtnConfirm.setOnClickListener(v -> {
            // The count is copied before validation because validateReceiptCheck uses the helper's
            // food count as the multiplier for per-quantity recipe prices.
            mHelper.setFoodCount(mCcCount.getNumber());

            // Flavours are checked before recipes; either failure shows a toast and returns early,
            // leaving the dialog open so the user can finish choosing.
            if (validateFlavoursCheck()) {
                return;
            }

            if (validateReceiptCheck()) {
                return;
            }

            if (mOnConfirmListener != null) {
                FoodModel foodModel = mHelper.getFoodModel();
                String selectedFoodUnitKey = mHelper.getSelectedFoodUnitKey();
                BigDecimal foodAmountMax = foodModel.getFoodAmountMax();
                // Quantity of this unit already in the cart, keyed by the selected unit key; a
                // unit with no entry counts as zero.
                BigDecimal existAmount = ShopCartManager.getInstance().getFoodMaxCount().get(selectedFoodUnitKey);
                if (Objects.isNull(existAmount)) {
                    existAmount = BigDecimal.ZERO;
                }
                BigDecimal confirmCount = foodModel.getConfirmCount();
                // The cart quantity plus this order must not exceed the food's maximum, e.g.
                // maximum 10 with 7 in the cart allows 3 (10 ≤ 10) but rejects 4 (11 > 10) with a
                // toast.
                if (confirmCount.add(existAmount).compareTo(foodAmountMax)<=0){
                    mOnConfirmListener.onConfirm(mHelper.getFoodModel());
                }else {
                    ToastUtil.showWithoutIconToast(getContext(),"已达到最大单次最大点菜数量，不允许再增加数量");
                }
            }
            // Reached whenever both validations pass, so the dialog closes even if the maximum
            // check showed the toast and the listener was not called.
            this.dismiss();
        });

        // Keeps the helper's count in step with the stepper so a later recipe multiplier or a
        // caller reading the helper sees the current number.
        mCcCount.setUpdateNumberListener(number -> mHelper.setFoodCount(number));
    }

    /**
     * Returns true when a required recipe group has nothing selected (caller should stop);
     * otherwise it stores the recipe text and price multipliers on the helper and returns false.
     */
    private boolean validateReceiptCheck() {
        if (validate(mReceiptCheck, mReceiptMustCheck)) {
            // Selected recipes from all groups, concatenated in group insertion order.
            List<OrderNoteModel> validates = mergeMapElement(mReceiptCheck);
            if (!validates.isEmpty()) {
                List<Pair<OrderNoteModel, BigDecimal>> recipes = new ArrayList<>(validates.size());
                int size = validates.size();
                StringBuilder showFlavors = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    OrderNoteModel model = validates.get(i);
                    // Each selected recipe is relabelled with the fixed group name before it is
                    // handed to the helper.
                    model.setGroupName("做法");
                    showFlavors.append(model.getNotesName());
                    if (i != size - 1) {
                        showFlavors.append(",");
                    }
                    Pair<OrderNoteModel, BigDecimal> pair;
                    // Chooses the price multiplier: per-quantity notes use the food count (e.g.
                    // count 2 gives the pair (note, 2)), per-person notes use the current order's
                    // person count, and any other type uses 1.
                    switch (model.getAddPriceType()) {
                        case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY:
                            pair = Pair.create(model, mHelper.getFoodCount());
                            break;
                        case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON:
                            pair = Pair.create(model, BigDecimal.valueOf(OrderStoreV2.getInstance().getOrder().getPerson()));
                            break;
                        default:
                            pair = Pair.create(model, BigDecimal.ONE);
                            break;
                    }
                    recipes.add(pair);
                }
                // Stores the comma-joined names, e.g. two selected notes give "a,b" with no
                // trailing comma.
                mHelper.setRecipe(showFlavors.toString());
                mHelper.setRecipes(recipes);
            }
        } else {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_making);
            return true;
        }
        return false;
    }

    /**
     * Returns true when a required flavour group is empty; otherwise it stores the flavour text on
     * the helper and returns false.
     */
    private boolean validateFlavoursCheck() {
        if (validate(mFlavoursCheck, mFlavoursMustCheck)) {
            List<OrderNoteModel> validates = mergeMapElement(mFlavoursCheck);
            if (!validates.isEmpty()) {
                StringBuilder showFlavors = new StringBuilder();
                // Builds the text in tempContainer order, which is the order tags were checked,
                // and keeps only names that are among the current selections, one per tag.
                for (CustomFoodUnitView unitView : tempContainer) {
                    String flavorText = unitView.getText();
                    for (OrderNoteModel model : validates) {
                        if (TextUtils.equals(flavorText, model.getNotesName())) {
                            showFlavors.append(model.getNotesName());
                            showFlavors.append(",");
                            break;
                        }
                    }
                }
                // Removes the trailing comma left after the last appended name.
                showFlavors.deleteCharAt(showFlavors.length() - 1);
                mHelper.setShowFlavors(showFlavors.toString());
            }
        } else {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_taste);
            return true;
        }
        return false;
    }

    private void initViewData() {
        // Loaded before any unit tags are built, because addItemToFloatLayout compares each unit's
        // quantity against this threshold.
        estimatesAccordingNumber = App.getMdbConfig().getShopParam().getTransParamMap().getEstimatesAccordingNumber();
        FoodModel foodModel = mHelper.getFoodModel();
        mTvTitle.setText(foodModel.getFoodName(foodManager.getLangIndex()));

        BigDecimal minCount = foodModel.getMinOrderCount();
        // The stepper starts at the food's confirm count; the max set here is narrowed later by
        // addMultiUnit when the selected unit has limited stock.
        mCcCount.setNumber(foodModel.getConfirmCount());
        mCcCount.setMinCount(minCount);
        mCcCount.setMinCount(foodModel.getMinOrderCountAssist());
        mCcCount.setAllowDecimal(FoodAide.isAllowDecimal(foodModel));
        mCcCount.setMaxCount(foodModel.getFoodAmountMax());

        // 多规格
        addMultiUnit(foodModel);

        // 口味加载 新结构数据优先
        List<OrderNoteModel> flavorsNew = foodModel.getFlavorsNew();
        List<OrderNoteModel> flavors = foodModel.getFlavors();
        // The section is hidden only when both the new and the old flavour lists are empty.
        boolean flavorEmpty = flavors.isEmpty() && flavorsNew.isEmpty();
        mLlFlavours.setVisibility(flavorEmpty ? View.GONE : View.VISIBLE);

        if (!flavorEmpty) {
            // Fresh maps per dialog build; they stay null when the food has no flavours, which
            // validate and mergeMapElement treat as nothing required and nothing selected.
            mFlavoursCheck = new LinkedHashMap<>();
            mFlavoursMustCheck = new LinkedHashMap<>();
            // These food-level flags are used only by the fallback path, and there only as the
            // rule for a single group.
            boolean isTasteMultiple = FoodAide.isTasteIsMultiple(foodModel);
            boolean isTasteMustCheck = FoodAide.isTasteIsRequired(foodModel);
            if (!flavorsNew.isEmpty()) {
                List<MakeMethodModel> tasteMethodLst = foodModel.getTasteMethodLst();
                dispatchAndProgressMultiGroup(mLlFlavoursContainer, flavorsNew, tasteMethodLst, TYPE_FLAVORS);
            } else {
                // 无新结构数据时回退旧结构
                splitAndReGroup(flavors, mLlFlavoursContainer, !isTasteMultiple, isTasteMustCheck, TYPE_FLAVORS);
            }
        }

        // 做法加载
        List<OrderNoteModel> recipesNew = foodModel.getRecipesNew();
        List<OrderNoteModel> recipes = foodModel.getRecipes();
        // Same new-first, old-as-fallback choice as for flavours.
        boolean receiptEmpty = recipes.isEmpty() && recipesNew.isEmpty();
        mLlReceipt.setVisibility(receiptEmpty ? View.GONE : View.VISIBLE);
        if (!receiptEmpty) {
            mReceiptCheck = new LinkedHashMap<>();
            mReceiptMustCheck = new LinkedHashMap<>();
            boolean isReceiptMultiple = FoodAide.isMakingMethodIsMultiple(foodModel);
            boolean isReceiptMustCheck = FoodAide.isMakingRequired(foodModel);
            if (!recipesNew.isEmpty()) {
                List<MakeMethodModel> makeMethodLst = foodModel.getMakeMethodLst();
                dispatchAndProgressMultiGroup(mLlReceiptContainer, recipesNew, makeMethodLst, TYPE_REQUIRED);
            } else {
                // 无新结构数据时回退旧结构
                splitAndReGroup(recipes, mLlReceiptContainer, !isReceiptMultiple, isReceiptMustCheck, TYPE_REQUIRED);
            }
        }

        // With neither flavours nor recipes there is nothing to validate, so confirm is enabled
        // directly.
        if (receiptEmpty && flavorEmpty) {
            confirmButtonState(true);
        }

        // An attach count of zero is raised to 1 so the visible attach stepper never starts empty.
        if (!FoodAide.hasNoAttachUnit(foodModel)) {
            // When hasNoAttachUnit is false, the attach row stays and a count of 0 becomes 1. When
            // it is true, the row is hidden. The listener and decimal mode below are set in both
            // cases.
            if (mHelper.getAttachCount().compareTo(BigDecimal.ZERO) == 0) {
                mHelper.setAttachCount(BigDecimal.ONE);
            }
            mTvAttachCount.setNumber(mHelper.getAttachCount());
        } else {
            mRlAttach.setVisibility(View.GONE);
        }

        // These are set even when the attach row is hidden; the unit label is the food's adjuvant
        // unit.
        mTvAttachCount.setAllowDecimal(FoodAide.isAllowDecimal(foodModel));
        mTvAttachCount.setUpdateNumberListener(attachNum -> mHelper.setAttachCount(attachNum));
        tvAttachUnit.setText(foodModel.getUnitAdjuvant());
    }

    /**
     * 一多多 数据 新算法
     *
     * @param root           父容器
     * @param elements       值
     * @param categoryMethod 类目组
     * @param dataFlag       加载数据类型
     */
    private void dispatchAndProgressMultiGroup(ViewGroup root, List<OrderNoteModel> elements, List<MakeMethodModel> categoryMethod, int dataFlag) {
        // Each category receives the full note list; buildOrderNoteData later filters it down to
        // the notes listed in that category's details.
        for (MakeMethodModel model : categoryMethod) {
            model.setOrderNoteModels(elements);
            // Registers the category for validateAllSelectedData under its group-name-and-type
            // key, while the selection list below is keyed by group name alone.
            mCategoriesMethod.put(model.getGroupNameAndType(), model);
            if (dataFlag == TYPE_FLAVORS) {
                mFlavoursCheck.put(model.getGroupName(), new ArrayList<>());
            } else {
                mReceiptCheck.put(model.getGroupName(), new ArrayList<>());
            }
            // Must run after the empty selection list is put, because autoAddView2 fetches that
            // list by group name and fills in the defaults.
            autoAddView2(root, model, dataFlag);
        }
        // 根据缺省选中状态刷新确认按钮的可用状态
        validateAllSelectedData();
    }

    /**
     * 一多多 旧结构数据回退
     *
     * @param elements   值
     * @param root       root 容器
     * @param single     是否单选
     * @param mustChoose 是否必选
     * @param dataFlag   加载数据类型
     */
    private void splitAndReGroup(List<OrderNoteModel> elements, ViewGroup root, boolean single, boolean mustChoose, int dataFlag) {
        // Groups the flat note list by each note's group name.
        MultiLinkedHashMap<String, OrderNoteModel> autoGroup = MultiLinkedHashMap.create();
        for (OrderNoteModel model : elements) {
            autoGroup.putElement(model.getGroupName(), model);
        }
        List<String> keyList = autoGroup.keyList();
        int size = keyList.size();
        // With a single group the food-level single and required flags apply; with several, each
        // group's rules come from its own first note.
        boolean multiCategory = size > 1;
        for (String key : keyList) {
            if (dataFlag == TYPE_FLAVORS) {
                mFlavoursCheck.put(key, new ArrayList<>());
            } else {
                mReceiptCheck.put(key, new ArrayList<>());
            }
            List<OrderNoteModel> models = autoGroup.get(key);
            // 多个分组时按分组首项的规则
            if (multiCategory && !models.isEmpty()) {
                OrderNoteModel model = models.get(0);
                String additionSingle = model.getAdditionSingle();
                String additionMust = model.getAdditionMust();
                // A group counts as single-choice or required only when the first note's flag is
                // exactly "1"; any other value, including null, means multi-choice or optional.
                single = TextUtils.equals(additionSingle, "1");
                mustChoose = TextUtils.equals(additionMust, "1");
            }
            if (dataFlag == TYPE_FLAVORS) {
                // Only this fallback path fills the must-check maps that validate reads at confirm
                // time.
                mFlavoursMustCheck.put(key, mustChoose);
            } else {
                mReceiptMustCheck.put(key, mustChoose);
            }
            autoAddView(root, key, models, single, mustChoose, dataFlag);
        }
    }

    /**
     * 多规格加载，处理售完标签及最大售卖数量限制
     */
    private void addMultiUnit(FoodModel foodModel) {
        // The loop index becomes the tag id, so it must match the position in getUnits() that the
        // click handler reads back.
        for (int i = 0; i < foodModel.getUnits().size(); i++) {
            FoodUnitModel unitModel = foodModel.getUnits().get(i);
            SoldOutModel soldOutModel = soldOutManager.getSoldOutBundle().getSoldOut(foodModel, unitModel);
            // The unit text is the localised name for the current language index.
            addItemToFloatLayout(mQflUnitContainer, foodModel.getUnits().get(i).getUnit(foodManager.getLangIndex()), i, soldOutModel);
        }
    }

    /**
     * 自动加载 backup algorithm
     *
     * @param root       容器
     * @param title      加载标题
     * @param elements   值
     * @param single     是否单选
     * @param mustChoose 是否必选
     * @param dataFlag   加载数据类型
     */
    private void autoAddView(ViewGroup root, String title, List<OrderNoteModel> elements, boolean single, boolean mustChoose, int dataFlag) {
        // Each group gets its own inflated section with a title and a float layout for its tags.
        View inflate = mInflater.inflate(R.layout.view_dialog_required_auto_add, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inflate);
        TextView tvTitle = inflate.findViewById(R.id.tv_required_category);
        QMUIFloatLayout container = inflate.findViewById(R.id.qmfl_required_container);
        // An empty group name hides the title, e.g. a group named "x" that is single-choice and
        // required shows "x(单选,必选)".
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title + "(" + (single ? "单选" : "多选") + "," + (mustChoose ? "必选" : "非必选") + ")");
        int elementSize = elements.size();
        for (int i = 0; i < elementSize; i++) {
            // Every tag's id is its index in elements, which the click handler uses to map a
            // checked tag back to its note.
            addItemToFloatLayoutBackup(container, elements, i, single, dataFlag);
        }
    }

    /**
     * 自动加载 advance algorithm
     *
     * @param root         容器
     * @param categoryData 新结构类目
     * @param dataFlag     加载数据类型
     */
    private void autoAddView2(ViewGroup root, MakeMethodModel categoryData, int dataFlag) {
        // Builds one section per new-structure category: a title, a limit hint row and the note
        // tags.
        View inflate = mInflater.inflate(R.layout.view_dialog_required_auto_add, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inflate);
        TextView tvTitle = inflate.findViewById(R.id.tv_required_category);
        TextView tvTips = inflate.findViewById(R.id.tv_required_category_selected_tips);
        TextView tvLave = inflate.findViewById(R.id.tv_required_category_selected_lave);
        LinearLayout llTips = inflate.findViewById(R.id.ll_required_category_selected_tips);
        QMUIFloatLayout container = inflate.findViewById(R.id.qmfl_required_container);

        // 数据源表
        String groupName = categoryData.getGroupName();
        String limit = categoryData.getLimit();
        boolean multi = categoryData.isMulti();
        boolean single = categoryData.isSingle();
        BigDecimal minNumPerFood = categoryData.getMinNum();
        BigDecimal maxNumPerFood = categoryData.getMaxNum();

        tvTitle.setVisibility(TextUtils.isEmpty(groupName) ? View.GONE : View.VISIBLE);
        tvTitle.setText(groupName);

        // 点击 限制提示语
        if (!TextUtils.isEmpty(limit)) {
            final StringBuilder sb = new StringBuilder();
            switch (limit) {
                // Range limit: a max of 0 below a positive min means "at least min", shown with
                // the amount still missing; otherwise it shows the span, e.g. min 1 and max 3
                // gives "可选1-3份".
                case "rangeLimit":
                    llTips.setVisibility(View.VISIBLE);
                    if (maxNumPerFood.compareTo(BigDecimal.ZERO) == 0 && maxNumPerFood.compareTo(minNumPerFood) < 0) {
                        sb.append("至少选择").append(ValueUtil.stripTrailingZeros(minNumPerFood)).append("份");
                        tvLave.setText("  还差" + ValueUtil.stripTrailingZeros(minNumPerFood) + "份");
                    } else {
                        sb.append("可选").append(ValueUtil.stripTrailingZeros(minNumPerFood)).append("-").append(ValueUtil.stripTrailingZeros(maxNumPerFood)).append("份");
                    }
                    break;
                // Mandatory limit asks for exactly min, e.g. min 2 shows "需选择2份" and "还差2份" until
                // validateTipsInfo updates it.
                case "mandatoryLimit":
                    llTips.setVisibility(View.VISIBLE);
                    sb.append("需选择").append(ValueUtil.stripTrailingZeros(minNumPerFood)).append("份");
                    tvLave.setText("  还差" + ValueUtil.stripTrailingZeros(minNumPerFood) + "份");
                    break;
                // Any other limit value hides the hint row.
                default:
                    llTips.setVisibility(View.GONE);
            }
            tvTips.setText(sb);
        } else {
            // 直接隐藏掉 llTips
            llTips.setVisibility(View.GONE);
        }
        // The notes actually shown, in the category's detail order, filtered by group, name and
        // price type.
        List<OrderNoteModel> orderNoteModels = buildOrderNoteData(categoryData);
        int elementSize = orderNoteModels.size();
        // 当前默认选择状态集合
        Map<String, Integer> defaults = new HashMap<>();
        List<OrderNoteModel> flavors = Collections.emptyList();

        // 初始化数据
        if (dataFlag == TYPE_FLAVORS) {
            // The selection list that dispatchAndProgressMultiGroup put under this group name; it
            // is cleared so only this pass's defaults go into it.
            flavors = mFlavoursCheck.get(categoryData.getGroupName());
        } else {
            flavors = mReceiptCheck.get(categoryData.getGroupName());
        }
        flavors.clear();


        for (int i = 0; i < elementSize; i++) {
            final OrderNoteModel element = orderNoteModels.get(i);
            TasteMakeModel tasteMakeSoldOut = tasteMakeManager.getTasteMakeSoldOut(element.getNotesName());
            // A note is preselected only when it is marked default and is not sold out; sold-out
            // defaults stay out of the selection list and out of the count.
            if (element.isDefault() && null == tasteMakeSoldOut) {
                defaults.put(element.getGroupNameAndType(), i);
                flavors.add(element);
            }
            // This is written once per element with the running count of defaults, so the value
            // left at the end is the group's total of preselected notes. validateAllSelectedData
            // reads this entry by the category's key, and counts a category without one as
            // nothing selected.
            mSelectedCount.put(element.getGroupNameAndType(), defaults.size());
            // Each tag is added with the same limits, so its click handler can enforce the
            // category's caps.
            addItemToFloatLayout(container, llTips, tvTips, tvLave, orderNoteModels,
                    i, single, multi, dataFlag, minNumPerFood, maxNumPerFood);
        }

        // Puts every tag that came out checked into tempContainer so the flavour text can include
        // defaults that were never clicked.
        defaultCheckView(container);
        // Refreshes the hint row to reflect the preselected count before any click happens.
        validateTipsInfo(llTips, tvTips, tvLave, multi, minNumPerFood, maxNumPerFood, defaults.size());

    }

    /**
     * 默认状态的收集操作 tempContainer 手动的添加
     */
    private void defaultCheckView(QMUIFloatLayout floatLayout) {
        // Every child of the float layout is assumed to be a CustomFoodUnitView, as this dialog
        // adds no other views there.
        for (int i = 0; i < floatLayout.getChildCount(); i++) {
            CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
            if (unitView.isChecked()) {
                tempContainer.add(unitView);
            }
        }
    }

    /**
     * 转化
     *
     * @param model 备注基准表
     * @return 最终生效 集合
     */
    private List<OrderNoteModel> buildOrderNoteData(MakeMethodModel model) {
        // A note is kept only when its group name, its note name and its add-price type all match
        // the detail entry.
        String groupName = model.getGroupName();
        List<OrderNoteModel> rawData = model.getOrderNoteModels();
        List<MakeMethodModel.NoteDetailModel> detailModelList = model.getDetailList();
        List<OrderNoteModel> finalData = new ArrayList<>(detailModelList.size());
        // The outer loop runs over details, so the result follows the detail order; a detail with
        // no matching note is dropped, and a name match with a different price type keeps
        // searching.
        for (MakeMethodModel.NoteDetailModel element : detailModelList) {
            for (OrderNoteModel note : rawData) {
                // 匹配基准
                if (TextUtils.equals(groupName, note.getGroupName()) &&
                        TextUtils.equals(element.getNotesName(), note.getNotesName())) {
                    // 加价方式也需一致
                    if (note.getAddPriceType() == element.getAddPriceType()) {
                        // Stops at the first match, so each detail yields at most one note, e.g.
                        // two details with one unmatched give a one-item list.
                        finalData.add(note);
                        break;
                    }
                }
            }
        }
        return finalData;
    }

    /**
     * 添加item 到 qmui layout
     *
     * @param floatLayout  容器
     * @param llTips
     * @param tvTips
     * @param tvLave
     * @param asset        数据
     * @param index        item index
     * @param single       是否单选
     * @param type         数据来源
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, LinearLayout llTips, TextView tvTips, TextView tvLave,
                                      List<OrderNoteModel> asset, int index, boolean single, boolean multi, int type,
                                      BigDecimal minNumPerFood, BigDecimal maxNumPerFood) {
        // The tag id is the note's index in asset; the selection rebuild below relies on this to
        // map checked tags back to notes.
        OrderNoteModel model = asset.get(index);
        CustomFoodUnitView tag = new CustomFoodUnitView(getContext());
        tag.setId(index);
        if (type == TYPE_REQUIRED) {
            // Recipe tags show the price suffix from getAddPriceUnitRole, while flavour tags show
            // the bare name.
            tag.setText(getAddPriceUnitRole(model));
        } else {
            tag.setText(model.getNotesName());
        }
        // 默认选中状态
        tag.setCheck(model.isDefault());

        TasteMakeModel tasteMakeSoldOut = tasteMakeManager.getTasteMakeSoldOut(model.getNotesName());
        // Sold-out notes are marked so that the click handler below ignores taps on them.
        if (null != tasteMakeSoldOut) {
            tag.setTagSold(true);
        }
        floatLayout.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setOnClickListener(view -> {
            CustomFoodUnitView me = (CustomFoodUnitView) view;
            // 售罄的不可选择
            if (me.isSoldTag()) return;

            // multi and single together make the group behave like radio buttons: every tag is
            // unchecked and the tapped one is checked, so tapping the checked tag keeps it
            // checked.
            if (multi) {
                if (single) {
                    // remove all
                    for (int i = 0; i < floatLayout.getChildCount(); i++) {
                        CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                        unitView.setCheck(false);
                        // remove old one
                        if (type == TYPE_FLAVORS) {
                            Log.i(TAG, "单选 remove");
                            tempContainer.remove(unitView);
                        }
                    }
                    // check me
                    me.setCheck(true);

                    // 收集 临时口味
                    if (type == TYPE_FLAVORS) {
                        tempContainer.add(me);
                        Log.i(TAG, "单选 : 添加" + me.getText());
                    }
                } else {
                    // The checked count is taken before the toggle, so the cap checks below
                    // compare the count from before this tap.
                    List<CustomFoodUnitView> checkedFlavors = new ArrayList<>();
                    // 已选中的集合
                    for (int i = 0; i < floatLayout.getChildCount(); i++) {
                        CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                        if (unitView.isChecked()) {
                            checkedFlavors.add(unitView);
                        }
                    }
                    // "At least min" mode (max 0 below min) has no upper cap, so the tag toggles
                    // freely on either branch.
                    if (maxNumPerFood.intValue() == 0 && maxNumPerFood.intValue() < minNumPerFood.intValue()) {
                        if (checkedFlavors.size() < minNumPerFood.intValue()) {
                            me.setCheck(!me.isChecked());
                            if (type == TYPE_FLAVORS) {
                                Log.i(TAG, "多选: " + me.isChecked());
                                if (me.isChecked()) {
                                    tempContainer.add(me);
                                    Log.i(TAG, "多选添加: " + me.getText());
                                } else {
                                    if (!tempContainer.isEmpty()) {
                                        tempContainer.remove(me);
                                        Log.i(TAG, "多选删除: " + me.getText());
                                    }
                                }
                            }
                        } else {
                            me.setCheck(!me.isChecked());
                            if (type == TYPE_FLAVORS) {
                                Log.i(TAG, "多选: " + me.isChecked());
                                if (me.isChecked()) {
                                    tempContainer.add(me);
                                    Log.i(TAG, "多选添加: " + me.getText());
                                } else {
                                    if (!tempContainer.isEmpty()) {
                                        tempContainer.remove(me);
                                        Log.i(TAG, "多选删除: " + me.getText());
                                    }
                                }
                            }
                        }
                    } else {
                        // Capped mode: below max the tag toggles; at max a checked tag may still
                        // be unchecked, but an unchecked one shows a toast, e.g. max 2 with two
                        // checked blocks a third.
                        if (checkedFlavors.size() < maxNumPerFood.intValue()) {
                            me.setCheck(!me.isChecked());
                            if (type == TYPE_FLAVORS) {
                                Log.i(TAG, "多选: " + me.isChecked());
                                if (me.isChecked()) {
                                    tempContainer.add(me);
                                    Log.i(TAG, "多选添加: " + me.getText());
                                } else {
                                    if (!tempContainer.isEmpty()) {
                                        tempContainer.remove(me);
                                        Log.i(TAG, "多选删除: " + me.getText());
                                    }
                                }
                            }
                        } else {
                            if (me.isChecked()) {
                                me.setCheck(false);
                                if (!tempContainer.isEmpty()) {
                                    tempContainer.remove(me);
                                    Log.i(TAG, "多选删除: " + me.getText());
                                }
                            } else {
                                ToastUtil.showWithoutIconToast(me.getContext(), "至多选中" + ValueUtil.stripTrailingZeros(maxNumPerFood) + "份");
                            }
                        }
                    }
                }
            } else {
                // 多选逻辑 受最大数量限制
                if (maxNumPerFood.compareTo(BigDecimal.ZERO) > 0) {
                    List<CustomFoodUnitView> checkedFlavors = new ArrayList<>();

                    // 已选中的集合
                    for (int i = 0; i < floatLayout.getChildCount(); i++) {
                        CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                        if (unitView.isChecked()) {
                            checkedFlavors.add(unitView);
                        }
                    }
                    // 选中数未达上限时允许切换
                    if (checkedFlavors.size() < maxNumPerFood.intValue()) {
                        me.setCheck(!me.isChecked());
                        if (type == TYPE_FLAVORS) {
                            Log.i(TAG, "多选: " + me.isChecked());
                            if (me.isChecked()) {
                                tempContainer.add(me);
                                Log.i(TAG, "多选添加: " + me.getText());
                            } else {
                                if (!tempContainer.isEmpty()) {
                                    tempContainer.remove(me);
                                    Log.i(TAG, "多选删除: " + me.getText());
                                }
                            }
                        }
                    } else {
                        // 也可能是取消的时候
                        // 1.reset 2.不能添加的告警
                        if (me.isChecked()) {
                            me.setCheck(false);
                            if (!tempContainer.isEmpty()) {
                                tempContainer.remove(me);
                                Log.i(TAG, "多选删除: " + me.getText());
                            }
                        } else {
                            ToastUtil.showWithoutIconToast(me.getContext(), "至多选中" + ValueUtil.stripTrailingZeros(maxNumPerFood) + "份");
                        }
                    }
                } else {
                    // 无数量限制
                    me.setCheck(!me.isChecked());
                    if (type == TYPE_FLAVORS) {
                        Log.i(TAG, "多选: " + me.isChecked());
                        if (me.isChecked()) {
                            tempContainer.add(me);
                            Log.i(TAG, "多选添加: " + me.getText());
                        } else {
                            if (!tempContainer.isEmpty()) {
                                tempContainer.remove(me);
                                Log.i(TAG, "多选删除: " + me.getText());
                            }
                        }
                    }
                }
            }

            // After any change, the group's selection list is rebuilt from every checked tag, in
            // layout order, via the tag ids.
            List<OrderNoteModel> flavors = Collections.emptyList();
            if (type == TYPE_FLAVORS) {
                flavors = mFlavoursCheck.get(model.getGroupName());
            } else {
                flavors = mReceiptCheck.get(model.getGroupName());
            }
            flavors.clear();
            int flavorsCheckedCount = 0;
            for (int i = 0; i < floatLayout.getChildCount(); i++) {
                CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                if (unitView.isChecked()) {
                    flavorsCheckedCount++;
                    flavors.add(asset.get(unitView.getId()));
                }
            }
            // Feeds the new count to the hint row and to the confirm-button check, which both run
            // on every click.
            mSelectedCount.put(model.getGroupNameAndType(), flavorsCheckedCount);
            validateTipsInfo(llTips, tvTips, tvLave, multi, minNumPerFood, maxNumPerFood, flavorsCheckedCount);
            validateAllSelectedData();
        });
    }

    /**
     * Rewrites the hint texts from the selected count, using the same max/min modes as
     * autoAddView2; BigDecimal limits are truncated to int here.
     */
    private void validateTipsInfo(LinearLayout llTips, TextView tvTips, TextView tvLave, boolean multi,
                                  BigDecimal minNumPerFood, BigDecimal maxNumPerFood, int selectedSize) {
        int maxNum = maxNumPerFood.intValue();
        int minNum = minNumPerFood.intValue();
        int residueNumber = maxNum - selectedSize;
        if (multi) {
            // Equal min and max is treated as exactly N, e.g. N=2 with 1 selected gives "需选择2份"
            // and "还差1份", and with 2 selected gives "已选2份".
            if (maxNum == minNum) {
                if (residueNumber == 0) {
                    tvTips.setText("已选" + selectedSize + "份");
                    tvLave.setText("");
                } else {
                    tvTips.setText("需选择" + maxNum + "份");
                    tvLave.setText("  还差" + residueNumber + "份");
                }
            } else if (maxNum == 0 && maxNum < minNum) {
                tvTips.setText("至少选择" + minNum + "份");
                if (selectedSize < minNum) {
                    tvLave.setText("  还差" + (minNum - selectedSize) + "份");
                } else {
                    tvLave.setText("");
                }
            } else {
                tvLave.setText(selectedSize == 0 ? "" : "  已选" + selectedSize + "份");
            }
        } else {
            // Not multi: with a positive max the count appears in the remainder text, and when min
            // is 0 the hint row is hidden while nothing is selected.
            if (maxNum > 0) {
                if (minNum > 0) {
                    tvLave.setText("  已选" + selectedSize + "份");
                } else {
                    llTips.setVisibility(selectedSize == 0 ? View.GONE : View.VISIBLE);
                    tvLave.setText(selectedSize == 0 ? "" : "  已选" + selectedSize + "份");
                }
            } else {
                // No positive max: the hint row appears only once something is selected and then
                // shows the selected count.
                llTips.setVisibility(selectedSize == 0 ? View.GONE : View.VISIBLE);
                tvTips.setText(selectedSize == 0 ? "" : "已选" + selectedSize + "份");
                tvLave.setText("");
            }
        }
    }

    /**
     * @param floatLayout 容器
     * @param asset       数据
     * @param index       item index
     * @param single      是否单选
     * @param type        数据来源 口味 = 1 做法 = 2
     */
    private void addItemToFloatLayoutBackup(QMUIFloatLayout floatLayout, List<OrderNoteModel> asset, int index, boolean single, int type) {
        // Fallback tag: its id is the note's index in asset, and it starts unchecked whatever the
        // note's default flag.
        OrderNoteModel model = asset.get(index);
        CustomFoodUnitView tag = new CustomFoodUnitView(getContext());
        tag.setId(index);
        if (type == TYPE_REQUIRED) {
            tag.setText(getAddPriceUnitRole(model));
        } else {
            tag.setText(model.getNotesName());
        }

        // 默认不选中
        tag.setCheck(false);

        floatLayout.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setOnClickListener(view -> {
            CustomFoodUnitView me = (CustomFoodUnitView) view;

            // Single choice: tapping an unchecked tag clears all tags and checks it, and tapping
            // the checked tag does nothing, so once a tag is chosen the group cannot be emptied
            // again.
            if (single) {
                // 已选中时不再切换
                if (!me.isChecked()) {
                    // remove all
                    for (int i = 0; i < floatLayout.getChildCount(); i++) {
                        CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                        unitView.setCheck(false);
                        // remove old one
                        if (type == TYPE_FLAVORS) {
                            Log.i(TAG, "单选 remove");
                            tempContainer.remove(unitView);
                        }
                    }
                    // check me
                    me.setCheck(true);

                    // 收集 临时口味
                    if (type == TYPE_FLAVORS) {
                        tempContainer.add(me);
                        Log.i(TAG, "单选 : 添加" + me.getText());
                    }
                }
            } else {
                // Multi choice toggles freely with no count limit.
                me.setCheck(!me.isChecked());
                if (type == TYPE_FLAVORS) {
                    Log.i(TAG, "多选: " + me.isChecked());
                    if (me.isChecked()) {
                        tempContainer.add(me);
                        Log.i(TAG, "多选添加: " + me.getText());
                    } else {
                        if (!tempContainer.isEmpty()) {
                            tempContainer.remove(me);
                            Log.i(TAG, "多选删除: " + me.getText());
                        }
                    }
                }
            }

            // Rebuilds the group's selection list from the checked tags; unlike the new-structure
            // tags, this does not touch mSelectedCount or the confirm button state.
            if (type == TYPE_FLAVORS) {
                Log.i(TAG, "tempContainer 口味临时集合大小:  " + tempContainer.size());
                List<OrderNoteModel> flavors = mFlavoursCheck.get(model.getGroupName());
                flavors.clear();
                // 找出全部的口味
                for (int i = 0; i < floatLayout.getChildCount(); i++) {
                    CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                    if (unitView.isChecked()) {
                        flavors.add(asset.get(unitView.getId()));
                    }
                }
            } else {
                List<OrderNoteModel> flavors = mReceiptCheck.get(model.getGroupName());
                flavors.clear();
                // 找出全部的做法
                for (int i = 0; i < floatLayout.getChildCount(); i++) {
                    CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                    if (unitView.isChecked()) {
                        flavors.add(asset.get(unitView.getId()));
                    }
                }
            }
        });

    }

    /**
     * Builds one unit tag, marks its stock state, applies the count limits if it is the selected
     * unit, and handles switching units on click.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String unit, int index, SoldOutModel soldOutModel) {
        CustomFoodUnitView tag = new CustomFoodUnitView(getContext());

        // No sold-out record means no stock marking at all.
        if (soldOutModel != null) {
            BigDecimal currentQty = soldOutModel.getQty();
            if (soldOutModel.isSoldOut()) {
                // Sold out but allowed to go negative shows the quantity and can still be ordered;
                // sold out otherwise is marked sold.
                if (soldOutModel.isSoldOutNegative()) {
                    tag.setSoldCan(true);
                    tag.setSoldCanCount(ValueUtil.stripTrailingZeros(currentQty));
                } else {
                    tag.setTagSold(true);
                }
            } else if (currentQty != null && currentQty.compareTo(estimatesAccordingNumber) <= 0) {
                tag.setLess(true, currentQty);
            } else {
                tag.setLess(true);
            }
        }

        FoodUnitModel selectedFoodUnitModel = mHelper.getFoodUnitModel();
        BigDecimal foodAmountMax = mHelper.getFoodModel().getFoodAmountMax();

        // The selected unit is found by matching its unit text against the localised name passed
        // in.
        if (Objects.nonNull(selectedFoodUnitModel) && TextUtils.equals(selectedFoodUnitModel.getUnit(), unit)) {
            tag.setCheck(true);
            // Limited stock clamps the stepper, e.g. food max 10, qty 4 and count 6 become count 4
            // and max 4; the min is taken via double.
            if (Objects.nonNull(soldOutModel) && !soldOutModel.isSoldOutNegative()) {
                BigDecimal currentQty = soldOutModel.getQty();
                if (currentQty != null) {
                    if (mCcCount.getNumber().compareTo(currentQty) > 0) {
                        mCcCount.setNumber(currentQty);
                    }
                    BigDecimal doubleValue = BigDecimal.valueOf(Math.min(foodAmountMax.doubleValue(), currentQty.doubleValue()));
                    mCcCount.setMaxCount(doubleValue);
                }
            } else {
                mCcCount.setMaxCount(foodAmountMax);
            }
        } else {
            // Unselected units start unchecked, except a non-negative sold-out unit, which is
            // marked sold instead.
            if (Objects.nonNull(soldOutModel)) {
                if (soldOutModel.isSoldOut()) {
                    // 估清可点的情况
                    if (soldOutModel.isSoldOutNegative()) {
                        tag.setSoldCan(true);
                        tag.setCheck(false);
                    } else {
                        tag.setTagSold(true);
                    }
                } else {
                    tag.setCheck(false);
                }
            } else {
                tag.setCheck(false);
            }
        }

        tag.setId(index);
        tag.setText(unit);
        floatLayout.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tag.setOnClickListener(view -> {
            CustomFoodUnitView tagView = (CustomFoodUnitView) view;
            // A sold-out unit that cannot go negative ignores taps.
            if (soldOutModel != null && soldOutModel.isSoldOut() && !soldOutModel.isSoldOutNegative()) return;

            // Tapping the already-checked unit does nothing; otherwise all unsold tags are
            // unchecked and this one checked.
            if (!tagView.isChecked()) {
                for (int i = 0; i < floatLayout.getChildCount(); i++) {
                    CustomFoodUnitView unitView = (CustomFoodUnitView) floatLayout.getChildAt(i);
                    if (!unitView.isSoldTag()) {
                        unitView.setCheck(false);
                    }
                }
                tagView.setCheck(true);

                // The tag id is the unit's index in getUnits(), so the sold-out record is fetched
                // fresh for that unit.
                FoodUnitModel unitModel = mHelper.getFoodModel().getUnits().get(view.getId());
                SoldOutModel sold = soldOutManager.getSoldOutBundle().getSoldOut(mHelper.getFoodModel(), unitModel);
                if (Objects.nonNull(sold) && !sold.isSoldOutNegative()) {
                    BigDecimal currentQty = sold.getQty();
                    if (currentQty != null) {
                        if (mCcCount.getNumber().compareTo(currentQty) > 0) {
                            mCcCount.setNumber(currentQty);
                        }
                        BigDecimal doubleValue = BigDecimal.valueOf(Math.min(foodAmountMax.doubleValue(), currentQty.doubleValue()));
                        mCcCount.setMaxCount(doubleValue);
                    }
                } else {
                    mCcCount.setMaxCount(foodAmountMax);
                }
                // The helper's unit changes only after the count limits are applied for the new
                // unit.
                mHelper.setFoodUnit(unitModel);
            }
        });
    }

    /**
     * 构建单价内容
     */
    private String getAddPriceUnitRole(OrderNoteModel orderNoteModel) {
        // Builds the recipe tag text: the note name, plus a formatted price in brackets when the
        // price is positive, ending in "/份" for per-quantity and "/人" for per-person pricing; a
        // null or zero price leaves just the name.
        StringBuilder role = new StringBuilder(orderNoteModel.getNotesName());
        if (orderNoteModel.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY) {
            // 按份
            if (orderNoteModel.getAddPriceValue() != null && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                role.append("(").append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue())).append("/份)");
            }
        } else if (orderNoteModel.getAddPriceType() == OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON) {
            // 按人
            if (orderNoteModel.getAddPriceValue() != null && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                role.append("(").append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue())).append("/人)");
            }
        } else {
            // 其他加价方式
            if (orderNoteModel.getAddPriceValue() != null && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                role.append("(").append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue())).append(")");
            }
        }
        return role.toString();
    }

    /**
     * 选择结果
     *
     * @param origin 所有的结果集
     * @return 合并后的集合
     */
    private List<OrderNoteModel> mergeMapElement(LinkedHashMap<String, List<OrderNoteModel>> origin) {
        // Concatenates all groups' selections in map order; a null or empty map gives an empty
        // list.
        List<OrderNoteModel> merge = new ArrayList<>();
        if (origin == null || origin.isEmpty()) return merge;
        for (String key : origin.keySet()) {
            merge.addAll(origin.get(key));
        }
        return merge;
    }

    /**
     * 数据完整性校验
     *
     * @return true / false
     */
    private boolean validate(LinkedHashMap<String, List<OrderNoteModel>> origin, LinkedHashMap<String, Boolean> mustCheck) {
        // Returns true when no group is marked required, including a null map; the new-structure
        // path never fills these maps, so there the confirm button state is what enforces the
        // limits.
        if (mustCheck == null || mustCheck.isEmpty()) return true;
        List<Boolean> assistant = new ArrayList<>();
        List<Boolean> dataSource = new ArrayList<>();
        // Counts required groups and required groups with a non-empty selection; they must be
        // equal, e.g. two required groups with one empty gives 2 against 1 and fails.
        for (String key : mustCheck.keySet()) {
            if (mustCheck.get(key)) {
                assistant.add(mustCheck.get(key));
                List<OrderNoteModel> orderNoteModels = origin.get(key);
                if (!orderNoteModels.isEmpty()) {
                    dataSource.add(mustCheck.get(key));
                }
            }
        }
        return assistant.size() == dataSource.size();
    }

    /**
     * Receives the helper's food model once confirm has passed validation and the cart maximum
     * check.
     */
    public interface OnConfirmListener {

        /**
         * 确认回调
         */
        void onConfirm(FoodModel model);

    }

    /**
     * Sets the confirm button from the new-structure categories; it is called once per built
     * category set and after each tag click.
     */
    public void validateAllSelectedData() {
        if (mCategoriesMethod.isEmpty()) {
            confirmButtonState(false);
        } else {
            // 状态集合
            Map<String, Boolean> support = new HashMap<>();
            Set<String> strings = mCategoriesMethod.keySet();
            for (String key : strings) {
                // A category with no entry in mSelectedCount counts as nothing selected.
                Integer selectedCount = mSelectedCount.get(key);
                int selectedNum = selectedCount == null ? 0 : selectedCount;
                MakeMethodModel categoryData = mCategoriesMethod.get(key);
                int minNumPerFood = categoryData.getMinNum().intValue();
                int maxNumPerFood = categoryData.getMaxNum().intValue();
                String limit = categoryData.getLimit();
                // A category without a limit never blocks confirm.
                if (TextUtils.isEmpty(limit)) {
                    // this is unlimited
                    support.put(key, true);
                    continue;
                }
                switch (limit) {
                    case "rangeLimit":
                        // "At least min" mode when max is 0 and below min; otherwise the count
                        // must lie within min to max, inclusive.
                        if (maxNumPerFood == 0 && maxNumPerFood < minNumPerFood) {
                            support.put(key, selectedNum >= minNumPerFood);
                        } else {
                            support.put(key, selectedNum >= minNumPerFood && selectedNum <= maxNumPerFood);
                        }
                        break;
                    case "mandatoryLimit":
                        // Mandatory needs exactly min, e.g. min 2 with 3 selected fails.
                        support.put(key, selectedNum == minNumPerFood);
                        break;
                    default:
                        support.put(key, true);
                }
            }
            // The button is enabled only when no category failed.
            confirmButtonState(!support.containsValue(false));
        }
    }
}
