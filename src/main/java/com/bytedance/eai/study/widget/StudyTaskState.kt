/*
 * The three states that StudyDateTaskButton.setState switches on.
 */
package com.bytedance.eai.study.widget

enum class StudyTaskState {
    FINISH, LOCK, UNFINISHED
}
