/*
 * Lists the cell kinds of the rich text view: one plain-text kind and ten blank kinds.
 * BlankRichView reacts to taps on every blank kind except BLANK_FILL_RIGHT and BLANK_FILL_WRONG.
 */
package com.bytedance.eai.guix.exercise.widget.richtext

import com.meituan.robust.ChangeQuickRedirect

enum class CellType {
    TEXT_NORMAL,
    BLANK_EMPTY,
    BLANK_FILL,
    BLANK_SELECTED,
    BLANK_FILL_RIGHT,
    BLANK_FILL_WRONG,
    BLANK_OPTION,
    BLANK_OPTION_SELECTED,
    BLANK_ANSWER,
    BLANK_READ_OPTION,
    BLANK_READ_OPTION_SELECTED;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
