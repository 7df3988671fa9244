/*
 * Sends exercise and handwriting events to EventLogger. Each public method builds an extras
 * JSONObject, adds an h2_name and its own keys, and logs the object under an event name. The
 * methods share no state; all event data comes from the call's arguments.
 */
package com.bytedance.eai.exercise

import com.ss.android.common.event.EventLogger
import org.json.JSONObject

object ExerciseTracker {

  /**
   * Logs under button_click with the group fixed to expand_hide, so only buttonType varies between
   * calls.
   */
  fun reportButtonClick(buttonType: String) {
    // buildExtras is called without a context here and in every method below, so each event starts
    // from a new empty JSONObject.
    val extra = buildExtras() ?: return
    extra.put("h2_name", "exercise")
    extra.put("button_group", "expand_hide")
    extra.put("button_type", buttonType)
    EventLogger.onEvent("button_click", extra)
  }

  fun reportSubmitStatus(status: String) {
    val extra = buildExtras() ?: return

    extra.put("h2_name", "write")
    extra.put("submit_type", "submit_btn")
    extra.put("status", status)

    EventLogger.onEvent("item_submit", extra)
  }

  /**
   * Undo and keyboard clicks log under click_button, a different event name from the button_click
   * that reportButtonClick uses.
   */
  fun reportUndoClick(position: String) {
    val extra = buildExtras() ?: return

    extra.put("h2_name", "write")
    extra.put("button_type", "undo")
    extra.put("position", position)

    EventLogger.onEvent("click_button", extra)
  }

  fun reportKeyboardClick() {
    val extra = buildExtras() ?: return
    extra.put("h2_name", "write")
    extra.put("button_type", "keyboard")

    EventLogger.onEvent("click_button", extra)
  }

  fun reportHandsfreeSubmit(
    status: String,
    failMsg: String = "",
    timeout: Boolean = false,
    manualStop: Boolean = false
  ) {
    // 超时优先于手动停止
    val submitType = when {
      // With timeout = true and manualStop = true the type is timeout; with both false it is
      // auto_stop.
      timeout -> "timeout"
      manualStop -> "stop_btn"
      else -> "auto_stop"
    }
    val extra = buildExtras() ?: return

    extra.put("h2_name", "exercise_handsfree")
    extra.put("submit_type", submitType)
    extra.put("status", status)
    // failMsg defaults to an empty string, so the fail_msg key is sent even on success.
    extra.put("fail_msg", failMsg)
    EventLogger.onEvent("item_submit", extra)
  }

  fun reportHandsfreeShow(content: String) {
    val extra = buildExtras() ?: return
    extra.put("h2_name", "exercise_handsfree")
    extra.put("content", content)
    EventLogger.onEvent("item_show", extra)
  }

  /**
   * Takes the track params from the given context, and is an empty object when no context is passed.
   */
  private fun buildExtras(context: ExerciseContext? = null): JSONObject? = context?.getTrackParams() ?: JSONObject()
}
