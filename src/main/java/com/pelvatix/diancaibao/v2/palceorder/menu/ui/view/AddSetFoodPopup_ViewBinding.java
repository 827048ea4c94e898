/*
 * Binds the child views of an AddSetFoodPopup's layout into that popup's fields and sends taps on
 * three controls to its onClicked method. unbind reverses the binding. The constructor looks up
 * every view by id under the given root. A missing view makes it fail, so the layout must contain
 * all of these ids. After unbind the popup's fields are null, and unbind may run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.SearchFoodView;
import com.pelvatix.diancaibao.v2.more.soldout.ui.SoldOutSingleSelectToggleGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddSetFoodPopup_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can clear the popup's fields; it is set to null on unbind, which marks the
     * bindings as cleared.
     */
    private AddSetFoodPopup target;

    /**
     * The three clickable views are held only so unbind can detach their listeners.
     */
    private View imgAddMenuBack;
    private View imgSoldOutSearch;
    private View btnAddMenuOrder;


    @UiThread
    public AddSetFoodPopup_ViewBinding(AddSetFoodPopup target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mSv = Utils.findRequiredViewAsType(source, R.id.sv_menu, "field 'mSv'", SearchFoodView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.btn_add_menu_total, "field 'mTvTotal'", TextView.class);
        target.mIvMenuNoData = Utils.findRequiredViewAsType(source, R.id.iv_menu_no_data, "field 'mIvMenuNoData'", ImageView.class);
        target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_popup_menu_list, "field 'mRvMenu'", RecyclerView.class);
        target.mSvCategory = Utils.findRequiredViewAsType(source, R.id.sc_popup_menu_category, "field 'mSvCategory'", ScrollView.class);
        target.mScgCategory = Utils.findRequiredViewAsType(source, R.id.scg_popup_grid_category, "field 'mScgCategory'", SoldOutSingleSelectToggleGroup.class);
        target.rvFirstCategory = Utils.findRequiredViewAsType(source, R.id.rvFirstCategory, "field 'rvFirstCategory'", RecyclerView.class);
        // imgShowPop and view are bound as plain View, so no type check applies to them.
        target.imgShowPop = Utils.findRequiredView(source, R.id.img_show_all_category_tv, "field 'imgShowPop'");
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_add_menu_back, "method 'onClicked'");
        imgAddMenuBack = view;
        // The debouncing listener drops a second click that arrives before the first one's reset
        // runs, so a double tap calls onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three controls share one handler, so onClicked must tell them apart from the
                // view passed in p0.
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sold_out_search, "method 'onClicked'");
        imgSoldOutSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_menu_order, "method 'onClicked'");
        btnAddMenuOrder = view;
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
        AddSetFoodPopup target = this.target;
        // A second unbind call throws here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSv = null;
        target.mTvNoData = null;
        target.mTvTotal = null;
        target.mIvMenuNoData = null;
        target.mRvMenu = null;
        target.mSvCategory = null;
        target.mScgCategory = null;
        target.rvFirstCategory = null;
        target.imgShowPop = null;
        target.view = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed because each anonymous listener holds the popup; otherwise the
        // views would keep it reachable.
        imgAddMenuBack.setOnClickListener(null);
        imgAddMenuBack = null;
        imgSoldOutSearch.setOnClickListener(null);
        imgSoldOutSearch = null;
        btnAddMenuOrder.setOnClickListener(null);
        btnAddMenuOrder = null;
    }
}
