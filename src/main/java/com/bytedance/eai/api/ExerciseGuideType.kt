/*
 * Names four exercise guide kinds: one reading view and three oral variants.
 */
package com.bytedance.eai.api

enum class ExerciseGuideType{
    READ_VIEW_GUIDE,
    ORAL_FREE_GUIDE,
    ORAL_BLANK_GUIDE,
    ORAL_SELECT_GUIDE
}
