/*
 * Drives the pen guide to its failed page. The shared setup opens the guide with a pen advertising
 * nearby, and a tap asks to pair. The test then calls the link's connection callback directly with
 * status 133 and the disconnected state, as if the pen had refused. It waits for the view with id
 * aeq and checks that the pen manager reports no connection.
 */
package com.bytedance.eai.exercise.pen.manager.linkdevice

import android.bluetooth.BluetoothProfile
import com.bytedance.eai.tqlpen.TqlPenManager
import com.midera.tqlpencomm.BleConnection
import com.renrazo.campai.start.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The pen refuses the link (GATT error 133 before connecting): the guide shows the failed page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PenLinkFailedTest {
    @Test
    fun refusedLinkShowsFailedPage() {
        val driver = AppDriver(RuntimeEnvironment.getApplication())
        openGuideWithPenNearby(driver)
        driver.tap("af1") // pair
        val link = BleConnection.forMac(PEN_MAC)
        link.onConnectionStateChange(link.gatt, 133, BluetoothProfile.STATE_DISCONNECTED)
        awaitTrue { driver.find("aeq") != null } // failed page
        assertFalse(TqlPenManager.isPenConnected())
        driver.screenshot(File("/tmp/pen-failed.png"))
    }
}
