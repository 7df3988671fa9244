/*
 * Holds one appointment card's position in a named group plus its card data. Equality and hash use
 * only the four position fields, so itemType, taskType and expInfo can change without affecting
 * them.
 */
package com.bytedance.eai.study.model

import com.bytedance.edu.campai.model.nano.AppointmentExpInfo

class AppointmentItemInfo(
        var groupName: String = "",
        var groupIndex: Int = 0,
        var groupSize: Int = 0,
        var index: Int = 0
) {
    var itemType: Int = 0
    var taskType: PreTaskType? = null //type of card
    var expInfo: AppointmentExpInfo? = null

    /**
     * Two items with the same group name and indices are equal even when their card data differ.
     * The position fields are var, so changing one while the item sits in a hash set or map key
     * strands it there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentItemInfo) return false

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
        return "PreAppointmentItemInfo(groupName=$groupName, groupIndex=$groupIndex, groupSize=$groupSize, index=$index)"
    }


}
