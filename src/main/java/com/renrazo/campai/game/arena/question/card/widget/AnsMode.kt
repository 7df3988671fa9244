/*
 * The three modes passed to ImgCellChooseView.bind; ArenaImgChooseView picks one from the
 * highlight and selection of each cell.
 */
package com.renrazo.campai.game.arena.question.card.widget

import com.meituan.robust.ChangeQuickRedirect

enum class AnsMode {
    NORMAL, WRONG, RIGHT;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
