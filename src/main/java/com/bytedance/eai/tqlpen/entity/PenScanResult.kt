package com.bytedance.eai.tqlpen.entity

import android.bluetooth.BluetoothDevice

/** One scan report: a pen found (device and its advertisement), or success = false when the scan ended. */
data class PenScanResult(
    val device: BluetoothDevice?,
    val scanRecord: ByteArray?,
    val success: Boolean = true
)
