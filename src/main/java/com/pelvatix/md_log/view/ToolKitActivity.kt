/*
 * Builds the toolkit screen as a three-column grid of four menu entries, with taps routed by
 * position. Positions 0, 1 and 3 start activities through launch, while 2 shows AppInfoPop
 * anchored to the grid instead of opening a screen.
 */
package com.pelvatix.md_log.view

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.pelvatix.md_log.R
import com.pelvatix.md_log.view.base.BaseActivity
import com.pelvatix.md_log.view.debugwindow.LogActivity
import com.pelvatix.md_log.view.device.AppInfoPop
import com.pelvatix.md_log.view.file.FileExplorerAct
import com.pelvatix.md_log.view.oss.OssUpLoadAct

import kotlinx.android.synthetic.main.activity_toolkit.*

import kotlin.reflect.KClass

/**
 * 工具包
 */
class ToolKitActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolkit)

        val adapter = MdLogMenuAdapter().apply {
            menus = mutableListOf(
                MenuBean("调试窗口", 0),
                MenuBean("操作日志", 0),
                MenuBean("设备信息", 0),
                MenuBean("日志查看", 0)
            )
            // pos is the index into menus above, so reordering that list means reordering these
            // branches; any other position does nothing.
            onClickItem = { pos ->
                when (pos) {
                    0 -> launch(LogActivity::class)
                    1 -> launch(OssUpLoadAct::class)
                    // START|BOTTOM with zero offsets places it at the bottom-start corner of the
                    // window that holds the grid.
                    2 -> AppInfoPop(this@ToolKitActivity).showAtLocation(
                        findViewById<View>(R.id.recycler_view),
                        Gravity.START or Gravity.BOTTOM,
                        0,
                        0
                    )
                    3 -> launch(FileExplorerAct::class)
                }
            }
        }
        recycler_view.addItemDecoration(GridDividerItemDecoration(this, R.drawable.shape_menu_recycler_divider))
        // With three columns, the four entries fill one full row plus one entry on a second row.
        recycler_view.layoutManager = GridLayoutManager(this, 3)
        recycler_view.adapter = adapter
    }

    /**
     * Builds an explicit Intent from the Java class of the given KClass, with no extras.
     */
    fun launch(activityKClass: KClass<out Any>) {
        startActivity(Intent(this, activityKClass.java))
    }
}
