/*
 * Pairs styled option text with the id that questions select by.
 */
package com.bytedance.eai.game.arena.question.model

import android.text.SpannableStringBuilder

class TextOption(val text: SpannableStringBuilder, val optionId: Long)
