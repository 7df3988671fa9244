package com.bytedance.eai.plugin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.eai.api.DismissListener
import com.bytedance.eai.api.ExercisePluginApi
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.FeedbackLogger
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.renrazo.campai.start.AppDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The exercise scene as the lesson builds it (ExercisePluginApi from the service table, the fragment in the lesson's
 * activity): exercise 3001 of lesson 5001 is shown by its widget, the child taps the right option and the answer,
 * graded by the backend stand-in, pays the exercise's coins into the lesson's toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class ExercisePluginTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        if (!ApplicationHolder.isInitialized()) ApplicationHolder.init(app)
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString().trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theChildAnswersAndIsPaid() {
        val scene = reachScene(4)
        val controller = LessonExerciseController(scene.lessonModel, scene.pluginData as ExercisePluginData)
        val logger = object : FeedbackLogger {
            override fun logVideoEvent(vid: String, score: Long, tag: String, value: Float, type: Int, exType: Int) {}
            override fun logFeedbackEvent(eid: Long, from: String, value: Float, type: Int, sno: Int, to: String) {}
            override fun toJson() = JSONObject()
        }
        val plugin = UpdateServiceLocator.getService(ExercisePluginApi::class.java)
            .createPlugin(controller, logger, object : DismissListener { override fun onDismiss() {} })
        val driver = AppDriver(app)
        val activity = driver.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, plugin.getContentView()).commitNow()
        driver.settle()
        val fragment = plugin.getContentView() as ExercisePluginFragment
        assertNotNull(fragment.exerciseController)
        assertEquals(3001L, fragment.getCurrentExercise()!!.exerciseMeta.exerciseId)
        driver.screenshot(File("/tmp/explugin-exercise.png"))

        var option = findText(activity.window.decorView, "apple")
        while (option != null && !option.isClickable) option = option.parent as? View
        option!!.performClick()
        // the answer travels to the backend stand-in on a real thread: wait for the coins
        for (i in 0 until 30) if (controller.coins == 0) { Thread.sleep(200); driver.settle() }
        driver.screenshot(File("/tmp/explugin-exercise-answered.png"))
        assertEquals(5, controller.coins)
    }
}
