/*
 * Callbacks that report each word's correct or wrong result with its blanks, and completion.
 */
package com.bytedance.eai.exercise.pen.completeword

interface CompleteWordListener {
	fun onCorrect(currentWord: String, blankList: List<BlankSpan>)
	fun onWrong(currentWord: String, blankList: List<BlankSpan>)
	fun onFinish()
}
