/*
 * Loads a group of exercises and their saved answers from the server for one plugin session, keeps
 * answers in memory and in per-user SPUtils stores, and reports them back for reward coins.
 * Storage keys combine pluginContext's groupId, startTime and pluginId with an exercise id, so
 * pluginContext must be assigned before any request or storage call. Speaking answers also keep a
 * best attempt in bestAnswers, and that attempt replaces the latest one on submit. A persisted
 * stage decides how the answer slots map to node states.
 */
package com.bytedance.eai.plugin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.api.ExerciseGroupController
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.api.FeedBackVideoTitleBarStatus
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.plugin.view.ExerciseGroupNodeView
import com.bytedance.eai.xspace.json.JsonUtils
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.ReqGetStudyComponentExerciseAndAnswer
import com.bytedance.edu.campai.model.nano.RespOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.news.common.service.manager.locator.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExerciseGroupViewModel : ViewModel() {

  /**
   * Persisted by setStage as the constant's name string and parsed back by getStage.
   */
  enum class ExerciseGroupStage {
    START,
    ANSWER,
    RESULT
  }

  /**
   * Replaced only through setExerciseList; after a successful request its indices line up
   * one-to-one with answers.
   */
  private val exerciseList = ArrayList<Exercise>()

  /**
   * Must be assigned before any method that builds a key or request; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var pluginContext: ExerciseGroupController
  var rightRate: Int = 0
  var resultCoins: Int = 0
  private var answersLoaded = false
  var currentIndex = 0
  /**
   * Starts with length zero, so the index-guarded methods do nothing until answers are fetched or
   * loaded from local storage.
   */
  var answers = arrayOfNulls<TestAnswerV2>(0)
  // 口语题存储最好答案
  val bestAnswers = hashMapOf<Long?, TestAnswerV2?>()

  /**
   * Returns true at once after the first success, so later calls keep local edits. Any thrown
   * error or an empty list returns false and leaves the previous state untouched.
   */
  suspend fun requestAndSaveExerciseAndAnswer(): Boolean {
    if (answersLoaded) return true
    val req = ReqGetStudyComponentExerciseAndAnswer().apply {
      lessonId = pluginContext.groupId
      studyId = pluginContext.startTime
      componentId = pluginContext.data.pluginId
    }
    val resp = try {
      ApiFactory.newClientApi.getStudyComponentExerciseAndAnswer(req).await()
    } catch (e: ApiError) {
      return false
    } catch (e: Throwable) {
      return false
    }
    val exerciseAndAnswers = resp.exerciseAndAnswers
    if (exerciseAndAnswers.isNullOrEmpty()) {
      return false
    }
    rightRate = resp.studyCheckResultPage?.rightRate ?: 0
    resultCoins = resp.studyCheckResultPage?.resultCoins ?: 0
    // answers has one slot per entry that carries an exercise, matching the exercise list.
    val withExercise = exerciseAndAnswers.filter { it.exercise != null }
    setExerciseList(withExercise.map { it.exercise!! })
    answers = withExercise.map { it.answer }.toTypedArray()
    // answersLoaded is set last, so a failure at any earlier step lets the next call retry.
    currentIndex = 0
    answersLoaded = true
    return true
  }

  fun setExerciseList(exerciseList: List<Exercise>) {
    this.exerciseList.clear()
    this.exerciseList.addAll(exerciseList)
  }

  fun getExerciseCount(): Int {
    return exerciseList.size
  }

  /**
   * An out-of-range index yields a new Exercise instead of throwing.
   */
  fun getExercise(index: Int): Exercise {
    if (index in 0 until getExerciseCount()) {
      return exerciseList[index]
    }
    return Exercise()
  }

  /**
   * Writes the answer to memory and to storage under its exercise key. For speaking answers it
   * also keeps either the new best or the old best with an updated retry count. Indices outside
   * answers are ignored.
   */
  fun saveAnswer(context: Context, index: Int, answer: TestAnswerV2) {
    val currentAnswers = answers
    if (index in currentAnswers.indices) {
      if (isSpeakingAnswer(answer)) {
        // Retry count is the previous slot's count plus one, e.g. a stored answer with 2 tries
        // makes this one 3; an empty slot gives 1.
        answer.speakingTimes = (currentAnswers[index]?.speakingTimes ?: 0) + 1
      }
      currentAnswers[index] = answer
      SPUtils.getInstance(context, getAnswerSpName()).editor
          .putString(getAnswerSpKey(index), JsonUtils.toJson(answer))
          .apply()
      // 口语题存储最好答案
      if (isSpeakingAnswer(answer)) {
        // A tie counts as better, so an equal grade replaces the stored best.
        if (isBetterThanBest(answer)) {
          SPUtils.getInstance(context, getAnswerSpName()).editor
              .putString(getBestOralAnswerSpKey(index), JsonUtils.toJson(answer))
              .apply()
          bestAnswers[answer.exerciseId] = answer
        } else {
          // 仍然刷新最好答案的重试次数
          val bestAnswer = bestAnswers[answer.exerciseId]
          // Without a best in memory there is nothing to refresh, and the best key in storage is
          // left as it was.
          if (bestAnswer != null) {
            bestAnswer.speakingTimes = answer.speakingTimes
            SPUtils.getInstance(context, getAnswerSpName()).editor
                .putString(getBestOralAnswerSpKey(index), JsonUtils.toJson(bestAnswer))
                .apply()
          }
        }
      }
    }
  }

  /**
   * A missing best or a best without a grade counts as 0. Example: best 80 and new 80 returns
   * true, while new 79 returns false and only the retry count is copied.
   */
  private fun isBetterThanBest(answer: TestAnswerV2): Boolean {
    val newAnswerGrade = answer.grade.totalGrade
    val bestAnswer = bestAnswers[answer.exerciseId]
    val bestAnswerGrade = if (bestAnswer == null || bestAnswer.grade == null) 0 else bestAnswer.grade.totalGrade
    return newAnswerGrade >= bestAnswerGrade
  }

  /**
   * Clears the slot and its stored key; for a speaking answer the best entry is set to null rather
   * than removed, so collectSubmitAnswers falls back to the slot itself.
   */
  fun removeAnswer(context: Context, index: Int) {
    val currentAnswers = answers
    if (index in currentAnswers.indices) {
      val oralAnswer = currentAnswers[index]
      currentAnswers[index] = null
      SPUtils.getInstance(context, getAnswerSpName()).editor
          .remove(getAnswerSpKey(index))
      if (oralAnswer != null && isSpeakingAnswer(oralAnswer)) {
        Logger2.debug("jdoe", "deleteOralAnswer ${oralAnswer.exerciseId}")
        SPUtils.getInstance(context, getAnswerSpName()).editor
            .remove(getBestOralAnswerSpKey(index))
        bestAnswers[oralAnswer.exerciseId] = null
      }
    }
  }

  /**
   * Runs on the IO dispatcher and swaps in a fresh array sized to the current exercise list before
   * filling it, so setExerciseList must run first. Best answers are read only for slots whose
   * latest answer is a speaking one.
   */
  suspend fun loadAllAnswerFromLocal(context: Context) {
    withContext(Dispatchers.IO) {
      val currentAnswers = arrayOfNulls<TestAnswerV2>(getExerciseCount())
      answers = currentAnswers
      for (i in currentAnswers.indices) {
        currentAnswers[i] = JsonUtils.fromJson(
            SPUtils.getInstance(context, getAnswerSpName()).getString(getAnswerSpKey(i)),
            TestAnswerV2::class.java
        )
        val normalAnswer = currentAnswers[i]
        if (normalAnswer != null && isSpeakingAnswer(normalAnswer)) {
          val bestAnswer = JsonUtils.fromJson(
              SPUtils.getInstance(context, getAnswerSpName()).getString(getBestOralAnswerSpKey(i)),
              TestAnswerV2::class.java
          )
          bestAnswers[normalAnswer.exerciseId] = bestAnswer
        }
      }
    }
  }

  /**
   * Only the type codes 1201, 1202 and 1204 count as speaking answers; null never does.
   */
  fun isSpeakingAnswer(answer: TestAnswerV2?): Boolean {
    return answer != null && (
        answer.exerciseType == 1201 ||
            answer.exerciseType == 1202 ||
            answer.exerciseType == 1204)
  }

  fun getAnswer(index: Int): TestAnswerV2? {
    val currentAnswers = answers
    if (index in currentAnswers.indices) {
      return currentAnswers[index]
    }
    return null
  }

  /**
   * Each speaking answer with a stored best is swapped for that best. Empty slots are dropped, so
   * the result can be shorter than the exercise count.
   */
  private fun collectSubmitAnswers(): Array<TestAnswerV2> {
    return answers
        .map {
          if (isSpeakingAnswer(it) && bestAnswers[it?.exerciseId] != null) {
            bestAnswers[it?.exerciseId]
          } else {
            it
          }
        }
        .filterNotNull()
        .toTypedArray()
  }

  /**
   * Returns before the removal runs. It reads the in-memory answers to decide whether to drop each
   * best key, so answers must still be populated when the coroutine runs.
   */
  fun clearAllAnswers(context: Context) {
    viewModelScope.launch(Dispatchers.IO) {
      for (i in 0 until getExerciseCount()) {
        SPUtils.getInstance(context, getAnswerSpName()).editor
            .remove(getAnswerSpKey(i))
        val oralAnswer = getAnswer(i)
        if (oralAnswer != null && isSpeakingAnswer(oralAnswer)) {
          SPUtils.getInstance(context, getAnswerSpName()).editor
              .remove(getBestOralAnswerSpKey(i))
        }
      }
    }
  }

  /**
   * An empty answers array counts as all answered.
   */
  fun isAllAnswered(): Boolean {
    return answers.all { it != null }
  }

  /**
   * START gives no nodes. ANSWER marks each slot finished or unfinished. RESULT marks a node right
   * only when isRight is true, so empty slots show as wrong.
   */
  fun getNodeStates(context: Context): List<ExerciseGroupNodeView.NodeState> {
    return when (getStage(context)) {
      ExerciseGroupStage.START -> arrayListOf()
      ExerciseGroupStage.ANSWER -> {
        answers.map {
          if (it == null) {
            ExerciseGroupNodeView.NodeState.UNFINISHED
          } else {
            ExerciseGroupNodeView.NodeState.FINISHED
          }
        }
      }
      ExerciseGroupStage.RESULT -> {
        answers.map {
          if (it?.isRight == true) {
            ExerciseGroupNodeView.NodeState.RIGHT
          } else {
            ExerciseGroupNodeView.NodeState.WRONG
          }
        }
      }
    }
  }

  /**
   * A missing or unrecognised stored value falls back to START.
   */
  fun getStage(context: Context): ExerciseGroupStage {
    val stage = SPUtils.getInstance(context, getStageSpName()).getString(getStageSpKey())
    return when (stage) {
      ExerciseGroupStage.START.toString() -> ExerciseGroupStage.START
      ExerciseGroupStage.ANSWER.toString() -> ExerciseGroupStage.ANSWER
      ExerciseGroupStage.RESULT.toString() -> ExerciseGroupStage.RESULT
      else -> ExerciseGroupStage.START
    }
  }

  fun setStage(context: Context, stage: ExerciseGroupStage) {
    SPUtils.getInstance(context, getStageSpName()).editor
        .putString(getStageSpKey(), stage.toString())
        .apply()
  }

  fun clearStage(context: Context) {
    SPUtils.getInstance(context, getStageSpName()).editor
        .remove(getStageSpKey())
  }

  /**
   * Falls back to "0" when no logged-in UserEntity is available, so all such sessions share one
   * store name.
   */
  private fun getUserId(): String {
    return (ServiceLocator.getService(AccountApi::class)?.getLoginUser() as? UserEntity)?.userId?.toString() ?: "0"
  }

  fun getExerciseId(index: Int): Long {
    return getExercise(index).exerciseMeta?.exerciseId ?: 0L
  }

  fun getAnswerSpName(): String {
    return "UserAnswer${getUserId()}"
  }

  /**
   * The exercise id follows pluginId with no separator, e.g. groupId 5, startTime 100, pluginId 7
   * and exercise 42 give "5&100&742".
   */
  fun getAnswerSpKey(index: Int): String {
    return "${pluginContext.groupId}&${pluginContext.startTime}&${pluginContext.data.pluginId}${getExerciseId(index)}"
  }

  /**
   * Same key as getAnswerSpKey with a fixed suffix, stored in the same per-user store.
   */
  fun getBestOralAnswerSpKey(index: Int): String {
    return "${pluginContext.groupId}&${pluginContext.startTime}&${pluginContext.data.pluginId}${getExerciseId(index)}best_oral"
  }

  private fun getStageSpName(): String {
    return "ExerciseGroupStage${getUserId()}"
  }

  /**
   * One stage value per session, without an exercise id.
   */
  private fun getStageSpKey(): String {
    return "${pluginContext.groupId}&${pluginContext.startTime}&${pluginContext.data.pluginId}"
  }

  private fun getFirstEnterSpName(): String {
    return "FirstEnterPage${getUserId()}"
  }

  /**
   * Built for the exercise at currentIndex. It returns null when that exercise has no video
   * explanation, and missing image URLs become empty strings.
   */
  fun buildVideoExplanation(): FeedbackVideoItem? {
    val videoStruct = getExercise(currentIndex).explanation?.videoExplanation ?: return null
    return FeedbackVideoItem(
        videoModel = videoStruct.videoModel,
        firstFrame = videoStruct.firstFrame?.imageUrl ?: "",
        vid = videoStruct.vid,
        videoDuration = videoStruct.durationMs,
        questionId = getExerciseId(currentIndex),
        titleBarStatus = FeedBackVideoTitleBarStatus.CLOSE,
        cover = videoStruct.firstFrame?.imageUrl ?: "",
        isRight = getAnswer(currentIndex)?.isRight == true,
        isFirst = true,
        bgLoadUrl = getExercise(currentIndex).explanation?.backImg?.imageUrl ?: "",
        studyId = pluginContext.startTime
    )
  }

  /**
   * Returns -1 when the request throws, gives no response or has no reward map. Otherwise it
   * returns the sum of the map's values, e.g. rewards 2 and 3 give 5.
   */
  suspend fun submitAnswerAndGetCoin(item: ExerciseGroupPluginData): Int {
    // A failed request counts as no response, so the fragment offers its retry.
    val resp: RespOfReportLessonExerciseAnswer? = try {
      pluginContext.submitAnswers(collectSubmitAnswers())
    } catch (e: Throwable) {
      null
    }
    if (resp == null) {
      return -1
    } else {
      return resp.exerciseRewardCoins?.values?.sum() ?: -1
    }
  }

  /**
   * The flag lives in a per-user store and reads true until setFirstEnterPageDone writes false.
   */
  fun isFirstEnterPage(context: Context): Boolean {
    val sp = SPUtils.getInstance(context, getFirstEnterSpName())
    return sp.getBoolean("isFirstEnterPage", true)
  }

  fun setFirstEnterPageDone(context: Context) {
    val sp = SPUtils.getInstance(context, getFirstEnterSpName())
    sp.put("isFirstEnterPage", false)
  }

}
