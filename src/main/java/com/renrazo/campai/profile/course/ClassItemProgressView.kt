/*
 * Draws a horizontal progress bar with a point marker at its end, sized as a fraction of this
 * view's width. Callers use updateProgress, which picks the bar background, hides both parts at
 * zero, and posts applyValue so that setValue runs later from the view's message queue and reads
 * width at that time.
 */
package com.renrazo.campai.profile.course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.DimenUtils
import kotlinx.android.synthetic.main.view_class_item_progress.view.*

class ClassItemProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry that the posted runnables call; it forwards to the private setValue unless
         * the PatchProxy call reports isSupported.
         */
        @JvmStatic
        fun applyValue(view: ClassItemProgressView, progress: Float) {


            if (!PatchProxy.proxy(arrayOf(view, progress), null, changeQuickRedirect, true, 19693).isSupported) {
                view.setValue(progress)
            }

        }

    }


    init {
        // Because attachToRoot is true, the inflated progressView and progressPoint become
        // children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_class_item_progress, this, true)
    }

    fun updateProgress(progress: Float, state: Int) {
        if (PatchProxy.proxy(arrayOf(progress, state), this, changeQuickRedirect, false, 19689).isSupported) {
            return
        }
        // Only state 2 selects the alternate background; every other value, negatives included,
        // gets the default one.
        if (state == 2) {
            progressView.background = ContextCompat.getDrawable(context, R.drawable.bg_class_item_progress_state_two)
        } else {
            progressView.background = ContextCompat.getDrawable(context, R.drawable.bg_class_item_progress)
        }
        // Both parts are made visible first, so a view hidden by an earlier zero call shows again.
        progressPoint.visibility = View.VISIBLE
        progressView.visibility = View.VISIBLE
        // Any non-zero progress below 10% is still drawn as 10%
        when {
            progress == 0F -> {
                progressPoint.visibility = View.GONE
                progressView.visibility = View.GONE
            }
            // Negative values also land in this branch and are drawn at 0.1.
            progress < 0.1F -> (this as View).post(object : Runnable {
                override fun run() {

                    if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19687).isSupported) {
                        ClassItemProgressView.applyValue(this@ClassItemProgressView, 0.1F)
                    }

                }
            })
            else -> (this as View).post(object : Runnable {
                override fun run() {

                    if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19688).isSupported) {
                        ClassItemProgressView.applyValue(this@ClassItemProgressView, progress)
                    }

                }
            })
        }
    }

    private fun setValue(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 19691).isSupported) {
            return
        }
        // For progress 0.5 on a 600px-wide view the bar becomes 300px; values above 1 are not
        // clamped here.
        val progressWidth = (progress * width).toInt()
        progressView.run {
            val params = this.layoutParams
            params.width = progressWidth
            this.layoutParams = params
        }

        progressPoint.run {
            val params = this.layoutParams as FrameLayout.LayoutParams
            // The point sits 6dp left of the bar's end, for example 300px minus dp2pxInt(6).
            params.leftMargin = progressWidth - DimenUtils.dp2pxInt(6);
        }
    }
}
