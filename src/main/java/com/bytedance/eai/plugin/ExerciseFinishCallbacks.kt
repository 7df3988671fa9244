/*
 * Gives one exercise group, picked by index, its hooks: finishing saves the group's built answer
 * through the view model, unfinishing removes it, and guide, input and lock calls go to
 * pluginContext. Page lookups read fragment.currentPage at call time, so they act on whichever
 * page is current then.
 */
package com.bytedance.eai.plugin

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.api.ExerciseGroupPluginData.ExerciseGroupGuideType
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.eai.exercise.HandwriteRecognizerBase
import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ExerciseFinishCallbacks(
    private val fragment: ExerciseGroupPluginFragment,
    private val index: Int
) : HandwriteRecognizerBase() {

    /**
     * Event-track JSON for the answer; an empty JSONObject is returned when toJson() gives null.
     */
    @Throws(JSONException::class)
    override fun getAnswerJson(): JSONObject = fragment.eventTrack.toJson() ?: JSONObject()

    override fun onFinish() {
        Logger2.info("ExerciseGroupPluginFragment", "exercise finish $index")
        // Saves under this group's index; with no current page or no group at that index, an empty
        // TestAnswerV2 is saved rather than skipping the save.
        fragment.viewModel.saveAnswer(
            fragment.requireContext(),
            index,
            fragment.currentPage?.getExerciseGroup(index)?.buildAnswer() ?: TestAnswerV2()
        )
    }

    override fun onUnfinish() {
        Logger2.info("ExerciseGroupPluginFragment", "exercise un finish $index")
        // Drops the answer saved under index, undoing onFinish.
        fragment.viewModel.removeAnswer(fragment.requireContext(), index)
    }

    override fun onSubmit() {

    }

    // A page's pen writing is read by the server's OCR, as the single exercise's is (retried each second).
    override suspend fun recognizeHandwriting(param: ReqOfOcrHandWriteAns): RespOfOcrHandWriteAns =
        LessonSubmitAnswerManager.submitOcrHandWriteAns(param) { delay(1000) } ?: RespOfOcrHandWriteAns()

    override fun onPause() {
        fragment.currentPage?.bringCurrentToFront()
    }

    override fun onShowDelayed() {
        // Runs in the fragment's lifecycleScope, so the 150 ms wait and the refresh are cancelled
        // if the fragment's lifecycle is destroyed before they run.
        fragment.lifecycleScope.launch {
            delay(150)
            fragment.currentPage?.refreshControls()
        }
    }

    override fun showGuide(guideType: GuideType) {
        // Maps each GuideType one-to-one onto ExerciseGroupGuideType; as a when expression it must
        // cover every GuideType, so a new constant fails to compile until it is mapped here.
        val type = when (guideType) {
            GuideType.READ_VIEW_GUIDE -> ExerciseGroupGuideType.READ_VIEW_GUIDE
            GuideType.ORAL_FREE_GUIDE -> ExerciseGroupGuideType.ORAL_FREE_GUIDE
            GuideType.ORAL_BLANK_GUIDE -> ExerciseGroupGuideType.ORAL_BLANK_GUIDE
            GuideType.ORAL_SELECT_GUIDE -> ExerciseGroupGuideType.ORAL_SELECT_GUIDE
        }

        // The listener looks the group up at click time, so a tap targets the page current then
        // and does nothing if no page or group is found.
        fragment.pluginContext.setGuide(type, View.OnClickListener {
            fragment.currentPage?.getExerciseGroup(index)?.onGuideClick()
        })
    }

    override fun hideGuide() {
        fragment.pluginContext.show()
    }

    override fun isGuideVisible(): Boolean {
        return fragment.pluginContext.isFinished()
    }

    override fun enableInput() {
        fragment.pluginContext.setExpanded(true)
        fragment.pluginContext.setLoading(false)
    }

    override fun disableInput() {
        fragment.pluginContext.setExpanded(false)
    }

    override fun lockPage() {
        fragment.pluginContext.setVisible(true)
    }

    override fun unlockPage() {
        fragment.pluginContext.setVisible(false)
    }
}
