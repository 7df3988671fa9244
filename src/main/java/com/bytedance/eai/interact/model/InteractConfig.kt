/*
 * Holds one process-wide version string that cannot be changed from outside, plus a settable label
 * that starts empty.
 */
package com.bytedance.eai.interact.model

object InteractConfig {
    fun getVersion(): String {
        return version
    }

    fun setLabel(label: String) {
        InteractConfig.label = label
    }

    fun getLabel(): String {
        return InteractConfig.label
    }



    private var version: String = "4.0"
    private var label :String = ""
}
