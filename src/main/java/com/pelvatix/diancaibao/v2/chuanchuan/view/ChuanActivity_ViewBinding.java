/*
 * Connects ChuanActivity's annotated fields to views found by id under a source view, and sends
 * clicks on the header button and the back image to onViewClicked. The one-argument constructor
 * uses the window's decor view as the source. unbind clears every field and click listener, and it
 * may run only once.
 */
package com.pelvatix.diancaibao.v2.chuanchuan.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.common.ui.wigdet.CircleTextView;
import com.pelvatix.mendianbao.common.ui.wigdet.IndexBar;

public class ChuanActivity_ViewBinding implements Unbinder {
  private ChuanActivity target;

  private View rightView;

  private View backView;

  @UiThread
  public ChuanActivity_ViewBinding(ChuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuanActivity_ViewBinding(final ChuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has the wrong type, and
    // names the field in the message.
    target.rgChuan = Utils.findRequiredViewAsType(source, R.id.rg_chuan, "field 'rgChuan'", RadioGroup.class);
    target.rvChuan = Utils.findRequiredViewAsType(source, R.id.rv_chuan, "field 'rvChuan'", RecyclerView.class);
    // The header view is found once, cast into mTvRight and also kept in rightView, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_chuan_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_chuan_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.my_slide_view, "field 'mSlideView'", IndexBar.class);
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.my_circle_view, "field 'mCircleTextView'", CircleTextView.class);
    target.mLlNoBunchFood = Utils.findRequiredViewAsType(source, R.id.llNoBunchFood, "field 'mLlNoBunchFood'", LinearLayout.class);
    // The back image fills no field; it is kept in backView only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_chuan_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuanActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgChuan = null;
    target.rvChuan = null;
    target.mTvRight = null;
    target.mSlideView = null;
    target.mCircleTextView = null;
    target.mLlNoBunchFood = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
