/*
 * An immutable start and end pair compared by value, which lets StayTimeSpUtils remove stored
 * intervals by subtracting equal pairs.
 */
package com.bytedance.eai.course.time

class StudyDuration constructor(@JvmField val startTime: Long, @JvmField val endTime: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StudyDuration) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    /**
     * Both fields are combined so that equal pairs hash alike, as set subtraction needs.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "StudyDuration(startTime=$startTime, endTime=$endTime)"
    }
}
