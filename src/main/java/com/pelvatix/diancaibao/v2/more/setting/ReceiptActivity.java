/*
 * Lets the user pick which receipt types get printed: seven checkboxes mirror seven print flags on
 * the shared Config singleton. init() copies each flag into its checkbox. Only the save button
 * writes the checkbox states back before closing. The back icon and the system back key both close
 * without writing, so any unsaved changes are dropped.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.misc.Config;

public class ReceiptActivity extends BaseActivity {
    /**
     * Each checkbox pairs with one Config print flag in both initView and saveSwitch, so adding a
     * receipt type needs a field here, a view id in the layout and a line in each of those two
     * methods.
     */
    @BindView(R.id.cb_receipt_table_reservation)
    CheckBox mCbReceiptTableReservation;
    @BindView(R.id.cb_receipt_check_detail)
    CheckBox mCbReceiptCheckDetail;
    @BindView(R.id.cb_receipt_precheck)
    CheckBox mCbReceiptPrecheck;
    @BindView(R.id.cb_receipt_check)
    CheckBox mCbReceiptCheck;
    @BindView(R.id.cb_receipt_member_statement)
    CheckBox mCbReceiptMemberStatement;
    @BindView(R.id.cb_receipt_placeorder_bill)
    CheckBox mCbReceiptPlaceorderBill;
    @BindView(R.id.cb_receipt_placeorder_refund_bill)
    CheckBox mCbReceiptRefundBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
    }


    @Override
    public void onBackPressed() {
        finishView();
    }

    @OnClick({R.id.btn_switch_save, R.id.img_receipt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The flags are written before the screen closes, so the Config already holds the new
            // values when finishView runs.
            case R.id.btn_switch_save:
                saveSwitch();
                finishView();
                break;
            case R.id.img_receipt_back:
                finishView();
                break;
        }
    }

    /**
     * initView dereferences every checkbox field, so this hook relies on the fields already being
     * bound when it is called.
     */
    @Override
    public void init() {
        initView();
    }

    private void initView() {
        mCbReceiptTableReservation.setChecked(Config.getInstance().isPrintTableReservation());
        mCbReceiptCheckDetail.setChecked(Config.getInstance().isPrintCheckDetail());
        mCbReceiptPrecheck.setChecked(Config.getInstance().isPrintPreCheck());
        mCbReceiptCheck.setChecked(Config.getInstance().isPrintCheck());
        mCbReceiptMemberStatement.setChecked(Config.getInstance().isPrintMemberStatement());
        mCbReceiptPlaceorderBill.setChecked(Config.getInstance().isPrintPlaceOrderBill());
        mCbReceiptRefundBill.setChecked(Config.getInstance().isPrintRefundOrderBill());
    }


    /**
     * Each checkbox state goes to its matching Config setter, one setter per flag, and all seven
     * are written even when unchanged.
     */
    private void saveSwitch() {
        Config.getInstance().setPrintTableReservation(mCbReceiptTableReservation.isChecked());
        Config.getInstance().setPrintCheckDetail(mCbReceiptCheckDetail.isChecked());
        Config.getInstance().setPrintPreCheck(mCbReceiptPrecheck.isChecked());
        Config.getInstance().setPrintCheck(mCbReceiptCheck.isChecked());
        Config.getInstance().setPrintMemberStatement(mCbReceiptMemberStatement.isChecked());
        Config.getInstance().setPrintPlaceOrderBill(mCbReceiptPlaceorderBill.isChecked());//点单单据
        Config.getInstance().setPrintRefundOrderBill(mCbReceiptRefundBill.isChecked());
    }
}
