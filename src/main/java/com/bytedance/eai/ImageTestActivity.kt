/*
 * Test screen that inflates layout g0 and passes its EZImageView (id uu) to load once in onCreate
 * and again on every click of that view. Each lifecycle override first asks PatchProxy and returns
 * early when it reports the call as supported. Otherwise the override wraps the superclass call
 * between ActivityAgent.onTrace begin (true) and end (false) markers, tagged with the class and
 * method name.
 */
package com.bytedance.eai

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.imageloader.EZImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ImageTestActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 6327).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g0)
        // Loads once at creation; the listener below repeats the call with the clicked view on
        // each tap.
        load(findViewById<EZImageView>(R.id.uu))
        findViewById<EZImageView>(R.id.uu).setOnClickListener {
            load(it)
        }
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onCreate", false)
    }

    fun load(view: View) {

    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6329).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6328).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean reaches PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 6331).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.ImageTestActivity", "onWindowFocusChanged", false)
    }

    companion object {
        /**
         * Starts as null, so the PatchProxy checks in this class receive null unless something
         * assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
