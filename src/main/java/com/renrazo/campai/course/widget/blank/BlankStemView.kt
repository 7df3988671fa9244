/*
 * Lays out a fill-in-the-blank stem as a wrapping row of BlankOptionView children, one per
 * AnswerEntity, and tracks which chunk fills each blank. handleOptionTap puts a BlankSlot into the
 * first open blank or takes it out again, and records the blank's index in the slot's position (-1
 * means not placed). isAllFilled, isCorrect and resetAnswers scan the same questions list. None of
 * these methods redraws, so the views change only when rebuildViews runs.
 */
package com.renrazo.campai.course.widget.blank

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.course.exercise.AnalyticsLogger
import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.doraemon.utility.DimenUtils

class BlankStemView : FlexboxLayout {

  var questions: List<AnswerEntity> = ArrayList()
  private var answerType: AnswerType = AnswerType.BLANK_LETTER
  private var listener: BlankListener? = null
  var submitted: Boolean = false

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, def: Int = 0) :
      super(context, attrs, def)


  fun bind(questions: List<AnswerEntity>, type: AnswerType, listener: BlankListener) {
    this.questions = questions
    this.answerType = type
    this.listener = listener

    rebuildViews()
  }

  /**
   * Does nothing once submitted. An unplaced slot (negative position) goes into the first blank
   * that has neither a fixed nor a chosen chunk. If no blank is open, the slot keeps its negative
   * position. A placed slot clears the blank at its recorded index and is reset to -1.
   */
  fun handleOptionTap(entity: BlankSlot) {
    if (submitted) return
    if (entity.position < 0) {
      for (i in 0 until questions.size) {
        val chunk = questions[i]
        if (chunk.fixedChunk == null && chunk.chosenChunk == null) {
          questions[i].chosenChunk = entity.chunk
          entity.position = i
          break
        }
      }
    } else {
      questions[entity.position].chosenChunk = null
      entity.position = -1
        AnalyticsLogger.logEvent("option_cancel")
    }
  }

  /**
   * Once the user chooses all options
   */
  fun isAllFilled(): Boolean {
    // A blank with a fixed chunk always counts as filled, so an empty list or an all-fixed list
    // returns true.
    var isFilled = true
    for (chunk in questions) {
      if (chunk.fixedChunk == null && chunk.chosenChunk == null) {
        isFilled = false
      }
    }
    return isFilled
  }


  /**
   * check if user input is correct
   *
   */
  fun isCorrect(): Boolean {
    // Only unfixed blanks are compared, by chunk text, and every one of them must match for the
    // result to be true.
    var isCorrect = true
    for (chunk in this.questions) {
      if (chunk.fixedChunk == null) {
        val isChunkCorrect = TextUtils.equals(
                chunk.chosenChunk?.text ?: "",
                chunk.correctChunk?.text ?: ""
        )
        if (!isChunkCorrect) {
          isCorrect = false
        }
      }
    }

    return isCorrect
  }


  /**
   * Only user choices are cleared. BlankSlot positions held by callers are not touched here.
   */
  fun resetAnswers() {
    for (chunk in this.questions) {
      if (chunk.fixedChunk == null) {
        chunk.chosenChunk = null
      }
    }
  }


  /**
   * Every child is rebuilt from scratch, so this must run again for changes to questions,
   * submitted or chosen chunks to show.
   */
  fun rebuildViews() {
    removeAllViews()
    var newline = false
    // allow question to wrap lines

    for (chunk in this.questions) {
      val marginBottom = DimenUtils.dpToPx(8)
      val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtils.dpToPx(40))
      layoutParams.setMargins(DimenUtils.dpToPx(0), 0, 0, marginBottom)

      val answerView = BlankOptionView(context)
      // submitted is passed to the view when it is built, but the tap callback checks it again at
      // tap time.
      answerView.bind(chunk, submitted, answerType, object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
          if (!submitted) {
            listener?.onAnswerTap(chunk)
          }
        }
      })


      layoutParams.isWrapBefore = newline
      this.addView(answerView, layoutParams)

      // A null fixed type becomes 0 and a null chosen chunk compares false, so only a real type of
      // 1 sets the flag.
      var hit = (chunk.fixedChunk?.chunkUiType ?: 0) == 1
      hit = hit || chunk.chosenChunk?.chunkUiType == 1

      // The flag applies to the next child. For chunks [A(type 1), B, C], B starts a new flex line
      // and C does not.
      newline = hit
    }
  }


}
