package com.bytedance.eai.exercise.pen.wordspell

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.WidgetHost
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.exercise.pen.PenGuideHelper
import com.bytedance.eai.exercise.pen.wordspell.widget.CustomTextLayout
import com.bytedance.eai.exercise.pen.wordspell.widget.KeyboardInputLayout
import com.bytedance.eai.tqlpen.entity.InputLocation
import com.bytedance.edu.campai.model.nano.OcrNeed

/*
 * The names WordSpellWidget calls, joined to the helpers that do the work
 * (WordSpellLayout.kt, PenGuideHelper, WidgetHost, ExerciseRenderer.fillBaseField).
 */

fun getBlankViews(layout: CustomTextLayout): List<KeyboardInputLayout> = layout.getAnswerWidgets()

fun fillAnswerWidgets(layout: CustomTextLayout, slots: List<AnswerSlot>) = layout.fillAnswerWidgets(slots)

fun setWidgetLocations(layout: CustomTextLayout, locations: List<InputLocation>) = layout.setWidgetLocations(locations)

fun getWidgetAt(layout: CustomTextLayout, index: Int): KeyboardInputLayout? = layout.getWidgetAt(index)

fun setPosition(layout: CustomTextLayout, index: Int) = layout.highlightWidget(index)

suspend fun getBlankBottom(layout: CustomTextLayout, index: Int): Int = layout.getWidgetBottom(index)

fun toOcrNeeds(slots: List<AnswerSlot>, widgets: List<KeyboardInputLayout>): Array<OcrNeed> = slots.toOcrNeeds(widgets)

fun markAnswers(layout: CustomTextLayout, slots: List<AnswerSlot>) = layout.applyAnswerStates(slots)

fun showCorrectAnswer(root: ConstraintLayout, content: String) = root.addCorrectAnswerView(content)

/** The coin tip, shown once (PenGuide store). */
suspend fun PenGuideHelper.addCoinView(group: ViewGroup, params: ViewGroup.LayoutParams, coins: Int) =
    showPenTipView(group, params, coins)

/** The encouragement for the result tag. */
suspend fun PenGuideHelper.addResultView(group: ViewGroup, params: ViewGroup.LayoutParams, tag: OralResultTag, level: Int) =
    showEncourageView(group, params, tag, level)

/** Asks for the pen (guide dialog) unless it is connected. */
suspend fun PenGuideHelper.initPenConnection(context: Context) = showPenGuideDialogIfNeeded(context)

/** The feedback video of the exercise, through the help-video host. */
suspend fun WidgetHost.showExplanation(widget: BaseExerciseWidget, url: String) = widget.showWidget(url)

/** fillBaseField keeps the explanation text in styledText, "has a feedback video" in isSubmitted, its URL in tag. */
val WordSpellExercise.analysis: SpannableStringBuilder get() = styledText
val WordSpellExercise.hasExplanation: Boolean get() = isSubmitted
val WordSpellExercise.explanation: String get() = tag
val WordSpellExercise.resultPoints: Int get() = scoreOf(evaluateResultTag())

fun WordSpellExercise.checkAnswers() = markAnswers()
