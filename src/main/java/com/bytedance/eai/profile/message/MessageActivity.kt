/*
 * Hosts the message list screen. On creation it reports an enter event and then places a single
 * MessageListFragment into the layout's container. Every override first asks the patch proxy
 * whether it handles the call and returns early if so. Otherwise, each lifecycle override wraps
 * its superclass call between start and end trace markers that carry the class and method names.
 */
package com.bytedance.eai.profile.message

import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.guix.replaceFragment
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class MessageActivity : BaseActivity(){
    /**
     * Created lazily by showListFragment and kept for reuse on later calls.
     */
    private var listFragment: MessageListFragment? = null
    override fun getContentViewLayoutId(): Int {
        return R.layout.ii
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the proxy handles onCreate, super.onCreate, the enter report and the fragment setup
        // are all skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15355).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so an activity that is recreated reports entry again.
        ProfileEventReporter.instance.reportPostMessageEnter()
        showListFragment()
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onCreate", false)
    }

    private fun showListFragment() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15358).isSupported) {
            return
        }
        // A recreated activity starts with this field null, so it builds a new fragment rather
        // than reusing an old one.
        if (listFragment == null) {
            listFragment = MessageListFragment()
        }
        replaceFragment(this, listFragment!!, R.id.nw)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15357).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15356).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean reaches the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 15360).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.profile.message.MessageActivity", "onWindowFocusChanged", false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
