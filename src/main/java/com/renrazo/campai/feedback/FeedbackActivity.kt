/*
 * Hosts the feedback screen: it builds its presenter, places one FeedbackSubmitFragment into the
 * R.id.m7 container, and hides the soft keyboard when the user touches outside the focused text
 * field or taps the container itself. Nearly every method first asks PatchProxy.proxy whether a
 * patch handles the call. When the result is supported, its value is returned and the method body
 * is skipped. Lifecycle callbacks are wrapped in ActivityAgent.onTrace start and end markers
 * around the super call.
 */
package com.renrazo.campai.feedback

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.feedback.fragment.FeedbackSubmitFragment
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.InputUtils

class FeedbackActivity : BaseActivity(), MvpView {

    /**
     * Created lazily in initData and then kept, so a repeated initData shows the same fragment
     * instance rather than a new one.
     */
    private var submitFragment: FeedbackSubmitFragment? = null

    override fun initViews() {
    }

    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return newPresenter(context)
    }

    /**
     * Builds the presenter returned by createPresenter. The unpatched path wraps the given
     * context, which must be non-null here.
     */
    fun newPresenter(context: Context?): FeedbackActivityPresenter {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            16152
        )
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as FeedbackActivityPresenter
        }

        return FeedbackActivityPresenter(context!!)
    }

    override fun onViewCreated() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16151
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        super.onViewCreated()
    }

    override fun initData() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16153
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        if (submitFragment == null) {
            submitFragment = FeedbackSubmitFragment()
        }
        FragmentHelper.showFragment(this, submitFragment!!, R.id.m7)
    }

    override fun initListeners() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16157
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        // The container that holds the fragment also takes this touch listener, so taps that land
        // on it directly close the keyboard.
        val rootView: FrameLayout = findViewById(R.id.m7)
        rootView.setOnTouchListener(object : View.OnTouchListener {
            // The anonymous listener keeps its own redirect field instead of the companion one,
            // and passes that field to the proxy below.
            var quickRedirect: ChangeQuickRedirect? = null

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                val patchRedirectResult = PatchProxy.proxy(
                    arrayOf(v, event),
                    this,
                    quickRedirect,
                    false,
                    16148
                )
                if (patchRedirectResult.isSupported) {
                    return patchRedirectResult.result as Boolean
                }

                if (event.action == MotionEvent.ACTION_DOWN) {
                    InputUtils.hideKeyboard(this@FeedbackActivity.applicationContext)
                }
                // Returning false leaves the event unconsumed, so normal touch handling still runs
                // after the keyboard is hidden.
                return false
            }
        })
    }

    /**
     * Sees each touch before any view does. On ACTION_DOWN, if the focused view is an EditText and
     * the touch lies outside its bounds, the keyboard is hidden. In every unpatched case the event
     * is then passed on through super, whatever that check found.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(ev),
            this,
            changeQuickRedirect,
            false,
            16149
        )
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Boolean
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (isTouchOutsideEditText(view, ev)) {
                InputUtils.hideKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when view is an EditText and the touch point falls outside its window
     * rectangle; any other view, including null, gives false. The bounds are exclusive: for a
     * field at left 100 with width 300, an x of 100 or 400 counts as outside and an x of 250 as
     * inside.
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(view, event),
            this,
            changeQuickRedirect,
            false,
            16156
        )
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Boolean
        }

        if (view is EditText) {
            var l = intArrayOf(0, 0)
            view.getLocationInWindow(l)
            var left = l[0]
            var top = l[1]
            var bottom = top + view.height
            var right = left + view.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun onBackPressed() {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16155
        )
        if (patchRedirectResult.isSupported) {
            return
        }

        // The default back handling runs first, then finish() closes the activity.
        super.onBackPressed()
        finish()
    }

    override fun getContentViewLayoutId2(): Int {
        return R.layout.fn
    }

    override fun getDefaultAnimType(): Int {
        return 1
    }

    override fun shouldEnableSwipeBack(): Boolean {
        return false
    }

    override fun allowRedirectToMain(): Boolean = true

    /**
     * Each lifecycle override below brackets its super call with an onTrace start marker (true)
     * and end marker (false) for the same method name.
     */
    public override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onCreate", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.renrazo.campai.feedback.FeedbackActivity", "onWindowFocusChanged", false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
