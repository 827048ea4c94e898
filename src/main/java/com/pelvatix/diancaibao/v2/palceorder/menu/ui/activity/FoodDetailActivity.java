/*
 * Shows one dish's editable order details (units, price, count, remark, add-on options, seat
 * number, print category) and, on confirm, either announces the dish to the cart or package
 * through EventBus or only closes the screen. init() runs intent reading, presenter creation,
 * model lookup, view setup and event wiring in that order, and each step needs the ones before it.
 * When isChildFoodAttachHelper is set, every selection read and write goes through
 * ChildFoodAttachHelper.newInstance(); otherwise it goes through the mFoodAttach field, while
 * mFoodModel holds the dish being shown. onResume and the presenter's updateAutoAddFood callback
 * both call updateView, which re-reads the helper's display strings and prices. Sub-pages for
 * taste, making method, ingredients, marketing and gifts are opened as FoodAttachOperateActivity,
 * and their results appear when this screen resumes.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.SpanHelper;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.event.AddFoodToCartEvent;
import com.pelvatix.diancaibao.v2.palceorder.event.AddFoodToPackageEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.FoodDetailPresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.DetailView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.NumberKeyBoardDialog;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodModifyPriceDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情界面
 */
@SuppressLint("NonConstantResourceId")
public class FoodDetailActivity extends BaseActivity implements DetailView, HasPresenter<FoodDetailPresenter> {

    // 跳转来源：菜单页、购物车、快速点菜等
    private static final int NAVIGATE_SOURCE_MENU = 1;
    private static final int NAVIGATE_SOURCE_CART = 2;
    private static final int NAVIGATE_SOURCE_QUICK = 3;
    /**
     * 套菜单品
     */
    private static final int NAVIGATE_SOURCE_SET_FOOD = 0;

    private static final int NAVIGATE_SOURCE_SET_HEADER = 5;

    // 口味、做法、配菜、营销活动、赠菜
    private static final int NAVIGATE_TYPE_TASTE = 0;
    /**
     * Each of these values is sent as the mPageType extra by navigateToFoodAttachOperate. onClick
     * maps the taste, side-dish, make, marketing and gift rows onto them.
     */
    private static final int NAVIGATE_TYPE_PRACTICE = 1;
    private static final int NAVIGATE_TYPE_INGREDIENTS = 2;
    private static final int NAVIGATE_TYPE_MARKETING = 3;
    private static final int NAVIGATE_TYPE_GIFT = 4;

    @BindView(R.id.tv_food_detail_title)
    TextView mTvTitle;

    @BindView(R.id.img_food_detail_back)
    ImageView mImgBack;

    @BindView(R.id.tv_food_detail_no)
    TextView mTvNo;

    @BindView(R.id.tv_food_detail_name)
    EditText mTvName;

    @BindView(R.id.tv_food_detail_name_target_normal)
    TextView mTvFoodName;

    @BindView(R.id.tv_food_detail_modify_unit)
    EditText mEtUnit;

    @BindView(R.id.tv_food_detail_price)
    EditText mTvPrice;

    @BindView(R.id.tv_food_detail_modify_price)
    TextView mTvModifyPrice;

    @BindView(R.id.tv_batching_price)
    TextView mTvBatchingPrice;

    @BindView(R.id.tv_recipes_price)
    TextView mTvRecipesPrice;

    @BindView(R.id.et_food_detail_remark)
    EditText mEtRemark;

    @BindView(R.id.fl_food_detail_units)
    QMUIFloatLayout mFlUnits;

    @BindView(R.id.rl_food_detail_side_dish)
    View mRlSideDish;

    @BindView(R.id.rl_food_detail_taste)
    RelativeLayout mRlTaste;

    @BindView(R.id.rl_food_detail_make)
    ConstraintLayout mRlMake;

    @BindView(R.id.tv_food_detail_ingredients_content)
    TextView mTvIngredients;

    @BindView(R.id.tv_food_detail_taste_content)
    TextView mTvFlavor;

    @BindView(R.id.tv_food_detail_practice_content)
    TextView mTvRecipe;

    @BindView(R.id.tv_food_detail_seat_no_content)
    TextView mTvSeatNo;

    @BindView(R.id.tv_food_detail_gift_content)
    TextView mTvFree;

    @BindView(R.id.tv_food_detail_marketing_content)
    TextView mTvPromotion;

    @BindView(R.id.btn_food_detail_confirm)
    Button mBtnConfirm;

    @BindView(R.id.tv_food_detail_practice_tip)
    TextView mTvPracticeTip;

    @BindView(R.id.tv_food_detail_taste_tip)
    TextView mTvTasteTip;

    @BindView(R.id.ll_food_detail_status)
    LinearLayout mFoodStatus;

    @BindView(R.id.cc_food_detail_count)
    CustomCarCounterView mTvCount;

    @BindView(R.id.tv_food_total_price)
    TextView mTvFoodTotalPrice;

    @BindView(R.id.rl_food_detail_marketing)
    View mMarketing;

    @BindView(R.id.rg_food_detail_state)
    RadioGroup mRbState;

    @BindView(R.id.ll_food_detail_attach)
    LinearLayout mRlAttach;

    @BindView(R.id.tv_food_detail_attach_unit)
    TextView mTvAttachUnit;

    @BindView(R.id.et_food_detail_attach_count_content)
    TextView mEtAttachContent;

    @BindView(R.id.rl_food_detail_gift)
    RelativeLayout mGift;

    @BindView(R.id.ll_food_detail_num)
    LinearLayout mLlFoodCount;

    @BindView(R.id.rl_food_detail_num)
    RelativeLayout mRlNum;

    @BindView(R.id.rl_food_detail_seat_no)
    RelativeLayout mRlSeatNo;

    @BindView(R.id.ll_food_detail_desc)
    LinearLayout mFoodDesc;

    @BindView(R.id.tv_food_detail_desc)
    TextView mTvDesc;

    @BindView(R.id.sch_food_detail_draw_line)
    Switch mSwitchDrawLine;

    @BindView(R.id.rl_food_detail_draw_line)
    RelativeLayout mRlSplitLine;

    @BindView(R.id.sch_food_detail_package)
    Switch mSwitchPackage;

    @BindView(R.id.tv_food_detail_price_target_1)
    TextView mTvCurrencySymbol;

    @BindView(R.id.rl_food_detail_western_print)
    RelativeLayout mRlWesternPrint;

    @BindView(R.id.qmfl_food_detail_western_print_content)
    QMUIFloatLayout mQMUIFloatLayout;

    @BindView(R.id.rl_temp_food_detail_name_container)
    RelativeLayout mRlTempFoodNameContainer;

    @BindView(R.id.rl_food_detail_name_container)
    RelativeLayout mRlFoodNameContainer;

    @BindView(R.id.tv_food_detail_type_tag)
    TextView mTvFoodTypeTag;

    @BindView(R.id.tv_temp_food_detail_type_tag)
    TextView mTvTempFoodTypeTag;

