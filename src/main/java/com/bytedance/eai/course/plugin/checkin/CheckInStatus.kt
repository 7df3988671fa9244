/*
 * Events a check-in screen observes: the no-permission view, a face result, a countdown tick and a
 * countdown reset, plus an initial state.
 */
package com.bytedance.eai.course.plugin.checkin

enum class CheckInStatus {
    INIT,

    /**
     * 显示无权限界面
     * */
    SHOW_NO_PERMISSION_VIEW,

    /**
     * 人脸检测结果
     * */
    FACE_RESULT,

    /**
     * 倒计时变化
     * */
    COUNT_DOWN_CHANGE,

    /**
     * 重置倒计时
     * */
    RESET_COUNT_DOWN
}
