/*
 * Shows an invoice QR code in a dialog that cannot be cancelled, and passes printer markup for the
 * same link to a callback supplied by the caller. Once the dialog is created, fetchInvoice writes
 * the link into urlBuilder and renders it as a bitmap, which hides the progress bar. The print
 * button later reads the same urlBuilder. The dialog closes only through dismiss, for example from
 * the close icon, and every dismiss also calls dispose on the use case.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.misc.ViewUtil
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.GetInvoiceQrCodeUrlUseCase
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.HashMap

class InvoiceDialog(context: Context) : Dialog(context) {

    /**
     * Created on first access, so a dismiss before any other use creates it from
     * App.getMdbService() just to dispose it.
     */
    private val mGetInvoiceQrCodeUrlUseCase by lazy { App.getMdbService().create(GetInvoiceQrCodeUrlUseCase::class.java) }

    /**
     * Holds the last URL built by fetchInvoice. The print handler embeds its current contents, so
     * printing before any fetch emits an empty QR payload.
     */
    private val urlBuilder: StringBuilder by lazy { StringBuilder() }

    /**
     * Receives the printer markup string when the print button is tapped. If it is null, the tap
     * does nothing.
     */
    var onClickListener: ((String) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invoice)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        init()
    }

    private fun init() {
        initView()
        initEvent()
    }

    /**
     * 测试生成二维码
     */
    private fun test() {
        Handler().postDelayed({
            buildInvoiceQrCode("https://wwww.baidu.com")
            loadingState(false)
        }, 500)
    }


    /**
     * Looks up the button in the content view set in onCreate, so call this only after the dialog
     * has been created, for example after show().
     */
    fun showPrint(show: Boolean) {
        val mBtnPrint = findViewById<Button>(R.id.btn_dialog_invoice_qrcode_print)
        mBtnPrint.visibility = if (show) View.VISIBLE else View.GONE
    }

    ////////////////////////////////////////////
    //                                        //
    //                   初始化               //
    //                                        //
    ////////////////////////////////////////////

    private fun initView() {
        // The spinner stays visible until buildInvoiceQrCode finishes, whether encoding succeeds
        // or throws WriterException.
        loadingState(true)
    }

    override fun dismiss() {
        super.dismiss()
        mGetInvoiceQrCodeUrlUseCase.dispose()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // 关闭弹框
        findViewById<ImageView>(R.id.img_dialog_invoice_close).setOnClickListener {
            dismiss()
        }
        // 打印
        findViewById<Button>(R.id.btn_dialog_invoice_qrcode_print).setOnClickListener {
            onClickListener?.let {
                val printContent = StringBuilder("<HLLFONT-2-2-0>")
                // The number of full-width leading spaces depends on the device check so that the
                // double-size heading is positioned for that device. The first matching check
                // wins, and unmatched devices print the heading without padding.
                printContent.append(when {
                    // 旺POS设备调整位置
                    DeviceInfoUtil.isJalraRix() -> "　　　　扫码开票"
                    // 商米设备调整位置
                    DeviceInfoUtil.isSunMiPos() -> "　　扫码开票"
                    // SP设备调整位置
                    DeviceInfoUtil.isSpPos(context) -> "　　 扫码开票"
                    else -> "扫码开票"
                })
                // The QR tag is followed by urlBuilder's text as it is at click time, then
                // trailing line breaks.
                printContent.append("\n<HLLFONT-1-1-0>\n")
                .append("<QR-CODE>$urlBuilder")
                .append("").append("\n<HLLFONT-1-1-0>")
                .append("\n<HLLFONT-1-1-0>\n")
                it(printContent.toString())
            }
        }
    }


    ////////////////////////////////////////////
    //                                        //
    //                   状态处理             //
    //                                        //
    ////////////////////////////////////////////

    /**
     * 切换状态
     * true        加载中
     * false       加载完成
     */
    private fun loadingState(status: Boolean) {
        if (status) {
            findViewById<ProgressBar>(R.id.pb_dialog_invoice_loading).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.pb_dialog_invoice_loading).visibility = View.GONE

        }
    }


    /////////////////////////////
    //                         //
    //         获取二维码        //
    //                         //
    /////////////////////////////

    /**
     * 获取并显示二维码
     */
    fun fetchInvoice(saasOrderKey: String, createTime: String) {

        // Clearing first stops a repeated call from appending a second URL after the first.
        urlBuilder.setLength(0)
        urlBuilder.append("https://m.vendor.example/newm/qrH5D?orderno=")
        // When isYinshitong is null or empty, the order number is just saasOrderKey. Otherwise it
        // is YST, then createTime minus its first two characters, then saasOrderKey: createTime
        // "ABCDEF" with key "K1" gives "YSTCDEFK1". A createTime shorter than two characters makes
        // substring throw.
        if (TextUtils.isEmpty(App.getMdbConfig().user.isYinshitong)) {
            urlBuilder.append(saasOrderKey)
        } else {
            urlBuilder.append("YST")
            // 订单生成时间去掉前两位+订单号作为YST订单
            urlBuilder.append(createTime.substring(2, createTime.length))
            urlBuilder.append(saasOrderKey)
        }
        urlBuilder.append("&r=1")
        // The group and shop ids are added only when shopInfo is non-null. Without it, the link
        // ends at &r=1.
        App.getMdbConfig().shopInfo?.let {
            urlBuilder.append("&g=")
                    .append(App.getMdbConfig().shopInfo.groupId)
                    .append("&i=")
                    .append(App.getMdbConfig().shopInfo.shopId)
        }

        buildInvoiceQrCode(urlBuilder.toString())
    }

    /**
     * 构建二维码
     */
    private fun buildInvoiceQrCode(url: String) {
        val qrCodeEncoder = BarcodeEncoder()
        try {
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.MARGIN] = 2
            // Encodes a square of 300 dp converted to pixels on each side, with a margin of 2
            // passed through the hints map.
            val bitmap = qrCodeEncoder.createBitmap(qrCodeEncoder.encode(url, BarcodeFormat.QR_CODE,
                    ViewUtil.dpToPx(300f).toInt(), ViewUtil.dpToPx(300f).toInt(), hints))
            findViewById<ImageView>(R.id.img_dialog_invoice_qrcode).setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // If encoding fails, an error message is shown and the QR image view is not updated.
            ViewUtil.showError(context, R.string.msg_pelvatix_encode_failed)
        }
        // Runs after both success and a WriterException, so the spinner is hidden after either
        // outcome.
        loadingState(false)
    }


}