    /**
     * Created in initPresenter before initData runs, because initData asks it for the food model
     * when the screen is not editing a set-menu item.
     */
    private FoodDetailPresenter mPresenter;

    /**
     * 套餐菜品
     */
    private boolean isSetFood;

    /**
     * 是否为套菜单品
     */
    private boolean isChildFoodAttachHelper;

    /**
     * Used both for the sold-out state of each unit chip and for the final sold-out check in
     * confirmFood.
     */
    private final SoldOutManager soldOutManager = App.getMdbService().getSoldOutManager();

    /**
     * Selection holder for normal dishes. It is consulted only when isChildFoodAttachHelper is
     * false, except in the seat-number dialog and the cart-limit lookup in confirmFood, which
     * always use it.
     */
    private final FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();

    /**
     * Make status chosen in mRbState: 2 for rb_food_detail_jj, 0 for rb_food_detail_dj, 1 for any
     * other button. It stays at 1 until the group's listener fires.
     */
    private int mChangeMakeStatus = 1;

    /**
     * Filled from ShopInfoUtils.Params.isShopCartCategory() only when the shop parameters exist;
     * it is one of the conditions that hide the split-line row.
     */
    private boolean shopCartShowMode = false;

    /**
     * Defaults to NAVIGATE_SOURCE_MENU when the intent carries no value. It decides whether the
     * remark is restored, whether ingredients are fetched or auto-opened, whether the cart limit
     * is checked, and whether confirm posts an event.
     */
    private int mNavigateSource;

    /**
     * When false, initView skips the presenter's fetch of ingredients that would be added
     * automatically.
     */
    private boolean isNeedAutoAdd = true;

    /**
     * Taken either from the child helper or from the presenter in initData. It must be set before
     * initView and onResume read it.
     */
    private FoodModel mFoodModel;

    private static final String TAG = "FoodDetailActivity";

    /**
     * Only sets the layout; views are filled later in init(), which BaseActivity is expected to
     * call.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
    }

    /**
     * Re-reads the helper state on every resume, so choices made in FoodAttachOperateActivity show
     * up once that page closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateView();

        // If a free-food pair exists, its first value becomes the counter's lower bound, so the
        // count cannot drop below the gifted quantity. For example, 2 gifted units give a minimum
        // of 2.
        Pair<BigDecimal, String> freeFood = mFoodModel.getFreeFood();
        if (freeFood != null) {
            BigDecimal first = freeFood.first;
            mTvCount.setMinCount(first);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Order matters: intent flags pick the data source, the presenter must exist before initData
     * asks it for the model, initView needs mFoodModel and the presenter, and initEvent reads the
     * make status from the helper that is chosen by the flags.
     */
    @Override
    public void init() {
        getIntentData();
        initPresenter();
        initData();
        initView();
        initEvent();
    }

    private void initPresenter() {
        mPresenter = new FoodDetailPresenter();
        mPresenter.setView(this);
    }

    /**
     * Extras read with their defaults: source MENU, not a set dish, auto-add on, not a set-menu
     * item. A caller that sends nothing gets the plain menu behaviour.
     */
    private void getIntentData() {
        mNavigateSource = getIntent().getIntExtra("mNavigateSource", NAVIGATE_SOURCE_MENU);
        isSetFood = getIntent().getBooleanExtra("isSetFood", false);
        isNeedAutoAdd = getIntent().getBooleanExtra("isNeedAutoAdd", true);
        isChildFoodAttachHelper = getIntent().getBooleanExtra("isChildFoodAttachHelper", false);
    }

    /**
     * A set-menu item reads its model from the child helper's child food model, so the presenter's
     * model is never touched in that case.
     */
    private void initData() {
        if (isChildFoodAttachHelper) {
            mFoodModel = ChildFoodAttachHelper.newInstance().getChildFoodModel().getFoodModel();
        } else {
            mFoodModel = mPresenter.getFoodModel();
        }
    }

