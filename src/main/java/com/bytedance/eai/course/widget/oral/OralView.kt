/*
 * Drives one oral-assessment attempt. startOral parses the given text into an OralEntity, builds
 * the key text from it and prepares an OralRecognizer with this view as its result listener, so it
 * must run before any recording. A debounced tap toggles between startRecording, which checks the
 * network and permission before starting the recognizer and switching the UI, and finishRecording.
 * Recognizer callbacks return the UI to idle and report one outcome to the OralViewListener: a
 * highlighted text with evaluation, score and audio URL, an invalid recording, a failure or a
 * timeout. The recording flag is set only after a successful start, and it is cleared by showIdle
 * and by the error path.
 */
package com.bytedance.eai.course.widget.oral

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.guix.activity
import com.bytedance.eai.guix.widget.ClickDebounceListener
import com.bytedance.eai.guix.widget.OralLoadingView
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.oral.OralEntity
import com.bytedance.eai.xspace.oral.OralPermissionChecker
import com.bytedance.eai.xspace.oral.OralRecognizer
import com.bytedance.eai.xspace.oral.OralResultListener
import com.bytedance.eai.xspace.oral.OralScoreCalculator
import com.bytedance.eai.xspace.oral.OralStatistics
import com.bytedance.eai.xspace.oral.OralTextBuilder
import com.renrazo.campai.R

/**
 * 口语测评控件
 */
class OralView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OralResultListener {

    /**
     * Text built from the entity. It is passed to recognizer.prepare, and its hashCode is the key
     * for end times in OralStatistics. Empty until startOral.
     */
    private var oralKey = ""
    private var viewCache: HashMap<Int, View>? = null
    private val recognizer = OralRecognizer()
    /**
     * Must be assigned by startOral before any result callback reads it.
     */
    private lateinit var oralEntity: OralEntity

    /**
     * Default sizes passed to highlight and evaluate; startOral replaces each only with a
     * non-null, non-zero argument. Example: height 0 and width 80 keep height 60 and set width 80.
     */
    private var contentWidth = 53
    private var contentHeight = 60

    /**
     * True from a successful startRecording until the next showIdle or error callback; guards
     * start, finish and cancel.
     */
    var recording = false
    var listener: OralViewListener? = null

    /**
     * The entity is parsed and set to disabled before its text is built. The given listener is
     * stored for this view's callbacks, while the recognizer gets this view itself, with mode 3.
     */
    fun startOral(oral: String, listener: OralViewListener, height: Int?, width: Int?) {
        this.listener = listener
        oralEntity = OralEntity()
        oralEntity.parse(oral)
        oralEntity.enabled = false
        oralKey = OralTextBuilder.buildText(oralEntity)
        recognizer.prepare(oralKey, listener = this, mode = 3)
        if (height != null && height != 0) {
            this.contentHeight = height
        }
        if (width != null && width != 0) {
            this.contentWidth = width
        }
    }

    /**
     * Does nothing unless recording. It stores the end time under the key's hash before stopping
     * and passes success on to the recognizer; recording is cleared later by the result path
     * through showIdle.
     */
    fun finishRecording(success: Boolean) {
        if (recording) {
            OralStatistics.recordEndTimes()[oralKey.hashCode()] = System.currentTimeMillis()
            recognizer.stop(success)
        }
    }

    /**
     * Same guard and timestamp as finishRecording, but it calls cancel on the recognizer instead
     * of stop.
     */
    fun cancelRecording() {
        if (recording) {
            OralStatistics.recordEndTimes()[oralKey.hashCode()] = System.currentTimeMillis()
            recognizer.cancel()
        }
    }

    /**
     * Ignored once the hosting activity is gone. A valid recording with success gives onResult. An
     * invalid recording gives onRecordInvalid whatever success is. A valid recording without
     * success gives onRecordFailed.
     */
    override fun onVoiceTestResult(success: Boolean, data: VoiceTestResponse) {
        if (isActivityGone()) return
        showIdle()
        val score = OralScoreCalculator.getScore(data)
        if (recognizer.recordValid && success) {
            // 计算文本信息
            val builder = SpannableStringBuilder(OralTextBuilder.buildText(oralEntity))
            // 按评测结果给文本加样式
            try {
                // If highlighting throws, all spans are cleared so the listener still receives the
                // plain text.
                OralTextBuilder.highlight(data, oralEntity, builder, contentWidth, contentHeight)
            } catch (e: Exception) {
                // 计算错误时，返回纯文本
                builder.clearSpans()
            }
            listener?.onResult(
                builder,
                OralScoreCalculator.evaluate(data, contentWidth, contentHeight),
                score,
                data.audioUrl
            )
        } else if (!recognizer.recordValid) {
            listener?.onRecordInvalid()
        } else {
            listener?.onRecordFailed()
        }
    }

