/*
 * Declares a service that builds an interactive plugin view from a reporter, an event reporter and
 * a plugin launcher.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface InteractPluginApi: IService{
    fun createPlugin(reporter: InteractReporter, logger: EventReporter, controller: PluginLauncher): PluginItemView<InteractPluginData, Fragment>
}
