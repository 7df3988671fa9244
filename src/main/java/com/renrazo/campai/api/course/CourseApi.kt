/*
 * Service interface with one call that restudies a lesson by its ID.
 */
package com.renrazo.campai.api.course

import com.bytedance.news.common.service.manager.IService

interface CourseApi : IService {
    fun restudy(tips: String, lessonId: Long, logPageName: String)
}
