/*
 * Fixed three-entry fallback tips; getTips indexes positions 0 to 2, so the list needs at least
 * three entries.
 */
package com.bytedance.eai.settings

object DefaultTips {
    private val DEFAULT_TIPS = listOf(
            "这个知识点太难了",
            "老师可以讲快一点吗？",
            "老师我没听懂"
    )

    fun getDefaultTips(): List<String> = DEFAULT_TIPS
}
