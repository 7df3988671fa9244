package com.bytedance.eai.course.analytics

import androidx.lifecycle.LifecycleRegistry
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.course.LessonMainViewModelTest
import com.bytedance.eai.course.LessonMainViewStatus
import com.bytedance.eai.launcher.task.delaytasks.XsGameInitTask
import com.bytedance.eai.plugin.LessonPluginTest
import com.bytedance.eai.settings.appsettings.AppSettingFetchingWorker
import com.tt.xs.gameimpl.settings.DeviceByGameIdChecker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowBuild

/**
 * The server's remote settings blacklist lesson 5001's game (game_fruit) on "xiaomi-mi 9": on that device the
 * lesson skips the game scene and goes on to the next one.
 */
class PluginSkipCheckerTest : LessonPluginTest() {
    @Before
    fun start() {
        XsGameInitTask().execute()
    }

    @Test
    fun aBlacklistedDeviceSkipsItsGame() {
        ShadowBuild.setBrand("Xiaomi")
        ShadowBuild.setModel("Mi 9")
        AppSettingFetchingWorker.run()
        waitFor(Duration.ZERO) { DeviceByGameIdChecker.isDeviceBlacklisted("game_fruit") }

        val viewModel = LessonMainViewModelTest.open(5001L, arrayOfNulls<LifecycleRegistry>(1))
        val types = ArrayList<Int>()
        var finished = false
        viewModel.stateEvents.observeForever { types.add(it.pluginData.pluginType) }
        viewModel.uiState.observeForever { if (it.status == LessonMainViewStatus.FINISH_ACTIVITY) finished = true }
        waitFor(Duration.ZERO) { types.size == 1 }
        while (!finished && types.size < 10) {
            val before = types.size
            viewModel.moveToNextScene()
            waitFor(Duration.ZERO) { types.size > before || finished }
        }
        // Check-in, video, exercise, exercise group, then the song: the game (2) is skipped.
        assertEquals(listOf(1, 3, 4, 5, 6, 7, 8), types)
    }
}
