/*
 * Defines three result outcomes (WIN, LOSE, TIE) plus the Robust hot-patch hook field.
 */
package com.renrazo.campai.game.arena.result

import com.meituan.robust.ChangeQuickRedirect

enum class CalculateMode {
    WIN, LOSE, TIE, ;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
