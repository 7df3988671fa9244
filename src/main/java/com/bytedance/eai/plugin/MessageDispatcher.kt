/*
 * Routes game messages arriving on the channel to handlers chosen by event name, and sends pause,
 * resume and end events back to the game with a timeout. Incoming messages run on the main
 * dispatcher in the owner's lifecycle scope, so they are dropped once that scope is cancelled. An
 * outgoing event suspends until PostMessageCallback resumes it. The caller's task then runs on
 * acknowledgement, on failure, or when the timeout elapses, whichever comes first.
 */
package com.bytedance.eai.plugin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin.messagehandler.MsgType
import com.bytedance.eai.plugin.messagehandler.RequestIdGenerator
import com.bytedance.eai.plugin.messagehandler.impl.CheckPermissionHandler
import com.bytedance.eai.plugin.messagehandler.impl.FirstFrameHandler
import com.bytedance.eai.plugin.messagehandler.impl.GameCompleteHandler
import com.bytedance.eai.plugin.messagehandler.impl.LogEventHandler
import com.bytedance.eai.plugin.messagehandler.impl.OralRecordHandler
import com.bytedance.eai.plugin.messagehandler.impl.RequestPermissionHandler
import com.lanrotec.game.IGameMessageChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class MessageDispatcher(
    private val lifecycleOwner: LifecycleOwner,
    val channel: IGameMessageChannel,
    val viewModel: GamePluginViewModel,
) : IGameMessageChannel.IGameMessageHandler {
    init {
        // Kotlin runs initializers in declaration order, so this registration happens before the
        // handler properties declared below are set.
        channel.addGameMessageHandler(this)
    }

    override fun onGameSetMessageHandler(hasHandler: Boolean) {
        //no_op
    }

    companion object {
        const val TAG = "MessageDispatcher"
    }

    /**
     * One instance serves both oral start and stop messages, and each message sets
     * isDirectCallback before calling handle.
     */
    val oralRecordHandler = OralRecordHandler(lifecycleOwner, viewModel)

    val appLogReportHandler = LogEventHandler(viewModel)

    val permissionQueryHandler = CheckPermissionHandler(viewModel)

    val permissionRequestHandler = RequestPermissionHandler(viewModel)

    override fun onGameMessage(
        eventId: Int,
        para: JSONObject?,
        callback: IGameMessageChannel.IGameMessageCallback?
    ) {
        // Main.immediate runs the block at once, without re-dispatching, when the caller is
        // already on the main thread.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // A null para is ignored entirely, and the callback is never invoked.
            if (para != null) {
                Logger2.info(TAG, "onGameMessage params:$para")
                viewModel.debugLog(para.toString())
                val eventName = para.optString("eventName")
                // optString returns an empty string for a missing key, so this check covers both
                // an absent and a blank eventName.
                if (eventName.isNullOrEmpty()) {
                    Logger2.error(TAG, "eventName is empty")
                    //只处理eventName不为空的情况
                    return@launch
                }
                // First-frame and game-complete handlers are created fresh for each message; the
                // others are shared fields. Each handler gets the "data" sub-object, which may be
                // null, and UNKNOWN falls through to the error log.
                when (MsgType.fromEventName(eventName)) {
                    MsgType.FIRST_FRAME -> FirstFrameHandler(viewModel)
                    MsgType.GAME_COMPLETE -> GameCompleteHandler(viewModel)
                    MsgType.ORAL_START -> oralRecordHandler.apply { isDirectCallback = true }
                    MsgType.ORAL_STOP -> oralRecordHandler.apply { isDirectCallback = false }
                    MsgType.APP_LOG_REPORT -> appLogReportHandler
                    MsgType.QUERY_PERMISSION -> permissionQueryHandler
                    MsgType.REQUEST_PERMISSION -> permissionRequestHandler
                    MsgType.UNKNOWN -> null
                }?.handle(eventId, para.optJSONObject("data"), callback)
                ?: Logger2.error(TAG, "eventName : $eventName not supported!")
            }
        }
    }

    /**
     * Each notify call suspends the caller for at least timeoutMillis, whatever the game's reply.
     */
    suspend fun notifyGamePause(timeoutMillis: Long = 100L, task: () -> Unit) {
        dispatchEventWithTimeout("game.onGamePause", timeoutMillis, task)
    }

    suspend fun notifyGameResume(timeoutMillis: Long = 100L, task: () -> Unit) {
        dispatchEventWithTimeout("game.onGameResume", timeoutMillis, task)
    }

    suspend fun notifyGameEnd(timeoutMillis: Long = 100L, task: () -> Unit) {
        dispatchEventWithTimeout("game.onGameEnd", timeoutMillis, task)
    }


    /**
     * Example with 100 ms: if the game acknowledges after 30 ms, task runs inside eventJob and the
     * job is inactive at the 100 ms check. If no reply comes, the job is cancelled at 100 ms and
     * task runs here instead.
     */
    private suspend fun dispatchEventWithTimeout(eventName: String, timeoutMillis: Long, task: () -> Unit) {
        Logger2.info(TAG, "onEvent $eventName begin")
        val eventJob = lifecycleOwner.lifecycleScope.launch {
            try {
                postEventMessage(eventName)
                task()
                Logger2.info(TAG, "onEvent $eventName finished by callback")

            } catch (e: Exception) {
                // Cancellation comes from the timeout branch below, which runs task itself, so
                // skipping here avoids a second call.
                if (e is CancellationException) {
                    //取消回调，不做任何处理
                } else {
                    // A failed post still runs task, so the caller's work is not lost.
                    task()
                    Logger2.info(TAG, "onEvent $eventName finished by callback with exception: ${e.message}")
                }
            }
        }

        // 等待超时：事件仍未完成则取消事件任务并执行task
        delay(timeoutMillis)
        if (eventJob.isActive) {
            eventJob.cancel()
            task()
            Logger2.info(TAG, "onEvent $eventName finished by timeout")
        }
    }

    /**
     * The continuation is resumed by PostMessageCallback, and each post uses a fresh request id.
     */
    private suspend fun postEventMessage(eventName: String) = suspendCancellableCoroutine<Unit> { continuation ->
        val requestId = RequestIdGenerator.nextId()
        val params = JSONObject().apply { put("eventName", eventName) }
        channel.postMessage(requestId, params, PostMessageCallback(continuation, this, eventName))
    }

}
