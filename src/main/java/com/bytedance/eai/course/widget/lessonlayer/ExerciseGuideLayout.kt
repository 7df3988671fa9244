/*
 * Shows one of four guide overlays inflated into this layer and sends the caller's click listener
 * both to the whole layer and to the guide shown. showGuide chooses the child from the GuideType.
 * hideAllGuides and reset hide the children, and isAnyGuideVisible checks only the children.
 * showGuide never changes this layout's own visibility, so after reset the caller must make the
 * layer visible again before a guide can be seen.
 */
package com.bytedance.eai.course.widget.lessonlayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.GuideType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlinx.android.synthetic.main.gi.view.*

/**
 *  新手引导框
 */
class ExerciseGuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Passing true attaches the inflated views to this FrameLayout, which is where the
        // synthetic rvGuide, ofGuide, obGuide and qsGuide properties look them up.
        LayoutInflater.from(context).inflate(R.layout.gi, this, true)
    }

    fun showGuide(guideType: GuideType, listener: View.OnClickListener?) {
        if (PatchProxy.proxy(
                arrayOf(guideType, listener),
                this,
                changeQuickRedirect,
                false,
                8389
            ).isSupported
        ) return

        // The layer's click listener is replaced on every call, even for a type the when below
        // ignores. Clicks on the layer are logged, then passed to the same listener the guide
        // receives.
        setOnClickListener(CartonClickListener(listener))
        // Each of the four handled types makes exactly one guide visible and hides the other
        // three; any other type leaves the children as they were.
        when (guideType) {
            GuideType.READ_VIEW_GUIDE -> {
                rvGuide.visibility = View.VISIBLE
                ofGuide.visibility = View.GONE
                obGuide.visibility = View.GONE
                qsGuide.visibility = View.GONE
                rvGuide.setOnConfirmClickListener(listener)
            }
            GuideType.ORAL_SELECT_GUIDE -> {
                rvGuide.visibility = View.GONE
                ofGuide.visibility = View.GONE
                obGuide.visibility = View.GONE
                qsGuide.visibility = View.VISIBLE
                qsGuide.setClickListener(listener)
            }
            GuideType.ORAL_BLANK_GUIDE -> {
                rvGuide.visibility = View.GONE
                ofGuide.visibility = View.GONE
                obGuide.visibility = View.VISIBLE
                qsGuide.visibility = View.GONE
                obGuide.setClickListener(listener)
            }
            GuideType.ORAL_FREE_GUIDE -> {
                rvGuide.visibility = View.GONE
                ofGuide.visibility = View.VISIBLE
                obGuide.visibility = View.GONE
                qsGuide.visibility = View.GONE
                ofGuide.bindClickListeners(listener)
            }
            else -> {}
        }
    }

    fun hideAllGuides() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                8388
            ).isSupported
        ) return

        rvGuide.visibility = View.GONE
        ofGuide.visibility = View.GONE
        obGuide.visibility = View.GONE
        qsGuide.visibility = View.GONE
    }

    fun isAnyGuideVisible(): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            8392
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Only the children count. A VISIBLE child inside a GONE layer still returns true, while
        // after reset every child is GONE, so the result is false.
        return rvGuide.visibility == View.VISIBLE ||
                ofGuide.visibility == View.VISIBLE ||
                obGuide.visibility == View.VISIBLE ||
                qsGuide.visibility == View.VISIBLE
    }

    // The wrapped listener may be null; in that case a click is only logged.
    class CartonClickListener(val wrapped: View.OnClickListener?) : View.OnClickListener {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(
                    arrayOf(v),
                    this,
                    changeQuickRedirect,
                    false,
                    8387
                ).isSupported
            ) return
            Logger2.error("ExerciseGuideLayout", "carton")
            wrapped?.onClick(v)
        }
    }

    /** Hides every guide and the layer itself. */
    fun reset() {
        hideAllGuides()
        visibility = View.GONE
    }
}
