/*
 * Exposes four bridge methods that let a web page start and stop an oral speech recording and a
 * media recording, replying with BridgeResults code 1 for success and 0 for failure. Each method
 * first rejects calls whose context holds no WebViewActivity. It then registers listener objects
 * on the OralRecordManager or RecordManager objects before telling them to start or stop, so
 * callbacks already have a receiver. Oral results come back through OralResultCallback, which
 * replies and dispatches media.onFinishOralRecord. A finished media recording is uploaded by
 * RecordFinishCallback, which dispatches media.onFinishRecord with the record key and either the
 * upload vid or a failure reason.
 */
package com.bytedance.eai.webview.jsbridge.media

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.oral.OralRecordListener
import com.bytedance.eai.exercise.oral.OralRecordManager
import com.bytedance.eai.exercise.oral.OralResultListener
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.webview.WebViewActivity
import com.bytedance.eai.webview.jsbridge.BridgeResults
import com.bytedance.eai.xspace.record.RecordManager
import com.bytedance.eai.xspace.record.RecordStopCallback
import com.bytedance.eai.xspace.upload.UploadListener
import com.bytedance.eai.xspace.upload.VideoUploader
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

class MediaRecordBridge {
    companion object {
        /**
         * Each method passes this to PatchProxy.proxy and returns at once when the result reports
         * isSupported, skipping its own body.
         */
        var redirect: ChangeQuickRedirect? = null;
    }

    /**
     * 口语语音识别
     */
    @BridgeMethod(a = "media.startOralRecord")
    fun startOralRecord(
        @BridgeContext context: c,
        @BridgeParam(a = "answer_text") answerText: String,
        @BridgeParam(a = "record_key") recordKey: String
    ) {

        if (PatchProxy.proxy(arrayOf(context, answerText, recordKey), this, redirect, false, 17709).isSupported) {
            return;
        };
        // This check runs before any manager call because registerOralCallback later casts
        // context.d() to WebViewActivity. A null or other type gets the Activity is null failure,
        // and nothing is recorded.
        if (context.d() == null || context.d() !is WebViewActivity) {
            context.a(BridgeResults.failure("Activity is null"))
            return
        }
        OralRecordManager.apply {
            // The key is stored before recording starts, so OralResultCallback, which reads
            // OralRecordManager.recordKey when the result arrives, reports this key.
            updateRecordKey(recordKey)
            registerStartCallback(object : OralRecordListener {
                override fun onStart() {
                    if (PatchProxy.proxy(emptyArray(), this, redirect, false, 17696).isSupported) {
                        return;
                    }
                    // onStart answers this bridge call with code 1, while onError answers it with
                    // the message and code 0.
                    context.a(BridgeResults.successWithCode(1))
                }

                override fun onError(msg: String) {
                    if (PatchProxy.proxy(arrayOf(msg), this, redirect, false, 17697).isSupported) {
                        return;
                    }
                    context.a(BridgeResults.failureWithCode(msg, 0))
                }
            })
        }

        // Both listeners are registered before startRecording, so an immediate start, error or
        // result already has a receiver.
        registerOralCallback(context)
        OralRecordManager.startRecording(answerText)
    }

    @BridgeMethod(a = "media.stopOralRecord")
    fun stopOralRecord(@BridgeContext context: c) {
        if (PatchProxy.proxy(arrayOf(context), this, redirect, false, 17706).isSupported) {
            return;
        };
        if (context.d() == null || context.d() !is WebViewActivity) {
            context.a(BridgeResults.failure("Activity is null"))
            return
        }
        // Registers a new OralResultCallback bound to this stop call's context, so the recognition
        // reply can be answered through it.
        registerOralCallback(context)
        OralRecordManager.stopRecording()
    }

    /**
     * 录制并上传
     */
    @BridgeMethod(a = "media.startRecord")
    fun startRecord(
        @BridgeContext context: c,
        @BridgeParam(a = "record_key") recordKey: String
    ) {

        if (PatchProxy.proxy(arrayOf(context, recordKey), this, redirect, false, 17705).isSupported) {
            return;
        };
        if (context.d() == null || context.d() !is WebViewActivity) {
            context.a(BridgeResults.failure("Activity is null"))
            return
        }
        RecordManager.apply {
            // recordKey is set on RecordManager first, and stopRecord later reads it from there
            // when it builds RecordFinishCallback.
            this.recordKey = recordKey
            setRecordCallback(RecordStartCallback(recordKey, context))
        }

        RecordManager.startRecord()
    }

    @BridgeMethod(a = "media.stopRecord")
    fun stopRecord(@BridgeContext context: c) {
        if (PatchProxy.proxy(arrayOf(context), this, redirect, false, 17707).isSupported) {
            return;
        };
        if (context.d() == null || context.d() !is WebViewActivity) {
            context.a(BridgeResults.failure("Activity is null"))
            return
        }
        // This cast cannot fail, because the check above returned for anything that is not a
        // WebViewActivity.
        val activity = context.d() as WebViewActivity
        RecordManager.apply {
            // apply returns RecordManager itself, so stopRecord runs only after the stop callback
            // is set. RecordFinishCallback reads recordKey in its constructor, before the stop
            // happens.
            setStopCallback(RecordFinishCallback(this, context, activity))
        }.stopRecord()
    }

    private fun registerOralCallback(context: c) {
        if (PatchProxy.proxy(arrayOf(context), this, redirect, false, 17708).isSupported) {
            return;
        };
        val activity = context.d() as WebViewActivity
        OralRecordManager.apply {
            registerStopCallback(OralResultCallback(context, activity))
        }
    }

