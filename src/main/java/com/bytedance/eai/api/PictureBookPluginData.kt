/*
 * Holds mutable data for a picture-book plugin, including optional payloads for each answer mode
 * and the images and videos it needs; its preload list is built from those two sets.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.Choice3From6PictureBookData
import com.bytedance.edu.campai.model.nano.CommonPictureBookData
import com.bytedance.eai.arch.log.Logger2

data class PictureBookPluginData(override val pluginId: Long,
                                 override val pluginType: Int,
                                 override val isFirstSelectPlugin: Boolean,
                                 var pictureBookId: Long,
                                 var answerMode: Int,
                                 var subject: Int,
                                 var canRepeatDrawn:Boolean,
                                 var lastFinDrawIndex:Int,
                                 var choice3From6Data: Choice3From6PictureBookData?,
                                 var commonData: CommonPictureBookData?,
                                 var imgUrls: Set<String>,
                                 var videoModels: Set<String>) : PluginData(pluginId, pluginType, isFirstSelectPlugin){
    init {
        Logger2.info("Lesson_Data_Init","PictureBookPluginData -> pluginId:$pluginId")
    }

    /**
     * Builds a new list with every image URL tagged IMAGE, followed by every video entry tagged
     * VIDEO; two images and one video give three items in that order.
     */
    override fun getPreloadItems(): List<PreLoadRes>{
        val res = mutableListOf<PreLoadRes>()
        imgUrls.forEach {
            res.add(PreLoadRes(it,PreLoadType.IMAGE))
        }
        videoModels.forEach {
            res.add(PreLoadRes(it,PreLoadType.VIDEO))
        }
        return res
    }

}
