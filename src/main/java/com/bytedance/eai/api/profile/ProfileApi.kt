/*
 * Exposes, through an IService lookup, the Fragment class for the mine tab; callers get a class,
 * not an instance.
 */
package com.bytedance.eai.api.profile

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface ProfileApi : IService {
    fun mineTabFragment(): Class<out Fragment>
}
