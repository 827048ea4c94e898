/*
 * Shows one received order's detail in a popup: a food list, a price breakdown, payment rows,
 * delivery info and four bottom action buttons. Construction registers the window on the default
 * EventBus and loads the detail through GetRecvOrderDetailUseCase. Each UpdateRecvOrderDetailEvent
 * reloads it, and dismiss unregisters the window and disposes the use case. Each load result goes
 * through RecvOrderDetailObserver into renderRecvOrderDetail, which fills the list and totals and
 * then sets button captions, visibility and enabled state from the order's status codes. A button
 * click maps that button's current caption back to a listener callback, passing the position given
 * at construction.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.pelvatix.diancaibao.v2.recvorder.event.UpdateRecvOrderDetailEvent;
import com.pelvatix.diancaibao.v2.recvorder.ui.adapter.RecvOrderDetailAdapter;
import com.pelvatix.diancaibao.v2.recvorder.ui.adapter.RecvOrderOperationListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder.GetRecvOrderDetailUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailPaymentModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The caption on each action button also serves as its action key, so the render methods and
 * dispatchOperateEvent must use the same string resources.
 */
public class RecvOrderDetailPopupWindow extends BasePopupWindow {

    @BindView(R.id.rv_recv_detail)
    RecyclerView mRvDetail;

    @BindView(R.id.tv_recv_order_detail_price)
    TextView mTvOrderPrice;

    @BindView(R.id.tv_recv_order_detail_food_price)
    TextView mTvFoodPrice;

    @BindView(R.id.tv_recv_order_detail_package_price)
    TextView mTvPackagePrice;

    @BindView(R.id.tv_recv_order_detail_deliver_price)
    TextView mTvDeliverPrice;

    @BindView(R.id.tv_recv_order_detail_deliver_info)
    TextView mTvDeliverInfo;

    @BindView(R.id.ll_recv_order_pay_way)
    LinearLayout mLlPayWay;

    @BindView(R.id.qmrb_recv_order_operate02)
    QMUIRoundButton mQmrbOrderOperate02;

    @BindView(R.id.qmrb_recv_order_operate01)
    QMUIRoundButton mQmrbOrderOperate01;

    @BindView(R.id.qmrb_recv_order_operate03)
    QMUIRoundButton mQmrbOrderOperate03;

    @BindView(R.id.qmrb_recv_order_operate04)
    QMUIRoundButton mQmrbOrderOperate04;

    /**
     * Passed unchanged to every listener callback and not read anywhere else in this class.
     */
    private int mPosition;
    private String mOrderKey;
    /**
     * Read only in the delivery branch of sceneModelSubmitted, where it decides whether the first
     * button is shown.
     */
    private boolean mShowPlatform;

    private RecvOrderDetailAdapter mAdapter;
    private GetRecvOrderDetailUseCase mGetRecvOrderDetailUseCase;
    /**
     * May stay null, in which case dispatchOperateEvent ignores clicks on all four action buttons.
     */
    private RecvOrderOperationListener mRecvOrderOperationListener;

    public RecvOrderDetailPopupWindow(Context context, int position, String orderKey, boolean showPlatform) {
        super(context);

        this.mPosition = position;
        this.mOrderKey = orderKey;
        this.mShowPlatform = showPlatform;

        // Paired with the unregister in dismiss, so onMessage reloads only while this window is
        // registered.
        EventBus.getDefault().register(this);

        // Needs init to have run already, because fetchOrderDetail calls the use case that
        // initUseCase creates.
        initialize();
    }

    public void setListener(RecvOrderOperationListener operationListener) {
        this.mRecvOrderOperationListener = operationListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_recv_detail;
    }

    /**
     * Creates the use case before the list. Both must exist before the first result arrives, since
     * rendering writes into mAdapter.
     */
    @Override
    public void init() {
        initUseCase();

        initLst();
    }

    private void initialize() {
        fetchOrderDetail();
    }

