/*
 * Converts the strokes held by a HandWriteView into an OcrNeed request. It records the view size,
 * the pen MAC address and one WriteShipInfo for each non-empty stroke, holding that stroke's
 * timing, page and point coordinates.
 */
package com.bytedance.eai.exercise.pen.manager

import com.bytedance.eai.tqlpen.entity.PointType
import com.bytedance.eai.tqlpen.entity.TrackPoint
import com.bytedance.eai.tqlpen.widgets.impl.HandWriteView
import com.bytedance.edu.campai.model.nano.OcrNeed
import com.bytedance.edu.campai.model.nano.WriteShipCoordinate
import com.bytedance.edu.campai.model.nano.WriteShipInfo

object OcrNeedBuilder {

    fun buildOcrNeed(
        handWriteView: HandWriteView,
        filterFillPoint: Boolean = true,
    ): OcrNeed {
        val ocrNeed = OcrNeed()
        ocrNeed.viewSizeWidth = handWriteView.width
        ocrNeed.viewSizeHeight = handWriteView.height
        val allTracks: List<List<TrackPoint>> = handWriteView.getAllTrack()
        val lastTracks = allTracks.lastOrNull()
        lastTracks?.lastOrNull()?.let {
            // The address comes from the last point of the last stroke with colons removed, so
            // AA:BB:CC becomes AABBCC. If there are no strokes or that stroke is empty, macAddress
            // is left unset, and a null address becomes an empty string.
            ocrNeed.macAddress = it.macAddress?.replace(":", "") ?: ""
        }

        // Empty strokes are dropped before mapping, so the first and last points used below exist
        // for every stroke that reaches the mapping.
        val shipInfoArray = ArrayList<WriteShipInfo>(allTracks.filter {
            it.isNotEmpty()
        }.map { track ->
            val writeShipInfo = WriteShipInfo().apply {
                track.firstOrNull()?.let {
                    startTime = it.timestamp
                    pageNum = it.pageNum
                }
                track.lastOrNull()?.let {
                    endTime = it.timestamp
                }
            }
            // Fill points are dropped only when filterFillPoint is set.
            val shipData = track.filter {
                !(filterFillPoint && it.pointType == PointType.FILL)
            }.map { shipData ->
                WriteShipCoordinate().apply {
                    x = shipData.x
                    y = shipData.y
                    f = shipData.pressure
                }
            }.toTypedArray()
            writeShipInfo.penData = shipData
            writeShipInfo
        }).toTypedArray()
        ocrNeed.writeShipInfos = shipInfoArray
        return ocrNeed
    }
    
}
