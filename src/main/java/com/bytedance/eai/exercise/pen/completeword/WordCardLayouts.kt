/*
 * Sizes, places and binds a row of up to four word cards, and builds the result row shown under
 * them. Callers create cards from the word items, compute the width and height from the container,
 * lay the cards out, then bind them to the exercise's wordCardList. Cards and items are paired by
 * position, so both lists must keep the same order. The object also gathers pen-written ink for
 * OCR, highlights one card and builds a vertical slide animator.
 */
package com.bytedance.eai.exercise.pen.completeword

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.pen.manager.OcrNeedBuilder
import com.bytedance.edu.campai.model.nano.OcrNeed
import com.renrazo.campai.R

/**
 * 单词卡片布局工具类
 * 负责卡片的尺寸计算、布局放置和状态绑定
 */
object WordCardLayouts {

    /**
     * 创建词卡项（最多 4 张）
     *
     * @param items 数据模型列表
     * @param context Android上下文
     * @return 卡片UI列表
     */
    @JvmStatic
    fun createWordCards(items: List<WordItem>, context: Context): List<WordCardView> {
        // Items after the fourth get no card, so later position-based pairing with the model
        // covers only the first four.
        val visibleItems = if (items.size > 4) {
            items.subList(0, 4)
        } else {
            items
        }

        // Each card starts empty, and its content arrives later through bindCardsToModel or
        // bindWordCards.
        return visibleItems.map { WordCardView(context) }
    }

    /**
     * 计算卡片长宽
     * 确保卡片：
     * 1. 不超过最大宽度（142dp）
     * 2. 在buffer边距内适合容器
     * 3. 考虑卡片间间距
     *
     * @param containerWidth 容器宽度
     * @param cardCount 当前卡片数量
     * @return 计算出的卡片宽度
     */
    @JvmStatic
    fun calcCardWidth(containerWidth: Int, cardCount: Int): Int {
        // Zero cards need no width, and this check keeps the division below from dividing by zero.
        if (cardCount == 0) return 0

        val maxWidth = 142.toPx()
        val buffer = 100.toPx()
        val minSpace = 18.toPx()

        // The gap term matches layoutWordCards, which puts 18 between cards and none after the
        // last. In toPx units, a 600 container with 3 cards gives (600 - 100 - 36) / 3 = 154, so
        // the 142 cap applies; integer division truncates.
        val actualWidth = minOf(
            maxWidth,
            (containerWidth - buffer - minSpace * (cardCount - 1)) / cardCount
        )

        return actualWidth
    }

    /**
     * 计算卡片高度
     * 按宽高比 0.7208122 由卡片宽度得出
     *
     * @param containerWidth 容器宽度
     * @param cardCount 当前卡片数量
     * @return 计算出的卡片高度
     */
    @JvmStatic
    fun calcCardHeight(containerWidth: Int, cardCount: Int): Int {
        val width = calcCardWidth(containerWidth, cardCount)
        val ratio = 0.7208122f
        // Height is the width divided by the ratio, so cards are taller than they are wide; a
        // width of 100 gives about 138.7, truncated to 138.
        return (width / ratio).toInt()
    }

    /**
     * 布局卡片
     *
     * @param container 容器LinearLayout
     * @param cards 要布局的卡片
     * @param cardWidth 卡片宽度
     * @param cardHeight 卡片高度
     */
    @JvmStatic
    fun layoutWordCards(container: LinearLayout, cards: List<WordCardView>,
                        cardWidth: Int, cardHeight: Int) {
        // Clearing first lets this run again without stacking duplicate cards.
        container.removeAllViews()
        cards.forEachIndexed { index, card ->
            val layoutParams = FrameLayout.LayoutParams(cardWidth, cardHeight)
            // Only the last card has no end margin, so the row spans cardCount widths plus
            // (cardCount - 1) gaps.
            layoutParams.marginEnd = if (index == cards.size - 1) 0 else 18.toPx()
            container.addView(card, layoutParams)
        }
    }

