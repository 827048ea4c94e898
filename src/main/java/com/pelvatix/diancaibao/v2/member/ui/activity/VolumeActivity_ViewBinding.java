/*
 * Binds VolumeActivity's tab RadioGroup and routes clicks on the back image to onViewClicked
 * through a listener that drops rapid repeats. unbind nulls the group field and detaches that
 * listener, and throws if called a second time.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class VolumeActivity_ViewBinding implements Unbinder {
  private VolumeActivity target;

  private View view7f090331;

  @UiThread
  public VolumeActivity_ViewBinding(VolumeActivity target) {
    // With no root given, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolumeActivity_ViewBinding(final VolumeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rg_volume_tags is missing from the layout; the quoted text names the field in that
    // message.
    target.rgVolumeTags = Utils.findRequiredViewAsType(source, R.id.rg_volume_tags, "field 'rgVolumeTags'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_volume_back, "method 'onViewClicked'");
    view7f090331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind fail at the check above.
    this.target = null;

    target.rgVolumeTags = null;

    view7f090331.setOnClickListener(null);
    view7f090331 = null;
  }
}
