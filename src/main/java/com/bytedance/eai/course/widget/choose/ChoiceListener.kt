package com.bytedance.eai.course.widget.choose

/**
 * Told which option of a choice question was tapped: its id, the answer's id, its position and the
 * answer's position. The text questions report through [onOptionClick], the image ones through
 * [onOptionChosen]; both mean the same.
 */
interface ChoiceListener {
    fun onOptionClick(optionId: Long, answerId: Long, index: Int, answerIndex: Int)

    fun onOptionChosen(optionId: Long, answerId: Long, index: Int, answerIndex: Int) =
        onOptionClick(optionId, answerId, index, answerIndex)
}
