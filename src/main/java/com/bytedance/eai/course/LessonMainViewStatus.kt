package com.bytedance.eai.course

/**
 * Screen-level states the lesson view model asks LessonActivity to show.
 */
enum class LessonMainViewStatus {
    QUIT_DIALOG_SHOW,
    QUIT_DIALOG_HIDE,
    FINISH_ACTIVITY,
    AGAIN_DIALOG_SHOW
}
