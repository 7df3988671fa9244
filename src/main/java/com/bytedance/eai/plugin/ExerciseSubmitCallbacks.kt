package com.bytedance.eai.plugin

import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.api.ExerciseGroupPluginData.ExerciseGroupGuideType
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.exercise.HandwriteRecognizerBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The wiring matches ExerciseFinishCallbacks, but finish and unfinish do nothing; only submit
 * acts, by showing a video explanation.
 */
class ExerciseSubmitCallbacks(
    private val fragment: ExerciseGroupPluginFragment,
    private val index: Int
) : HandwriteRecognizerBase() {
    @Throws(JSONException::class)
    override fun getAnswerJson(): JSONObject = fragment.eventTrack.toJson()

    override fun onFinish() {
    }

    override fun onUnfinish() {
    }

    override fun onSubmit() {
        val vev = fragment.viewModel.buildVideoExplanation()
        if (vev != null) {
            // The tag is set before the explanation is shown, and a null vid is stored as an empty
            // string.
            fragment.eventTrack.setTag(vev.vid.orEmpty())
            fragment.pluginContext.showVideoExplanation(vev)
        }
    }

    override fun onPause() {
        fragment.currentPage?.bringCurrentToFront()
    }


    override fun onShowDelayed() {
        // This refresh waits 150 ms and is cancelled along with the fragment's lifecycle.
        fragment.lifecycleScope.launch {
            delay(150)
            fragment.currentPage?.refreshControls()
        }
    }

    override fun showGuide(guideType: GuideType) {
        val type = when (guideType) {
            GuideType.READ_VIEW_GUIDE -> ExerciseGroupGuideType.READ_VIEW_GUIDE
            GuideType.ORAL_FREE_GUIDE -> ExerciseGroupGuideType.ORAL_FREE_GUIDE
            GuideType.ORAL_BLANK_GUIDE -> ExerciseGroupGuideType.ORAL_BLANK_GUIDE
            GuideType.ORAL_SELECT_GUIDE -> ExerciseGroupGuideType.ORAL_SELECT_GUIDE
        }

        fragment.pluginContext.showGuide(type) {
            fragment.currentPage?.getExerciseGroup(index)?.onGuideClick()
        }
    }

    override fun hideGuide() {
        fragment.pluginContext.hideGuide()
    }

    override fun isGuideVisible(): Boolean {
        return fragment.pluginContext.isGuideShowing()
    }

    override fun enableInput() {
        // Enabling clears the input block, but disabling never sets it.
        fragment.pluginContext.setInputEnabled(true)
        fragment.pluginContext.setInputBlocked(false)
    }

    override fun disableInput() {
        fragment.pluginContext.setInputEnabled(false)
    }

    override fun lockPage() {
        fragment.pluginContext.setPageLocked(true)
    }

    override fun unlockPage() {
        fragment.pluginContext.setPageLocked(false)
    }
}
