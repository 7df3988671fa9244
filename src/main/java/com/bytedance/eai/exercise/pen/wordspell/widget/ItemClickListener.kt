/*
 * Forwards a click to a callback, passing the index and view fixed when the listener was made.
 */
package com.bytedance.eai.exercise.pen.wordspell.widget

import android.view.View

class ItemClickListener(private val index: Int, private val itemView: View, private val listener: (Int, View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.invoke(index, itemView)
    }
}
