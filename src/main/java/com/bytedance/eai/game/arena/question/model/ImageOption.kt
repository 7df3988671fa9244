package com.bytedance.eai.game.arena.question.model

/**
 * 选择题的图片选项
 */
class ImageOption(val imageUrl: String?, val optionId: Long)
