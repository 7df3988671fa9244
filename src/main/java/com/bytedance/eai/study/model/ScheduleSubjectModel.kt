/*
 * Holds one subject's second-level tabs. parseTab walks the parent tab's sub-tabs, keeping each
 * raw sub-tab in courseTabs and a matching TabModel at the same index in tabModels, then records
 * the subject type.
 */
package com.bytedance.eai.study.model

import com.bytedance.edu.campai.model.nano.ScheduleLessonTabL1
import com.bytedance.edu.campai.model.nano.ScheduleLessonTabL2

class ScheduleSubjectModel(var subjectIndex: Int) {

    var subjectType: Int = 0
    var tabModels = ArrayList<TabModel>()
    var courseTabs = ArrayList<ScheduleLessonTabL2>()

    /**
     * With null subTabs both lists stay as they were, but subjectType is still set. Each TabModel
     * takes its subject from the parent tab.
     */
    fun parseTab(data: ScheduleLessonTabL1): ScheduleSubjectModel {
        data.subTabs?.let {
            for (courseTab in it) {
                tabModels.add(
                    TabModel(
                        courseTab.title,
                        courseTab.hasRedPoint,
                        data.subject
                    )
                )
                courseTabs.add(courseTab)
            }
        }
        subjectType = data.subject
        return this
    }

    /**
     * Only subjectIndex counts, so models built from different responses at the same position
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleSubjectModel) return false

        if (subjectIndex != other.subjectIndex) return false

        return true
    }

    override fun hashCode(): Int {
        return subjectIndex.hashCode()
    }

    override fun toString(): String {
        return "ScheduleSubjectModel(subjectIndex=$subjectIndex)"
    }
}
