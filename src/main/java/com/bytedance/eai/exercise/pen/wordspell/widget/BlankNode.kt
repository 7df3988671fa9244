/*
 * Holds one blank's character range in the text, its view and size, and the margins where that
 * view sits over the text.
 */
package com.bytedance.eai.exercise.pen.wordspell.widget

import android.view.View

class BlankNode {
    var start: Int = 0
    var length: Int = 0

    /**
     * Calling getBlankView before setBlankView throws, because this lateinit field is still unset.
     */
    private lateinit var blankView: View

    fun setBlankView(view: View) {
        blankView = view
    }

    fun getBlankView(): View {
        return blankView
    }

    var width: Int = 0
        get() = field
    var height: Int = 0
        get() = field

    var marginStart: Int = 0
    var topMargin: Int = 0
}
