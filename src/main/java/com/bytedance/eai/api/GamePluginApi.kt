/*
 * Declares a service that builds mini-game plugin views and, through a separate call, clears a
 * game helper.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface GamePluginApi: IService {
    fun createPlugin(controller: MiniGameController): PluginItemView<GamePluginData, Fragment>
    fun clearGameHelper()
}
