package com.renrazo.campai.course.plugin.reward

import com.renrazo.campai.course.plugin.PluginView
import com.renrazo.campai.model.nano.RespOfUnlockTreasureChest

/** The reward plugin's screen: the chest's opening, or its failure. */
interface RewardView : PluginView {
    fun onUnlockSuccess(chestId: String, unlockReward: RespOfUnlockTreasureChest)

    fun onUnlockError(errMsg: String)
}
