/*
 * Base for pay-subject checkout fragments that edit the current order inside a host activity. The
 * constructor grabs the shared order store. onAttach reads the order from that store and takes the
 * order session and the change listener from the host, when the host implements those interfaces.
 * onCreate restores the pay subject that putPaySubject stored in the arguments. Subclasses report
 * edits through notifyOrderChanged or notifyOrderCheckedOut and close themselves with
 * finishFragment.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.OnOrderChangedListener;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.OrderProvider;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public abstract class BasePaySubjectFragment extends BaseFragment implements OnOrderChangedListener, View.OnTouchListener {
    private static final String TAG = "BasePaySubjectFragment";

    protected static final String ARG_STANDARD_PAY_SUBJECT = "arg_standard_pay_subject";
    protected static final String ARG_PAY_SUBJECT = "arg_pay_subject";

    protected PaySubjectModel mPaySubject;
    protected OrderModel mOrderModel;
    protected OrderSession mOrderSession;

    protected OrderStoreV2 mOrderStoreV2;

    protected OrderProvider mOrderProvider;
    protected OnOrderChangedListener mOnOrderChangedListener;

    public BasePaySubjectFragment() {
        mOrderStoreV2 = OrderStoreV2.getInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mOrderModel = mOrderStoreV2.getOrder();
        // Without an OrderProvider host, mOrderSession stays null, so subclasses must null-check
        // it before use.
        if (context instanceof OrderProvider) {
            mOrderProvider = (OrderProvider) context;
            mOrderSession = mOrderProvider.getOrderSession();
        } else {
            Log.i(TAG, "onAttach: must implement OrderProvider.");
        }
        if (context instanceof OnOrderChangedListener) {
            mOnOrderChangedListener = (OnOrderChangedListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when putPaySubject ran before the fragment was created; otherwise
        // mPaySubject stays null.
        if (getArguments() != null) {
            mPaySubject = getArguments().getParcelable(ARG_PAY_SUBJECT);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOrderStoreV2 = null;
        mOrderModel = null;
        mOnOrderChangedListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
    }

    @Override
    public void onOrderCheckedOut() {

    }

    /**
     * Forwards to the host only if the host implemented OnOrderChangedListener and the fragment
     * has not been detached, since onDetach clears the listener; otherwise it does nothing.
     */
    protected void notifyOrderChanged() {
        if (mOnOrderChangedListener != null) {
            mOnOrderChangedListener.onOrderChanged();
        }
    }

    protected void notifyOrderCheckedOut() {
        if (mOnOrderChangedListener != null) {
            mOnOrderChangedListener.onOrderCheckedOut();
        }
    }

    /**
     * Replaces any existing arguments with a new bundle holding only the pay subject, so call it
     * before the fragment is added, as the newInstance factories do.
     */
    public void putPaySubject(PaySubjectModel paySubject) {
        Bundle argument = new Bundle();
        argument.putParcelable(ARG_PAY_SUBJECT, paySubject);
        setArguments(argument);
    }

    /**
     * Returning true consumes every touch on the root view, so taps on empty areas do not fall
     * through to views behind this fragment.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * The host must be a PayActivity or the cast throws; after the fragment is removed, the status
     * bar is reset to white.
     */
    public void finishFragment() {
        ((PayActivity) requireActivity()).removeFragment();

        if (getActivity() != null) {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        }
    }
}
