/*
 * Permission states: initial, and the user's denial or grant after a request.
 */
package com.bytedance.eai.course.plugin

enum class PermissionStatus {
    INIT,

    /**
     * denied
     * */
    CLICK_DENIED,

    /**
     * grant
     * */
    CLICK_GRANTED

}
