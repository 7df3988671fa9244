/*
 * Text-option question that tracks the chosen option and randomly either repeats it or picks a
 * different option.
 */
package com.bytedance.eai.game.arena.question.model

class TextChoiceQuestion : QuestionBase() {

  /* user properties */
  var selectedOptionId = -1L

  @set:JvmName("setOptions") var options: List<TextOption> = mutableListOf()

  fun pickNextOptionId(correct: Boolean): Long {
    val candidates = if (correct) difficulty else cooldownMs
    return if ((0..100).random() <= candidates) {
      selectedOptionId
    } else {
      options.mapNotNull {
        if (it.optionId != selectedOptionId) it.optionId else null
      }.random()
    }
  }

  /**
   * Returns -1 when no option has the chosen id, including the -1 default unless some option uses
   * that id.
   */
  fun indexOfSelected(): Int {
    return options.indexOfFirst { it.optionId == this.selectedOptionId }
  }
}
