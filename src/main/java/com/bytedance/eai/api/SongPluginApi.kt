/*
 * Declares a service that builds song plugin views from a SongCallback and a show/hide listener.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface SongPluginApi: IService {
    fun createPlugin(callback: SongCallback, stateListener: PluginStateListener): PluginItemView<SongPluginData, Fragment>
}
