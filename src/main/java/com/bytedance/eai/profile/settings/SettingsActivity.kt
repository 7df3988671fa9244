/*
 * Drives a settings screen: a toolbar whose back action closes the activity, a night-mode switch
 * kept in step with NightModeManager, a cache row that shows the cache size and clears it on tap,
 * and a row that opens a web page. onCreate reports entry, then calls initViews before
 * initListeners. That order matters because the switch's starting state is set before its listener
 * exists, so it does not call setNightMode or send a report. Cache sizing and clearing run in
 * lifecycleScope coroutines on the IO dispatcher and switch to Main to update the size label.
 */
package com.bytedance.eai.profile.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.WebViewSchemeBuilder
import com.bytedance.eai.xspace.analytics.EventLogger
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.nightmode.NightModeManager
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsActivity : BaseActivity() {
    companion object {
        /**
         * Starts as null and is passed to every PatchProxy.proxy call, each with its own fixed
         * number; whenever a call reports isSupported, the method returns before running any of
         * its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.iz
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are boxed into an array; if the proxy handles the call, even
        // super.onCreate is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15455).isSupported) {
            return
        }
        // Paired with the trace at the end, so the agent brackets the whole body, including
        // super.onCreate and view setup.
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ProfileEventReporter.instance.reportSettingEnter()
        initViews()
        initListeners()
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15457).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15456).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed to the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 15462).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.profile.settings.SettingsActivity", "onWindowFocusChanged", false)
    }

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15458).isSupported) {
            return
        }
        // Looks the toolbar up by the same id twice, once for the title and once for the action
        // listener.
        findViewById<CommonToolbarLayout>(R.id.aag).setTitle(R.string.pr)
        findViewById<CommonToolbarLayout>(R.id.aag).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(action: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(action), this, changeQuickRedirect, false, 15446).isSupported) {
                    return
                }
                // Action 4 is the toolbar's back button
                if (action == 4) {
                    finish()
                }
            }
        })
        val nightSwitch = findViewById<Switch>(R.id.aaf)
        // No change listener is attached yet, so this assignment only mirrors the stored mode.
        nightSwitch.isChecked = NightModeManager.instance.isNightMode()
        // The throttled listener limits how often rapid taps reach clearCache.
        findViewById<RelativeLayout>(R.id.a98).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15447).isSupported) {
                    return
                }
                clearCache()
            }
        })
        // Compute the cache size in the background, then show it on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on IO, and the label is set on Main because views may only be touched on the
            // main thread; the coroutine is cancelled with the activity's lifecycle.
            val formattedSize = ProfileCacheManager.getFormattedCacheSize(applicationContext)
            withContext(Dispatchers.Main) {
                findViewById<TextView>(R.id.agj).text = formattedSize
            }
        }
    }

    private fun initListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15461).isSupported) {
            return
        }
        findViewById<Switch>(R.id.aaf).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (PatchProxy.proxy(arrayOf<Any?>(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 15444).isSupported) {
                    return
                }
                // Each toggle applies the mode at once, passing this activity, and reports
                // open_protect_eye_mode or close_protect_eye_mode to match the new state.
                NightModeManager.instance.setNightMode(isChecked, this@SettingsActivity)
                ProfileEventReporter.instance.reportSettingClick(if (isChecked) "open_protect_eye_mode" else "close_protect_eye_mode")
            }
        })
        findViewById<RelativeLayout>(R.id.a1z).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15445).isSupported) {
                    return
                }
                // The fixed page address goes through WebViewSchemeBuilder first, and
                // SchemaHandler then opens the result from this activity.
                SchemaHandler.openSchema(this@SettingsActivity, WebViewSchemeBuilder.instance.buildWebViewUrl("https://k.learning.example/magic/page/ejs/5fb60e09011e2e02e5b27896?appType=campai"))
                // A click event is sent under setting with the label supervise.
                EventLogger.instance.sendClickEvent("setting", "supervise")
            }
        })
    }

    /**
     * Public entry used by the cache row; nothing is deleted until the confirmation callback runs.
     */
    fun clearCache() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15460).isSupported) {
            return
        }
        // The callback runs once the user has confirmed clearing the cache
        lifecycleScope.launch(Dispatchers.IO) {
            ProfileCacheManager.clearCacheWithConfirm(this@SettingsActivity) {
                // The callback starts its own IO coroutine, so the deletion runs off the main
                // thread whatever thread calls the callback.
                lifecycleScope.launch(Dispatchers.IO) {
                    ProfileCacheManager.clearAllCaches(this@SettingsActivity)
                    withContext(Dispatchers.Main) {
                        // Sets a fixed "0MB" label instead of calling getFormattedCacheSize again
                        // after clearing.
                        findViewById<TextView>(R.id.agj).text = "0MB"
                    }
                }
            }
        }
    }
}
