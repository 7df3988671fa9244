/*
 * Describes a draggable item that carries data of type T, keeps its source, view and position, and
 * can suspend until it is dropped.
 */
package com.bytedance.eai.exercise.blank

import android.view.View
import com.bytedance.eai.exercise.blank.widget.Position

interface DragItem<T> : Positioned {
    fun getSource(): DragSource<T>
    suspend fun awaitDrop()
    fun setPosition(position: Position)
    fun reset()
    fun getView(): View
    fun getData(): T
}
