package com.bytedance.eai.exercise.oral

/**
 * One correction of the read sentence: the characters start..end of the text were heard as
 * original and are shown as replacement.
 */
class SentenceReplacement(
    var start: Int = -1,
    var end: Int = -1,
    var original: String? = null,
    var replacement: String = ""
) {
    /** The same range under the names the highlighter reads. */
    val spanStart: Int get() = start
    val spanEnd: Int get() = end
}
