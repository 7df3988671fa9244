/*
 * Lists the game plugins VeStudyActivity can host, each mapped there to one fragment class.
 */
package com.renrazo.campai.ve.base

import com.meituan.robust.ChangeQuickRedirect

enum class VePluginType {

    /**
     * 口语游戏
     */
    ORAL_GAME,

    /**
     * 单词游戏
     */
    WORD_GAME;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
