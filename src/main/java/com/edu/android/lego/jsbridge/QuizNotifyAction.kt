package com.edu.android.lego.jsbridge

/**
 * QuizNotifyAction
 *
 * @see 提醒动作的类型
 */
enum class QuizNotifyAction(
    val value: Int
    ) {
    /**
     * Highlight is the only action defined, with value 0.
     */
    Highlight(0)
}
