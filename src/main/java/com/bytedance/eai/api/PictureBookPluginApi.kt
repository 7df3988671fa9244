/*
 * Declares a service that builds picture-book plugin views from a reporter and a tracking logger,
 * and that can clear a picture-book helper.
 */
package com.bytedance.eai.api

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface PictureBookPluginApi : IService {
    fun createPlugin(reporter: PictureBookReporter, logger: TrackingLogger): PluginItemView<PictureBookPluginData, Fragment>
    fun clearPictureBookHelper()
}
