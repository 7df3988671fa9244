package com.renrazo.campai.course

import android.content.Intent
import android.os.Bundle
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.launcher.BackendAppTest
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.plugin.reward.RewardFragment
import com.renrazo.campai.course.plugin.video.VideoPluginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The lesson player plays a stage's plugins in order against the stand-in server and reports them: the Watch stage's
 * video, then its chest.
 */
class CourseMainPresenterTest : BackendAppTest() {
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

    @Test fun playsTheStagesPluginsInOrderAndFinishesTheStage() {
        // As the lesson detail's Watch card opens the player (CourseDetailPresenter.restartStage).
        val player = driver.start(Intent().setClassName(app, "com.renrazo.campai.course.CourseMainActivity")
            .putExtra("lesson_id", "3001").putExtra("study_stage", "1")) as CourseMainActivity
        val engine = { (player.pluginFragment as? VideoPluginFragment)?.takeIf { it.view != null }?.getMediaView()?.videoEngine }
        waitFor(driver) { engine()?.isPrepared == true }
        waitFor(driver) { player.pluginFragment is RewardFragment } // the video's end moves on
        assertTrue(player.pluginFragment is RewardFragment)
        driver.tap("a34") // open the chest: then the stage is done and the player closes
        waitFor(driver) { player.isFinishing || player.isDestroyed }
        assertTrue(player.isFinishing || player.isDestroyed)

        // The server now has the stage finished: a reload opens it as finished before.
        val again = CourseMainPresenter(RuntimeEnvironment.getApplication())
        val replay = Player(again)
        again.attachView(replay)
        again.onCreate(Bundle().apply { putLong("lesson_id", 3001L); putInt("study_stage", 1) }, null)
        waitFor(Duration.ZERO) { replay.finished }
        assertEquals(1, again.lessonState.stage!!.getEverFinished())
    }

    @Test fun aLessonTheServerRefusesShowsTheLoadFailure() {
        val presenter = CourseMainPresenter(RuntimeEnvironment.getApplication())
        val player = Player(presenter)
        presenter.attachView(player)
        presenter.onCreate(Bundle().apply { putString("lesson_id", "9999") }, null)
        waitFor(Duration.ZERO) { player.shown.isNotEmpty() }
        assertEquals(listOf("load failed"), player.shown)
    }
}
