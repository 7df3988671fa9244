/*
 * Describes one tab label with its red-point flag and subject type. Unlike the other models,
 * equality and hash cover every field.
 */
package com.bytedance.eai.study.model

class TabModel(var tabName: String, var hasRedPoint: Boolean, var subjectType: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabModel) return false

        if (tabName != other.tabName) return false
        if (hasRedPoint != other.hasRedPoint) return false
        if (subjectType != other.subjectType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabName.hashCode()
        // The flag contributes 1 or 0. For example, name hash h, flag true and subject 2 give
        // 31*(31*h+1)+2.
        result = 31 * result + (if (hasRedPoint) 1 else 0)
        result = 31 * result + subjectType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabModel(tabName=$tabName, hasRedPoint=$hasRedPoint, subjectType=$subjectType)"
    }

}
