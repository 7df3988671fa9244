/*
 * Adapts a schedule time option to the picker wheel's item interface. It displays timeDesc, or an
 * empty string when that is null.
 */
package com.bytedance.eai.study.prestudy

import com.bytedance.eai.guix.pickerView.wheelView.interfaces.PickerItem
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption

class TimeSectionItem(timeSection: ScheduleTimeOption) : PickerItem {
    private val timeOption = timeSection

    override fun getDisplayText(): String {
        return timeOption.timeDesc ?: ""
    }
}
