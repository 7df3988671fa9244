/*
 * Three quit-dialog variants: plain constants with no data or behavior.
 */
package com.bytedance.eai.course.dialog

enum class QuitDialogType {
    NORMAL,
    TPYE_PLUGIN_AGAIN,
    CUSTOM_TEST,
}
