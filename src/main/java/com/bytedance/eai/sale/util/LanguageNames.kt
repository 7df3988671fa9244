/*
 * Maps a numeric language code to the subject label shown on course cards' tags.
 */
package com.bytedance.eai.sale.util

object LanguageNames {
    /**
     * 1 英语
     * 2 语文
     * 其他返回空字符串
     */
    fun languageName(language: Int): String {
        return when (language) {
            1 -> "英语"
            2 -> "语文"
            else -> ""
        }
    }
}
