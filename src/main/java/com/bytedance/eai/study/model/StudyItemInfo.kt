/*
 * Flattens one of three server card types into a single displayable item. Each bind method fills
 * the shared display fields and sets taskType to LEVEL_TEST, TRAIL or REPORT. The item also keeps
 * its position in a named group, and only those four position fields decide equality and hash.
 * Bind methods append to descList rather than clearing it, so binding one item twice keeps
 * descriptions from both calls.
 */
package com.bytedance.eai.study.model

import com.bytedance.edu.campai.model.nano.Button
import com.bytedance.edu.campai.model.nano.ExpLessonReportCardMeta
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.bytedance.edu.campai.model.nano.LevelTestCardMeta

class StudyItemInfo(
    var groupName: String = "",
    var groupIndex: Int = 0,
    var groupSize: Int = 0,
    var index: Int = 0,
) {
    var subjectType: Int = 0
    var taskType: PreTaskType? = null //type of card
    /**
     * Null until a bind method runs. Bind sets 1 for lesson and report cards and copies the card's
     * own value for level tests.
     */
    var showType: Int? = null
    var status: Int? = null
    var title: String = ""
    var descList: ArrayList<String> = ArrayList()
    var button: Button? = null
    var iconUrl: String = ""
    var backgroundUrl = ""
    var expanded: Boolean = false

    /**
     * Set only by bindLessonTask; other bindings leave them empty and zero.
     */
    var displayName = ""
    var lessonId: Long = 0
    fun bindLevelTestCard(test: LevelTestCardMeta) {
        this.subjectType = test.subjectType
        this.taskType = PreTaskType.LEVEL_TEST
        this.showType = test.showType
        this.status = test.status
        this.title = test.title
        this.descList.add(test.desc)
        this.button = test.button
        // A missing image becomes an empty URL, not null.
        this.iconUrl = test.iconImg?.imageUrl ?: ""
        this.backgroundUrl = test.backImg?.imageUrl ?: ""
    }

    fun bindLessonTask(lesson: LessonTaskDetail) {
        subjectType = lesson.subject
        taskType = PreTaskType.TRAIL
        showType = 1
        status = lesson.lessonStatus
        title = lesson.lessonName
        // Every subtitle entry is added, whereas the other card types add a single desc.
        descList.addAll(lesson.subTitle)
        button = lesson.studyButton
        iconUrl = lesson.icon?.imageUrl ?: ""
        backgroundUrl = lesson.cover?.imageUrl ?: ""
        displayName = lesson.lessonName
        lessonId = lesson.lessonId
    }

    /**
     * Leaves subjectType, backgroundUrl, displayName and lessonId as they were, which is zero or
     * empty on a fresh item.
     */
    fun bindReportCard(report: ExpLessonReportCardMeta) {
        this.taskType = PreTaskType.REPORT
        this.showType = 1
        this.status = report.status
        this.title = report.title
        this.descList.add(report.desc)
        this.button = report.button
        this.iconUrl = report.icon?.imageUrl ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyItemInfo) return false

        if (groupName != other.groupName) return false
        if (groupIndex != other.groupIndex) return false
        if (groupSize != other.groupSize) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupName.hashCode()
        result = 31 * result + groupIndex.hashCode()
        result = 31 * result + groupSize.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreStudyItemInfo(groupName=$groupName, groupIndex=$groupIndex, groupSize=$groupSize, index=$index)"
    }


}
