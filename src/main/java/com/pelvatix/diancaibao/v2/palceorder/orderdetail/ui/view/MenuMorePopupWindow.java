/*
 * A popup menu of five text items, each of which reports a fixed position code to a single
 * OnItemClickListener. The TextViews are butterknife @BindView fields filled from the popup
 * layout. init attaches the click handlers and hides the multiple item unless ShopInfoUtils
 * reports isYstService.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;

@SuppressLint("NonConstantResourceId")
public class MenuMorePopupWindow extends BasePopupWindow {

    /**
     * These are item codes, not row indexes. Each item always sends its own code, and
     * POSITION_MULTIPLE stays defined even while that item is hidden.
     */
    public static final int POSITION_HEAD = 1;
    public static final int POSITION_REMARK = 2;
    public static final int POSITION_CLEAR = 3;
    public static final int POSITION_CHANGE = 4;
    public static final int POSITION_MULTIPLE = 5;

    @BindView(R.id.tv_menu_more_clear)
    TextView mTvClear;
    @BindView(R.id.tv_menu_more_head_info)
    TextView mTvHeader;
    @BindView(R.id.tv_menu_more_change)
    TextView mTvOrderChange;
    @BindView(R.id.tv_menu_more_order_remark)
    TextView mTvOrderRemark;
    @BindView(R.id.tv_menu_more_multiple)
    TextView mTvOrderMultiple;
    private OnItemClickListener onItemClickListener;

    public MenuMorePopupWindow(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void init() {
        // Each handler checks the listener at click time. Clicks before setOnItemClickListener are
        // ignored, and a listener set later is picked up.
        mTvHeader.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(POSITION_HEAD);
            }
        });
        mTvOrderRemark.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(POSITION_REMARK);
            }
        });
        mTvClear.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(POSITION_CLEAR);
            }
        });
        mTvOrderChange.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(POSITION_CHANGE);
            }
        });
        mTvOrderMultiple.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(POSITION_MULTIPLE);
            }
        });

        // GONE removes the item from the layout as well as from view, so the remaining items close
        // up.
        if (!ShopInfoUtils.Params.isYstService()) {
            mTvOrderMultiple.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_menu_more;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
