/*
 * Binds CallActivity's annotated view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. Each lookup goes through ButterKnife's required-view
 * helpers, which throw when an id is missing from the layout or the view has the wrong type. A
 * layout change must therefore keep every id and type here in step with CallActivity.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CallActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private CallActivity target;

  @UiThread
  public CallActivity_ViewBinding(CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallActivity_ViewBinding(CallActivity target, View source) {
    this.target = target;

    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_call_tab, "field 'mRgTab'", RadioGroup.class);
    target.rvCall = Utils.findRequiredViewAsType(source, R.id.rv_call_list, "field 'rvCall'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_call_empty, "field 'llEmpty'", LinearLayout.class);
    target.mRbIntend = Utils.findRequiredViewAsType(source, R.id.rb_call_intend, "field 'mRbIntend'", RadioButton.class);
    target.mRbAlready = Utils.findRequiredViewAsType(source, R.id.rb_call_already, "field 'mRbAlready'", RadioButton.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_call_number_back, "field 'mImgBack'", ImageView.class);
    target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.img_call_number_setting, "field 'mImgSetting'", ImageView.class);
    target.mRgTabFilter = Utils.findRequiredViewAsType(source, R.id.rg_call_number_filter, "field 'mRgTabFilter'", RadioGroup.class);
    target.mRbFilterAll = Utils.findRequiredViewAsType(source, R.id.rb_call_number_filter_all, "field 'mRbFilterAll'", RadioButton.class);
    target.mRbFilterHall = Utils.findRequiredViewAsType(source, R.id.rb_call_number_filter_hall, "field 'mRbFilterHall'", RadioButton.class);
    target.mRbFilterPick = Utils.findRequiredViewAsType(source, R.id.rb_call_number_filter_pick, "field 'mRbFilterPick'", RadioButton.class);
    target.mRbFilterTakeOut = Utils.findRequiredViewAsType(source, R.id.rb_call_number_filter_takeout, "field 'mRbFilterTakeOut'", RadioButton.class);
    // Bound as a plain View because the field is declared as View, so no type is checked for this
    // lookup.
    target.imgCallScan = Utils.findRequiredView(source, R.id.img_call_scan, "field 'imgCallScan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CallActivity target = this.target;
    // Clears target before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgTab = null;
    target.rvCall = null;
    target.llEmpty = null;
    target.mRbIntend = null;
    target.mRbAlready = null;
    target.mImgBack = null;
    target.mImgSetting = null;
    target.mRgTabFilter = null;
    target.mRbFilterAll = null;
    target.mRbFilterHall = null;
    target.mRbFilterPick = null;
    target.mRbFilterTakeOut = null;
    target.imgCallScan = null;
  }
}
