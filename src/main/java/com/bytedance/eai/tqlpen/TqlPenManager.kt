/*
 * Wraps a pen communication agent in a singleton that turns its callbacks into coroutine results
 * and listener events. The suspend calls connect and getPenStatus add a weak reference to their
 * continuation to a waiter list, call the agent, and post a timeout to a background handler. Agent
 * callbacks post Runnables to that same handler, which resume and drain the matching list through
 * resumeAll. Dots go straight to weakly held PenMessageListener instances, with pen-down and
 * pen-up events split out. initialize must run first, because it registers the callback object,
 * creates the handler that timeouts and notifiers post to, and registers a Bluetooth state
 * receiver.
 */
package com.bytedance.eai.tqlpen

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread

import androidx.fragment.app.Fragment

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.tqlpen.entity.InitCode
import com.bytedance.eai.tqlpen.entity.PenScanResult
import com.bytedance.eai.tqlpen.entity.PenStatusInfo
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.midera.tqlpencomm.a.e
import com.midera.tqlpencomm.bean.Dot
import com.midera.tqlpencomm.bean.PenStatus
import com.midera.tqlpencomm.PenPacket as c_2
import com.midera.tqlpencomm.i

import java.lang.ref.WeakReference
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

object TqlPenManager {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: TqlPenManager get() = this

    /**
     * The callback object registered with the agent in initialize. Only the Dot overload, the
     * (Int, Boolean) overload and the three no-argument callbacks have bodies; every other
     * override is empty.
     */
    class PenCommListener : e {
        override fun a(value: Byte) {

        }

        override fun a(value: Int) {

        }

        override fun a(key: Int, value: Int) {

        }

        override fun a(value: Long) {

        }

        override fun a(status: PenStatus?) {

        }

        override fun a(record: com.midera.tqlpencomm.bean.PenRecord?) {

        }

        override fun a(packet: c_2?) {

        }

        override fun a(value: String?) {

        }

        override fun a(value: Boolean) {

        }

        override fun b(value: Int) {

        }

        /**
         * Runs on the agent's calling thread, not on handler. A null dot is dropped. For each live
         * listener, a PEN_DOWN dot calls onPenDown and then onDot, and a PEN_UP dot calls onPenUp
         * and then onDot. Any other type reaches only onDot.
         */
        override fun a(dot: Dot?) {
            if (dot == null) {
                return
            }
            // Cleared references are skipped here but are never pruned from the list.
            listeners.forEach { listener ->
                listener.get()?.also {
                    if (dot.type == Dot.DotType.PEN_DOWN) {
                        it.onPenDown()
                    } else if (dot.type == Dot.DotType.PEN_UP) {
                        it.onPenUp()
                    }
                    it.onDot(dot)
                }
            }
        }

        override fun b(dot: Dot?) {

        }

        override fun b(text: String?) {

        }

        override fun b(value: Boolean) {

        }

        /**
         * Builds one PenStatusInfo from the two values and resumes every getPenStatus waiter
         * registered so far with it, so a single reply answers all pending callers.
         */
        override fun a(key: Int, value: Boolean) {
            handler.post {
                resumeAll(penStatusWaiters) {
                    it.resume(PenStatusInfo(key, value))
                }
            }
        }

        override fun c(value: Int) {

        }

        override fun c(value: String?) {

        }

        override fun c(value: Boolean) {

        }

        override fun d(value: Int) {

        }

        override fun d(value: String?) {

        }

        override fun d(value: Boolean) {

        }

        override fun e(value: String?) {

        }

        override fun e(value: Boolean) {

        }

        override fun e(value: Int) {

        }

        override fun f(value: String?) {

        }

        override fun f(value: Boolean) {

        }

        override fun f(value: Int) {

        }

        override fun g(value: Boolean) {

        }

        override fun g(value: Int) {

        }

        override fun h(value: Boolean) {

        }

        override fun h(value: Int) {

        }

        override fun i(value: Boolean) {

        }

        override fun i(value: Int) {

        }

        override fun j(value: Boolean) {

        }

        override fun j(size: Int) {

        }

        override fun k(value: Boolean) {

        }

        override fun l(value: Boolean) {

        }

        override fun m(value: Boolean) {

        }

        override fun n(value: Boolean) {

        }

        override fun o(value: Boolean) {

        }

        override fun a() {
            // Posting to handler keeps the connect notification on the same thread as the
            // timeouts, so the two cannot interleave.
            handler.post(ConnectedNotifier)
        }

        override fun b() {
            // Completes pending disconnectWaiters with true and tells listeners onDisconnected, on
            // the handler thread.
            handler.post(ReadyNotifier)
        }

        override fun c() {
            // Fails pending connect calls with false. Listeners are not told.
            handler.post(FalseResumer)
        }

        override fun p(connected: Boolean) {

        }

        override fun q(disconnected: Boolean) {

        }

        override fun r(locked: Boolean) {

        }

        override fun s(unlocked: Boolean) {

        }

        override fun t(updated: Boolean) {

        }
    }

