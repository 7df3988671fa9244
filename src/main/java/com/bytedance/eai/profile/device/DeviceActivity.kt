/*
 * Runs a device-inspection screen. It checks microphone, camera and location permission in a timed
 * chain and lets the user re-check each item, grant it, or turn on Bluetooth. checkDevice shows
 * the loading overlay and starts the chain by asking for audio permission. Each permission result
 * reaches onRequestPermissionsResult, whose update method redraws that row. Only while isLoading
 * is true does it also animate the progress text, wait, and ask for the next permission, until the
 * location step clears the overlay. Bluetooth stays outside the chain and is driven by the
 * enable-request activity result, while onResume redraws all four rows from the current state
 * without moving the chain forward.
 */
package com.bytedance.eai.profile.device

import android.Manifest
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.app.permission.PermissionsManager
import com.renrazo.campai.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  @desc: 设备
 */
class DeviceActivity : BaseActivity() {

    /**
     * True only between setLoading(true) and setLoading(false). The update methods read it to
     * decide whether a permission result should also move the chain to its next step, so a result
     * that arrives after the chain ends only redraws its row.
     */
    @JvmField
    var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every method opens with this PatchProxy guard. When the proxy reports the call as
        // supported, the method returns without running its own body, and the Job-returning
        // methods return the proxy's result instead.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15329).isSupported) {
            return
        }
        // The onTrace pair brackets the lifecycle work, passing true before and false after; the
        // same pattern appears in onResume, onStart and onWindowFocusChanged.
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        setupListeners()
        // checkDevice only launches a coroutine, so onCreate returns at once. The first permission
        // request follows about one second later, after the overlay and a 0% label are shown.
        checkDevice()
        ProfileEventReporter.instance.reportEquipmentInspectionEnter()
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onCreate", false)
    }

    private fun setupListeners() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15333).isSupported) {
            return
        }
        this.findViewById<CommonToolbarLayout>(R.id.ae3).setTitle(R.string.p4)
        this.findViewById<CommonToolbarLayout>(R.id.ae3).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(action: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(action), this, changeQuickRedirect, false, 15310).isSupported) {
                    return
                }
                // Only action 4 is handled; any other toolbar action is ignored.
                if (action == 4) {
                    finish()
                }
            }
        })

        this.findViewById<TextView>(R.id.fl).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15311).isSupported) {
                    return
                }

                ProfileEventReporter.instance.reportEquipmentInspectionClick("redetect")

                // Restarts the whole chain from the microphone step, showing the overlay again and
                // resetting the label to 0%.
                checkDevice()
            }
        })

        this.findViewById<TextView>(R.id.fx).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15312).isSupported) {
                    return
                }

                ProfileEventReporter.instance.reportEquipmentInspectionClick("setting")

                // Asks for the microphone permission only. The chain moves on to the camera only
                // if isLoading is still true when the result arrives.
                requestRecordAudioPermission()
            }
        })

        this.findViewById<TextView>(R.id.fu).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15313).isSupported) {
                    return
                }

                // Reports the same "setting" label as the microphone and location buttons, so the
                // event does not tell these three apart.
                ProfileEventReporter.instance.reportEquipmentInspectionClick("setting")

                requestCameraPermission()
            }
        })

        this.findViewById<TextView>(R.id.ft).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15314).isSupported) {
                    return
                }

                // No analytics event is reported here, unlike the three permission buttons.
                requestBluetoothEnable()
            }
        })

        this.findViewById<TextView>(R.id.fw).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15315).isSupported) {
                    return
                }

                ProfileEventReporter.instance.reportEquipmentInspectionClick("setting")
                requestLocationPermission()
            }
        })
    }

    fun checkDevice(): Job {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15334)
        if (result.isSupported) {
            return result.result as Job
        }
        // lifecycleScope runs this on the main thread and cancels it when the activity is
        // destroyed. The delay therefore pauses without blocking the UI, and a pending request is
        // dropped if the screen goes away first.
        return lifecycleScope.launch {
            setLoading(true)
            animateProgress(0, 0)
            delay(1000)
            requestRecordAudioPermission()
        }
    }

    fun animateProgress(start: Int, end: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(start, end), this, changeQuickRedirect, false, 15344).isSupported) {
            return
        }
        // IntEvaluator steps through whole numbers from start to end over 1000 ms, and each frame
        // writes the value with a percent sign. For example, animateProgress(34, 66) moves the
        // label from "34%" to "66%"; with start equal to end, as in checkDevice, the label just
        // shows "0%".
        val valueAnimator = ValueAnimator.ofObject(IntEvaluator(), start, end)
        valueAnimator.duration = 1000
        valueAnimator.start()
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 15322).isSupported) {
                    return
                }
                // The ?. lets a null lookup skip the update instead of throwing.
                findViewById<TextView>(R.id.ago)?.text = "${animation.animatedValue}%"
            }
        })
    }

    private fun updateMicStatus(isEnable: Boolean): Job {
        val result = PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15335)
        if (result.isSupported) {
            return result.result as Job
        }
        // Progress is split into 0–33, 34–66 and 67–100 for the microphone, camera and location
        // steps, with waits of 1 s, 2 s and 2 s after them. Counting the first one-second wait, a
        // full run takes about six seconds plus the time spent on each dialog.
        return lifecycleScope.launch {
            setMicStatusView(isEnable)
            if (isLoading) {
                animateProgress(0, 33)
                delay(1000)
                requestCameraPermission()
            }
        }
    }

    private fun updateCameraStatus(isEnable: Boolean): Job {
        val result = PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15353)
        if (result.isSupported) {
            return result.result as Job
        }
        return lifecycleScope.launch {
            setCameraStatusView(isEnable)
            if (isLoading) {
                animateProgress(34, 66)
                delay(2000)
                requestLocationPermission()
            }
        }
    }

    private fun updateBluetoothStatus(isEnable: Boolean): Job {
        val result = PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15340)
        if (result.isSupported) {
            return result.result as Job
        }
        // Only redraws the row and never reads isLoading, so Bluetooth never moves the progress or
        // the chain.
        return lifecycleScope.launch {
            setBluetoothStatusView(isEnable)
        }
    }

    private fun updateLocationStatus(isEnable: Boolean): Job {
        val result = PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15342)
        if (result.isSupported) {
            return result.result as Job
        }
        return lifecycleScope.launch {
            setLocationStatusView(isEnable)
            if (isLoading) {
                animateProgress(67, 100)
                delay(2000)
                // Location is the last step: after the 67–100 animation and a two-second wait, it
                // hides the overlay and clears isLoading, which ends the chain.
                setLoading(false)
            }
        }
    }



    fun setMicStatusView(isEnable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15346).isSupported) {
            return
        }
        // Each state sets three things: the icon's selected flag, the status text, and the grant
        // button, which is visible only while the permission is missing. The camera, Bluetooth and
        // location views follow the same pattern.
        if (isEnable) {
            this.findViewById<ImageView>(R.id.wg).isSelected = true
            this.findViewById<TextView>(R.id.ahs).text = "麦克风权限已授权"
            this.findViewById<TextView>(R.id.fx).visibility = View.GONE
        } else {
            this.findViewById<ImageView>(R.id.wg).isSelected = false
            this.findViewById<TextView>(R.id.ahs).text = "打开录音权限才能听到你的声音哦"
            this.findViewById<TextView>(R.id.fx).visibility = View.VISIBLE
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(isLoading), this, changeQuickRedirect, false, 15341).isSupported) {
            return
        }
        // The parameter shadows the field, so this.isLoading is needed to store the flag. The
        // Lottie animation plays only while the overlay layout is visible.
        if (isLoading) {
            this.findViewById<LottieAnimationView>(R.id.pn).playAnimation()
            this.findViewById<RelativeLayout>(R.id.zk).visibility = View.VISIBLE
            this.isLoading = true
        } else {
            this.findViewById<LottieAnimationView>(R.id.pn).cancelAnimation()
            this.findViewById<RelativeLayout>(R.id.zk).visibility = View.GONE
            this.isLoading = false
        }
    }

    fun setCameraStatusView(isEnable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15349).isSupported) {
            return
        }
        if (isEnable) {
            this.findViewById<ImageView>(R.id.vp).isSelected = true
            this.findViewById<TextView>(R.id.agk).text = "摄像头权限已授权"
            this.findViewById<TextView>(R.id.fu).visibility = View.GONE
        } else {
            this.findViewById<ImageView>(R.id.vp).isSelected = false
            this.findViewById<TextView>(R.id.agk).text = "打开相机权限才能让老师看到你哦"
            this.findViewById<TextView>(R.id.fu).visibility = View.VISIBLE
        }
    }

    fun setBluetoothStatusView(isEnable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15350).isSupported) {
            return
        }
        if (isEnable) {
            this.findViewById<ImageView>(R.id.vo).isSelected = true
            this.findViewById<TextView>(R.id.agc).text = "已授权，智能笔书写时将会使用"
            this.findViewById<TextView>(R.id.ft).visibility = View.GONE
        } else {
            this.findViewById<ImageView>(R.id.vo).isSelected = false
            this.findViewById<TextView>(R.id.agc).text = "打开蓝牙才能使用智能笔书写哦"
            this.findViewById<TextView>(R.id.ft).visibility = View.VISIBLE
        }
    }

    fun setLocationStatusView(isEnable: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(isEnable), this, changeQuickRedirect, false, 15332).isSupported) {
            return
        }
        if (isEnable) {
            this.findViewById<ImageView>(R.id.we).isSelected = true
            // The granted text here is the same string used for the Bluetooth row.
            this.findViewById<TextView>(R.id.aho).text = "已授权，智能笔书写时将会使用"
            this.findViewById<TextView>(R.id.fw).visibility = View.GONE
        } else {
            this.findViewById<ImageView>(R.id.we).isSelected = false
            this.findViewById<TextView>(R.id.aho).text = "打开定位服务才能使用智能笔书写哦"
            this.findViewById<TextView>(R.id.fw).visibility = View.VISIBLE
        }
    }

    fun requestRecordAudioPermission() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15352).isSupported) {
            return
        }
        // Skips the request once the activity is finishing or destroyed. No result then arrives,
        // so the chain stops at this step.
        if (isFinishing || isDestroyed) {
            return
        }
        // Below API 23 no request is made, so the row is updated at once from the current
        // permission state and the chain advances from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 101 must match its branch in onRequestPermissionsResult; the result, not this
            // call, drives the next step.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 101)
            return
        }
        updateMicStatus(PermissionsManager.getInstance().hasPermission(this, Manifest.permission.RECORD_AUDIO))
    }

    fun requestCameraPermission() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15337).isSupported) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 102 pairs with the camera branch in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 102)
            return
        }
        updateCameraStatus(PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CAMERA))
    }

    fun requestBluetoothEnable() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15345).isSupported) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
       // The system enable dialog is launched when the adapter is off or getDefaultAdapter returns
       // null, since != true treats null as off. When Bluetooth is already on, no result arrives
       // and the row keeps what onResume drew.
       if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
           val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
           startActivityForResult(enableIntent, 104)
       }
    }

    fun requestLocationPermission() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15330).isSupported) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 103 pairs with the location branch. While the chain is running, that result
            // triggers the final progress segment.
            requestPermissions(arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION), 103)
            return
        }
        updateLocationStatus(PermissionsManager.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    private fun checkBluetoothStatus() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15338).isSupported) {
            return
        }
       // A null adapter falls to the else branch and shows the row as off.
       if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
           updateBluetoothStatus(true)
       } else {
           updateBluetoothStatus(false)
       }
    }

    // 检查权限结果处理
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, permissions, grantResults), this, changeQuickRedirect, false, 15347).isSupported) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is read, since each request asks for one
        // permission. An empty array, which Android returns when a request is interrupted, counts
        // as denied.
        when (requestCode) {
            101 -> {
                //麦克风
                if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                    updateMicStatus(true)
                } else {
                    updateMicStatus(false)
                }
            }
            102 ->
                //摄像头
                if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                    updateCameraStatus(true)
                } else {
                    updateCameraStatus(false)
                }
            103 -> {
                // 定位服务
                if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                    updateLocationStatus(true)
                } else {
                    updateLocationStatus(false)
                }
            }
            else ->
                return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 15339).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Code 104 comes from requestBluetoothEnable. RESULT_OK shows the row as on, and any other
        // code, such as a cancel, shows it as off.
        if (requestCode == 104) {
            if (resultCode != RESULT_OK) {
                updateBluetoothStatus(false)
            } else {
                updateBluetoothStatus(true)
            }
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15351).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onResume", true)
        super.onResume()

        // These calls use the set*View methods directly rather than the update methods, so each
        // resume refreshes the rows without touching progress or moving the chain. Bluetooth goes
        // through checkBluetoothStatus, which launches a coroutine for the same redraw.
        this.setMicStatusView(PermissionsManager.getInstance().hasPermission(this@DeviceActivity, Manifest.permission.RECORD_AUDIO))
        this.setCameraStatusView(PermissionsManager.getInstance().hasPermission(this@DeviceActivity, Manifest.permission.CAMERA))
        checkBluetoothStatus()
        this.setLocationStatusView(PermissionsManager.getInstance().hasPermission(this@DeviceActivity, Manifest.permission.ACCESS_FINE_LOCATION))
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onResume", false)
    }

    override fun getContentViewLayoutId(): Int {
        // Returns the layout resource whose views every findViewById lookup in this class expects.
        return R.layout.id
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15331).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onStart", true)
        // Adds nothing but the trace pair around the base call, as onWindowFocusChanged does
        // below.
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(hasFocus), this, changeQuickRedirect, false, 15348).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.profile.device.DeviceActivity", "onWindowFocusChanged", false)
    }

    companion object {
        /**
         * Read by every PatchProxy.proxy call in this class; it starts out null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
