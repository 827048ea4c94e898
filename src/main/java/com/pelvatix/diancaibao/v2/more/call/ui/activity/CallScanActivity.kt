/*
 * Scans one barcode, sends its text to CallViewModel.scanCall and reacts to the view model's
 * LiveData. The decode callback stores the text in scanText before making the request. The
 * orderKey observer compares each returned key with that text: a key that differs is announced by
 * MP3 playback or text-to-speech, then a toast is shown and the screen closes. An error dialog
 * also closes the screen when dismissed. Scanning starts in init and follows the activity's pause
 * and resume.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.ResultPoint
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.more.call.misc.CallVoiceUtils
import com.pelvatix.diancaibao.v2.more.call.misc.ExoPlayerManager
import com.pelvatix.diancaibao.v2.more.call.misc.TtsEngine
import com.pelvatix.diancaibao.v2.more.call.viewmodel.CallViewModel
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class CallScanActivity : BaseActivity() {

    /**
     * Created once in setupViewModel; the isInitialized check keeps a second call from replacing
     * the instance that is already being observed.
     */
    private lateinit var mCallViewModel: CallViewModel

    /**
     * Last decoded text, written before scanCall so the orderKey observer can tell whether the
     * returned key equals what was scanned.
     */
    var scanText: String? = null

    private val mListener = DecodeSuccessListener()

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CallScanActivity::class.java))
        }
    }

    override fun setImmersiveLayout() {
        StatusBarUtil.StatusBarLightMode(this, R.color.transparent, R.color.transparent)
    }

    /**
     * The no-title feature is requested before setContentView, because Android rejects window
     * feature requests once content has been added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_call_scan)
    }

    /**
     * setupViewModel runs before decodeSingle so that mCallViewModel is ready by the time the
     * listener receives a result.
     */
    override fun init() {
        setupViewModel()

        findViewById<ImageView>(R.id.imgBack)?.setOnClickListener {
            finish()
        }

        findViewById<DecoratedBarcodeView>(R.id.mDbvScanner).setStatusText("")

        // Scan frame: full screen width, height minus status bar, action bar and a 170dp margin
        findViewById<DecoratedBarcodeView>(R.id.mDbvScanner)?.barcodeView?.framingRectSize =
            Size(
                QMUIDisplayHelper.getScreenWidth(App.getContext()),
                QMUIDisplayHelper.getScreenHeight(App.getContext()) -
                        QMUIDisplayHelper.dp2px(App.getContext(), 170) -
                        QMUIDisplayHelper.getStatusBarHeight(App.getContext()) -
                        QMUIDisplayHelper.getActionBarHeight(App.getContext())
            )

        // decodeSingle delivers only the first decoded barcode to mListener, and scanning stops
        // after that result.
        findViewById<DecoratedBarcodeView>(R.id.mDbvScanner).decodeSingle(mListener)
        findViewById<DecoratedBarcodeView>(R.id.mDbvScanner).resume()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera preview whenever the activity returns to the foreground; onPause
        // stops it again.
        findViewById<DecoratedBarcodeView>(R.id.mDbvScanner)?.resume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<DecoratedBarcodeView>(R.id.mDbvScanner)?.pause()
    }

    private fun setupViewModel() {
        if (!::mCallViewModel.isInitialized) {
            mCallViewModel = ViewModelProviders.of(this).get(CallViewModel::class.java)
        }

        // Null values are ignored, so only true or false toggles the loading indicator.
        mCallViewModel.mLoadingState.observe(this, Observer {
            it?.let {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        // Any error is passed to ErrorUtil, and dismissing its dialog closes the screen.
        mCallViewModel.mErrorInfo.observe(this, Observer {
            ErrorUtil.handle(
                getContext(),
                it,
                DialogInterface.OnDismissListener { finish() })
        })

        // Empty or null keys are ignored and the screen stays open. For example, scanning "A12"
        // and receiving "A12" plays nothing and shows the first toast. Receiving "0005" instead
        // announces 0005 and shows the second toast. Either way the activity then finishes.
        mCallViewModel.orderKey.observe(this, Observer {
            it?.let {
                if (it.isNotEmpty()) {
                    if (!TextUtils.equals(it, scanText)) {
                        // MP3 mode hands the raw key to the player; otherwise CallVoiceUtils
                        // builds the spoken text from the key.
                        if (CallVoiceUtils.isMP3Mode()) {
                            ExoPlayerManager.getInstance(getContext()).play(getContext(), it)
                        } else {
                            TtsEngine.getInstance().speech(CallVoiceUtils.getTtsContext(it))
                        }
                    }

                    runOnUiThread {
                        if (TextUtils.equals(it, scanText)) {
                            Toast.makeText(getContext(), "取餐成功~", Toast.LENGTH_SHORT).apply {
                                setGravity(
                                    Gravity.TOP,
                                    0,
                                    QMUIDisplayHelper.dp2px(getContext(), 115)
                                )
                                show()
                            }
                        } else {
                            Toast.makeText(getContext(), "叫号成功~", Toast.LENGTH_SHORT).apply {
                                setGravity(
                                    Gravity.TOP,
                                    0,
                                    QMUIDisplayHelper.dp2px(getContext(), 115)
                                )
                                show()
                            }
                        }
                        finish()
                    }
                }
            }
        })
    }

    /**
     * An inner class, so the callback can write scanText and reach the outer activity's view
     * model.
     */
    inner class DecodeSuccessListener : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            scanText = result.text
            mCallViewModel.scanCall(result.text)
        }

        /**
         * Candidate points seen during decoding are not used.
         */
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }
}
