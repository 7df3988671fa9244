/*
 * Callbacks a TimeOptionDialog uses to report selection, cancel and confirm.
 */
package com.bytedance.eai.study.widget

import com.bytedance.edu.campai.model.nano.ScheduleTimeOption

interface TimeOptionListener {
    fun onTimeSelected(option: ScheduleTimeOption)
    fun onCancel()
    fun onConfirm(option: ScheduleTimeOption)
}
