/*
 * Two horizontal arrow directions, left and right.
 */
package com.renrazo.campai.game.arena.widget

enum class ArrowDirection {
    LEFT,
    RIGHT;
}
