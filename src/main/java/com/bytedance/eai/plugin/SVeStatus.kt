/*
 * A mutable holder that pairs an EVeStatus, INIT by default, with a millis count that defaults to
 * 0.
 */
package com.bytedance.eai.plugin

import com.bytedance.eai.course.ve.base.EVeStatus

data class SVeStatus(
        var status: EVeStatus = EVeStatus.INIT,
        var millis: Long = 0
)
