/*
 * Builds a full-screen popup listing the app's package details and the device's brand, Android
 * version and free storage. The init block inflates the layout and sets the popup options, then
 * calls init, which fills infoLst with title and label rows and hands them to an AppInfoAdapter.
 * The values are read once, when the popup is constructed.
 */
package com.pelvatix.md_log.view.device

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R
import com.pelvatix.md_log.util.getPackageInfo
import com.pelvatix.md_log.util.getRomSpace
import com.pelvatix.md_log.util.getSDCardSpace

class AppInfoPop(
    val context: Context
) : PopupWindow() {
    private val adapter = AppInfoAdapter()
    private var infoLst: MutableList<InfoModel> = mutableListOf()

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.pop_app_info, null)
        this.contentView = view
        this@AppInfoPop.width = ViewGroup.LayoutParams.MATCH_PARENT //设置popWindow的宽组件宽度...
        this@AppInfoPop.height = ViewGroup.LayoutParams.MATCH_PARENT //设置popWindow的高组件高度...
        this@AppInfoPop.isOutsideTouchable = true
        this@AppInfoPop.isFocusable = true// 获取焦点
        this@AppInfoPop.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.white)))
        view.isFocusableInTouchMode = true// 设置触摸
        // init looks up views through contentView, so it must run after the layout is assigned
        // above.
        init()
    }

    fun label(resId: Int) = context.getString(resId)

    private fun init() {
        val packageInfo = context.getPackageInfo()
        infoLst.add(InfoModel(label(R.string.c_app_info), type = "title"))
        // A null PackageInfo gives empty strings for the three package rows instead of throwing.
        infoLst.add(InfoModel(label(R.string.c_package_name), packageInfo?.packageName ?: ""))
        infoLst.add(InfoModel(label(R.string.c_package_version_name), packageInfo?.versionName ?: ""))
        infoLst.add(InfoModel(label(R.string.c_package_version_code), packageInfo?.versionCode?.toString() ?: ""))
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices skip this row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            infoLst.add(InfoModel(label(R.string.c_package_min_sdk), context.applicationInfo.minSdkVersion.toString()))
        }
        infoLst.add(InfoModel(label(R.string.c_package_target_sdk), context.applicationInfo.targetSdkVersion.toString()))
        infoLst.add(InfoModel(label(R.string.c_device_info), type = "title"))
        infoLst.add(InfoModel(label(R.string.c_brand_and_model), Build.MANUFACTURER + " " + Build.MODEL))
        // Gives text such as "13(33)": the release name followed by the API level in parentheses.
        infoLst.add(
            InfoModel(
                label(R.string.c_android_version),
                Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
            )
        )
        infoLst.add(InfoModel(label(R.string.c_ext_storage_free), context.getSDCardSpace()))
        infoLst.add(InfoModel(label(R.string.c_rom_free), context.getRomSpace()))
        contentView.findViewById<RecyclerView>(R.id.ry_info).apply {
            // Inside apply, adapter means the RecyclerView's property, so the popup's own adapter
            // is reached through this@AppInfoPop.
            adapter = this@AppInfoPop.adapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            // Setting the list calls notifyDataSetChanged, after the layout manager is attached.
            this@AppInfoPop.adapter.list = infoLst
        }
        contentView.findViewById<TextView>(R.id.tv_close).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }
}
