/*
 * Enumerates three answer modes: Answer, ShowCurrentAnswer and ShowResult.
 */
package com.bytedance.eai.course.widget.choose

enum class AnswerMode {
    Answer,
    ShowCurrentAnswer,
    ShowResult
}
