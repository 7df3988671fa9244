package com.renrazo.campai.game.arena.result.widget

/**
 * Selects which result page variant is shown for the player or others.
 */
enum class ResultMode {
    NORMAL,
    /** 赢了结果页 */
    WIN,
    /** 输了结果页 */
    LOSE,
    /** 其他人赢了的结果页 */
    OTHER_WIN,
    /** 其他人输了的结果页 */
    OTHER_LOSE;
}
