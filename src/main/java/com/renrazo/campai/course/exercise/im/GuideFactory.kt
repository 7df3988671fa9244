package com.renrazo.campai.course.exercise.im

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.doraemon.utility.DimenUtils

/** Told when the child has closed the exercise guide (the guide's view, to remove). */
interface GuideListener {
    fun onDismiss(view: View)
}

/** The first exercise's guide in an intro lesson: a dimmed layer over the exercise with how to answer; a tap closes it. */
object GuideFactory {
    fun show(container: FrameLayout, presenter: ExercisePresenter, context: Context, listener: GuideListener): View {
        val intro = presenter.stepInfo?.exercise?.exerciseMeta?.getIntro()
        val guide = TextView(context).apply {
            text = if (intro.isNullOrEmpty()) "听一听题目，选出正确的答案吧！" else intro
            setTextColor(Color.WHITE)
            textSize = 18f
            gravity = Gravity.CENTER
            val pad = DimenUtils.dpToPx(32)
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(0xB3000000.toInt())
            isClickable = true
        }
        guide.setOnClickListener { listener.onDismiss(guide) }
        container.addView(guide, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return guide
    }
}