    object ConnectedNotifier : Runnable {
        /**
         * Resumes connect waiters with true and notifies listeners. It then persists the MAC last
         * passed to connect and records the time that connectTime reports.
         */
        override fun run() {
            resumeAll(connectWaiters) { it.resume(true) }
            listeners.forEach {
                it.get()?.onConnected()
            }
            // macAddress is set only by connect. If it is still null, saveMacAddress writes
            // nothing.
            saveMacAddress(macAddress)
            lastTimestamp = System.currentTimeMillis()
        }
    }

    object ReadyNotifier : Runnable {
        override fun run() {
            resumeAll(disconnectWaiters) { it.resume(true) }
            listeners.forEach {
                it.get()?.onDisconnected()
            }
        }
    }

    object FalseResumer : Runnable {
        override fun run() {
            resumeAll(connectWaiters) { it.resume(false) }
        }
    }

    private var macAddress: String? = null

    private var lastTimestamp: Long = 0

    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Built from the application context the first time the object is touched.
     */
    private val penCommAgent = i.a(ApplicationHolder.application)
    /**
     * CopyOnWriteArrayList lets suspend callers add from their own threads while the handler
     * thread iterates and removes.
     */
    private val connectWaiters = CopyOnWriteArrayList<WeakReference<CancellableContinuation<Boolean>>>()
    private val disconnectWaiters = CopyOnWriteArrayList<WeakReference<CancellableContinuation<Boolean>>>()
    private val penStatusWaiters = CopyOnWriteArrayList<WeakReference<CancellableContinuation<PenStatusInfo>>>()
    private val listeners = CopyOnWriteArrayList<WeakReference<PenMessageListener>>()
    private val initialized = AtomicBoolean(false)
    private val dotQueue = ArrayBlockingQueue<Dot>(1024)

    /**
     * Assigned only in initialize. scheduleTimeout and the callback Runnables need it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler
    private lateinit var handlerThread: HandlerThread

    private val agentListener = PenCommListener()

    fun <T> resumeAll(
        list: CopyOnWriteArrayList<WeakReference<CancellableContinuation<T>>>,
        function: (CancellableContinuation<T>) -> Unit
    ) {
        // CopyOnWriteArrayList iteration works on a snapshot. Cleared references and continuations
        // that are no longer active (timed out or cancelled) are skipped. The snapshotted entries
        // are then removed, so each waiter gets at most one result from here.
        val snapshot = list.toList()
        // The isActive filter skips a continuation that was already failed by scheduleTimeout or
        // cancelled, because resuming it a second time would throw.
        snapshot.mapNotNull { it.get() }.filter { it.isActive }.forEach(function)
        // WeakReference equality is identity, so only the snapshotted entries are removed. A
        // waiter added during this call stays for the next one.
        list.removeAll(snapshot)
    }

    /**
     * Initialize PEN SDK.
     */
    suspend fun initialize() = suspendCancellableCoroutine<InitCode> { cont ->
        when {
            // Once setup has succeeded, later calls return SUCCESS without registering anything
            // again. On the first call, d() is checked before e().
            initialized.get() -> {
                cont.resume(InitCode.SUCCESS)
            }
            !penCommAgent.d() -> {
                cont.resume(InitCode.NOT_SUPPORT_BL)
            }
            !penCommAgent.e() -> {
                cont.resume(InitCode.NOT_SUPPORT_BLE)
            }
            else -> {
                // Registers the callbacks, starts the handler thread, then registers the Bluetooth
                // receiver before reporting SUCCESS.
                penCommAgent.a(agentListener)
                handlerThread = HandlerThread("tqlmanager_continuation_cleaner")
                handlerThread.isDaemon = true
                handlerThread.start()
                Logger2.info("TQLPenManager", "handlerThread started")
                handler = Handler(handlerThread.looper)
                registerStateReceiver()
                cont.resume(InitCode.SUCCESS)
                initialized.compareAndSet(false, true)
            }
        }
    }

    /**
     * Emits a result for each device the agent reports, and an empty one before closing.
     */
    fun dataFlow(): Flow<PenScanResult> {
        return callbackFlow {
            val listener = object : com.midera.tqlpencomm.e.a_2 {
                override fun a(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
                    // Results without a device or scan record are dropped. trySend's result is
                    // ignored, so a send that fails when the flow buffer is full is lost silently.
                    if (!isClosedForSend && device != null && scanRecord != null) {
                        trySend(PenScanResult(device, scanRecord))
                    }
                }

                override fun a(packet: c_2?) {
                    if (!isClosedForSend) {
                        // Emits a terminal result with a null device and false, then closes the
                        // channel, which ends collection. The isClosedForSend checks stop any
                        // later sends.
                        trySend(PenScanResult(null, null, false))
                        close()
                    }
                }
            }
            // callbackFlow is cold, so each collection registers a new listener with the agent.
            penCommAgent.a(listener)
            // Keeps the producer open until the close above runs or the collector is cancelled.
            awaitClose {

            }
        }
    }

