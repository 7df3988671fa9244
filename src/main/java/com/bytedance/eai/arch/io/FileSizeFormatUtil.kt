/*
 * Formats a byte count in 1024-based units with two decimals under Locale.US, so the decimal mark
 * is always a dot.
 */
package com.bytedance.eai.arch.io

import java.util.Locale

/**
 * Sizes for display: 512 -> "512B", 2048 -> "2.00KB", 5_242_880 -> "5.00MB".
 */
object FileSizeFormatUtil {
    fun formatFileSize(size: Long): String {
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024
        return when {
            size < kb -> "${size}B"
            // For example, 1536 gives 1536 / 1024 = 1.5, shown as "1.50KB".
            size < mb -> String.format(Locale.US, "%.2fKB", size / kb)
            size < gb -> String.format(Locale.US, "%.2fMB", size / mb)
            else -> String.format(Locale.US, "%.2fGB", size / gb)
        }
    }
}