    /**
     * Answers the media.startRecord call: onStarted gives code 1 and ignores filePath, and onError
     * gives the message with code 0.
     */
    class RecordStartCallback(private val recordKey: String, private val context: c) :
        com.bytedance.eai.xspace.record.RecordCallback {
        companion object {
            var redirect: ChangeQuickRedirect? = null;
        }

        override fun onStarted(filePath: String) {
            if (PatchProxy.proxy(arrayOf(filePath), this, redirect, false, 17698).isSupported) {
                return;
            };
            context.a(BridgeResults.successWithCode(1))
        }

        override fun onError(msg: String) {
            if (PatchProxy.proxy(arrayOf(msg), this, redirect, false, 17699).isSupported) {
                return;
            };
            context.a(BridgeResults.failureWithCode(msg, 0))
        }
    }

    class RecordFinishCallback(
        private val recordManager: RecordManager,
        private val context: c,
        private val activity: WebViewActivity
    ) : RecordStopCallback {
        /**
         * This is read once at construction, so a later startRecord that changes
         * RecordManager.recordKey does not alter the key reported for this recording.
         */
        private val recordKey = recordManager.recordKey
        companion object {
            var redirect: ChangeQuickRedirect? = null;
        }

        /**
         * onSaved and onError answer the stopRecord call, while the upload result goes out only as
         * a page event from onFinished.
         */
        override fun onSaved(filePath: String) {
            if (PatchProxy.proxy(arrayOf(filePath), this, redirect, false, 17702).isSupported) {
                return;
            };
            context.a(BridgeResults.successWithCode(1))
        }

        override fun onError(msg: String) {
            if (PatchProxy.proxy(arrayOf(msg), this, redirect, false, 17703).isSupported) {
                return;
            };
            context.a(BridgeResults.failureWithCode(msg, 0))
        }

        override fun onFinished(filePath: String) {
            if (PatchProxy.proxy(arrayOf(filePath), this, redirect, false, 17704).isSupported) {
                return;
            };
            // Each finished file gets a fresh uploader, and its listener reports by page event
            // rather than by bridge reply.
            val videoUploader = VideoUploader()
            videoUploader.startUpload(filePath, object : UploadListener {
                override fun onSuccess(vid: String) {
                    if (PatchProxy.proxy(arrayOf(vid), this, redirect, false, 17701).isSupported) {
                        return;
                    };
                    val resultJson = JSONObject().apply {
                        // The key is the one RecordManager held when this stop was requested.
                        this.put("record_key", recordKey)
                        this.put("vid", vid)
                        this.put("code", 1)
                    }
                    // The event is dispatched only while the activity is not destroyed, but
                    // cancelUpload below runs either way.
                    if (!activity.isDestroyed()) {
                        activity.dispatchJsEvent(
                            "media.onFinishRecord",
                            resultJson
                        )
                    }
                    videoUploader.cancelUpload()
                }

                // The retry count is not read, and the event always carries code 0, a fixed reason
                // and the captured key.
                override fun onFail(retry: Int?) {
                    if (PatchProxy.proxy(arrayOf(retry), this, redirect, false, 17700).isSupported) {
                        return;
                    };
                    val resultJson = JSONObject().apply {
                        this.put("record_key", recordKey)
                        this.put("code", 0)
                        this.put("reason", "Upload record failed!")
                    }
                    if (!activity.isDestroyed()) {
                        activity.dispatchJsEvent("media.onFinishRecord", resultJson)
                    }
                    videoUploader.cancelUpload()
                }
            })
        }
    }

    class OralResultCallback(
        private val context: c,
        private val activity: WebViewActivity
    ) :
        OralResultListener {
        companion object {
            var redirect: ChangeQuickRedirect? = null;
        }

        /**
         * Unlike RecordFinishCallback, this reads the key and the stop flag from OralRecordManager
         * when the result arrives, not when the callback is built.
         */
        override fun onResult(success: Boolean, responseData: VoiceTestResponse) {
            if (PatchProxy.proxy(arrayOf(success, responseData), this, redirect, false, 17694).isSupported) {
                return;
            };
            Logger2.error("webviewTest", "sendEvent: $success, responseData: $responseData")
            if (success) {
                val resultJson = JSONObject().apply {
                    this.put("code", 1)
                    this.put("record_key", OralRecordManager.recordKey)
                    // For example, isStopRequested true gives is_user_stop 1, and false gives 0.
                    this.put("is_user_stop", if (OralRecordManager.isStopRequested) 1 else 0)
                    // rawJsonText must parse as a JSON object for org.json, and this parse runs
                    // before the reply below is sent.
                    this.put("record_data", JSONObject(responseData.rawJsonText))
                }
                // The bridge call gets code 1 before the event, and the event is skipped if the
                // activity is destroyed.
                context.a(BridgeResults.successWithCode(1))
                if (!activity.isDestroyed()) {
                    activity.dispatchJsEvent("media.onFinishOralRecord", resultJson)
                }
            } else {
                // A false success flag gets a fixed failure message with code 0 and no page event.
                context.a(BridgeResults.failureWithCode("此次录音无效", 0))
            }
        }

        override fun onError(msg: String) {
            if (PatchProxy.proxy(arrayOf(msg), this, redirect, false, 17695).isSupported) {
                return;
            };
            context.a(BridgeResults.failureWithCode(msg, 0))
        }
    }
}
