/*
 * The contract for an exercise's visible part: lifecycle hooks, loading state, its root view, the
 * answer it produces, and suspending recognition of an answer bitmap.
 */
package com.bytedance.eai.exercise

import android.graphics.Bitmap
import android.view.View
import com.bytedance.edu.campai.model.nano.TestAnswerV2

/**
 * 可视化的接口
 */
interface ExerciseView {
    fun onStart()
    fun onStop()
    fun onReset()
    fun showLoading()
    fun hideLoading()
    fun getContentView(): View
    fun onDestroyView()

    /** 获取答案 */
    fun getTestAnswer(): TestAnswerV2
    fun isSubmitted(): Boolean


    fun clearAnswer()
    suspend fun recognizeAnswer(bitmap: Bitmap, index: Int)
}
