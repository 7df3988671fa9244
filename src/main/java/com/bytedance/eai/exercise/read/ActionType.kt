/*
 * Enumerates nine constants naming key kinds and keyboard actions; none carries data.
 */
package com.bytedance.eai.exercise.read

enum class ActionType {
    TYPE_LETTER, TYPE_NUM, ACTION_CASE, ACTION_LETTER, ACTION_NUM, ACTION_LETTER_DELETE, ACTION_NUM_DELETE,
    /** 输入框添加空格 */
    ACTION_BLANK,
    /**
     * 提交
     */
    ACTION_COMMIT,
}
