/*
 * Lists four song stages; ordinals follow declaration order, LOADING first.
 */
package com.bytedance.eai.plugin

enum class SongProgress{ LOADING,PLAYING,REWARDING,OVERING}
