/*
 * Opens a table. renderTable loads a TableStatusModel into the name and guest-count fields.
 * Confirm parses the guest count, writes it into that same model, builds an OrderHeaderInfoModel
 * with a fixed channel name and key, the guest count, the table name and the remark, then closes
 * the sheet and calls the open listener. The copy-order link only forwards to the copy listener
 * and leaves the sheet open. Unlike the split and transfer sheets, this one can be cancelled by
 * tapping outside or by the back key.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Bottom sheet for opening a table. It shows the table name, lets the user edit the guest count
 * and remark, and hands the updated TableStatusModel and the order header with the remark to the
 * listener.
 */
public class OpenTableDialog extends Dialog {

    private static final String TAG = OpenTableDialog.class.getSimpleName();

    private static final int mAnimationDuration = 200;

    private TextView mTvTableName;
    private EditText mTvTablePersonCount;
    private EditText mTvTableRemark;
    private Button mBtnConfirm;
    private View mContentView;
    private boolean mIsAnimating = false;
    private TableStatusModel table;

    private ImageView mImgTableClose;
    private TextView mTvTableCopyOrder;
    private OnCopyOrderListener mCopyListener;
    private OnOpenTableListener mListener;

    private TableCenter mTableCenter = TableCenter.getInstance();

    public OpenTableDialog(@NonNull Context context) {
        super(context, R.style.Theme_bottom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_open_table);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // 宽度取屏幕宽高中的较小值
        int sw = QMUIDisplayHelper.getScreenWidth(getContext());
        int sh = QMUIDisplayHelper.getScreenHeight(getContext());
        lp.width = sw < sh ? sw : sh;

        getWindow().setAttributes(lp);

        // 点击外部可取消dialog
        setCanceledOnTouchOutside(true);
        initView();
        initEvent();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initView() {
        mTvTableName = (TextView) findViewById(R.id.tv_open_table_name);
        mBtnConfirm = (Button) findViewById(R.id.btn_yes);
        mTvTableRemark = (EditText) findViewById(R.id.tv_open_table_remark);
        mImgTableClose = (ImageView) findViewById(R.id.img_open_table_close);
        mTvTableCopyOrder = (TextView) findViewById(R.id.tv_open_table_copy_order);
        mTvTablePersonCount = (EditText) findViewById(R.id.tv_open_table_person_count);
    }

    private void initEvent() {
        mImgTableClose.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v1 -> {
            // Only emptiness is checked here. The trimmed text is then parsed as an int.
            if(TextUtils.isEmpty(mTvTablePersonCount.getText())) {
                ToastUtil.showWithoutIconToast(getContext(), "人数不能为空");
                return;
            }
            // Requires renderTable to have been called with a non-null table. The parsed count is
            // written into the caller's model, so the caller sees the change too.
            this.table.setDefaultPerson(Integer.parseInt(mTvTablePersonCount.getText().toString().trim()));

            // Channel name and key are the same literal values for every table opened here. The
            // person count is read back from the model just updated. The remark is passed
            // untrimmed.
            OrderHeaderInfoModel orderHeaderInfo = new OrderHeaderInfoModel.Builder()
                    .channelName("点菜宝点餐")
                    .channelKey("100_diancaibao")
                    .person(table.getDefaultPerson())
                    .tableName(table.getTableName())
                    .saasOrderRemark(mTvTableRemark.getText().toString())
                    .build();
            // The sheet is closed before the listener runs, so the listener sees it already
            // dismissed.
            dismiss();
            if(mListener != null) mListener.openTable(table, orderHeaderInfo);
        });

        // Unlike confirm, this link does not dismiss the sheet.
        mTvTableCopyOrder.setOnClickListener(v2 -> {
            if(mCopyListener != null) mCopyListener.copyTable();
        });
    }

    public void setListener(
            OnOpenTableListener listener) {
        this.mListener = listener;
    }

    public void setCopyListener(OnCopyOrderListener copyListener) {
        this.mCopyListener = copyListener;
    }

    /**
     * A null table is logged and otherwise ignored, leaving any previous table and field values in
     * place. The fields only exist after onCreate, so this must be called after show().
     */
    public void renderTable(TableStatusModel table) {
        Log.i(TAG, "renderTable: " + table);
        if(table != null) {
            this.table = table;
            mTvTableName.setText(table.getTableName());
            // The guest count is shown as a plain integer, for example 4 as "4", and can be edited
            // before confirm.
            mTvTablePersonCount.setText(String.valueOf(table.getDefaultPerson()));
        }
    }


    public interface OnOpenTableListener {

        void openTable(TableStatusModel table, OrderHeaderInfoModel orderHeaderInfo);
    }

    public interface OnCopyOrderListener {

        void copyTable();
    }

}
