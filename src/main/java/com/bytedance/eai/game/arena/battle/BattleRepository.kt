/*
 * Declares the data side of a knowledge race battle: scoring answers, finishing the race,
 * converting exercises, and reading or changing race state such as score, current index, status,
 * rounds and ids.
 */
package com.bytedance.eai.game.arena.battle

import androidx.lifecycle.MutableLiveData

import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercise
import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercisePart
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace

/**
 * 战斗数据仓库接口
 */
interface BattleRepository {
    fun calculateScore(exercise: KnowledgeRaceExercise, isRight: Boolean): Int

    /**
     * The finish result comes back through the returned LiveData, whose value type allows null.
     */
    fun finishKnowledgeRace(
        raceId: Long,
        startTime: Long,
        endTime: Long,
        durationMs: Long,
        part: KnowledgeRaceExercisePart
    ): MutableLiveData<RespOfFinishKnowledgeRace?>

    /**
     * This is the suspending form of finishKnowledgeRace without the part argument; it must be
     * called from a coroutine and may return null.
     */
    suspend fun awaitFinishKnowledgeRace(
        raceId: Long,
        startTime: Long,
        endTime: Long,
        durationMs: Long
    ): RespOfFinishKnowledgeRace?

    fun convertExercise(exercise: KnowledgeRaceExercise, title: String?, analysis: String?): Any

    fun reset()

    fun setState(state: Int)

    fun setStateWithData(state: Int, data: Pair<Any, Any>)

    fun setCurrentExercise(exercise: KnowledgeRaceExercise)

    fun isMatchedAnswer(answer: Any?): Boolean

    fun getScore(): Int

    fun getExerciseIndex(exercise: KnowledgeRaceExercise): Int

    fun setScore(score: Int)

    fun getCurrentIndex(): Int

    fun setCurrentIndex(index: Int)

    fun getStatus(): Int

    fun startRound()

    fun endRound()

    fun startBattle()

    fun getRaceId(): Long

    fun getRoundCount(): Int

    fun getUserId(): Long

    fun getRemainingTime(): Int

    fun clearCache()

    fun getExerciseId(): Long
}
