/*
 * Describes a drop slot that holds at most one String drag item, reports drops through a listener,
 * and moves through focus, fill, replace and right or wrong states.
 */
package com.bytedance.eai.exercise.blank

interface DragTarget : Positioned {
    fun getState(): State
    fun setState(state: State)
    fun setItem(item: DragItem<String>?)
    fun setDropListener(listener: (DragItem<String>?) -> Unit)
    fun getItem(): DragItem<String>?
    fun reset()
    enum class State{
        UN_FOCUS,
        FOCUS,
        FILLED,
        REPLACE,
        REPLACE_FOCUS,
        WRONG,
        RIGHT,
    }
}