    /**
     * 收集要处理的笔输入字符
     *
     * @param cards 卡片列表
     * @param model 练习模型
     * @return 笔OCR需要的数组
     */
    @JvmStatic
    fun collectHandwriting(cards: List<WordCardView>,
                           model: CompleteWordExercise): Array<Array<OcrNeed?>> {
        // zip pairs cards with model items by position and drops any extras on either side. The
        // filter keeps only PenWrite items, so result indexes stop matching card indexes once any
        // card uses another input mode. Each entry is a one-element array.
        return cards.zip(model.wordCardList)
            .filter { (_, wordItem) ->
                wordItem.inputMode == InputMode.PenWrite
            }
            .map { (card, _) ->
                arrayOf<OcrNeed?>(OcrNeedBuilder.buildOcrNeed(card.getHwvHandWriteView()))
            }.toTypedArray()
    }

    /**
     * 绑定UI状态
     *
     * @param cards 卡片列表
     * @param model 练习模型
     */
    @JvmStatic
    fun bindCardsToModel(cards: List<WordCardView>, model: CompleteWordExercise) {
        // Cards or items without a partner at the same position stay unbound.
        cards.zip(model.wordCardList)
            .forEach { (widget, wordItem) ->
                widget.bindWordCard(wordItem)
            }
    }

    /**
     * 绑定卡片UI到数据模型
     *
     * @param cards 卡片列表
     * @param wordItems 单词数据模型列表
     */
    @JvmStatic
    fun bindWordCards(cards: List<WordCardView>, wordItems: List<WordItem>) {
        // Lists of unequal length bind nothing, unlike bindCardsToModel, which binds the common
        // prefix.
        if (cards.size != wordItems.size) return

        cards.zip(wordItems).forEach { (card, item) ->
            card.hideHandWriteView()
            card.showAnswer(item.content, item.blankList)
        }
    }

    /**
     * 创建答案视图
     * 根据正确/错误状态显示不同图标/文字
     *
     * @param parentView 父容器
     * @param containerWidth 容器宽度
     * @param options 选项列表
     */
    @JvmStatic
    fun showAnswerRows(parentView: LinearLayout, containerWidth: Int, options: List<WordItem>) {
        val answers = options.map { it.isCorrect }

        answers.forEachIndexed { index, correctAns ->
            val view = LayoutInflater.from(parentView.context)
                .inflate(R.layout.e9, null, false)

            // This uses the same width formula and count as the cards, so each result row lines up
            // under its card when both rows hold the same number of items.
            val width = calcCardWidth(containerWidth, options.size)
            val height = 38.toPx()
            val params = LinearLayout.LayoutParams(width, height)
            params.marginEnd = if (index == answers.size - 1) 0 else 18.toPx()

            parentView.addView(view, params)

            val correctIcon = view.findViewById<ImageView>(R.id.wv)
            val incorrectText = view.findViewById<TextView>(R.id.aga)

            // A correct item shows only the icon; a wrong one shows the item's content as text
            // instead.
            if (correctAns) {
                correctIcon.visibility = View.VISIBLE
                incorrectText.visibility = View.GONE
            } else {
                correctIcon.visibility = View.GONE
                incorrectText.visibility = View.VISIBLE

                if (index >= 0 && options.size > index) {
                    val item = options[index]
                    incorrectText.text = item.content
                }
            }
        }
    }

    /**
     * 创建平移动画
     *
     * @param view 目标视图
     * @param distance 移动距离(px)
     * @param duration 动画持续时间(ms)
     * @return 平移动画
     */
    @JvmStatic
    fun createTranslateAnimator(view: ConstraintLayout,
                                distance: Int, duration: Long): ObjectAnimator {
        // The animator is returned unstarted, so the caller must start it. It always begins at
        // translationY 0, and a positive distance moves the view down.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, distance.toFloat())
        animator.duration = duration
        return animator
    }

    /**
     * 选择指定的单词卡
     *
     * @param cards 卡片列表
     * @param index 要选中的卡片索引
     */
    @JvmStatic
    fun selectWordCard(cards: List<WordCardView>, index: Int) {
        // One card is highlighted when index is in range; an out-of-range index leaves every card
        // with the normal background.
        cards.forEachIndexed { i, card ->
            if (i == index) {
                card.showHighlightBackground()
            } else {
                card.showNormalBackground()
            }
        }
    }
}
