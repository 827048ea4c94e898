/*
 * Shows the member's cards in a list and records the tapped card in a MemberHelper. On confirm it
 * sends the user to the page the helper names: member query, stored-value top-up, or, for page
 * value 2, a posted MemberEvent before closing. Top-up first checks the stored-value permission
 * and, when it is missing, asks for authorization through a dialog. After navigating, the activity
 * closes itself when the helper reports a single card type.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.member.event.MemberEvent;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberMultipleCardTypeAdapter;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;

import org.greenrobot.eventbus.EventBus;

public class MemberMultipleCardActivity extends BaseActivity {

  @BindView(R.id.rv_member_multiple_multiple_card_type)
  RecyclerView mRvContent;

  /**
   * Holds the card list, the chosen card and the target page that dispatchNavigate reads; item
   * taps write into it through setSelectedMemberCardDetailModel.
   */
  private final MemberHelper memberHelper = MemberHelper.newInstance();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_member_multiple_card_type);
  }

  @Override public void init() {
    initView();
  }

  @OnClick({R.id.img_member_multiple_back, R.id.qmb_member_multiple_card_type_confirm}) public void onClick(
      View view) {
    switch (view.getId()) {
      case R.id.img_member_multiple_back:
        finishView();
        break;
      case R.id.qmb_member_multiple_card_type_confirm:
        dispatchNavigate();
        break;
      default:
        break;
    }
  }

  /**
   * For top-up the activity finishes only when permission was granted, so on refusal it stays open
   * behind the authorization dialog.
   */
  private void dispatchNavigate() {
    switch (memberHelper.getNavigatePage()) {
      case MemberHelper.NAVIGATE_QUERY:
        navigateOP();
        if (memberHelper.isSingleCardType()) {
          finishView();
        }
        break;
      case MemberHelper.NAVIGATE_STORE:
        boolean permitted =
            Permission.validatePermissionWithoutNotify(this, Permission.P_VIP_STOREDVALUE);
        if (permitted) {
          navigateStore();
        } else {
          showTempPermissionDialog();
        }
        if (permitted && memberHelper.isSingleCardType()) {
          finishView();
        }
        break;
      // Posts a MemberEvent with its default content and closes; MemberOpActivity.onReceiveMessage
      // switches page from the event's page type while it is registered.
      case 2:
        EventBus.getDefault().post(new MemberEvent());
        finishView();
      default:
        break;
    }
  }

  private void showTempPermissionDialog() {
    // Index 0 of P_VIP_STOREDVALUE is passed as the permission id and index 1 as its name; the
    // callback opens top-up and repeats the single-card-type finish check.
    AuthorizationDialog.Companion.newDialogBuilder()
        .setPermissionID(Permission.P_VIP_STOREDVALUE[0])
        .setPermissionName(Permission.P_VIP_STOREDVALUE[1])
        .build()
        .setCallBack((manager, pass) -> {
          navigateStore();
          if (memberHelper.isSingleCardType()) {
            finishView();
          }
        })
        .show(getSupportFragmentManager(), "dialog");
  }

  private void navigateStore() {
    Intent intent = new Intent(this, MemberStoreActivity.class);
    // getSingleMemberCardDetailModel() must be non-null here, or getCardNO() throws.
    intent.putExtra("cardNo",
        memberHelper.getSingleMemberCardDetailModel()
            .getCardNO());
    startActivity(intent);
  }

  private void navigateOP() {
    Intent intent = new Intent(this, MemberOpActivity.class);
    intent.putExtra("pageType", MemberEvent.PAGE_QUERY);
    startActivity(intent);
  }

  private void initView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRvContent.setLayoutManager(layoutManager);
    MemberMultipleCardTypeAdapter adapter = new MemberMultipleCardTypeAdapter();
    mRvContent.setAdapter(adapter);
    adapter.setData(memberHelper.getMemberCardDetailModels());
    adapter.setOnItemClickListener(memberHelper::setSelectedMemberCardDetailModel);
  }
}
