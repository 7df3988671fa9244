/*
 * After a one-second delay, counts the engines in the view model's pool for endTime, treating a
 * missing pool as zero, and shows a long toast when any are counted.
 */
package com.bytedance.eai.course

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import kotlinx.coroutines.delay

class LessonMainViewModelEngineCheck(val model: LessonMainViewModel, val endTime: Long) {
    public suspend fun run() {
        delay(1000)
        var i:Int = model.videoEnginePool?.countEnginesInRange(endTime) ?: 0
        if(i > 0) {
            ToastUtils.showLongToast(ApplicationHolder.getApplication(), "${i} ttVideoEngine 没有被回收!请检查视频或音频播放是否及时close")
        }
    }
}
