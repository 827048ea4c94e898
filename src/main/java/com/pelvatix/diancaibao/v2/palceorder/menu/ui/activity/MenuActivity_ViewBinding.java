/*
 * Binds MenuActivity's view fields to widgets found by id under a root view, and sends taps on
 * five widgets to the activity's onClick(View) through debounced listeners. The constructor does
 * all lookups and listener setup; unbind nulls the bound fields and removes the listeners through
 * the saved click-view fields. A missing id or a wrong widget class throws during construction,
 * and unbind may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchFoodView;
import com.pelvatix.diancaibao.v2.home.ui.views.ShopCarViewV2;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.VoiceLineView;
import com.pelvatix.mendianbao.common.ui.wigdet.BottomTouchRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it and uses that null to reject a second call.
   */
  private MenuActivity target;

  /**
   * These fields exist only so unbind can reach each widget that got a listener and remove it.
   */
  private View emenuEntranceClickView;

  private View backClickView;

  private View scanClickView;

  private View speechCloseClickView;

  private View searchClickView;

  /**
   * Resolves ids against the window's decor view, so the content view must already be set or the
   * lookups throw.
   */
  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_menu, "field 'mSv'", SearchFoodView.class);
    target.ivSpeech = Utils.findRequiredViewAsType(source, R.id.ivSpeech, "field 'ivSpeech'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mShopCar = Utils.findRequiredViewAsType(source, R.id.scv_menu, "field 'mShopCar'", ShopCarViewV2.class);
    // The back image is both stored as mImgBack and given a listener. That is why the lookup and
    // castView are separate steps sharing one View.
    view = Utils.findRequiredView(source, R.id.img_menu_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_menu_back, "field 'mImgBack'", ImageView.class);
    backClickView = view;
    // Rapid repeated taps are collapsed: the listener runs only when clicks have been re-enabled
    // on the main thread since the last one, and that gate is shared by every
    // DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.speechView = Utils.findRequiredViewAsType(source, R.id.speechView, "field 'speechView'", VoiceLineView.class);
    target.mIvMenuNoData = Utils.findRequiredViewAsType(source, R.id.iv_menu_no_data, "field 'mIvMenuNoData'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.cl_menu_root, "field 'mRootView'", ConstraintLayout.class);
    target.mRvMenuContent = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'mRvMenuContent'", RecyclerView.class);
    target.mTvTableName = Utils.findRequiredViewAsType(source, R.id.tv_menu_table_name, "field 'mTvTableName'", TextView.class);
    target.rlSpeech = Utils.findRequiredViewAsType(source, R.id.rlSpeech, "field 'rlSpeech'", BottomTouchRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_emenu_entrance, "field 'mEmenuEntrance' and method 'onClick'");
    target.mEmenuEntrance = Utils.castView(view, R.id.img_emenu_entrance, "field 'mEmenuEntrance'", ImageView.class);
    emenuEntranceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvMenuCategory = Utils.findRequiredViewAsType(source, R.id.rv_menu_category, "field 'mRvMenuCategory'", RecyclerView.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_menu_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.rvFirstCategory = Utils.findRequiredViewAsType(source, R.id.rvFirstCategory, "field 'rvFirstCategory'", RecyclerView.class);
    target.imgShowPop = Utils.findRequiredViewAsType(source, R.id.img_menu_pop, "field 'imgShowPop'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.mLlcWesternContainer = Utils.findRequiredViewAsType(source, R.id.llc_western_print_mode, "field 'mLlcWesternContainer'", LinearLayoutCompat.class);
    target.mRlWesternCagegory = Utils.findRequiredViewAsType(source, R.id.rv_western_category, "field 'mRlWesternCagegory'", RecyclerView.class);
    // Scan, speech-close and search have no activity field, only a listener. The activity sees
    // these widgets only as p0 in onClick, and only the click-view fields here keep them.
    view = Utils.findRequiredView(source, R.id.img_menu_scan, "method 'onClick'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSpeechClose, "method 'onClick'");
    speechCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu_search, "method 'onClick'");
    searchClickView = view;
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
    MenuActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields read null, so any of its code that runs later must not
    // assume the views are there.
    target.mSv = null;
    target.ivSpeech = null;
    target.mTvNoData = null;
    target.mShopCar = null;
    target.mImgBack = null;
    target.speechView = null;
    target.mIvMenuNoData = null;
    target.mRootView = null;
    target.mRvMenuContent = null;
    target.mTvTableName = null;
    target.rlSpeech = null;
    target.mEmenuEntrance = null;
    target.mRvMenuCategory = null;
    target.mRvSearchResult = null;
    target.rvFirstCategory = null;
    target.imgShowPop = null;
    target.swipeRefreshLayout = null;
    target.mLlcWesternContainer = null;
    target.mRlWesternCagegory = null;

    // Removing the listeners ends the path from each view back to the activity that the captured
    // target creates. Nulling each field then drops this object's own hold on the view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    emenuEntranceClickView.setOnClickListener(null);
    emenuEntranceClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    speechCloseClickView.setOnClickListener(null);
    speechCloseClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
