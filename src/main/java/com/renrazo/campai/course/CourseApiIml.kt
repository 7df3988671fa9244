/*
 * Implements CourseApi by passing each restudy call unchanged to RestudyLauncher.restudy.
 */
package com.renrazo.campai.course

import com.renrazo.campai.api.course.CourseApi
import com.renrazo.campai.course.detail.RestudyLauncher

class CourseApiIml : CourseApi {
    override fun restudy(tips: String, lessonId: Long, logPageName: String) {
        RestudyLauncher.restudy(tips, lessonId, logPageName)
    }

}
