/*
 * Chooses which pendant entity should fire as playback advances and publishes it through
 * eventLiveData. updateEvents must run first to load the list and set the currentIndex cursor.
 * onEventTrigger then uses that cursor and skips entities already flagged isShowed. List order is
 * treated as time order, because the cursor only moves forward.
 */
package com.bytedance.eai.plugin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.eai.api.VideoPendantEntity
import com.bytedance.eai.plugin.model.VideoPluginDataManager

class VideoEventViewModel : ViewModel() {

    var eventLiveData = MutableLiveData<ShowInteractiveLayerEvent>()
    private var eventList: List<VideoPendantEntity> = mutableListOf()
    private var currentIndex = 0

    /**
     * Example: beginTimes 1000, 5000 and 9000 with position 6000 flag the first two as shown and
     * leave currentIndex at 2. If the position is past every beginTime, all entities are flagged
     * and currentIndex keeps its earlier value.
     */
    fun updateEvents(videoDataManager: VideoPluginDataManager, position: Long) {
        eventList = videoDataManager.allItems
        for ((index, it) in eventList.withIndex()) {
            if (position <= it.beginTime) {
                currentIndex = index
                break
            }

            it.isShowed = true
        }
    }

    fun onEventTrigger(position: Int, state: Int) {
        val pendingEvent = findPendingEvent(position)
        // Only eventType 1 is posted, and entities of other types are found but dropped.
        if (pendingEvent != null && pendingEvent.eventType == 1) {
            postEventValue(pendingEvent, position)
        }
    }

    private fun findPendingEvent(position: Int): VideoPendantEntity? {
        val currentEvent = getCurrentEvent()
        if (currentEvent != null) {
            if (position >= currentEvent.beginTime && !currentEvent.isShowed) {
                return currentEvent
            }

            // Example: beginTimes are 1000 and 5000, the first is already shown, and the position
            // is 3000. The cursor moves to 1, but null comes back until the position reaches 5000.
            var fixEvent: VideoPendantEntity? = null
            // currentIndex ends at the first unshown index from its starting point, even when null
            // is returned.
            eventList.forEachIndexed { index, it ->
                if (fixEvent == null && index >= currentIndex && !it.isShowed) {
                    currentIndex = index
                    fixEvent = getCurrentEvent()
                }
            }
            // 如果触发了修复事件
            if (fixEvent != null && position >= fixEvent!!.beginTime && !fixEvent!!.isShowed) {
                return fixEvent
            }
        }
        return null
    }

    private fun getCurrentEvent(): VideoPendantEntity? {
        // Returns null once the cursor is past the end, and that includes an empty list.
        if (currentIndex > eventList.size - 1) {
            return null
        }
        return eventList[currentIndex]
    }

    private fun postEventValue(event: VideoPendantEntity, position: Int) {
        eventLiveData.value = ShowInteractiveLayerEvent(event, position)
    }

    companion object
}
