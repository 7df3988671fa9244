/*
 * Describes one recorded segment: its video id, a fixed start time and an end time that can be
 * changed after creation.
 */
package com.bytedance.eai.api

data class SongRecordReqItem(
    val vid: String,
    val startTime: Int,
    var endTime: Int
)
