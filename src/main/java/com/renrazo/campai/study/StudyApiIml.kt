/*
 * Implements StudyApi by naming HomeFragment as the fragment class for the study tab.
 */
package com.renrazo.campai.study

import androidx.fragment.app.Fragment
import com.renrazo.campai.api.study.StudyApi
import com.renrazo.campai.study.home.HomeFragment

class StudyApiIml : StudyApi{
    override fun studyTabFragment(): Class<out Fragment> = HomeFragment::class.java
}
