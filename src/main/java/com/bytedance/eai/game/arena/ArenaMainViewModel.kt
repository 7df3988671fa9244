/*
 * Holds the state of one arena race and exposes it to battle code through RaceBattleData. All race
 * data lives in a single RoundState instance. parseArguments fills taskId from the launching
 * Intent, the getters read from RoundState and return an empty string or 0L when a field is null,
 * and setFinishResult stores the finish response there. reset and showResult leave RoundState
 * unchanged; they post true to finishSignal or resultSignal so that observers of those LiveData
 * objects react. Every method first consults PatchProxy with the companion's patchRedirect, and
 * either returns early or returns the proxy's result when that call is supported.
 */
package com.bytedance.eai.game.arena

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.game.arena.battle.RaceBattleData
import com.bytedance.eai.game.arena.repository.RoundState
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercisePart
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ArenaMainViewModel : BaseViewModel(), RaceBattleData {

  /**
   * Kept in the companion object, so every instance of this view model shares one redirect.
   */
  companion object {
    @JvmField
    var patchRedirect : ChangeQuickRedirect? = null;
  }

  /**
   * Created once per view model and never reassigned, so callers that hold this reference see
   * later writes.
   */
  val roundState = RoundState()
  val finishSignal = MutableLiveData<Boolean>()

  val resultSignal = MutableLiveData<Boolean>()


  /**
   * Because of the safe calls, taskId may end up null. getTaskId then returns 0L.
   */
  fun parseArguments(intent: Intent?, bundle: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(intent, bundle), this, patchRedirect, false, 10906).isSupported) {
      return
    }
    roundState.taskId = i.a(intent?.extras)?.c("arena_task_id")
  }

  override fun getParts(): Array<KnowledgeRaceExercisePart> {
    // A null exercise list becomes an empty array, so callers can iterate without a null check.
    return roundState.exercises ?: emptyArray()
  }

  override fun getMyAvatar(): String {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10910)
    // When the call is supported, the proxy's result is returned instead of RoundState data. It is
    // cast to String here and to Long in the Long getters.
    if (result.isSupported) {
      return result.result as String
    }
    return roundState.myInfo?.avatar?.imageUrl ?: ""
  }

  override fun getMyUserId(): Long {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10905)
    if (result.isSupported) {
      return result.result as Long
    }
    return roundState.myInfo?.userId ?: 0L
  }

  override fun getRivalAvatar(): String {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10902)
    if (result.isSupported) {
      return result.result as String
    }
    return roundState.rivalInfo?.avatar?.imageUrl ?: ""
  }

  override fun getRivalUserId(): Long {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10901)
    if (result.isSupported) {
      return result.result as Long
    }
    return roundState.rivalInfo?.userId ?: 0L
  }

  override fun getTaskId(): Long {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10903)
    if (result.isSupported) {
      return result.result as Long
    }
    return roundState.taskId ?: 0L
  }

  override fun getDuration(): Long {
    val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10907)
    if (result.isSupported) {
      return result.result as Long
    }
    return roundState.elapsedTime ?: 0L
  }

  override fun setFinishResult(result: RespOfFinishKnowledgeRace) {
    if (PatchProxy.proxy(arrayOf<Any>(result), this, patchRedirect, false, 10904).isSupported) {
      return
    }
    roundState.result = result
  }

  override fun reset() {
    if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10908).isSupported) {
      return
    }
    // LiveData does not skip equal values, so each call notifies active observers again even
    // though the value is always true. Setting value this way must happen on the main thread.
    finishSignal.value = true
  }

  override fun showResult() {
    if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 10909).isSupported) {
      return
    }
    resultSignal.value = true
  }
}
