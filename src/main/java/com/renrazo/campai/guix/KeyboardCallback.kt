package com.renrazo.campai.guix

/**
 * Told when the soft keyboard shows or hides, with its height in pixels.
 */
abstract class KeyboardCallback {
    open fun onKeyboardShow(keyboardHeight: Int) {}

    open fun onKeyboardHide(keyboardHeight: Int) {}
}
