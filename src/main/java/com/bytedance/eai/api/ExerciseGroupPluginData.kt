/*
 * Carries one exercise-group plugin's exercises, along with the image and video resources to
 * preload. It turns both resource sets into one flat preload list.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.eai.arch.log.Logger2

data class ExerciseGroupPluginData(
    override val pluginId: Long,
    override val pluginType: Int,
    override val isFirstSelectPlugin: Boolean,
    val exerciseList: List<Exercise>,
    var imgUrls: Set<String>,
    var videoModels: Set<String>
): com.bytedance.eai.api.PluginData(pluginId, pluginType, isFirstSelectPlugin) {

    /**
     * Runs on every construction, including instances made by copy(), and logs the plugin id with
     * the exercise count.
     */
    init {
        Logger2.info("Lesson_Data_Init",
            "ExercisePluginData -> "+ "pluginId:" + pluginId + " " + " exerciseList.size:" + exerciseList.size)
    }

    /**
     * Image entries come first, then video entries. Both inputs are Sets, so there are no
     * duplicates, and two empty sets give an empty list.
     */
    override fun getPreloadItems(): List<PreLoadRes> {
        val preLoadResList = mutableListOf<PreLoadRes>()
        imgUrls.apply {
            forEach {
                preLoadResList.add(PreLoadRes(it, PreLoadType.IMAGE))
            }
        }
        videoModels.apply {
            forEach {
                preLoadResList.add(PreLoadRes(it, PreLoadType.VIDEO))
            }
        }
        return preLoadResList
    }

    enum class ExerciseGroupGuideType {
        READ_VIEW_GUIDE,
        ORAL_FREE_GUIDE,
        ORAL_BLANK_GUIDE,
        ORAL_SELECT_GUIDE
    }
}
