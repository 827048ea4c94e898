/*
 * Wires ChildFoodDetailActivity to its layout. The constructor looks up each bound view by id,
 * assigns it to the activity's fields, and attaches debounced click listeners to five views, all
 * of which forward to the activity's onClick; unbind reverses this. The five clickable views are
 * also kept in view fields here so that unbind can detach their listeners. Lookups use the
 * ButterKnife required-view helpers, so a missing id or a wrong view type fails at binding time
 * instead of leaving a null field. Binding must happen before the activity touches any bound
 * field, and unbind may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class ChildFoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the bindings were already released.
     */
    private ChildFoodDetailActivity target;

    private View view7f090521;
    private View view7f09027a;
    private View view7f09005f;
    private View view7f090522;
    private View view7f090520;

    @UiThread
    public ChildFoodDetailActivity_ViewBinding(ChildFoodDetailActivity target) {
        // Binds against the window's decor view, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildFoodDetailActivity_ViewBinding(final ChildFoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under the source or the view has another type;
        // the quoted field text only feeds that error message.
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_no, "field 'mTvNo'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_name, "field 'mTvName'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_desc, "field 'mTvDesc'", TextView.class);
        target.mSwitchPackage = Utils.findRequiredViewAsType(source, R.id.sch_food_detail_package, "field 'mSwitchPackage'", Switch.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_child_food_detail_remark, "field 'mEtRemark'", EditText.class);
        target.mRbState = Utils.findRequiredViewAsType(source, R.id.rg_child_food_detail_state, "field 'mRbState'", RadioGroup.class);
        target.mLLDesc = Utils.findRequiredViewAsType(source, R.id.ll_child_food_detail_desc, "field 'mLLDesc'", LinearLayout.class);
        target.mFlUnits = Utils.findRequiredViewAsType(source, R.id.fl_child_food_detail_units, "field 'mFlUnits'", QMUIFloatLayout.class);
        target.mTvFlavor = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_taste_content, "field 'mTvFlavor'", TextView.class);
        target.mTvTasteTip = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_practice_tip, "field 'mTvTasteTip'", TextView.class);
        target.mTvPracticeTip = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_recipe_tip, "field 'mTvPracticeTip'", TextView.class);
        target.mTvRecipe = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_practice_content, "field 'mTvRecipe'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.cc_child_food_detail_count, "field 'mTvCount'", CustomCarCounterView.class);
        // The side-dish row is both a field and a click target, so it is found once and the same
        // view is cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_child_food_detail_side_dish, "field 'mRlSideDish' and method 'onClick'");
        target.mRlSideDish = Utils.castView(view, R.id.rl_child_food_detail_side_dish, "field 'mRlSideDish'", RelativeLayout.class);
        view7f090521 = view;
        // Debouncing drops a second click that arrives before the first has been handled, so a
        // double tap does not open a page or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvIngredients = Utils.findRequiredViewAsType(source, R.id.tv_child_food_detail_ingredients_content, "field 'mTvIngredients'", TextView.class);
        // Back, confirm, taste and make views are only click targets and get no activity field.
        view = Utils.findRequiredView(source, R.id.img_child_food_detail_back, "method 'onClick'");
        view7f09027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_child_food_detail_confirm, "method 'onClick'");
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_child_food_detail_taste, "method 'onClick'");
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_child_food_detail_make, "method 'onClick'");
        view7f090520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildFoodDetailActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views of the released layout.
        target.mTvNo = null;
        target.mTvName = null;
        target.mTvDesc = null;
        target.mSwitchPackage = null;
        target.mEtRemark = null;
        target.mRbState = null;
        target.mLLDesc = null;
        target.mFlUnits = null;
        target.mTvFlavor = null;
        target.mTvTasteTip = null;
        target.mTvPracticeTip = null;
        target.mTvRecipe = null;
        target.mTvCount = null;
        target.mRlSideDish = null;
        target.mTvIngredients = null;

        // Listeners are removed because each one holds the target activity; without this, a view
        // still referenced elsewhere would keep the activity reachable.
        view7f090521.setOnClickListener(null);
        view7f090521 = null;
        view7f09027a.setOnClickListener(null);
        view7f09027a = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
        view7f090520.setOnClickListener(null);
        view7f090520 = null;
    }
}
