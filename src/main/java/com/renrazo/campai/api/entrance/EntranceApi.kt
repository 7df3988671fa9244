/*
 * Service interface exposing a single Boolean check, isInitAppLog.
 */
package com.renrazo.campai.api.entrance

import com.bytedance.news.common.service.manager.IService

interface EntranceApi : IService {

    fun isInitAppLog(): Boolean
}
