package com.bytedance.eai.plugin

import android.view.View
import com.bytedance.eai.audioplay.AudioPlayCallbacks
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.plugin.page.ResultPage
import com.ss.ttvideoengine.TTVideoEngine
import kotlinx.coroutines.delay

//展示结束页，需要时先播放金币动画
internal suspend fun ExerciseGroupPluginFragment.runEndPage(needCoinAnimate: Boolean, page: ResultPage, coinNum: Int) {
    // Without coin animation the page is only released: no audio, gesture or page-shown notice.
    if (!needCoinAnimate) {
        page.release()
        return
    }
    page.setRokaExpressionVisible(true)
    delay(300)
    // Collapsed while the encourage layer covers the container, then expanded again after it.
    pluginContext.setExpanded(false)
    encourageLayer.visibility = View.VISIBLE
    encourageLayer.setBlurView(flContainer)
    encourageLayer.start()
    page.setRokaExpressionVisible(false)
    pluginContext.setExpanded(true)
    encourageLayer.visibility = View.GONE
    lifecycle.removeObserver(encourageLayer)
    delay(300)

    // The coin count updates only after the animation plus a 300 ms pause.
    pluginContext.setIndex(coinNum)
    delay(300)

    page.release()
    // The page is already released here; if exit isn't allowed, notifyPageShown is skipped.
    if (!canExit()) {
        return
    }
    // Stays visible until playback starts, stops or switches source.
    page.setTransparentViewVisible(true)
    audioPlayer?.playEntity(AudioEntity("audio/course_check_resolution.mp3", AudioPlaySource.ASSET), 3)
    audioPlayer?.setPlayerListener(object : AudioPlayCallbacks.PlayerListener {
        override fun onPlayStarted() {
            page.setTransparentViewVisible(false)
        }

        override fun onPlayStopped() {
            page.setTransparentViewVisible(false)
        }

        override fun onPlaySourceChanged(currentSource: String?) {
            page.setTransparentViewVisible(false)
        }

        override fun onPlayerStateChanged(videoEngine: TTVideoEngine?, playbackState: Int) {
        }

    })
    delay(1000)

    page.playGestureAnimation()

    notifyPageShown()
}
