/*
 * Holds one Int that Gson reads from the JSON field choice_handsfree_enable; being a data class,
 * it gets value equality and copy.
 */
package com.bytedance.eai.exercise.choice

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class HandsFreeSwitch(
        @SerializedName("choice_handsfree_enable")
        var choiceHandsFreeEnable: Int) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
