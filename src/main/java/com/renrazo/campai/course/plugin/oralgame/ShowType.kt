/*
 * Marks which screen is showing so that back can choose its action.
 */
package com.renrazo.campai.course.plugin.oralgame

/**
 * 该类仅用于返回事件的后续处理
 */
enum class ShowType {
    /**
     * Initial state; back then checks the game status.
     */
    MAIN,
    /**
     * 精彩表现展示界面
     */
    OVER,
    /**
     * 视频播放界面
     */
    VIDEO_PLAY
}
