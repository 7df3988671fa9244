/*
 * No-op click listener that lets a view consume taps it receives.
 */
package com.bytedance.eai.exercise.pen

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        //do nothing
    }
}
