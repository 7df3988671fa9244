/*
 * Names three outcomes, WIN, LOSE and TIE, carrying no data or behaviour.
 */
package com.bytedance.eai.game.arena.result

enum class CalculateMode {
    WIN,
    LOSE,
    TIE,
}
