/*
 * Holds the data for a game plugin and logs its id, game and grade fields once it is built; its
 * preload list is the game itself, keyed by gameId.
 */
package com.bytedance.eai.api

import com.bytedance.eai.arch.log.Logger2

data class GamePluginData(override val pluginId: Long,
                          override val pluginType: Int,
                          override val isFirstSelectPlugin: Boolean,
                          val gameId: String,
                          val gameType: Int,
                          val rightGrade: Int,
                          val excellentGrade: Int,
                          val miniGameMeta: Any) : PluginData(pluginId, pluginType, isFirstSelectPlugin){
    init {
        Logger2.info("Lesson_Data_Init","GamePluginData -> pluginId:$pluginId" +
                "  gameId:$gameId  gameType:$gameType  rightGrade:$rightGrade  excellentGrade:$excellentGrade")
    }

    /**
     * Returns exactly one GAME entry built from gameId, so each game plugin preloads one resource.
     */
    override fun getPreloadItems(): List<PreLoadRes>{
        return mutableListOf(PreLoadRes(gameId,PreLoadType.GAME))
    }
}
