package com.bytedance.eai.plugin

/**
 * 权限状态
 */
data class PermissionEvent(
    var status: PermissionStatus = PermissionStatus.INIT,
    var permission: String = ""
)
