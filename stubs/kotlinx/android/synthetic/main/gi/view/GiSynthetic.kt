// Stand-in for Kotlin Android Extensions synthetic views of layout gi (the lesson exercise-guide layer): view lookups by id.
package kotlinx.android.synthetic.main.gi.view

import android.view.View
import com.bytedance.eai.exercise.oral.ExerciseOralFreeGuide
import com.bytedance.eai.exercise.read.ExerciseReadViewGuide
import com.bytedance.eai.ui.layer.ExerciseOralBlankGuide
import com.bytedance.eai.ui.layer.ExerciseOralQuestionSelectGuide
import com.renrazo.campai.R

val View.rvGuide: ExerciseReadViewGuide get() = findViewById(R.id.rvGuide)
val View.ofGuide: ExerciseOralFreeGuide get() = findViewById(R.id.ofGuide)
val View.obGuide: ExerciseOralBlankGuide get() = findViewById(R.id.obGuide)
val View.qsGuide: ExerciseOralQuestionSelectGuide get() = findViewById(R.id.qsGuide)
