/*
 * Holds one process-wide flag that `QuitDialog` sets while its dialog is on screen.
 */
package com.bytedance.eai.course.dialog

object DialogState {
  var dialogShowing = false
  fun isDialogShowing() = dialogShowing
}
