package com.renrazo.campai.course

import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.renrazo.campai.course.model.CourseContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The lesson player plays a stage's plugins in order against the stand-in server and reports them. */
@RunWith(RobolectricTestRunner::class)
class CourseMainPresenterTest {
    @Before fun start() { backend.BackendServer.start() }
    @After fun stop() { backend.BackendServer.stop() }

    /** Shows what the presenter hands it, and completes each plugin the way a plugin fragment does. */
    class Player(val presenter: CourseMainPresenter) : CourseMainView {
        val shown = ArrayList<String>()
        var finished = false
        override fun showPlugin(plugin: CourseContext) {
            shown += "${plugin.info.getPluginType()}:${plugin.info.getPluginId()}"
            presenter.lessonState.updatePlugin(plugin)
            presenter.onPluginShown(plugin)
            presenter.lessonState.complete()
        }
        override fun onLessonLoaded() { presenter.lessonState.currentPlugin?.let { showPlugin(it) } }
        override fun initWindow() { shown += "load failed" }
        override fun showLoading() {}
        override fun showError(tips: String) { shown += "error $tips" }
        override fun finish() { finished = true }
    }

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    @Test fun playsTheStagesPluginsInOrderAndFinishesTheStage() {
        val presenter = CourseMainPresenter(RuntimeEnvironment.getApplication())
        val player = Player(presenter)
        presenter.attachView(player)
        presenter.onCreate(Bundle().apply { putString("lesson_id", "3001") }, null)
        waitFor { player.finished }
        assertEquals(listOf("1:p3001-1", "7:p3001-2"), player.shown)

        // The server now has the stage finished: a reload opens it as finished before.
        val again = CourseMainPresenter(RuntimeEnvironment.getApplication())
        val replay = Player(again)
        again.attachView(replay)
        again.onCreate(Bundle().apply { putLong("lesson_id", 3001L); putInt("study_stage", 1) }, null)
        waitFor { replay.finished }
        assertEquals(1, again.lessonState.stage!!.getEverFinished())
    }

    @Test fun aLessonTheServerRefusesShowsTheLoadFailure() {
        val presenter = CourseMainPresenter(RuntimeEnvironment.getApplication())
        val player = Player(presenter)
        presenter.attachView(player)
        presenter.onCreate(Bundle().apply { putString("lesson_id", "9999") }, null)
        waitFor { player.shown.isNotEmpty() }
        assertEquals(listOf("load failed"), player.shown)
    }
}
