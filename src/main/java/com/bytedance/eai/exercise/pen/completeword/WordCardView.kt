/*
 * Shows one word card: an image, a write line, the word's text with its blanks and a handwriting
 * view inside a sized input container. bindWordCard loads a WordItem, sets the container's aspect
 * ratio, stores a CompleteWordListener chosen by question mode in modeHandler and draws the first
 * text. showContent and showAnswer forward later updates to that handler, so bindWordCard must run
 * first. Most methods can be taken over by a Robust patch through PatchProxy.
 */
package com.bytedance.eai.exercise.pen.completeword

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.tqlpen.widgets.impl.HandWriteView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class WordCardView(context: Context) : ConstraintLayout(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set only in bindWordCard; showContent and showAnswer throw
     * UninitializedPropertyAccessException before that.
     */
    private lateinit var modeHandler: CompleteWordListener
    val correctColor = Color.parseColor("#00C696")
    val defaultTextColor = Color.parseColor("#F0D4B5")
    private val handWriteView: HandWriteView
    val keyboardInputView: TextView
    val filledTextColor = Color.parseColor("#832e00")
    private val inputContainer: FrameLayout
    val writeLineView: ImageView
    val wrongColor = Color.parseColor("#FF5D47")
    private val wordImage: EZImageView

    /**
     * Handler for QuestionMode.Imitation that writes each blank's entered text over its position
     * in keyboardInputView.
     */
    class ImitationModeHandler(private val wordCardView: WordCardView) : CompleteWordListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFinish() {
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10330).isSupported) {
                wordCardView.writeLineView.visibility = View.VISIBLE
            }
        }

        /**
         * Example: str "a_ple", one blank at startIndex 1 with length 1, content "p" and correct
         * false; replace(1, 2, "p") gives "apple" with index 1 in wrongColor.
         */
        override fun onWrong(str: String, list: List<BlankSpan>) {
            if (!PatchProxy.proxy(arrayOf<Any?>(str, list), this, changeQuickRedirect, false, 10329).isSupported) {
                val spannableStringBuilder = SpannableStringBuilder(str)
                for (blankSpan in list) {
                    // Every blank starts in the default colour. startIndex + length must not exceed
                    // str.length, or setSpan throws.
                    spannableStringBuilder.setSpan(ForegroundColorSpan(wordCardView.defaultTextColor), blankSpan.startIndex, blankSpan.startIndex + blankSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Blanks with empty content keep the characters of str and the default colour.
                val filledSpans = ArrayList<BlankSpan>()
                for (span in list) {
                    if (span.content.length > 0) {
                        filledSpans.add(span)
                    }
                }
                for (filledSpan in filledSpans) {
                    // The replaced range uses content.length, not the blank's length, so longer
                    // content overwrites the characters that follow, and a range past the end
                    // throws.
                    spannableStringBuilder.replace(filledSpan.startIndex, filledSpan.startIndex + filledSpan.content.length, filledSpan.content)
                    spannableStringBuilder.setSpan(ForegroundColorSpan(if (filledSpan.correct) wordCardView.correctColor else wordCardView.wrongColor), filledSpan.startIndex, filledSpan.startIndex + filledSpan.content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                wordCardView.keyboardInputView.text = spannableStringBuilder
            }
        }

        /**
         * Same rendering as onWrong, but every filled blank gets filledTextColor whatever its
         * correct flag; bindWordCard uses this to draw the first text.
         */
        override fun onCorrect(str: String, list: List<BlankSpan>) {
            if (!PatchProxy.proxy(arrayOf<Any?>(str, list), this, changeQuickRedirect, false, 10331).isSupported) {
                val spannableStringBuilder = SpannableStringBuilder(str)
                for (blankSpan in list) {
                    spannableStringBuilder.setSpan(ForegroundColorSpan(wordCardView.defaultTextColor), blankSpan.startIndex, blankSpan.startIndex + blankSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val filledSpans = ArrayList<BlankSpan>()
                for (span in list) {
                    if (span.content.length > 0) {
                        filledSpans.add(span)
                    }
                }
                for (filledSpan in filledSpans) {
                    spannableStringBuilder.replace(filledSpan.startIndex, filledSpan.startIndex + filledSpan.content.length, filledSpan.content)
                    spannableStringBuilder.setSpan(ForegroundColorSpan(wordCardView.filledTextColor), filledSpan.startIndex, filledSpan.startIndex + filledSpan.content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                wordCardView.keyboardInputView.text = spannableStringBuilder
            }
        }
    }

    /**
     * Handler for QuestionMode.Blank: hides the write line and sets text only through
     * createEmptyContent.
     */
    class BlankModeHandler(private val wordCardView: WordCardView) : CompleteWordListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFinish() {
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10327).isSupported) {
                wordCardView.writeLineView.visibility = View.INVISIBLE
            }
        }

        /**
         * Without a patch this does nothing, so showAnswer leaves the text as it is in this mode.
         */
        override fun onWrong(str: String, list: List<BlankSpan>) {
            PatchProxy.proxy(arrayOf<Any?>(str, list), this, changeQuickRedirect, false, 10325)
        }

        /**
         * Without a patch it returns an empty builder, so onCorrect clears keyboardInputView.
         */
        private fun createEmptyContent(str: String, list: List<BlankSpan>, @ColorInt color: Int): SpannableStringBuilder {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(str, list, color), this, changeQuickRedirect, false, 10326)
            if (proxy.isSupported) {
                return proxy.result as SpannableStringBuilder
            }
            return SpannableStringBuilder()
        }

        override fun onCorrect(str: String, list: List<BlankSpan>) {
            if (!PatchProxy.proxy(arrayOf<Any?>(str, list), this, changeQuickRedirect, false, 10328).isSupported) {
                wordCardView.keyboardInputView.text = createEmptyContent(str, list, wordCardView.filledTextColor)
            }
        }
    }

    fun getHwvHandWriteView(): HandWriteView {
        return this.handWriteView
    }

    /**
     * The lookups must follow inflate, and each ID must exist in view_word_card.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_word_card, this, true)
        setBackgroundResource(R.drawable.bg_word_card_normal)
        this.wordImage = findViewById(R.id.ivImage)
        this.writeLineView = findViewById(R.id.ivWriteLine)
        this.keyboardInputView = findViewById(R.id.tvKeyboardInput)
        this.handWriteView = findViewById(R.id.hwvHandWriteView)
        this.inputContainer = findViewById(R.id.flInputContainer)
    }

    fun bindWordCard(wordItem: WordItem) {
        if (!PatchProxy.proxy(arrayOf<Any?>(wordItem), this, changeQuickRedirect, false, 10334).isSupported) {
            this.wordImage.beginLoadNetworkImage(wordItem.imageUrl).setCornerRadius(8).load()
            this.handWriteView.location = wordItem.inputLocation
            // A zero height would make the ratio infinite or NaN, so in that case the container
            // keeps its layout ratio.
            if (wordItem.inputLocation.rect.height() != 0.0f) {
                // Width over height: a 300 by 100 rect gives 3.0, set as dimensionRatio "3.0".
                val width = wordItem.inputLocation.rect.width() / wordItem.inputLocation.rect.height()
                val layoutParams = this.inputContainer.layoutParams
                // Returning here also skips the handler setup below, so modeHandler is not set by
                // this call.
                if (layoutParams !is ConstraintLayout.LayoutParams) {
                    return
                }
                layoutParams.dimensionRatio = width.toString()
            }
            // Replaced on every bind, so one card can switch question mode between items.
            this.modeHandler = createModeHandler(wordItem.questionMode)
            val completeWordListener = this.modeHandler
            // onFinish sets the write line's visibility before onCorrect draws wordItem.content
            // with its blankList.
            completeWordListener.onFinish()
            completeWordListener.onCorrect(wordItem.content, wordItem.blankList)
        }
    }

    private fun createModeHandler(questionMode: QuestionMode): CompleteWordListener {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(questionMode), this, changeQuickRedirect, false, 10333)
        if (proxy.isSupported) {
            return proxy.result as CompleteWordListener
        }
        return when (questionMode) {
            QuestionMode.Blank -> BlankModeHandler(this)
            QuestionMode.Imitation -> ImitationModeHandler(this)
        }
    }

    fun showContent(str: String, list: List<BlankSpan>) {
        if (!PatchProxy.proxy(arrayOf<Any?>(str, list), this, changeQuickRedirect, false, 10338).isSupported) {
            this.modeHandler.onCorrect(str, list)
        }
    }

    /**
     * Uses the onWrong path; only Imitation mode shows per-blank correct and wrong colours.
     */
    fun showAnswer(str: String, list: List<BlankSpan>) {
        if (!PatchProxy.proxy(arrayOf<Any?>(str, list), this, changeQuickRedirect, false, 10340).isSupported) {
            this.modeHandler.onWrong(str, list)
        }
    }

    /**
     * INVISIBLE keeps the view's space, so the card's layout does not shift when writing is
     * hidden.
     */
    fun hideHandWriteView() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10339).isSupported) {
            this.handWriteView.visibility = View.INVISIBLE
        }
    }

    fun showHandWriteView() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10341).isSupported) {
            this.handWriteView.visibility = View.VISIBLE
        }
    }

    fun showHighlightBackground() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10337).isSupported) {
            setBackgroundResource(R.drawable.bg_word_card_highlight)
        }
    }

    /**
     * Restores the drawable set in init, undoing showHighlightBackground.
     */
    fun showNormalBackground() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10335).isSupported) {
            setBackgroundResource(R.drawable.bg_word_card_normal)
        }
    }
}
