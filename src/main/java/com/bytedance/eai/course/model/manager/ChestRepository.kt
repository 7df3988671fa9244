package com.bytedance.eai.course.model.manager

import com.bytedance.eai.network.ApiCallback
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.edu.campai.model.nano.ReqOfUnlockTreasureChest
import com.bytedance.edu.campai.model.nano.RespOfUnlockTreasureChest

/**
 * Opens the treasure chests of a lesson's reward scene on the server. The reply reaches the
 * callback: onResponse with the coins, onError for a refusal (ApiError with the server's tips),
 * onFailure for anything else.
 */
class ChestRepository {

    fun unlockTreasureChest(chestId: String, callback: ApiCallback<RespOfUnlockTreasureChest>) {
        val req = ReqOfUnlockTreasureChest().apply {
            this.chestId = chestId
        }
        callback.enqueue(ApiFactory.newClientApi.unlockTreasureChest(req))
    }
}
