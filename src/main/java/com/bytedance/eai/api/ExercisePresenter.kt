/*
 * Fragment-backed view for one exercise. Besides index and Exercise lookup, it accepts a Bitmap
 * together with a maximum width.
 */
package com.bytedance.eai.api

import android.graphics.Bitmap

import androidx.fragment.app.Fragment

import com.bytedance.edu.campai.model.nano.Exercise

interface ExercisePresenter : PluginItemView<ExercisePluginData, Fragment> {
    fun setBitmap(videoBtimap: Bitmap, maxWidth: Int)

    fun getIndex(): Int

    fun getExercise(): Exercise?
}
