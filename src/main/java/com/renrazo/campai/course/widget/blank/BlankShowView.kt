/*
 * Lays out a display-only row of BlankItemView chips, one per BlankSlot, each bound to its stem
 * text and the answer type, with no click handling. bindSelections stores both values and then
 * rebuilds, and it is the only path into rebuildViews.
 */
package com.renrazo.campai.course.widget.blank

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.doraemon.utility.DimenUtils

class BlankShowView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

  /**
   * Assigning this property directly does not rebuild the chips; bindSelections does.
   */
  var selections: List<BlankSlot> = ArrayList()
    set(value) {
      if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 15611).isSupported) {
        return
      }
      field = value
    }

  private var answerType = AnswerType.BLANK_LETTER

  fun bindSelections(selections: List<BlankSlot>, type: AnswerType) {
    
    if (PatchProxy.proxy(arrayOf(selections, type), this, changeQuickRedirect, false, 15609).isSupported) {
      return
    }
  
    this.selections = selections
    this.answerType = type
    rebuildViews()
  }

  private fun rebuildViews() {
    
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15608).isSupported) {
      return
    }
  
    removeAllViews()
    for (slot in selections) {
      val lp = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      lp.setMargins(DimenUtils.dpToPx(4), 0, DimenUtils.dpToPx(4), DimenUtils.dpToPx(8))
      val itemView = BlankItemView(context)
      // Each slot needs a non-null stem, or the !! throws; the margins match BlankAnswerView's, so
      // both rows space their chips alike.
      itemView.bindShow(slot.stem!!.text, answerType)
      addView(itemView, lp)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
