/*
 * Gives one exercise group, picked by index, the same pause, delayed-show, guide, input and lock
 * hooks as ExerciseFinishCallbacks, but finishing and unfinishing do nothing and submitting shows
 * a video explanation. On submit the view model builds the explanation; when there is one, its vid
 * tags the event track and the explanation goes to pluginContext as feedback.
 */
package com.bytedance.eai.plugin

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.api.ExerciseGroupPluginData.ExerciseGroupGuideType
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.exercise.HandwriteRecognizerBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ExerciseSubmitCallbacks(
    private val fragment: ExerciseGroupPluginFragment,
    private val index: Int
) : HandwriteRecognizerBase() {
    @Throws(JSONException::class)
    override fun getAnswerJson(): JSONObject = fragment.eventTrack.toJson() ?: JSONObject()

    override fun onFinish() {
    }

    override fun onUnfinish() {
    }

    override fun onSubmit() {
        val vev = fragment.viewModel.buildVideoExplanation()
        // A null explanation leaves both the event-track tag and the feedback untouched.
        if (vev != null) {
            // A null vid becomes an empty tag.
            fragment.eventTrack.setTag(vev.vid.orEmpty())
            fragment.pluginContext.setFeedback(vev)
        }
    }

    override fun onPause() {
        fragment.currentPage?.bringCurrentToFront()
    }


    override fun onShowDelayed() {
        // The 150 ms wait runs in lifecycleScope and is cancelled with the fragment's lifecycle.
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

        // Looks the group up at click time, so a tap acts on the page current then and does
        // nothing when none is found.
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
