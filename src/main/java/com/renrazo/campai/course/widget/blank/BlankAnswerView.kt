/*
 * Lays out one BlankItemView per BlankSlot in a wrapping flex row, showing each slot's stem text
 * and whether its selectedIndex is set. bindSelections stores the slots, the answer type and the
 * listener, then rebuilds the row. Tapping a chip before submission hands its slot to the
 * listener. cancelAnswer and clearSelectionIndices change only slot state, so the chips show the
 * change after the next rebuildViews call.
 */
package com.renrazo.campai.course.widget.blank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.course.exercise.AnalyticsLogger
import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.doraemon.utility.DimenUtils

class BlankAnswerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

  var listener: AnswerClickListener? = null

  /**
   * The setter keeps the given list itself, so slot changes made here show up in the caller's
   * list.
   */
  var selections: List<BlankSlot> = ArrayList()
    set(value) {
      if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 15606).isSupported) {
        return
      }
      field = value
    }

  private var answerType = AnswerType.BLANK_LETTER

  var submitted = false

  fun bindSelections(
    selections: List<BlankSlot>,
    type: AnswerType,
    listener: AnswerClickListener
  ) {
    
    if (PatchProxy.proxy(arrayOf(selections, type, listener), this, changeQuickRedirect, false, 15605).isSupported) {
      return
    }
  
    this.selections = selections
    this.answerType = type
    this.listener = listener
    rebuildViews()
  }

  fun cancelAnswer(entity: AnswerEntity) {
    
    if (PatchProxy.proxy(arrayOf(entity), this, changeQuickRedirect, false, 15603).isSupported) {
      return
    }
  
    if (entity.answer == null) return
    for (slot in selections) {
      // Only the first slot whose stem equals the answer is reset, and the entity's answer is
      // cleared along with it; with no match, both stay unchanged.
      if (entity.answer == slot.stem) {
        slot.selectedIndex = -1
        entity.answer = null
        AnalyticsLogger.logEvent("exercise_cancel")
        break
      }
    }
  }

  
  fun clearSelectionIndices() {
    
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15600).isSupported) {
      return
    }
  
    for (slot in selections) {
      slot.selectedIndex = -1
    }
  }

  
  fun rebuildViews() {
    
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15602).isSupported) {
      return
    }
  
    removeAllViews()
    for (slot in selections) {
      val lp = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      // The 4dp side margins put 8dp between neighbouring chips, and the 8dp bottom margin
      // separates wrapped lines.
      lp.setMargins(DimenUtils.dpToPx(4), 0, DimenUtils.dpToPx(4), DimenUtils.dpToPx(8))
      val itemView = BlankItemView(context)
      // Each slot needs a non-null stem, or the !! throws. submitted is read once here to set the
      // chip's look, while the click handler reads it live, so setting it blocks taps at once but
      // changes the chips only on a rebuild.
      itemView.bindAnswer(slot.stem!!.text, answerType, slot.selectedIndex >= 0, submitted,
        object : DebouncedClickListener() {
          
          override fun onSingleClick(v: View) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 15599).isSupported) {
              return
            }
          
            if (submitted) return
            listener?.cancelAnswer(slot)
          }
        })
      addView(itemView, lp)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
