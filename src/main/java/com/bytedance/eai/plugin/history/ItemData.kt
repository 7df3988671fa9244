/*
 * Mutable record for one history entry, holding page, result, completion, attempt and unlock
 * state. Fields default to zero, empty, false or TryAgain, and subclasses set type.
 */
package com.bytedance.eai.plugin.history

import com.bytedance.eai.exercise.oral.OralResultTag

open class ItemData {
    var index: Int = 0
    var pageCount: Int = 0
    var resultTag: OralResultTag = OralResultTag.TryAgain
    var name: String = ""
    var description: String = ""
    var path: String = ""
    var completed: Boolean = false
    var audioPlayed:Boolean = false
    var attemptCount: Int = 0
    var unlocked: Boolean = false
    var type: String = ""  //"cover" or "PictureBook"
}
