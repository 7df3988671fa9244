package com.bytedance.eai.game.arena.question.model

/**
 * 单题作答结果。
 */
class AnswerRecord(
  val exerciseId: Long,
  val isRight: Boolean,
  val answerTime: Long,
  val isTimeOut: Boolean,
  val userChoicesAnswer: LongArray?,
  val realChoicesAnswer: LongArray
)
