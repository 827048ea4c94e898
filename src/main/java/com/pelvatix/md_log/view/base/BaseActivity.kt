/*
 * Each subclass activity takes Logger.screenOrientation as its requested orientation on every
 * resume, set before super.onResume runs.
 */
package com.pelvatix.md_log.view.base

import androidx.appcompat.app.AppCompatActivity

import com.pelvatix.md_log.Logger

/**
 * BaseActivity
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onResume() {
        requestedOrientation = Logger.screenOrientation
        super.onResume()
    }
}
