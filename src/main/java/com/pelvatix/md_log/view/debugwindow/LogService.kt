/*
 * Runs as a foreground service that keeps one floating overlay on screen and fills it with
 * timestamped log lines. The overlay moves through three states: a draggable 50dp dot, a
 * full-width panel 150dp high, and a full-screen list. A tap on the dot or the panel (a touch
 * released within 20 px of where it began) replaces it with the next state, and the close button
 * on the panel or the full-screen list brings back the dot. currentFootView holds the view that is
 * currently attached so it can be swapped or removed. Each start command carries one message,
 * which is stamped with the time it arrived and posted to the main thread, where both list
 * adapters receive it.
 */
package com.pelvatix.md_log.view.debugwindow

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R
import com.pelvatix.md_log.util.DensityUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

class LogService : Service() {
    /**
     * Set in onCreate after startForeground; every later use goes through a safe call, so nothing
     * is added, updated or removed while it is null.
     */
    private var windowManager: WindowManager? = null
    /**
     * Raw screen coordinates of the previous touch event, rewritten on every ACTION_MOVE so each
     * move applies only the distance since the last event.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var nowX = 0f
    private var nowY = 0f
    private var tranX = 0f
    private var tranY = 0f
    /**
     * Starts false and becomes true on the first ACTION_DOWN; returning true from DOWN is what
     * makes the listener receive the MOVE and UP events that follow.
     */
    private var ret = false
    /**
     * Replaced each time the overlay changes state, and removed in onDestroy.
     */
    private var currentFootView: View? = null //当前缩略图
    /**
     * Feeds the small panel, while fullLogAdapter feeds the full-screen list; both receive every
     * message.
     */
    private val logAdapter = LogAdapter()
    private val fullLogAdapter = FullLogAdapter()
    /**
     * Adapter inserts are posted here so they run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Month-day and 24-hour time in the default locale, prefixed to each message.
     */
    private val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault())

    companion object {
        const val LOG_TOOLSSERVICE_CHANNEL_ID = "log_service"
        const val LOG_TOOLS_CHANNEL_NAME = "日志服务"
        // Intent extra key read in onStartCommand; LogWindowManager.push writes the same literal.
        const val EXTRA_LOG_MESSAGE = "logMessage"
    }


    override fun onCreate() {
        super.onCreate()
        Log.i("LogService", "onCreate")
        // Runs first because a service launched through startForegroundService must enter the
        // foreground soon after it starts.
        startForeground()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The first dot sits at the left edge, halfway down the screen.
        currentFootView = createCircleFloatView(0, getScreenHeight() / 2)
    }

    /**
     * Creates the minimum-importance channel and notification only on API 26 and above; on older
     * versions the service is not moved to the foreground.
     */
    private fun startForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                LOG_TOOLSSERVICE_CHANNEL_ID,
                LOG_TOOLS_CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN
            )
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            val notification = NotificationCompat.Builder(
                applicationContext,
                LOG_TOOLSSERVICE_CHANNEL_ID
            )
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build()
            startForeground(9, notification)
        }
    }

    /**
     * Binding is not supported; the service is only started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("LogService", "onStartCommand")
        // A null intent or a missing extra becomes an empty message, so a bare timestamp is still
        // logged.
        val message = intent?.getStringExtra(EXTRA_LOG_MESSAGE) ?: ""
        // The time is captured now, before posting, so a delay in the main queue does not change
        // it.
        val currentTime = simpleDateFormat.format(Date())
        mainHandler.post(object : Runnable {
            override fun run() {
                val realMessage = "$currentTime $message"
                logAdapter.insertLog(realMessage)
                fullLogAdapter.insertLog(realMessage)
            }
        })
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the overlay that is currently shown off the screen.
        windowManager?.removeView(currentFootView)
    }

    /**
     * 创建拖拽小圆点View
     */
    private fun createCircleFloatView(offsetX: Int = 0, offsetY: Int = 0): View {
        // A 50dp square window placed at the given offsets; a tap removes it and opens the panel.
        val floatView = inflateLayout(R.layout.floatview_log_monitor_circle_button)
        measureView(floatView)
        val windowLayoutParams = createWindowParams(
            DensityUtils.dip2px(applicationContext, 50F),
            DensityUtils.dip2px(applicationContext, 50F),
            offsetX,
            offsetY
        )
        layout(floatView, windowLayoutParams)
        allowTouchMoveListener(floatView, windowLayoutParams) {
            // The old view is removed before the next one is created, so only one overlay is
            // attached.
            windowManager?.removeView(floatView)
            currentFootView = createSmallLogWindow()
        }
        return floatView
    }

    /**
     * 创建底部悬浮窗
     */
    private fun createSmallLogWindow(): View {
        val floatView = inflateLayout(R.layout.floatview_log_monitor_layout)
        measureView(floatView)
        // Full display width by 150dp, placed at x=0, y=0 from the top-left corner; a tap on it
        // opens the full-screen list.
        val windowLayoutParams =
            createWindowParams(windowManager?.defaultDisplay?.width ?: 0, DensityUtils.dip2px(applicationContext, 150F))
        layout(floatView, windowLayoutParams)
        allowTouchMoveListener(floatView, windowLayoutParams) {
            windowManager?.removeView(floatView)
            currentFootView = createFullScreenLogWindow()
        }
        initChildListener(floatView)
        initLogListView(floatView)
        return floatView
    }

    /**
     * 创建全屏浮窗
     */
    private fun createFullScreenLogWindow(): View {
        val floatView = inflateLayout(R.layout.floatview_full_log_monitor_layout)
        measureView(floatView)
        // Sized to the whole display and given no drag listener, so the close button is the only
        // way out of this state.
        val windowLayoutParams = createWindowParams(
            windowManager?.defaultDisplay?.width ?: 0,
            windowManager?.defaultDisplay?.height ?: 0
        )
        layout(floatView, windowLayoutParams)
        initChildListener(floatView)
        initFullLogListView(floatView)
        return floatView
    }

    /**
     * 初始化子View
     */
    private fun initChildListener(floatView: View) {
        // v is the close button, so the dot reappears where the button was on screen; a button at
        // (900, 120) puts the dot at x=900, y=120.
        floatView.findViewById<TextView>(R.id.tv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                windowManager?.removeView(floatView)
                val locations = IntArray(2)
                v.getLocationOnScreen(locations)
                currentFootView = createCircleFloatView(locations[0], locations[1])
            }
        })
    }

    /**
     * 初始化子View
     */
    private fun initFullLogListView(floatView: View) {
        // Vertical list with nested scrolling off, backed by the full-size adapter.
        with(floatView.findViewById<RecyclerView>(R.id.recycler_view)) {
            isNestedScrollingEnabled = false
        }

        with(floatView.findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }

        with(floatView.findViewById<RecyclerView>(R.id.recycler_view)) {
            adapter = fullLogAdapter
        }
    }

    /**
     * 初始化子View
     */
    private fun initLogListView(floatView: View) {
        // Same setup as the full list, but backed by logAdapter.
        with(floatView.findViewById<RecyclerView>(R.id.recycler_view)) {
            isNestedScrollingEnabled = false
        }

        with(floatView.findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }

        with(floatView.findViewById<RecyclerView>(R.id.recycler_view)) {
            adapter = logAdapter
        }
    }

    /**
     * 将浮窗加载到界面上
     */
    private fun layout(floatView: View, windowLayoutParams: WindowManager.LayoutParams) {
        windowManager?.addView(floatView, windowLayoutParams)
    }

    /**
     * 加载布局文件
     */
    private fun inflateLayout(layoutRes: Int): View {
        // Inflated with no parent, so the window size comes only from createWindowParams.
        return LayoutInflater.from(this).inflate(layoutRes, null)
    }

    /**
     * 添加拖拽事件
     */
    private var oddOffsetX = 0
    /**
     * Together with oddOffsetX, this stores the window position at ACTION_DOWN, which ACTION_UP
     * compares against to tell a tap from a drag.
     */
    private var oddOffsetY = 0
    /**
     * Moves the window with the finger by shifting its layout x/y, and calls onClick when the
     * touch ends with little movement.
     */
    private fun allowTouchMoveListener(
        floatView: View,
        windowLayoutParams: WindowManager.LayoutParams,
        onClick: (() -> Unit)? = null
    ) {
        floatView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //获取相对屏幕的坐标，即以屏幕左上角为原点
                        lastX = event.rawX
                        lastY = event.rawY
                        ret = true
                        oddOffsetX = windowLayoutParams.x
                        oddOffsetY = windowLayoutParams.y
                    }
                    MotionEvent.ACTION_MOVE -> {

                        nowX = event.rawX
                        nowY = event.rawY
                        // 计算X方向上的偏移量
                        tranX = nowX - lastX
                        tranY = nowY - lastY
                        // The finger's delta is added to the window position; lastX 100 and nowX
                        // 130 move x by 30. toInt truncates, so sub-pixel movement in each event
                        // is dropped.
                        windowLayoutParams.x += tranX.toInt()
                        windowLayoutParams.y += tranY.toInt()
                        windowManager?.updateViewLayout(floatView, windowLayoutParams)
                        lastX = nowX
                        lastY = nowY
                    }
                    MotionEvent.ACTION_UP -> {
                        val offsetX = windowLayoutParams.x
                        val offsetY = windowLayoutParams.y
                        // A tap means the window moved at most 20 px on both axes; starting from
                        // x=0, an end at x=15 counts as a tap and x=25 counts as a drag.
                        if (abs(offsetX - oddOffsetX) <= 20 && abs(offsetY - oddOffsetY) <= 20) {
                            onClick?.invoke()
                        }
                    }
                }
                return ret
            }
        })
    }


    /**
     * 创建浮窗布局
     */
    private fun createWindowParams(
        width: Int = 0,
        height: Int = 0,
        x: Int = 0,
        y: Int = 0
    ): WindowManager.LayoutParams {
        val windowLayoutParams = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26; older versions use
            // TYPE_SYSTEM_ALERT.
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        windowLayoutParams.format = PixelFormat.RGBA_8888// 背景透明
        windowLayoutParams.gravity = Gravity.LEFT or Gravity.TOP// 居于左上角

        // The overlay takes no key focus, and touches outside it go to the windows behind it.
        windowLayoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        windowLayoutParams.width = width// 宽度
        windowLayoutParams.height = height// 高度
        windowLayoutParams.x = x// 具体X坐标
        windowLayoutParams.y = y// 具体Y坐标
        return windowLayoutParams
    }

    private fun measureView(view: View) {
        // Measured with no size limit so the inflated view has a measured size before it is added.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
    }

    private fun getScreenHeight(): Int {
        // Falls back to 0 when there is no window manager.
        return windowManager?.defaultDisplay?.height ?: 0
    }

}
