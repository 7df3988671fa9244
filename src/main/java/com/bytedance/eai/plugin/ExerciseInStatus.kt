/*
 * States published through ExercisePluginViewModel.statusLiveData; its showExercise sets
 * SHOW_EXERCISE after wrapping incoming data.
 */
package com.bytedance.eai.plugin

import com.meituan.robust.ChangeQuickRedirect

//当前习题状态
enum class ExerciseInStatus {
    INIT,//初始

    //添加下个习题插件
    NEXT_PLUGIN,

    //显示习题
    SHOW_EXERCISE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
