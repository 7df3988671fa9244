/*
 * Event carrying an optional message that defaults to empty.
 */
package com.bytedance.eai.plugin

data class ExerciseShowAgainDialogEvent(val msg: String? = "")
