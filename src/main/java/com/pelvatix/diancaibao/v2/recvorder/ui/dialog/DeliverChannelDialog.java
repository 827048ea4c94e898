/*
 * Dialog that lists delivery channels with an optional tips field and, on confirm, reports the
 * picked channel's index and the trimmed tips text. setPlatformData drops entries with platform ID
 * 9 from the display but keeps the full list, so every index sent to the listener refers to the
 * caller's list. The tips field is visible only while the selected channel has platform ID 4.
 * setPlatformData uses views found in onCreate, so it must run after the dialog is created, for
 * example after show.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.recvorder.ui.adapter.DeliverChannelAdapter;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyItemData;

import java.util.ArrayList;
import java.util.List;

public class DeliverChannelDialog extends Dialog {
    private ImageView mImgClose;
    private List<DistributyItemData> mPlatforms;
    private RecyclerView mRvChannel;
    private TextView mTvYes;
    private TextView mTvNo;
    private EditText mEtTips;
    private DeliverChannelSelectedListener mListener;
    /**
     * Index into mPlatforms, not into the shown list. It stays 0 until setPlatformData runs.
     */
    private int mSelectedPosition;

    public DeliverChannelDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_deliver_channel);

        initView();
        initEvent();
    }

    private void initEvent() {
        mImgClose.setOnClickListener(v -> dismiss());
        mTvNo.setOnClickListener(v -> dismiss());
        // Dismisses first and then reads the tips text. Dismissing does not clear the EditText, so
        // the typed text still reaches the listener.
        mTvYes.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onChannelSelected(mSelectedPosition, getInputContent());
            }
        });
    }

    public void setListener(DeliverChannelSelectedListener listener) {
        mListener = listener;
    }

    public void setPlatformData(List<DistributyItemData> platforms) {
        mPlatforms = platforms;
        // For example, IDs [9, 4, 2] give the shown list [4, 2]. The tips field is shown because
        // the first shown ID is 4, and mSelectedPosition becomes 1.
        List<DistributyItemData> data = new ArrayList<>();
        for (DistributyItemData itemData : platforms) {
            if (itemData.getPlatformID() != 9) {
                data.add(itemData);
            }
        }
        /*平台 ID 不为 4 时隐藏输入框*/
        showDeliverTips(data.isEmpty() || data.get(0).getPlatformID() != 4);
        // The listener gets positions in the given list, which still holds the hidden ID 9
        // entries; the first shown channel is selected at first.
        mSelectedPosition = data.isEmpty() ? 0 : platforms.indexOf(data.get(0));
        // Each call sets a new layout manager and adapter, which replace any earlier data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvChannel.setLayoutManager(layoutManager);
        DeliverChannelAdapter adapter = new DeliverChannelAdapter();
        mRvChannel.setAdapter(adapter);
        adapter.setData(data);
        adapter.setListener(position -> {
            // indexOf matches by equals, so if two entries are equal, the first one's index is
            // reported.
            mSelectedPosition = mPlatforms.indexOf(data.get(position));
            /*平台 ID 不为 4 时隐藏输入框*/
            showDeliverTips(data.get(position).getPlatformID() != 4);
        });
    }

    /**
     * Passing true sets the field to GONE, so it also takes up no space in the layout.
     */
    private void showDeliverTips(boolean hide) {
        if (hide) {
            mEtTips.setVisibility(View.GONE);
        } else {
            mEtTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Trimmed, so text that is only spaces arrives as an empty string.
     */
    private String getInputContent() {
        return mEtTips.getText().toString().trim();
    }

    private void initView() {
        mImgClose = findViewById(R.id.img_dialog_deliver_close);
        mRvChannel = findViewById(R.id.rv_dialog_deliver);
        mEtTips = findViewById(R.id.et_dialog_deliver_tip);
        mTvYes = findViewById(R.id.btn_yes);
        mTvNo = findViewById(R.id.btn_no);
    }

    public interface DeliverChannelSelectedListener {
        void onChannelSelected(int position, String tips);
    }
}
