/*
 * Lays out one schedule unit as a vertical list of lesson rows, inflated from a layout into this
 * LinearLayout. bindUnit rebuilds the rows from a UnitInfo, with one CourseDetailView per user
 * lesson.
 */
package com.renrazo.campai.study.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.UnitInfo
import kotlinx.android.synthetic.main.iv.view.*

class ScheduleHubView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Stored by bindUnit along with unitInfo; neither is read elsewhere in this class.
    private var position: Int? = null
    private var unitInfo: UnitInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.iv, this, true)
    }

    fun bindUnit(data: UnitInfo, position: Int, isLastNode: Boolean) {
        if (PatchProxy.proxy(arrayOf(data, position, (if (isLastNode) 1 else 0).toByte()), this, changeQuickRedirect, false, 20258).isSupported) {
            return
        }
        this.unitInfo = data
        this.position = position

        val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Clears the rows first, so a recycled view never keeps lessons from an earlier unit, even
        // when the new unit has none.
        v_lesson_container.removeAllViews()

        if (data.userLessons == null || data.userLessons.size == 0) return

        // Every row shares one LayoutParams instance. Each row gets its lesson, the unit number,
        // whether it is the unit's final lesson (for 3 lessons, only index 2) and the caller's
        // isLastNode flag.
        for (i in 0 until data.userLessons.size) {
            v_lesson_container.addView(
                    CourseDetailView(context).apply {
                        bindLesson(
                                data.userLessons[i],
                                data.unitNum,
                                i == data.userLessons.size - 1,
                                isLastNode
                        )
                    },
                    layoutParams
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
