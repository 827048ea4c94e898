/*
 * Connects PackageInfoActivityV2's view fields to views found by id under a root view, using
 * ButterKnife's Utils lookups. It also routes clicks on four views to the activity's single
 * onClicked method. The constructor must run after the layout is in place, because each required
 * lookup throws when its id is missing or has the wrong type. unbind undoes both the field
 * assignments and the click listeners, and a second call throws.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NoScrollExpandableListView;

public class PackageInfoActivityV2_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind reads a null here as "already cleared".
   */
  private PackageInfoActivityV2 target;

  /**
   * This field and the three like it keep each clicked view so unbind can detach its listener
   * without looking it up again.
   */
  private View view7f090889;

  private View view7f0903c7;

  private View view7f090282;

  private View view7f0900aa;

  @UiThread
  public PackageInfoActivityV2_ViewBinding(PackageInfoActivityV2 target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageInfoActivityV2_ViewBinding(final PackageInfoActivityV2 target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is absent or cannot be
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_package_add_food, "field 'mTvAddFood' and method 'onClicked'");
    target.mTvAddFood = Utils.castView(view, R.id.tv_package_add_food, "field 'mTvAddFood'", TextView.class);
    view7f090889 = view;
    // A debouncing listener drops a click that arrives before the previous debounced click has
    // finished posting, so a fast double tap does not call onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onClicked, so the activity has to tell them apart by the
        // id of the view passed in.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package_header, "field 'mLlHeader' and method 'onClicked'");
    target.mLlHeader = Utils.castView(view, R.id.ll_package_header, "field 'mLlHeader'", LinearLayout.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // These views get fields only and no listener, so unbind only nulls them and nothing else
    // refers to them here.
    target.mTvPackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_title, "field 'mTvPackageTitle'", TextView.class);
    target.mTvHeaderTaste = Utils.findRequiredViewAsType(source, R.id.tv_package_info_taste, "field 'mTvHeaderTaste'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_package_info_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvPackageFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_package_food_unit, "field 'mTvPackageFoodUnit'", TextView.class);
    target.mTvPackageFoodName = Utils.findRequiredViewAsType(source, R.id.tv_package_food_name, "field 'mTvPackageFoodName'", TextView.class);
    target.mTvPackageFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_food_price, "field 'mTvPackageFoodPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_info_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mLlHeaderRecipes = Utils.findRequiredViewAsType(source, R.id.ll_package_recipes_food, "field 'mLlHeaderRecipes'", LinearLayout.class);
    target.mRvPackageInfo = Utils.findRequiredViewAsType(source, R.id.rv_package_info, "field 'mRvPackageInfo'", NoScrollExpandableListView.class);
    target.mTvHeaderPackageType = Utils.findRequiredViewAsType(source, R.id.tv_package_header_package_type, "field 'mTvHeaderPackageType'", TextView.class);
    // The cast fails at bind time if the layout declares this id as anything other than
    // CustomCarCounterView.
    target.mTvPackageInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_package_info_count, "field 'mTvPackageInfoCount'", CustomCarCounterView.class);
    // This view and the confirm button below are bound only for clicks; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.img_confirm_back, "method 'onClicked'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_package_confirm, "method 'onClicked'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageInfoActivityV2 target = this.target;
    // A repeated unbind is treated as a caller error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a failure in the steps below leaves this binding marked as unbound.
    this.target = null;

    target.mTvAddFood = null;
    target.mLlHeader = null;
    target.mTvPackageTitle = null;
    target.mTvHeaderTaste = null;
    target.mRlTitle = null;
    target.mTvPackageFoodUnit = null;
    target.mTvPackageFoodName = null;
    target.mTvPackageFoodPrice = null;
    target.mTvTotalPrice = null;
    target.mLlHeaderRecipes = null;
    target.mRvPackageInfo = null;
    target.mTvHeaderPackageType = null;
    target.mTvPackageInfoCount = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    view7f090889.setOnClickListener(null);
    view7f090889 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
