/*
 * A shopping-cart summary bar for the menu screen. It reads everything from the shared
 * ShopCartManager singleton and shows the total price, the VIP total, an item-count badge and an
 * optional gross-margin gauge. It also posts per-category and per-food-unit counts over EventBus
 * so menu lists can draw their dots. addFood, addFoods and update all end in initViewWithData,
 * which re-renders the whole bar from the manager; the view keeps no cart data itself except the
 * last food shown in the popup. Adding with showTag fades in a quick popup that a Handler hides
 * 3000 ms after the latest addition, and clicks are forwarded to listeners the host sets.
 */
package com.pelvatix.diancaibao.v2.home.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodDotNumEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ShopCartManager;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SetFoodHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.essentials.collections.Multimap;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("SetTextI18n")
public class ShopCarViewV2 extends ConstraintLayout {
    private static final String TAG = "ShopCarViewV2";

    /**
     * Delay in milliseconds used by resetTime before the quick popup is hidden.
     */
    private static final int DAILY_TIME = 3000;
    /**
     * Every render method reads this shared cart, so changes made elsewhere appear only after
     * update, addFood or addFoods re-renders.
     */
    private final ShopCartManager shopCartManager = ShopCartManager.getInstance();
    private TextView mTvTotalCount;

    /**
     * ui
     */
    private RateView mRateView;
    private IndicatorSeekBar mSeekBar;
    private IndicatorStayLayout mIndicatorStayLayout;
    private ImageView mImgCar;
    private TextView mNbCount, mBtnPay, mPreview;
    private LinearLayout mLlShopCarPop;
    private TextView mTvPopName, mTvPopPrice, mTvTotalPrice;

    /**
     * Checked in navigatePay in addition to the button's enabled state; it starts true and changes
     * only through setButtonUsed.
     */
    private boolean canPay;

    /* 当前点击的餐品 */
    private FoodModel mLastSelectedFood;
    /* 隐藏快捷弹窗的消息 */
    private final int MSG_HIDE_POP = 1;

    /**
     * Built in the constructor before anything can schedule a hide; being an inner class, its
     * messages reach this view's hiddenAnim.
     */
    private final CountdownHandler mCountdownHandler;

    /**
     * Kept so addToPop can cancel a hide in progress; showAnim keeps no reference to its own set.
     */
    private AnimatorSet mHideAnim;

    /**
     * Resting offset of the popup, read once after inflation; both animations move between it and
     * 50 px below it.
     */
    private float defaultTranslationY;

    private OnShopCarOperatingListener listener;
    private OnShopCartPrevicewListener previewListener;

    //是否显示毛利
    private boolean showGrossView = false;

    public ShopCarViewV2(Context context) {
        this(context, null);
    }

    public ShopCarViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // add view
        canPay = true;
        // With attachToRoot true the layout's views become children of this ConstraintLayout, so
        // lookups on the returned view find them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_shop_car_v2, this, true);

        // create Handler
        mCountdownHandler = new CountdownHandler();

        // find view
        initView(view);
        // render
        initViewWithData();

