/*
 * Names the two ways an answer can be entered: keyboard or pen writing.
 */
package com.bytedance.eai.exercise.pen.completeword

import com.meituan.robust.ChangeQuickRedirect

enum class InputMode {
    Keyboard, PenWrite;
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
