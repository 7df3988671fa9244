/*
 * Declares a single callback that receives a checked or unchecked state.
 */
package com.bytedance.eai.exercise.blank

interface BooleanListener {
    fun setChecked(check : Boolean)
}
