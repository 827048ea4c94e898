/*
 * Lists the entries of the logger's disk directory and opens an entry in FileTextContentAct when
 * its name ends in "log". onCreate wires the back button first. initList then reads the directory
 * once, fills FileExplorerAdapter and installs the click handler that sends the File as an extra.
 * The listing is never refreshed, and clicks on other entries do nothing.
 */
package com.pelvatix.md_log.view.file

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.Logger
import com.pelvatix.md_log.R
import com.pelvatix.md_log.view.base.BaseActivity

import java.io.File
import java.io.Serializable

class FileExplorerAct : BaseActivity() {

    private val adapter = FileExplorerAdapter()
    private var currentFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_explorer)
        initListener()
        initList()
    }

    private fun initListener() {
        findViewById<Button>(R.id.btn_back).setOnClickListener { finish() }
    }

    private fun initList() {
        currentFile = Logger.diskDir
        val v: RecyclerView = findViewById(R.id.recycler_view)
        v.adapter = adapter
        v.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val fileList = getFileInfoList(currentFile)
        // When the listing is empty, the adapter keeps its initial empty list and a toast is shown
        // instead.
        if (!fileIsEmpty(fileList)) {
            adapter.list = fileList
        }
        adapter.onItemClickListener = { _, file ->
            val formatLog = file.name
            if (formatLog.endsWith("log")) {
                // The check matches "app.log" and also a name such as "changelog".
                val intent = Intent()
                intent.setClass(this, FileTextContentAct::class.java)
                // File is Serializable, and FileTextContentAct reads it back by casting under the
                // same "file" key.
                intent.putExtra("file", file as Serializable)
                startActivity(intent)
            }
        }
    }

    /**
     * 判断文件列表为空
     */
    private fun fileIsEmpty(list: List<File>?): Boolean {
        if (list.isNullOrEmpty()) {
            Toast.makeText(this, "无文件", Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    /**
     * 取得File集合
     */
    private fun getFileInfoList(file: File?): List<File> {
        val list = mutableListOf<File>()
        // listFiles returns null when the path is not a readable directory, so a missing directory
        // gives an empty list.
        file?.listFiles()?.let {
            for (fileInfo in it) {
                fileInfo?.let { file -> list.add(file) }
            }
        }
        return list
    }

}
