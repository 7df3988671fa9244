package com.bytedance.eai.exercise.pen.manager.linkdevice

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.graphics.RectF
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.exercise.pen.manager.OcrNeedBuilder
import com.bytedance.eai.exercise.pen.manager.status.PenStatusDialog
import com.bytedance.eai.tqlpen.PenMessageListener
import com.bytedance.eai.tqlpen.TqlPenManager
import com.bytedance.eai.tqlpen.entity.InputLocation
import com.bytedance.eai.tqlpen.widgets.impl.HandWriteView
import com.midera.tqlpencomm.BleConnection
import com.midera.tqlpencomm.ExerciseState
import com.midera.tqlpencomm.bean.Dot
import com.midera.tqlpencomm.pen.RealtimeHandler
import com.renrazo.campai.start.AppDriver
import com.renrazo.campai.start.SmartPen
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

const val PEN_MAC = "AA:BB:CC:DD:EE:01"

/** Flags, then the 16-bit service UUID list naming the pen's stroke service 0xFFF0. */
val PEN_AD = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0xF0.toByte(), 0xFF.toByte())

/** A phone with Bluetooth LE on, location on and granted, a pen advertising nearby, and the guide dialog open. */
fun openGuideWithPenNearby(driver: AppDriver): FragmentActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setSystemFeature("android.hardware.bluetooth_le", true)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
    val adapter = BluetoothAdapter.getDefaultAdapter()
    shadowOf(adapter).setEnabled(true)
    shadowOf(adapter.bluetoothLeScanner).addScanResult(
        ScanResult(adapter.getRemoteDevice(PEN_MAC), ScanRecord.parseFromBytes(PEN_AD), -40, 0))
    val activity = driver.start(Intent().setClassName(app, FragmentActivity::class.java.name)) as FragmentActivity
    PenGuideDialog().show(activity.supportFragmentManager)
    driver.settle()
    driver.screenshot(File("/tmp/pen-open.png"))
    driver.tap("af1") // open-pen page: go pair
    return activity
}

/** Waits (real time, the pen SDK runs on its own threads) while running the main looper. */
fun awaitTrue(condition: () -> Boolean) = LoginSteps.waitFor(Duration.ofMillis(50), Duration.ofMillis(50), condition)

/** A pen switched on and paired before the lesson opens (location granted), so no guide dialog asks for it. */
fun pairedPen(name: String, mac: String): SmartPen {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val pen = SmartPen(app)
    pen.on(name, mac)
    runBlocking { TqlPenManager.initialize() }
    GlobalScope.launch { TqlPenManager.connect(mac, 5000) }
    awaitTrue { TqlPenManager.isPenConnected() }
    return pen
}

/** Pairing a pen from the guide dialog: scan finds it, pairing connects, the status dialog shows it, dots arrive. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PenPairingTest {
    private val driver = AppDriver(RuntimeEnvironment.getApplication())

    private fun text(id: String) = (driver.find(id) as TextView).text.toString()

    @Test
    fun scanConnectStatusAndDots() {
        val activity = openGuideWithPenNearby(driver)
        assertEquals("AABBCCDDEE01", text("aez"))
        driver.screenshot(File("/tmp/pen-found.png"))

        driver.tap("af1") // pair
        val link = BleConnection.forMac(PEN_MAC)
        BleConnection.penProfile().forEach { shadowOf(link.gatt).addDiscoverableService(it) }
        link.onConnectionStateChange(link.gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        awaitTrue { driver.find("og") != null } // connected page
        assertTrue(TqlPenManager.isPenConnected())
        driver.screenshot(File("/tmp/pen-connected.png"))

        PenStatusDialog().show(activity.supportFragmentManager)
        driver.settle()
        link.notify(ExerciseState.COMMAND, byteArrayOf(-87, 2, 80, 0)) // the pen's battery reply
        awaitTrue { text("oo") == "80%" }
        assertEquals("已连接", text("ok"))
        driver.screenshot(File("/tmp/pen-status.png"))

        // Dots from the link reach a handwriting view over the blank's writing area, as the pen widgets wire it.
        val dots = CopyOnWriteArrayList<Dot>()
        val view = HandWriteView(activity).apply {
            location = InputLocation(0, 1, 7, RectF(100f, 50f, 200f, 100f))
            layout(0, 0, 400, 200)
        }
        val listener = object : PenMessageListener {
            override fun onReceiveDot(dot: Dot) {
                dots += dot
                view.addDot(dot)
            }
        }
        TqlPenManager.addListener(listener)
        val stroke = listOf(Dot.DotType.PEN_DOWN to 120, Dot.DotType.PEN_MOVE to 150, Dot.DotType.PEN_UP to 180)
        stroke.forEach { (t, px) -> link.deliver(RealtimeHandler.encode(Dot().apply { type = t; x = px; y = 64; PageID = 7 })) }
        awaitTrue { dots.size == 3 && view.getAllTrack().isNotEmpty() }
        assertEquals(listOf(120, 150, 180), dots.map { it.x })
        assertTrue(view.getAllTrack().flatten().all { it.x in 0f..400f && it.pageId == 7 })
        // The written word as the OCR request carries it: the view's size and one stroke on page 7.
        val need = OcrNeedBuilder.buildOcrNeed(view)
        assertEquals(400 to 7, need.viewSizeWidth to need.writeShipInfos.single().pageNum)
    }

    /** A stroke on another page draws nothing, not even a line from the last stroke's end. */
    @Test
    fun strokeOnAnotherPageDrawsNothing() {
        val view = HandWriteView(RuntimeEnvironment.getApplication()).apply {
            location = InputLocation(0, 1, 7, RectF(100f, 50f, 200f, 100f))
            layout(0, 0, 400, 200)
        }
        val stroke = listOf(Dot.DotType.PEN_DOWN to 120, Dot.DotType.PEN_MOVE to 150, Dot.DotType.PEN_UP to 180)
        stroke.forEach { (t, px) -> view.addDot(Dot().apply { type = t; x = px; y = 64; PageID = 7 }) }
        stroke.forEach { (t, px) -> view.addDot(Dot().apply { type = t; x = px; y = 64; PageID = 8 }) }
        assertEquals(1, view.getAllTrack().size)
    }
}
