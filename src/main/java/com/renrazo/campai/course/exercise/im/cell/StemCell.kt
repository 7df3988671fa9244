/*
 * Builds the exercise's stem as stacked views: a position line, the question text and an optional
 * Chinese line below it, then an audio player when the question has a vid and a 160dp picture when
 * it has an image URL. The audio view is kept in questionAudio so that pause and stop reach it.
 * Height changes after the first layout are reported to the exercise listener as an offset, for
 * example when the picture loads.
 */
package com.renrazo.campai.course.exercise.im.cell

import android.content.Context
import android.graphics.Color
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.exercise.ExerciseCellListener
import com.renrazo.campai.course.exercise.im.widget.RichTextAudioView
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.doraemon.utility.DimenUtils

/** The exercise's stem: its number in the plugin, the question (English and Chinese), its audio and its picture. */
class StemCell(context: Context) : ExerciseCell(context) {
    private var exerciseListener: ExerciseCellListener? = null
    /** The question's audio (a vid), with its play button. */
    private var questionAudio: RichTextAudioView? = null

    fun setExerciseListener(listener: ExerciseCellListener) {
        exerciseListener = listener
    }

    override fun build(presenter: ExercisePresenter) {
        // Cleared first, so pause and stop never reach an audio view from an earlier build,
        // including when the build returns early.
        questionAudio = null
        val info = presenter.stepInfo ?: return
        val exercise = info.exercise
        // The index is 0-based, so index 0 of 8 exercises reads "第 1 题 / 共 8 题".
        addText("第 ${info.index + 1} 题 / 共 ${presenter.exercises.size} 题", 13f, Color.parseColor("#999999"))
        val en = exercise.getEnQuestionStem()
        val zh = exercise.getZhQuestionStem()
        // The English stem is preferred and the Chinese stem is used when it is empty. The Chinese
        // line below is added only when both exist.
        val stem = addText(if (en.isNullOrEmpty()) zh ?: "" else en, 20f, bold = true, id = R.id.rz_ex_stem)
        if (!en.isNullOrEmpty() && !zh.isNullOrEmpty()) addText(zh, 15f, Color.parseColor("#666666"))
        // The accessibility description repeats whatever stem text was chosen.
        stem.contentDescription = stem.text
        val vid = exercise.questionAudio?.getVid()
        if (!vid.isNullOrEmpty()) {
            val audio = RichTextAudioView(context)
            audio.setAudioPlayEntity(AudioPlayEntity(vid, AudioPlaySource.VID))
            addView(audio, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            questionAudio = audio
        }
        val img = exercise.questionImg?.getImageUrl()
        if (!img.isNullOrEmpty()) {
            val image = EZImageView(context)
            addView(image, LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(160)).apply { topMargin = DimenUtils.dpToPx(8) })
            ImageLoaderUtils.loadImage(image, img)
        }
    }

    override fun pause() {
        questionAudio?.pauseAudio()
    }

    override fun stop() {
        questionAudio?.stopAudio()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // oldh > 0 skips the first layout; a change from 300 to 420 pixels reports +120, and a
        // shrink reports a negative value.
        if (oldh > 0 && h != oldh) exerciseListener?.onOffsetChanged(h - oldh)
    }
}
