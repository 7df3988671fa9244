/*
 * Builds tracking events for the answer arena. Each method first passes its arguments to
 * PatchProxy with the shared patchRedirect, and returns early when that call reports itself
 * supported. Otherwise it fills a new JSONObject with snake_case keys and passes an event name
 * plus that object to a_2.a. The three override methods implement BattleEventTracker, so battle
 * code can report answers, completion and quitting through that interface; the other methods are
 * called directly on this object. Four methods send the same show_page event name, and their
 * payloads differ only in the keys they add.
 */
package com.bytedance.eai.game.arena

import com.bytedance.eai.game.arena.battle.BattleEventTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.b.a_2
import org.json.JSONObject

object ArenaEventTracker : BattleEventTracker {

  /**
   * Passed to every PatchProxy.proxy call in this object. A method's own body runs only when that
   * call's result is not marked supported.
   */
  @JvmField
  var patchRedirect: ChangeQuickRedirect? = null;

  /**
   * 埋点：答题结果
   */
  override fun trackAnswerEvent(
    raceId: String,
    questionId: String,
    questionRank: Int,
    questionType: Int,
    exerciseResult: String,
    exerciseTime: Long,
    isOverTime: Int,
  ) {
    if (PatchProxy.proxy(arrayOf<Any>(raceId, questionId, questionRank, questionType, exerciseResult, exerciseTime, isOverTime), this, patchRedirect, false, 10914).isSupported) {
      return
    }
    // apply returns the filled JSONObject itself, so the let block receives the complete payload
    // and not the lambda's result.
    JSONObject().apply {
      put("race_id", raceId)
      put("question_id", questionId)
      put("question_rank", questionRank)
      put("question_type", questionType)
      put("exercise_result", exerciseResult)
      put("exercise_time", exerciseTime)
      put("is_over_time", isOverTime)
    }.let {
      a_2.a("exercise_result", it)
    }
  }

  /**
   * 埋点：完成答题
   */
  override fun trackBattleEvent(
    raceId: String,
    stayTime: Long,
  ) {
    if (PatchProxy.proxy(arrayOf<Any>(raceId, stayTime), this, patchRedirect, false, 10913).isSupported) {
      return
    }
    JSONObject().apply {
      put("race_id", raceId)
      put("stay_time", stayTime)
    }.let {
      a_2.a("finish_answer_arena", it)
    }
  }

  /**
   * 埋点：退出答题
   */
  override fun trackRoundEvent(
    raceId: String,
    questionId: String,
    questionRank: Int,
    stayTime: Long,
  ) {
    if (PatchProxy.proxy(arrayOf<Any>(raceId, questionId, questionRank, stayTime), this, patchRedirect, false, 10911).isSupported) {
      return
    }
    JSONObject().apply {
      put("race_id", raceId)
      put("question_id", questionId)
      put("question_rank", questionRank)
      put("stay_time", stayTime)
    }.let {
      a_2.a("quit_answer_arena", it)
    }
  }

  /**
   * 埋点：比赛结果
   */
  fun logResultPage(
    raceId: String,
    pageName: String,
    rank: Int,
  ) {
    if (PatchProxy.proxy(arrayOf<Any>(raceId, pageName, rank), this, patchRedirect, false, 10918).isSupported) {
      return
    }
    JSONObject().apply {
      put("race_id", raceId)
      put("page_name", pageName)
      // Maps rank to a result label: 1 gives win, 2 gives tie and 3 gives loss. Any other value,
      // such as 0 or 5, falls to else and also reports tie.
      val result = when (rank) {

        1 -> {
          "win"
        }
        2 -> {
          "tie"
        }
        3 -> {
          "loss"
        }
        else -> {
          "tie"
        }
      }
      put("result", result)
    }.let {
      // Uses the same show_page event name as logPageShow, logStartPage and logStartAnswerPage, so
      // this payload is told apart by its race_id and result keys.
      a_2.a("show_page", it)
    }
  }

  /**
   * 埋点：页面展示
   */
  fun logPageShow(
    pageName: String,
  ) {
    if (PatchProxy.proxy(arrayOf<Any>(pageName), this, patchRedirect, false, 10919).isSupported) {
      return
    }
    JSONObject().apply {
      put("page_name", pageName)
    }.let {
      a_2.a("show_page", it)
    }
  }

  /**
   * 埋点：内容展示
   */
  fun logItemShow(
    content: String,
    rankMax: Int,
  ) {
    if (PatchProxy.proxy(arrayOf<Any>(content, rankMax), this, patchRedirect, false, 10916).isSupported) {
      return
    }
    JSONObject().apply {
      put("content", content)
      put("rank_max", rankMax)
    }.let {
      a_2.a("item_show", it)
    }
  }

  /**
   * 埋点：进入比赛开始页
   */
  fun logStartPage(taskId: Long, status: String) {
    if (PatchProxy.proxy(arrayOf<Any>(taskId, status), this, patchRedirect, false, 10912).isSupported) {
      return
    }
    JSONObject().apply {
      // taskId is written as a string, not a number, so 123L appears in the payload as "123".
      put("task_id", taskId.toString())
      // logStartClick uses the same page_name constant, so the page view and the click refer to
      // the same page.
      put("page_name", "answer_arena_start")
      put("status", status)
    }.let {
      a_2.a("show_page", it)
    }
  }


  fun logStartClick(taskId: Long, status: String) {
    if (PatchProxy.proxy(arrayOf<Any>(taskId, status), this, patchRedirect, false, 10915).isSupported) {
      return
    }
    JSONObject().apply {
      put("task_id", taskId.toString())
      put("page_name", "answer_arena_start")
      put("status", status)
      // The payload matches logStartPage's except for this button_type key, and it is sent under
      // click_button instead of show_page.
      put("button_type", "start_competitive")
    }.let {
      a_2.a("click_button", it)
    }
  }

  fun logStartAnswerPage(raceId: Long) {
    if (PatchProxy.proxy(arrayOf<Any>(raceId), this, patchRedirect, false, 10917).isSupported) {
      return
    }
    JSONObject().apply {
      put("page_name", "answer_arena_start_answer")
      // Unlike the override methods, this method takes raceId as a Long and stores it as its
      // decimal string.
      put("race_id", raceId.toString())
    }.let {
      a_2.a("show_page", it)
    }
  }
}
