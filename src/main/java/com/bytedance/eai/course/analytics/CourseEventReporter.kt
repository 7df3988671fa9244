/*
 * Sends course classroom analytics events through AppLogNewUtils.onEventV3ForStatistics. Apart
 * from lesson entry, which builds its own params from a LessonModel, each reporter takes the
 * JSONObject from getCurrentLessonLog(), adds an h2_name plus event-specific fields, and sends it
 * under an event name. When getCurrentLessonLog() yields null, the ?.let skips the block and
 * nothing is sent. The singleton keeps two playback timestamps, set through the setters and
 * advanced by reportVideoOver, so each video_over reports the segment since the previous mark for
 * its video type.
 */
package com.bytedance.eai.course.analytics

import android.text.TextUtils
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.course.model.LessonModel
import com.ss.android.common.applog.AppLogNewUtils
import com.ss.android.ugc.effectmanager.common.utils.JsonConverterUtils
import org.json.JSONObject

/**
 * Singleton, so the two timestamps below are shared by every caller in the process.
 */
object CourseEventReporter {

  // 上一次视频播放结束的时间点，用于计算下一段播放时长
  private var explainVideoTime: Long = 0L
  /**
   * Same role as explainVideoTime, but for videoType course_video; it stays 0 until
   * setCourseVideoTime or a course_video over event sets it.
   */
  private var courseVideoTime: Long = 0L

  /**
   * Call when a course video segment starts and before its reportVideoOver; otherwise the duration
   * is measured from the last stored mark, or from 0 if none was set.
   */
  fun setCourseVideoTime(time: Long) {
    courseVideoTime = time
  }

  /**
   * Same as setCourseVideoTime, for the explain_video mark.
   */
  fun setExplainVideoTime(time: Long) {
    explainVideoTime = time
  }

  /**
   * Unlike the other reporters, this one does not use getCurrentLessonLog(). A null lesson still
   * sends enter_page, with empty ids and study_idx 0. lesson_id is filled from courseId and
   * study_id from lessonId.
   */
  fun reportLessonEnter(lesson: LessonModel?, h1Name: String) {
    val jsonObject = SafeJson.parseJsonObject(null)
    jsonObject.put("lesson_id", lesson?.courseId?.toString() ?: "")
    jsonObject.put("study_id", lesson?.lessonId?.toString() ?: "")
    jsonObject.put("study_idx", lesson?.studyIndex ?: 0)
    jsonObject.put("h1_name", h1Name)
    jsonObject.put("h2_name", "main")

    AppLogNewUtils.onEventV3ForStatistics("enter_page", jsonObject)
  }

