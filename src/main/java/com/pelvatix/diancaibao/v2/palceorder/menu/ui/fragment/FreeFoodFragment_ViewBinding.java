/*
 * Connects a FreeFoodFragment to its inflated layout: the constructor looks up five required views
 * by id and assigns them to the fragment's fields, including the reason input and the counter the
 * fragment reads when saving. unbind drops those references again.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class FreeFoodFragment_ViewBinding implements Unbinder {
  private FreeFoodFragment target;

  @UiThread
  public FreeFoodFragment_ViewBinding(FreeFoodFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so the layout and the field types must change together.
    target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_gift_food_name, "field 'mTvFoodName'", TextView.class);
    target.mTvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_food_price, "field 'mTvFoodPrice'", QMUIFontFitTextView.class);
    target.mTvReasonInput = Utils.findRequiredViewAsType(source, R.id.fl_gift_reason_input, "field 'mTvReasonInput'", EditText.class);
    target.mCNFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_count, "field 'mCNFoodCount'", CustomCarCounterView.class);
    target.mFlReasonContent = Utils.findRequiredViewAsType(source, R.id.fl_gift_reason_content, "field 'mFlReasonContent'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeFoodFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFoodName = null;
    target.mTvFoodPrice = null;
    target.mTvReasonInput = null;
    target.mCNFoodCount = null;
    target.mFlReasonContent = null;
  }
}
