/*
 * A full-height dialog docked at the right edge that lists TableCrmInfoModel entries in a
 * RecyclerView and passes the adapter's selected item to a listener on confirm. onCreate sizes the
 * window and builds the adapter, so setTableCrmInfoLst must wait until the dialog has been
 * created, for example after show(); before that mAdapter is null. The close icon only dismisses
 * and does not notify the listener.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.TableCrmInfoAdapter;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;
import java.util.Objects;

public class TableCrmInfoDialog extends Dialog {
    private TableCrmInfoAdapter mAdapter;
    private OnConfirmListener onConfirmListener;

    public TableCrmInfoDialog(@NonNull Context context) {
        super(context, R.style.Theme_full_screen_bottom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mulitiple_table_crm);
        // requireNonNull fails right here if the dialog has no window, rather than later at
        // setAttributes.
        final WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        //设置dialog的位置在右侧
        attributes.gravity = Gravity.END;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        //重新计算宽度
        attributes.width = Math.min(QMUIDisplayHelper.getScreenWidth(getContext()), QMUIDisplayHelper.getScreenHeight(getContext()));
        getWindow().setAttributes(attributes);
        // With both outside touches and back disabled, only the close icon or the confirm button
        // can dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_dialog_multi_table_crm_lst);
        ImageView closeImage = findViewById(R.id.img_dialog_multi_table_crm_close);
        Button confirmButton = findViewById(R.id.btn_dialog_multi_table_crm_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TableCrmInfoAdapter();
        recyclerView.setAdapter(mAdapter);
        closeImage.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> confirm());
    }

    public void setTableCrmInfoLst(List<TableCrmInfoModel> list) {
        mAdapter.setData(list);
    }

    private void confirm() {
        if (onConfirmListener != null) {
            // The adapter's selection is passed on unchecked; the dialog is dismissed whether or
            // not a listener is set.
            onConfirmListener.onConfirm(mAdapter.getSelectedItem());
        }
        dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(TableCrmInfoModel model);
    }
}