    /**
     * Clears recording before showIdle, then reports a failure without passing the error on.
     */
    override fun onVoiceTestError(error: VoiceTestResponseError) {
        if (isActivityGone()) return
        recording = false
        showIdle()
        listener?.onRecordFailed()
    }

    /**
     * Shows the loading view, keeps the Lottie view visible but stops its animation, hides the
     * ImageView and sets the label to "uploading".
     */
    override fun showUploading() {
        findViewCached<OralLoadingView>(R.id.vv).visibility = View.VISIBLE
        findViewCached<LottieAnimationView>(R.id.si).visibility = View.VISIBLE
        findViewCached<LottieAnimationView>(R.id.si).cancelAnimation()
        findViewCached<ImageView>(R.id.qj).visibility = View.GONE
        findViewCached<TextView>(R.id.a5j).text = "上传中"
    }

    override fun onTimeout() {
        // UI work is posted to the view's handler; while the view is detached, handler is null and
        // nothing runs.
        handler?.post(object : Runnable {
            override fun run() {
                showIdle()
                ToastUtils.showToast(context, "识别超时")
                listener?.onRecordTimeout()
            }
        })
    }

    /**
     * Returns early when already recording, when no network is available (with a toast), or when
     * the permission check fails (calling onPermissionDenied). recording is set only after
     * recognizer.start and the UI switch, and onRecordStart fires last.
     */
    fun startRecording() {
        if (recording) return

        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.kb)
            return
        }

        if (!OralPermissionChecker.checkPermission(context, findViewCached(R.id.qj))) {
            this@OralView.listener?.onPermissionDenied()
            return
        }

        recognizer.start()
        findViewCached<OralLoadingView>(R.id.vv).visibility = View.GONE
        findViewCached<LottieAnimationView>(R.id.si).visibility = View.VISIBLE
        findViewCached<LottieAnimationView>(R.id.si).playAnimation()
        findViewCached<ImageView>(R.id.qj).visibility = VISIBLE
        findViewCached<TextView>(R.id.a5j).text = "点击停止录音"
        recording = true
        listener?.onRecordStart()
    }

    /**
     * 展示空闲状态的界面元素
     */
    fun showIdle() {
        // Besides hiding the loading view and rewinding the animation to frame 0, this clears
        // recording, which is how the result paths end a session.
        findViewCached<OralLoadingView>(R.id.vv).visibility = View.GONE
        findViewCached<LottieAnimationView>(R.id.si).visibility = View.VISIBLE
        findViewCached<LottieAnimationView>(R.id.si).cancelAnimation()
        findViewCached<LottieAnimationView>(R.id.si).frame = 0
        findViewCached<ImageView>(R.id.qj).visibility = View.VISIBLE
        findViewCached<TextView>(R.id.a5j).text = "点击开始录音"
        recording = false
    }

    /**
     * A tap starts recording when idle; otherwise it finishes with success true.
     */
    private fun initClickListener() {
        findViewCached<ImageView>(R.id.qj).setOnClickListener(object : ClickDebounceListener() {
            override fun onDebounceClick(view: View) {
                if (!recording) {
                    startRecording()
                } else {
                    finishRecording(true)
                }
            }
        })
    }

    /**
     * A missing or finishing activity counts as gone, so late callbacks touch neither views nor
     * the listener.
     */
    private fun isActivityGone(): Boolean {
        return this@OralView.activity == null || activity?.isFinishing == true
    }

    /**
     * Returns the stored child for viewId and calls findViewById only on a miss. The cast to T is
     * unchecked.
     */
    fun <T : View> findViewCached(viewId: Int): T {
        if (viewCache == null) viewCache = HashMap()
        val cache = viewCache!!
        if (cache[viewId] == null) {
            cache[viewId] = findViewById(viewId)
        }
        @Suppress("UNCHECKED_CAST")
        return cache[viewId] as T
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.c7, this, true)
        // showIdle runs right after inflation so the first UI matches recording being false; the
        // click listener is attached after it.
        showIdle()
        initClickListener()
    }

}
