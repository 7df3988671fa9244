/*
 * Names three submit and start kinds as plain constants, with no fields or behavior.
 */
package com.bytedance.eai.course.model.manager

enum class SubmitTimeType {
    SubmitAndRestart,
    Submit,
    Start
}
