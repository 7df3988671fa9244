/*
 * Service interface that returns the study tab's Fragment class, not an instance.
 */
package com.renrazo.campai.api.study

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface StudyApi : IService {

    fun studyTabFragment(): Class<out Fragment>
}
