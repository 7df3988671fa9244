package com.bytedance.eai.exercise.common.view

import android.view.View

/**
 * Consumes clicks without acting; used to make a view clickable.
 */
object NoOpClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
    }

}
