package com.renrazo.campai.course.plugin.reward

import android.widget.TextView
import com.renrazo.campai.course.plugin.PluginHost
import com.renrazo.campai.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The reward plugin shows the stage's chest; a tap opens it on the server, its coins go to the lesson and the plugin ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardFragmentTest {
    @Before fun start() { backend.BackendServer.start() }
    @After fun stop() { backend.BackendServer.stop() }

    @Test fun tapOpensTheChestAndAddsItsCoins() {
        val driver = AppDriver(RuntimeEnvironment.getApplication())
        val fragment = RewardFragment()
        val host = PluginHost.open(driver, 3001, 1, fragment)
        driver.settle()
        assertEquals("完成动画学习，打开宝箱吧！", (driver.find("a35") as TextView).text.toString())
        driver.screenshot(File("/tmp/rzreward-chest.png"))
        val purse = backend.BackendServer.logic().coins()
        driver.tap("a34")
        val end = System.currentTimeMillis() + 10_000
        while (host.done.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(listOf("p3001-2"), host.done)
        assertEquals(20, fragment.presenter.model.coinCount)
        assertEquals(purse + 20, backend.BackendServer.logic().coins())
    }
}
