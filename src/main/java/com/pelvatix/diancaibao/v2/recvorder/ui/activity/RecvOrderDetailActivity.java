/*
 * Shows the detail of one received order and sets the labels, visibility and clickable state of
 * four bottom action buttons from the order's status codes. init reads the order key and a
 * platform flag from the launching intent, sets up the food list, then creates a presenter and
 * asks it to fetch the detail. The presenter calls renderRecvOrderDetail, which fills the food
 * list, the price and payment summary and the button "scene". A button click is routed by
 * comparing the button's current text with string resources, so the label a scene sets decides
 * which action runs.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.recvorder.presenter.RecvOrderDetailPresenter;
import com.pelvatix.diancaibao.v2.recvorder.ui.RecvOrderDetailView;
import com.pelvatix.diancaibao.v2.recvorder.ui.adapter.RecvOrderDetailAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailPaymentModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;
import java.util.Objects;

public class RecvOrderDetailActivity extends BaseActivity
    implements RecvOrderDetailView,
    HasPresenter<RecvOrderDetailPresenter> {

  /**
   * Tag constant for logging.
   */
  private static final String LOG_TAG = "RecvOrderDetailActivity";

  /**
   * Created in initPresenter and null before init runs; getPresenter returns this instance.
   */
  private RecvOrderDetailPresenter mPresenter;

  /**
   * Read from the "orderKey" extra and passed unchanged to the fetch; it is null if the extra is
   * missing.
   */
  private String mOrderKey;
  /**
   * Defaults to false when the extra is missing; it only decides whether a submitted delivery
   * order shows the third-party delivery button.
   */
  private boolean mShowPlatform;

  @BindView(R.id.rv_recv_detail) RecyclerView mRvDetail;
  @BindView(R.id.ll_recv_order_pay_way) LinearLayout mLlPayWay;
  /**
   * These four buttons show labels that also serve as action keys in dispatchOperateEvent.
   */
  @BindView(R.id.qmrb_recv_order_operate01) QMUIRoundButton mQmrbOrderOperate01;
  @BindView(R.id.qmrb_recv_order_operate02) QMUIRoundButton mQmrbOrderOperate02;
  @BindView(R.id.qmrb_recv_order_operate03) QMUIRoundButton mQmrbOrderOperate03;
  @BindView(R.id.qmrb_recv_order_operate04) QMUIRoundButton mQmrbOrderOperate04;

  /**
   * Summary texts filled by updateBottomInfo from the detail model.
   */
  @BindView(R.id.tv_recv_order_detail_food_price) TextView mTvFoodPrice;
  @BindView(R.id.tv_recv_order_detail_package_price) TextView mTvPackagePrice;
  @BindView(R.id.tv_recv_order_detail_deliver_price) TextView mTvDeliverPrice;
  @BindView(R.id.tv_recv_order_detail_price) TextView mTvOrderPrice;
  @BindView(R.id.tv_recv_order_detail_deliver_info) TextView mTvDeliverInfo;

  private RecvOrderDetailAdapter mAdapter;

  /**
   * Only inflates the layout; the list, presenter and fetch are set up in init.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recv_detail);
  }

  /**
   * Order matters: the key must be read before the fetch, and the adapter must exist before a
   * result can be rendered.
   */
  @Override public void init() {
    getIntentData();
    // init lst
    initLst();
    // init presenter
    initPresenter();
  }

  @Override public void renderRecvOrderDetail(RecvOrderDetailModel orderDetailModel) {
    // The adapter receives the model's food list as returned, with no copy or filtering here.
    mAdapter.setData(orderDetailModel.getFoodList());
    updateBottomInfo(orderDetailModel);
    updateBottomButtonState(orderDetailModel);
  }

  private void getIntentData() {
    mOrderKey = getIntent().getStringExtra("orderKey");
    mShowPlatform = getIntent().getBooleanExtra("showPlatform", false);
  }

  private void updateBottomInfo(RecvOrderDetailModel orderDetailModel) {
    // Every amount goes through ValueUtil.formatPrice before it is placed into its caption format
    // string.
    mTvOrderPrice.setText(ValueUtil.formatPrice(orderDetailModel.getOrderTotalAmount()));
    mTvFoodPrice.setText(String.format(getString(R.string.caption_recv_order_detail_total_price),
        ValueUtil.formatPrice(orderDetailModel.getFoodAmount())));
    mTvPackagePrice.setText(
        String.format(getString(R.string.caption_recv_order_detail_packing_charge),
            ValueUtil.formatPrice(orderDetailModel.getTakeoutPackagingAmount())));
    mTvDeliverPrice.setText(
        String.format(getString(R.string.caption_recv_order_detail_delivery_charge),
            ValueUtil.formatPrice(orderDetailModel.getServiceAmount())));
    final List<RecvOrderDetailPaymentModel> payList = orderDetailModel.getPayList();
    // The pay-way container is cleared only when the new list has entries, so an empty payment
    // list leaves whatever rows it already held.
    if (!payList.isEmpty()) {
      mLlPayWay.removeAllViews();
    }
    for (RecvOrderDetailPaymentModel payment : payList) {
      // Adds one plain text row per payment showing its name and formatted amount, for example two
      // payments give two rows.
      TextView textView = new TextView(this);
      textView.setText(String.format(getString(R.string.caption_recv_order_detail_payment_way_and_price),payment.getPayName(),ValueUtil.formatPrice(payment.getPayAmount())));
      textView.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_text_content));
      mLlPayWay.addView(textView);
    }
    // Shows the transporter text from the model as is.
    mTvDeliverInfo.setText(orderDetailModel.getTransporter());
  }

  @Override public RecvOrderDetailPresenter getPresenter() {
    return mPresenter;
  }

  @Override public Context getContext() {
    return this;
  }

  private void initPresenter() {
    mPresenter = new RecvOrderDetailPresenter();
    // The view is attached before the fetch, so the presenter has a target when it delivers the
    // detail.
    mPresenter.setView(this);
    // load detail
    mPresenter.fetchOrderDetail(mOrderKey);
  }

  private void initLst() {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mRvDetail.setLayoutManager(layoutManager);
    // add divider item view
    final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
        DividerItemDecoration.VERTICAL);
    // requireNonNull throws at once if the divider drawable cannot be loaded, instead of passing
    // null to the decoration.
    dividerItemDecoration.setDrawable(
        Objects.requireNonNull(
            ContextCompat.getDrawable(this, R.drawable.shape_common_split_line)));
    // Vertical divider between food rows, drawn with the shared split-line shape.
    mRvDetail.addItemDecoration(dividerItemDecoration);
    mAdapter = new RecvOrderDetailAdapter();
    mRvDetail.setAdapter(mAdapter);
  }

  /**
   * 底部按钮区
   */

  private void updateBottomButtonState(RecvOrderDetailModel orderDetailModel) {
    // Button state is decided entirely by renderOrderStatus.
    renderOrderStatus(orderDetailModel);
  }

  /**
   * 按订单状态渲染场景
   */
  private void renderOrderStatus(RecvOrderDetailModel detailModel) {
    // Maps the transform status to a scene, for example 6 gives the refunded scene with only print
    // left. Statuses not listed, such as 3, change no button.
    switch (detailModel.getOrderTransformStatus()) {
      case 0:
        sceneModelAccepted(detailModel);
        break;
      case 1:
        sceneModelSubmitted(detailModel);
        break;
      case 2:
      case 6:
      case 9:
        sceneModelRefunded();
        break;
      case 4:
      case 5:
      case 7:
        sceneModelFinished(detailModel);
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
   * 场景一
   */
  private void sceneModelNotAccept() {
    // Sets all four labels (accept, submit, reject, print) but leaves each button's visibility and
    // clickable state unchanged.
    mQmrbOrderOperate01.setText(R.string.caption_recv_order_accept);
    mQmrbOrderOperate02.setText(R.string.caption_recv_order_submit);
    mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund);
    mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
  }

  /**
   * 场景二
   */
  private void sceneModelAccepted(RecvOrderDetailModel detailModel) {
    // Hides button 1, labels the rest submit, refund and print, then validateRefunded sets whether
    // refund can be clicked.
    mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate02.setText(R.string.caption_recv_order_submit);
    mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
    mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
    validateRefunded(detailModel);
  }

  /**
   * 场景三
   */
  private void sceneModelSubmitted(RecvOrderDetailModel detailModel) {
    mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
    mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
    // For subtype 20 each inner branch calls validateRefunded and returns, so the call at the end
    // only runs for subtype 21 and other subtypes. For example, subtype 20 with deliver status 2
    // labels button 2 cancel delivery.
    switch (detailModel.getOrderSubtype()) {
      case 20:
        switch (detailModel.getDeliverStatus()) {
          case 0:
          case 5:
          case 6:
          case 7:
            // Shows button 1 again, after it was hidden above, only when the platform flag from
            // the intent is set.
            if (mShowPlatform) {
              mQmrbOrderOperate01.setVisibility(View.VISIBLE);
              mQmrbOrderOperate01.setText(R.string.caption_recv_order_choose_delivered);
            }
            mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
            validateRefunded(detailModel);
            return;
          case 1:
          case 2:
          case 3:
            mQmrbOrderOperate02.setText(R.string.caption_recv_order_cancel_delivered);
            validateRefunded(detailModel);
            return;
          default:
            mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
            validateRefunded(detailModel);
            return;
        }
      case 21:
        mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_pick_up);
        break;
      default:
        // Subtypes other than 20 and 21 get no second action.
        mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        break;
    }
    validateRefunded(detailModel);
  }

  private void validateRefunded(RecvOrderDetailModel detailModel) {
    // Pay status 0 greys out the refund button. Pay status 1 enables it unless the channel key is
    // one of the two listed. Other pay statuses leave its state as it was. A null channel key
    // throws here, because a switch on a null String throws NullPointerException.
    switch (detailModel.getPayStatus()) {
      case 0:
        setBottomOperateBtnState(mQmrbOrderOperate03, false);
        break;
      case 1:
        switch (detailModel.getChannelKey()) {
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
   * 场景四
   */
  private void sceneModelFinished(RecvOrderDetailModel detailModel) {
    mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
    mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
    // For subtype 20 button 2 is shown again, labelled confirm delivered and greyed out, so that
    // step appears but cannot be clicked.
    if(detailModel.getOrderSubtype()== 20){
      mQmrbOrderOperate02.setVisibility(View.VISIBLE);
      mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
      setBottomOperateBtnState(mQmrbOrderOperate02,false);
    }else{
      mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
    }
    validateRefunded(detailModel);
  }

  /**
   * 场景五
   */
  private void sceneModelRefunded() {
    // Only button 4 changes its label, to print; its visibility is not touched here.
    mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate03.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
  }

  /**
   * 场景六
   */
  private void sceneModelRefund() {
    mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
    mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
    // Buttons 3 and 4 become accept-refund and reject-refund, and dispatchOperateEvent matches
    // these two labels.
    mQmrbOrderOperate03.setText(R.string.caption_recv_order_accept_refund_request);
    mQmrbOrderOperate04.setText(R.string.caption_recv_order_reject_refund_request);
  }

  @OnClick({ R.id.img_recv_order_back, R.id.qmrb_recv_order_operate01, R.id.qmrb_recv_order_operate02, R.id.qmrb_recv_order_operate03, R.id.qmrb_recv_order_operate04 }) public void onClick(
      View view) {
    // Back closes the screen; each action button passes its current label, so its behaviour
    // follows the last scene that was rendered.
    switch (view.getId()) {
      case R.id.img_recv_order_back:
        RecvOrderDetailActivity.this.finish();
        break;
      // operate01
      case R.id.qmrb_recv_order_operate01:
        dispatchOperateEvent(String.valueOf(mQmrbOrderOperate01.getText()));
        break;
      // operate02
      case R.id.qmrb_recv_order_operate02:
        dispatchOperateEvent(String.valueOf(mQmrbOrderOperate02.getText()));
        break;
      case R.id.qmrb_recv_order_operate03:
        dispatchOperateEvent(String.valueOf(mQmrbOrderOperate03.getText()));
        break;
      case R.id.qmrb_recv_order_operate04:
        dispatchOperateEvent(String.valueOf(mQmrbOrderOperate04.getText()));
        break;
      default:
        break;
    }
  }

  /**
   * Colour marks the state, content colour when enabled and grey when disabled, and clickability
   * is set to match.
   */
  private void setBottomOperateBtnState(QMUIRoundButton button, boolean clickable) {
    if (clickable) {
      button.setTextColor(
          ContextCompat.getColor(button.getContext(), R.color.theme_text_content));
    } else {
      button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.grey));
    }
    button.setClickable(clickable);
  }

  private void dispatchOperateEvent(String text) {
    // Labels are checked against the same string resources the scenes use, and the first match
    // wins. Accept calls the presenter, the other matched labels show their text as a toast, and a
    // label that matches none does nothing.
    if (TextUtils.equals(getString(R.string.caption_recv_order_accept), text)) {
      // 接单
      mPresenter.accept();
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_submit), text)) {
      // 提交
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_refund), text)) {
      // 拒单
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_refund_price), text)) {
      // 退款
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_cancel), text)) {
      // 作废

    } else if (TextUtils.equals(getString(R.string.caption_recv_order_confirm_delivering), text)) {
      // 确认配送中
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_confirm_pick_up), text)) {
      // 确认取货
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_confirm_delivered), text)) {
      // 确认送达
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_choose_delivered), text)) {
      // 呼叫第三方配送
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_cancel_delivered), text)) {
      // 取消配送
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_accept_refund_request), text)) {
      // 接受退款
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_reject_refund_request), text)){
      // 拒绝退款
      ToastUtil.showWithoutIconToast(getContext(), text);
    } else if (TextUtils.equals(getString(R.string.caption_recv_order_print), text)) {
      // 打印
      ToastUtil.showWithoutIconToast(getContext(), text);
    }
  }
}
