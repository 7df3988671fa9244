/*
 * start() asks UpdateServiceLocator for the video plugin and passes this host in all four roles:
 * controller, video callback, exercise listener and visibility listener. It then commits the
 * plugin's fragment into a fresh activity. From then on, each call the plugin makes is either
 * ignored or appended as a short string to events, in call order. Tests compare those strings
 * exactly. player stays null until the plugin registers itself through setListener. Time moves
 * only through idle, so the video's clock advances in the steps the test chooses.
 */
package com.bytedance.eai.plugin

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.api.ExerciseListener
import com.bytedance.eai.api.PluginController
import com.bytedance.eai.api.PluginPlayer
import com.bytedance.eai.api.VideoBasicInfo
import com.bytedance.eai.api.VideoPluginApi
import com.bytedance.eai.api.VideoPluginCallback
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.api.VisibilityListener
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.edu.campai.model.nano.PendantResultData
import com.bytedance.edu.campai.model.nano.RespReportPendantData
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test host of the video scene as the lesson joins it: the plugin comes from the service table and
 * gets a controller and callbacks that record what the plugin tells the lesson; a pendant's result
 * goes to the backend as the lesson reports it.
 */
class VideoSceneHost(val sceneData: VideoPluginData, private val lesson: LessonModel? = null) :
    PluginController, VideoPluginCallback, ExerciseListener, VisibilityListener {
    /**
     * This builds scene data from a video model JSON alone. lesson stays null, so
     * reportPendantResult records the ids and returns without a backend call.
     */
    constructor(videoModelJson: String) : this(VideoPluginData(7L, 3, false, VideoBasicInfo(videoModelJson, "", "v1", 0L, ""), null, emptyList()))
    /**
     * Tests match exact prefixes and suffixes of this list, so a new entry added anywhere shifts
     * their expectations.
     */
    val events = mutableListOf<String>()
    /**
     * This stays null until the plugin calls setListener; tests dereference it with !!.
     */
    var player: PluginPlayer? = null
    /**
     * Both of these are set only by start(); reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity
    lateinit var fragment: Fragment

    fun start(): VideoSceneHost {
        // The plugin exists before the activity does; it gets its first lesson calls only once its
        // fragment is attached.
        val plugin = UpdateServiceLocator.getService(VideoPluginApi::class.java).createPlugin(this, this, this, this)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = plugin.getContentView()
        // commitNow runs the fragment's lifecycle before start returns, so the early events are
        // already recorded.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return this
    }

    /**
     * This advances the Robolectric main looper's clock by ms and runs every task due by then. For
     * example, idle(20000) carries playback past a pendant set at 20 s.
     */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // PluginController: what the lesson gives the plugin and hears from it
    override val data: VideoPluginData get() = sceneData
    override val pluginType: Int get() = 3
    /**
     * The plugin binding itself as the lesson's player shows up as "bound".
     */
    override fun setData(data: VideoPluginData) { events += "bound" }
    override fun finish(message: String?) { events += "finish:$message" }
    override fun close() { events += "done" }
    override fun canHandle(pluginType: String) = true
    /**
     * Only the most recent registration is kept.
     */
    override fun setListener(listener: PluginPlayer) { player = listener }
    override fun setVisible(visible: Boolean) {}
    override fun getProgress() = 1f
    override fun getStartTime() = 0L
    override fun getEndTime() = 0L
    override fun setPendantState(id: Int, show: Boolean) {}
    /**
     * joinToString uses ", " as its separator, so ids 1 and 2 give "pendant:1, 2".
     */
    override suspend fun reportPendantResult(pluginData: VideoPluginData, resultData: Array<PendantResultData>): RespReportPendantData {
        events += "pendant:${resultData.joinToString { it.id.toString() }}"
        // With no lesson, an empty response stands in as success. Otherwise a null from the submit
        // call fails the report with IllegalStateException.
        val lesson = lesson ?: return RespReportPendantData()
        return LessonSubmitAnswerManager.submitPendantData(lesson, resultData, lesson.getComponentMeta(pluginData.pluginId))
            ?: throw IllegalStateException("report_pendant_data failed")
    }
    override fun collectFragmentItems(pluginPlayer: Fragment): List<Any> = emptyList()
    override fun isShown() = false
    override fun isActive() = true
    override fun show() = false
    override fun hide() {}
    override fun release() { events += "release" }

    // VideoPluginCallback: the plugin's reports
    override fun setVideoData(data: VideoPluginData) { events += "prepare:${data.videoVid}" }
    override fun logExtraData(tag: String, extraData: JSONObject) {}
    override fun logInteractEvent(vid: String, resId: String, tag: String, letterBoxDuration: Long, letterBoxPlayed: Boolean, is_forecast: Boolean, success_rate: Float, forecast_time: Float) {}
    override fun logExerciseStatus(vid: String, resId: String, source: String, hasError: Boolean, submitted: Boolean) {}
    override fun logStatusEvent(vid: String, resId: String, source: String, hasError: Boolean) {}
    /**
     * Each position the plugin reports is logged, so a start at 0 shows up as "seek:0".
     */
    override fun updatePosition(position: Long) { events += "seek:$position" }

    override fun onStart() {}
    override fun onPause() {}
    override fun onFinish() {}
    /**
     * Visibility maps to study-time accounting: hidden turns it off and shown turns it back on.
     */
    override fun onShow() { events += "studyTime:on" }
    override fun onHide() { events += "studyTime:off" }
}
