package com.bytedance.eai.exercise.oralblank

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseWidgetFactory
import com.bytedance.eai.plugin.reachScene
import com.renrazo.campai.R
import com.renrazo.campai.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The oral fill-in exercise (1204) of the lesson's exercise group, as the factory builds it for a group page. */
@RunWith(RobolectricTestRunner::class)
class OralBlankWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        if (!ApplicationHolder.isInitialized()) ApplicationHolder.init(app)
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun theGroupPageShowsTheSentenceWithItsBlank() {
        val data = reachScene(5).pluginData as ExerciseGroupPluginData
        val exercise = data.exerciseList.first { it.exerciseMeta.exerciseType == 1204 }
        val driver = AppDriver(app)
        val activity = driver.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity
        val widget = ExerciseWidgetFactory(activity, object : ExerciseContext {}, exercise, activity, 0).createGroupWidget(null)
        assertTrue(widget is OralBlankWidget)
        activity.setContentView(widget!!.getContentView())
        widget.clearAnswer()
        driver.settle()
        driver.screenshot(File("/tmp/exfactory-oralblank.png"))
        assertTrue(activity.findViewById<TextView>(R.id.tvEnQuestion).text.toString().startsWith("I like"))
        assertEquals(false, widget.isSubmitted())
    }
}
