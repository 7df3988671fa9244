package com.bytedance.eai.exercise.pen.wordspell

/***
 * 答案输入的手段
 */
enum class InputMode {

    /***
     * 键盘输入
     */
    Keyboard,

    /***
     * 笔写
     */
    PenWrite,
}
