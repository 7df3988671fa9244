/*
 * Lists the three stages a submission passes through: pending, in progress, done.
 */
package com.bytedance.eai.plugin.layer.interact

enum class InteractSubmitState {
    NEED_SUBMIT,
    SUBMITTING,
    SUBMITTED
}
