/*
 * Interface for an interaction's action handler: it binds a Context, receives answer submissions
 * with timeout flags, and resets.
 */
package com.bytedance.eai.h5

import android.content.Context

interface InteractActionListener {

    /**
     * 绑定上下文
     * @param context
     */
    fun bindContext(context: Context)


    fun onAnswerSubmitted(quizId: String, quizType: String, exerciseId: String, isTimeout: Boolean, autoSubmitted: Boolean)

    /**
     * 恢复互动状态
     */
    fun reset()

}
