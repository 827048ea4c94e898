/*
 * Fills the activity's list and confirm-button fields from the inflated layout and sends clicks on
 * the back image to the activity's onClick. unbind undoes both steps and can run once.
 */
package com.pelvatix.diancaibao.v2.more.language;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View imgLanguageBack;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.mRlLst = Utils.findRequiredViewAsType(source, R.id.rl_lst, "field 'mRlLst'", RecyclerView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
    view = Utils.findRequiredView(source, R.id.img_language_back, "method 'onClick'");
    imgLanguageBack = view;
    // A debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLst = null;
    target.mBtnConfirm = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    imgLanguageBack.setOnClickListener(null);
    imgLanguageBack = null;
  }
}
