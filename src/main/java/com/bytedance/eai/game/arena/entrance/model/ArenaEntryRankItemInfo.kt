/*
 * Holds one arena entrance ranking row: the user's id, nickname and avatar, display-ready rank and
 * score text, the numeric rank, and a flag for the current user.
 */
package com.bytedance.eai.game.arena.entrance.model

import com.meituan.robust.ChangeQuickRedirect

data class ArenaEntryRankItemInfo(
    val userId: Long,
    val nickname: String,
    val avatar: String,
    val rankMark: String,
    val scoreShow: String,
    val rankNumber: Int,
    val rankShow: String,
    val isUser: Boolean
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
