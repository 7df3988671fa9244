/*
 * Declares what a race battle reads and triggers: exercise parts, both players' ids and avatars,
 * task id and duration, plus storing the finish response, resetting and showing the result.
 */
package com.bytedance.eai.game.arena.battle

import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercisePart
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace

/**
 * 竞赛战斗数据接口
 */
interface RaceBattleData {
    fun setFinishResult(result: RespOfFinishKnowledgeRace)

    fun getParts(): Array<KnowledgeRaceExercisePart>

    fun getRivalAvatar(): String

    fun getMyUserId(): Long

    fun getMyAvatar(): String

    fun getRivalUserId(): Long

    fun getTaskId(): Long

    fun getDuration(): Long

    fun reset()

    fun showResult()
}
