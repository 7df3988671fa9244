/*
 * A pen-pairing page shown inside a PenGuideDialog parent: when its view is created it either
 * reports success at once, if the pen is already connected, or starts a gated scan. The scan
 * checks location mode, then location permission, then Bluetooth. The location and Bluetooth
 * checks suspend on continuations stored in fields, which onActivityResult resumes. The first
 * refusal shows a toast and tells the parent onLinkFailed. Scan results update the shown address
 * and auto-connect when it equals the saved one; connect() runs the connection and switches the
 * button between loading and idle.
 */
package com.bytedance.eai.exercise.pen.manager.linkdevice.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.pen.manager.RippleView
import com.bytedance.eai.exercise.pen.manager.awaitAnimation
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.bytedance.eai.tqlpen.TqlPenManager
import com.renrazo.campai.R
import com.ss.android.common.util.ToastUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FindDeviceFragment : Fragment() {

    companion object {
        private const val TAG = "FindDeviceFragment"
        private const val LOCATION_SETTINGS_DIALOG = 100
        private const val REQUEST_ENABLE_BT = 300
    }

    lateinit var tvMac: TextView
    /**
     * Last address from a successful scan result; connect() reads it and refuses to start when it
     * is null or empty.
     */
    var macAddress: String? = null
    private lateinit var tvLink: TextView
    /**
     * True only while a connect() coroutine runs, reset in its finally block; the scan checks it
     * so a repeated report of the saved device does not start a second auto-connect.
     */
    var connecting = false
    private var pairedAddress: String? = null
    private lateinit var loading: ProgressBar
    /**
     * Continuation for awaitLocationSettings, resumed from onActivityResult under request code
     * LOCATION_SETTINGS_DIALOG.
     */
    var locationCallback: CancellableContinuation<Boolean>? = null
    /**
     * Continuation for awaitBluetoothEnable; it is also handed to requestBluetoothEnable, so
     * onActivityResult checks isActive before resuming, since resuming it twice would throw.
     */
    var btEnableCallback: CancellableContinuation<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pairedAddress = TqlPenManager.instance.getSavedMacAddress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dj, container, false)
        tvMac = view.findViewById(R.id.aez)
        tvLink = view.findViewById(R.id.af1)
        loading = view.findViewById(R.id.aey)
        tvLink.setOnClickListener {
            connect()
        }

        // An already connected pen skips scanning entirely, though the button listener is still
        // wired.
        if (TqlPenManager.instance.isPenConnected()) {
            (parentFragment as? PenGuideDialog)?.onLinkSuccess()
        } else {
            // 手笔未连接，开始扫描
            scan()
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Two staggered launches on the view's scope: the button appears after 100 ms, the image
        // after 350 ms, and the ripple starts 100 ms after the image's awaitAnimation returns;
        // each visibility is set only after its awaitAnimation call returns.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            requireView().findViewById<TextView>(R.id.af1)
                .also { it.awaitAnimation(R.anim.a9) }
                .visibility = View.VISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            delay(350)
            requireView().findViewById<ImageView>(R.id.aek)
                .also { it.awaitAnimation(R.anim.a_) }
                .visibility = View.VISIBLE
            delay(100)
            requireView().findViewById<RippleView>(R.id.ael)
                .start()
        }
    }

    private fun scan() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The settings screen is opened only when location mode is off; coming back with it
            // still off fails the link.
            if (!isLocationEnabled()) {
                val request = awaitLocationSettings()
                if (!request) {
                    ToastUtils.showToast(requireContext(), "未打开定位开关")
                    (parentFragment as? PenGuideDialog)?.onLinkFailed()
                    return@launch
                }
            }
            // Permission is asked only after location mode passes, and Bluetooth only after
            // permission; each failure returns from the coroutine, so no scan starts.
            if (!TqlPenManager.instance.requestPermissions(this@FindDeviceFragment)) {
                ToastUtils.showToast(requireContext(), "未获取定位权限")
                (parentFragment as? PenGuideDialog)?.onLinkFailed()
                return@launch
            }
            if (!awaitBluetoothEnable()) {
                ToastUtils.showToast(requireContext(), "蓝牙未启动")
                (parentFragment as? PenGuideDialog)?.onLinkFailed()
                return@launch
            }
            // A failed result reports link failure only while no address has been found yet, so
            // once a device is shown, later failures are ignored.
            Logger2.info(TAG, "begin to scan...")

            // This is collected in the view's lifecycleScope, so results stop arriving once
            // the view is destroyed.
            TqlPenManager.instance.dataFlow().collect { result ->
                if (result.success) {
                    // A successful result without a device changes nothing.
                    val device = result.device
                    if (device != null) {
                        tvMac.visibility = View.VISIBLE
                        setLinkAlpha(true)
                        macAddress = device.address
                        // Colons are removed for display, e.g. AA:BB:CC:11:22:33 shows as
                        // AABBCC112233.
                        tvMac.text = macAddress?.replace(":", "")

                        // 发现保存的设备时直接连接
                        val saved = TqlPenManager.instance.getSavedMacAddress()
                        // The non-empty check keeps an empty saved address from ever matching.
                        if (saved.isNotEmpty() && saved == macAddress && !connecting) {
                            connect()
                        }
                    }
                } else if (macAddress.isNullOrEmpty()) {
                    (parentFragment as? PenGuideDialog)?.onLinkFailed()
                }
            }
        }
    }

    fun connect() {
        // Runs on the fragment's scope, not the view's, so an attempt can outlive the view; that
        // is why the finally block checks view before touching widgets.
        lifecycleScope.launch {
            try {
                val address = macAddress.orEmpty()
                if (address.isEmpty()) {
                    ToastUtils.showToast(requireContext(), "未获取蓝牙地址")
                    return@launch
                }
                showLoading()
                connecting = true
                val ok = TqlPenManager.instance.connect(address, 5000)
                val dialog = parentFragment as? PenGuideDialog
                // The live connection state is checked first, so a pen that is connected counts as
                // success even when connect returned false.
                if (TqlPenManager.instance.isPenConnected()) {
                    dialog?.onLinkSuccess()
                } else if (ok) {
                    dialog?.onLinkSuccess()
                } else {
                    dialog?.onLinkFailed()
                }
            } catch (e: Exception) {
                // Any failure during connecting stops scanning and reports link failure; the
                // finally block restores the button while the view exists.
                if (e is CancellationException) throw e
                e.printStackTrace()
                TqlPenManager.instance.stopScan()
                (parentFragment as? PenGuideDialog)?.onLinkFailed()
            } finally {
                connecting = false
                // showIdle calls requireView, which would throw once the view is gone.
                if (view != null) showIdle()
            }
        }
    }

    fun showLoading() {
        // Clears the button text while the progress bar shows; showIdle hides the bar and restores
        // the text.
        requireView().findViewById<TextView>(R.id.af1)
            .also {
                it.text = ""
            }
        loading.visibility = View.VISIBLE
    }

    fun showIdle() {
        loading.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.af1).text = "配对"
    }

    /**
     * Full opacity when enabled, 0.4 otherwise.
     */
    fun setLinkAlpha(enable: Boolean) {
        requireView().findViewById<TextView>(R.id.af1)
            .also { it.alpha = if (enable) 1F else 0.4F }
    }

    /**
     * If LOCATION_MODE cannot be read, locationMode stays -1, which is not LOCATION_MODE_OFF, so
     * location is treated as enabled.
     */
    fun isLocationEnabled(): Boolean {
        var locationMode = -1
        try {
            locationMode = Settings.Secure.getInt(requireContext().contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    private suspend fun awaitLocationSettings(): Boolean {
        // The continuation is stored before the settings screen starts, so onActivityResult can
        // find it.
        return suspendCancellableCoroutine {
            locationCallback = it
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTINGS_DIALOG)
        }
    }

    private suspend fun awaitBluetoothEnable(): Boolean {
        return suspendCancellableCoroutine {
            btEnableCallback = it
            TqlPenManager.instance.requestBluetoothEnable(this, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOCATION_SETTINGS_DIALOG -> {
                // resultCode is ignored here; the answer is the location mode read again after the
                // user returns.
                locationCallback?.resume(isLocationEnabled())
            }
            REQUEST_ENABLE_BT -> {
                btEnableCallback?.let { cb ->
                    if (cb.isActive) {
                        cb.resume(resultCode == Activity.RESULT_OK)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the page calls startScan on the shared pen manager.
        TqlPenManager.instance.startScan()
    }

}
