package com.bytedance.eai.course.plugin

/** A scene plugin's state change for its fragment. */
data class PluginEvent(val status: BasePluginStatus) {
    val pluginStatus: BasePluginStatus
        get() = status
}

/** The outcome of a permission request; permission names the one refused. */
data class PermissionEvent(val status: PermissionStatus, val permission: String? = null)