        // The first render has already run by now, while showGrossView is still false, so the
        // gauge stays unrendered until showGrossMargin(true) is followed by another render.
        initEvent();
    }

    private void initView(View view) {
        mSeekBar = view.findViewById(R.id.isb_seekbar);
        mImgCar = view.findViewById(R.id.img_shop_car);
        mRateView = view.findViewById(R.id.rv_gross_margin);
        mBtnPay = view.findViewById(R.id.qmui_shop_car_pay);
        mNbCount = view.findViewById(R.id.nb_shop_car_count);
        mLlShopCarPop = view.findViewById(R.id.ll_shop_car_pop);
        mPreview = view.findViewById(R.id.tv_shop_cart_preview);
        mTvPopName = view.findViewById(R.id.tv_shop_car_quick_name);
        mTvPopPrice = view.findViewById(R.id.tv_shop_car_quick_price);
        mTvTotalPrice = view.findViewById(R.id.tv_shop_car_total_price);
        tvVipTotalPrice = view.findViewById(R.id.tvVipTotalPrice);
        mTvTotalCount = view.findViewById(R.id.tv_shop_car_total_count);
        mIndicatorStayLayout = view.findViewById(R.id.isb_seekbar_indicator);

        // Read before any animation touches translationY, so it is the offset from the layout
        // itself.
        defaultTranslationY = mLlShopCarPop.getTranslationY();
        mNbCount.setText("0");
    }

    /**
     * 设置是否显示毛利view
     *
     * @param showGrossView
     */
    public void showGrossMargin(boolean showGrossView) {
        this.showGrossView = showGrossView;
        mRateView.setVisibility(showGrossView ? VISIBLE : GONE);
    }

    /**
     * 设置毛利范围,传入的是百分比,这里需要的小数
     *
     * @param low
     * @param high
     */
    public void showGrossMarginInterval(BigDecimal low, BigDecimal high) {
        // Inputs are percentages and the gauge wants fractions: low 20 and high 45 become 0.2f and
        // 0.45f.
        mRateView.setLowAndHighRate(low.floatValue() / 100, high.floatValue() / 100);
    }

    /**
     * 设置毛利值
     *
     * @param value
     */
    public void setTotalGrossProfitMargin(BigDecimal value) {
        // The value goes to the gauge as is, without the division used for the interval; zero
        // makes the seek bar's indicator INVISIBLE, which keeps its space, while any other value
        // shows it with the progress followed by " %".
        mRateView.setCurrentPercent(value.floatValue());
        if (value.compareTo(BigDecimal.ZERO) == 0) {
            mIndicatorStayLayout.setVisibility(INVISIBLE);
        } else {
            mIndicatorStayLayout.setVisibility(VISIBLE);
            mSeekBar.setIndicatorTextFormat("${PROGRESS} %");
            mSeekBar.setProgress(value.floatValue());
        }
    }


    public void countVis(boolean countIsZero) {
        mNbCount.setVisibility(countIsZero ? GONE : VISIBLE);
    }

    public void setPayText(String text) {
        mBtnPay.setText(text);
    }

    /**
     * rende view
     */
    private void initViewWithData() {
        // Each of the three dot or count steps asks the manager for calculationMenuDotNum again;
        // the gauge is refreshed only while showGrossView is true.
        renderTotal();
        renderFoodCountV2();
        renderFoodDotNum();
        renderCategoryDotNumV2();
        if (showGrossView)
            renderGrossMargin();
    }


    /**
     * Sets both the enabled state and canPay, so navigatePay also stops if something re-enables
     * the button.
     */
    public void setButtonUsed(boolean ok) {
        canPay = ok;
        mBtnPay.setEnabled(ok);
    }


    /**
     * 计算树形点
     *
     * @return
     */
    private Map<String, Integer> renderCategoryDotNumV2() {
        // Sums confirm counts per category key. For example, entries of 1.5 and 2 give 3.5, which
        // intValue truncates to 3. An empty or null list still puts 0 for its category, and the
        // event carries null for the food map.
        Multimap<String, FoodModel> foodsMap = shopCartManager.calculationMenuDotNum();
        Map<String, Integer> mapCount = new HashMap<>(foodsMap.size());
        for (String categoryKey : foodsMap.keySet()) {
            List<FoodModel> models = foodsMap.get(categoryKey);
            BigDecimal count = BigDecimal.ZERO;
            if (!CollectionUtil.isEmpty(models)) {
                for (FoodModel model : models) {
                    count = count.add(model.getConfirmCount());
                }
            }
            mapCount.put(categoryKey, count.intValue());
        }
        FoodDotNumEvent event = FoodDotNumEvent.forMenuDot(mapCount, null);
        EventBus.getDefault().post(event);
        return mapCount;
    }

    /**
     * 计算单品点
     *
     * @return
     */
    private Map<String, Integer> renderFoodDotNum() {
        // Regroups every food from all categories by food-unit key, so one unit listed under two
        // categories gets a single summed entry, for example 1 and 2 give 3. The event carries
        // null for the category map.
        Multimap<String, FoodModel> foodsMap = shopCartManager.calculationMenuDotNum();
        Map<String, Integer> mapCount = new HashMap<>(foodsMap.size());
        Multimap<String, FoodModel> item = Multimap.create();

        for (FoodModel model : foodsMap.valuesElements()) {
            item.putElement(model.getFoodUnitKey(), model);
        }
        for (String key : item.keySet()) {
            List<FoodModel> models = item.get(key);
            BigDecimal unitCount = BigDecimal.ZERO;
            for (FoodModel model : models) {
                unitCount = unitCount.add(model.getConfirmCount());
            }
            mapCount.put(key, unitCount.intValue());
        }
        FoodDotNumEvent event = FoodDotNumEvent.forMenuDot(null, mapCount);
        EventBus.getDefault().post(event);
        return mapCount;
    }

    private void initEvent() {
        // The popup opens the detail of the last added food, the cart icon opens the cart list,
        // and the pay and preview views go to their listeners.
        mLlShopCarPop.setOnClickListener(v -> navigateDetail());
        mImgCar.setOnClickListener(v -> navigateCarList());
        mBtnPay.setOnClickListener(v -> navigatePay());
        mPreview.setOnClickListener(v -> navigatePreview());
    }

    public void showPreview(boolean isShow) {
        mPreview.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Cancelling an Animator still fires onAnimationEnd, so a cancelled hide sets the popup GONE
     * and the visibility check below then replays showAnim.
     */
    private void addToPop(FoodModel model) {
        mLastSelectedFood = model;
        if (mHideAnim != null && mHideAnim.isRunning()) {
            mHideAnim.cancel();
        }
        if (mLlShopCarPop.getVisibility() != VISIBLE) {
            showAnim();
        }
        mTvPopName.setText(model.getFoodName(App.getMdbService().getFoodManager().getLangIndex()));
        // The price shown is always that of the first unit in the food's unit list.
        mTvPopPrice.setText(ValueUtil.formatPrice(model.getUnits().get(0).getPrice()));
        resetTime();
    }

    /**
     * The popup appears only when showTag is true. Foods accepted by SetFoodHelper.isPinPai are
     * split by the manager into several models and stored together, while others go in singly with
     * showTag passed along. Either way the whole bar is then re-rendered.
     */
    public void addFood(FoodModel model, boolean showTag) {
        // add to pop
        if (showTag) {
            addToPop(model);
        }

        if (SetFoodHelper.isPinPai(model)) {
            List<FoodModel> remodels = shopCartManager.splitPinPan(model);
            shopCartManager.setFoods(remodels);
        } else {
            shopCartManager.setFood(model, showTag);
        }
        initViewWithData();
    }

    private void updateUnits(FoodModel food) {
        // Collections.singletonList is immutable, so adding to or removing from the food's unit
        // list afterwards throws.
        FoodUnitModel backup = food.getFoodUnitModel();
        food.setUnits(Collections.singletonList(backup));
    }

    public void addFoods(List<FoodModel> foods) {
        shopCartManager.setFoods(foods);
        initViewWithData();
    }

    /**
     * Call after the cart was changed outside this view, so the totals, badge and posted dots
     * match the manager again.
     */
    public void update() {
        initViewWithData();
    }

    private TextView tvVipTotalPrice;

    public void renderTotal() {
        SpannableString text = new SpannableString(ValueUtil.formatPrice(shopCartManager.getTotalPayPriceReal()));
        // Only the first character of the formatted total is drawn at 80% size.
        text.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvTotalPrice.setText(text);
        tvVipTotalPrice.setText(ValueUtil.stripTrailingZeros(shopCartManager.getTotalVipPriceReal()));
        // The VIP total is hidden only when the manager has no VIP price and both totals are
        // equal. Totals of 30 and 30 without a VIP price give GONE, while 30 and 27 stay VISIBLE
        // even then.
        tvVipTotalPrice.setVisibility(!shopCartManager.isHasVipPrice() && totalPriceCompareWithNormalPriceAndVipPrice(shopCartManager.getTotalPayPriceReal(),
                shopCartManager.getTotalVipPriceReal()) ? GONE : VISIBLE);
        String totalCountText = getTotalText();
        mTvTotalCount.setText(totalCountText);
    }

    @NonNull
    public String getTotalText() {
        // The first placeholder gets the number of entries in the food list and the second the
        // summed quantity, so three entries totalling 4.5 fill in 3 and "4.5".
        return String.format(getContext().getString(R.string.shopcart_total_count), shopCartManager.getFoods().size(),
                ValueUtil.stripTrailingZeros(shopCartManager.getTotalCount()));
    }

    private boolean totalPriceCompareWithNormalPriceAndVipPrice(BigDecimal totalPriceReal, BigDecimal totalVipPriceReal) {
        // compareTo ignores scale, so 10.0 and 10.00 count as equal here, which BigDecimal.equals
        // would not.
        return totalPriceReal.compareTo(totalVipPriceReal) == 0;
    }

    public void renderGrossMargin() {
        setTotalGrossProfitMargin(shopCartManager.getGrossMargin());
    }


    public void renderFoodCountV2() {
        // Adds every category's confirm counts into one total: 2 and 1.5 show "3.5" on the badge,
        // and a total of zero hides the badge through countVis.
        Multimap<String, FoodModel> foodsMap = shopCartManager.calculationMenuDotNum();
        BigDecimal goodCount = BigDecimal.ZERO;
        for (String categoryKey : foodsMap.keySet()) {
            List<FoodModel> models = foodsMap.get(categoryKey);
            BigDecimal count = BigDecimal.ZERO;
            if (!CollectionUtil.isEmpty(models)) {
                for (FoodModel model : models) {
                    count = count.add(model.getConfirmCount());
                }
            }
            goodCount = goodCount.add(count);
        }
        mNbCount.setText(ValueUtil.stripTrailingZeros(goodCount));
        boolean zero = goodCount.compareTo(BigDecimal.ZERO) == 0;
        countVis(zero);
    }

    public void setOnShopCarOperatingListener(OnShopCarOperatingListener listener) {
        this.listener = listener;
    }

    public void setOnPreviewListener(OnShopCartPrevicewListener listener) {
        this.previewListener = listener;
    }

    private void navigateCarList() {
        if (listener != null) {
            listener.shopCarDetail();
        }
    }

    private void navigateDetail() {
        if (listener != null) {
            // Passes the food last added with showTag, which is the one named in the popup.
            listener.showDetail(mLastSelectedFood);
        }
    }

    private void navigatePay() {
        // Both a listener and canPay are needed; otherwise the click does nothing.
        if (listener != null && canPay) {
            listener.pay();
        }
    }

    private void navigatePreview() {
        if (previewListener != null) {
            previewListener.preview();
        }
    }

    private void resetTime() {
        // Dropping any pending hide first keeps only one scheduled, so the popup stays up until
        // 3000 ms after the latest addition.
        mCountdownHandler.removeMessages(MSG_HIDE_POP);
        Message msg = mCountdownHandler.obtainMessage(MSG_HIDE_POP);
        mCountdownHandler.sendMessageDelayed(msg, DAILY_TIME);
    }

    public interface OnShopCarOperatingListener {

        void shopCarDetail();

        void showDetail(FoodModel model);

        void showMessage(int id);

        void pay();
    }

    /**
     * Gives empty bodies to three callbacks and leaves pay abstract, so a subclass has to supply
     * only pay.
     */
    public abstract static class SimpleShopCarOperating implements OnShopCarOperatingListener {

        @Override
        public void shopCarDetail() {
        }

        @Override
        public void showDetail(FoodModel model) {
        }

        @Override
        public void showMessage(int id) {
        }
    }

    /**
     * Runs on the Looper of the thread that built the view; MSG_HIDE_POP is its only handled
     * message and triggers the hide animation.
     */
    @SuppressLint("HandlerLeak")
    private class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HIDE_POP) {
                hiddenAnim();
            }
        }
    }

    /**
     * Over 300 ms the popup slides up 50 px to its resting offset while fading from 0 to 1 alpha.
     * It is set VISIBLE at animation start so a GONE popup takes part in layout again.
     */
    private void showAnim() {
        ObjectAnimator showAlpha = ObjectAnimator.ofFloat(mLlShopCarPop, "alpha", 0, 1);
        ObjectAnimator showTranslationY = ObjectAnimator.ofFloat(mLlShopCarPop,
                "translationY",
                defaultTranslationY + 50,
                defaultTranslationY);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.play(showTranslationY).with(showAlpha);

        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                mLlShopCarPop.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    private void hiddenAnim() {
        // The reverse of showAnim over 300 ms. The popup becomes GONE in onAnimationEnd, which
        // runs both when the hide completes and when addToPop cancels it.
        ObjectAnimator hideAlpha = ObjectAnimator.ofFloat(mLlShopCarPop, "alpha", 1, 0);
        ObjectAnimator hideTranslationY = ObjectAnimator.ofFloat(mLlShopCarPop,
                "translationY",
                defaultTranslationY,
                defaultTranslationY + 50);
        AnimatorSet set = new AnimatorSet();
        mHideAnim = set;
        set.setDuration(300);
        set.play(hideTranslationY).with(hideAlpha);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLlShopCarPop.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }


    /**
     * Separate from OnShopCarOperatingListener so the preview click can be handled by a different
     * object.
     */
    public interface OnShopCartPrevicewListener {
        void preview();
    }
}
