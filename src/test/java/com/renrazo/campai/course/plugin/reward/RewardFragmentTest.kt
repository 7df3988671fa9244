package com.renrazo.campai.course.plugin.reward

import android.widget.TextView
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.launcher.BackendAppTest
import com.renrazo.campai.course.plugin.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The reward plugin shows the stage's chest; a tap opens it on the server, its coins go to the lesson and the plugin ends. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardFragmentTest : BackendAppTest() {
    @Test fun tapOpensTheChestAndAddsItsCoins() {
        val fragment = RewardFragment()
        val host = PluginHost.open(driver, 3001, 1, fragment)
        driver.settle()
        assertEquals("完成动画学习，打开宝箱吧！", (driver.find("a35") as TextView).text.toString())
        driver.screenshot(File("/tmp/rzreward-chest.png"))
        val purse = backend.BackendServer.logic().coins()
        driver.tap("a34")
        LoginSteps.waitFor(driver) { host.done.isNotEmpty() }
        assertEquals(listOf("p3001-2"), host.done)
        assertEquals(20, fragment.presenter.model.coinCount)
        assertEquals(purse + 20, backend.BackendServer.logic().coins())
    }
}
