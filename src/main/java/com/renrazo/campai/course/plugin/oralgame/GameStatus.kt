/*
 * Stages of the oral game, from loading resources to video success.
 */
package com.renrazo.campai.course.plugin.oralgame

enum class GameStatus {
    LoadResoure,
    AnswerPhone,
    Gameing,
    GameOver,
    GameVideoSucceed
}
