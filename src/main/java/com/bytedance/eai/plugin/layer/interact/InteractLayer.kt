/*
 * On each event whose number matches the one b() returns, the layer asks dataManager for a
 * playable pendant at the event's value, provided none is showing. It shows that pendant in the
 * shared InteractComponentManager view and registers itself as the callback. current marks the
 * shown pendant and blocks others, and results holds its built result until reporting succeeds.
 * The order is showPendant, then onCallbackData builds results, then submitInteract, and
 * closePendant runs on success. onFinish closes a pendant only when it has no result.
 */
package com.bytedance.eai.plugin.layer.interact

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.api.VideoPendantEntity
import com.bytedance.eai.interact.InteractComponentManager
import com.bytedance.eai.interact.callback.InteractCallback
import com.bytedance.eai.interact.model.InteractComponentState
import com.bytedance.eai.interact.model.InteractOralInfo
import com.bytedance.eai.plugin.VideoDataViewModel
import com.bytedance.eai.plugin.model.VideoPluginDataManager
import com.bytedance.eai.ttvideo.layer.LayerType
import com.bytedance.edu.campai.model.nano.InteractiveResultData
import com.bytedance.edu.campai.model.nano.PendantResultData
import com.edu.android.lego.bean.AnswerOriginResult
import com.ss.android.videoshop.d.g
import com.ss.android.videoshop.d.k
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The video layer of a scene's interactive pendants (H5 slide pages over the video). When the
 * playback reaches a playable pendant it pauses the video and shows the pendant's page; when the
 * child submits, the result is reported through the view model and the video plays on. A failed
 * report leaves the pendant waiting for submitInteract(true) (the retry of the upload dialog).
 */
class InteractLayer(
    private val viewModel: VideoDataViewModel,
    private val dataManager: VideoPluginDataManager
) : com.ss.android.videoshop.e.a.a_2(), InteractCallback {

    /**
     * Created in a(context, inflater); while null, showPendant loads and renders with nothing
     * attached.
     */
    private var container: FrameLayout? = null
    private var current: VideoPendantEntity? = null
    private var results: Array<PendantResultData>? = null
    /**
     * Starts SUBMITTED, becomes NEED_SUBMIT when a result is built or a report fails, and
     * SUBMITTING while a report runs.
     */
    var submitState = InteractSubmitState.SUBMITTED
        private set

    override fun a(): Int = LayerType.INTERACT

    override fun b(): ArrayList<Int> = arrayListOf(200)

    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        context ?: return null
        // Hidden until a pendant is shown, and hidden again by closePendant.
        val view = FrameLayout(context).apply { visibility = View.GONE }
        container = view
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        return listOf(Pair(view as View, params))
    }

    override fun a(event: g): Boolean {
        // The cast assumes every event with this number is a k.
        if (event.b() == 200 && current == null) {
            dataManager.findPlayableItemAt((event as k).a, 1)
                ?.takeIf { !it.isShowed }
                ?.let { showPendant(it) }
        }
        return super.a(event)
    }

    private fun showPendant(pendant: VideoPendantEntity) {
        // Marked shown and made current before anything loads, so events arriving during loading
        // find current set.
        pendant.isShowed = true
        current = pendant
        a(com.ss.android.videoshop.a.a_2(208))
        val slideBase = dataManager.slideBase
        val page = pendant.interactivePendant?.slidePage
        // Without slideBase or slide page, no data is loaded, but the view is still attached and
        // shown.
        if (slideBase != null && page != null) {
            InteractComponentManager.loadData(slideBase.templateUrl, slideBase.dataUrl, page.pageIndex)
        }
        InteractComponentManager.controller.setCallback(this)
        container?.run {
            removeAllViews()
            addView(InteractComponentManager.getInteractView())
            visibility = View.VISIBLE
        }
        InteractComponentManager.controller.showRender()
        viewModel.trackQuizEvent(pendant.pendantId.toString(), pendant.eventType.toString(), dataManager.videoId, false)
    }

    /** Reports the pendant's result; on success the video plays on. */
    fun submitInteract(isRetry: Boolean) {
        // With no built result nothing is sent and the state is left unchanged.
        val pending = results ?: return
        submitState = InteractSubmitState.SUBMITTING
        viewModel.viewModelScope.launch {
            // A negative coin count means failure. Example: 5 sets SUBMITTED and closes the
            // pendant; -1 sets NEED_SUBMIT and the pendant stays up.
            val coins = viewModel.submitPendantData(pending)
            // Tracking uses the pendant current when the report completes.
            current?.let {
                viewModel.trackQuizResult(it.pendantId.toString(), it.eventType.toString(), dataManager.videoId, isRetry, coins >= 0)
            }
            if (coins >= 0) {
                submitState = InteractSubmitState.SUBMITTED
                closePendant()
            } else {
                submitState = InteractSubmitState.NEED_SUBMIT
            }
        }
    }

    private fun closePendant() {
        InteractComponentManager.controller.clearCallback(this)
        InteractComponentManager.controller.hideRender()
        container?.run {
            removeAllViews()
            visibility = View.GONE
        }
        current = null
        // Clearing results with current lets the next event show a new pendant and makes
        // submitInteract a no-op.
        results = null
        a(com.ss.android.videoshop.a.a_2(207))
    }

    override fun onCallbackData(callbackData: String, originData: AnswerOriginResult) {
        val pendant = current ?: return
        // A one-element result built from the pendant's id, type and slide data held by
        // dataManager.
        results = arrayOf(PendantResultData().setId(pendant.pendantId).setPendantType(pendant.eventType).apply {
            interactiveData = InteractiveResultData().apply {
                slideBase = dataManager.slideBase
                slidePage = pendant.interactivePendant?.slidePage
            }
        })
        submitState = InteractSubmitState.NEED_SUBMIT
        // The first report goes out with isRetry false.
        submitInteract(false)
    }

    override fun onFinish() {
        // A pendant with a pending or failed result stays up until submitInteract succeeds.
        if (current != null && results == null) {
            closePendant()
        }
    }

    override fun sendEvent(eventName: String, param: String, data: String) {}

    override fun onJsEvent(callBackName: String, data: JSONObject) {
        viewModel.trackEvent(callBackName, data)
    }

    override fun onOralResult(index: Int, result: InteractOralInfo?) {}

    override fun onStepChanged(step: Int) {}

    override fun onComponentStateChanged(state: InteractComponentState) {}

    override fun onItemResult(index: Int, result: com.edu.android.lego.bean.StatisticResult?) {}

    override fun onItemsResult(index: Int, results: List<com.edu.android.lego.bean.StatisticResult>?) {}
}
