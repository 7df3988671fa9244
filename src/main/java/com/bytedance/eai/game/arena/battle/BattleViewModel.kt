/*
 * Records one knowledge-race battle's timing, score and paired answers, then builds and submits
 * the finish request. Callers start a battle and each question through the timing methods and add
 * answers through setStateWithData. Those answers are grouped by part type in the shared answer
 * map, which both finish methods read. awaitFinishKnowledgeRace suspends for a single attempt.
 * finishKnowledgeRace pads the first part's unanswered exercises, then retries inside
 * viewModelScope, publishing each attempt's result or null through resultLiveData.
 */
package com.bytedance.eai.game.arena.battle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.game.arena.question.model.AnswerRecord
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.edu.campai.model.nano.KnowledgeRaceAnswerPart
import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercise
import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercisePart
import com.bytedance.edu.campai.model.nano.ReqOfFinishKnowledgeRace
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace
import com.bytedance.edu.campai.model.nano.TestAnswer
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.math.max

class BattleViewModel : ViewModel(), BattleRepository {
    /**
     * Set by startBattle; getRaceId measures from it, and before startBattle it stays 0, so
     * getRaceId returns the raw epoch milliseconds.
     */
    private var startBattleTime: Long = 0
    /**
     * Set by clearCache and read by getExerciseId.
     */
    private var startQuestionTime :Long = 0
    private var currentIndex: Int = 0
    private var score: Int = 0
    private var roundCount: Int = 0
    /**
     * Shared by setScore, which writes it, and getRemainingTime, which reads it; reset leaves it
     * unchanged.
     */
    private var currentPartIndex = 0

    private var currentExercise: KnowledgeRaceExercise? = null
    /**
     * Keyed by the event passed to setStateWithData; each Pair holds the user's answer first and
     * the competitor's second. mutableMapOf keeps insertion order, so index 0 after mapping is the
     * first key ever added.
     */
    private val answer: MutableMap<Int, MutableList<Pair<Any, Any>>> = mutableMapOf()
    /**
     * Filled only by finishKnowledgeRace, which returns this same instance so the caller can
     * observe every retry.
     */
    val resultLiveData = MutableLiveData<RespOfFinishKnowledgeRace?>()

    /**
     * Clears index, score, rounds and answers, but keeps the battle and question start times,
     * currentExercise and currentPartIndex.
     */
    override fun reset() {
        currentIndex = 0
        score = 0
        roundCount = 0
        answer.clear()
    }

    override fun startRound() {
        this.roundCount += 1
    }

    override fun endRound() {
        this.roundCount = 0
    }

    override fun startBattle() {
        startBattleTime = System.currentTimeMillis()
    }

    /**
     * Milliseconds elapsed since startBattle, e.g. started at 1000 and called at 4500 gives 3500.
     */
    override fun getRaceId(): Long {
        return System.currentTimeMillis() - startBattleTime
    }

    override fun setCurrentExercise(exercise: KnowledgeRaceExercise) {
        currentExercise = exercise
    }

    /**
     * Returns the current exercise's exerciseId, or 0 when no exercise or meta is set.
     */
    override fun getUserId(): Long {
        return currentExercise?.exercise?.exerciseMeta?.exerciseId ?: 0
    }

    override fun getStatus(): Int {
        return currentExercise?.exercise?.exerciseMeta?.exerciseType ?: 0
    }

    override fun clearCache() {
        startQuestionTime = System.currentTimeMillis()
    }

    override fun getCurrentIndex(): Int {
        return currentIndex
    }

    /**
     * Adds to the index rather than replacing it: at 2, calling with 1 gives 3.
     */
    override fun setCurrentIndex(index: Int) {
        currentIndex += index
    }

    override fun getScore(): Int {
        return score
    }

    /**
     * Accumulates, so setState(10) twice raises score by 20.
     */
    override fun setState(state: Int) {score += state}

    override fun getRoundCount(): Int {
        return roundCount
    }

    /**
     * Milliseconds since the last clearCache call.
     */
    override fun getExerciseId(): Long {
        return System.currentTimeMillis()-startQuestionTime
    }

    /**
     * True only for an AnswerRecord whose isRight is set; any other type or null gives false.
     */
    override fun isMatchedAnswer(answer: Any?): Boolean {
        return if (answer is AnswerRecord) {
            answer.isRight
        } else {
            false
        }
    }

    override fun getRemainingTime(): Int {
        return currentPartIndex
    }

    override fun setScore(score: Int) {
        this.currentPartIndex = score
    }

    /**
     * Defaults to 15 when the timeout is missing and never returns below 5: 3 becomes 5, 20 stays
     * 20.
     */
    override fun getExerciseIndex(exercise: KnowledgeRaceExercise): Int {
        val time: Int = exercise.exercise?.exerciseExtra?.answerTimeout ?: 15
        return max(5, time)
    }

