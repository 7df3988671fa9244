package com.bytedance.eai.game.arena.battle

import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercisePart
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace

/**
 * 竞赛战斗数据接口
 */
interface RaceBattleData {
    fun setBattleResult(result: RespOfFinishKnowledgeRace)

    /**
     * The array is typed non-null, so a race without rounds must return an empty array.
     */
    fun getRoundData(): Array<KnowledgeRaceExercisePart>

    fun getUserName(): String

    fun getRaceId(): Long

    fun getExerciseId(): String

    fun getStartTime(): Long

    fun getEndTime(): Long

    fun getDurationMs(): Long

    fun reset()

    fun clean()
}
