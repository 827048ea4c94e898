/*
 * A dialog with a title, a RecyclerView list, and yes, no and close controls. Views are looked up
 * in onCreate, so setNotifyTitle and setAdapter only work once show() has created the dialog. The
 * confirm action is handed to an OnConfirmListener.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;

public class ListNotifyDialog  extends Dialog {


    private TextView mTvTitle;
    private TextView mTvYes;
    private TextView mTvNo;
    private OnConfirmListener listener;
    private RecyclerView recyclerView;
    private ImageView mImgClose;
    public ListNotifyDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_notify);
        initView();
        initEvent();
    }

    public void setNotifyTitle(int mTitleRes) {
        mTvTitle.setText(mTitleRes);
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_dialog_list_notify_title);
        mTvYes = findViewById(R.id.tv_dialog_list_notify_yes);
        mTvNo = findViewById(R.id.tv_dialog_list_notify_no);
        recyclerView = findViewById(R.id.rv_dialog_list_notify_content);
        mImgClose = findViewById(R.id.btn_dialog_sold_out_close);
    }

    private void initEvent() {
        // Yes does not dismiss the dialog by itself, so the listener must do it. With no listener
        // set, the tap does nothing.
        mTvYes.setOnClickListener(v -> {
                if(listener!=null) {
                    listener.onConfirm();
                }
        });
        // No and close only dismiss and never reach the listener.
        mTvNo.setOnClickListener(v -> {
            dismiss();
        });
        mImgClose.setOnClickListener(v->{
            dismiss();
        });
    }



    /**
     * Attaching and then notifying refreshes the list with whatever data the adapter already
     * holds.
     */
    public <Adapter extends RecyclerView.Adapter<?>> void setAdapter(Adapter adapter){
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
