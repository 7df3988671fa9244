/*
 * Lists the steps of a question flow, from INIT through building the stem, playing the explanation
 * video, panel answering, tips, building the user's answer and knowledge, to the transition
 * animation.
 */
package com.renrazo.campai.course.exercise.entity

import com.meituan.robust.ChangeQuickRedirect

enum class IMStepType {
    INIT,
    BUILD_STEM,//构建题目陈述
    BUILDED_STEM,//题目陈述构建完成
    PLAY_ALL_VID_STEM,//播放讲解视频
    RE_ANSWER_STEM,//视频没播完，重答
    SHOW_ANSWER_PANEL,
    FINISH_VID_STEM,//讲解视频播完
    PANEL_ANSWER_START,
    SHOW_TIPS_STEM,//构建讲解(包括回答正确/错误，重答等)
    SHOW_TRY_AGAIN,//重新开始答题
    CLOSE_ANSWER_PANEL,
    BUILD_ANSWER,//构建用户答案
    BUILDED_ANSWER,//用户答案构建完成
    BUILD_KNOWLEDGE,
    BUILDED_KNOWLEDGE,
    SHOW_TRANSITION;//展示转场动画

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
