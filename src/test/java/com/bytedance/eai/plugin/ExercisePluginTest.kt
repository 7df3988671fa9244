package com.bytedance.eai.plugin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.api.DismissListener
import com.bytedance.eai.api.ExercisePluginApi
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.FeedbackLogger
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.io.File

/**
 * The exercise scene as the lesson builds it (ExercisePluginApi from the service table, the fragment in the lesson's
 * activity): exercise 3001 of lesson 5001 is shown by its widget, the child taps the right option and the answer,
 * graded by the backend stand-in, pays the exercise's coins into the lesson's toolbar.
 */
class ExercisePluginTest : LessonPluginTest() {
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
        LoginSteps.waitFor(driver) { controller.coins != 0 }
        driver.screenshot(File("/tmp/explugin-exercise-answered.png"))
        assertEquals(5, controller.coins)
    }
}
