/*
 * Holds the state of a reward plugin. After bind resets rewardState to INIT, unlockTreasureChest
 * asks the chest repository to open the chest named in the bound data. It reports the outcome
 * through two LiveData streams: viewState carries load success or failure with a message, and
 * rewardState moves to TREASURECHEST_SUCCESS once coinReward has been filled in.
 */
package com.bytedance.eai.course.plugin.reward

import androidx.lifecycle.MutableLiveData

import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.RewardPluginData
import com.bytedance.eai.course.model.manager.ChestRepository
import com.bytedance.eai.course.plugin.BasePluginViewModel
import com.bytedance.eai.network.ApiCallback
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.mvvm.ViewState
import com.bytedance.edu.campai.model.nano.RespOfUnlockTreasureChest
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.R

class RewardPluginViewModel : BasePluginViewModel<RewardPluginData>() {

    /**
     * Coins granted by the last successful unlock; it stays 0 until then.
     */
    var coinReward: Int = 0
    var rewardState: MutableLiveData<RewardState> = MutableLiveData()

    /**
     * Lazy, so the value is fixed at its first read; reading it before data is set leaves it null
     * for good.
     */
    val chestId: String? by lazy {
        data?.rewardPlugin?.rewardInfo?.treasureChest?.chestId
    }

    // Reward type 1 marks a treasure chest reward.
    val isTreasureBox: Boolean by lazy {
        data?.rewardPlugin?.rewardInfo?.rewardType == 1
    }

    override fun bind(model: CourseInfo, data: RewardPluginData) {
        super.bind(model, data)
        rewardState.value = RewardState(RewardInStatus.INIT)
    }


    fun unlockTreasureChest(chestRepository: ChestRepository?) {
        // With no repository, no request is made and neither LiveData changes.
        if (chestRepository == null) return
        // A missing chestId is sent as an empty string.
        chestRepository.unlockTreasureChest(chestId ?: "", object : ApiCallback<RespOfUnlockTreasureChest>() {
            override fun onFailure(call: Call<RespOfUnlockTreasureChest>?, t: Throwable?) {
                viewState.value = ViewState(Status.LOAD_FAILED, AppContextManager.getContext().getString(R.string.network_server_error))
            }

            override fun onResponse(call: Call<RespOfUnlockTreasureChest>?, response: SsResponse<RespOfUnlockTreasureChest>?) {
                // Both an HTTP success and a non-null body are required; anything else is reported
                // with the generic server error text.
                if (response?.isSuccessful == true && response.body() != null) {
                    viewState.value = ViewState(Status.LOAD_SUCCESS)
                    // Set before rewardState so that observers reacting to TREASURECHEST_SUCCESS
                    // read the new coin count.
                    coinReward = response.body()!!.coinReward
                    rewardState.value = RewardState(RewardInStatus.TREASURECHEST_SUCCESS)
                } else {
                    viewState.value = ViewState(Status.LOAD_FAILED, AppContextManager.getContext().getString(R.string.network_server_error))
                }
            }

            override fun onError(call: Call<RespOfUnlockTreasureChest>?, error: ApiError?) {
                var errorText = AppContextManager.getContext().getString(R.string.network_server_error)
                // The server's tip is used when it is non-empty; otherwise the generic network
                // text stays.
                errorText = if (error?.mErrorTips.isNullOrEmpty()) errorText else error?.mErrorTips.toString()
                viewState.value = ViewState(Status.LOAD_FAILED, errorText)
            }
        })
    }

    companion object
}
