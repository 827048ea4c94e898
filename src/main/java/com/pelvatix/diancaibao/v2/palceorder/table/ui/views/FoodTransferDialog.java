/*
 * Bottom sheet that moves a list of order foods from one table to another. The caller sets the
 * source table with setFromTableName and the foods with initList; both write to views, so they
 * must be called after show(). Tapping the navigate row starts TableSelectedActivity, and the
 * dialog learns which tables were picked only through a TableSelectedEvent on the default
 * EventBus, which fills the destination text. Confirm requires a destination and passes source,
 * destination and the food list to the listener. The dialog registers with the bus in onCreate and
 * unregisters in dismiss, so it receives events only while it is shown.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.table.center.event.TableSelectedEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.OrderOpAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodTransferDialog extends Dialog {

    private static final String TAG = "FoodTransferDialog";

    private RecyclerView mRvContent;

    private ImageView mImgClose;

    private TextView mTvFormTable;
    private TextView mTvToTable;

    private LinearLayout mLlNavigate;

    private Button mBtnConfirm;

    private List<OrderFoodModel> mData;

    private OrderOpAdapter mAdapter;

    private String mFromTable;

    private OnConfirmListener mOnConfirmListener;

    public FoodTransferDialog(@NonNull Context context) {
        super(context, R.style.Theme_bottom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bottom_food_transfer);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // 宽度取屏幕宽高中的较小值
        int sw = QMUIDisplayHelper.getScreenWidth(getContext());
        int sh = QMUIDisplayHelper.getScreenHeight(getContext());
        // For example, 1080x1920 and 1920x1080 both give a width of 1080.
        lp.width = sw < sh ? sw : sh;

        getWindow().setAttributes(lp);

        // 点击外部和返回键均不可取消dialog
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
        // Registering after initView means mTvToTable already exists when the first event arrives.
        initEventBus();
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Both the close icon and confirm end up here, so every way out of the sheet removes the
     * EventBus registration made in onCreate.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the layout manager, divider and adapter. The same list reference is later handed
     * unchanged to the listener on confirm.
     */
    public void initList(List<OrderFoodModel> data) {
        this.mData = data;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvContent.setLayoutManager(layoutManager);
        DividerItemDecoration decor = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        decor.setDrawable(
                Objects.requireNonNull(ContextCompat.getDrawable(getContext(),
                        R.drawable.shape_common_split_line)));
        mRvContent.addItemDecoration(decor);
        mAdapter = new OrderOpAdapter();
        mAdapter.setData(data);
        mRvContent.setAdapter(mAdapter);
    }

    /**
     * Delivered on the main thread, so it can set text directly. Table names are joined in list
     * order with no separator: "A1" and "A2" become "A1A2". An empty selection gives empty text,
     * which confirm refuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TableSelectedEvent event) {
        if (event == null) return;
        List<TableStatusModel> selectedTables = event.getSelectedTables();
        String tableNames = "";
        for (TableStatusModel selectedTable : selectedTables) {
            tableNames += selectedTable.getTableName();
        }
        mTvToTable.setText(tableNames);
    }

    /**
     * The field is what the listener receives. The navigate row reads the name back from the text
     * view instead.
     */
    public void setFromTableName(String source) {
        mFromTable = source;
        mTvFormTable.setText(mFromTable);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    private void initView() {
        mImgClose = (ImageView) findViewById(R.id.img_dialog_bottom_transfer_close);
        mBtnConfirm = (Button) findViewById(R.id.btn_dialog_bottom_transfer_confirm);
        mRvContent = (RecyclerView) findViewById(R.id.rv_dialog_bottom_transfer_content);
        mTvFormTable = (TextView) findViewById(R.id.img_dialog_bottom_transfer_form_table);
        mTvToTable = (TextView) findViewById(R.id.img_dialog_bottom_transfer_to_table);
        mLlNavigate = (LinearLayout) findViewById(R.id.img_dialog_bottom_transfer_navigate_table);
    }

    private void initEvent() {
        mImgClose.setOnClickListener(v -> dismiss());
        mLlNavigate.setOnClickListener(v -> navigateSelectedTable(mTvFormTable.getText().toString()));
        mBtnConfirm.setOnClickListener(v1 -> {
            // The destination is read back from the text view and trimmed. Only onMessageEvent
            // writes to that view.
            String tableName = getText(mTvToTable);
            if (TextUtils.isEmpty(tableName)) {
                ToastUtil.showWithoutIconToast(getContext(),
                        R.string.caption_menu_change_transfer_table_no);
                return;
            }

            // mFromTable is null here if setFromTableName was never called. The listener runs
            // before the dialog closes.
            if (mOnConfirmListener != null)
                mOnConfirmListener.onConfirm(mFromTable, tableName, mData);
            dismiss();
        });
    }

    private String getText(TextView editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Passes page type 9 and the source table name as the extras "mPageType" and "mTableName". No
     * result is awaited here.
     */
    private void navigateSelectedTable(String tableName) {
        Intent intent = new Intent(getContext(), TableSelectedActivity.class);
        intent.putExtra("mPageType", 9);
        intent.putExtra("mTableName", tableName);
        getContext().startActivity(intent);
    }

    public interface OnConfirmListener {

        void onConfirm(String fromTable, String toTable, List<OrderFoodModel> data);
    }

}
