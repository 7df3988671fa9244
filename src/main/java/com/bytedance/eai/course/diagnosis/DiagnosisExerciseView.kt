package com.bytedance.eai.course.diagnosis

import android.content.Context
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.eai.guix.exercise.ExerciseItem
import com.bytedance.eai.guix.exercise.ExerciseView

/** A placement-test question view: answering submits at once (no explanation step). */
abstract class DiagnosisExerciseView<T : ExerciseItem>(context: Context, item: T, callback: ExerciseCallback) :
    ExerciseView<T>(context, item, callback)
