/*
 * Declares the five arena entrance stages, in order from ranking to finish.
 */
package com.bytedance.eai.game.arena.entrance

import com.meituan.robust.ChangeQuickRedirect

enum class EntranceStage {
    RANK, MATCH, PK, BATTLE, FINISH;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
