/*
 * Declares the analytics hooks a race battle reports to: race-level events, each answer with its
 * exercise, timing and result, and round events.
 */
package com.bytedance.eai.game.arena.battle

/**
 * 战斗事件追踪接口
 */
interface BattleEventTracker {
    fun trackBattleEvent(raceId: String, eventName: Long)

    fun trackAnswerEvent(raceId: String, exerciseId: String, exerciseType: Int, position: Int, scenarioId: String, durationMs: Long, result: Int)

    fun trackRoundEvent(raceId: String, roundId: String, roundIndex: Int, eventName: Long)
}
