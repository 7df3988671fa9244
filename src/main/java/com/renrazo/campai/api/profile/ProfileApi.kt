/*
 * Service interface that returns the mine tab's Fragment class, not an instance.
 */
package com.renrazo.campai.api.profile

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface ProfileApi : IService {

    fun mineTabFragment(): Class<out Fragment>
}
