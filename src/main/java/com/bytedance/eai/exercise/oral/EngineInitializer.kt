/*
 * Builds a voice-test configuration from the logged-in user, the app id and the requested engine
 * type and cluster, then hands it to VoiceTest.init so the engine for that type can be used.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.oralengine.voicetest2.AiLabConfig
import com.bytedance.eai.oralengine.voicetest2.VoiceTest
import com.bytedance.eai.oralengine.voicetest2.VoiceTestConfig
import com.bytedance.news.common.service.manager.ext.ServiceLocator

object EngineInitializer {

    fun initEngine(engineType: Int, cluster: String) {
        // If the account service is missing or no user is logged in, the user id is an empty
        // string and initialisation still goes ahead.
        val accountApi = ServiceLocator.getService(AccountApi::class) as AccountApi?
        val userId = accountApi?.getLoginUserId() ?: ""
        val voiceTestConfig = VoiceTestConfig(appContext, isDebugMode(),
            AiLabConfig(cluster, 0, userId, AppContext2.getAppId().toString(), engineType = engineType))
        VoiceTest.init(voiceTestConfig)
    }
}
