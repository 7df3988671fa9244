/*
 * Image-option question that tracks the chosen option and randomly either repeats it or picks a
 * different option.
 */
package com.bytedance.eai.game.arena.question.model

class ImageChoiceQuestion : QuestionBase() {

  /* user properties */
  var selectedOptionId = -1L

  @set:JvmName("setOptions") var options: List<ImageOption> = mutableListOf()

  fun pickNextOptionId(correct: Boolean): Long {
    val candidates = if (correct) difficulty else cooldownMs
    // Draws from 0..100 inclusive (101 values), so the chosen id is returned with chance
    // (candidates+1)/101; otherwise another option is drawn, and random() throws if no other
    // option exists.
    return if ((0..100).random() <= candidates) {
      selectedOptionId
    } else {
      options.mapNotNull {
        if (it.optionId != selectedOptionId) it.optionId else null
      }.random()
    }
  }

  fun indexOfSelected(): Int {
    return options.indexOfFirst { it.optionId == this.selectedOptionId }
  }
}
