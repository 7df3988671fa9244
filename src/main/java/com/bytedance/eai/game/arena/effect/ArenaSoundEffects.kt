/*
 * Plays short encouragement sounds for the arena. Each play method picks one of three asset paths
 * from its clip array and sends it to the given EffectObserver as an AudioEffectEvent with ASSET
 * as the source. pickRandomClip chooses the clip from the clock, not from a random number
 * generator. All three methods are @JvmStatic, so PatchProxy is called with a null receiver and
 * the static flag set to true.
 */
package com.bytedance.eai.game.arena.effect

import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object ArenaSoundEffects {

  @JvmField
  var patchRedirect:ChangeQuickRedirect?=null
  
  private val COME_ON_CLIPS = arrayOf("audio/im_come_on.mp3","audio/im_come_on_1.mp3","audio/im_come_on_2.mp3")

  private val GOOD_CLIPS = arrayOf("audio/im_good.mp3","audio/im_good_1.mp3","audio/im_good_2.mp3")

  private val EXCELLENT_CLIPS = arrayOf("audio/im_excellent.mp3","audio/im_excellent_1.mp3","audio/im_excellent_2.mp3")

  @JvmStatic
  fun playExcellentEffect(observer: EffectObserver) {
    if(PatchProxy.proxy(arrayOf<Any>(observer),null,patchRedirect,true,10920).isSupported){
      return
    }
    observer.playEvent(
      AudioEffectEvent(AudioEntity(pickRandomClip(EXCELLENT_CLIPS), AudioPlaySource.ASSET))
    )
  }

  @JvmStatic
  fun playComeOnEffect(observer: EffectObserver) {
    if(PatchProxy.proxy(arrayOf<Any>(observer),null,patchRedirect,true,10921).isSupported){
      return
    }
    observer.playEvent(
      AudioEffectEvent(AudioEntity(pickRandomClip(COME_ON_CLIPS), AudioPlaySource.ASSET))
    )
  }

  @JvmStatic
  fun pickRandomClip(clips: Array<String>):String{
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(clips),null,patchRedirect,true,10922)
    if(result.isSupported){
      return result.result as String
    }
    // The index is the current millisecond count modulo the array size. For example, at 1000003 ms
    // with three clips the index is 1. Calls within the same millisecond get the same clip. An
    // empty array makes the modulo throw ArithmeticException.
    return clips[(System.currentTimeMillis() % clips.size).toInt()]
  }
}
