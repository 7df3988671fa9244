/*
 * Runs drag-and-drop for a fill-in-the-blank exercise inside one ConstraintLayout. A touch
 * listener on the container turns finger movement into per-event deltas. A drag starts from a
 * source's create callback or from a target's drop callback; both set dragging and draggedObject.
 * Each move shifts the view and recomputes which target overlaps it most, moving targets through
 * UN_FOCUS, FOCUS, FILLED, REPLACE and REPLACE_FOCUS. On up or cancel, a release coroutine settles
 * the item, writes the targets' data into model.userAnswers and tells dragListener whether every
 * target is filled, while the dragging and releasing flags block new drags until it ends.
 */
package com.bytedance.eai.exercise.blank

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.exercise.blank.DragTarget.State.FILLED
import com.bytedance.eai.exercise.blank.DragTarget.State.FOCUS
import com.bytedance.eai.exercise.blank.DragTarget.State.REPLACE
import com.bytedance.eai.exercise.blank.DragTarget.State.REPLACE_FOCUS
import com.bytedance.eai.exercise.blank.a.BlankExercise
import com.bytedance.eai.exercise.blank.widget.Position
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The intersections map and all listeners are built once from the lists given here, so assigning
 * new lists later does not rewire them; enabled is checked on every touch and callback.
 */
