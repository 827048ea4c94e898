/*
 * Connects BillActivity to its layout. The constructor finds each required view by id, stores it
 * on the activity's fields, and routes the date, back and search images to onViewClicked. unbind
 * later nulls those fields and removes the three click listeners, so the activity must not use its
 * views after that.
 */
package com.pelvatix.diancaibao.v2.more.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view7f09026e;

  private View view7f09026d;

  private View view7f090272;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // With no source given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_bill, "field 'mSv'", SearchView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_bill_type, "field 'mRgType'", RadioGroup.class);
    // findRequiredView throws with the given description if the id is missing, and castView then
    // checks the type; the same view object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.img_bill_date, "field 'mImgDate' and method 'onViewClicked'");
    target.mImgDate = Utils.castView(view, R.id.img_bill_date, "field 'mImgDate'", ImageView.class);
    view7f09026e = view;
    // Each click goes to the activity's single onViewClicked, which tells the images apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bill_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_bill_back, "field 'mImgBack'", ImageView.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_bill_search, "field 'mImgSearch' and method 'onViewClicked'");
    target.mImgSearch = Utils.castView(view, R.id.img_bill_search, "field 'mImgSearch'", ImageView.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_bill_list, "field 'mSwipeContainer'", SwipyRefreshLayout.class);
    target.mRgStatus = Utils.findRequiredViewAsType(source, R.id.rg_button_pay_status, "field 'mRgStatus'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind call throws here, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSv = null;
    target.mRgType = null;
    target.mImgDate = null;
    target.mImgBack = null;
    target.mRvList = null;
    target.mImgSearch = null;
    target.mSwipeContainer = null;
    target.mRgStatus = null;

    // Listeners are detached before the view references are dropped, so the views no longer point
    // back to the activity.
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
