/*
 * Describes where drag items come from: it hands out its item and data, reports item creation
 * through a listener, and tracks whether it is dragged.
 */
package com.bytedance.eai.exercise.blank

interface DragSource<T> : Positioned{
    fun getItem(): DragItem<T>
    fun getData(): T
    fun setDragCreateListener(listener: (DragItem<String>, Int) -> Unit)
    fun getState(): State
    fun setState(state: State)
    enum class State{
        DRAG,
        UN_DRAG,
    }
}
