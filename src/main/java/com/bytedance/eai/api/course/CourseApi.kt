/*
 * Declares a course service type with no members, which callers can still look up as an IService.
 */
package com.bytedance.eai.api.course

import com.bytedance.news.common.service.manager.IService

interface CourseApi : IService {

}
