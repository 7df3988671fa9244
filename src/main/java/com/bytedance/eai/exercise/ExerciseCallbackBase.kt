/*
 * Gives no-op ExerciseContext callbacks, so subclasses override only the ones they need.
 */
package com.bytedance.eai.exercise

abstract class ExerciseCallbackBase : ExerciseContext {
    override fun onHide() {

    }

    override fun onShow() {

    }

    override fun onCancel() {

    }
    override fun onError() {

    }

}
