package com.renrazo.campai.course.model

import com.renrazo.campai.model.nano.RespOfLessonInfo
import com.renrazo.campai.model.nano.TreasureChest

/**
 * The lesson as the player holds it: the server's lesson_info plus the coins earned so far. The
 * toolbar binds it (coins, treasure chests) and every plugin fragment gets it with bind().
 */
class PluginModel(val info: RespOfLessonInfo) {

    /** The lesson id. */
    val id: Long
        get() = info.lessonMeta?.getLessonId() ?: 0L

    /** Coins earned in this lesson; the server's count, raised by the reports' answers. */
    var coinCount: Int = info.getCoinInLesson()

    /** The chests of the lesson's stages, in stage order. */
    val treasureBoxes: List<TreasureChest>?
        get() = info.stages?.mapNotNull { it.treasureChest }?.takeIf { it.isNotEmpty() }

    /** True when every chest of the lesson is open (then the toolbar keeps the box hidden). */
    val treasureBoxCollected: Boolean
        get() = treasureBoxes?.all { it.getHasUnlocked() } ?: true

    /** The first lesson of a course (an intro lesson) shows the plugins' guides. */
    fun shouldShowGuide(): Boolean = info.lessonMeta?.getIsIntroLesson() == true
}
