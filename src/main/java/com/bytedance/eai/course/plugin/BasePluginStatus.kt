/*
 * Two plugin states: initial, and moving on to the next plugin.
 */
package com.bytedance.eai.course.plugin

enum class BasePluginStatus {
    INIT,

    NEXT_PLUGIN,
}
