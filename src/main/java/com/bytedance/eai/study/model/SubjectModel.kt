/*
 * Groups a subject's items with an optional NoLessonCell. Items are typed Any, so different item
 * classes can share one list. Equality uses only index and type, so items and noLessonCell never
 * affect it.
 */
package com.bytedance.eai.study.model

import com.bytedance.edu.campai.model.nano.NoLessonCell

class SubjectModel(val subjectIndex: Int, val subjectType: Int = 0) {
    /**
     * The list reference is fixed, but its contents can be changed freely.
     */
    val items: ArrayList<Any> = ArrayList()
    var noLessonCell: NoLessonCell? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubjectModel) return false

        if (subjectIndex != other.subjectIndex) return false
        if (subjectType != other.subjectType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subjectIndex.hashCode()
        result = 31 * result + subjectType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreSubjectModel(subjectIndex=$subjectIndex, subjectType=$subjectType)"
    }
}
