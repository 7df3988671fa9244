/*
 * Holds the state of one round, reached through the view model's roundState: ids, both players'
 * info, the exercise parts, the measured time and the finish response. reset clears the per-match
 * fields so another match can start.
 */
package com.bytedance.eai.game.arena.repository

import com.bytedance.edu.campai.model.nano.KnowledgeRaceExercisePart
import com.bytedance.edu.campai.model.nano.RespOfFinishKnowledgeRace
import com.bytedance.edu.campai.model.nano.UserGameBaseInfo

class RoundState {
    var taskId: Long? = null
    var raceId: Long? = null

    var myInfo: UserGameBaseInfo? = null
    var rivalInfo: UserGameBaseInfo? = null

    var exercises: Array<KnowledgeRaceExercisePart>? = null

    var elapsedTime: Long? = null

    var result: RespOfFinishKnowledgeRace? = null

    /**
     * False both when exercises is null and when it is empty.
     */
    fun hasExercises() = exercises?.isNotEmpty() == true

    /**
     * Leaves taskId and result untouched, so both outlive a reset.
     */
    fun reset() {
        // raceId is also kept, alongside taskId and result.
        exercises = null
        elapsedTime = null
        myInfo = null
        rivalInfo = null
    }
}
