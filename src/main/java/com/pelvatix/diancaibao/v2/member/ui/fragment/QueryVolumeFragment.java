/*
 * Shows one member's card details and two voucher lists, and lets staff look up a member, claim a
 * voucher from an event, or redeem a voucher already held. A lookup starts from the query click, a
 * scan, or setPhysicalCardNo, and each goes to a QueryVolumePresenter method. The card list comes
 * back through renderMultipleCard, which either asks the user to pick a card or calls update.
 * update fills the views and the held-voucher list, then asks the presenter for claimable
 * vouchers, which arrive in renderIntendData. mSelectedCardDetail is the shared current card that
 * the list clicks, the dialogs and every refresh read, and init must run before any of these.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.member.presenter.QueryVolumePresenter;
import com.pelvatix.diancaibao.v2.member.ui.QueryVolumeView;
import com.pelvatix.diancaibao.v2.member.ui.activity.VolumeActivity;
import com.pelvatix.diancaibao.v2.member.ui.adapter.AlreadyReceiveAdapter;
import com.pelvatix.diancaibao.v2.member.ui.adapter.IntendReceiveAdapter;
import com.pelvatix.diancaibao.v2.member.ui.views.EventDetailDialog;
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.EventDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.ExchangeVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.IntendVolumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PayVoucherModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QueryVolumeFragment extends BaseFragment implements QueryVolumeView, HasPresenter<QueryVolumePresenter> {

    @BindView(R.id.tv_volume_lv)
    TextView                 tvVolumeLv;
    @BindView(R.id.tv_volume_name)
    TextView                 tvVolumeName;
    @BindView(R.id.tv_volume_phone)
    TextView                 tvVolumePhone;
    @BindView(R.id.tv_volume_card_id)
    TextView                 tvVolumeCardId;
    @BindView(R.id.et_volume_query_input)
    EditText                 etMemberInput;
    @BindView(R.id.tv_volume_integral)
    TextView                 tvVolumeIntegral;
    @BindView(R.id.tv_volume_discount)
    TextView                 tvVolumeDiscount;
    @BindView(R.id.tv_volume_vip_price)
    TextView                 tvVolumeVipPrice;
    @BindView(R.id.ll_volume_content)
    LinearLayout             mLlQueryContent;
    @BindView(R.id.tv_volume_card_type_name)
    TextView                 tvVolumeTypeName;
    @BindView(R.id.rv_volume_intend_list)
    RecyclerView             rvVolumeIntendList;
    @BindView(R.id.rv_volume_already_list)
    RecyclerView             rvVolumeAlreadyList;
    private AlreadyReceiveAdapter mAlreadyReceiveAdapter;
    private IntendReceiveAdapter  mIntendReceiveAdapter;
    private QueryVolumePresenter mPresenter;
    private MemberCardDetailModel mSelectedCardDetail;
    private EventDetailDialog     mDetailDialog;
    private MultipleCardDialog    cardDialog;

    /**
     * Being static, one Handler is shared by every instance. The no-argument constructor binds it
     * to the looper of the thread that first loads this class. Only the delayed refresh in
     * renderObtainVoucher uses it.
     */
    private static Handler mHandler = new Handler();

    public static QueryVolumeFragment getInstance() {
        return new QueryVolumeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_volume_query, container, false);
    }

    /**
     * Requires init to have created the adapters and the presenter. Both voucher lists on the
     * model must be non-null, or addAll throws. The held list mixes the two voucher types in one
     * Object list, cash vouchers first, so AlreadyReceiveAdapter gets both types.
     */
    public void update(MemberCardDetailModel model) {
        String memberGUID = model.getCardID();
        updateView(model);

        List<VoucherModel> cashVouchers = model.getCashVoucherLst();

        List<ExchangeVoucherModel> exchangeVouchers = model.getExchangeVoucherLst();
        List<Object> data = new ArrayList<>();
        data.addAll(cashVouchers);
        data.addAll(exchangeVouchers);
        mAlreadyReceiveAdapter.setData(data);
        // Claimable vouchers for this card are fetched by card ID, not card number, and are
        // delivered later to renderIntendData.
        mPresenter.queryIntendVolume(memberGUID);
        // The content block is revealed only after the fields and the held list are filled.
        mLlQueryContent.setVisibility(View.VISIBLE);
    }

    private void updateView(MemberCardDetailModel model) {
        etMemberInput.setText(model.getCardNO());
        tvVolumeTypeName.setText(model.getCardTypeName());
        tvVolumeName.setText(model.getCustomerName());
        tvVolumeCardId.setText(model.getCardNO());
        tvVolumeLv.setText(model.getCardLevelName());
        tvVolumePhone.setText(model.getCustomerMobile());

        // compareTo is used instead of equals so that a rate of 1, 1.0 or 1.00 all count as no
        // discount, since equals also compares scale.
        if (model.getCardDiscountParam().getShopDiscountRate().compareTo(BigDecimal.ONE) == 0) {
            tvVolumeDiscount.setText(R.string.caption_flavor_no_discount);
        } else {
            // The rate is shown as a tenths figure. For example, 0.85 times ten gives 8.50, shown
            // as 8.5, and 0.9 gives 9.0, shown as 9.
            tvVolumeDiscount.setText(
                    String.format(
                            getString(R.string.caption_checkout_cash_member_discount),
                            model.getCardDiscountParam().getShopDiscountRate().multiply(BigDecimal.TEN).stripTrailingZeros()
                    )
            );
        }

        tvVolumeVipPrice.setText(model.getCardDiscountParam().isViPPrice() ? R.string.caption_member_checkout_vip_price : R.string.caption_member_checkout_vip_price_no);

        // The point rate goes into the format string unchanged, with no scaling.
        tvVolumeIntegral.setText(
                String.format(
                        getString(R.string.caption_checkout_cash_member_point_rate),
                        model.getCardDiscountParam().getShopPointRate()
                )
        );
    }

    /**
     * Takes a serial number read from a physical card and uses the presenter's serial lookup
     * instead of the number lookup used for typed or scanned input.
     */
    public void setPhysicalCardNo(String cardNo) {
        mPresenter.getMemberInformationWithSerialNumber(cardNo);
    }

    /**
     * Creates the presenter and the adapters that update, the render callbacks and the list click
     * listeners all dereference, so it must run before any of them.
     */
    @Override
    public void init() {
        initPresenter();
        initView();
    }

    private void initPresenter() {
        mPresenter = new QueryVolumePresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        // When the shop does not allow typing member numbers, the field is disabled, made
        // unfocusable and given no key listener. setText from a scan or from updateView still
        // fills it.
        if (!App.getMdbConfig().getShopParam().isEnableInputMemberNo()) {
            etMemberInput.setHint(R.string.hint_member_please_scan_query);
            etMemberInput.setEnabled(false);
            etMemberInput.setFocusable(false);
            etMemberInput.setFocusableInTouchMode(false);
            etMemberInput.setKeyListener(null);
        }
        initAlreadyList();
        initIntendList();
    }

    private void initIntendList() {
        // This layout manager reports that it cannot scroll vertically, and nested scrolling is
        // turned off below it, so the list itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvVolumeIntendList.setNestedScrollingEnabled(false);
        rvVolumeIntendList.setHasFixedSize(true);
        rvVolumeIntendList.setFocusable(false);
        rvVolumeIntendList.setLayoutManager(layoutManager);
        mIntendReceiveAdapter = new IntendReceiveAdapter();
        rvVolumeIntendList.setAdapter(mIntendReceiveAdapter);

        // Tapping a claimable voucher asks for its event details on the current card. This relies
        // on mSelectedCardDetail having been set by renderMultipleCard or by the card dialog.
        mIntendReceiveAdapter.setOnIntendClickListener(item -> mPresenter.getEventDetail(mSelectedCardDetail.getCardID(), item.getEventID()));
    }

    private void initAlreadyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvVolumeAlreadyList.setNestedScrollingEnabled(false);
        rvVolumeAlreadyList.setHasFixedSize(true);
        rvVolumeAlreadyList.setFocusable(false);
        rvVolumeAlreadyList.setLayoutManager(layoutManager);
        mAlreadyReceiveAdapter = new AlreadyReceiveAdapter();
        rvVolumeAlreadyList.setAdapter(mAlreadyReceiveAdapter);
        // Tapping a held voucher passes only its voucher number to the presenter's validate.
        mAlreadyReceiveAdapter.setOnAlreadyClickListener(voucherNO -> mPresenter.validate(voucherNO));
    }

    /**
     * Opens a full-screen scanner. A successful scan fills the input and runs the same member
     * lookup as the query button.
     */
    private void navigateScan() {
        ScannerPopup popup = new ScannerPopup(getContext());
        popup.setTitle(R.string.caption_member_scan_card);
        popup.setScanType("member");
        // MATCH_PARENT makes the scanner cover the full width and height.
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {

            @Override
            public void onScanSuccess(String result) {
                etMemberInput.setText(result);
                mPresenter.getMemberInformation(result);
            }

            @Override
            public void onRequestQrCode(String shopNO) {
            }
        });
        // Anchored at the top-left of the window and pushed down by the status bar height, so the
        // popup starts just below the status bar.
        popup.showAtLocation(etMemberInput, Gravity.START | Gravity.TOP, 0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }

    /**
     * The query icon and the surrounding row do the same thing. Input is trimmed first, so
     * whitespace-only input shows the prompt toast instead of starting a lookup.
     */
    @OnClick({R.id.img_volume_query_scan, R.id.img_volume_query_query, R.id.rl_volume_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_volume_query_query:
            case R.id.rl_volume_query:
                String memberInput = getInput(etMemberInput);
                if (!TextUtils.isEmpty(memberInput)) {
                    mPresenter.getMemberInformation(memberInput);
                } else {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_member_card_inout_card_no);
                }
                break;
            case R.id.img_volume_query_scan:
                navigateScan();
                break;
        }
    }

    private String getInput(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public QueryVolumePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Null or empty results are ignored and the screen stays as it was. With more than one card
     * the user picks in a dialog, and with exactly one it becomes the selection at once.
     */
    @Override
    public void renderMultipleCard(List<MemberCardDetailModel> t) {
        if (t == null || t.isEmpty()) {
            return;
        }
        if (t.size() > 1) {
            showMultipleCardDialog(t);
        } else {
            mSelectedCardDetail = t.get(0);
            update(mSelectedCardDetail);
        }
    }

    /**
     * After a successful claim, reruns the member lookup by the selected card's number after 500
     * ms on the shared handler. That reload flows back through renderMultipleCard and update, so
     * both lists are refreshed.
     */
    @Override
    public void renderObtainVoucher(List<MemberCardDetailModel> checkResult) {
        ToastUtil.showPositiveIconToast(getContext(), R.string.msg_member_get_off_success);
        checkResult.get(0).getCardID();
        mHandler.postDelayed(() -> mPresenter.getMemberInformation(mSelectedCardDetail.getCardNO()), 500);
    }

    /**
     * The success toast shows even when result is null. Printing and the refresh by the selected
     * card's number happen only when a result is present.
     */
    @Override
    public void renderVoucherResult(PayVoucherModel result) {
        ToastUtil.showPositiveIconToast(getContext(), R.string.msg_member_write_off_success);
        if (result != null) {
            print(result.getPrintText());
            mPresenter.getMemberInformation(mSelectedCardDetail.getCardNO());
        }
    }

    @Override
    public void onErrorDialogDismiss() {
        // do nothing
    }

    @Override
    public void renderIntendData(List<IntendVolumeModel> checkResult) {
        mIntendReceiveAdapter.setData(checkResult);
    }

    @Override
    public void renderIntendDetail(EventDetailModel eventDetailModel) {
        showEventDetailDialog(eventDetailModel);
    }

    /**
     * The host activity must be a VolumeActivity, or the cast throws ClassCastException.
     */
    private void print(String text) {
        ((VolumeActivity) requireActivity()).print(text);
    }

    /**
     * Ignores a request while a detail dialog is still showing, so repeated taps do not stack
     * dialogs. Otherwise it builds a new dialog each time and shows it before setting its data.
     */
    private void showEventDetailDialog(EventDetailModel eventDetailModel) {
        if (mDetailDialog != null && mDetailDialog.isShowing()) {
            return;
        }
        mDetailDialog = new EventDetailDialog(requireContext());
        mDetailDialog.show();
        mDetailDialog.setEventDetailData(eventDetailModel);
        mDetailDialog.setOnConfirmListener(model -> {
            // Claims the confirmed event for the current card, sending both the card ID and the
            // card number, then closes the dialog.
            mPresenter.obtainVoucher(mSelectedCardDetail.getCardID(), mSelectedCardDetail.getCardNO(), model.getEventID());
            mDetailDialog.dismiss();
        });
    }

    /**
     * The card dialog is created once and reused. Its data and confirm listener are replaced on
     * each call, so only the latest card list counts.
     */
    private void showMultipleCardDialog(List<MemberCardDetailModel> t) {
        if (cardDialog == null) {
            cardDialog = new MultipleCardDialog(requireContext());
        }

        cardDialog.show();
        cardDialog.setData(t);
        cardDialog.setOnConfirmListener(model -> {
            // The chosen card becomes the selection that later claims, redemptions and refreshes
            // read.
            mSelectedCardDetail = model;
            update(model);
            cardDialog.dismiss();
        });
    }

}