  fun reportSignFinish(signType: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "sign")
      // An empty signType leaves sign_type out instead of sending an empty value.
      if (!TextUtils.isEmpty(signType)) {
        it.put("sign_type", signType)
      }
      AppLogNewUtils.onEventV3ForStatistics("finish_sign", it)
    }
  }

  // 教室顶部导航按钮点击上报
  fun reportTopNavClick(buttonType: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "top_nav")
      it.put("button_type", buttonType)

      // Sent as button_click, a different event name from the click_button used by
      // reportClickButton and the check reporters.
      AppLogNewUtils.onEventV3ForStatistics("button_click", it)
    }
  }

  // 教室二次弹窗按钮点击上报
  fun reportLeaveAlertClick(buttonType: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "leave_alert")
      it.put("button_type", buttonType)

      AppLogNewUtils.onEventV3ForStatistics("button_click", it)
    }
  }

  // 退出课程（finish：学完；其他：中途离开）
  fun reportLessonExit(result: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "main")
      it.put("exit_type", result)

      AppLogNewUtils.onEventV3ForStatistics("lesson_exit", it)
    }
  }

  // 离开页面
  fun reportLeavePage(leaveType: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "main")
      it.put("leave_type", leaveType)

      AppLogNewUtils.onEventV3ForStatistics("leave_page", it)
    }
  }

  // 教程视频开始
  fun reportVideoOn(videoType: String, vid: String, exerciseId: Long? = 0L) {
    // video_on carries no timestamps; playback duration is only derived in reportVideoOver from
    // the stored marks.
    getCurrentLessonLog()?.let {
      it.put("h2_name", "main")
      it.put("video_type", videoType)
      it.put("video_id", vid)
      // A null or 0 exerciseId leaves the key out; otherwise it is sent as a string, e.g. 42
      // becomes "42". The other video reporters use the same check.
      if (null != exerciseId && 0L != exerciseId) {
        it.put("exercise_id", exerciseId.toString())
      }
      AppLogNewUtils.onEventV3ForStatistics("video_on", it)
    }
  }

  // 教程视频控制按钮操作
  fun reportVideoButtonClick(videoType: String, buttonType: String, vid: String, exerciseId: Long? = 0L) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "main")
      it.put("button_group", "video_control")
      it.put("video_type", videoType)
      it.put("button_type", buttonType)
      it.put("video_id", vid)
      if (null != exerciseId && 0L != exerciseId) {
        it.put("exercise_id", exerciseId.toString())
      }
      AppLogNewUtils.onEventV3ForStatistics("button_click", it)
    }
  }

  // 教程视频倍速操作
  fun reportVideoSpeedClick(videoType: String, speed: Float, vid: String, exerciseId: Long? = 0L) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "main")
      it.put("button_group", "video_speed")
      it.put("video_type", videoType)
      // button_type encodes the rate with an x prefix, e.g. speed 1.5f gives "x1.5".
      it.put("button_type", "x$speed")
      it.put("video_id", vid)
      if (null != exerciseId && 0L != exerciseId) {
        it.put("exercise_id", exerciseId.toString())
      }
      AppLogNewUtils.onEventV3ForStatistics("button_click", it)
    }
  }

  // 教程视频播放结束
  fun reportVideoOver(videoType: String, overType: String, speed: Float?, vid: String, endTime: Long, exerciseId: Long? = 0L) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "main")
      it.put("video_type", videoType)
      it.put("over_type", overType)
      it.put("speed_type", "x$speed")
      it.put("video_id", vid)

      // For example, with courseVideoTime 1000 and endTime 4000, this sends start_time "1000",
      // end_time "4000" and duration 3000, then moves the mark to 4000 so the next course_video
      // segment starts there. Other video types send no time fields and leave both marks
      // unchanged.
      if ("course_video" == videoType) {
        it.put("start_time", courseVideoTime.toString())
        it.put("end_time",  endTime.toString())
        it.put("end_time",  endTime.toString())
        it.put("duration",  endTime - courseVideoTime)
        courseVideoTime = endTime
      }

      // Same bookkeeping with the separate explain mark, so the two video kinds never change each
      // other's durations.
      if ("explain_video" == videoType) {
        it.put("start_time", explainVideoTime.toString())
        it.put("end_time",  endTime.toString())
        it.put("end_time",  endTime.toString())
        it.put("duration",  endTime - explainVideoTime)
        explainVideoTime = endTime
      }

      if (null != exerciseId && 0L != exerciseId) {
        it.put("exercise_id", exerciseId.toString())
      }

      AppLogNewUtils.onEventV3ForStatistics("video_over", it)
    }
  }

  // 题目结果上报
  fun reportExerciseResult(h2Name: String, duration: Long, exerciseResult: String, score: Float, answerTimes: Int, recordPlayTimes: Int) {
    // h2_name comes from the caller, unlike most reporters here, so one method serves several
    // exercise pages under the exercise_result event.
    getCurrentLessonLog()?.let {
      it.put("h2_name", h2Name)
      it.put("duration", duration)
      it.put("exercise_result", exerciseResult)
      it.put("exercise_score", score)
      it.put("answer_times", answerTimes)
      it.put("record_play_times", recordPlayTimes)
      AppLogNewUtils.onEventV3ForStatistics("exercise_result", it)
    }
  }

  // 题目页面进入
  fun reportEnterPage(h2Name: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", h2Name)
      AppLogNewUtils.onEventV3ForStatistics("enter_page", it)
    }
  }

  // 通用按钮点击上报
  fun reportClickButton(h2Name: String, buttonType: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", h2Name)
      it.put("button_type", buttonType)
      AppLogNewUtils.onEventV3ForStatistics("click_button", it)
    }
  }

  // 检查练习按钮点击
  fun reportCheckExerciseClick(buttonType: String, nextExerciseId: String, nextExerciseRank: Int) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_exercise")
      it.put("button_group", "answer")
      it.put("next_exercise_id", nextExerciseId)
      // The rank is shifted by one before sending, so a caller's 0 is reported as 1.
      it.put("next_exercise_rank", nextExerciseRank + 1)
      it.put("button_type", buttonType)
      AppLogNewUtils.onEventV3ForStatistics("click_button", it)
    }
  }

  // 检查详情按钮点击
  fun reportCheckDetailClick(buttonType: String, nextExerciseId: String, nextExerciseRank: Int,
                             isRight: Boolean, isNextRight: Boolean) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_detail")
      it.put("button_group", "answer")
      it.put("next_exercise_id", nextExerciseId)
      // Same +1 shift as reportCheckExerciseClick; both booleans become right/wrong strings.
      it.put("next_exercise_rank", nextExerciseRank + 1)
      it.put("exercise_result", if(isRight) "right" else "wrong")
      it.put("next_exercise_result", if(isNextRight) "right" else "wrong")
      it.put("button_type", buttonType)
      AppLogNewUtils.onEventV3ForStatistics("click_button", it)
    }
  }

  // 检查练习卡片点击
  fun reportCheckExerciseCardClick(nextExerciseId: String, nextExerciseRank: Int) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_exercise_card")
      it.put("button_type", "exercise")
      it.put("next_exercise_id", nextExerciseId)
      // Same +1 shift on the rank as the other check reporters.
      it.put("next_exercise_rank", nextExerciseRank + 1)
      AppLogNewUtils.onEventV3ForStatistics("click_button", it)
    }
  }

  // 检查详情展示
  fun reportCheckDetailShow(isRight: Boolean) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_detail")
      it.put("exercise_result", if(isRight) "right" else "wrong")
      AppLogNewUtils.onEventV3ForStatistics("show_page", it)
    }
  }

  // 检查详情视频点击
  fun reportVideoCardClick(videoId: String) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_detail")
      it.put("button_type", "video")
      it.put("video_id", videoId)
      AppLogNewUtils.onEventV3ForStatistics("click_button", it)
    }
  }

  //  检查详情页面离开
  fun reportCheckDetailLeave(duration: Long, isRight: Boolean) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_detail")
      // duration is sent as the caller measured it; no timestamps are kept here for this page.
      it.put("duration", duration)
      it.put("exercise_result", if(isRight) "right" else "wrong")
      AppLogNewUtils.onEventV3ForStatistics("leave_page", it)
    }
  }

  // 解放双手提交上报
  fun reportHandsfreeExercise(duration: Long, exerciseResult: String, score: Float,answerTimes: Int, recordPlayTimes: Int, submitType: String) {
    // Same fields as reportExerciseResult, with h2_name fixed and submit_type added, sent under
    // the same exercise_result event.
    getCurrentLessonLog()?.let {
      it.put("h2_name", "exercise_handsfree")
      it.put("duration", duration)
      it.put("exercise_result", exerciseResult)
      it.put("exercise_score", score)
      it.put("answer_times", answerTimes)
      it.put("record_play_times", recordPlayTimes)
      it.put("submit_type", submitType)

      AppLogNewUtils.onEventV3ForStatistics("exercise_result", it)
    }
  }

  // 穿插题提交
  fun reportInteractionSubmit(quizId: String, quizType: String ,exerciseId: String, success: Boolean, stopBtn: Boolean) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "interaction")
      it.put("quiz_id", quizId)
      it.put("quiz_type", quizType)
      it.put("exercise_id", exerciseId)
      // stopBtn true gives stop_btn and false gives auto_stop; success maps to succ or fail on the
      // next line.
      it.put("submit_type", if (stopBtn) "stop_btn" else "auto_stop")
      it.put("status", if (success) "succ" else "fail")
      AppLogNewUtils.onEventV3ForStatistics("item_submit", it)
    }
  }

  // 穿插题结果
  fun reportInteractionResult(quizId: String, quizType: String, exerciseId: String, duration: Long, hasAnswer: Boolean, isRight: Boolean, score: Float, hitRate: Float) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "interaction")
      it.put("quiz_id", quizId)
      it.put("quiz_type", quizType)
      it.put("exercise_id", exerciseId)
      it.put("duration", duration)

      // no_answer is checked first, so an unanswered quiz is reported as no_answer even when
      // isRight is true.
      it.put("exercise_result", when {
        !hasAnswer -> "no_answer"
        isRight -> "right"
        else -> "wrong"
      })

      // A negative score such as -1 leaves exercise_score out; 0 and above are sent.
      if (score >= 0) {
        it.put("exercise_score", score)
      }

      // Same rule for hitRate: a negative value drops hit_rate from the event.
      if (hitRate >= 0) {
        it.put("hit_rate", hitRate)
      }

      AppLogNewUtils.onEventV3ForStatistics("exercise_result", it)
    }
  }

  // 穿插题跳过
  fun reportInteractionSkip(quizId: String, quizType: String, exerciseId: String, isPendent: Boolean) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "interaction")
      it.put("quiz_id", quizId)
      it.put("quiz_type", quizType)
      it.put("exercise_id", exerciseId)

      // isPendent picks which skip button is recorded; both are sent as click_button.
      it.put("button_type", if(isPendent) "pendent_skiped" else "full_screen_skiped")
      AppLogNewUtils.onEventV3ForStatistics("click_button", it)
    }
  }

  // 入参为JSONObject对象的打点
  fun reportEvent(eventName: String, extra: JSONObject) {
    // The entries of extra are put after the log's existing fields. JSONObject.put replaces a key
    // that already exists, so a key present in both, such as h2_name, takes extra's value.
    getCurrentLessonLog()?.let { log ->
      JsonConverterUtils.toParamMap(extra).forEach { (key, value) -> log.put(key, value) }
      AppLogNewUtils.onEventV3ForStatistics(eventName, log)
    }
  }

  /**
   * Sends item_show with content check_exercise_unfinished on the check_exercise page.
   */
  fun reportCheckExerciseUnfinished() {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_exercise")
      it.put("content", "check_exercise_unfinished")
      AppLogNewUtils.onEventV3ForStatistics("item_show", it)
    }
  }

  fun reportExerciseExplainClick(rank: Int, isRight: Boolean) {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "check_result")
      it.put("button_group", "exercise_explain")
      // Unlike the check_* reporters, rank is sent as given, without the +1 shift.
      it.put("exercise_rank", rank)
      it.put("exercise_result", if (isRight) "right" else "wrong")
      AppLogNewUtils.onEventV3ForStatistics("click_button", it)
    }
  }

  /**
   * Both karaoke reporters reuse enter_page and tell begin from finish only by h2_name.
   */
  fun reportKaraokeBegin() {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "karaoke_begin")

      AppLogNewUtils.onEventV3ForStatistics("enter_page", it)
    }
  }
  fun reportKaraokeFinish() {
    getCurrentLessonLog()?.let {
      it.put("h2_name", "karaoke_finish")

      AppLogNewUtils.onEventV3ForStatistics("enter_page", it)
    }
  }

}
