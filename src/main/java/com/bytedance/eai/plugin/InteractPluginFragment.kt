/*
 * Shows the slide page given by interactPluginContext inside the shared InteractComponentManager
 * view, and receives that view's answers, clicks, exercise info and oral events as its
 * InteractCallback. Those events go to the view model's interactor or to the oral helper.
 * setPageData, setInteractEventTrack and setInteractAudioEffectAction must run before the view is
 * created, because onViewCreated and the lazy viewModel read the lateinit fields. The submitted
 * flag lets onFinish report once. It opens again only when stateLiveData signals a failed report,
 * and rewardLiveData closes the page.
 */
package com.bytedance.eai.plugin

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.api.EventReporter
import com.bytedance.eai.api.InteractPluginData
import com.bytedance.eai.api.InteractReporter
import com.bytedance.eai.api.PluginLauncher
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.h5.InteractActionListener
import com.bytedance.eai.h5.InteractOralHelper
import com.bytedance.eai.h5.OralResultListener
import com.bytedance.eai.interact.InteractComponentManager
import com.bytedance.eai.interact.callback.InteractCallback
import com.bytedance.eai.interact.model.InteractComponentState
import com.bytedance.eai.interact.model.InteractOralInfo
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.edu.campai.model.nano.OralGrade
import com.edu.android.lego.bean.AnswerOriginResult
import com.edu.android.lego.bean.StatisticResult
import com.renrazo.campai.R
import org.json.JSONObject

/**
 * The interactive H5 scene: shows the courseware page of the plugin's slide in the shared
 * interact component, collects the page's answers, clicks and oral grades in the view model's
 * InteractDataHelper, and reports the result when the page is left; the reward's coins go to the
 * lesson, which then moves on.
 */
class InteractPluginFragment : BaseFragment(), InteractCallback, InteractLifecycle {
    companion object {
        private const val TAG = "InteractPluginFragment"
    }

    /**
     * Set through setPageData; reading it before that throws UninitializedPropertyAccessException,
     * in onViewCreated or when viewModel is first built.
     */
    lateinit var interactPluginContext: InteractReporter
    private lateinit var eventTrack: EventReporter
    private lateinit var audioEffectAction: PluginLauncher

    /**
     * The three references are copied into the view model only on first access (initInteractor in
     * onViewCreated), so setter calls made after that do not reach it.
     */
    val viewModel: InteractPluginViewModel by lazy {
        ViewModelProvider(this).get(InteractPluginViewModel::class.java).apply {
            interactPluginContext = this@InteractPluginFragment.interactPluginContext
            interactEventTrack = eventTrack
            interactSettings = audioEffectAction
        }
    }

    /** Records the child's answer on oral pages and gives the grade back to page and result. */
    private val oralHelper by lazy {
        InteractOralHelper(object : OralResultListener {
            override fun onOralFinished() {}

            override fun onOralGraded(oralGrade: OralGrade, quizId: String, quizType: String) {
                // The grade is stored for the result before its level is converted; with no
                // interactor, the controller gets a null level.
                viewModel.interactor?.setOralGrade(oralGrade)
                val level = viewModel.interactor?.toRecordLevel(oralGrade.oralLevel)
                InteractComponentManager.controller.notifyRecordFinished(oralGrade.totalGrade, level, null, null)
            }

            override fun onOralFailed(failed: Boolean, retry: Boolean) {
                Logger2.warn(TAG, "oral failed, retry: $retry")
            }

            override fun onOralReset() {}
        }, object : InteractActionListener {
            override fun bindContext(context: Context) {}

            override fun onAnswerSubmitted(quizId: String, quizType: String, exerciseId: String, isTimeout: Boolean, autoSubmitted: Boolean) {
                // An answer submitted through the oral helper ends in the interactor's
                // submitAnswer.
                viewModel.interactor?.submitAnswer()
            }

            override fun reset() {}
        })
    }

