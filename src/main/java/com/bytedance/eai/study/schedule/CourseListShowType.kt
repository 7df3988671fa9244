/*
 * Chooses whether the course list shows every lesson or only the make-up subset.
 */
package com.bytedance.eai.study.schedule

enum class CourseListShowType {
    ALL,
    MAKE_UP
}
