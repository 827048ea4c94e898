/*
 * Holds print lines and per-item prints, and rewrites QR tags in a print text into a newline
 * followed by a <QR-CODE> marker. The public entry only delegates to the private formatter, which
 * reads neither field.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel
import java.util.regex.Pattern

class PrintContentModel {
    var separatePrints: List<OrderPrintItemModel>? = null
    var printContent: List<String>? = null


    fun formatPrintContentWithQrCode(printContent: String): String? {
        return formatPrintContentWithQrCode2(printContent)
    }


    private fun formatPrintContentWithQrCode2(printContent: String): String {
        var data = printContent
        val pattern =
            Pattern.compile("<QRCode-[\\d]*[-]*>") //              <QRCode-xxxx-xx>  <QRCode->   <QRCode-xxx->
        val pattern1 =
            Pattern.compile("<QRCodeURL-[\\d]*[-]*") //  <QRCodeURL-xxxx-xx>  <QRCodeURL->   <QRCodeURL-12>

        if (printContent.contains("<QRCodeURL-") || printContent.contains("<QRCode-")) {
            val dataList = printContent.split("\r\n")
            for (i in dataList.indices) {
                // Lines are split on CRLF only, so text with bare newlines is seen as one line.
                // Each trimmed line is then replaced across the whole text, so duplicate lines are
                // all rewritten at once.
                val s = dataList[i].trim { it <= ' ' }
                if (s.contains("<QRCodeURL-") && s.endsWith(">")) {
                    // drop the closing '>' and turn the URL tag into a QR code marker
                    var qrCodeStr = s.substring(0, s.length - 1)
                    val multiMatcher = pattern1.matcher(qrCodeStr)
                    val s1 = if (multiMatcher.find()) multiMatcher.group(0) else "<QRCodeURL-"
                    qrCodeStr = qrCodeStr.replace(s1, "\n<QR-CODE>")
                    data = data.replace(s, qrCodeStr)
                } else if (s.contains("<QRCode-")) {
                    val multiMatcher = pattern.matcher(s)
                    val s1 = if (multiMatcher.find()) multiMatcher.group(0) else "<QRCode-"
                    // Example: "<QRCode-12->data" matches "<QRCode-12->" and becomes
                    // "\n<QR-CODE>data".
                    data = data.replace(s, s.replace(s1, "\n<QR-CODE>"))
                }
            }
        }
        return data
    }

}
