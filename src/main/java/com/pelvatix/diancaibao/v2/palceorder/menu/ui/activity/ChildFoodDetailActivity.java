/*
 * Shows one child dish's detail screen: number, name, units with their sold-out state, count, make
 * status, remark, pack switch, and the taste, practice and ingredient summaries. It reads all of
 * these from a ChildFoodAttachHelper and writes them back to it. init runs getIntentData,
 * buildView and initEvent in that order, because buildView resolves the FoodModel that initView
 * and the make-status setup both read. The helper is the shared state: unit, count, make status
 * and remark go into it, and onResume re-reads its display texts whenever the page returns to the
 * front. Confirm checks required taste, practice and batching before closing, while back closes
 * without any check.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;

/**
 * 菜品详情页面
 */
@Deprecated
@SuppressLint("NonConstantResourceId")
public class ChildFoodDetailActivity extends BaseActivity {

    private static final String TAG = "ChildFoodDetailActivity";

    // 导航来源 传给口味方式做料单页面
    private int mNavigateSource;
    /**
     * Read from the intent and only passed on unchanged to FoodAttachOperateActivity.
     */
    private boolean isSetFood;
    // 点到页面 0 口味 1 做法 2 料型
    private static final int NAVIGATE_TYPE_TASTE = 0;
    private static final int NAVIGATE_TYPE_PRACTICE = 1;
    private static final int NAVIGATE_TYPE_INGREDIENTS = 2;

    // 核心数据对象
    private FoodModel mFoodModel;
    @BindView(R.id.tv_child_food_detail_no)
    TextView mTvNo;
    // food
    @BindView(R.id.tv_child_food_detail_name)
    TextView mTvName;
    @BindView(R.id.tv_child_food_detail_desc)
    TextView mTvDesc;
    @BindView(R.id.sch_food_detail_package)
    Switch mSwitchPackage;
    // remark <备注信息>
    @BindView(R.id.et_child_food_detail_remark)
    EditText mEtRemark;
    // makestatus <0:等叫>  <1:起菜> <2:急叫>>
    @BindView(R.id.rg_child_food_detail_state)
    RadioGroup mRbState;
    // description 描述信息
    @BindView(R.id.ll_child_food_detail_desc)
    LinearLayout mLLDesc;
    // unit [单位]
    @BindView(R.id.fl_child_food_detail_units)
    QMUIFloatLayout mFlUnits;
    // 口味
    @BindView(R.id.tv_child_food_detail_taste_content)
    TextView mTvFlavor;
    // 口味必选志
    @BindView(R.id.tv_child_food_detail_practice_tip)
    TextView mTvTasteTip;
    // 做法必选志
    @BindView(R.id.tv_child_food_detail_recipe_tip)
    TextView mTvPracticeTip;
    // 做法
    @BindView(R.id.tv_child_food_detail_practice_content)
    TextView mTvRecipe;
    // 份数
    @BindView(R.id.cc_child_food_detail_count)
    CustomCarCounterView mTvCount;
    // 陪菜
    @BindView(R.id.rl_child_food_detail_side_dish)
    RelativeLayout mRlSideDish;
    // 原料
    @BindView(R.id.tv_child_food_detail_ingredients_content)
    TextView mTvIngredients;
    // 当前修改的菜品状态
    private int mChangeMakeStatus = 1;

    // 菜品操作的工具类
    private final FoodManager mFoodManager = App.getMdbService().getFoodManager();

    /**
     * Supplies the sold-out record per food and unit that initView hands to each unit chip.
     */
    private final SoldOutManager soldOutManager = App.getMdbService().getSoldOutManager();

    // 附属对象的操作方法封装为附属类，一个入口多个需求
    private final ChildFoodAttachHelper mFoodAttach = ChildFoodAttachHelper.newInstance();

