/*
 * No-op default for the layout's revert-button callback until replaced.
 */
package com.bytedance.eai.exercise.pen

internal object DefaultClickRevertAction : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
