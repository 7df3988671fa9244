/*
 * Wraps a lesson's video plugin data and answers lookups by play time over its event list. At
 * construction it keeps, as playable items, the events of type 1 that carry an interactive
 * pendant. The time lookups search only those items, while the resume calculation searches all
 * events. The resume point starts from a position stored locally for each video id.
 */
package com.bytedance.eai.plugin.model

import com.bytedance.eai.api.VideoPendantEntity
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.playback.VideoPositionStore
import kotlin.math.max

class VideoPluginDataManager(val data: VideoPluginData) {
    val videoId = data.videoVid
    val allItems = data.eventList
    val slideBase = data.slideBase


    internal val playableItems: MutableList<VideoPendantEntity> =
        mutableListOf()

    init {
        if (allItems.isNotEmpty()) {
            allItems.forEach { event ->
                if (event.eventType == 1 && event.interactivePendant != null) {
                    playableItems.add(event)
                }
            }
        }
    }

    fun getVideoPlayResumeTime(): Long {
        // 本地缓存播放位置
        val localPositionSp = VideoPositionStore.getVideoPosition(videoId)
        Logger2.info(TAG,"Lesson_Data_Init  getVideoPlayResumeTime() --> vid:${videoId},isFirstPlugin:${data.isFirstSelectPlugin},localPositionSp:$localPositionSp")
        // 不是第一个插件，播放位置从头 开始
        if (!data.isFirstSelectPlugin) {
            VideoPositionStore.recordVideoPosition(videoId,0)
            return 0;
        }
        if(localPositionSp > 0){
            return getThisSegment(localPositionSp);
        }
        return 0;
    }

     private fun getThisSegment(localPositionSp: Long): Long {
        allItems?.find {
            return@find it.beginTime <= localPositionSp && it.endTime >= localPositionSp
        }?.let {
            // This backs up 300 before the start of the event that contains the position, clamped
            // at 0. For example, position 5000 inside an event beginning at 4000 resumes at 3700.
            // A position outside every event is returned unchanged.
            return max(it.beginTime - 300L, 0L)
        }
        return localPositionSp
    }




    fun findPlayableItemAt(time: Long, flag: Int): VideoPendantEntity? {
        if (flag == 1) {
            return playableItems.find {
                // An item matches only until 300 before its end. For an item ending at 10000, time
                // 9700 matches but 9701 does not.
                return@find it.endTime - 300L >= time && it.beginTime <= time
            }
        }
        return null
    }

    fun findNextItemAfter(time: Long, flag: Int): VideoPendantEntity? {
        if (flag == 1) {
            // Returns the first playable item, in list order, that begins after the given time.
            return playableItems.find {
                return@find it.beginTime > time
            }
        }
        return null
    }

    companion object {
        private const val TAG = "VideoPluginDataManager"
    }
}
