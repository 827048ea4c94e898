/*
 * Runs the member home screen. A card number typed in, scanned with the camera, or read from an
 * NFC card is sent to MemberManagerPresenter, and the member list that comes back decides whether
 * the detail screen opens or a card-picking dialog appears. Tiles open the voucher, stored-value
 * and card-creation screens. Stored value is gated by a permission check that can fall back to a
 * temporary authorization dialog. A MemberHelper instance holds the state these paths share: the
 * navigate page set before a query, plus the cards, tag detail and food list from the last result.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.member.event.MemberEvent;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.presenter.MemberManagerPresenter;
import com.pelvatix.diancaibao.v2.member.ui.MemberManagerView;
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MemberActivity extends AbstractNfcActivity implements MemberManagerView, HasPresenter<MemberManagerPresenter> {

    private static final String TAG = "MemberActivity";

    @BindView(R.id.et_member_input)
    EditText mEtCardNo;

    private static final int PAGE_STORED = 0;
    private static final int PAGE_QUERY = 1;
    private static final int PAGE_MULTIPLE_QUERY = 2;

    private MemberManagerPresenter mPresenter;

    /**
     * Holds the ID and password entered in the temporary authorization dialog. Once set, it is
     * never cleared in this class, so every later navigateStore call from this activity passes the
     * same pair as extras.
     */
    private Pair<String, String> tempPermission;

    private final int navigateTarget = PAGE_STORED;

    /**
     * Cleaned in onResume and onDestroy, so query results do not carry over when the user returns
     * to this screen.
     */
    private final MemberHelper memberHelper = MemberHelper.newInstance();

    private MultipleCardDialog cardDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleans the helper only when its temporary cache holds something, so a new query after
        // coming back starts from an empty helper.
        if (memberHelper != null && !memberHelper.tempCacheIsEmpty()) {
            memberHelper.clean();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (memberHelper != null) memberHelper.clean();
    }

    @Override
    public void physicalCardRead(ReadCardResult readCardResult) {
        // Unlike the typed and scanned paths, this NFC path does not set the navigate page before
        // the lookup. A multiple-card result then follows whatever page the helper already holds.
        mPresenter.getMemberInformationWithSerialNumber(readCardResult.getCardID());
    }

    @Override
    public void init() {
        // The presenter is created only here, so the click handlers and the scan and NFC callbacks
        // depend on init having run first.
        initPresenter();
        initView();
    }

    private void initView() {
        // When the shop disables typed member numbers, the field becomes unfocusable and has no
        // key listener, and its hint asks for a scan instead. Scan results are still written with
        // setText, so scanning keeps working.
        if (!App.getMdbConfig().getShopParam().isEnableInputMemberNo()) {
            mEtCardNo.setEnabled(false);
            mEtCardNo.setFocusable(false);
            mEtCardNo.setFocusableInTouchMode(false);
            mEtCardNo.setKeyListener(null);
            mEtCardNo.setHint(R.string.hint_member_please_scan_query);
        }
    }

    @OnClick({R.id.img_member_back, R.id.img_member_query, R.id.img_member_scan, R.id.cv_member_home_volume, R.id.cv_member_home_store, R.id.cv_member_home_create})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_member_back:
                finishView();
                break;
            case R.id.img_member_query:
                // Both query and scan set NAVIGATE_QUERY before the lookup, so a multiple-card
                // result opens the detail screen after the user picks a card.
                if (validateInput()) {
                    UmengCustomEventBuriedPointUtils.Event.memberQuery();
                    memberHelper.setNavigatePage(MemberHelper.NAVIGATE_QUERY);
                    mPresenter.getMemberInformation(getInput(mEtCardNo));
                }
                break;
            case R.id.img_member_scan:
                // The page is set before the permission prompt, so it is already in place when a
                // scan result triggers the lookup.
                memberHelper.setNavigatePage(MemberHelper.NAVIGATE_QUERY);
                requestCameraPermission();
                break;
            case R.id.cv_member_home_volume:
                UmengCustomEventBuriedPointUtils.Event.memberVoucher();
                navigateVolume();
                break;
            case R.id.cv_member_home_store:
                // Stored value checks the permission without notifying and, if it is missing,
                // offers the temporary authorization dialog. Card creation uses validatePermission
                // and has no such fallback.
                if (Permission.validatePermissionWithoutNotify(this, Permission.P_VIP_STOREDVALUE)) {
                    UmengCustomEventBuriedPointUtils.Event.memberStore();
                    navigateStore();
                } else {
                    showTempPermissionDialog();
                }
                break;
            case R.id.cv_member_home_create:
                if (Permission.validatePermission(getContext(), Permission.P_CREATEVIP)) {
                    navigateCreate();
                }
                break;
        }
    }

    private void showTempPermissionDialog() {
        // On confirmation, the entered ID and password are kept in tempPermission and the
        // stored-value screen opens with them as extras.
        AuthorizationDialog
                .Companion.newDialogBuilder()
                .setPermissionID(Permission.P_VIP_STOREDVALUE[0])
                .setPermissionName(Permission.P_VIP_STOREDVALUE[1])
                .build()
                .setCallBack((id, psw) -> {
                    tempPermission = Pair.create(id, psw);
                    navigateStore();
                })
                .show(getSupportFragmentManager(), "dialog");
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // The subscription is not kept, which is why the CheckResult warning is suppressed. A
        // denied camera permission shows a toast and opens nothing.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        navigateScan();
                    } else {
                        ToastUtil.showNegativeIconToast(this, R.string.msg_common_camera_permission_fail);
                    }
                });
    }

    private void navigateScan() {
        // The popup fills the screen and is anchored at the top-start corner, offset down by the
        // status bar height.
        ScannerPopup mScannerPopup = new ScannerPopup(getContext());
        mScannerPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mScannerPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        mScannerPopup.setScanType("member");
        mScannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String result) {
                // A successful scan fills the card field and runs the same lookup as the query
                // button.
                mEtCardNo.setText(result);
                memberHelper.setNavigatePage(MemberHelper.NAVIGATE_QUERY);
                mPresenter.getMemberInformation(getInput(mEtCardNo));
            }

            @Override
            public void onRequestQrCode(String code) {
            }
        });
        mScannerPopup.showAtLocation(mEtCardNo, Gravity.TOP | Gravity.START, 0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }

    private void initPresenter() {
        mPresenter = new MemberManagerPresenter();
        mPresenter.setView(this);
    }

    private boolean validateInput() {
        // Input is trimmed first, so a field holding only spaces counts as empty and shows the
        // toast, while "  1024 " is sent as "1024".
        if (!TextUtils.isEmpty(getInput(mEtCardNo))) return true;
        ToastUtil.showNegativeIconToast(getContext(), R.string.msg_member_card_inout_card_no);
        return false;
    }

    private String getInput(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * These three MemberManagerView callbacks do nothing on this screen.
     */
    @Override
    public void getProductInfoSuccess(boolean isShowProductDetail) {

    }

    @Override
    public void updateOrderHeaderSuccess(OrderModel orderModel) {

    }

    @Override
    public void onAffirmanceCode() {

    }

    private void navigateVolume() {
        Intent intent = new Intent(getContext(), VolumeActivity.class);
        startActivity(intent);
    }

    private void navigateCreate() {
        Intent intent = new Intent(getContext(), MemberCardTypeActivity.class);
        startActivity(intent);
    }

    private void navigateStore() {
        Intent intent = new Intent(getContext(), MemberStoreActivity.class);
        if (tempPermission != null) {
            intent.putExtra("tempId", tempPermission.first);
            intent.putExtra("tempPassword", tempPermission.second);
        }
        startActivity(intent);
    }

    private void navigateDetail() {
        Intent intent = new Intent(getContext(), MemberOpActivity.class);
        // Always opens the detail screen in query mode, whether it is reached from a single card
        // or from the dialog's NAVIGATE_QUERY branch.
        intent.putExtra("pageType", MemberEvent.PAGE_QUERY);
        startActivity(intent);
    }

    @Override
    public MemberManagerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderMemberList(MemberCardListModel memberCardListModel) {
        List<MemberCardDetailModel> cardDetailModels = memberCardListModel.getRecords();
        // With null or empty records, nothing navigates, but the tag detail and food list below
        // are still stored.
        if (cardDetailModels != null && !cardDetailModels.isEmpty()) {
            memberHelper.setMultipleCardType(cardDetailModels);
            // With three records the picker dialog opens. With exactly one, the card counts as a
            // direct hit, is marked with setDirect(true), and the detail screen opens straight
            // away.
            if (cardDetailModels.size() > 1) {
                showMultipleCardDialog(cardDetailModels);
            } else {
                memberHelper.setDirect(true);
                navigateDetail();
            }
        }
        memberHelper.setCustomerTagDetail(memberCardListModel.getCustomerTagDetail());
        memberHelper.setConsumeFoodList(memberCardListModel.getConsumeFoodList());
    }

    @Override
    public void onErrorDialogDismiss() {
        // Dismissing an error dialog hands control to retryCheck.
        retryCheck();
    }

    private void showMultipleCardDialog(List<MemberCardDetailModel> memberCardDetailModels) {
        // The dialog is created once and reused. show runs before setData, and each call replaces
        // the confirm listener, so only the latest callback applies.
        if (cardDialog == null) cardDialog = new MultipleCardDialog(getContext());
        cardDialog.show();
        cardDialog.setData(memberCardDetailModels);
        cardDialog.setOnConfirmListener(memberCardDetailModel -> {
            // The chosen card is stored in the helper before navigation. A navigate page other
            // than NAVIGATE_QUERY or NAVIGATE_STORE just closes the dialog.
            memberHelper.setSelectedMemberCardDetailModel(memberCardDetailModel);
            cardDialog.dismiss();
            switch (memberHelper.getNavigatePage()) {
                case MemberHelper.NAVIGATE_QUERY:
                    navigateDetail();
                    break;
                case MemberHelper.NAVIGATE_STORE:
                    navigateStore();
                    break;
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }
}
