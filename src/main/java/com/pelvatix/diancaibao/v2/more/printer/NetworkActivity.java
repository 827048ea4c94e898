/*
 * Edits the front network printer settings: an IP address and a paper width of 58 or 80. init
 * loads the saved config, or creates one with NetworkPrinter's default port, and fills the form
 * from it. Pressing save runs validateInput, and only when it passes does save copy the form into
 * the config, hand it to PrintManager and close the screen. Back closes the screen without saving.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.common.printer.network.NetworkPrinter;

public class NetworkActivity extends BaseActivity {

    @BindView(R.id.et_nw_printer_address)
    EditText mEtNwPrinterAddress;
    @BindView(R.id.rg_nw_printer_page)
    RadioGroup mRgNwPrinterPage;

    private PrinterConfigModel mConfig;
    private PrintManager mPrintManager = PrintManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        // Binds the annotated fields and click handlers to the layout set just above.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        finishView();
    }

    @OnClick({R.id.btn_nw_printer_save, R.id.img_network_printer_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_nw_printer_save:
                // An invalid address gets its error dialog inside validateInput and the screen
                // stays open.
                if (validateInput()) {
                    save();
                    finishView();
                }
                break;
            case R.id.img_network_printer_back:
                finishView();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        mConfig = mPrintManager.getFrontNwPrinterConfig();
        if (mConfig == null) {
            mConfig = new PrinterConfigModel();
            // The port is set only for a new config; a saved config keeps its stored port, since
            // this screen has no port field.
            mConfig.setPort(NetworkPrinter.DEFAULT_PORT);
        }
        initView();
    }

    private void initView() {
        mEtNwPrinterAddress.setText(mConfig.getAddress());
        // Any stored size other than the 58 constant checks the 80 button.
        mRgNwPrinterPage.check(mConfig.getPageSize() == PrinterConfigModel.PRINTER_PAGE_SIZE_58 ? R.id.rb_nw_printer_page_58
                : R.id.rb_nw_printer_page_80);
    }

    private void save() {
        mConfig.setAddress(mEtNwPrinterAddress.getText().toString());
        mConfig.setPageSize(mRgNwPrinterPage.getCheckedRadioButtonId() == R.id.rb_nw_printer_page_58
                ? PrinterConfigModel.PRINTER_PAGE_SIZE_58 : PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        mPrintManager.setFrontNwPrinterConfig(mConfig);
    }

    private boolean validateInput() {
        // Checks run in order: empty text gives the empty-address message; otherwise the whole
        // text must match Patterns.IP_ADDRESS, so a dotted IPv4 address passes and a host name
        // fails with the invalid-address message.
        if (TextUtils.isEmpty(mEtNwPrinterAddress.getText())) {
            new ErrorDialog.Builder(this).setMessage(
                    R.string.msg_more_printer_setup_empty_address)
                    .create()
                    .show();
            return false;
        }
        if (!Patterns.IP_ADDRESS.matcher(mEtNwPrinterAddress.getText()).matches()) {
            new ErrorDialog.Builder(this).setMessage(
                    R.string.msg_more_printer_setup_invalid_address)
                    .create()
                    .show();
            return false;
        }
        return true;
    }
}
