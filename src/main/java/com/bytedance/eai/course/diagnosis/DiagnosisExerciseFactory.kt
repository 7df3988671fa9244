/*
 * Checks whether a placement-test question can be shown and builds its view. create returns a
 * choice view, or null when the shared instance's isSupported refuses the question.
 */
package com.bytedance.eai.course.diagnosis

import android.content.Context
import com.bytedance.eai.guix.exercise.ExerciseCallback
import com.bytedance.eai.guix.exercise.ExerciseItem
import com.bytedance.edu.campai.model.nano.Exercise

/** Which questions the placement test can show (choices with text options), and their views. */
class DiagnosisExerciseFactory {

    fun isSupported(exercise: Exercise?): Boolean {
        // A null anywhere along this chain means the question is not supported.
        val options = exercise?.exerciseOption?.choiceOption?.options ?: return false
        // An empty list fails, and so does a list with any option whose text is null or empty.
        return options.isNotEmpty() && options.all { !it.textOption.isNullOrEmpty() }
    }

    companion object {
        @JvmStatic
        val instance = DiagnosisExerciseFactory()

        @JvmStatic
        fun create(context: Context, exercise: Exercise, callback: ExerciseCallback): DiagnosisExerciseView<out ExerciseItem>? {
            // Callers must handle this null.
            if (!instance.isSupported(exercise)) return null
            return DiagnosisChoiceExerciseView(context, exercise, callback)
        }
    }
}
