/*
 * Shows a drop-down of four member card types and reports the chosen one to the fragment that
 * opened it. The constructor casts that fragment to OnCardTypeSelectListener, so a fragment that
 * does not implement the interface fails with ClassCastException at creation. Each row's click
 * first dismisses the window, then passes the matching MemberCardType's channel and platform ids
 * together with the row's icon drawable id.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.pelvatix.diancaibao.v2.R;

public class MemberCardTypePopupWindow extends PopupWindow {


    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface OnCardTypeSelectListener {
        void cardTypeSelect(String crmChannelId,String trdPlatformId,int type);
    }


    public MemberCardTypePopupWindow(Fragment fragment) {
        listener = (OnCardTypeSelectListener) fragment;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches, focus and a non-null background together let a tap outside or the back
        // key close the window.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is inflated with no parent, so the window's size comes from the wrap_content
        // values set above.
        View rootView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.pop_member_change_card_type, null);
        setContentView(rootView);

        LinearLayout llHLL = rootView.findViewById(R.id.ll_hll);
        llHLL.setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                // The ll_hll row maps to _PELVATIX. The row ids and the enum constants do not
                // share names.
                listener.cardTypeSelect(MemberCardType._PELVATIX.getCrmChannelId(),MemberCardType._PELVATIX.getTrdPlatformId(), R.drawable.ic_hll);
            }
        });
        LinearLayout llWeChat = rootView.findViewById(R.id.ll_wechat);
        llWeChat.setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                listener.cardTypeSelect(MemberCardType._WECHAT.getCrmChannelId(),MemberCardType._WECHAT.getTrdPlatformId(), R.drawable.ic_wechat);
            }
        });
        LinearLayout llAli = rootView.findViewById(R.id.ll_alipay);
        llAli.setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                listener.cardTypeSelect(MemberCardType._ALIPAY.getCrmChannelId(),MemberCardType._ALIPAY.getTrdPlatformId(), R.drawable.ic_alipay);
            }
        });
        LinearLayout ll5i = rootView.findViewById(R.id.ll_5i);
        ll5i.setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                listener.cardTypeSelect(MemberCardType._5I.getCrmChannelId(),MemberCardType._5I.getTrdPlatformId(),R.drawable.ic_5i);
            }
        });
    }

    private OnCardTypeSelectListener listener;
}
