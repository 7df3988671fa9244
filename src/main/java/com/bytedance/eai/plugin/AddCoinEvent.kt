/*
 * An immutable event that carries the number of coins to add.
 */
package com.bytedance.eai.plugin

data class AddCoinEvent(
        val addCoinNum: Int
)
