/*
 * Binds FoodDetailActivity's view fields to widgets found by id under a root view, and sends taps
 * on nine of those widgets to the activity's single onClick(View) method. The constructor fills
 * every field and installs a debounced click listener on each clickable widget, keeping that
 * widget in a field of its own. unbind later nulls every activity field it set and removes those
 * listeners. Construction must come after the views exist in the tree, or the first required
 * lookup throws; unbind may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null and treats that null as the
     * sign that bindings were already cleared.
     */
    private FoodDetailActivity target;

    /**
     * Each click-view field holds a widget that received a listener. Nothing reads these fields
     * except unbind, which uses them to remove those listeners.
     */
    private View backClickView;

    private View giftClickView;

    private View confirmClickView;

    private View tasteClickView;

    private View makeClickView;

    private View marketingClickView;

    private View sideDishClickView;

    private View modifyPriceClickView;

    private View seatNoClickView;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole window.
     * This only works once the activity's content view is set; otherwise the lookups find nothing
     * and throw.
     */
    @UiThread
    public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType throws IllegalStateException if the id is absent or the widget
     * is not of the given class. The quoted field text only goes into that message. So a layout
     * missing any of these ids fails here, during construction, instead of leaving a null field to
     * crash later.
     */
    @UiThread
    public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
        this.target = target;

        // Scratch variable, reused for every widget that needs both a field and a listener.
        View view;
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_no, "field 'mTvNo'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_desc, "field 'mTvDesc'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_name, "field 'mTvName'", EditText.class);
        target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_modify_unit, "field 'mEtUnit'", EditText.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_title, "field 'mTvTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_price, "field 'mTvPrice'", EditText.class);
        // For clickable widgets, the lookup and the cast are separate steps. The same View object
        // can then be stored in the activity field, kept in the click-view field for unbind, and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.img_food_detail_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_food_detail_back, "field 'mImgBack'", ImageView.class);
        backClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
        // clicks after the previous one. In ButterKnife this gate is shared by every such
        // listener, so a quick double-tap on back, or a tap on gift right after back, runs onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so this view keeps the activity
                // reachable until unbind removes the listener.
                target.onClick(p0);
            }
        });
        // Every clickable widget calls the same target.onClick. The activity can tell them apart
        // only by p0, which is the clicked view itself (here the same object as mGift).
        view = Utils.findRequiredView(source, R.id.rl_food_detail_gift, "field 'mGift' and method 'onClick'");
        target.mGift = Utils.castView(view, R.id.rl_food_detail_gift, "field 'mGift'", RelativeLayout.class);
        giftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_food_detail_remark, "field 'mEtRemark'", EditText.class);
        target.mRbState = Utils.findRequiredViewAsType(source, R.id.rg_food_detail_state, "field 'mRbState'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_food_detail_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_food_detail_confirm, "field 'mBtnConfirm'", Button.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFoodDesc = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_desc, "field 'mFoodDesc'", LinearLayout.class);
        target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_gift_content, "field 'mTvFree'", TextView.class);
        target.mFlUnits = Utils.findRequiredViewAsType(source, R.id.fl_food_detail_units, "field 'mFlUnits'", QMUIFloatLayout.class);
        target.mFoodStatus = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_status, "field 'mFoodStatus'", LinearLayout.class);
        target.mRlNum = Utils.findRequiredViewAsType(source, R.id.rl_food_detail_num, "field 'mRlNum'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_food_detail_taste, "field 'mRlTaste' and method 'onClick'");
        target.mRlTaste = Utils.castView(view, R.id.rl_food_detail_taste, "field 'mRlTaste'", RelativeLayout.class);
        tasteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlSplitLine = Utils.findRequiredViewAsType(source, R.id.rl_food_detail_draw_line, "field 'mRlSplitLine'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_food_detail_make, "field 'mRlMake' and method 'onClick'");
        target.mRlMake = Utils.castView(view, R.id.rl_food_detail_make, "field 'mRlMake'", ConstraintLayout.class);
        makeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvFlavor = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_taste_content, "field 'mTvFlavor'", TextView.class);
        target.mTvAttachUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_attach_unit, "field 'mTvAttachUnit'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.cc_food_detail_count, "field 'mTvCount'", CustomCarCounterView.class);
        view = Utils.findRequiredView(source, R.id.rl_food_detail_marketing, "field 'mMarketing' and method 'onClick'");
        // mMarketing and mRlSideDish get the found View without a castView step, so any widget
        // class at these ids is accepted.
        target.mMarketing = view;
        marketingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_food_detail_side_dish, "field 'mRlSideDish' and method 'onClick'");
        target.mRlSideDish = view;
        sideDishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvRecipe = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_practice_content, "field 'mTvRecipe'", TextView.class);
        target.mTvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_marketing_content, "field 'mTvPromotion'", TextView.class);
        target.mTvIngredients = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_ingredients_content, "field 'mTvIngredients'", TextView.class);
        target.mTvPracticeTip = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_practice_tip, "field 'mTvPracticeTip'", TextView.class);
        target.mTvTasteTip = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_taste_tip, "field 'mTvTasteTip'", TextView.class);
        target.mSwitchPackage = Utils.findRequiredViewAsType(source, R.id.sch_food_detail_package, "field 'mSwitchPackage'", Switch.class);
        target.mSwitchDrawLine = Utils.findRequiredViewAsType(source, R.id.sch_food_detail_draw_line, "field 'mSwitchDrawLine'", Switch.class);
        target.mTvCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_price_target_1, "field 'mTvCurrencySymbol'", TextView.class);
        target.mRlAttach = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_attach, "field 'mRlAttach'", LinearLayout.class);
        target.mLlFoodCount = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_num, "field 'mLlFoodCount'", LinearLayout.class);
        target.mTvRecipesPrice = Utils.findRequiredViewAsType(source, R.id.tv_recipes_price, "field 'mTvRecipesPrice'", TextView.class);
        target.mTvBatchingPrice = Utils.findRequiredViewAsType(source, R.id.tv_batching_price, "field 'mTvBatchingPrice'", TextView.class);
        target.mTvFoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_total_price, "field 'mTvFoodTotalPrice'", TextView.class);
        // The check is against TextView, so an EditText at this id also passes, because EditText
        // extends TextView.
        target.mEtAttachContent = Utils.findRequiredViewAsType(source, R.id.et_food_detail_attach_count_content, "field 'mEtAttachContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_food_detail_modify_price, "field 'mTvModifyPrice' and method 'onClick'");
        target.mTvModifyPrice = Utils.castView(view, R.id.tv_food_detail_modify_price, "field 'mTvModifyPrice'", TextView.class);
        modifyPriceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_food_detail_seat_no, "field 'mRlSeatNo' and method 'onClick'");
        target.mRlSeatNo = Utils.castView(view, R.id.rl_food_detail_seat_no, "field 'mRlSeatNo'", RelativeLayout.class);
        seatNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSeatNo = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_seat_no_content, "field 'mTvSeatNo'", TextView.class);
        target.mRlWesternPrint = Utils.findRequiredViewAsType(source, R.id.rl_food_detail_western_print, "field 'mRlWesternPrint'", RelativeLayout.class);
        target.mQMUIFloatLayout = Utils.findRequiredViewAsType(source, R.id.qmfl_food_detail_western_print_content, "field 'mQMUIFloatLayout'", QMUIFloatLayout.class);
        target.mRlFoodNameContainer = Utils.findRequiredViewAsType(source, R.id.rl_food_detail_name_container, "field 'mRlFoodNameContainer'", RelativeLayout.class);
        target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_name_target_normal, "field 'mTvFoodName'", TextView.class);
        target.mTvFoodTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_type_tag, "field 'mTvFoodTypeTag'", TextView.class);
        target.mRlTempFoodNameContainer = Utils.findRequiredViewAsType(source, R.id.rl_temp_food_detail_name_container, "field 'mRlTempFoodNameContainer'", RelativeLayout.class);
        target.mTvTempFoodTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_temp_food_detail_type_tag, "field 'mTvTempFoodTypeTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any other step. A second call then sees
        // null and throws, rather than silently running the teardown again.
        FoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these stops the activity's fields from keeping the bound views alive.
        // Afterwards every one of them reads null, so activity code that can run after unbind must
        // check before using them.
        target.mTvNo = null;
        target.mTvDesc = null;
        target.mTvName = null;
        target.mEtUnit = null;
        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mImgBack = null;
        target.mGift = null;
        target.mEtRemark = null;
        target.mRbState = null;
        target.mBtnConfirm = null;
        target.mFoodDesc = null;
        target.mTvFree = null;
        target.mFlUnits = null;
        target.mFoodStatus = null;
        target.mRlNum = null;
        target.mRlTaste = null;
        target.mRlSplitLine = null;
        target.mRlMake = null;
        target.mTvFlavor = null;
        target.mTvAttachUnit = null;
        target.mTvCount = null;
        target.mMarketing = null;
        target.mRlSideDish = null;
        target.mTvRecipe = null;
        target.mTvPromotion = null;
        target.mTvIngredients = null;
        target.mTvPracticeTip = null;
        target.mTvTasteTip = null;
        target.mSwitchPackage = null;
        target.mSwitchDrawLine = null;
        target.mTvCurrencySymbol = null;
        target.mRlAttach = null;
        target.mLlFoodCount = null;
        target.mTvRecipesPrice = null;
        target.mTvBatchingPrice = null;
        target.mTvFoodTotalPrice = null;
        target.mEtAttachContent = null;
        target.mTvModifyPrice = null;
        target.mRlSeatNo = null;
        target.mTvSeatNo = null;
        target.mRlWesternPrint = null;
        target.mQMUIFloatLayout = null;
        target.mRlFoodNameContainer = null;
        target.mTvFoodName = null;
        target.mTvFoodTypeTag = null;
        target.mRlTempFoodNameContainer = null;
        target.mTvTempFoodTypeTag = null;

        // Each listener holds the activity, so a listener left in place would keep the activity
        // reachable from its view. Nulling the field afterwards also drops this object's own
        // reference to the view.
        backClickView.setOnClickListener(null);
        backClickView = null;
        giftClickView.setOnClickListener(null);
        giftClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        tasteClickView.setOnClickListener(null);
        tasteClickView = null;
        makeClickView.setOnClickListener(null);
        makeClickView = null;
        marketingClickView.setOnClickListener(null);
        marketingClickView = null;
        sideDishClickView.setOnClickListener(null);
        sideDishClickView = null;
        modifyPriceClickView.setOnClickListener(null);
        modifyPriceClickView = null;
        seatNoClickView.setOnClickListener(null);
        seatNoClickView = null;
    }
}