    /**
     * Set by onFinish and cleared only by the failure observer, so at most one report is in
     * flight.
     */
    private var submitted = false

    fun setPageData(context: InteractReporter) {
        interactPluginContext = context
    }

    fun setInteractEventTrack(track: EventReporter) {
        eventTrack = track
    }

    fun setInteractAudioEffectAction(action: PluginLauncher) {
        audioEffectAction = action
    }

    override fun getContentViewLayoutId(): Int = R.layout.lego_interact_plugin

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioEffectAction.init(requireContext())
        viewModel.initInteractor()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so close is
        // not called on a torn-down page.
        viewModel.rewardLiveData.observe(viewLifecycleOwner, Observer {
            // The coins are added to the lesson and the lesson moves on to its next scene.
            interactPluginContext.setStatus(it.number)
            interactPluginContext.close()
        })
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            // The report failed: the next time the page is left the result is reported again.
            Logger2.warn(TAG, "report failed ${it.msg}")
            submitted = false
        })
        val data = interactPluginContext.data
        InteractComponentManager.controller.setCallback(this)
        InteractComponentManager.loadData(data.slideBase.templateUrl, data.slideBase.dataUrl, data.pageIndex)
        InteractComponentManager.controller.setCallback(this)
        // The shared interact view is attached to this fragment's container only after its data
        // load has been requested.
        view.findViewById<FrameLayout>(R.id.interact_container).addView(InteractComponentManager.getInteractView())
    }

    fun onVisibilityChanged(visible: Boolean) {
        if (visible) onShow() else onHide()
    }

    override fun onShow() {
        InteractComponentManager.controller.showRender()
    }

    override fun onHide() {
        InteractComponentManager.controller.hideRender()
    }

    override fun onDestroy() {
        // The callback is cleared before the oral helper and audio action are released.
        InteractComponentManager.controller.clearCallback(this)
        oralHelper.release()
        audioEffectAction.release()
        super.onDestroy()
    }

    /** The page became hidden: the interaction is over and its result is reported once. */
    override fun onFinish() {
        // Example: the first onFinish sets the flag and reports; a second one returns at once;
        // after a failed report the observer clears the flag and the next onFinish reports again.
        if (submitted) return
        submitted = true
        viewModel.submitInteractResult()
    }

    override fun onCallbackData(callbackData: String, originData: AnswerOriginResult) {
        // Only originData is passed on to the interactor.
        viewModel.interactor?.handleOriginResult(originData)
    }

    override fun sendEvent(eventName: String, param: String, data: String) {
        viewModel.interactor?.setExerciseInfo(eventName, param, data)
        // The interactor and the oral helper get the same exercise info, so a later grade and
        // submission use the current exercise.
        oralHelper.setExercise(eventName, param, data)
    }

    override fun onJsEvent(callBackName: String, data: JSONObject) {
        eventTrack.sendEventExtraData(callBackName, data)
    }

    override fun onOralResult(index: Int, result: InteractOralInfo?) {
        // A null result starts no recording.
        result?.let { oralHelper.startRecord(it) }
    }

    override fun onStepChanged(step: Int) {
        // Any step change stops recording; with no attached context nothing is stopped.
        context?.let { oralHelper.stopRecord(it) }
    }

    override fun onComponentStateChanged(state: InteractComponentState) {
        // Rendering starts on load success only while resumed; if the page loads earlier, onShow
        // starts it later.
        if (state == InteractComponentState.LOAD_SUCCESS && isResumed) {
            InteractComponentManager.controller.showRender()
        }
    }

    override fun onItemResult(index: Int, result: StatisticResult?) {
        // Null results are skipped; each item goes to the interactor.
        result?.let { viewModel.interactor?.addClickObjectId(it) }
    }

    override fun onItemsResult(index: Int, results: List<StatisticResult>?) {
        // A null list adds nothing; each element is added in order.
        results?.forEach { viewModel.interactor?.addClickObjectId(it) }
    }
}
