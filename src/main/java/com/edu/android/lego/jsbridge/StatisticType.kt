/*
 * Statistic types page and node, carried as integer values zero and one.
 */
package com.edu.android.lego.jsbridge

/**
 * StatisticType
 *
 *
 * 统计类型
 */
enum class StatisticType(
    val value: Int
    ) {
    Page(0),
    Node(1)
}
