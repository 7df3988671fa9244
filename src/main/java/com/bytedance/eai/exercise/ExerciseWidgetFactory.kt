/*
 * Builds the widget for one exercise: it reads the type code, runs the matching adapter to turn
 * the Exercise into a model, and passes that model with the context, lifecycle and scene to the
 * widget. createWidget builds a standalone widget with the Exercise scene and no sub answer;
 * createGroupWidget uses ExerciseGroup and forwards the given TestAnswerV2. Both return the same
 * BaseExerciseWidget typed as ExerciseScreen or ExerciseSession. They return null when the type
 * has no branch, when exerciseMeta is null, or when the 1407 adapter returns null. Every widget
 * gets the owner's lifecycleScope, so its coroutines end when the owner is destroyed.
 */
package com.bytedance.eai.exercise

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.exercise.adapter.BlankExerciseRenderer
import com.bytedance.eai.exercise.adapter.CompleteWordExerciseAdapter
import com.bytedance.eai.exercise.adapter.ExerciseAdapter
import com.bytedance.eai.exercise.adapter.ExerciseCellAdapter
import com.bytedance.eai.exercise.adapter.ExerciseInfoAdapter
import com.bytedance.eai.exercise.adapter.MatchExerciseAdapter
import com.bytedance.eai.exercise.adapter.OralBlankExerciseAdapter
import com.bytedance.eai.exercise.adapter.WordSpellExerciseAdapter
import com.bytedance.eai.exercise.blank.BlankExerciseWidget
import com.bytedance.eai.exercise.choice.ChoiceExerciseWidget
import com.bytedance.eai.exercise.match.MatchExerciseWidget
import com.bytedance.eai.exercise.oral.ExerciseOralWidget
import com.bytedance.eai.exercise.oralblank.OralBlankWidget
import com.bytedance.eai.exercise.pen.completeword.CompleteWordExerciseWidget
import com.bytedance.eai.exercise.pen.wordspell.WordSpellWidget
import com.bytedance.eai.exercise.read.ReadExerciseWidget
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.TestAnswerV2

class ExerciseWidgetFactory(
        private val context: Context,
        private val exerciseContext: ExerciseContext,
        private val exercise: Exercise,
        private val lifecycleOwner: LifecycleOwner,
        private val index: Int
) {

    fun createWidget(): ExerciseScreen? {
        return buildWidget(ExerciseScenes.Exercise, null)
    }

    /**
     * sub goes to the adapters (or, for 1407 and 1501, to the widget); null is allowed.
     */
    fun createGroupWidget(sub: TestAnswerV2?): ExerciseSession? {
        return buildWidget(ExerciseScenes.ExerciseGroup, sub)
    }

    // Picks the model builder and widget by the exercise type code; unknown codes give null.
    private fun buildWidget(scenes: ExerciseScenes, sub: TestAnswerV2?): BaseExerciseWidget? {
        var widget: BaseExerciseWidget? = null
        // A null exerciseMeta makes this null, which matches no branch, so the result is null.
        when (exercise.exerciseMeta?.exerciseType) {
            1001, 1002 -> {
                // index goes to this adapter as well as to the blank, read, complete-word and
                // spell ones; the match, oral and oral-blank adapters get only the exercise and
                // sub.
                val builder = ExerciseAdapter(exercise, index, sub).buildChoiceExercise()
                widget = ChoiceExerciseWidget(
                        context,
                        exerciseContext,
                        lifecycleOwner.lifecycle,
                        lifecycleOwner.lifecycleScope,
                        scenes,
                        builder)
            }

            1101, 1102 -> {
                val model = MatchExerciseAdapter(exercise, sub).buildMatchModel()
                widget = MatchExerciseWidget(
                        context,
                        exerciseContext,
                        lifecycleOwner.lifecycle,
                        lifecycleOwner.lifecycleScope,
                        scenes,
                        model)
            }
            1201, 1202 -> {
                // The oral and oral-blank widgets take their model first, before the context.
                val info = ExerciseInfoAdapter(exercise, sub).buildOralInfo()
                widget = ExerciseOralWidget(
                        info,
                        context,
                        exerciseContext,
                        lifecycleOwner.lifecycle,
                        lifecycleOwner.lifecycleScope,
                        scenes
                )
            }
            1204 -> {
                val oralBlank = OralBlankExerciseAdapter(exercise, sub).buildOralBlankModel()
                widget = OralBlankWidget(
                        oralBlank,
                        context,
                        exerciseContext,
                        lifecycleOwner.lifecycle,
                        lifecycleOwner.lifecycleScope,
                        scenes)
            }
            1301 -> {
                // The blank renderer also needs the Context, and its widget gets the
                // LifecycleOwner itself rather than its lifecycle and scope.
                val model = BlankExerciseRenderer(context, exercise, index, sub).buildModel()
                widget = BlankExerciseWidget(
                        context,
                        exerciseContext,
                        lifecycleOwner,
                        scenes,
                        model
                )
            }
            1401, 1402,
            1403, 1404,
            1405, 1406 -> {
                // Only this adapter is also given the scene.
                val readModel = ExerciseCellAdapter(exercise, scenes, sub, index).buildReadModel()
                widget = ReadExerciseWidget(
                        context,
                        exerciseContext,
                        lifecycleOwner.lifecycle,
                        lifecycleOwner.lifecycleScope,
                        scenes,
                        readModel)
            }
            1407 -> {
                // This adapter and the 1501 one take no sub: the widgets take it and show it when
                // the answers are locked (the group's explanation page).
                val model = CompleteWordExerciseAdapter(exercise, index).createCompleteWord()
                // A null model leaves widget null, so the factory returns null for this exercise.
                if (model != null) {
                    widget = CompleteWordExerciseWidget(
                            context,
                            exerciseContext,
                            lifecycleOwner.lifecycle,
                            lifecycleOwner.lifecycleScope,
                            scenes,
                            model,
                            sub)
                }
            }
            1501 -> {
                val model = WordSpellExerciseAdapter(exercise, index).buildSpellModel()
                widget = WordSpellWidget(
                        context,
                        exerciseContext,
                        lifecycleOwner.lifecycle,
                        lifecycleOwner.lifecycleScope,
                        scenes,
                        model,
                        sub
                )
            }
        }
        // Still null if no branch assigned it.
        return widget
    }
}
