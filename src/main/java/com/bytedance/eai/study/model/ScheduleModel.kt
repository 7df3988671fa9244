/*
 * Builds a titled schedule from a lesson schedule response. Each top-level tab yields a TabModel
 * with its red point off and a ScheduleSubjectModel numbered by its position, so tabs and subjects
 * stay index-aligned.
 */
package com.bytedance.eai.study.model

import com.bytedance.edu.campai.model.nano.RespOfMyLessonScheduleV3

class ScheduleModel(var title: String) {
    var tabs = ArrayList<TabModel>()
    var subjects = ArrayList<ScheduleSubjectModel>()

    /**
     * Appends rather than replaces, so a second call duplicates entries. A null lessonTabs leaves
     * both lists untouched. Returns this for chaining.
     */
    fun parseSchedule(data: RespOfMyLessonScheduleV3): ScheduleModel {
        data.lessonTabs?.let {
            var i = 0
            for (subjectTab in it) {
                tabs.add(TabModel(subjectTab.tabName, false, subjectTab.subject))
                subjects.add(ScheduleSubjectModel(i++).parseTab(subjectTab))
            }
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleModel) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "ScheduleModel(title=$title)"
    }

}