    /**
     * Delivered on the main thread. The event's content is ignored and the same mOrderKey is
     * simply loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UpdateRecvOrderDetailEvent updateRecvOrderDetailEvent) {
        fetchOrderDetail();
    }

    /**
     * Undoes the constructor's EventBus registration and disposes the use case that
     * fetchOrderDetail runs on.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        EventBus.getDefault().unregister(this);
        mGetRecvOrderDetailUseCase.dispose();
    }

    /**
     * Each call starts a new load for mOrderKey with a fresh observer. The result arrives in
     * RecvOrderDetailObserver.onNext or onError.
     */
    public void fetchOrderDetail() {
        mGetRecvOrderDetailUseCase.execute(new RecvOrderDetailObserver(),
                    GetRecvOrderDetailUseCase.Params.forOrder(mOrderKey));
    }

    private void initUseCase() {
        mGetRecvOrderDetailUseCase = App.getMdbService()
                .create(GetRecvOrderDetailUseCase.class);
    }

    /**
     * Sets up a vertical list with a divider drawn from shape_common_split_line. requireNonNull
     * throws if that drawable cannot be resolved.
     */
    private void initLst() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvDetail.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));

        mRvDetail.addItemDecoration(dividerItemDecoration);

        mAdapter = new RecvOrderDetailAdapter();
        mRvDetail.setAdapter(mAdapter);
    }

    /**
     * The food list goes to the adapter first, then the totals and payment rows, then the button
     * state.
     */
    private void renderRecvOrderDetail(RecvOrderDetailModel recvOrderDetailModel) {
        mAdapter.setData(recvOrderDetailModel.getFoodList());

        updateBottomInfo(recvOrderDetailModel);
        updateBottomButtonState(recvOrderDetailModel);
    }

    private void updateBottomButtonState(RecvOrderDetailModel recvOrderDetailModel) {
        renderOrderStatus(recvOrderDetailModel);
    }

    /**
     * Picks one scene per status code, and several codes share a scene. For example, 13 takes the
     * same path as 1, and 9 the same as 2 and 6. Codes that are not listed, such as 3 or 12,
     * change nothing, so the buttons keep whatever the previous render set.
     */
    private void renderOrderStatus(RecvOrderDetailModel recvOrderDetailModel) {
        switch (recvOrderDetailModel.getOrderTransformStatus()) {
            case 0:
                sceneModelAccepted(recvOrderDetailModel);
                break;
            case 1:
            case 13:
                sceneModelSubmitted(recvOrderDetailModel);
                break;
            case 2:
            case 6:
            case 9:
                sceneModelRefunded();
                break;
            case 4:
            case 5:
            case 7:
                sceneModelFinished(recvOrderDetailModel);
                break;
            case 8:
                sceneModelNotAccept();
                break;
            case 10:
            case 11:
                sceneModelRefund();
                break;
            default:
                break;
        }
    }

    /**
     * Sets all four captions but never changes visibility or enabled state, so a button left
     * hidden or greyed by an earlier render stays that way.
     */
    private void sceneModelNotAccept() {
        mQmrbOrderOperate01.setText(R.string.caption_recv_order_accept);
        mQmrbOrderOperate02.setText(R.string.caption_recv_order_submit);
        mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund);
        mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
    }

    /**
     * Hides the first button. The third button's enabled state then comes from the pay status in
     * validateRefunded.
     */
    private void sceneModelAccepted(RecvOrderDetailModel recvOrderDetailModel) {
        mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate02.setText(R.string.caption_recv_order_submit);
        mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
        mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);

        validateRefunded(recvOrderDetailModel);
    }

    /**
     * Subtype 20 picks the second button's caption from the deliver status and returns from each
     * inner case right after validateRefunded. Subtype 21 shows pick-up, and any other subtype
     * hides the second button. Example: subtype 20 with deliver status 2 gives the
     * cancel-delivered caption, while status 4 falls to the default confirm-delivered caption.
     */
    private void sceneModelSubmitted(RecvOrderDetailModel recvOrderDetailModel) {
        mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
        mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);

        switch (recvOrderDetailModel.getOrderSubtype()) {
            case 20:
                switch (recvOrderDetailModel.getDeliverStatus()) {
                    case 0:
                    case 5:
                    case 6:
                    case 7:
                        // The first button was hidden just above and is shown again only here.
                        // When mShowPlatform is false it stays hidden.
                        if(mShowPlatform) {
                            mQmrbOrderOperate01.setVisibility(View.VISIBLE);
                            mQmrbOrderOperate01.setText(R.string.caption_recv_order_choose_delivered);
                        }

                        mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
                        validateRefunded(recvOrderDetailModel);
                        return;
                    case 1:
                    case 2:
                    case 3:
                        mQmrbOrderOperate02.setText(R.string.caption_recv_order_cancel_delivered);
                        validateRefunded(recvOrderDetailModel);
                        return;
                    default:
                        mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
                        validateRefunded(recvOrderDetailModel);
                        return;
                }
            case 21:
                mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_pick_up);
                break;
            default:
                mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
                break;
        }

        validateRefunded(recvOrderDetailModel);
    }

    /**
     * Sets the third button by pay status. Status 0 greys it out. Status 1 enables it unless the
     * channel key is one of the two listed keys, which also grey it out. Any other status leaves
     * its state untouched. With pay status 1 the channel key must not be null, because a switch on
     * a null String throws.
     */
    private void validateRefunded(RecvOrderDetailModel recvOrderDetailModel) {
        switch (recvOrderDetailModel.getPayStatus()) {
            case 0:
                setBottomOperateBtnState(mQmrbOrderOperate03, false);
                break;
            case 1:
                switch (recvOrderDetailModel.getChannelKey()) {
                    case "200_meituan":
                    case "200_eleme":
                        setBottomOperateBtnState(mQmrbOrderOperate03, false);
                        break;
                    default:
                        setBottomOperateBtnState(mQmrbOrderOperate03, true);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The second button is hidden first. Subtype 20 then shows it again with the confirm-delivered
     * caption but disabled, and other subtypes keep it hidden.
     */
    private void sceneModelFinished(RecvOrderDetailModel recvOrderDetailModel) {
        mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
        mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);

        if (recvOrderDetailModel.getOrderSubtype() == 20) {
            mQmrbOrderOperate02.setVisibility(View.VISIBLE);
            mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
            setBottomOperateBtnState(mQmrbOrderOperate02, false);
        } else {
            mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        }

        validateRefunded(recvOrderDetailModel);
    }

    /**
     * Leaves only the fourth button, captioned print. validateRefunded is not called here, so the
     * third button's enabled state is not changed.
     */
    private void sceneModelRefunded() {
        mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate03.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
    }

    /**
     * Turns the third and fourth buttons into accept and reject of the refund request. The third
     * is explicitly enabled to undo any grey state set by an earlier render.
     */
    private void sceneModelRefund() {
        mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        mQmrbOrderOperate03.setText(R.string.caption_recv_order_accept_refund_request);
        setBottomOperateBtnState(mQmrbOrderOperate03, true);
        mQmrbOrderOperate04.setText(R.string.caption_recv_order_reject_refund_request);
    }

    @OnClick({R.id.img_recv_order_back,
              R.id.qmrb_recv_order_operate01,
              R.id.qmrb_recv_order_operate02,
              R.id.qmrb_recv_order_operate03,
              R.id.qmrb_recv_order_operate04})
    public void onClick(View view) {
        // The back image dismisses the window. Each action button passes its own current caption
        // on, so what it does follows the caption set by the most recent render.
        switch (view.getId()) {
            case R.id.img_recv_order_back:
                dismiss();
                break;
            case R.id.qmrb_recv_order_operate01:
                dispatchOperateEvent(getContext(), String.valueOf(mQmrbOrderOperate01.getText()));
                break;
            case R.id.qmrb_recv_order_operate02:
                dispatchOperateEvent(getContext(), String.valueOf(mQmrbOrderOperate02.getText()));
                break;
            case R.id.qmrb_recv_order_operate03:
                dispatchOperateEvent(getContext(), String.valueOf(mQmrbOrderOperate03.getText()));
                break;
            case R.id.qmrb_recv_order_operate04:
                dispatchOperateEvent(getContext(), String.valueOf(mQmrbOrderOperate04.getText()));
                break;
            default:
                break;
        }
    }

    /**
     * Disabled means grey text and not clickable. Visibility is never touched here, so hiding a
     * button is up to the caller.
     */
    private void setBottomOperateBtnState(QMUIRoundButton qmuiRoundButton, boolean isEnable) {
        if (isEnable) {
            qmuiRoundButton.setTextColor(ContextCompat.getColor(qmuiRoundButton.getContext(), R.color.theme_text_content));
        } else {
            qmuiRoundButton.setTextColor(ContextCompat.getColor(qmuiRoundButton.getContext(), R.color.grey));
        }

        qmuiRoundButton.setClickable(isEnable);
    }

    /**
     * Compares the caption with each string resource in turn and calls the first matching callback
     * with mPosition. The cancel caption and any unmatched text call nothing. Because matching is
     * by displayed text, two resources with equal text always resolve to the earlier branch.
     */
    private void dispatchOperateEvent(Context context, String operate) {
        if(mRecvOrderOperationListener == null) { return; }

        if (TextUtils.equals(context.getString(R.string.caption_recv_order_accept), operate)) {
            mRecvOrderOperationListener.onAccept(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_submit), operate)) {
            mRecvOrderOperationListener.onSubmit(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_refund), operate)) {
            mRecvOrderOperationListener.onReject(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_refund_price), operate)) {
            mRecvOrderOperationListener.onRefund(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_cancel), operate)) {
            // Cancel triggers no operation.
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_confirm_delivering), operate)) {
            mRecvOrderOperationListener.onDelivered(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_confirm_pick_up), operate)) {
            mRecvOrderOperationListener.onPickUp(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_confirm_delivered), operate)) {
            mRecvOrderOperationListener.onDelivering(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_choose_delivered), operate)) {
            mRecvOrderOperationListener.onPlatform(mPosition);
        }else if (TextUtils.equals(context.getString(R.string.caption_recv_order_cancel_delivered), operate)) {
            mRecvOrderOperationListener.onCancelPlatform(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_accept_refund_request), operate)) {
            mRecvOrderOperationListener.onAcceptRefund(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_reject_refund_request), operate)) {
            mRecvOrderOperationListener.onRejectRefund(mPosition);
        } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_print), operate)) {
            mRecvOrderOperationListener.onPrint(mPosition);
        }
    }

    /**
     * The total is formatted on its own. Food, packaging and service amounts are each put into
     * their own format string, and the delivery-price view shows the service amount.
     */
    private void updateBottomInfo(RecvOrderDetailModel recvOrderDetailModel) {
        mTvOrderPrice.setText(ValueUtil.formatPrice(recvOrderDetailModel.getOrderTotalAmount()));

        mTvFoodPrice.setText(String.format(getContext().getString(R.string.caption_recv_order_detail_total_price), ValueUtil.formatPrice(recvOrderDetailModel.getFoodAmount())));
        mTvPackagePrice.setText(String.format(getContext().getString(R.string.caption_recv_order_detail_packing_charge), ValueUtil.formatPrice(recvOrderDetailModel.getTakeoutPackagingAmount())));
        mTvDeliverPrice.setText(String.format(getContext().getString(R.string.caption_recv_order_detail_delivery_charge), ValueUtil.formatPrice(recvOrderDetailModel.getServiceAmount())));

        List<RecvOrderDetailPaymentModel> recvOrderDetailPaymentModels = recvOrderDetailModel.getPayList();

        // The pay list must not be null. Old rows are always cleared before the new ones are
        // added.
        mLlPayWay.removeAllViews();

        // Adds one row per payment with its name and formatted amount. An empty list leaves the
        // payment area empty.
        for (RecvOrderDetailPaymentModel recvOrderDetailPaymentModel : recvOrderDetailPaymentModels) {
            TextView textView = new TextView(getContext());
            textView.setText(String.format(getContext().getString(R.string.caption_recv_order_detail_payment_way_and_price), recvOrderDetailPaymentModel.getPayName(), ValueUtil.formatPrice(recvOrderDetailPaymentModel.getPayAmount())));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_content));

            mLlPayWay.addView(textView);
        }

        // The transporter text is shown as it is, without formatting.
        mTvDeliverInfo.setText(recvOrderDetailModel.getTransporter());
    }

    /**
     * Shows loading when a load starts and hides it on both success and error. On error the last
     * rendered detail stays on screen and the throwable goes to ErrorUtil.
     */
    private final class RecvOrderDetailObserver extends DefaultObserver<RecvOrderDetailModel> {

        @Override
        protected void onStart() {
            super.onStart();

            showLoading();
        }

        @Override
        public void onNext(RecvOrderDetailModel recvOrderDetailModel) {
            super.onNext(recvOrderDetailModel);

            hideLoading();

            renderRecvOrderDetail(recvOrderDetailModel);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

            hideLoading();
            ErrorUtil.handle(getContext(), throwable);
        }
    }
}
