package com.bytedance.eai.course.widget.choose

/**
 * Answer state of one question; Default until the user answers.
 */
enum class QuestionStatus {
    Default, // 还没用户答
    Right, // 用户答对
    Wrong, // 用户答错
    Disabled// 不可答
}