    /**
     * Stop scanning service.
     */
    fun stopScan() {
        penCommAgent.h()
    }

    /**
     * Start scanning service.
     */
    fun startScan() {
        penCommAgent.j()
    }

    /**
     * Request manifest permissions.
     */
    suspend fun requestPermissions(fragment: Fragment) = suspendCancellableCoroutine<Boolean> { cont ->
        if (PermissionsManager.getInstance()
                .hasAllPermissions(ApplicationHolder.application, requiredPermissions)) {
            cont.resume(true)
        } else {
            PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(
                    fragment, requiredPermissions,
                    object : PermissionsResultAction() {
                        override fun onGranted() {
                            cont.resume(true)
                        }

                        override fun onDenied(permission: String?) {
                            cont.resume(false)
                        }
                    })
        }
    }

    /**
     * Request bluetooth service up.
     */
    fun requestBluetoothEnable(fragment: Fragment, cont: CancellableContinuation<Boolean>) {
        // Resumes true only when an adapter exists and is enabled. Otherwise it starts the system
        // enable request with request code 300 and leaves cont unresumed here.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter != null && adapter.isEnabled) {
            cont.resume(true)
        } else {
            fragment.startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 300
            )
        }
    }

    private fun isBluetoothEnabled() : Boolean {
        // A device with no Bluetooth adapter counts as disabled.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        return adapter.isEnabled
    }

    /**
     * Check pen connection state.
     */
    fun isPenConnected(blueConsider: Boolean = false): Boolean {
        // With blueConsider true, an absent or disabled adapter reports not connected before the
        // agent is asked.
        if (blueConsider) {
            if (!isBluetoothEnabled()) {
                return false
            }
        }
        return penCommAgent.g()
    }

    /**
     * Return connected pen address.
     */
    fun getPenAddress(): String {
        return penCommAgent.f
    }

    private fun scheduleTimeout(cont: CancellableContinuation<*>, timeout: Long, block: (() -> Unit)? = null) {
        // Runs on the handler thread after timeout milliseconds. If cont is not yet completed or
        // cancelled, it runs block and then fails the caller with a RuntimeException. The
        // continuation stays in its waiter list, where resumeAll later skips it as inactive.
        handler.postDelayed(Runnable {
            if (!cont.isCompleted) {
                block?.invoke()
                cont.resumeWith(Result.failure(RuntimeException("cont is timeout")))
            }
        }, timeout)
    }

    /**
     * Connect pen with mac address.
     */
    suspend fun connect(mac: String, timeout: Long) = suspendCancellableCoroutine<Boolean> { cont ->
        connectWaiters += WeakReference(cont)
        macAddress = mac
        penCommAgent.c(mac)
        scheduleTimeout(cont, timeout)
    }

    /**
     * The default timeout of 3000 ms applies when the caller gives none.
     */
    suspend fun getPenStatus(timeout: Long = 3000) = suspendCancellableCoroutine<PenStatusInfo> { cont ->
        penStatusWaiters += WeakReference(cont)
        penCommAgent.l()
        scheduleTimeout(cont, timeout)
    }

    fun addListener(listener: PenMessageListener) {
        // A listener whose referent is already in the list, compared with ==, is not added twice.
        if (listeners.any { it.get() == listener }) return
        // Held only weakly, so the caller must keep a strong reference or it stops receiving
        // events.
        listeners += WeakReference(listener as PenMessageListener)
    }

    fun removeListener(listener: PenMessageListener) {
        // Removes every entry whose referent equals listener.
        listeners.removeAll { it.get() == listener }
    }

    fun saveMacAddress(mac: String?) {
        mac?.also {
            // Stored under "mac_key" in the "tqlpen_manager" preferences, which getSavedMacAddress
            // reads back.
            SPUtils.getInstance(ApplicationHolder.application, "tqlpen_manager").put("mac_key", it)
        }
    }

    fun getSavedMacAddress(): String {
        return SPUtils.getInstance(ApplicationHolder.application, "tqlpen_manager").getString("mac_key")
    }

    fun registerStateReceiver() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered on the application context.
        ApplicationHolder.application.registerReceiver(stateReceiver, filter)
    }

    /**
     * Initialized together with the object, before any function runs, so it exists by the time
     * initialize calls registerStateReceiver.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The Int.MIN_VALUE default means a missing extra matches neither branch. Both
            // branches only log.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                BluetoothAdapter.STATE_ON -> {
                    Logger2.info("TQLPenManager", "STATE_ON")
                }
                BluetoothAdapter.STATE_OFF -> {
                    Logger2.info("TQLPenManager", "STATE_OFF")
                }
            }
        }
    }

    /**
     * Gives the wall-clock millis of the last connection that ConnectedNotifier handled while the
     * agent reports connected, or -1 when not connected. It gives 0 if the agent is connected but
     * no connection was reported here.
     */
    val connectTime : Long
        get() {
            return if (isPenConnected()) {
                lastTimestamp
            } else {
                -1
            }
        }
}
