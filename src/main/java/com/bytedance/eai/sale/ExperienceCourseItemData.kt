package com.bytedance.eai.sale

/**
 * One trial-course card: its cover, its button (text, toast, the purchase schema) and the course.
 */
class ExperienceCourseItemEntity(img: ImageInfo, btn: ButtonInfo, courseIntro: CourseInfo) {
    val imageInfo: ImageInfo = img
    val buttonInfo: ButtonInfo = btn
    val courseInfo: CourseInfo = courseIntro
}

/**
 * The trial-course section of the sale tab: its cards, shown two to a row.
 */
class ExperienceCourseItemData(val entityList: List<ExperienceCourseItemEntity>)
