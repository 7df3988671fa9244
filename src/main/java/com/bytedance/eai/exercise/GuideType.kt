/*
 * Names four kinds of guide: one read-view guide and three oral ones.
 */
package com.bytedance.eai.exercise

enum class GuideType {
    READ_VIEW_GUIDE,
    ORAL_FREE_GUIDE,
    ORAL_BLANK_GUIDE,
    ORAL_SELECT_GUIDE
}
