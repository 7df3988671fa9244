/*
 * Turns player events into PlaybackCallback calls, keeping the last position and duration from
 * code 200 so that code 106 can report the position later.
 */
package com.bytedance.eai.ttvideo.layer

import com.bytedance.eai.arch.log.Logger
import com.ss.android.videoshop.d.g
import com.ss.android.videoshop.d.k
import com.ss.android.videoshop.e.a.a_2

/**

播放相关的逻辑
回调播放开始、播放位置、播放进度和播放完成
 */
class  BasicsPlayLayer(  private val callback: PlaybackCallback?): a_2() {


     /**
      * Stays 0 until the first code-200 event, so a code-106 event before that reports 0.
      */
     var position = 0L;
    var duration = 0L


    companion object



    private val eventTypes =  object :  ArrayList<Int>(){
        init {
            add(200)
            add(106)
            add(104)
            add(102)
        }
    }

    override fun a(): Int {
        return LayerType.DATA
    }

    override fun b(): ArrayList<Int> {
        return eventTypes
    }

    override fun a(event: g): Boolean {
        when(event.b()) {
            102-> {
                Logger.w("BasicsPlayLayer", "handleVideoEvent() PLAY_COMPLETE  SubmitTimeType.Submit")
                callback?.onPlayComplete()
            }
            104-> {
                Logger.w("BasicsPlayLayer", "handleVideoEvent() PLAY_START  SubmitTimeType.Start")
                callback?.onPlayStart()
            }
            106-> {
                // Reports the stored position; the event itself is not read.
                callback?.onPositionChanged(position)
            }
            200-> {  //播发过程中更新时间
                position = (event as k).a
                duration = (event as k).b
                callback?.onProgressChanged(position, duration)
            }
        }
        // Every event goes on to the superclass after the callback.
        return super.a(event)
    }

    /**
     * 设置播放速度
     */
     fun setPlaybackSpeed(speed: Float) {
        // Sends code 217 with the speed through a(); no speed is kept here.
        a(com.ss.android.videoshop.a.a_2(217, speed))
    }

}
