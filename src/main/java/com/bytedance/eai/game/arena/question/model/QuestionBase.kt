/*
 * Base for question models: shared text, media and answer fields plus count ranges that pickCount
 * draws from.
 */
package com.bytedance.eai.game.arena.question.model

import android.text.SpannableStringBuilder
import kotlin.math.min

/**
 * 本场对局的题目陈述
 */
abstract class QuestionBase {

  /* base properties */
  var id: Long = -1
  var title: String? = null
  var analysis: String? = null
  var rightAnswerIndex: Int? = null

  var priority: Int = 0
  /**
   * Read by the subclasses' pickNextOptionId methods as the threshold for repeating the chosen
   * option.
   */
  var difficulty: Int = 0 // pickNextOptionId(true)时返回selectedOptionId的概率（百分比）
  var cooldownMs: Int = 0 // pickNextOptionId(false)时返回selectedOptionId的概率（百分比）
  var trueMinCount:Int = 0
  var trueMaxCount:Int = 0
  var falseMinCount:Int = 0
  var falseMaxCount:Int = 0

  @set:JvmName("setHint") var hint: String? = null
  @set:JvmName("setStyledText") var styledText: SpannableStringBuilder? = null
  @set:JvmName("setImageUrl") var imageUrl: String? = null

  // 音频URL
  @set:JvmName("setAudioUrl") var audioUrl: String? = null

  /**
   * 从[trueMinCount,trueMaxCount]或[falseMinCount,falseMaxCount]的【闭区间】里面随机选择数字，结果不超过maxCount
   * 注意！这是个可变方法，每次调用结果都可能不同
   */
  fun pickCount(rightOption: Boolean): Int {
    // The range is closed; if min exceeds max it is empty and random() throws.
    val minCount = if (rightOption) trueMinCount else falseMinCount
    val maxCount = if (rightOption) trueMaxCount else falseMaxCount
    // Capped by the maxCount property: with min 1, max 4 and maxCount 3, a draw of 4 returns 3;
    // maxCount defaults to 0.
    return min(this.maxCount, (minCount..maxCount).random())
  }

  // 最大可选项的数量
  var maxCount: Int = 0
}
