package com.bytedance.eai.sale

/**
 * One formal-course row of the sale tab: its button (text, toast, the purchase schema), its cover and
 * the course.
 */
class SystemCourseItemData(btn: ButtonInfo, img: ImageInfo, courseIntro: CourseInfo) {
    val buttonInfo: ButtonInfo = btn
    val imageInfo: ImageInfo = img
    val courseInfo: CourseInfo = courseIntro
}
