/*
 * Read-only list of order foods, shown as a full-height sheet on the end side of the screen.
 * onCreate builds a RecyclerView with a divider and a FoodLstAdapter, and setData passes a list to
 * that adapter. The sheet closes through its close icon or the back key, but not by tapping
 * outside.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.FoodLstAdapter;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;
import java.util.Objects;

public class SimpleFoodListDialog extends Dialog {

    private static final String TAG = "SimpleFoodListDialog";

    private FoodLstAdapter mFoodAdapter;

    public SimpleFoodListDialog(@NonNull Context context) {
        super(context, R.style.Theme_full_screen_bottom_Dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_food_list);
        // 窗口靠右显示，高度铺满，宽度取屏幕宽高中的较小值
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // END is the right edge in left-to-right layouts and the left edge in right-to-left ones.
        lp.gravity = Gravity.END;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        int sw = QMUIDisplayHelper.getScreenWidth(getContext());
        int sh = QMUIDisplayHelper.getScreenHeight(getContext());
        // This replaces the MATCH_PARENT width set above. On a 1920x1080 screen the sheet is 1080
        // wide and full height.
        lp.width = Math.min(sw, sh);

        getWindow().setAttributes(lp);

        // 设置点击外部不可取消，可通过返回键取消dialog
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        init();
    }

    private void init() {
        initView();
        initEvent();
    }

    private void initEvent() {
        findViewById(R.id.img_dialog_food_list_close).setOnClickListener(v -> dismiss());
    }

    private void initView() {
        RecyclerView rvFoodList = (RecyclerView) findViewById(R.id.rv_dialog_food_list);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        decor.setDrawable(
                java.util.Objects.requireNonNull(ContextCompat.getDrawable(getContext(),
                        R.drawable.shape_common_split_line)));
        rvFoodList.addItemDecoration(decor);
        mFoodAdapter = new FoodLstAdapter();
        rvFoodList.setAdapter(mFoodAdapter);
    }

    /**
     * Before onCreate has run, mFoodAdapter is null and the list is dropped, so this must be
     * called after show().
     */
    public void setData(List<OrderFoodModel> goodModelList) {
        if (mFoodAdapter != null) {
            mFoodAdapter.setData(goodModelList);
        }
    }
}
