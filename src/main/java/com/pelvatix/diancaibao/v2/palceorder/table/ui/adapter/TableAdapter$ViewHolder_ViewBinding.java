/*
 * Connects each view field of a table row holder to its view in the inflated row layout, and later
 * clears those fields. The constructor looks up every id under the given source view and casts it
 * to the field's declared type. unbind nulls the same fields and forgets the holder, so each
 * binding can be unbound only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class TableAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private TableAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing under source or its
   * view is not of the given class, the lookup throws, and the quoted field name appears in the
   * message.
   */
  @UiThread
  public TableAdapter$ViewHolder_ViewBinding(TableAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ids and the types passed here must match the layout. For example, the CRM tag field is
    // looked up as an ImageView, not a TextView.
    target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'mTvTableName'", TextView.class);
    target.mTvTableBook = Utils.findRequiredViewAsType(source, R.id.tv_table_tag_book, "field 'mTvTableBook'", TextView.class);
    target.mTvTableTagCrm = Utils.findRequiredViewAsType(source, R.id.tv_table_crm_info, "field 'mTvTableTagCrm'", ImageView.class);
    target.mTvTableTagWait = Utils.findRequiredViewAsType(source, R.id.tv_table_tag_wait, "field 'mTvTableTagWait'", TextView.class);
    target.mTvTableTagPre = Utils.findRequiredViewAsType(source, R.id.tv_table_tag_preview, "field 'mTvTableTagPre'", TextView.class);
    target.mTvTableTagClean = Utils.findRequiredViewAsType(source, R.id.tv_table_tag_clean, "field 'mTvTableTagClean'", TextView.class);
    target.mTvTablePaddingOrder = Utils.findRequiredViewAsType(source, R.id.tv_table_tag_padding_order, "field 'mTvTablePaddingOrder'", TextView.class);
    target.mTvTableOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_table_open_time, "field 'mTvTableOpenTime'", TextView.class);
    target.mTvTableConfirm = Utils.findRequiredViewAsType(source, R.id.tv_table_tag_confirm, "field 'mTvTableConfirm'", TextView.class);
    target.mTvTableGroupName = Utils.findRequiredViewAsType(source, R.id.tv_table_group_name, "field 'mTvTableGroupName'", TextView.class);
    target.mTvTableAllFood = Utils.findRequiredViewAsType(source, R.id.img_table_tag_all_food, "field 'mTvTableAllFood'", TextView.class);
    target.mImgTableWallet = Utils.findRequiredViewAsType(source, R.id.img_table_order_wallet, "field 'mImgTableWallet'", ImageView.class);
    target.mTvTableTagDeposit = Utils.findRequiredViewAsType(source, R.id.tv_table_tag_deposit, "field 'mTvTableTagDeposit'", TextView.class);
    target.mTvTableOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_order_price, "field 'mTvTableOrderPrice'", TextView.class);
    target.mTvTablePersonCount = Utils.findRequiredViewAsType(source, R.id.tv_table_person_count, "field 'mTvTablePersonCount'", TextView.class);
    target.mRlFlagContainer = Utils.findRequiredViewAsType(source, R.id.rl_table_flag_container, "field 'mRlFlagContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the member is cleared before any field is touched. A
    // second call therefore finds null and throws IllegalStateException instead of clearing again.
    TableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views once the binding
    // is released.
    target.mTvTableName = null;
    target.mTvTableBook = null;
    target.mTvTableTagCrm = null;
    target.mTvTableTagWait = null;
    target.mTvTableTagPre = null;
    target.mTvTableTagClean = null;
    target.mTvTablePaddingOrder = null;
    target.mTvTableOpenTime = null;
    target.mTvTableConfirm = null;
    target.mTvTableGroupName = null;
    target.mTvTableAllFood = null;
    target.mImgTableWallet = null;
    target.mTvTableTagDeposit = null;
    target.mTvTableOrderPrice = null;
    target.mTvTablePersonCount = null;
    target.mRlFlagContainer = null;
  }
}
