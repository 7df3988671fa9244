/*
 * Declares a service whose only method builds a check-in plugin view from a CheckInController.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface CheckInPluginApi: IService{
    fun createPlugin(controller: CheckInController): PluginItemView<CheckInPluginData, Fragment>
}
