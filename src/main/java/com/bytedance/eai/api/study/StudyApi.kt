/*
 * Exposes, through an IService lookup, the Fragment class for the study tab; callers get a class,
 * not an instance.
 */
package com.bytedance.eai.api.study

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

interface StudyApi : IService {
    fun studyTabFragment(): Class<out Fragment>
}
