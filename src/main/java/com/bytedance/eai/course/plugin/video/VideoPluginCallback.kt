/*
 * Declares the calls a video scene's layers make into the scene, from submitting answers and
 * opening chests to styling the toolbar and finishing.
 */
package com.bytedance.eai.course.plugin.video

import android.view.View
import com.bytedance.eai.course.plugin.AnswerListener
import com.bytedance.eai.network.ApiCallback
import com.bytedance.edu.campai.model.nano.EvaluationOption
import com.bytedance.edu.campai.model.nano.RespOfUnlockTreasureChest
import com.bytedance.edu.campai.model.nano.TestAnswer

/** What the video scene's layers ask of the scene: submitting, chests and coins, the toolbar and the guide. */
interface VideoPluginCallback {
    /**
     * The answers may be null, and the listener goes along with them.
     */
    fun submitAnswers(pluginId: String, answers: Array<TestAnswer>?, listener: AnswerListener)
    /**
     * The chest reply goes to callback, which may be null.
     */
    fun unlockChest(chestId: String, callback: ApiCallback<RespOfUnlockTreasureChest>?)
    fun openBox(boxId: String)
    fun submitEvaluation(option: EvaluationOption)
    fun addLessonCoin(count: Int, isTreasureChestOpened: Boolean)
    fun showToolbar()
    fun getCoinCount(): Int
    fun setToolbarLightTheme(lightTheme: Boolean)
    /**
     * The listener may be null.
     */
    fun showExerciseGuide(listener: View.OnClickListener?)
    fun completePlugin()
}
