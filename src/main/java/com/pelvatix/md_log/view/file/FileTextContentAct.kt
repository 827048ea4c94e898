/*
 * Shows the non-empty lines of the File passed under the "file" extra, one per row, and reuses the
 * explorer's layout. initView starts FileReadTask, which reads lines on a background thread and
 * publishes them one by one. onProgressUpdate runs on the main thread: it appends each line to the
 * task's own list and assigns that list to the adapter again, so the view refreshes after every
 * line.
 */
package com.pelvatix.md_log.view.file

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.md_log.R
import com.pelvatix.md_log.view.base.BaseActivity

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

class FileTextContentAct : BaseActivity() {
    private var adapter = FileTextContentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_explorer)
        initView()
    }

    private fun initView() {
        // The starting intent must carry a File under "file", or this line throws.
        val file = intent.extras!!.get("file") as File
        // The task can start before the RecyclerView is set up because progress callbacks reach
        // the main thread only after onCreate returns.
        FileReadTask(this).execute(file)
        val v = findViewById<RecyclerView>(R.id.recycler_view)
        v.adapter = adapter
        v.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<Button>(R.id.btn_back).setOnClickListener { finish() }
    }

    class FileReadTask(val act: FileTextContentAct) : AsyncTask<File, String, Unit>() {
        private val list = mutableListOf<String>()
        override fun onProgressUpdate(vararg values: String) {
            super.onProgressUpdate(*values)
            if (act != null) {
                list.add(values[0])
                act.adapter.list = list
            }
        }

        override fun doInBackground(vararg files: File) {
            try {
                val fileReader = FileReader(files[0])
                val reader = BufferedReader(fileReader)
                try {
                    var str: String? = reader.readLine()
                    while (str != null) {
                        // Blank lines are skipped, so a file with only empty lines shows no rows.
                        if (str.isNotEmpty())
                            publishProgress(str)
                        str = reader.readLine()
                    }
                } finally {
                    reader.close()
                    fileReader.close()
                }
            } catch (e: IOException) {
            }
        }
    }
}
