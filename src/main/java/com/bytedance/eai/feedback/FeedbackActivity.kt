/*
 * Hosts the feedback submission screen: onCreate places a FeedbackSubmitFragment in the R.id.nw
 * container and wires up keyboard dismissal. The soft keyboard is hidden on two paths. One is any
 * ACTION_DOWN that reaches the container's touch listener. The other is any ACTION_DOWN dispatched
 * to the activity while the focused view is an EditText and the touch lies outside its bounds.
 * Lifecycle overrides wrap their super calls in paired ActivityAgent.onTrace entry and exit
 * markers.
 */
package com.bytedance.eai.feedback

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.arch.common.KeyboardHelper
import com.bytedance.eai.feedback.fragment.FeedbackSubmitFragment
import com.bytedance.eai.guix.replaceFragment
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class FeedbackActivity : BaseActivity() {

    private var submitFragment: FeedbackSubmitFragment? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.f0
    }

    override fun getActivityAnimType(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 10824).isSupported) {
            return
        }
        // true marks entry and false marks exit, so any new step belongs between the two calls to
        // stay inside the traced span.
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        initFragment()
        setupTouchListener()
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onCreate", false)
    }

    private fun initFragment() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10827).isSupported) {
            return
        }
        // Reuses the fragment held in submitFragment if one exists; otherwise it creates a new one
        // and keeps it.
        val fragment = submitFragment ?: FeedbackSubmitFragment().also { submitFragment = it }
        replaceFragment(this, fragment, R.id.nw)
    }

    private fun setupTouchListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10831).isSupported) {
            return
        }
        // Returning false leaves the event unconsumed, so the container's own onTouchEvent still
        // runs after the keyboard is hidden.
        findViewById<FrameLayout>(R.id.nw).setOnTouchListener(object: View.OnTouchListener{
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                val patchProxy = PatchProxy.proxy(arrayOf(view, event), this, changeQuickRedirect, false, 10821)
                if (patchProxy.isSupported) {
                    return patchProxy.result as Boolean
                }
                if (event.action == MotionEvent.ACTION_DOWN) {
                    KeyboardHelper.hideKeyboard(this@FeedbackActivity.applicationContext)
                }
                return false
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf(ev), this, changeQuickRedirect, false, 10822)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        // Checked before super.dispatchTouchEvent, so the keyboard hides on the press itself while
        // the event still goes on to the views; a null event or any other action passes straight
        // through.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideEditText(currentFocus, ev)) {
                KeyboardHelper.hideKeyboard(this)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window-relative bounds. Any other focused view, or none, gives false, so dispatchTouchEvent
     * leaves the keyboard alone.
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf(view, event), this, changeQuickRedirect, false, 10830)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        if (view is EditText) {
            val loc = intArrayOf(0, 0)
            view.getLocationInWindow(loc)
            val left = loc[0]
            val top = loc[1]
            val bottom = top + view.height
            val right = left + view.width
            //判断触摸的点击的事件是不是在EditText的内部
            return !(event.x > left && event.x < right &&
                    event.y > top && event.y < bottom)
        }
        return false
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10829).isSupported) {
            return
        }
        // finish() runs after super.onBackPressed, so the activity closes even if the default back
        // handling does not finish it.
        super.onBackPressed()
        finish()
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun forceFinish(): Boolean {
        return true
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10826).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10825).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed to PatchProxy as byte 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any?>(if (hasFocus) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 10832).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.feedback.FeedbackActivity", "onWindowFocusChanged", false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
