package com.renrazo.campai.course.widget.choose

/**
 * Drives each option's look; Disabled means the option can no longer be chosen.
 */
enum class QuestionStatus {
  // 默认状态，没有选择
  Default,
  // 正确
  Right,
  // 选了错误答案
  Wrong,
  // 不允许再次选择的状态
  Disabled
}
