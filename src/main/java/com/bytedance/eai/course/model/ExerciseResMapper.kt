/*
 * Walks an `Exercise` and gathers every image and video URL it refers to into one `ExerciseRes`.
 * Stem, option and explanation parts each yield a partial result, and the `+=` operator merges it
 * into the running one. Sub-exercises are handled the same way, and a null part adds nothing
 * because every field access is null-safe. These functions take no receiver, so their `PatchProxy`
 * calls pass null as the instance and true as the static flag.
 */
package com.bytedance.eai.course.model

import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.ExerciseExplanation
import com.bytedance.edu.campai.model.nano.ExerciseOption
import com.bytedance.edu.campai.model.nano.ExerciseStem
import com.bytedance.edu.campai.model.nano.SubExercise
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ExerciseResMapper {

  val patchRedirect: ChangeQuickRedirect? = null

  /**
   * As a member extension, this `+=` is usable only inside this object. It merges both URL sets of
   * `res` into the receiver, and the sets drop repeats.
   */
  operator fun ExerciseRes.plusAssign(res: ExerciseRes) {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any>(
            this,
            res
        ), null, patchRedirect, true, 7714
    )
    if (patchProxy.isSupported) {
      return
    }
    addImgUrls(res.imgUrls)
    addVideoUrls(res.videoModel)

  }

  /**
   * Covers stem, option and explanation of one sub-exercise and does not descend any further.
   */
  private fun fromSubExercise(exercise: SubExercise): ExerciseRes {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any>(
            exercise
        ), null, patchRedirect, true, 7712
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as ExerciseRes
    }
    val exerciseRes = ExerciseRes()
    exerciseRes += fromStem(exercise.exerciseStem)
    exerciseRes += fromOption(exercise.exerciseOption)
    exerciseRes += fromExplanation(exercise.explanation)
    return exerciseRes
  }

  /**
   * A null stem, or any null link in either chain, passes null to the add calls, so the result
   * stays empty.
   */
  private fun fromStem(stem: ExerciseStem?): ExerciseRes {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any?>(
            stem
        ), null, patchRedirect, true, 7710
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as ExerciseRes
    }
    val exerciseRes = ExerciseRes()
    exerciseRes.addVideoUrl(stem?.questionAudioStem?.questionAudioStem?.videoModel)
    exerciseRes.addImgUrl(stem?.imageStem?.imageStem?.imageUrl)
    return exerciseRes
  }
  /**
   * Images come from the choice options and from both sides of the match options. Audio answers
   * are stored in the video set, since they are read from `videoModel` fields.
   */
  private fun fromOption(option: ExerciseOption?): ExerciseRes {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any?>(
            option
        ), null, patchRedirect, true, 7715
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as ExerciseRes
    }
    val exerciseRes = ExerciseRes()
    option?.choiceOption?.options?.forEach {
      exerciseRes.addImgUrl(it?.imageOption?.imageStem?.imageUrl)
    }
    option?.matchOption?.stemOptions?.forEach {
      exerciseRes.addImgUrl(it?.imageOption?.imageStem?.imageUrl)
    }
    option?.matchOption?.matchOptions?.forEach {
      exerciseRes.addImgUrl(it?.imageOption?.imageStem?.imageUrl)
    }
    exerciseRes.addVideoUrl(option?.oralAnswer?.audioAnswer?.videoModel)
    exerciseRes.addVideoUrl(option?.choiceBlankAnswer?.answerAudio?.videoModel)
    return exerciseRes
  }

  /**
   * Takes the explanation video and its first-frame image.
   */
  private fun fromExplanation(explanation: ExerciseExplanation?): ExerciseRes {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any?>(
            explanation
        ), null, patchRedirect, true, 7711
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as ExerciseRes
    }
    val exerciseRes = ExerciseRes()
    exerciseRes.addVideoUrl(explanation?.videoExplanation?.videoModel)
    exerciseRes.addImgUrl(explanation?.videoExplanation?.firstFrame?.imageUrl)
    return exerciseRes
  }

  /**
   * Example: a stem image A, an explanation video V and two sub-exercises that each show image A
   * give `imgUrls` = {A} and `videoModel` = {V}.
   */
  fun fromExercise(exercise: Exercise): ExerciseRes {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any>(
            exercise
        ), null, patchRedirect, true, 7713
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as ExerciseRes
    }
    val exerciseRes = ExerciseRes()
    exerciseRes += fromStem(exercise.exerciseStem)
    exerciseRes += fromOption(exercise.exerciseOption)
    exerciseRes += fromExplanation(exercise.explanation)
    // A null sub-exercise list is skipped, and each entry is merged in list order.
    exercise.subExercises?.forEach {
      exerciseRes += fromSubExercise(it)
    }
    return exerciseRes
  }
}
