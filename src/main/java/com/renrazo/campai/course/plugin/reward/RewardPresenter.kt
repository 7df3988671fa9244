package com.renrazo.campai.course.plugin.reward

import android.content.Context
import com.renrazo.campai.course.courseApi
import com.renrazo.campai.course.onDone
import com.renrazo.campai.course.plugin.PluginData
import com.renrazo.campai.model.nano.ReqOfUnlockTreasureChest
import com.renrazo.campai.model.nano.TreasureChest

/**
 * The reward plugin (type 7): a stage's treasure chest to open (unlock_treasure_chest adds its
 * coins to the lesson) or, with no closed chest, a coin reward; the plugin ends after the
 * opening's animation (finishReward) or at once without a chest.
 */
class RewardPresenter(context: Context) : PluginData<RewardView>(context) {

    private val chest: TreasureChest?
        get() = data.info.rewardPluginContent?.treasureChest

    /** A chest that can still be opened. */
    fun hasTreasureChest(): Boolean {
        val c = chest ?: return false
        return !c.getChestId().isNullOrEmpty() && !c.getHasUnlocked()
    }

    /** The coins the chest holds. */
    val chestData: Int
        get() = chest?.getRewardCoins() ?: 0

    fun onViewReady() {
        mvpView?.onVisibilityChanged(true)
    }

    fun unlockTreasureChest(chestId: String?) {
        val id = chestId ?: ""
        courseApi.unlockTreasureChest(ReqOfUnlockTreasureChest().setChestId(id)).onDone({ resp ->
            if (resp.getErrNo() != 0) {
                mvpView?.onUnlockError(resp.getErrTips() ?: "")
                return@onDone
            }
            chest?.setHasUnlocked(true)
            model.coinCount = resp.getCoinInLesson()
            mvpView?.onUnlockSuccess(id, resp)
        }, { mvpView?.onUnlockError(it ?: "") })
    }

    /** The button was tapped; the chest's opening (or the plugin's end) follows. */
    fun onNextClick() {
    }

    fun finishReward() {
        finishPlugin()
    }
}
