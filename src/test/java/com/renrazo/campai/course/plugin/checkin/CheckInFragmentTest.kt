package com.renrazo.campai.course.plugin.checkin

import android.widget.Button
import android.widget.TextView
import com.bytedance.eai.launcher.BackendAppTest
import com.renrazo.campai.course.plugin.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The check-in plugin counts its timeout down on the button; a tap checks in and ends the plugin once. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckInFragmentTest : BackendAppTest() {
    @Test fun tapCheckInEndsThePluginOnce() {
        val fragment = CheckInFragment()
        val host = PluginHost.open(driver, 3002, 0, fragment)
        assertEquals("Call Tom!", (driver.find("h6") as TextView).text.toString())
        driver.settle()
        val label = (driver.find("h4") as Button).text.toString()
        assertTrue(label, label.matches(Regex("打卡[1-5]s"))) // the 5 s timeout counts down
        driver.screenshot(File("/tmp/rzcourse2-checkin.png"))
        driver.tap("h4")
        driver.settle()
        assertEquals("button", fragment.presenter.checkedInBy)
        assertEquals(listOf("p3002-1"), host.done) // the countdown's end no longer checks in
    }
}
