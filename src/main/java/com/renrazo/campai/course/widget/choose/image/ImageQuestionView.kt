/*
 * Shows up to four image options, lettered A–D, for a single-answer exercise in an inflated
 * layout. bindExercise copies the exercise's options, may shuffle them, and stores the index of
 * the correct option in selectedIndex, which holds the answer rather than the user's pick. It then
 * reports that option to the listener. layoutOptions replaces the options and draws first
 * statuses. updateStatuses later redraws each option from computeStatus, which combines
 * chosenIndices, selectedIndex and the AnswerMode. Taps recorded in progress mode add to
 * chosenIndices and are forwarded to the ChooseListener.
 */
package com.renrazo.campai.course.widget.choose.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.renrazo.campai.R
import com.renrazo.campai.course.exercise.entity.AnswerMode
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.renrazo.campai.course.widget.choose.QuestionStatus
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option
import com.renrazo.doraemon.utility.DimenUtils
import kotlinx.android.synthetic.main.ir.view.*
import java.util.Collections

class ImageQuestionView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

  private var listener: ChooseListener? = null
  private val options = mutableListOf<Option>()


  /**
   * Index of the correct option within options. It starts at 0 and keeps its old value when
   * bindExercise finds no match.
   */
  private var selectedIndex = 0
  /**
   * Indices the user tapped, in tap order and without duplicates. The last entry is the most
   * recent tap.
   */
  private val chosenIndices = mutableListOf<Int>()
  /**
   * Time of the last accepted tap. It is shared by all four option views, so the 800 ms gap spans
   * them all.
   */
  private var lastClickTime = 0L
  private var showLabels = false

  init {
    LayoutInflater.from(context).inflate(R.layout.ir, this, true)
  }


  /**
   * bindExercise
   *
   * @param exercise
   * @param listener
   * @param inverted                whether to shuffle the options
   * @param invisibleOptionLetter
   */
  fun bindExercise(exercise: Exercise,
                   listener: ChooseListener,
                   inverted: Boolean = true,
                   invisibleOptionLetter: Boolean = false) {
    this.listener = listener
    this.showLabels = !invisibleOptionLetter

    // Only the first answer id is used. If it is out of range, rightOption stays null and
    // selectedIndex is not updated.
    val answerIds = exercise.optionAnswer
    if (answerIds.isNotEmpty()) {
      val optionList = exercise.options
      if (optionList != null && optionList.isNotEmpty()) {

        var rightOption: Option? = null
        if (optionList.size > answerIds[0]) {
          rightOption = optionList[answerIds[0]]
        }

        options.clear()
        options.addAll(optionList)

        if (inverted) {
          // Shuffles only this view's own list; the exercise's options list keeps its order.
          Collections.shuffle(options)
        }


        // Matching uses ==, so if several options are equal the last one wins. Example: right
        // option Y, shuffled to [Z, Y, X], gives selectedIndex 1.
        options.forEachIndexed { index, option ->
          if (option == rightOption) {
            selectedIndex = index
          }
        }

      }
    }

    // The size check keeps a selectedIndex left over from an earlier, longer list from indexing
    // past the end.
    if (options.isNotEmpty() && selectedIndex < options.size) {
      this.listener?.onOptionSelected(selectedIndex,
          this.indexToLetter(selectedIndex),
          options[selectedIndex],
          options)
    }
  }


  /**
   * layout options, 2x2 grid
   *
   * @param options
   * @param selectedIndex
   */
  fun layoutOptions(options: List<Option>, selectedIndex: Int) {
    // The caller's list is copied in, so later changes to it do not affect this view.
    this.options.clear()

    this.options.addAll(options)
    this.selectedIndex = selectedIndex

    var layoutParams = v2.layoutParams as LinearLayout.LayoutParams
    layoutParams.setMargins(0, 0, 0, 0)
    v2.layoutParams = layoutParams

    var space = qe.layoutParams
    space.width = DimenUtils.dpToPx(11)
    qe.layoutParams = space

    layoutParams = v3.layoutParams as LinearLayout.LayoutParams
    layoutParams.setMargins(0, DimenUtils.dpToPx(11), 0, 0)
    v3.layoutParams = layoutParams


    space = a4x.layoutParams
    space.width = DimenUtils.dpToPx(11)
    a4x.layoutParams = space


    val divider = adg.layoutParams
    divider.height = 0
    adg.layoutParams = divider


    // isProgressMode is false here, so the click handlers bound now ignore taps until
    // updateStatuses rebinds them.
    this.options.forEachIndexed { index, option ->
      bindOptionStatus(option, index, false, if (index == selectedIndex) QuestionStatus.Right else QuestionStatus.Default)
    }

  }

  /**
   * update options dynamically
   *
   * @param isProgressMode
   * @param answerMode
   */
  fun updateStatuses(isProgressMode: Boolean, answerMode: AnswerMode) {
    this.options.forEachIndexed { index, option ->
      this.bindOptionMode(option, index, isProgressMode, answerMode)
    }
  }

  private fun bindOptionStatus(option: Option?,
                               index: Int,
                               isProgressMode: Boolean,
                               status: QuestionStatus) {
    // Index 3 and every higher index bind the fourth view with letter D.
    when (index) {
      0 -> {
        v2.visibility = View.VISIBLE
        bindImageView(a46,
            "A",
            index,
            option,
            isProgressMode,
            status)
      }
      1 -> {
        v2.visibility = View.VISIBLE
        bindImageView(a47,
            "B",
            index,
            option,
            isProgressMode,
            status)
      }
      2 -> {
        v3.visibility = View.VISIBLE
        bindImageView(a48,
            "C",
            index,
            option,
            isProgressMode,
            status)
      }
      else -> {
        v3.visibility = View.VISIBLE
        bindImageView(a49,
            "D",
            index,
            option,
            isProgressMode,
            status)
      }
    }
  }

  /**
   * config option mode based on given configs
   *
   * @param option
   * @param index
   * @param isProgressMode
   * @param answerMode
   */
  private fun bindOptionMode(option: Option?,
                             index: Int,
                             isProgressMode: Boolean,
                             answerMode: AnswerMode) {
    // Status is recomputed from current state each time, unlike bindOptionStatus, which is handed
    // a fixed status.
    val status = this.computeStatus(index, isProgressMode, answerMode)
    when (index) {
      0 -> {
        v2.visibility = View.VISIBLE
        bindImageView(a46,
            "A",
            index,
            option,
            isProgressMode,
            status)
      }
      1 -> {
        v2.visibility = View.VISIBLE
        bindImageView(a47,
            "B",
            index,
            option,
            isProgressMode,
            status)
      }
      2 -> {
        v3.visibility = View.VISIBLE
        bindImageView(a48,
            "C",
            index,
            option,
            isProgressMode,
            status)
      }
      else -> {
        v3.visibility = View.VISIBLE
        bindImageView(a49,
            "D",
            index,
            option,
            isProgressMode,
            status)
      }
    }
  }


  /**
   * Bind image view click handler func.
   *
   * @param imageView
   * @param optionChar
   * @param optionIndex
   * @param option
   * @param isProgressMode
   * @param status
   */
  private fun bindImageView(imageView: SelectAnimateImageView,
                            optionChar: String,
                            optionIndex: Int,
                            option: Option?,
                            isProgressMode: Boolean,
                            status: QuestionStatus) {


    val imageUrl = option?.img?.imageUrl ?: ""
    // The letter shows unless bindExercise got invisibleOptionLetter = true.
    val optionText = if (!showLabels) "" else optionChar
    imageView.bindOption(imageUrl, optionText)
    imageView.setQuestionStatus(status)

    // The handler captures isProgressMode and option at bind time. Each rebind replaces it with
    // the new values.
    imageView.setOnClickListener(object : DebouncedClickListener() {
      override fun onDebouncedClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // prevent older click after fast click
        if (currentTime - lastClickTime < 800) {
          return
        }

        lastClickTime = currentTime

        // Only a Default view reacts, which under computeStatus means an untapped option in Answer
        // mode or in the initial layout.
        if (imageView.status == QuestionStatus.Default && isProgressMode) {
          if (!chosenIndices.contains(optionIndex)) {
            chosenIndices.add(optionIndex)
          }
          imageView.let {
            // selectedIndex is passed as the correct index, so the listener can compare it with
            // optionIndex.
            listener?.onOptionChosen(
                imageView,
                optionIndex,
                selectedIndex,
                option?.img?.imageUrl ?: "",
                option!!)
          }
        }
      }
    })
  }


  /**
   * compute status to set proper ui feedback for the user
   *
   * @param optionIndex   The index of the option needs to be set a status.
   * @param isInProgress
   * @param answerMode
   */
  private fun computeStatus(optionIndex: Int, isInProgress: Boolean, answerMode: AnswerMode): QuestionStatus {
    val chosenIndices = this.chosenIndices

    if (chosenIndices == null) {
      return QuestionStatus.Disabled
    } else {

      // Example: selectedIndex 2, chosen [0, 3], ShowCurrentAnswer. Option 3 is Wrong and option 0
      // is Disabled. Option 2 is Disabled while in progress and Right otherwise. In Answer mode,
      // chosen wrong options are Disabled and unchosen ones are Default.
      val status: QuestionStatus =
          if (chosenIndices.contains(optionIndex)) {
            if (optionIndex == selectedIndex) {
              QuestionStatus.Right
            } else {
              // only the most recent wrong choice is shown as wrong
              when (answerMode) {
                AnswerMode.Answer -> QuestionStatus.Disabled
                AnswerMode.ShowCurrentAnswer, AnswerMode.ShowResult ->
                  if (chosenIndices.last() == optionIndex)
                    QuestionStatus.Wrong
                  else QuestionStatus.Disabled
              }
            }
          } else if (isInProgress) {
            when (answerMode) {
              AnswerMode.Answer -> QuestionStatus.Default
              AnswerMode.ShowCurrentAnswer, AnswerMode.ShowResult ->
                QuestionStatus.Disabled
            }
          } else {
            if (optionIndex == selectedIndex)
              QuestionStatus.Right else QuestionStatus.Disabled
          }

      return status
    }
  }

  /**
   * Gives the letter reported to the listener, and maps indices the same way bindOptionStatus
   * picks views.
   */
  private fun indexToLetter(index: Int) = when (index) {
    0 -> "A"
    1 -> "B"
    2 -> "C"
    else -> "D"
  }

}