    /**
     * Picks the right or wrong reward coin count; a missing reward yields 0.
     */
    override fun calculateScore(knowledgeRaceExercise: KnowledgeRaceExercise, isRight: Boolean): Int {
        return if (isRight) {
            knowledgeRaceExercise.exercise?.exerciseExtra?.reward?.rewardCoinRight ?: 0
        } else {
            knowledgeRaceExercise.exercise?.exerciseExtra?.reward?.rewardCoinWrong ?: 0
        }
    }

    /**
     * Creates the list on first use of a key, so repeated events append in call order.
     */
    override fun setStateWithData(event: Int, result: Pair<Any, Any>) {
        if (!answer.containsKey(event)) {
            answer[event] = mutableListOf()
        }
        answer[event]?.add(result)
    }

    /**
     * Chooses the mapper by exercise type; any type other than 1001 or 1002, or a missing meta,
     * yields a bare Any().
     */
    override fun convertExercise(
        it: KnowledgeRaceExercise,
        leftAvatar: String?,
        rightAvatar: String?
    ): Any {

        return when (it.exercise?.exerciseMeta?.exerciseType ?: 0) {
            1001 -> {
                BattleQuestionMapper().createTextQuestion(it, leftAvatar, rightAvatar)
            }
            1002 -> {
                BattleQuestionMapper().createImageQuestion(it, leftAvatar, rightAvatar)
            }
            else -> {
                Any()
            }
        }
    }

    /**
     * Makes one request and returns null after logging on failure, without padding unanswered
     * exercises.
     */
    override suspend fun awaitFinishKnowledgeRace(
        taskId: Long,
        raceId: Long,
        userId: Long,
        competitorUserId: Long
    ): RespOfFinishKnowledgeRace? {
        val req = ReqOfFinishKnowledgeRace()
        req.taskId = taskId
        req.raceId = raceId
        // Every map entry becomes one part; the first of each pair supplies the user's answers.
        req.myAnswers = answer.map {
            KnowledgeRaceAnswerPart().apply {
                this.userId = userId
                this.exercisePartType = it.key
                this.exerciseAnswers = it.value.map { it.first.toTestAnswer() }.toTypedArray()
            }
        }.toTypedArray()
        // Same grouping as above, but built from the second of each pair under the competitor's
        // id.
        req.competitorAnswers = answer.map {
            KnowledgeRaceAnswerPart().apply {
                this.userId = competitorUserId
                this.exercisePartType = it.key
                this.exerciseAnswers = it.value.map { it.second.toTestAnswer() }.toTypedArray()
            }
        }.toTypedArray()
        return try {
            ApiFactory.newClientApi.finishKnowledgeRace(req).await()
        } catch (ex: ApiError) {
            Logger2.error(
                "BattleViewModel",
                "finishKnowledgeRace apiError: ${ex.mErrorTips}"
            )
            null
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger2.error("BattleViewModel", "finishKnowledgeRace: ${t.message}")
            null
        }
    }

    /**
     * Copies an AnswerRecord's fields into a TestAnswer; anything else, including null, gives an
     * empty TestAnswer.
     */
    fun Any?.toTestAnswer(): TestAnswer {
        return if (this is AnswerRecord) {
            TestAnswer().apply {
                this.exerciseId = this@toTestAnswer.exerciseId
                this.isRight = this@toTestAnswer.isRight
                this.answerTime = this@toTestAnswer.answerTime
                this.isTimeout = this@toTestAnswer.isTimeOut
                this.choiceAnswer = UserChoiceAnswer().apply {
                    this.userAnswers = this@toTestAnswer.userChoicesAnswer
                    this.realAnswers = this@toTestAnswer.realChoicesAnswer
                }
            }
        } else {
            TestAnswer()
        }
    }

