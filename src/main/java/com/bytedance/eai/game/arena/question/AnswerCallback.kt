package com.bytedance.eai.game.arena.question

/**
 * expected is nullable, so implementations must handle onAnswer without an expected answer.
 */
interface AnswerCallback<ANSWER> {
  fun onClear()

  fun onAnswer(answer: ANSWER, expected: ANSWER?)

  fun onTimeoutChanged(timeout: Boolean)

  /**
   * @param isRight 本题回答对错
   * @param isTimeOut 本题是否超时
   */
  fun onResult(isRight: Boolean, isTimeOut: Boolean)
}
