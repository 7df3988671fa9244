package com.renrazo.campai.course.helper

import android.content.Context
import com.renrazo.toast.ToastUtils

/**
 * The lesson's short praise toasts: a plugin done (check-in, a right answer) or an answer's grade.
 * The *Result calls return how long (ms) the feedback stays before the exercise moves on.
 */
object CourseToastHelper {
    private val praise = arrayOf("太棒了！", "打卡成功！")

    fun show(context: Context?, type: Int = 0) {
        ToastUtils.show(context, praise[type.coerceIn(0, praise.size - 1)])
    }

    fun onExcellentShown(context: Context?) = ToastUtils.show(context, "Excellent!")
    fun onGoodShown(context: Context?) = ToastUtils.show(context, "Good!")
    fun onComeOnShown(context: Context?) = ToastUtils.show(context, "Come on!")
    fun onExcellentResult(context: Context?): Long { onExcellentShown(context); return 1000L }
    fun onGoodResult(context: Context?): Long { onGoodShown(context); return 1000L }
    fun onComeOnResult(): Long = 1000L
    fun onTryAgainResult(context: Context?, retry: Boolean): Long {
        ToastUtils.show(context, if (retry) "再试一次" else "继续加油")
        return 1000L
    }
    fun onPassedAnimation(context: Context?) = onGoodShown(context)
    fun onTryAgainAnimation(context: Context?) = onTryAgainResult(context, true)
}
