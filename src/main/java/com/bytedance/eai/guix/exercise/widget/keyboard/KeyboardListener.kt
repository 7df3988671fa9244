package com.bytedance.eai.guix.exercise.widget.keyboard

/** Told by KeyboardView what a tapped key means. */
interface KeyboardListener {
    fun onLetterInput(letter: String)
    fun onNumberInput(number: String)
    fun onDelete()
    fun onCommit()
}
