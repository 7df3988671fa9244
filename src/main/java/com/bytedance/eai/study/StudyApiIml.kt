/*
 * Implements StudyApi by returning MainStudyFragment's class, not an instance, as the study tab
 * fragment.
 */
package com.bytedance.eai.study

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.study.StudyApi
import com.bytedance.eai.study.home.MainStudyFragment

class StudyApiIml: StudyApi {
    override fun studyTabFragment(): Class<out Fragment> {
        return MainStudyFragment::class.java
    }
}
