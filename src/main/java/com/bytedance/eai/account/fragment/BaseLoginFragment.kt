/*
 * Provides a base for login fragments that shows or hides a subclass-supplied anchor view and
 * shows a timed tooltip above a check box. Subclasses implement initViews, which runs once from
 * onViewCreated, and getAnchorView, which showContent, hideContent and onDestroy act on. Each
 * method first calls PatchProxy.proxy with its own id and returns early when the result is
 * supported. showTipsPopWindow waits until the check box has been laid out, builds the tooltip
 * around createTipsView, and keeps a coroutine in tipsJob that dismisses the tooltip after three
 * seconds.
 */
package com.bytedance.eai.account.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.uikit.popup.TooltipPopup
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseLoginFragment : BaseFragment() {
    /**
     * Holds the pending auto-dismiss coroutine so that a new tooltip can cancel the previous
     * timer.
     */
    private var tipsJob: Job? = null

    companion object {
        /**
         * Shared by all instances and passed into every PatchProxy.proxy call in this class.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    fun showContent() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 6477).isSupported) return
        getAnchorView()?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, quickRedirect, false, 6482).isSupported) return
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that subclasses work with the view hierarchy that has already been
        // created.
        initViews()
    }

    fun hideContent() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 6478).isSupported) return
        getAnchorView()?.visibility = View.GONE
        if (getAnchorView() != null) {
            getAnchorView()!!.visibility = View.GONE
        }
    }

    fun showTipsPopWindow(checkBox: CheckBox) {
        if (PatchProxy.proxy(arrayOf<Any>(checkBox), this, quickRedirect, false, 6475).isSupported) return
        // A height of zero means the box has not been measured yet, and the offsets below depend
        // on its size.
        if (checkBox.height == 0) {
            // Not laid out yet: retry once the check box has a size
            checkBox.post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 6471).isSupported) return
                    showTipsPopWindow(checkBox)
                }
            })
            return
        }
        tipsJob?.cancel()
        // The popup is non-focusable. For a 160 px wide popup and a 40 px wide box, the x offset
        // is -14 + 20 = 6 px. The y offset lifts the popup by the box height, its own height and 7
        // dp so that it sits above the box.
        val pw = TooltipPopup.TooltipPopupBuilder(context)
                .setFocusable(false)
                .setAnchorView(createTipsView())
                .build()
        // Place the tip above the check box
        pw?.showAsDropDown(
                view?.findViewById<CheckBox>(R.id.ha),
                (pw.width * -14f / 160f + checkBox.width / 2.0).toInt(),
                -checkBox.height - pw.height - 7f.toPx()
        )
        // Dismisses after 3000 ms. lifecycleScope cancels this job when the fragment's lifecycle
        // is destroyed.
        tipsJob = lifecycleScope.launch {
            delay(3000L)
            pw?.dismiss()
        }
    }

    private fun createTipsView(): TextView {
        val redirect = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 6476)
        // When the call is supported, the redirect's result is returned as the tooltip view
        // instead of building a new one.
        if (redirect.isSupported) {
            return redirect.result as TextView
        }
        val tv = TextView(context)
        tv.text = getString(R.string.ol)
        tv.textSize = 12f
        tv.setTextColor(ResourceUtils.getColor(R.color.rl))
        tv.gravity = Gravity.CENTER
        tv.typeface = FontCache.instance.getTypeface(FontType.FONT_R_GB)
        tv.setTextColor(ResourceUtils.getColor(R.color.rl))

        // The padding values are dp amounts converted to pixels with the view's context. The
        // bottom padding is larger than the top.
        val l = 8.toPx(tv.context)
        val t = 6.toPx(tv.context)
        val r = 8.toPx(tv.context)
        val b = 11.toPx(tv.context)
        tv.setPadding(l, t, r, b)
        tv.background = ResourceUtils.getDrawable(R.drawable.ru)
        return tv
    }

    abstract fun initViews()
    /**
     * May return null, in which case showContent and hideContent change nothing.
     */
    abstract fun getAnchorView(): View?


    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 6481).isSupported) return
        super.onDestroy()
        // Hides the anchor view after the superclass has handled destruction.
        hideContent()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 6483).isSupported) return
        super.onDestroyView()
    }
}
