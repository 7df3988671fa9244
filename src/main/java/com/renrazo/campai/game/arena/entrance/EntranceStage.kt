/*
 * Enumerates the arena entrance stages; declaration order sets each ordinal.
 */
package com.renrazo.campai.game.arena.entrance

/**
 * 竞技准备阶段
 */
enum class EntranceStage {
    rank,
    match,
    battle
}
