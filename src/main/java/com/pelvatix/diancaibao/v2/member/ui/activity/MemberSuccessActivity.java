/*
 * Shows the success screen after a member operation, with buttons that lead to the member home,
 * the stored-value screen or the query detail screen. Launch extras give a card number, a phone
 * number and a navigateType, and navigateType decides whether the store button or the detail
 * button is shown. The store and detail buttons record a target page in MemberHelper, then ask
 * MemberManagerPresenter for member information by card number, or by phone number when there is
 * none. Results come back through the view callback renderMemberList. It navigates at once for a
 * single card, or opens MultipleCardDialog when there are several. Going to the stored-value
 * screen needs the stored-value permission, or temporary authorization entered in a dialog.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.member.event.MemberEvent;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.presenter.MemberManagerPresenter;
import com.pelvatix.diancaibao.v2.member.ui.MemberManagerView;
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class MemberSuccessActivity extends BaseActivity implements MemberManagerView, HasPresenter<MemberManagerPresenter> {

    @BindView(R.id.tv_member_success_tips)
    TextView mTvTips;
    @BindView(R.id.qrb_member_success_home)
    QMUIRoundButton mBtnHome;
    @BindView(R.id.qrb_member_success_store)
    QMUIRoundButton mBtnStore;
    @BindView(R.id.qrb_member_success_detail)
    QMUIRoundButton mBtnDetail;
    private MemberManagerPresenter mPresenter;

    /**
     * Values read from the navigateType extra. Only TARGET_PAGE_DETAIL shows the detail button;
     * every other value shows the store button instead.
     */
    private final static int TARGET_PAGE_HOME = 0;
    private final static int TARGET_PAGE_DETAIL = 1;
    private final static int TARGET_PAGE_STORE = 2;


    private String cardNo;
    private String phoneNo;
    private int navigateType = TARGET_PAGE_HOME;
    private Pair<String, String> tempPermission;
    private MultipleCardDialog cardDialog;

    /**
     * One MemberHelper instance is kept for the life of the screen. The navigate page that a click
     * writes here is read back later in renderMemberList and in the card dialog's confirm
     * listener.
     */
    private final MemberHelper memberHelper = MemberHelper.newInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only sets the layout. Fields, presenter and button visibility are set up in the
        // init() hook.
        setContentView(R.layout.activity_member_success);
    }

    @Override
    public void init() {
        // Order matters: initView reads navigateType, so the intent must be read first. The
        // presenter must also exist before any button click can use it.
        getIntentData();
        initPresenter();
        initView();
    }

    private void getIntentData() {
        cardNo = getIntent().getStringExtra("cardNo");
        phoneNo = getIntent().getStringExtra("phoneNo");
        // With no extra, the value falls back to TARGET_PAGE_HOME (0). initView treats that like
        // the store case, hiding the detail button.
        navigateType = getIntent().getIntExtra("navigateType", TARGET_PAGE_HOME);
        // A navigateType of 3 closes the screen at once. init still goes on to create the
        // presenter and set up the view afterwards.
        if (navigateType == 3) {
            finishView();
        }
    }

    private void initPresenter() {
        mPresenter = new MemberManagerPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        // Example: navigateType 1 hides the store button and keeps the detail button; 0 or 2 hides
        // the detail button instead.
        if (navigateType == TARGET_PAGE_DETAIL) {
            mBtnStore.setVisibility(View.GONE);
        } else {
            mBtnDetail.setVisibility(View.GONE);
        }

        // The home button is hidden whenever MemberHelper reports that the flow started from a
        // table.
        if (MemberHelper.newInstance().isNavigateFromTable()) {
            mBtnHome.setVisibility(View.GONE);
        } else {
            mBtnHome.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.img_member_success_back, R.id.qrb_member_success_home, R.id.qrb_member_success_store, R.id.qrb_member_success_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_member_success_back:
                finishView();
                break;
            case R.id.qrb_member_success_home:
                navigateMember();
                break;
            case R.id.qrb_member_success_store:
                // The target page is recorded before the request, so the later callback knows
                // where to go. TextUtils.isEmpty treats a null cardNo as empty, so the phone
                // number is used in that case too.
                memberHelper.setNavigatePage(MemberHelper.NAVIGATE_STORE);
                if (TextUtils.isEmpty(cardNo)) {
                    mPresenter.getMemberInformation(phoneNo);
                } else {
                    mPresenter.getMemberInformation(cardNo);
                }
                break;
            case R.id.qrb_member_success_detail:
                // This is the same lookup as the store button, but it marks the query page as the
                // target.
                memberHelper.setNavigatePage(MemberHelper.NAVIGATE_QUERY);
                if (TextUtils.isEmpty(cardNo)) {
                    mPresenter.getMemberInformation(phoneNo);
                } else {
                    mPresenter.getMemberInformation(cardNo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the member home screen. Unlike the store paths, it leaves this screen open.
     */
    private void navigateMember() {
        Intent intent = new Intent(getContext(), MemberActivity.class);
        startActivity(intent);
    }

    private void navigateOP() {
        Intent intent = new Intent(getContext(), MemberOpActivity.class);
        intent.putExtra("pageType", MemberEvent.PAGE_QUERY);
        startActivity(intent);
    }


    /**
     * The permission is checked without notifying the user. If it is held, the store screen opens
     * with this card number and this screen closes. If not, the same card number goes on to the
     * temporary authorization dialog.
     */
    private void navigateStore(String cardNo) {
        boolean hasStorePermission = Permission.validatePermissionWithoutNotify(this, Permission.P_VIP_STOREDVALUE);
        if (hasStorePermission) {
            Intent intent = new Intent(getContext(), MemberStoreActivity.class);
            intent.putExtra("cardNo", cardNo);
            startActivity(intent);
            finishView();
        } else {
            showTempPermissionDialog(cardNo);
        }

    }

    /**
     * Opens MemberOpActivity in query mode. No card number is put in the intent; the chosen card
     * was only stored in MemberHelper before this call.
     */
    private void navigateDetail() {
        Intent intent = new Intent(getContext(), MemberOpActivity.class);
        intent.putExtra("pageType", MemberEvent.PAGE_QUERY);
        startActivity(intent);
    }

    /**
     * Forwards this screen's navigateType to the multiple-card screen as the targetPage extra.
     */
    private void navigateMultiple() {
        Intent intent = new Intent(getContext(), MemberMultipleCardActivity.class);
        intent.putExtra("targetPage", navigateType);
        startActivity(intent);
    }

    @Override
    public MemberManagerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderMemberList(MemberCardListModel listModel) {
        // The card types and customer tag detail are stored in MemberHelper even when the record
        // list turns out to be empty.
        List<MemberCardDetailModel> models = listModel.getRecords();
        memberHelper.setMultipleCardType(models);
        memberHelper.setCustomerTagDetail(listModel.getCustomerTagDetail());
        // A null or empty record list ends here with no navigation.
        if (models != null && !models.isEmpty()) {
            memberHelper.setMultipleCardType(models);
            // Example: three records open the selection dialog. One record is marked as direct and
            // selected, then goes to the store screen with its card number if the target is
            // NAVIGATE_STORE; any other target goes to the detail screen.
            if (models.size() > 1) {
                showMultipleCardDialog(models);
            } else {
                memberHelper.setDirect(true);
                memberHelper.setSelectedMemberCardDetailModel(models.get(0));
                if (memberHelper.getNavigatePage() == MemberHelper.NAVIGATE_STORE) {
                    navigateStore(memberHelper.getSingleMemberCardDetailModel().getCardNO());
                } else {
                    navigateDetail();
                }

            }
        }
    }

    @Override
    public void getProductInfoSuccess(boolean isAutoDialog) {

    }

    @Override
    public void onAffirmanceCode() {

    }

    @Override
    public void updateOrderHeaderSuccess(OrderModel order) {

    }

    @Override
    public void onErrorDialogDismiss() {

    }

    /**
     * The dialog is created on first use and reused afterwards. Each call reloads its data and
     * replaces the confirm listener. On confirm, the picked card is stored, the dialog closes, and
     * the recorded navigate page decides the route; any page other than query or store does
     * nothing.
     */
    private void showMultipleCardDialog(List<MemberCardDetailModel> models) {
        if (cardDialog == null) {
            cardDialog = new MultipleCardDialog(getContext());
        }
        cardDialog.show();
        cardDialog.setData(models);
        cardDialog.setOnConfirmListener((m) -> {
            memberHelper.setSelectedMemberCardDetailModel(m);
            cardDialog.dismiss();
            switch (memberHelper.getNavigatePage()) {
                case MemberHelper.NAVIGATE_QUERY:
                    navigateDetail();
                    break;
                case MemberHelper.NAVIGATE_STORE:
                    navigateStore(m.getCardNO());
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Asks for temporary authorization for the stored-value permission, using element 0 of
     * P_VIP_STOREDVALUE as the id and element 1 as the name. The entered id and password are
     * passed on together with the card number.
     */
    private void showTempPermissionDialog(String cardNo) {
        AuthorizationDialog.Companion.newDialogBuilder().setPermissionID(Permission.P_VIP_STOREDVALUE[0]).setPermissionName(Permission.P_VIP_STOREDVALUE[1])
                .build().setCallBack((tempId, tempPassword) -> {
            navigateToStore(tempId, tempPassword, cardNo);
        })
                .show(getSupportFragmentManager(), "dialog");
    }


    /**
     * Keeps the temporary credentials in tempPermission and passes them, along with the card
     * number, as tempId and tempPassword extras to the store screen. Then it closes this screen,
     * the same as the permitted path.
     */
    private void navigateToStore(String tempId, String tempPassword, String cardNo) {
        tempPermission = Pair.create(tempId, tempPassword);
        Intent intent = new Intent(getContext(), MemberStoreActivity.class);
        intent.putExtra("cardNo", cardNo);
        if (tempPermission != null) {
            intent.putExtra("tempId", tempPermission.first);
            intent.putExtra("tempPassword", tempPermission.second);
        }
        startActivity(intent);
        finishView();
    }

}
