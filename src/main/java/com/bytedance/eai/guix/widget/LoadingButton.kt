/*
 * A framed button that swaps its label for a spinning indicator while work is in progress.
 * startLoading shows the view with id g3, blanks the label in gi, disables the button and starts
 * an endless rotation on g3. stopLoading hides g3 again, restores the text last passed to
 * setBtnText, re-enables the button and cancels the rotation. Every view lookup goes through
 * findCachedView, which keeps findViewById results per id. Each method first offers the call to a
 * Robust patch and returns early when the patch handles it.
 */
package com.bytedance.eai.guix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import java.util.HashMap

class LoadingButton : FrameLayout {
    private var viewCache: HashMap<Int, View?>? = null
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Kept so stopLoading can put the label back; it stays empty until setBtnText is called, so
     * stopping before then leaves a blank label.
     */
    private var btnText = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById in findCachedView can reach them.
        LayoutInflater.from(context).inflate(R.layout.ff, this, true)
        setBackgroundResource(R.drawable.f7)
    }

    fun setBtnText(text: String) {
        // When a patch is hooked in and reports isSupported, the patch has run instead of this
        // body.
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 12215).isSupported) {
            return
        }
        // Stored even if the text view lookup fails, so a later stopLoading still restores it.
        this.btnText = text
        findCachedView(R.id.gi)?.let {
            (it as TextView).text = text
        }
    }

    fun startLoading() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12217).isSupported) {
            return
        }
        findCachedView(R.id.g3)?.let {
            it.visibility = View.VISIBLE
        }
        findCachedView(R.id.gi)?.let {
            (it as TextView).text = ""
        }
        this.isEnabled = false

        rotateAnimation = RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            // INFINITE repeats forever, turning once about the view's centre every 2000 ms.
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            duration = 2000
        }
        findCachedView(R.id.g3)?.startAnimation(rotateAnimation)
    }

    fun stopLoading() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12219).isSupported) {
            return
        }
        findCachedView(R.id.g3)?.let {
            it.visibility = View.INVISIBLE
        }
        findCachedView(R.id.gi)?.let {
            (it as TextView).text = btnText
        }
        this.isEnabled = true

        // Null if startLoading was never called, in which case nothing is cancelled.
        rotateAnimation?.cancel()
    }

    fun findCachedView(id: Int): View? {
        // A patch may supply the view itself, which is returned as is.
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 12218)
        if (result.isSupported) {
            return result.result as View?
        }
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        var view = viewCache!![id]
        // A null from findViewById is stored but still reads as a miss, so an id with no view is
        // searched again on every call.
        if (view == null) {
            view = this.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
