/*
 * Lists the display modes of the arena result screen.
 */
package com.bytedance.eai.game.arena.result.widget

/**
 * 结果界面的展示模式
 */
enum class ResultMode {
    NORMAL, WIN, LOSE, OTHER_WIN, OTHER_LOSE
}
