/*
 * Settings screen with a back toolbar, an eye-protection switch, a clear-cache row showing the
 * current cache size, and a row that opens a web page. The cache size is computed in a GlobalScope
 * coroutine and written to the label on the main thread. The job is kept so onDestroy can cancel
 * it. A clear-finished listener registered with CacheHelper resets the label to "0MB".
 */
package com.renrazo.campai.profile.settings

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.renrazo.campai.R
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.SchemaHelper
import com.renrazo.campai.xspace.XSpaceNavigator
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.common.EventTracker
import com.renrazo.campai.xspace.eye.EyeHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsActivity : BaseActivity(), SettingsView {

    /**
     * GlobalScope is not tied to the activity lifecycle, so this handle is the only way to stop
     * the size job.
     */
    private var cacheSizeJob: Job? = null

    override fun createPresenter(context: Context): SettingsPresenter {
        return SettingsPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.hv
    }

    override fun initViews() {
        super.initViews()

        findViewById<CommonToolbarLayout>(R.id.a52).setTitle(R.string.nk)
        findViewById<CommonToolbarLayout>(R.id.a52).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            // 4: back action
            override fun onActionClick(type: Int) {
                when (type) {
                    4 -> finish()
                }
            }

        })
        val eyeSwitch = findViewById<Switch>(R.id.settingsEye)
        // No change listener is attached to the switch yet; it is added in initListeners. If that
        // runs later, this initial value fires neither eyeProtectSwitch nor a tracking event.
        eyeSwitch.isChecked = EyeHelper.eyeProtect()

        findViewById<RelativeLayout>(R.id.a3j).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                (presenter as SettingsPresenter).clearCache()
            }
        })
        // The cache size is computed in the background and shown on the main thread
        cacheSizeJob = GlobalScope.launch {
            // launch without a dispatcher runs on Dispatchers.Default, so getCacheSize runs off
            // the main thread. The view write is moved to Main.
            val size = CacheHelper.getCacheSize(context)
            // withContext throws CancellationException if the job was cancelled in onDestroy, so
            // the label is not touched after destruction.
            withContext(Dispatchers.Main) {
                val tvCacheSize = findViewById<TextView>(R.id.tvCacheSize)
                tvCacheSize.setText(size)
            }
        }
        // The label is always set to "0MB" rather than recomputed.
        CacheHelper.setCacheClearListener(object : CacheSizeListener {
            override fun onFinish() {
                val tvCacheSize = findViewById<TextView>(R.id.tvCacheSize)
                tvCacheSize.setText("0MB")
            }
        })
    }
    override fun initListeners() {
        super.initListeners()
        findViewById<Switch>(R.id.settingsEye).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Each toggle applies the setting and records an on or off event.
                EyeHelper.eyeProtectSwitch(isChecked, this@SettingsActivity)
                EventTracker.trackEvent("setting", if (isChecked) "eye_protection_on" else "eye_protection_off")
            }

        })
        findViewById<RelativeLayout>(R.id.ys).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                XSpaceNavigator.openSchema(context, SchemaHelper.buildWebSchema("https://k.example/magic/page/ejs/5fb60e09011e2e02e5b27896?appType=campai"))
                EventTracker.trackEvent("setting", "supervise")
            }

        })
    }

    override fun onDestroy() {
        // The job is cancelled before super.onDestroy runs.
        cacheSizeJob?.cancel()
        super.onDestroy()
    }

    companion object
}