    /**
     * Only sets the layout; view setup happens in init, which this class never calls itself.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_food_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, not only once, so the texts follow any change in the helper
        // made while another page was on top; the remark box is also overwritten with the helper's
        // stored remark.
        mTvFlavor.setText(mFoodAttach.getShowFlavor());
        mTvRecipe.setText(mFoodAttach.getShowRecipe());
        mTvIngredients.setText(mFoodAttach.getShowIngredients());
        mEtRemark.setText(mFoodAttach.getFoodRemark());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 最后释放对象
        mFoodAttach.destroy();
    }

    private void initEvent() {
        // Maps the checked button to a make status: the dj button gives 0, the jj button gives 2
        // and any other button gives 1, and the value goes straight into the helper.
        mRbState.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_child_food_detail_dj:
                    mChangeMakeStatus = 0;
                    break;
                default:
                    mChangeMakeStatus = 1;
                    break;
                case R.id.rb_child_food_detail_jj:
                    mChangeMakeStatus = 2;
                    break;
            }
            mFoodAttach.setMakeStatus(mChangeMakeStatus);
        });
        // 初始化选择维护状态
        String makeStatus = mFoodAttach.getFoodModel().getMakeStatus();
        // Checks the button whose tag string equals the model's make status, e.g. status "2"
        // checks the child tagged "2"; each child needs a tag or toString throws. Because the
        // listener is registered first, this check also fires it and writes the mapped status back
        // to the helper. If no tag matches, nothing is checked.
        for (int i = 0; i < mRbState.getChildCount(); i++) {
            if (TextUtils.equals(mRbState.getChildAt(i).getTag().toString(), makeStatus)) {
                RadioButton child = (RadioButton) mRbState.getChildAt(i);
                child.setChecked(true);
            }
        }
    }

    @Override
    public void init() {
        // Order matters: the extras are read first, and buildView must set mFoodModel before
        // initView and initEvent read from the model.
        getIntentData();
        buildView();
        initEvent();
    }

    private void buildView() {
        // The child entry may carry no FoodModel yet; in that case it is looked up in the
        // food-unit-key cache and stored back on the child, so later reads through the helper see
        // the same model.
        mFoodModel = mFoodAttach.getChildFoodModel().getFoodModel();
        if (mFoodModel == null) {
            // 根据套餐从缓存中拿到具体的属性菜品
            String foodUnitKey = mFoodAttach.getChildFoodModel().getFoodUnitKey();
            FoodModel foodModel = mFoodManager.getFoodUnitKeyCache().get(foodUnitKey);
            //将属性菜设置到类
            mFoodAttach.getChildFoodModel().setFoodModel(foodModel);
            mFoodModel = foodModel;
        }
        initView();
    }

    private void getIntentData() {
        // Defaults are 0 and false when the caller set no extra.
        mNavigateSource = getIntent().getIntExtra("mNavigateSource", 0);
        isSetFood = getIntent().getBooleanExtra("isSetFood", false);
    }

    private void initView() {
        // Language index from config, used for the food name and for each unit label.
        int langeIndex = App.getMdbConfig().getLangeIndex();

        mSwitchPackage.setChecked(mFoodModel.isPack());

        // food
        mTvNo.setText(mFoodModel.getFoodId());
        mTvName.setText(mFoodModel.getFoodName(langeIndex));
        // Initial switchability comes from the helper; a unit with sold-out data can override it
        // in the loop below.
        mTvCount.setCanSwitch(mFoodAttach.canSwitch());
        mTvCount.setAllowDecimal(FoodAide.isAllowDecimal(mFoodModel));

        mTvPracticeTip.setVisibility(FoodAide.isMakingRequired(mFoodModel) ? View.VISIBLE : View.GONE);
        mTvTasteTip.setVisibility(FoodAide.isTasteIsRequired(mFoodModel) ? View.VISIBLE : View.GONE);

        // The side-dish row is hidden when the food has no batching foods and keeps its layout
        // visibility otherwise.
        if (FoodAide.hasNoBatchingFoods(mFoodModel)) {
            mRlSideDish.setVisibility(View.GONE);
        }

        // unit
        for (int i = 0; i < mFoodModel.getUnits().size(); i++) {
            FoodUnitModel foodUnitModel = mFoodModel.getUnits().get(i);
            SoldOutModel soldOut = soldOutManager.getSoldOutBundle().getSoldOut(mFoodModel, foodUnitModel);
            addItemToFloatLayout(mFlUnits, mFoodModel.getUnits().get(i).getUnit(langeIndex), i, soldOut);
        }

        // number
        mTvCount.setNumber(mFoodAttach.getFoodCount());
        mTvCount.setUpdateNumberListener(mFoodAttach::setFoodCount);

        // 菜品描述
        if (TextUtils.equals(App.getMdbConfig().getUser().getIsYinshitong(), "0")) {
            mLLDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(mFoodModel.getDescribe());
        }
    }

    @OnClick({R.id.rl_child_food_detail_side_dish, R.id.btn_child_food_detail_confirm, R.id.rl_child_food_detail_taste, R.id.rl_child_food_detail_make, R.id.img_child_food_detail_back})
    public void onClick(View view) {
        // Taste, make and side-dish rows open the attach page with page type 0, 1 or 2; confirm
        // validates first, and back closes directly.
        switch (view.getId()) {
            case R.id.rl_child_food_detail_taste:
                navigateToFoodAttachOperate(NAVIGATE_TYPE_TASTE);
                break;
            case R.id.rl_child_food_detail_make:
                navigateToFoodAttachOperate(NAVIGATE_TYPE_PRACTICE);
                break;
            case R.id.rl_child_food_detail_side_dish:
                navigateToFoodAttachOperate(NAVIGATE_TYPE_INGREDIENTS);
                break;
            case R.id.btn_child_food_detail_confirm:
                confirmFood();
                break;
            case R.id.img_child_food_detail_back:
                finishView();
                break;
            default:
                break;
        }
    }

    private void confirmFood() {
        // The remark is stored before validation, so it stays in the helper even when a check
        // below stops the confirm.
        mFoodAttach.setFoodRemark(mEtRemark.getText().toString().trim());
        FoodModel foodModel = mFoodAttach.getFoodModel();

        // Whether a required taste or practice is present is judged by the helper's display text;
        // an empty text shows a toast and keeps the page open.
        if (mFoodModel.isTasteIsRequired() && TextUtils.isEmpty(mFoodAttach.getShowFlavor())) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_taste);
            return;
        }

        if (mFoodModel.isMakingMethodIsRequired() && TextUtils.isEmpty(mFoodAttach.getShowRecipe())) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_making);
            return;
        }

        // Batching checks run after taste and practice, so only the first failing check is
        // reported.
        if (!validateBatchingFoodArea())
            return;

        // The pack flag is set on the helper's food model, which can be a different reference from
        // mFoodModel, and only on a confirm that passes; back leaves it unchanged.
        if (foodModel != null) {
            foodModel.setPack(mSwitchPackage.isChecked());
        }

        finishView();
    }

    private boolean validateBatchingFoodArea() {
        // Returns true without further checks when there are no batching foods; otherwise FoodAide
        // decides, given this page's context.
        if (FoodAide.hasNoBatchingFoods(mFoodModel)) {
            return true;
        } else {
            return FoodAide.validateFoodAttachArea(getContext(), mFoodModel);
        }
    }

    /**
     * Builds one unit chip and adds it to the layout. Sold-out data also drives the shared
     * counter: a sold-out unit that allows negative stock stays orderable, any other sold-out unit
     * is tagged and disables switching, and a unit that is not sold out caps the count at its qty.
     * Since this runs once per unit, the last unit with sold-out data sets the counter's final
     * state.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String name, int position, SoldOutModel soldOut) {
        CustomFoodUnitView foodUnit = new CustomFoodUnitView(this);

        //判断改单位是否售卖
        if (soldOut != null) {
            BigDecimal qty = soldOut.getQty();
            if (soldOut.isSoldOut()) {
                //售罄
                if (soldOut.isSoldOutNegative()) {
                    //可点
                    foodUnit.setSoldCan(true);
                    mTvCount.setCanSwitch(true);
                } else {
                    //禁用
                    foodUnit.setTagSold(true);
                    mTvCount.setCanSwitch(false);
                }
            } else {
                //未售罄
                if (qty != null && qty.compareTo(BigDecimal.TEN) < 0) {
                    //可点前10份
                    foodUnit.setLess(true);
                    mTvCount.setMaxCount(qty);
                } else {
                    foodUnit.setLess(false);
                    mTvCount.setMaxCount(qty);
                }
            }
        }

        // The first unit is shown as checked at the start; the helper is not told about it here.
        if (position == 0) {
            foodUnit.setCheck(true);
        }
        foodUnit.setId(position);
        foodUnit.setText(name);
        floatLayout.addView(foodUnit, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        foodUnit.setOnClickListener(v -> {
            CustomFoodUnitView view = (CustomFoodUnitView) v;

            // Taps on a sold-out unit that does not allow negative stock are ignored; with null
            // sold-out data the unit can always be selected.
            if (soldOut != null && (soldOut.isSoldOut() && !soldOut.isSoldOutNegative())) {
                //售罄
                return;
            }

            // Tapping the already-selected unit does nothing. Otherwise all checked units and all
            // units not tagged sold are cleared, so exactly one stays checked, and the tapped unit
            // is stored in the helper.
            if (!view.isChecked()) {
                for (int i = 0; i < floatLayout.getChildCount(); i++) {
                    CustomFoodUnitView item = (CustomFoodUnitView) floatLayout.getChildAt(i);
                    if (!item.isSoldTag() || item.isChecked()) {
                        item.setCheck(false);
                    }
                }
                view.setCheck(true);
                mFoodAttach.setFoodUnit(mFoodModel.getUnits().get(view.getId()));
            }
        });
    }

    // --------------------------------------------
    // 跳转方法
    // --------------------------------------------
    private void navigateToFoodAttachOperate(int navigateType) {
        // Page type 0, 1 or 2 selects taste, practice or ingredients; the source and isSetFood
        // values are passed on from this page's own intent.
        Intent intent = new Intent(this, FoodAttachOperateActivity.class);
        intent.putExtra("mNavigateSource", mNavigateSource);
        intent.putExtra("mPageType", navigateType);
        intent.putExtra("isSetFood", isSetFood);
        startActivity(intent);
    }

}
