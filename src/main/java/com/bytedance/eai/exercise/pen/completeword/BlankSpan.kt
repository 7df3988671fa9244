/*
 * Describes one blank in a word: where it starts in the word, how many characters it covers, the
 * text entered for it and whether that text is correct. WordCardView reads these fields to place,
 * fill and colour each blank.
 */
package com.bytedance.eai.exercise.pen.completeword

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BlankSpan {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Backs content; reading content before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentContent: String
    var correct: Boolean = false
    var length: Int = 0
    var startIndex: Int = 0

    var content: String
    get() {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10184)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return this.currentContent
    }

    set(str) {
        // A supported patch takes over the write, so currentContent stays as it was.
        if (!PatchProxy.proxy(arrayOf<Any?>(str), this, changeQuickRedirect, false, 10185).isSupported) {
            this.currentContent = str
        }
    }
}