    /**
     * Returns resultLiveData at once while the request runs in the background. Only the first
     * answer part is checked against infor's exercise list.
     */
    override fun finishKnowledgeRace(
        taskId: Long,
        raceId: Long,
        userId: Long,
        competitorUserId: Long,
        infor:KnowledgeRaceExercisePart
    ): MutableLiveData<RespOfFinishKnowledgeRace?> {
        // viewModelScope cancels this work when the ViewModel is cleared, which also ends the
        // retry loop.
        viewModelScope.launch {
            val req = ReqOfFinishKnowledgeRace()
            req.taskId = taskId
            req.raceId = raceId
            // Used when nothing was recorded, so padding can still fill every exercise of infor's
            // part.
            val defUserAnswers = arrayOf(KnowledgeRaceAnswerPart().apply {
                this.userId = userId
                this.exercisePartType = infor.exercisePartType
                this.exerciseAnswers = arrayOf()
            })
            // user answers
            val userAnswers = if (answer.isNotEmpty()) {
                answer.map {
                    KnowledgeRaceAnswerPart().apply {
                        this.userId = userId
                        this.exercisePartType = it.key
                        this.exerciseAnswers = it.value.map { it.first.toTestAnswer() }
                            .toTypedArray()
                    }
                }.toTypedArray()
            } else defUserAnswers

            // exercises the user did not answer count as wrong and timed out
            if(userAnswers[0].exerciseAnswers.size<infor.exerciseList.size){
                // With 5 exercises and 3 answers, drop(3) appends the last 2 exercises in order.
                userAnswers[0].exerciseAnswers = userAnswers[0].exerciseAnswers.toMutableList().apply {
                    this.addAll(infor.exerciseList.drop(userAnswers[0].exerciseAnswers.size).map {
                        val answerTest = TestAnswer()
                        answerTest.exerciseId = it.exercise.exerciseMeta.exerciseId
                        answerTest.isRight = false
                        answerTest.answerTime = System.currentTimeMillis()
                        answerTest.isTimeout = true
                        // Real answers are copied only for types 1001 and 1002; the user answer
                        // stays null.
                        answerTest.choiceAnswer = UserChoiceAnswer().apply {
                            this.userAnswers = null
                            when(it.exercise.exerciseMeta.exerciseType){
                                1001,1002->{
                                    this.realAnswers = it.exercise.exerciseOption.choiceOption.optionAnswers
                                }
                            }
                        }
                        answerTest
                    })
                }.toTypedArray()
            }

            // Fallback for the competitor when no pairs were recorded, mirroring the user's
            // default part.
            val defCompetitorAnswers = arrayOf(KnowledgeRaceAnswerPart().apply {
                this.userId = competitorUserId
                this.exercisePartType = infor.exercisePartType
                this.exerciseAnswers = arrayOf()
            })
            // Built from the second element of each recorded pair.
            val competitorAnswers =  if (answer.isNotEmpty()) {
                answer.map {
                    KnowledgeRaceAnswerPart().apply {
                        this.userId = competitorUserId
                        this.exercisePartType = it.key
                        this.exerciseAnswers = it.value.map { it.second.toTestAnswer() }.toTypedArray()
                    }
                }.toTypedArray()
            } else defCompetitorAnswers
            // the competitor's missing answers are simulated from the exercise's right rate
            if(competitorAnswers[0].exerciseAnswers.size<infor.exerciseList.size){
                competitorAnswers[0].exerciseAnswers = competitorAnswers[0].exerciseAnswers.toMutableList().apply {
                    this.addAll(infor.exerciseList.drop(competitorAnswers[0].exerciseAnswers.size).map {
                        val answerTest = TestAnswer()
                        // random() on 0..100 draws one of 101 values, so a rate of 60 gives
                        // isRight in 61 of 101 draws.
                        val isRight = (0..100).random() <= it.userWrongCompetitorRightRate
                        answerTest.exerciseId = it.exercise.exerciseMeta.exerciseId
                        answerTest.isRight = isRight
                        answerTest.answerTime = System.currentTimeMillis()
                        answerTest.isTimeout = false
                        val realAnswer = it.exercise.exerciseOption?.choiceOption?.optionAnswers
                        answerTest.choiceAnswer = UserChoiceAnswer().apply {
                            // A right guess copies the real answers; a wrong one picks the first
                            // option whose id differs from the first real answer, or 0 if none
                            // exists.
                            this.userAnswers = if (realAnswer == null) null else if (!isRight){
                                longArrayOf(it.exercise.exerciseOption.choiceOption.options.firstOrNull() { option -> option.optionId!=realAnswer[0] }?.optionId?:0)
                            } else realAnswer
                            when(it.exercise.exerciseMeta.exerciseType){
                                1001,1002->{
                                    this.realAnswers = realAnswer
                                }
                            }
                        }
                        answerTest
                    })
                }.toTypedArray()
            }
            // Both arrays are fixed before the loop, so each retry sends the same request.
            req.myAnswers = userAnswers
            req.competitorAnswers = competitorAnswers
            var result: RespOfFinishKnowledgeRace? = null
            // repeat the request until a result arrives, publishing each attempt
            while (result == null) {
                // Same catch order as awaitFinishKnowledgeRace: API errors and other throwables
                // become null, while cancellation is rethrown.
                result = try {
                    ApiFactory.newClientApi.finishKnowledgeRace(req).await()
                } catch (ex: ApiError) {
                    Logger2.error(
                        "BattleViewModel",
                        "finishKnowledgeRace apiError: ${ex.mErrorTips}"
                    )
                    null
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    Logger2.error("BattleViewModel", "finishKnowledgeRace: ${t.message}")
                    null
                }
                // Observers see null after each failed attempt, and the final non-null value ends
                // the loop.
                resultLiveData.value = result
            }
        }
        // The LiveData is returned before any result is set.
        return resultLiveData
    }
}