class DragManager(
  var dragContainer: ConstraintLayout, private val scope: CoroutineScope, val model: BlankExercise,
  var dragSourceList: List<DragSource<String>>, var dragTargetList: List<DragTarget>, var enabled: Boolean = true,
  var dragListener: BooleanListener
) {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * Set when a drag starts and cleared only at the end of the release coroutine, so a second drag
   * cannot begin while one is active or settling.
   */
  var dragging = false
  /**
   * While true, ACTION_DOWN returns false, so the container receives no further events of that
   * gesture.
   */
  var releasing = false
  var draggedObject: DragItem<String>? = null

  /**
   * A RectF that also records whether the last setIntersect found an overlap and how large that
   * overlap is.
   */
  class IntersectRectF: RectF() {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null

      @JvmField
      val CREATOR: Parcelable.Creator<IntersectRectF> = Creator()
    }

    class Creator : Parcelable.Creator<IntersectRectF> {
      /**
       * Only a flag int is read, matching writeToParcel writing 1, so an unparceled instance is a
       * fresh empty rect without coordinates or area.
       */
      override fun createFromParcel(parcel: Parcel): IntersectRectF? {
        val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 8814)
        if (result.isSupported) {
          return result.result as IntersectRectF?
        }
        return if (parcel.readInt() != 0) {
            IntersectRectF()
        } else {
            null
        }
      }

      override fun newArray(size: Int): Array<IntersectRectF?> {
          return arrayOfNulls(size)
      }
    }

    /**
     * Updated only when isIntersected is set to true; a stale value is ignored because updateFocus
     * filters on isIntersected first.
     */
    var area: Float = 0f
    var  isIntersected = false
      set(value) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 8815).isSupported) {
          return
        }
        if (value) {
          // After a successful setIntersect this rect holds the overlap, e.g. 40 by 30 gives an
          // area of 1200.
          area = kotlin.math.abs((right - left) * (bottom - top))
        }
        field = value
      }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 8816).isSupported) {
        return
      }
      parcel.writeInt(1)
    }
  }

  /**
   * One reusable rect per target, overwritten on every move instead of allocating new ones.
   */
  private val intersections = mutableMapOf<DragTarget, IntersectRectF>().apply {
    for (dragTarget in dragTargetList) {
      put(dragTarget, IntersectRectF())
    }
  }

  init {

    dragContainer.setOnTouchListener(object : View.OnTouchListener {
      // Kept across events so ACTION_MOVE can pass only the change since the previous event.
      private var lastX = 0f
      private var lastY = 0f
      override fun onTouch(v: View, event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(v, event), this, changeQuickRedirect, false, 8813)
        if (result.isSupported) {
          return result.result as Boolean
        }
        if (!enabled) {
          return false
        }
        when (event.action) {
          // Runs even when nothing is dragged; releaseDrag does nothing unless dragging is true.
          MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            releaseDrag()
          }
          MotionEvent.ACTION_DOWN -> {
            if (releasing) {
              return false
            }
            lastX = event.x
            lastY = event.y
          }

          // Example: lastX 100 and event.x 112 move the view 12 px right. The last point is stored
          // even when not dragging, so a drag started mid-gesture moves from the latest point.
          MotionEvent.ACTION_MOVE -> {
            if (dragging) {
              draggedObject?.let { moveDragObject(it, event.x - lastX, event.y - lastY) }
            }
            lastX = event.x
            lastY = event.y
          }
        }
        return true
      }
    })

    for (dragSource in dragSourceList) {
      // The new item is attached to the container and its source is set to DRAG so it shows as
      // taken.
      dragSource.setDragCreateListener { dragObj, index ->
        if (PatchProxy.proxy(arrayOf<Any?>(dragObj, index), this, changeQuickRedirect, false, 8811).isSupported) {
          return@setDragCreateListener
        }
        if (enabled) {
          if (!dragging) {
            dragging = true
            dragContainer.playAssetAudio("audio/course_question_blank_start_drag.mp3")

            draggedObject = dragObj
            attachView(dragContainer, dragObj)
            dragObj.getSource().setState(DragSource.State.DRAG)
          }
        }
      }
    }

    // Picking up an item that already sits in a target empties that target.
    for (dragTarget in dragTargetList) {
      // Nothing happens when the target holds no item.
      dragTarget.setDropListener { dragItem ->
        if (PatchProxy.proxy(arrayOf<Any?>(dragItem), this, changeQuickRedirect, false, 8812).isSupported) {
          return@setDropListener
        }
        if (enabled) {
          if (!dragging && dragItem != null) {
            dragging = true
            dragContainer.playAssetAudio("audio/course_question_blank_start_drag.mp3")

            dragItem.getView().let {
              // Restored items are attached at alpha 0, so picking one up has to make it visible.
              it.alpha = 1f
            }
            dragTarget.setState(DragTarget.State.UN_FOCUS)
            dragTarget.setItem(null)
            dragTarget.reset()
            draggedObject = dragItem
          }
        }
      }
    }
    // Put the saved answers back into their targets.
    model.userAnswers.takeIf { it.isNotEmpty() }?.toList()?.let { restoreAnswers ->
      val used = mutableSetOf<DragSource<String>>()
      restoreAnswers.forEachIndexed { index, answer ->
        if (!answer.isNullOrEmpty()) {
          // Skipping used sources lets repeated answers map to different sources, e.g. answers
          // "a","a" take the first and then the second source holding "a".
          val source = dragSourceList.filter { it !in used }.find { it.getData() == answer }
          if (source != null) {
            val dragItem = source.getItem()
            // Answers beyond the number of targets are dropped.
            if (index < dragTargetList.size) {
              val dragTarget = dragTargetList[index]
              dragTarget.setState(DragTarget.State.FILLED)
              dragTarget.setItem(dragItem)
              dragTarget.reset()
              dragItem.getView().let {
                val position = dragTarget.getPosition()
                it.x = position.x
                it.y = position.y
                it.alpha = 0f
              }
              attachView(dragContainer, dragItem)
              source.setState(DragSource.State.DRAG)
              used.add(source)
            }
          }
        }
      }
    }
  }

  fun moveDragObject(dragItem: DragItem<String>?, x: Float, y: Float) {
    if (PatchProxy.proxy(arrayOf<Any?>(dragItem, x, y), this, changeQuickRedirect, false, 8828).isSupported) {
      return
    }
    // Adds the deltas to the view's position, then refocuses; a null item returns before
    // updateFocus.
    dragItem?.getView()?.let { it.x += x;it.y += y };updateFocus(dragItem ?: return)
  }

  /**
   * Suspends until drop animations finish. With no focused target the item animates back, is
   * removed from the container and its source is set back to UN_DRAG.
   */
  internal suspend fun releaseDragObject(dragItem: DragItem<String>) {
    val dragTarget = dragTargetList.find { it.getState() == FOCUS || it.getState() == REPLACE_FOCUS }

    if (dragTarget == null) {
      dragItem.reset()
      dragItem.awaitDrop()
      dragContainer.removeView(dragItem.getView())
      dragItem.getSource().setState(DragSource.State.UN_DRAG)
    } else {
      dragContainer.playAssetAudio("audio/course_question_blank_set_drag.mp3")
      dragItem.setPosition(calculateDropPosition(dragItem, dragTarget)); dragItem.awaitDrop()
      // The displaced item is sent back in its own coroutine so its animation does not delay this
      // release.
      if (dragTarget.getState() == REPLACE_FOCUS) {
        val replacedItem = dragTarget.getItem()
        if (replacedItem != null) {
          dragTarget.setItem(dragItem)
          scope.launch {
            replacedItem.reset()
            replacedItem.awaitDrop()
            replacedItem.getSource().setState(DragSource.State.UN_DRAG)
          }
        }
      } else {
        dragTarget.setItem(dragItem)
      }
      dragItem.awaitDrop()
      dragTarget.setState(DragTarget.State.FILLED)
      dragTarget.reset()
      dragItem.getSource().setState(DragSource.State.DRAG)
    }

    // Filled targets marked REPLACE during the drag go back to FILLED now that the drag is over.
    for (target in dragTargetList) {
      when (target.getState()) {
        REPLACE -> {
          target.setState(FILLED)
        }
        else -> {
        }
      }
    }
  }

  fun releaseDrag() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8830).isSupported) {
      return
    }
    if (dragging) {
      releasing = true
      draggedObject?.let { draggedObject ->
        scope.launch {
          releaseDragObject(draggedObject)

          // True if any target is not FILLED after this release.
          val hasUnfinished = dragTargetList.find { it.getState() != FILLED } != null
          if (hasUnfinished) {
            // setChecked(false) is sent only when model.isFilled() is true, checked before
            // userAnswers is rewritten.
            if (model.isFilled()) {
              dragListener.setChecked(false)
            }
            // userAnswers is rewritten on both paths, one entry per target with empty strings for
            // empty targets, so indices match what the init block restores.
            model.userAnswers.clear()
            model.userAnswers.addAll(getFilledAnswers())
            // The flags are cleared only after the animations, so touches during release are
            // ignored.
            releasing = false
            dragging = false
            return@launch
          }
          model.userAnswers.clear()
          model.userAnswers.addAll(getFilledAnswers())
          dragListener.setChecked(true)
          releasing = false
          dragging = false
        }
      }
    }
  }

  private fun updateFocus(dragItem: DragItem<String>) {
    if (PatchProxy.proxy(arrayOf<Any?>(dragItem), this, changeQuickRedirect, false, 8833).isSupported) {
      return
    }
    for (dragTarget in intersections.keys) {
      intersections[dragTarget]?.let {
        // setIntersect overwrites each rect with the overlap when there is one; otherwise the rect
        // keeps old coordinates but isIntersected becomes false.
        it.isIntersected = it.setIntersect(dragItem.getBounds(), dragTarget.getBounds())
      }
    }

    // The target with the largest overlap gets the focus.
    val focus = intersections.filterValues { it.isIntersected }.maxByOrNull { it.value.area }?.key

    // Example: overlaps of 1200 and 800 give focus to the first target; if it was FILLED it
    // becomes REPLACE_FOCUS, while every other filled target becomes REPLACE and a target that was
    // FOCUS drops back to UN_FOCUS.
    for (dragTarget in dragTargetList) {
      if (dragTarget == focus) {
        when (dragTarget.getState()) {
          DragTarget.State.UN_FOCUS -> {
            dragTarget.setState(FOCUS)
          }
          FILLED, REPLACE -> {
            dragTarget.setState(REPLACE_FOCUS)
          }
          else -> {
          }
        }
      } else {
        when (dragTarget.getState()) {
          FOCUS -> {
            dragTarget.setState(DragTarget.State.UN_FOCUS)
          }
          FILLED, REPLACE_FOCUS -> {
            dragTarget.setState(DragTarget.State.REPLACE)
          }
          else -> {
          }
        }
      }
    }
  }


  fun getFilledAnswers(): List<String> {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8831)
    if (result.isSupported) {
      return result.result as List<String>
    }
    // Empty targets give "" so the list always has one entry per target.
    return dragTargetList.map { it.getItem()?.getData() ?: "" }
  }

  fun checkAnswers() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8825).isSupported) {
      return
    }
    // zip stops at the shorter list, so targets beyond the answer count keep their state.
    dragTargetList.zip(model.getAnswers()) {
      dragTarget, answer ->
      if (dragTarget.getItem()?.getData() == answer) {
        dragTarget.setState(DragTarget.State.RIGHT)
      } else {
        dragTarget.setState(DragTarget.State.WRONG)
      }
    }
  }

  // Centers the dragged view inside the target where the target is larger.
  private fun calculateDropPosition(dragItem: DragItem<String>, dragTarget: DragTarget): Position {
    val result = PatchProxy.proxy(arrayOf<Any?>(dragItem, dragTarget), this, changeQuickRedirect, false, 8827)
    if (result.isSupported) {
      return result.result as Position
    }
    var dropRectF = dragTarget.getBounds()
    var dragViewRectF = dragItem.getBounds()

    var x = dropRectF.left
    var y = dropRectF.top

    // Example: a target 200 wide and an item 120 wide give x = left + 40; a wider item is placed
    // at the target's left edge.
    if (dropRectF.width() > dragViewRectF.width()) {
      x = dropRectF.left + (dropRectF.width() - dragViewRectF.width()) / 2
    }
    if (dropRectF.height() > dragViewRectF.height()) {
      y = dropRectF.top + (dropRectF.height() - dragViewRectF.height()) / 2
    }
    return Position(x, y)
  }

}
