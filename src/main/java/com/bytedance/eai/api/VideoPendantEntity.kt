/*
 * Describes one video pendant: its id, event type, begin and end times, optional interactive info
 * and a terminate flag. It also has a shown flag that can change, and every field has a default,
 * so an empty constructor call works.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.InteractiveInfo

data class VideoPendantEntity(

    var isShowed: Boolean = false,

    val pendantId: Long = 0L,

    val eventType: Int = 0,

    val beginTime: Int = 0,

    val endTime: Int = 0,

    val interactivePendant: InteractiveInfo? = null,

    val terminateNotification: Boolean = true
)