    private int getSelectedUnitIndex() {
        for (int i = 0; i < mFlUnits.getChildCount(); i++) {
            if (mFlUnits.getChildAt(i) instanceof CustomFoodUnitView) {
                if (((CustomFoodUnitView) mFlUnits.getChildAt(i)).isChecked()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Refreshes the add-on texts and prices from whichever helper is active. It runs on every
     * resume and whenever the presenter reports that ingredients were added automatically.
     */
    private void updateView() {
        mTvIngredients.setText(mFoodModel.getShowIngredients());
        if (isChildFoodAttachHelper) {
            mTvFree.setText(ChildFoodAttachHelper.newInstance().getShowFreeFood());

            mTvPromotion.setText(ChildFoodAttachHelper.newInstance().getShowPromotion());

            mTvFlavor.setText(ChildFoodAttachHelper.newInstance().getShowFlavor());

            mTvRecipe.setText(ChildFoodAttachHelper.newInstance().getShowRecipesWithPriceSpan());

            mTvRecipesPrice.setVisibility(ChildFoodAttachHelper.newInstance().getRecipesPrice().compareTo(BigDecimal.ZERO) > 0 ? View.VISIBLE : View.GONE);

            mTvRecipesPrice.setText(ValueUtil.formatPrice(ChildFoodAttachHelper.newInstance().getRecipesPrice()));

            // The remark is copied back into the input only when the dish came from the cart, so a
            // fresh order from the menu starts with an empty remark.
            if (mNavigateSource == NAVIGATE_SOURCE_CART) {
                mEtRemark.setText(ChildFoodAttachHelper.newInstance().getFoodRemark());
            }

            // For dishes with an attach unit, a stored attach count of zero is raised to one. In
            // this child branch the attach input text is not refreshed here, unlike the normal
            // branch below.
            if (!FoodAide.hasNoAttachUnit(mFoodModel)) {
                BigDecimal attachCount = ChildFoodAttachHelper.newInstance().getAttachCount();
                BigDecimal defaultAttachCount = BigDecimal.ZERO;
                if (attachCount.compareTo(defaultAttachCount) == 0) {
                    ChildFoodAttachHelper.newInstance().setAttachCount(BigDecimal.ONE);
                }
            }
        } else {
            mTvFree.setText(mFoodAttach.getShowFreeFood());

            mTvPromotion.setText(mFoodAttach.getShowPromotion());

            mTvFlavor.setText(mFoodAttach.getShowFlavor());

            mTvRecipe.setText(mFoodAttach.getShowRecipesWithPriceSpan());

            mTvRecipesPrice.setVisibility(mFoodAttach.getRecipesPrice().compareTo(BigDecimal.ZERO) > 0 ? View.VISIBLE : View.GONE);

            mTvRecipesPrice.setText(ValueUtil.formatPrice(mFoodAttach.getRecipesPrice()));

            if (mNavigateSource == NAVIGATE_SOURCE_CART) {
                mEtRemark.setText(mFoodAttach.getFoodRemark());
            }

            // Same zero-to-one rule as above. Here the normalised count is also written into the
            // attach input, which fires that input's watcher and stores the same value again.
            if (!FoodAide.hasNoAttachUnit(mFoodModel)) {
                BigDecimal attachCount = mFoodAttach.getAttachCount();
                BigDecimal defaultAttachCount = BigDecimal.ZERO;
                if (attachCount.compareTo(defaultAttachCount) == 0) {
                    mFoodAttach.setAttachCount(BigDecimal.ONE);
                }
                mEtAttachContent.setText(ValueUtil.stripTrailingZeros(mFoodAttach.getAttachCount()));
            }
        }

        // Price, batching price and total are recomputed only when the model reports a change, so
        // an unchanged model keeps the price text the user is editing.
        if (mFoodModel.isChange()) {
            setMTvPrice();
            setupBatchingPriceView();
            setupTotalPrice();
        }

        // 显示做法
        mTvPracticeTip.setVisibility(!FoodAide.isMakingRequired(mFoodModel) ||
                !TextUtils.isEmpty(mTvRecipe.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Total shown = making-method price + batching total + selected unit price, for example 3 + 5
     * + 20 = 28. Both branches use the same formula; only the helper that supplies the method
     * price and the unit differs.
     */
    private void setupTotalPrice() {
        if (isChildFoodAttachHelper) {
            /*  套菜单品的时候的显示规则为：
             *  做法价钱 + 加料价钱 + 单位单价
             */
            BigDecimal childTotalPrice = ChildFoodAttachHelper.newInstance().getRecipesPrice()
                    .add(mFoodModel.getBatchingTotalPrice())
                    .add(ChildFoodAttachHelper.newInstance().getFoodUnitModel().getPrice());

            mTvFoodTotalPrice.setText(ValueUtil.formatPrice(childTotalPrice));
        } else {
            /*  非套菜单品的时候的显示规则为：
             *  做法价钱 + 加料价钱 + 单位单价
             */
            BigDecimal totalPrice = mFoodAttach.getRecipesPrice()
                    .add(mFoodModel.getBatchingTotalPrice())
                    .add(mFoodAttach.getFoodUnitModel().getPrice());

            mTvFoodTotalPrice.setText(ValueUtil.formatPrice(totalPrice));
        }
    }

    /**
     * The batching price label is shown only when the batching total is above zero. The
     * modify-price button is hidden for combined dishes and for set-menu items, which overrides
     * the earlier setting from initView.
     */
    private void setupBatchingPriceView() {
        mTvBatchingPrice.setVisibility(mFoodModel.getBatchingTotalPrice().compareTo(BigDecimal.ZERO) > 0 ? View.VISIBLE : View.GONE);
        mTvBatchingPrice.setText(ValueUtil.formatPrice(mFoodModel.getBatchingTotalPrice()));

        mTvModifyPrice.setVisibility(FoodAide.isCombinedFood(mFoodModel) || isChildFoodAttachHelper ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the whole screen from mFoodModel and the shop config: name area and tag, counter
     * bounds, required-option tips, seat and print rows, add-on rows, unit chips or editable unit,
     * and finally the prices. Later visibility calls in this method override earlier ones for the
     * same view.
     */
    private void initView() {
        MdbConfig mdbConfig = App.getMdbConfig();
        int langeIndex = mdbConfig.getLangeIndex();
        boolean isIntenationSaas = mdbConfig.isIntenationalSaaS();
        ShopParamModel shopParamModel = mdbConfig.getShopParam();

        // The shop parameters may be missing. In that case the cart mode stays false and the
        // layout's default currency symbol is kept.
        if (shopParamModel != null) {
            shopCartShowMode = ShopInfoUtils.Params.isShopCartCategory();
            String currencySymbol = shopParamModel.getCurrencySymbol();
            if (!TextUtils.isEmpty(currencySymbol)) {
                mTvCurrencySymbol.setText(currencySymbol);
            }
        }
        // A 5dp value in pixels, passed to the tag background that SpanHelper draws.
        int dpi = DpiUtil.dip2px(getContext(), 5);
        SpanHelper handle = SpanHelper.start();

        // Temporary dishes use the editable name container and a tag reading 临时菜. Other dishes use
        // the read-only name text and show a 时价菜 tag only when they are current-price dishes.
        if (FoodAide.isTempFood(mFoodModel)) {
            mRlFoodNameContainer.setVisibility(View.GONE);
            mRlTempFoodNameContainer.setVisibility(View.VISIBLE);
            handle.next("临时菜").setTextBackground(ContextCompat.getColor(getContext(), R.color.color_l_bg), ContextCompat.getColor(getContext(), R.color.color_l), dpi)
                    .setTextSize(13)
                    .next(" ")
                    .append();
            mTvTempFoodTypeTag.setText(handle.get());
            mTvName.setText(mFoodModel.getFoodName(langeIndex));
        } else {
            mRlFoodNameContainer.setVisibility(View.VISIBLE);
            mRlTempFoodNameContainer.setVisibility(View.GONE);
            if (FoodAide.isCurrentPriceFood(mFoodModel)) {
                handle.next("时价菜").setTextBackground(ContextCompat.getColor(getContext(), R.color.color_s_bg), ContextCompat.getColor(getContext(), R.color.color_s), dpi)
                        .setTextSize(13)
                        .next(" ")
                        .append();
                mTvFoodTypeTag.setText(handle.get());
            }
            mTvFoodName.setText(mFoodModel.getFoodName(langeIndex));
        }

        mTvNo.setText(mFoodModel.getFoodCode());

        // The counter starts at the confirmed count. Decimal input is allowed only when FoodAide
        // permits it, and the bounds come from the food's maximum amount and assisted minimum
        // order count.
        mTvCount.setNumber(mFoodModel.getConfirmCount());
        mTvCount.setAllowDecimal(FoodAide.isAllowDecimal(mFoodModel));
        mTvCount.setMaxCount(mFoodModel.getFoodAmountMax());
        mTvCount.setMinCount(mFoodModel.getMinOrderCountAssist());

        // Every counter change is written straight into the active helper's food count, so confirm
        // does not read the counter again.
        mTvCount.setUpdateNumberListener(number -> {
            if (isChildFoodAttachHelper) {
                ChildFoodAttachHelper.newInstance().setFoodCount(number);
            } else {
                mFoodAttach.setFoodCount(number);
            }
        });

        // 显示做法
        mTvPracticeTip.setVisibility(FoodAide.isMakingRequired(mFoodModel) ? View.VISIBLE : View.GONE);
        mTvTasteTip.setVisibility(FoodAide.isTasteIsRequired(mFoodModel) ? View.VISIBLE : View.GONE);

        //Gone分割线 1、桌号的时候   2、购物车微分类点 3、非国际计费的时候 4、套餐的时候
        boolean isSeatNo = ShopInfoUtils.Params.isSeatNo();
        // The split-line row is hidden in any of four cases: seat numbers are on, the cart uses
        // category mode, the shop is not international SaaS, or the dish is a set dish.
        mRlSplitLine.setVisibility(isSeatNo || shopCartShowMode
                || !isIntenationSaas
                || FoodAide.isSetFood(mFoodModel) ? View.GONE : View.VISIBLE);

        //组合商品的时候不显示改价按钮
        mTvModifyPrice.setVisibility(FoodAide.isCombinedFood(mFoodModel) ? View.GONE : View.VISIBLE);

        // The seat-number and western-print rows appear only outside fast mode, for dishes that
        // are not set dishes, when seat numbers are enabled, and never for set-menu items.
        if (!ShopInfoUtils.Params.isFastMode() && !FoodAide.isSetFood(mFoodModel) && ShopInfoUtils.Params.isSeatNo()
                // 套菜单品不显示座位号
                && !isChildFoodAttachHelper) {
            mRlSeatNo.setVisibility(View.VISIBLE);
            // getSeatNo() is concatenated directly, so the model must return a non-null seat
            // number here.
            mTvSeatNo.setText(mFoodModel.getSeatNo().concat("号"));

            mRlWesternPrint.setVisibility(View.VISIBLE);
            String westernPrint = mFoodModel.getWesternPrint();
            String westernCategory = ShopInfoUtils.Params.getWesternCategory();

            // The shop's western category string is turned into a list by the helper, and one
            // check box is added per entry, with the dish's current value pre-checked.
            List<String> westernCategories = FoodAttachHelper.newInstance().progressWesternCategories(westernCategory);
            // 添加西厨打印分类
            addWesternCategoriesContent(westernCategories, westernPrint);
        }

        // The description block appears only when the current user's getIsYinshitong() equals the
        // string "0".
        if (TextUtils.equals(mdbConfig.getUser().getIsYinshitong(), "0")) {
            mFoodDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(mFoodModel.getDescribe());
        }

        // A split line is stored as the integer 1; any other value leaves the switch off.
        // confirmFood writes 1 or 0 back.
        mSwitchDrawLine.setChecked(mFoodModel.getSplitLine() == 1);

        mSwitchPackage.setChecked(mFoodModel.isPack());


        // Dishes with no batching foods hide the side-dish row. The auto-add fetch and the
        // auto-open below run only when batching foods exist.
        if (FoodAide.hasNoBatchingFoods(mFoodModel)) {
            // 如果加料相关信息已经选择过了 则不让进行下次操作
            mRlSideDish.setVisibility(View.GONE);
        } else {
            // Automatically added ingredients are fetched only for dishes that are not opened from
            // the cart, are not temporary set dishes, and have auto-add enabled. The presenter
            // then calls updateAutoAddFood to refresh the view.
            if (mNavigateSource != NAVIGATE_SOURCE_CART && !FoodAide.isTempSetFood(mFoodModel) && isNeedAutoAdd) {
                // 获取需要自动添加的加料
                mPresenter.fetchAllIngredients(mFoodModel);
            }

            // 有必选加料时自动打开配菜页
            if ((mNavigateSource == NAVIGATE_SOURCE_MENU || mNavigateSource == NAVIGATE_SOURCE_SET_FOOD)) {
                // performClick goes through the ButterKnife onClick handler, so this opens the
                // ingredients page straight away when the dish has required batching and came from
                // the menu or from a set dish.
                if (FoodAide.hasBatchingRequired(mFoodModel)) {
                    mRlSideDish.performClick();
                }
            }
        }
        //如果该商品没有营销活动
        if (mFoodModel.getPromotionListModels().isEmpty()) {
            mMarketing.setVisibility(View.GONE);
        }
        // Set-menu items cannot change count, gifts or price here, so those rows are hidden
        // whatever was decided above.
        if (isChildFoodAttachHelper) {

            mLlFoodCount.setVisibility(View.GONE);

            mGift.setVisibility(View.GONE);

            mTvModifyPrice.setVisibility(View.GONE);
        }
        // Without an attach unit the attach row is hidden, and for set-menu items the whole number
        // row is hidden as well.
        if (FoodAide.hasNoAttachUnit(mFoodModel)) {
            if (isChildFoodAttachHelper) {
                mRlNum.setVisibility(View.GONE);
            }
            mRlAttach.setVisibility(View.GONE);
        } else {
            // The shown attach count is at least 1; for example, a stored 0 is shown as 1, and 2
            // stays 2. The value passes through double, so it is rebuilt with BigDecimal.valueOf.
            BigDecimal attachCount = isChildFoodAttachHelper ? BigDecimal.valueOf(Math.max(ChildFoodAttachHelper.newInstance().getAttachCount().doubleValue(), BigDecimal.ONE.doubleValue())) :
                    BigDecimal.valueOf(Math.max(mFoodAttach.getAttachCount().doubleValue(), BigDecimal.ONE.doubleValue()));
            mEtAttachContent.setText(ValueUtil.stripTrailingZeros(attachCount));
            mTvAttachUnit.setText(mFoodModel.getUnitAdjuvant());
            mEtAttachContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.isEmpty(editable)) {
                        return;
                    }
                    try {
                        BigDecimal attachCount = new BigDecimal(editable.toString());
                        if (isChildFoodAttachHelper) {
                            ChildFoodAttachHelper.newInstance().setAttachCount(attachCount);
                        } else {
                            mFoodAttach.setAttachCount(attachCount);
                        }
                    } catch (Exception e) {
                        ToastUtil.showWithoutIconToast(getContext(), "非法格式");
                    }

                }
            });
        }

        // A dish that is only temporary gets a free-text unit and price filled from its first
        // unit, so getUnits() must hold at least one entry. The unit chips are hidden.
        if (FoodAide.isOnlyTempFood(mFoodModel)) {
            mEtUnit.setVisibility(View.VISIBLE);
            mFlUnits.setVisibility(View.GONE);
            FoodUnitModel foodUnitModel = mFoodModel.getUnits().get(0);
            mEtUnit.setText(foodUnitModel.getUnit(langeIndex));
            mTvPrice.setText(ValueUtil.stripTrailingZeros(foodUnitModel.getPrice()));
            setupTotalPrice();
        } else {
            mEtUnit.setVisibility(View.GONE);
            mFlUnits.setVisibility(View.VISIBLE);

            // Set dishes hide every add-on row and the status row. A temporary set dish gets the
            // editable unit like above; otherwise the name is locked, and the price too unless it
            // is a current-price dish.
            if (FoodAide.isSetFood(mFoodModel)) {
                mRlTaste.setVisibility(View.GONE);
                mRlMake.setVisibility(View.GONE);
                mGift.setVisibility(View.GONE);
                mRlSideDish.setVisibility(View.GONE);
                mMarketing.setVisibility(View.GONE);
                mFoodStatus.setVisibility(View.GONE);

                if (FoodAide.isTempFood(mFoodModel)) {
                    mEtUnit.setVisibility(View.VISIBLE);
                    mFlUnits.setVisibility(View.GONE);
                    FoodUnitModel foodUnitModel = mFoodModel.getUnits().get(0);
                    mEtUnit.setText(foodUnitModel.getUnit(langeIndex));
                    mTvPrice.setText(ValueUtil.stripTrailingZeros(foodUnitModel.getPrice()));
                    setupTotalPrice();
                } else {
                    if (!FoodAide.isCurrentPriceFood(mFoodModel)) {
                        cancelEditFocusable(mTvPrice);
                    }
                    cancelEditFocusable(mTvName);
                }


            } else {
                // Regular dishes lock the name, and also the price unless the dish is
                // current-price. One chip is then added per unit, with its sold-out state, and the
                // chip index is later used to look the unit up again.
                if (!FoodAide.isCurrentPriceFood(mFoodModel)) {
                    cancelEditFocusable(mTvPrice);
                }
                cancelEditFocusable(mTvName);

                for (int i = 0; i < mFoodModel.getUnits().size(); i++) {
                    SoldOutModel soldOutModel = soldOutManager.getSoldOutBundle().getSoldOut(mFoodModel, mFoodModel.getUnits().get(i));
                    addItemToFloatLayout(mFlUnits, mFoodModel.getUnits().get(i).getUnit(langeIndex), i, soldOutModel);
                }
            }
        }

        // The batching total is stored on the model before any price is shown, because
        // setupBatchingPriceView and setupTotalPrice read it from mFoodModel.
        mFoodModel.setBatchingTotalPrice(FoodAttachHelper.newInstance().getBathingTotalPriceDecimal(mFoodModel, isSetFood));
        // 获取菜价 = 原价 + 加料
        if (mNavigateSource != NAVIGATE_SOURCE_CART && FoodAide.hasTakeMoney(mFoodModel)) {
            // 赋值当前变种价格
            mFoodModel.getFoodUnitModel().setChangedPrice(mFoodModel.getFoodUnitModel().getPrice().add(mFoodModel.getBatchingMostPrice()));
        }
        // These run after the unit chips are built, so the price text reflects the selected unit.
        setMTvPrice();
        setupBatchingPriceView();

        setupTotalPrice();
        // The price watcher is attached only after the price text has been set by the code, so
        // that first write does not count as user input. Only temporary and current-price dishes
        // get it, because only their price field stays editable.
        if (FoodAide.isTempFood(mFoodModel) || FoodAide.isCurrentPriceFood(mFoodModel)) {
            mTvPrice.addTextChangedListener(mTextWatcher);
        }

    }


    /**
     * Adds one check box per western category, in list order; each box's id and tag are its list
     * index.
     */
    private void addWesternCategoriesContent(List<String> westernCategoriesList, String westernPrint) {

        for (int i = 0; i < westernCategoriesList.size(); i++) {
            String westernCategory = westernCategoriesList.get(i);
            addItemToFloatLayout(mQMUIFloatLayout, westernCategory, westernPrint, i);
        }

    }

    /**
     * Each box behaves as one option of a single-choice group. A click checks only the box whose
     * id matches, unchecks the others, and writes that box's text into the model's western print
     * value.
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuiFloatLayout, String westernCategory, String westernPrint, int index) {
        CheckBox categoryCb = (CheckBox) LayoutInflater.from(FoodDetailActivity.this)
                .inflate(R.layout.view_food_detail_unit, null, false);

        if (TextUtils.equals(westernCategory, westernPrint)) {
            categoryCb.setChecked(true);
        }
        categoryCb.setId(index);
        categoryCb.setTag(index);
        categoryCb.setText(westernCategory);

        qmuiFloatLayout.addView(categoryCb, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        categoryCb.setOnClickListener(v -> {
            for (int i = 0; i < qmuiFloatLayout.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) qmuiFloatLayout.getChildAt(i);
                if (checkBox.getId() == v.getId()) {
                    checkBox.setChecked(true);

                    mFoodModel.setWesternPrint(checkBox.getText().toString());

                } else {
                    checkBox.setChecked(false);
                }
            }
        });
    }

    /**
     * 重置当前的价格为0
     */
    private void resetPriceToDefault() {
        // Clears the changed price as well, so the total is recomputed from a zero unit price.
        mFoodModel.getFoodUnitModel().setPrice(BigDecimal.ZERO);
        mFoodModel.getFoodUnitModel().setChangedPrice(null);
        setupTotalPrice();
    }

    /**
     * Turns edits of the price field into the model's unit price. Empty text resets the price to
     * zero; input starting with "." gets a leading zero. For example, typing ".5" becomes "0.5":
     * the inner setText calls this watcher again, which stores 0.5, and the outer call then finds
     * the price equal and returns.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            mTvPriceText = editable.toString();
            if (TextUtils.isEmpty(mTvPriceText)) {
                // 当前价格清空
                resetPriceToDefault();
                return;
            }
            // 如果以小数点开头，则在前面补0
            if (mTvPriceText.startsWith(".")) {
                mTvPriceText = "0" + mTvPriceText;
                mTvPrice.setText(mTvPriceText);
                mTvPrice.setSelection(mTvPrice.getText().toString().trim().length());
            }

            // Returning when the price is unchanged stops the loop that the setText below would
            // otherwise start.
            if (mFoodModel.getFoodUnitModel().getPrice().compareTo(new BigDecimal(mTvPriceText)) == 0) {
                return;
            }
            if (!TextUtils.isEmpty(mTvPriceText)) {

                mFoodModel.getFoodUnitModel().setPrice(new BigDecimal(mTvPriceText));
                mFoodModel.getFoodUnitModel().setChangedPrice(null);
            }
            // The watcher is removed around setText so that rewriting the text does not call it
            // again. The cursor is then moved to the end of the text.
            mTvPrice.removeTextChangedListener(this);
            mTvPrice.setText(mTvPriceText);
            setupTotalPrice();
            mTvPrice.addTextChangedListener(this);
            if (mTvPrice.getText().toString().trim().length() > 0) {
                mTvPrice.setSelection(mTvPrice.getText().toString().trim().length());
            }
        }
    };

    /**
     * 用于记录输入的菜品价格
     */
    private String mTvPriceText;

    /**
     * The listener is set before the saved status is restored, so restoring it through setChecked
     * also writes the status into the active helper and logs the analytics event.
     */
    @SuppressLint("NonConstantResourceId")
    private void initEvent() {
        mRbState.setOnCheckedChangeListener((group, checkedId) -> {
            UmengCustomEventBuriedPointUtils.Event.foodStatus();
            switch (checkedId) {
                case R.id.rb_food_detail_jj:
                    mChangeMakeStatus = 2;
                    break;
                case R.id.rb_food_detail_dj:
                    mChangeMakeStatus = 0;
                    break;
                default:
                    mChangeMakeStatus = 1;
                    break;
            }
            if (isChildFoodAttachHelper) {
                ChildFoodAttachHelper.newInstance().setMakeStatus(mChangeMakeStatus);
            } else {
                mFoodAttach.setMakeStatus(mChangeMakeStatus);
            }
        });

        // Each radio button's tag string is compared with the helper's make status; a button whose
        // tag matches is checked.
        String makeStatus = isChildFoodAttachHelper ? ChildFoodAttachHelper.newInstance().getFoodModel().getMakeStatus()
                : mFoodAttach.getFoodModel().getMakeStatus();

        for (int i = 0; i < mRbState.getChildCount(); i++) {
            if (TextUtils.equals(mRbState.getChildAt(i).getTag().toString(), makeStatus)) {
                ((RadioButton) mRbState.getChildAt(i)).setChecked(true);
            }
        }
    }

    private boolean validatePermissionWithoutNotify(String[] permission) {
        return Permission.validatePermissionWithoutNotify(getContext(), permission);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_food_detail_taste, R.id.rl_food_detail_side_dish, R.id.rl_food_detail_make,
            R.id.rl_food_detail_marketing, R.id.btn_food_detail_confirm, R.id.img_food_detail_back,
            R.id.tv_food_detail_modify_price, R.id.rl_food_detail_gift, R.id.rl_food_detail_seat_no})
    public void onClick(View view) {

        // Every row records its analytics event first, except marketing and back; the row then
        // opens its page or dialog. The gift row opens only when validatePermission passes.
        switch (view.getId()) {
            case R.id.rl_food_detail_taste:
                UmengCustomEventBuriedPointUtils.Event.foodKW();
                navigateToFoodAttachOperate(NAVIGATE_TYPE_TASTE);
                break;
            case R.id.rl_food_detail_side_dish:
                UmengCustomEventBuriedPointUtils.Event.foodPC();
                navigateToFoodAttachOperate(NAVIGATE_TYPE_INGREDIENTS);
                break;
            case R.id.rl_food_detail_make:
                UmengCustomEventBuriedPointUtils.Event.foodZF();
                navigateToFoodAttachOperate(NAVIGATE_TYPE_PRACTICE);
                break;
            case R.id.rl_food_detail_marketing:
                navigateToFoodAttachOperate(NAVIGATE_TYPE_MARKETING);
                break;
            case R.id.btn_food_detail_confirm:
                UmengCustomEventBuriedPointUtils.Event.foodQRSL();
                confirmFood();
                break;
            case R.id.img_food_detail_back:
                finishView();
                break;
            case R.id.tv_food_detail_modify_price:
                // Temporary and current-price dishes request focus on the modify-price view
                // instead of opening the price dialog. Other dishes open the dialog when the
                // permission check passes, or otherwise the authorization dialog.
                if (FoodAide.isTempFood(mFoodModel) || FoodAide.isCurrentPriceFood(mFoodModel)) {

                    mTvModifyPrice.setFocusable(true);
                    mTvModifyPrice.setFocusableInTouchMode(true);

                    mTvModifyPrice.requestFocus();
                } else if (validatePermissionWithoutNotify(Permission.P_MODIFYPRICE)) {
                    showModifyPrice();
                } else {
                    showPermissionVerify();
                }
                break;
            case R.id.rl_food_detail_gift:
                UmengCustomEventBuriedPointUtils.Event.foodZC();
                if (validatePermission(Permission.P_ZENGCAI)) {
                    navigateToFoodAttachOperate(NAVIGATE_TYPE_GIFT);
                }
                break;
            case R.id.rl_food_detail_seat_no:
                UmengCustomEventBuriedPointUtils.Event.foodZWH();
                showModifySeatNoDialog();
                break;
        }
    }

    /**
     * The dialog is shown before the seat number is filled in. On confirm the number goes to
     * mFoodAttach and the label gets the 号 suffix; the listener returns null because it must
     * return a value.
     */
    private void showModifySeatNoDialog() {
        NumberKeyBoardDialog numberKeyBoardDialog = new NumberKeyBoardDialog(getContext());
        numberKeyBoardDialog.show();
        numberKeyBoardDialog.setSeatNo(mFoodModel.getSeatNo(), true);
        numberKeyBoardDialog.setOnConfirmListener(s -> {
            mFoodAttach.modifySeatNo(s);
            mTvSeatNo.setText(s.concat("号"));
            return null;
        });
    }

    /**
     * On confirm, the active helper's unit receives the new price as both normal and VIP price,
     * the changed price is cleared, and the reason is stored. updateModifyPrice then copies the
     * result into mFoodModel's unit.
     */
    private void showModifyPrice() {
        FoodModifyPriceDialog dialog = new FoodModifyPriceDialog(getContext());
        dialog.show();
        dialog.setData(mFoodModel);
        dialog.setOnModifyPriceListener((priceUpdateReasonsTypeModel, price, reason) -> {
            if (isChildFoodAttachHelper) {
                FoodUnitModel foodUnitModel = ChildFoodAttachHelper.newInstance().getFoodUnitModel();
                foodUnitModel.setPrice(price);
                foodUnitModel.setVipPrice(price);
                foodUnitModel.setChangedPrice(null);
                ChildFoodAttachHelper.newInstance().getFoodModel().setModifyReason(reason);
                updateModifyPrice(ChildFoodAttachHelper.newInstance().getFoodUnitModel());
            } else {
                FoodUnitModel foodUnitModel = mFoodAttach.getFoodUnitModel();
                foodUnitModel.setPrice(price);
                foodUnitModel.setVipPrice(price);
                foodUnitModel.setChangedPrice(null);
                foodUnitModel.setChangeVipPrice(null);
                mFoodAttach.getFoodModel().setModifyReason(reason);
                updateModifyPrice(mFoodAttach.getFoodUnitModel());
            }
        });
    }

    /**
     * Keeps mFoodModel's unit in step with the helper's unit after a manual price change, clearing
     * both changed prices, and then refreshes the price text and the total.
     */
    private void updateModifyPrice(FoodUnitModel foodUnitModel) {
        FoodUnitModel unitModel = mFoodModel.getFoodUnitModel();
        unitModel.setPrice(foodUnitModel.getPrice());
        unitModel.setVipPrice(foodUnitModel.getVipPrice());
        unitModel.setChangedPrice(null);
        unitModel.setChangeVipPrice(null);
        setMTvPrice();
        setupTotalPrice();
    }


    /**
     * The permission id and name are the first two entries of P_MODIFYPRICE. Once the
     * authorization callback fires, the same price dialog opens as with direct permission.
     */
    private void showPermissionVerify() {
        AuthorizationDialog dialog = AuthorizationDialog.Companion.newDialogBuilder()
                .setPermissionID(Permission.P_MODIFYPRICE[0])
                .setPermissionName(Permission.P_MODIFYPRICE[1])
                .build();

        dialog.setCallBack((permissionId, permissionName) -> showModifyPrice())
                .show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Setting the key listener to null is what blocks typing; disabling and dropping focusability
     * also stop the field from taking focus or opening a keyboard.
     */
    private void cancelEditFocusable(EditText editText) {
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);


    }

    private boolean validatePermission(String[] permission) {
        return Permission.validatePermission(getContext(), permission);
    }


    /**
     * Checks run in this order and each failure returns with a toast: cart maximum, required
     * taste, required making method, presenter batching check, and sold-out unit. Only after all
     * of them pass are the remark, pack and split-line values stored and the event posted.
     */
    private void confirmFood() {
        if (mFoodAttach.getFoodModel() == null) {
            return;
        }

        // For temporary dishes, non-empty name, unit and price inputs overwrite the first unit and
        // name, and that unit becomes the helper's selected unit. The price comes from
        // mTvPriceText, which the price watcher keeps up to date.
        if (FoodAide.isTempFood(mFoodModel)) {


            String foodName = mTvName.getText().toString().trim();
            String foodUnit = mEtUnit.getText().toString().trim();
            String foodPrice = mTvPriceText;

            if (!TextUtils.isEmpty(foodName)) {
                mFoodModel.setFoodName(foodName);
            }

            FoodUnitModel foodUnitModel = mFoodModel.getUnits().get(0);

            if (!TextUtils.isEmpty(foodUnit)) {
                foodUnitModel.setUnit(foodUnit);
            }

            if (!TextUtils.isEmpty(foodPrice)) {
                foodUnitModel.setPrice(new BigDecimal(foodPrice));
                foodUnitModel.setVipPrice(new BigDecimal(foodPrice));
            }

            if (isChildFoodAttachHelper) {
                ChildFoodAttachHelper.newInstance().setFoodUnit(foodUnitModel);
            } else {
                mFoodAttach.setFoodUnit(foodUnitModel);
            }
        }

        // For current-price dishes, the typed price goes into the model's current unit, which is
        // then passed back to the active helper.
        if (FoodAide.isCurrentPriceFood(mFoodModel)) {

            String foodPrice = mTvPriceText;

            FoodUnitModel unitModel = mFoodModel.getFoodUnitModel();

            if (!TextUtils.isEmpty(foodPrice)) {
                unitModel.setPrice(new BigDecimal(foodPrice));
            }

            if (isChildFoodAttachHelper) {
                ChildFoodAttachHelper.newInstance().setFoodUnit(unitModel);
            } else {
                mFoodAttach.setFoodUnit(unitModel);
            }
        }


        // With no cart entry for this unit key, the confirmed count alone must not pass the
        // maximum. Otherwise the cart count plus the new count must not pass it, unless the dish
        // came from the cart. For example, maximum 10, cart 7, new 4 gives 11, which is refused.
        BigDecimal maxAmount = mFoodModel.getFoodAmountMax();
        String foodUnitKey = mFoodAttach.getSelectedFoodUnitKey();
        BigDecimal shopCartCount = ShopCartManager.getInstance().getFoodMaxCount().get(foodUnitKey);

        if (shopCartCount == null) {
            if (mFoodModel.getConfirmCount().compareTo(maxAmount) > 0) {
                ToastUtil.showWithoutIconToast(getContext(), "已达到最大单次最大点菜数量，不允许再增加数量");
                return;
            }
        } else if (mNavigateSource != NAVIGATE_SOURCE_CART
                && shopCartCount.add(mFoodModel.getConfirmCount()).compareTo(maxAmount) > 0) {
            ToastUtil.showWithoutIconToast(getContext(), "已达到最大单次最大点菜数量，不允许再增加数量");
            return;
        }


        // A required taste or making method counts as chosen when the helper model's display text
        // is not empty.
        if (mFoodModel.isTasteIsRequired()) {
            if (isChildFoodAttachHelper) {
                if (TextUtils.isEmpty(ChildFoodAttachHelper.newInstance().getFoodModel().getShowFavour())) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_taste);
                    return;
                }

            } else {
                if (TextUtils.isEmpty(mFoodAttach.getFoodModel().getShowFavour())) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_taste);
                    return;
                }
            }
        }
        if (mFoodModel.isMakingMethodIsRequired()) {
            if (isChildFoodAttachHelper) {

                if (TextUtils.isEmpty(ChildFoodAttachHelper.newInstance().getFoodModel().getShowRecipes())) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_making);
                    return;
                }
            } else {
                if (TextUtils.isEmpty(mFoodAttach.getFoodModel().getShowRecipes())) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_add_making);
                    return;
                }
            }
        }

        if (!mPresenter.validateBatchingFoodArea()) {
            return;
        }

        String selectedFoodUnitKey =
                isChildFoodAttachHelper ? ChildFoodAttachHelper.newInstance().getSelectedFoodUnitKey()
                        : mFoodAttach.getSelectedFoodUnitKey();
        SoldOutModel soldOutModel = soldOutManager.getSoldOut(selectedFoodUnitKey);
        // A unit that is sold out blocks confirm, unless its sold-out entry allows a negative
        // stock.
        if (soldOutModel != null && soldOutModel.isSoldOut() && !soldOutModel.isSoldOutNegative()) {
            ToastUtil.showWithoutIconToast(this, R.string.msg_food_detail_unit_sold_out);
            return;
        }

        if (isChildFoodAttachHelper) {
            ChildFoodAttachHelper.newInstance().setFoodRemark(getRemark(mEtRemark));
        } else {
            mFoodAttach.setFoodRemark(getRemark(mEtRemark));
        }

        FoodModel foodModel = isChildFoodAttachHelper ? ChildFoodAttachHelper.newInstance().getFoodModel() :
                mFoodAttach.getFoodModel();
        // Each ingredient gets the parent's make status, so ingredients follow the status chosen
        // in mRbState.
        List<Pair<FoodModel, BigDecimal>> ingredients = foodModel.getIngredients();
        if (!CollectionUtil.isEmpty(ingredients)) {
            for (Pair<FoodModel, BigDecimal> pair : ingredients) {
                pair.first.setMakeStatus(foodModel.getMakeStatus());
            }
        }

        foodModel.setPack(mSwitchPackage.isChecked());
        foodModel.setSplitLine(mSwitchDrawLine.isChecked() ? 1 : 0);

        // Only the menu source posts an event: to the package for set dishes, otherwise to the
        // cart. Any other source posts nothing here and only closes the screen.
        if (mNavigateSource == NAVIGATE_SOURCE_MENU) {
            if (isSetFood) {
                EventBus.getDefault().post(AddFoodToPackageEvent.forAddToPackage(foodModel));
            } else {
                EventBus.getDefault().post(AddFoodToCartEvent.forAddToCart(foodModel));
            }
        }
        finishView();
    }

    /**
     * Shows the active helper's unit price, not mFoodModel's, so it follows the unit chosen by
     * chip clicks.
     */
    private void setMTvPrice() {
        if (isChildFoodAttachHelper) {
            mTvPrice.setText(ValueUtil.stripTrailingZeros(ChildFoodAttachHelper.newInstance().getFoodUnitModel().getPrice()));
        } else {
            mTvPrice.setText(ValueUtil.stripTrailingZeros(mFoodAttach.getFoodUnitModel().getPrice()));
        }
    }

    /**
     * Trims the remark and turns both full-width and ASCII semicolons into commas; for example,
     * "a；b;c" becomes "a,b,c".
     */
    private String getRemark(EditText etRemark) {
        String remark = etRemark.getText().toString().trim();
        if (remark.contains("；")) {
            remark = remark.replace("；", ",");
        }
        if (remark.contains(";")) {
            remark = remark.replace(";", ",");
        }
        return remark;
    }

    /**
     * Builds one unit chip. Sold-out units with negative stock allowed show their remaining count;
     * fully sold-out units get a sold tag; units in stock get a low-stock mark, with the quantity
     * when it is below 99 (for example, 5 left shows 5).
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuiFloatLayout, String unit, int index, SoldOutModel soldOutModel) {
        CustomFoodUnitView tv = new CustomFoodUnitView(this);

        if (soldOutModel != null) {
            BigDecimal qty = soldOutModel.getQty();
            if (soldOutModel.isSoldOut()) {
                if (soldOutModel.isSoldOutNegative()) {
                    tv.setSoldCan(true);
                    tv.setSoldCanCount(ValueUtil.stripTrailingZeros(qty));
                } else {
                    tv.setTagSold(true);
                }
            } else {
                if (qty != null && qty.compareTo(new BigDecimal(99)) < 0) {
                    tv.setLess(true, qty);

                } else {
                    tv.setLess(true);
                }
            }
        }

        FoodUnitModel foodUnitModel = isChildFoodAttachHelper ? ChildFoodAttachHelper.newInstance().getFoodUnitModel() :
                mFoodAttach.getFoodUnitModel();
        // The chip whose unit text equals the helper's current unit is pre-selected and sets the
        // price text. If its stock is known and negative stock is not allowed, its quantity also
        // becomes the counter's maximum.
        if (foodUnitModel != null
                && TextUtils.equals(foodUnitModel.getUnit(), unit)) {
            tv.setCheck(true);
            mTvPrice.setText(ValueUtil.stripTrailingZeros(foodUnitModel.getPrice()));
            if (soldOutModel != null && !soldOutModel.isQtyIsNull() && !soldOutModel.isSoldOutNegative()) {
                mTvCount.setMaxCount(soldOutModel.getQty());
            }
        } else {
            if (soldOutModel != null) {
                if (soldOutModel.isSoldOut()) {
                    if (soldOutModel.isSoldOutNegative()) {
                        tv.setSoldCan(true);
                        tv.setCheck(false);
                    } else {
                        tv.setTagSold(true);
                    }
                } else {
                    tv.setCheck(false);
                }
            } else {
                tv.setCheck(false);
            }
        }

        // The view id is the unit index, and the click handler uses it to read the unit back from
        // getUnits().
        tv.setId(index);
        tv.setText(unit);
        qmuiFloatLayout.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setOnClickListener(v -> {
            CustomFoodUnitView ft = (CustomFoodUnitView) v;
            // Clicks on a sold-out unit do nothing unless negative stock is allowed; clicks on the
            // chip that is already selected change nothing.
            if (soldOutModel != null && soldOutModel.isSoldOut()) {
                if (!soldOutModel.isSoldOutNegative()) {
                    return;
                }
            }


            if (!ft.isChecked()) {
                // Every chip except those tagged sold is unchecked before the clicked chip is
                // checked. This cast relies on mFlUnits holding only chips added by this method.
                for (int i = 0; i < qmuiFloatLayout.getChildCount(); i++) {
                    CustomFoodUnitView child = (CustomFoodUnitView) qmuiFloatLayout.getChildAt(i);
                    if (child.isSoldTag()) {
                        continue;
                    }
                    child.setCheck(false);
                }
                ft.setCheck(true);
                //选中规格后规格变化
                FoodModel foodModel;
                FoodUnitModel selectedUnitModel;
                if (isChildFoodAttachHelper) {
                    foodModel = ChildFoodAttachHelper.newInstance().getFoodModel();
                    selectedUnitModel = foodModel.getUnits().get(v.getId());
                    ChildFoodAttachHelper.newInstance().setFoodUnit(selectedUnitModel);
                    // For dishes where hasTakeMoney holds, the changed price is the new unit price
                    // plus the model's batching most price; for example, 20 + 5 = 25.
                    if (FoodAide.hasTakeMoney(foodModel)) {
                        ChildFoodAttachHelper.newInstance().getFoodUnitModel().setChangedPrice(selectedUnitModel.getPrice().add(mFoodModel.getBatchingMostPrice()));
                    }
                } else {
                    foodModel = mFoodAttach.getFoodModel();
                    selectedUnitModel = foodModel.getUnits().get(v.getId());
                    mFoodAttach.setFoodUnit(selectedUnitModel);
                    if (FoodAide.hasTakeMoney(foodModel)) {
                        mFoodAttach.getFoodUnitModel().setChangedPrice(selectedUnitModel.getPrice().add(mFoodModel.getBatchingMostPrice()));
                    }
                }
                BigDecimal maxAmount = foodModel.getFoodAmountMax();
                SoldOutModel model = soldOutManager.getSoldOutBundle().getSoldOut(foodModel, selectedUnitModel);
                // With no stock record, or with negative stock allowed, the counter's maximum is
                // the dish maximum. With a known quantity, the count is cut down to it and the
                // maximum becomes the smaller of the two; for example, maximum 20, stock 3 and
                // count 5 give count 3 and maximum 3.
                if (model == null || model.isSoldOutNegative()) {
                    mTvCount.setMaxCount(maxAmount);
                } else {
                    if (!model.isQtyIsNull()) {
                        BigDecimal qty = model.getQty();
                        if (mTvCount.getNumber().compareTo(qty) > 0) {
                            mTvCount.setNumber(qty);
                            foodModel.setConfirmCount(qty);
                        }
                        mTvCount.setMaxCount(BigDecimal.valueOf(Math.min(maxAmount.doubleValue(), qty.doubleValue())));
                    }
                }
                setMTvPrice();
                setupTotalPrice();
            }
        });
    }

    /**
     * The sub-page receives only the source, page type and set-dish flag as extras, and starts
     * without waiting for a result.
     */
    private void navigateToFoodAttachOperate(int pageType) {
        Intent intent = new Intent(this, FoodAttachOperateActivity.class);
        intent.putExtra("mNavigateSource", mNavigateSource);
        intent.putExtra("mPageType", pageType);
        intent.putExtra("isSetFood", isSetFood);
        startActivity(intent);
    }

    @Override
    public FoodDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Called back by the presenter after the ingredients added automatically have been fetched; it
     * redraws from the helpers like onResume does.
     */
    @Override
    public void updateAutoAddFood() {
        updateView();
    }
}
