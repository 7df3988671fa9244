/*
 * Hosts an animated assistant character that overlays a lesson video player. It shows a one-time
 * guide, then lets the learner open the assistant, replay the lesson video, or record and submit a
 * spoken question. A submitted question is uploaded first to a cloud store and then to a backend,
 * and a success animation plays before the assistant leaves. The `status` field and the
 * `lessonStarted` flag decide what taps and recorder or upload callbacks do, and each callback
 * ignores results that arrive after the state has moved on. `setVideoController` should be called
 * once the view exists; it waits briefly for preloaded videos and then picks the guide or the
 * standby loop through `refreshLessonState`.
 */
package com.bytedance.eai.course.widget.buddy

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader
import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.PreloadCallback
import com.bytedance.eai.api.PluginPlayer
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.getScreenHeight
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.course.analytics.getAudioPaths
import com.bytedance.eai.course.analytics.pickRandomPath
import com.bytedance.eai.course.analytics.BuddyTracker
import com.bytedance.eai.exercise.oral.OralPermissionHelper
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.settings.CourseAssistantTipsSettings
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.bytedance.eai.uikit.utils.getViewScope
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.record.RecordError
import com.bytedance.eai.xspace.record.RecordListener
import com.bytedance.eai.xspace.upload.UploadListener
import com.renrazo.campai.R
import kotlinx.android.synthetic.main.helper_buddy_container.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File


class HelperBuddyContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lesson video player: when it was playing it is `reset()` while the assistant or guide is
     * shown and `play()`ed again afterwards. Its position, duration, buffered position and url are
     * also sent in reports.
     */
    var controller: PluginPlayer? = null

    // playback state of the controller at the time the buddy opens
    var controllerFlag = false
    /**
     * Set by `recordListener.onStopped` and read by `uploadToCloud` and `deleteRecordFile`.
     * Deleting the file leaves this path in place.
     */
    private var recordFilePath: String? = null
    /**
     * Counts down the 29s recording limit; elapsedMillis tracks the recorded time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Updated on every tick as 29000 minus the remaining time. For example, 27500 ms remaining
     * gives 1500. `stopRecording` compares this value against 1000.
     */
    private var elapsedMillis = 0L

    /**
     * Written from the preload callback, which is started on the IO dispatcher, and read on the
     * main thread in `setVideoController`.
     */
    @Volatile
    private var videoReady = false

    /**
     * Number of readiness checks already made by the wait loop in `setVideoController`; the loop
     * stops once this reaches 2.
     */
    @Volatile
    private var waitCount = 0

    /**
     * `onRecordButtonClick` maps each of these states to an action. The failure states are the
     * ones from which a tap retries saving or uploading.
     */
    enum class RecordStatus {
        STANDBY, BACK_TO_LAST_ONE,
        QUESTION_INIT, RECORDING, TIME_LESS_THAN_ONE_SECOND, SAVING_FAILED,
        UPLOADING_TO_VIDEO_CLOUD, UPLOADING_TO_BACKEND, UPLOAD_TO_VIDEO_CLOUD_TIMEOUT, UPLOAD_TO_VIDEO_CLOUD_FAILED, UPLOADED_TO_BACKEND_FAILED, UPLOADED_TO_BACKEND
    }

    /**
     * Horizontal distance in px from the assistant's centred pose to its resting pose. It is first
     * set from `getRealParentWidth` and then shifted by half of every later change in the right
     * edge. Enter and exit animators read it when they are built.
     */
    private var parentWidthOffset = 0F
    /**
     * Holds the cancel-question dialog created in `onCloseClicked`; `onUploadSucceeded` dismisses
     * whatever it holds.
     */
    private var dialog: TwoButtonDialog? = null
    /**
     * Index of the guide clip currently playing: 0 to 2, mapped to `resourceNames[6 + guideStep]`.
     */
    private var guideStep = 0
    /**
     * True from `startLesson` until the return animation ends or `resetBuddyViews` runs. While it
     * is false, `onTouchEvent` passes touches on and the recorder and upload callbacks return
     * early.
     */
    private var lessonStarted = false
    /**
     * True between the start of the guide video and the end of its last clip; `isLessonActive`
     * reports it.
     */
    private var guidePlayed = false
    /**
     * Counts guide video progress callbacks since the current clip started. `advanceGuideStep`
     * needs more than 21 at step 0, or more than 18 at step 1, before a tap moves on.
     */
    private var frameCounter = 0
    /**
     * The order is relied on by `switchVideoFrames`: indices 0 to 5 are the assistant clips and 6
     * to 8 are the guide clips. The guide clips are present only when the guide has not been
     * marked shown.
     */
    private var resourceNames: MutableList<String> = mutableListOf()
    /**
     * Context handed to both confirmation dialogs.
     */
    private var hostContext: Context = context

    /**
     * Changed only through `setStatus`, so that failure and success states are reported.
     */
    private var status: RecordStatus = RecordStatus.STANDBY

    private val printerText: PrinterTextView

    /**
     * Fades `closeBuddy` in. It is recreated in `buildStateAnimators` and runs as part of
     * `openAnimatorSet`.
     */
    private var fadeInAnimator = ObjectAnimator()
    /**
     * Spins `uploadAndMicView` and fades it in while an upload runs. The rotation repeats 999
     * times, so the set stays running until it is cancelled.
     */
    private var uploadRotateSet = AnimatorSet()

    // Animators
    private var fadeOutAnimator = ObjectAnimator()
    /**
     * Grows, straightens and centres the assistant when a session opens; its animators are added
     * in `buildEnterAnimators`.
     */
    private val openAnimatorSet = AnimatorSet()
    /**
     * Shrinks the assistant and moves it off past its resting offset. It is rebuilt in
     * `buildExitAnimators` on every `resetAfterQuestion`.
     */
    private val leaveAnimatorSet = AnimatorSet()
    /**
     * Brings the assistant from the overshoot back to its resting offset after a 500 ms start
     * delay. Its end listener re-enables `invokeBtn` and resumes the lesson video.
     */
    private val returnAnimatorSet = AnimatorSet()
    /**
     * Shrinks the assistant and moves it up and to the left for the question screen; its start
     * listener drives the question setup.
     */
    private val questionAnimatorSet = AnimatorSet()
    /**
     * Fades in the replay and question buttons 550 ms after the open animation starts. Its end
     * listener makes the three option buttons clickable.
     */
    private val buttonFadeAnimatorSet = AnimatorSet()
    /**
     * Fades the replay and question buttons out.
     */
    private val questionFadeAnimatorSet = AnimatorSet()
    /**
     * After a 3000 ms delay it nudges the assistant down, slides the instruction into place and
     * fades the tips in. Its end listener starts listening for recording callbacks.
     */
    private val tipsAnimatorSet = AnimatorSet()
    /**
     * Fades in the record button and the instruction text.
     */
    private val recordStateAnimatorSet = AnimatorSet()
    /**
     * Fades in `lottieRecordState`. It is used for both the error and the success states.
     */
    private val bingoAnimatorSet = AnimatorSet()
    /**
     * Grows the assistant back from the question pose after a 2000 ms delay. It is built in
     * `buildSuccessAnimators`.
     */
    private val bingoScaleAnimatorSet = AnimatorSet()
    /**
     * Takes no time and starts after a 2000 ms delay: it hides the tips, the instruction and the
     * state animation all at once.
     */
    private val finishAnimatorSet = AnimatorSet()
    /**
     * Every record, upload and report call in this class goes through this object.
     */
    private val buddyRecorder = BuddyReporter()
    /**
     * Every callback checks `status` and/or `lessonStarted`, so results that arrive after a close
     * or a state change are dropped.
     */
    private val recordListener = object : RecordListener {
        // Deletes the previous recording before the new one is used, so only one local file is
        // kept.
        override fun onStarted(filePath: String) {
            deleteRecordFile()
            // A retry after a recording that was too short restarts the recorder animation from a
            // later progress point and hides the mic and state views left from the error.
            if (status == RecordStatus.TIME_LESS_THAN_ONE_SECOND) {
                lottieRecorder.run {
                    setMinAndMaxProgress(0.09090909f, maxFrame)
                }
                lottieRecorder.repeatMode = LottieDrawable.RESTART
                lottieRecorder.repeatCount = 0
                lottieRecorder.playAnimation()
                uploadAndMicView.alpha = 0f
                lottieRecordState.alpha = 0f
            }
            showPrinterText(0, "\u4f60\u53ef\u80fd\u60f3\u8bf4\uff1f", 200)
            BuddyTracker.reportAskQuestionClick("record_start")
            // Resets `elapsedMillis` and starts the countdown that `startLesson` created, so
            // recordings end automatically at 29 s.
            startRecordTimer()
            lottieRecorder.isClickable = true
            // Set last, so a tap on the record button from here on goes to the RECORDING branch of
            // `onRecordButtonClick` and stops the recording.
            setStatus(RecordStatus.RECORDING)
        }

        // A stop that was marked too short arrives with status TIME_LESS_THAN_ONE_SECOND and
        // returns here, so short recordings are never uploaded.
        override fun onStopped(filePath: String, code: Int) {
            if (status != RecordStatus.RECORDING || !lessonStarted)
                return
            Logger2.info("Record saving", "Record saving in local onFail")
            stopRecordAnimation()
            recordFilePath = filePath
            uploadToCloud()
        }

        // The branch taken depends on the state at the time of the error: a short recording, a
        // failure while recording, or a failure before recording started.
        override fun onError(error: RecordError) {

            if (!lessonStarted)
                return

            when (status) {
                // A too-short recording ends here: a hint is played and shown, and the record
                // button goes back to its ready loop with clicks enabled.
                RecordStatus.TIME_LESS_THAN_ONE_SECOND -> {
                    playAssetAudio(this@HelperBuddyContainer, "audio/assistant_less_than_one_sec.mp3")
                    showPrinterText(300, "\u5f55\u97f3\u65f6\u95f4\u5c11\u4e8e1\u79d2\n\u8bf7\u91cd\u8bd5", 100)
                    playRecordReadyAnimation()
                    lottieRecorder.isClickable = true
                }
                RecordStatus.RECORDING -> {
                    setStatus(RecordStatus.SAVING_FAILED)
                    Logger2.error("Record saving", "Record saving in local onFail")
                    showErrorTip("\u7cdf\u7cd5\uff01\u58f0\u97f3\u4e0d\u89c1\u4e86\n\u70b9\u51fb\u91cd\u5f55")
                    stopRecordAnimation()
                    lottieRecorder.isClickable = true
                }
                else -> {
                    setStatus(RecordStatus.SAVING_FAILED)
                    Logger2.error("Record saving", "Record start Failed")
                    showErrorTip("\u7cdf\u7cd5\uff01\u5f55\u97f3\u5931\u8d25\n\u70b9\u51fb\u91cd\u8bd5")
                    stopRecordAnimation()
                    lottieRecorder.isClickable = true
                }
            }
        }
    }
    private var videoId: String = ""

    private var tipTexts: List<String> = emptyList()

    /**
     * Inflation must come before `findViewById` and any synthetic view access. `tipTexts` is read
     * before `initView` because `initView` copies it into the tips views. All buttons start
     * unclickable; the animations enable them later.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.helper_buddy_container, this, true)
        printerText = findViewById(R.id.printerTV)
        preloadAssets()
        tipTexts = CourseAssistantTipsSettings.getTips()
        initView()
        buildStateAnimators()
        closeBuddy.isClickable = false
        questioningBtn.isClickable = false
        backToLastOne.isClickable = false
        lottieRecorder.isClickable = false
        guideAlphaPlayer.isClickable = false
    }

    /**
     * Builds the list of video names and preloads them on the IO dispatcher. The list is
     * reassigned inside the coroutine, so `switchVideoFrames` depends on this having run first.
     */
    private fun preloadAssets() {
        this.getViewScope().launch(Dispatchers.IO) {
            resourceNames = mutableListOf("static", "normal", "questioning", "talk_1", "talk_2", "talk_3")
            // `isGuideShown` is true until `markGuideShown` stores false, so the guide clips are
            // preloaded only until the guide has completed once.
            if (isGuideShown()) {
                resourceNames.add("guide_1")
                resourceNames.add("guide_2")
                resourceNames.add("guide_3")
            }

            // `videoReady` ends up true only if every listed file preloads; on failure it stays
            // false.
            AlphaPlayerFilesLoader.preloadFiles("alphaplayer/buddy", resourceNames, context, object : PreloadCallback {
                override fun onSuccess() {
                    videoReady = true
                }

                override fun onFail(error: AlphaPlayerFilesLoader.ZipError, message: String?) {
                    videoReady = false
                }
            })
        }
    }

    /**
     * While a session is open, every touch on this layout is consumed so that it does not reach
     * views beneath it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!lessonStarted) super.onTouchEvent(event) else true
    }

    /**
     * Only creates the timer; `startRecordTimer` or `resumeRecordTimer` starts it. When it
     * finishes it submits through `stopRecording`, the same path as a manual stop.
     */
    private fun startCountDown(millisInFuture: Long, countDownInterval: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                BuddyTracker.reportAskQuestionClick("auto_submit")
                stopRecording()
            }

            override fun onTick(millisUntilFinished: Long) {
                // This is measured against the full 29 s even after a resume. For example, after
                // pausing at 10000 the new 19000 ms timer ticks at 18000 remaining, which gives
                // 11000.
                elapsedMillis = 29_000L - millisUntilFinished
            }
        }
    }

    /**
     * Stores whether the lesson video was playing, so that it can be resumed later. It then starts
     * the guide if it has not yet been completed, or the standby loop otherwise.
     */
    fun refreshLessonState() {
        controllerFlag = controller?.isPlaying() ?: false
        if (isGuideShown()) {
            playGuideVideo()
        } else {
            showBuddyOnly()
            playStandbyVideo()
        }
    }

    /**
     * When the window goes GONE with a session past STANDBY, it follows the close path, which
     * either dismisses directly or asks for confirmation.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility == View.GONE) {
            if (status == RecordStatus.STANDBY)
                return
            onCloseClicked()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseOnDetach()
    }

    /**
     * Called by the guide video's progress listener; it feeds the frame thresholds in
     * `advanceGuideStep`.
     */
    fun increaseFrameCount() {
        frameCounter++
    }

    /**
     * Holds the parent width set in `initView`, then the right edge from every changed layout. It
     * is the baseline for the next shift.
     */
    private var lastParentWidth: Int? = 0
    /**
     * Half of any change in the right edge is added to the resting offset. For example, a right
     * edge going from 1080 to 1440 adds 180. The assistant is moved by the same amount only while
     * no session is open, because an open session has it centred at translationX 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            if (!lessonStarted) {
                buddyAlphaPlayer.translationX += ((right - (lastParentWidth ?: 0)) / 2).toFloat()
            }
            parentWidthOffset += (right - (lastParentWidth ?: 0)) / 2
            lastParentWidth = right
        }
    }

    /**
     * Half the parent's width minus 7.toPxF(). For example, a 1080 px parent gives 540 -
     * 7.toPxF(). It must be called after the parent has been measured.
     */
    fun getRealParentWidth(): Float {
        return ((parent as ViewGroup).width / 2 - 7.toPxF())
    }

    private fun initView() {
        // Waits until this view has a width, then places the assistant at its resting offset and
        // records the parent width as the baseline for `onLayout`.
        this.getViewScope().launch {
            awaitWidthReady(this@HelperBuddyContainer)
            parentWidthOffset = getRealParentWidth()
            buddyAlphaPlayer.translationX = parentWidthOffset
            lastParentWidth = (parent as ViewGroup).width
        }
        // This pose matches the start values of `buildEnterAnimators`; `resetBuddyViews` restores
        // the same values.
        buddyAlphaPlayer.rotation = -19f
        buddyAlphaPlayer.scaleX = 0.2f
        buddyAlphaPlayer.scaleY = 0.2f
        closeBuddy.alpha = 0f
        buddyAlphaPlayer.init()
        guideAlphaPlayer.init()

        // Fills up to three tips; extra entries are ignored, and missing ones leave the layout's
        // text.
        if (tipTexts.isNotEmpty()) {
            if (tipTexts.size >= 1)
                tips1.text = tipTexts[0]
            if (tipTexts.size >= 2)
                tips2.text = tipTexts[1]
            if (tipTexts.size >= 3)
                tips3.text = tipTexts[2]
        }

        // Shown only during the guide. Confirming releases both video players and stops the lesson
        // player; the other button resumes the paused guide.
        closeLessonBtn.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                guideAlphaPlayer.pause()

                TwoButtonDialog(hostContext,
                        View.OnClickListener {
                            releaseOnDetach()
                            controller?.stop()
                        },
                        View.OnClickListener {
                            guideAlphaPlayer.resume()
                            dialog?.dismiss()
                        },
                        "\u8fd8\u6ca1\u6709\u5b8c\u6210\u8bfe\u7a0b\u54e6",
                        leftText = "\u786e\u8ba4\u9000\u51fa",
                        rightText = "\u7ee7\u7eed\u5b66\u4e60",
                        cancelable = false).show()
            }
        })

        // Guide taps only count on ACTION_DOWN and in set screen zones. At step 0 the tap must be
        // in the right half and the middle third of the height, for example 540 < x and 640 < y <
        // 1280 on a 1080×1920 screen. At step 1 it must be in the right half and the lower half.
        // Returning false leaves the touch unconsumed.
        guideAlphaPlayer.setOnTouchListener { view: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (guideStep == 0) {
                    if (event.rawX > getScreenWidth() / 2f && event.rawY > getScreenHeight() / 3 && event.rawY < getScreenHeight() * 2 / 3) {
                        advanceGuideStep()
                    }
                } else if (guideStep == 1) {
                    if (event.rawX > getScreenWidth() / 2f && event.rawY > getScreenHeight() / 2) {
                        advanceGuideStep()
                    }
                }
            }
            return@setOnTouchListener false
        }

        invokeBtn.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                startLesson()
            }
        })

        closeBuddy.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                onCloseClicked()
            }
        })

        // QUICK_INTERVAL (1000 ms) throttles replay and question taps, where the other buttons use
        // the listener's default interval.
        backToLastOne.setOnClickListener(object : ThrottledClickListener(QUICK_INTERVAL) {
            override fun onThrottledClick(view: View?) {
                replayQuestion()
            }
        })

        questioningBtn.setOnClickListener(object : ThrottledClickListener(QUICK_INTERVAL) {
            override fun onThrottledClick(view: View?) {
                askQuestion()
            }
        })

        lottieRecorder.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                onRecordButtonClick()
            }
        })
    }

    /**
     * Returns early if a session is already open. The countdown is created here with 29000 ms and
     * 1000 ms ticks, but it starts only when a recording starts. `lessonStarted` is set after
     * `prepareLesson` has started the enter animation and the video.
     */
    fun startLesson() {
        if (lessonStarted) {
            return
        }
        BuddyTracker.reportBuddyCalloutClick(controller?.getPosition() ?: 0L)

        playAssetAudio(this, "audio/assistant_welcome.mp3")
        setStatus(RecordStatus.STANDBY)
        startCountDown(29000L, 1000L)

        BuddyTracker.reportBuddyCalloutEntered()

        prepareLesson()

        invokeBtn.isClickable = false

        lessonStarted = true
        closeLessonBtn.visibility = View.INVISIBLE
        closeLessonBtn.isClickable = false
    }

    fun askQuestion() {
        BuddyTracker.reportBuddyFunctionClick("ask_question", controller?.getPosition() ?: 0L)
        startQuestioning()
    }

    /**
     * In STANDBY, BACK_TO_LAST_ONE or UPLOADED_TO_BACKEND, or below API 24, it dismisses without
     * asking. Otherwise it pauses the question intro or the record timer, then asks for
     * confirmation in a non-cancelable dialog.
     */
    fun onCloseClicked() {
        if (status == RecordStatus.STANDBY || status == RecordStatus.BACK_TO_LAST_ONE || status == RecordStatus.UPLOADED_TO_BACKEND) {
            dismissBuddy()
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            dismissBuddy()
            return
        }

        // Pausing the typing, the animation and both sets lets the continue button resume the
        // intro from where it stopped.
        if (status == RecordStatus.QUESTION_INIT) {
            printerText.stopTyping()
            lottieRecorder.pauseAnimation()
            questionAnimatorSet.pause()
            tipsAnimatorSet.pause()
        } else if (status == RecordStatus.RECORDING) {
            cancelRecordTimer()
            buddyRecorder.startRecording()
            lottieRecorder.pauseAnimation()
        }
        // The left button ends the session through `dismissBuddy`. The right button resumes
        // whatever was paused for the current status.
        dialog = TwoButtonDialog(hostContext,
                View.OnClickListener {
                    dismissBuddy()
                },
                View.OnClickListener {
                    if (status == RecordStatus.QUESTION_INIT) {
                        printerText.resumeTyping()
                        lottieRecorder.resumeAnimation()
                        questionAnimatorSet.resume()
                        tipsAnimatorSet.resume()
                    } else if (status == RecordStatus.RECORDING) {
                        resumeRecording()
                        dialog?.dismiss()
                    }
                },
                "\u4f60\u786e\u8ba4\u8981\u53d6\u6d88\u63d0\u95ee\u5417\uff1f",
                leftText = "\u53d6\u6d88",
                rightText = "\u7ee7\u7eed\u63d0\u95ee",
                cancelable = false)
        dialog?.show()
    }

    /**
     * Hides the guide close button, deletes any local recording and detaches the assistant video
     * listener. It then stops an active recording, or cancels an in-flight cloud upload, before
     * `resetAfterQuestion` animates the assistant away.
     */
    fun dismissBuddy() {
        closeLessonBtn.visibility = View.INVISIBLE
        closeLessonBtn.isClickable = false
        deleteRecordFile()
        buddyAlphaPlayer.clearVideoActionListener()
        if (status === RecordStatus.RECORDING) {
            resetRecordTimer()
            buddyRecorder.stopRecording()
        } else if (status === RecordStatus.UPLOADING_TO_VIDEO_CLOUD) {
            buddyRecorder.cancelUpload()
        }
        resetAfterQuestion()
    }

    /**
     * Acts only while RECORDING. The timer restarts with the remaining time, as traced at
     * `onTick`.
     */
    fun resumeRecording() {
        if (status == RecordStatus.RECORDING) {
            resumeRecordTimer()
            buddyRecorder.pauseRecording()
            lottieRecorder.resumeAnimation()
        }
    }

    /**
     * Plays the clip for the current `guideStep` once. Its start callback sets up the guide
     * session, and its stop callback falls back to the standby assistant.
     */
    private fun playGuideVideo() {

        guideAlphaPlayer.visibility = View.VISIBLE
        switchVideoFrames(guideStep, true)
        // When playback begins, the guide state is reset to step 0 with a zero frame count, the
        // lesson video is paused if it was playing, and the blur overlay and close button are
        // shown.
        guideAlphaPlayer.setVideoActionListener(object : AlphaPlayerListener {
            override fun onStart() {
                BuddyTracker.reportBuddyIntroEntered()
                guideAlphaPlayer.isClickable = true
                buddyAlphaPlayer.visibility = View.VISIBLE
                showOverlay()
                guidePlayed = true
                frameCounter = 0
                guideStep = 0
                if (controllerFlag) {
                    controller?.reset()
                }
                closeLessonBtn.visibility = View.VISIBLE
                closeLessonBtn.isClickable = true
            }

            override fun onStop() {
                guideAlphaPlayer.visibility = View.INVISIBLE
                guideAlphaPlayer.isClickable = false
                showBuddyOnly()
                playStandbyVideo()
            }

            override fun onPause() {

            }

        })

        // Each progress callback adds one to `frameCounter`, which gates the taps in
        // `advanceGuideStep`.
        guideAlphaPlayer.setVideoProgressListener {
            increaseFrameCount()
        }
        guideAlphaPlayer.setLoop(false)
        guideAlphaPlayer.start()
    }

    /**
     * Only steps 0 and 1 advance; step 2 passes the range check but matches no branch. A tap at
     * step 0 with `frameCounter` 15 does nothing, and one at 22 switches to the next clip. Step 0
     * clears the action listener. Step 1 installs the listener whose `onPause` ends the guide.
     */
    fun advanceGuideStep() {
        if (guideStep < 0 || guideStep > 2)
            return
        when {
            (guideStep == 0 && frameCounter > 21) -> {
                switchVideoFrames(guideStep + 1, true)
                guideAlphaPlayer.clearVideoActionListener()
                guideAlphaPlayer.setLoop(false)
                frameCounter = 0
                guideAlphaPlayer.start()
                guideStep++
            }

            (guideStep == 1 && frameCounter > 18) -> {
                switchVideoFrames(guideStep + 1, true)
                guideAlphaPlayer.setVideoActionListener(object : AlphaPlayerListener {
                    override fun onStart() {
                    }

                    override fun onStop() {
                    }

                    // Ends the guide: it hides the guide player and overlay, marks the guide as
                    // shown so it is neither preloaded nor played again, returns to the standby
                    // loop, and resumes the lesson video if it had been playing.
                    override fun onPause() {
                        guideAlphaPlayer.stop()
                        guideAlphaPlayer.visibility = View.INVISIBLE
                        guideStep = 0
                        guideAlphaPlayer.isClickable = false
                        closeLessonBtn.visibility = View.INVISIBLE
                        closeLessonBtn.isClickable = false
                        hideOverlay()
                        buddyAlphaPlayer.visibility = View.VISIBLE
                        playStandbyVideo()
                        markGuideShown()
                        guidePlayed = false
                        if (controllerFlag) {
                            controller?.play()
                        }

                        guideAlphaPlayer.startProgressUpdates()
                    }
                })
                guideAlphaPlayer.setLoop(false)
                frameCounter = 0
                guideAlphaPlayer.start()
                guideStep++
            }
        }
    }

    /**
     * Stores false under the key that `isGuideShown` reads, whose default is true.
     */
    private fun markGuideShown() {
        SPUtils.getInstance(ApplicationHolder.app, "GUIDE_RECORD").put("ROKA_GUIDE_SHOW", false)
    }

    private fun isGuideShown(): Boolean {
        return SPUtils.getInstance(ApplicationHolder.app, "GUIDE_RECORD").getBoolean("ROKA_GUIDE_SHOW", true)
    }

    /**
     * The lesson video's thumbnail is put into the placeholder, and the blur view takes it as its
     * source inside `post`, that is, after the current layout pass. The placeholder is then hidden
     * and only the blurred copy stays visible.
     */
    fun showOverlay() {
        assistantOverlayBg.visibility = View.VISIBLE
        assistantPlaceholder.visibility = View.VISIBLE
        assistantPlaceholder.setImageBitmap(controller?.getThumbnail())
        // 根据view进行模糊
        assistantPlaceholder.post {
            assistantOverlay.setBlurredView(assistantPlaceholder)
        }
        assistantOverlay.visibility = View.VISIBLE
        assistantPlaceholder.visibility = View.INVISIBLE
    }

    fun hideOverlay() {
        assistantOverlayBg.visibility = View.INVISIBLE
        assistantOverlay.visibility = View.INVISIBLE

    }

    /**
     * Records whether the lesson video was playing and pauses it, then starts the overlay, the
     * enter animation and the talk_1 clip together. The record button stays disabled until the
     * question flow enables it.
     */
    private fun prepareLesson() {
        controllerFlag = controller?.isPlaying() ?: false
        if (controllerFlag) {
            controller?.reset()
        }
        showOverlay()
        lottieRecorder.isClickable = false
        playEnterAnimation()
        playCompleteVideo()
    }

    /**
     * Ends a session. It reports the close with a label taken from the current status, except
     * after a replay. It then stops the timer, resets the question views and cancels the animators
     * involved. Finally it rebuilds the exit animators and plays leave, then return.
     */
    fun resetAfterQuestion() {
        val actionFrom = when (status) {
            RecordStatus.STANDBY -> "func_select"
            RecordStatus.BACK_TO_LAST_ONE -> "replay"
            RecordStatus.QUESTION_INIT -> "question_init"
            RecordStatus.RECORDING -> "question_recording"
            RecordStatus.UPLOADING_TO_BACKEND, RecordStatus.UPLOADING_TO_VIDEO_CLOUD -> "question_submitting"
            RecordStatus.UPLOADED_TO_BACKEND -> "question_submitted"
            RecordStatus.UPLOADED_TO_BACKEND_FAILED, RecordStatus.UPLOAD_TO_VIDEO_CLOUD_TIMEOUT, RecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED, RecordStatus
                    .SAVING_FAILED, RecordStatus.TIME_LESS_THAN_ONE_SECOND -> "question_submit_fail"
        }

        // A replay ends through this path as well, but it is not reported as a close.
        if (status != RecordStatus.BACK_TO_LAST_ONE) {
            BuddyTracker.reportBuddyCloseClick(actionFrom)
        }
        countDownTimer?.cancel()
        elapsedMillis = 0L
        resetRecordViews()


        closeBuddy.isClickable = false
        questioningBtn.isClickable = false
        backToLastOne.isClickable = false
        lottieRecorder.isClickable = false
        // Listeners are removed before `cancel()` because Android calls `onAnimationEnd` on
        // cancel, which would otherwise run chained steps of the old session.
        questionFadeAnimatorSet.removeAllListeners()
        questionFadeAnimatorSet.cancel()
        leaveAnimatorSet.removeAllListeners()
        leaveAnimatorSet.cancel()
        fadeInAnimator.removeAllListeners()
        fadeInAnimator.cancel()
        returnAnimatorSet.removeAllListeners()
        returnAnimatorSet.cancel()
        uploadRotateSet.removeAllListeners()
        uploadRotateSet.cancel()
        finishAnimatorSet.removeAllListeners()
        finishAnimatorSet.cancel()
        // The exit animators are rebuilt each time because they capture the current translationY
        // and `parentWidthOffset` at build time.
        buildExitAnimators()

        // When the leave starts, the buttons and the close icon fade out, the return (delayed 500
        // ms) is queued, the standby loop plays and the overlay is removed.
        leaveAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                questionFadeAnimatorSet.start()
                fadeOutAnimator.start()
                returnAnimatorSet.start()
                playStandbyVideo()
                hideOverlay()
                leaveAnimatorSet.removeAllListeners()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        returnAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            // Runs once per session: it re-enables the opener and clears `lessonStarted`. A replay
            // also seeks the lesson video back to 0.
            override fun onAnimationEnd(animator: Animator) {
                invokeBtn.isClickable = true
                returnAnimatorSet.removeAllListeners()
                if (lessonStarted) {
                    lessonStarted = false
                    // After a replay, a video that was playing restarts from 0 and plays. A paused
                    // video is only rewound to 0.
                    if (status == RecordStatus.BACK_TO_LAST_ONE) {
                        controller?.seekTo(0)
                        if (controllerFlag) {
                            controller?.play()
                        }
                    } else {
                        if (controllerFlag)
                            controller?.play()
                    }
                }
            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        leaveAnimatorSet.start()
    }

    /**
     * Reports the replay with the lesson duration, the buffered position, the current epoch
     * seconds, the position in seconds and the url, with type code 2. It then disables the options
     * and plays the talk_3 clip, whose `onPause` ends the session.
     */
    fun replayQuestion() {
        BuddyTracker.reportBuddyFunctionClick("replay", controller?.getPosition() ?: 0L)
        buddyRecorder.reportMaxBehavior(controller?.getDuration() ?: 0L, controller?.getBufferedPosition()
                ?: 0L, System.currentTimeMillis() / 1000, (controller?.getPosition() ?: 0L) / 1000L, controller?.getUrl()
                ?: "", 2)
        playAssetAudio(this, "audio/assistant_replay.mp3")

        questioningBtn.isClickable = false
        backToLastOne.isClickable = false
        lottieRecorder.isClickable = false
        questionFadeAnimatorSet.removeAllListeners()
        questionFadeAnimatorSet.cancel()
        questionFadeAnimatorSet.start()

        setStatus(RecordStatus.BACK_TO_LAST_ONE)
        playReplayVideo()
    }


    /**
     * Stops here if the microphone permission check fails. Otherwise it cancels and clears the
     * question-related sets, loops the questioning clip, and rebuilds the question pose animators
     * before starting them.
     */
    private fun startQuestioning() {

        val activity = context

        val ifPermissionsPassed = OralPermissionHelper.checkPermissionsOrRejectAndClick(activity, questioningBtn) {
            playAssetAudio(this, "audio/audio_permission.mp3")
        }

        if (!ifPermissionsPassed) return

        uploadAndMicView.alpha = 0f

        questioningBtn.isClickable = false
        backToLastOne.isClickable = false
        lottieRecorder.isClickable = true

        tipsAnimatorSet.cancel()
        tipsAnimatorSet.removeAllListeners()
        questionFadeAnimatorSet.cancel()
        questionFadeAnimatorSet.removeAllListeners()
        recordStateAnimatorSet.cancel()
        recordStateAnimatorSet.removeAllListeners()
        questionAnimatorSet.cancel()
        questionAnimatorSet.removeAllListeners()

        playQuestionVideo()
        playAssetAudio(this, "audio/assistant_listening.mp3")

        // `buildQuestionAnimators` captures from-values starting at the centred pose (scale 1,
        // translation 0), so it is meant to follow the enter animation.
        buildQuestionAnimators()

        // When the shrink starts, the option buttons fade out, the record control and instruction
        // fade in, and status becomes QUESTION_INIT. The record button is made unclickable until
        // `tipsAnimatorSet` ends 3000 ms later.
        questionAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                lottieRecorder.isClickable = false
                questionFadeAnimatorSet.start()
                recordStateAnimatorSet.start()
                instructionBg.visibility = View.VISIBLE
                setStatus(RecordStatus.QUESTION_INIT)
                showPrinterText(300, "\u6211\u5728\u542c,\n\u8bf4\u51fa\u4f60\u7684\u95ee\u9898", 200)
                lottieRecorder.run {
                    setMinAndMaxProgress(0f, maxFrame)
                }
                lottieRecorder.repeatMode = LottieDrawable.RESTART
                lottieRecorder.repeatCount = 0
                lottieRecorder.playAnimation()
                tipsAnimatorSet.start()
                returnAnimatorSet.removeAllListeners()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        tipsAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            // Once the tips have appeared, clicks are re-enabled and `retryRecord` registers
            // `recordListener` with the recorder.
            override fun onAnimationEnd(animator: Animator) {
                lottieRecorder.isClickable = true
                retryRecord()
                tipsAnimatorSet.removeAllListeners()
            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        questionAnimatorSet.start()
    }

    /**
     * Every value is stored. The five failure and success states also send a submit result on
     * every call, so setting the same failure twice reports it twice.
     */
    fun setStatus(status: RecordStatus) {

        when (status) {
            RecordStatus.STANDBY, RecordStatus.BACK_TO_LAST_ONE, RecordStatus.QUESTION_INIT, RecordStatus.RECORDING, RecordStatus.TIME_LESS_THAN_ONE_SECOND, RecordStatus.UPLOADING_TO_VIDEO_CLOUD, RecordStatus.UPLOADING_TO_BACKEND ->
                this.status = status
            RecordStatus.SAVING_FAILED -> {
                this.status = status
                BuddyTracker.reportSubmitResult("failed", "local_save_fail")
            }
            RecordStatus.UPLOAD_TO_VIDEO_CLOUD_TIMEOUT -> {
                this.status = status
                BuddyTracker.reportSubmitResult("timeout", "upload_cloud_video_fail")
            }
            RecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED -> {
                this.status = status
                BuddyTracker.reportSubmitResult("failed", "upload_cloud_video_fail")
            }
            RecordStatus.UPLOADED_TO_BACKEND_FAILED -> {
                this.status = status
                BuddyTracker.reportSubmitResult("failed", "upload_backend_fail")
            }
            RecordStatus.UPLOADED_TO_BACKEND -> {
                this.status = status
                BuddyTracker.reportSubmitResult("success", "")
            }
        }
        Logger2.info("HelperBuddyContainer", "buddy status $status")
    }

    /**
     * Does nothing while the record button is unclickable. While RECORDING a tap stops and
     * submits. From SAVING_FAILED it restarts the question flow. The two cloud-failure states
     * retry the cloud upload, and a backend failure retries only the backend step with the stored
     * `videoId`. Transitional states ignore taps.
     */
    fun onRecordButtonClick() {
        if (!lottieRecorder.isClickable) {
            return
        }
        when (status) {
            RecordStatus.BACK_TO_LAST_ONE, RecordStatus.QUESTION_INIT -> {
            }
            RecordStatus.RECORDING -> {
                BuddyTracker.reportAskQuestionClick("record_stop")
                stopRecording()
            }
            RecordStatus.STANDBY -> {
                startQuestioning()
            }
            RecordStatus.TIME_LESS_THAN_ONE_SECOND -> {
                retryRecord()
            }
            RecordStatus.SAVING_FAILED -> {
                BuddyTracker.reportAskQuestionClick("record_retry")
                startQuestioning()
            }
            RecordStatus.UPLOADED_TO_BACKEND, RecordStatus.UPLOADING_TO_BACKEND, RecordStatus.UPLOADING_TO_VIDEO_CLOUD -> {
            }
            RecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED -> {
                BuddyTracker.reportAskQuestionClick("submit_retry")
                uploadToCloud()
            }
            RecordStatus.UPLOAD_TO_VIDEO_CLOUD_TIMEOUT -> {
                BuddyTracker.reportAskQuestionClick("submit_retry")
                uploadToCloud()
            }
            RecordStatus.UPLOADED_TO_BACKEND_FAILED -> {
                BuddyTracker.reportAskQuestionClick("submit_retry")
                uploadToBackend()
            }
        }
    }

    private fun retryRecord() {
        startLocalRecord()
    }

    /**
     * Removes the local recording if `recordFilePath` points to an existing file.
     */
    fun deleteRecordFile() {
        val path = recordFilePath
        if (path != null) {
            val file = File(path)
            if (file.exists()) {
                file.delete()

                file.exists()
            }
        }
    }

    /**
     * Stops the assistant video, cancels every question, upload and result animator with its
     * listeners removed, and hides the record, instruction and tip views. It does not touch the
     * enter or exit sets.
     */
    private fun resetRecordViews() {
        buddyAlphaPlayer.stop()
        questionAnimatorSet.removeAllListeners()
        questionAnimatorSet.cancel()
        tipsAnimatorSet.removeAllListeners()
        tipsAnimatorSet.cancel()
        questionFadeAnimatorSet.removeAllListeners()
        questionFadeAnimatorSet.cancel()
        recordStateAnimatorSet.removeAllListeners()
        recordStateAnimatorSet.cancel()
        bingoScaleAnimatorSet.removeAllListeners()
        bingoScaleAnimatorSet.cancel()
        uploadRotateSet.removeAllListeners()
        uploadRotateSet.cancel()
        bingoAnimatorSet.removeAllListeners()
        bingoAnimatorSet.cancel()

        tipsContainer.alpha = 0f
        instruction.alpha = 0f
        lottieRecordState.alpha = 0f
        uploadAndMicView.alpha = 0f
        lottieRecorder.alpha = 0f
        instructionBg.visibility = View.INVISIBLE
        lottieRecorder.cancelAnimation()
    }

    /**
     * Rebuilds and starts the open animation. When it starts, it starts the button fade, which has
     * its own 550 ms delay, and the end of that fade makes the close, question and replay buttons
     * clickable.
     */
    private fun playEnterAnimation() {
        openAnimatorSet.cancel()
        openAnimatorSet.removeAllListeners()
        buttonFadeAnimatorSet.cancel()
        buttonFadeAnimatorSet.removeAllListeners()

        buildEnterAnimators()
        openAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                buttonFadeAnimatorSet.start()
                openAnimatorSet.removeAllListeners()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        buttonFadeAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                closeBuddy.isClickable = true
                questioningBtn.isClickable = true
                backToLastOne.isClickable = true
                buttonFadeAnimatorSet.removeAllListeners()
            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        openAnimatorSet.start()
    }

    fun stopRecordAnimation() {
        lottieRecorder.pauseAnimation()
        lottieRecorder.alpha = 0f
    }

    /**
     * Returns early while the spin is running, so the backend stage continues the cloud stage's
     * spin without restarting it or retyping the text.
     */
    private fun showUploadingAnimation() {
        if (uploadRotateSet.isRunning) {
            return
        }
        lottieRecordState.alpha = 0f
        uploadAndMicView.rotation = 0f
        uploadAndMicView.background = ResourceUtils.getDrawable(R.drawable.buddy_uploading)
        uploadRotateSet.start()
        showPrinterText(300, "\u6b63\u5728\u4f20\u7ed9\u8001\u5e08", 100)
    }

    fun startLocalRecord() {
        buddyRecorder.setRecordListener(recordListener)
    }

    /**
     * At or under 1000 ms the recording is marked too short before the recorder is stopped, so
     * `onStopped` ignores it. For example, a tap at 800 ms elapsed produces the short-recording
     * hint through `onError`. The timer is reset in both cases.
     */
    fun stopRecording() {
        if (elapsedMillis <= 1000) {
            setStatus(RecordStatus.TIME_LESS_THAN_ONE_SECOND)
            buddyRecorder.stopRecording()
        } else
            buddyRecorder.resetRecorder()
        resetRecordTimer()
    }

    /**
     * Without a network it fails at once into UPLOAD_TO_VIDEO_CLOUD_FAILED, so the next tap
     * retries. Otherwise it uploads `recordFilePath`, and `uploadCloudListener` carries on to the
     * backend.
     */
    fun uploadToCloud() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showErrorTip("\u7cdf\u7cd5\uff01\u7f51\u7edc\u4e0d\u4f73\uff0c\u70b9\u51fb\u91cd\u8bd5")
            setStatus(RecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED)
            lottieRecorder.isClickable = true
        } else {
            setStatus(RecordStatus.UPLOADING_TO_VIDEO_CLOUD)
            showUploadingAnimation()
            buddyRecorder.upload(recordFilePath, uploadCloudListener)
        }
    }

    /**
     * Sends the `videoId` from the cloud step, plus the lesson position data, with type code 1.
     * Without a network it fails into UPLOADED_TO_BACKEND_FAILED, so a tap retries only this step.
     */
    fun uploadToBackend() {
        if (!NetUtils.isNetworkAvailable(context)) {
            showErrorTip("\u7cdf\u7cd5\uff01\u7f51\u7edc\u4e0d\u4f73\uff0c\u70b9\u51fb\u91cd\u8bd5")
            setStatus(RecordStatus.UPLOADED_TO_BACKEND_FAILED)
            lottieRecorder.isClickable = true
        } else {
            setStatus(RecordStatus.UPLOADING_TO_BACKEND)
            showUploadingAnimation()
            buddyRecorder.reportMaxBehavior(controller?.getDuration() ?: 0L, controller?.getBufferedPosition()
                    ?: 0L, System.currentTimeMillis() / 1000, (controller?.getPosition() ?: 0L) / 1000L, controller?.getUrl()
                    ?: "", 1, videoId, uploadBackendListener)
        }
    }

    /**
     * Ignored unless the state is still UPLOADING_TO_VIDEO_CLOUD and a session is open. On success
     * it keeps the returned id and starts the backend step.
     */
    private val uploadCloudListener = object : UploadListener {
        override fun onSuccess(vid: String) {
            if (status != RecordStatus.UPLOADING_TO_VIDEO_CLOUD || !lessonStarted)
                return
            videoId = vid

            Logger2.info("VideoUploader", "RecordAndUploadListener CloudOnUpload Succeed vid $vid")

            uploadToBackend()
        }

        override fun onFail(code: Int?) {
            if (status != RecordStatus.UPLOADING_TO_VIDEO_CLOUD || !lessonStarted)
                return
            setStatus(RecordStatus.UPLOAD_TO_VIDEO_CLOUD_FAILED)
            Logger2.error("VideoUploader", "RecordAndUploadListener CloudOnUpload onFail")
            uploadRotateSet.removeAllListeners()
            uploadRotateSet.cancel()
            uploadAndMicView.alpha = 0f
            showErrorTip("\u7cdf\u7cd5\uff01\u4e0a\u4f20\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5")
            lottieRecorder.isClickable = true
        }
    }

    /**
     * Ignored unless the state is still UPLOADING_TO_BACKEND and a session is open. On success it
     * stops the spin and starts the result sequence in `onUploadSucceeded`.
     */
    private val uploadBackendListener = object : UploadListener {
        override fun onSuccess(vid: String) {
            if (status != RecordStatus.UPLOADING_TO_BACKEND || !lessonStarted)
                return
            Logger2.info("VideoUploader", "RecordAndUploadListener onSucceed vid $vid")

            uploadRotateSet.removeAllListeners()
            uploadRotateSet.cancel()
            onUploadSucceeded()
        }

        override fun onFail(code: Int?) {
            if (status != RecordStatus.UPLOADING_TO_BACKEND || !lessonStarted) {
                return
            }
            setStatus(RecordStatus.UPLOADED_TO_BACKEND_FAILED)
            Logger2.error("VideoUploader", "RecordAndUploadListener onFail")
            uploadRotateSet.removeAllListeners()
            uploadRotateSet.cancel()
            uploadAndMicView.alpha = 0f
            showErrorTip("\u7cdf\u7cd5\uff01\u4e0a\u4f20\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5")
            lottieRecorder.isClickable = true
        }

    }

    /**
     * Loops the record button back and forth between two fixed progress points, 999 times, as the
     * ready-to-record state.
     */
    fun playRecordReadyAnimation() {
        lottieRecorder.setMinAndMaxProgress(0.030303031f, 0.09090909f)
        lottieRecorder.alpha = 1f
        lottieRecorder.repeatMode = LottieDrawable.REVERSE
        lottieRecorder.repeatCount = 999
        lottieRecorder.playAnimation()
    }

    /**
     * Loops clip 0 ("static"). `stop()` before `start()` makes the new source take effect even if
     * a clip is already playing.
     */
    fun playStandbyVideo() {
        switchVideoFrames(0, false)
        buddyAlphaPlayer.clearVideoActionListener()
        buddyAlphaPlayer.setLoop(true)
        buddyAlphaPlayer.stop()
        buddyAlphaPlayer.start()
    }

    /**
     * Loops clip 1 ("normal"); `playCompleteVideo` switches to this once talk_1 pauses.
     */
    fun playIdleVideo() {
        switchVideoFrames(1, false)
        buddyAlphaPlayer.clearVideoActionListener()
        buddyAlphaPlayer.setLoop(true)
        buddyAlphaPlayer.stop()
        buddyAlphaPlayer.start()
    }

    /**
     * Plays clip 3 ("talk_1") once as the opening reply, then switches to the idle loop when the
     * player reports `onPause`.
     */
    private fun playCompleteVideo() {
        switchVideoFrames(3, false)
        buddyAlphaPlayer.setVideoActionListener(object : AlphaPlayerListener {

            override fun onStop() {

            }

            override fun onStart() {

            }


            override fun onPause() {
                playIdleVideo()
            }
        })
        buddyAlphaPlayer.setLoop(false)
        buddyAlphaPlayer.stop()
        buddyAlphaPlayer.start()
    }

    /**
     * Plays clip 5 ("talk_3") once, and `onPause` ends the session through `resetAfterQuestion`.
     */
    private fun playReplayVideo() {
        switchVideoFrames(5, false)
        buddyAlphaPlayer.setVideoActionListener(object : AlphaPlayerListener {

            override fun onStart() {

            }

            override fun onStop() {

            }

            override fun onPause() {
                resetAfterQuestion()
            }
        })
        buddyAlphaPlayer.setLoop(false)
        buddyAlphaPlayer.stop()
        buddyAlphaPlayer.start()
    }

    /**
     * Plays clip 2 ("questioning") once and restarts it from its own `onPause`, so it repeats
     * until another clip replaces the listener.
     */
    private fun playQuestionVideo() {
        switchVideoFrames(2, false)
        buddyAlphaPlayer.clearVideoActionListener()
        buddyAlphaPlayer.setVideoActionListener(object : AlphaPlayerListener {

            override fun onStart() {

            }

            override fun onStop() {

            }

            override fun onPause() {
                playQuestionVideo()
            }
        })
        buddyAlphaPlayer.setLoop(false)
        buddyAlphaPlayer.stop()
        buddyAlphaPlayer.start()
    }

    /**
     * Plays clip 4 ("talk_2") once after a successful submit; `onPause` ends the session.
     */
    private fun playSuccessVideo() {
        switchVideoFrames(4, false)
        buddyAlphaPlayer.setLoop(false)
        buddyAlphaPlayer.setVideoActionListener(object : AlphaPlayerListener {

            override fun onStart() {

            }

            override fun onStop() {

            }

            override fun onPause() {
                resetAfterQuestion()
            }
        })
        buddyAlphaPlayer.stop()
        buddyAlphaPlayer.start()
    }

    /**
     * Shows the retry animation and stops any upload spin, so `lottieRecordState` indicates that a
     * tap will retry.
     */
    fun showErrorTip(tip: String) {
        lottieRecordState.setAnimation("retry.zip")
        lottieRecordState.playAnimation()
        bingoAnimatorSet.start()
        uploadRotateSet.removeAllListeners()
        uploadRotateSet.cancel()
        showPrinterText(300, tip, 100)
    }

    /**
     * If `getConfig` returns null, the player keeps its previous source. A guide index needs the
     * guide names to be present, which happens only while `isGuideShown` is true.
     */
    private fun switchVideoFrames(index: Int, guide: Boolean = false) {
        // guide videos follow the six buddy videos in resourceNames
        if (guide) {
            AlphaPlayerFilesLoader.getConfig(resourceNames[index + 6])?.let {
                guideAlphaPlayer.setVideoSource(it.model, it.mp4Path)
            }
        } else {
            AlphaPlayerFilesLoader.getConfig(resourceNames[index])?.let {
                buddyAlphaPlayer.setVideoSource(it.model, it.mp4Path)
            }
        }
    }

    /**
     * Animates from the pose set in `initView` (scale 0.2, rotation -19, resting offset) to the
     * centred pose over 750 ms, and fades `closeBuddy` in at the same time.
     */
    private fun buildEnterAnimators() {
        val scaleXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleX", 0.2f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleY", 0.2f, 1f)
        val translationXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationX", parentWidthOffset, 0f)
        val rotationAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "rotation", -19f, 0f)
        openAnimatorSet.interpolator = BezierInterpolator.easeInOutSoft
        openAnimatorSet.duration = DEFAULT_DURATION
        openAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, rotationAnimator, fadeInAnimator)
    }

    /**
     * The leave moves from centre to 80 past the resting offset while shrinking to 0.2 and tilting
     * to 19 degrees. The return then starts 500 ms later, when the leave ends, and moves it back
     * to the offset at -19 degrees, matching the initial pose.
     */
    private fun buildExitAnimators() {
        val scaleXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleX", 1f, 0.2f)
        val scaleYAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleY", 1f, 0.2f)
        val translationXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationX", 0f, parentWidthOffset + 80f)
        val translationYAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationY", buddyAlphaPlayer.translationY, 0f)
        val rotationAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "rotation", 0f, 19f)
        leaveAnimatorSet.interpolator = BezierInterpolator.easeInOutSoft
        leaveAnimatorSet.duration = DEFAULT_DURATION_500
        leaveAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, rotationAnimator)

        val backAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationX", 80 + parentWidthOffset, parentWidthOffset)
        val rotationBackAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "rotation", 0f, -19f)
        returnAnimatorSet.duration = DEFAULT_DURATION_500
        returnAnimatorSet.startDelay = DEFAULT_DURATION_500
        returnAnimatorSet.interpolator = BezierInterpolator.easeInOutSoft
        returnAnimatorSet.playTogether(backAnimator, rotationBackAnimator)
    }

    /**
     * Moves from the centred pose to scale 0.45, shifted by -80 toPxF on both axes, over 750 ms.
     */
    private fun buildQuestionAnimators() {
        val scaleXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleX", 1f, 0.45f)
        val scaleYAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleY", 1f, 0.45f)
        val translationXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationX", 0f, (-80).toPxF())
        val translationYAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationY", 0f, (-80).toPxF())
        questionAnimatorSet.duration = 750L
        questionAnimatorSet.interpolator = BezierInterpolator.easeInOutSoft
        questionAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator)
    }

    /**
     * Starts at translationY -80+24 toPxF because the tips animation has already moved the
     * assistant there, and ends at the centred pose.
     */
    private fun buildSuccessAnimators() {
        val scaleXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleX", 0.45f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "scaleY", 0.45f, 1f)
        val translationXAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationX", (-80).toPxF(), 0f)
        val translationYAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationY", (-80).toPxF() + 24.toPxF(), 0f)
        bingoScaleAnimatorSet.duration = 750L
        bingoScaleAnimatorSet.startDelay = 2000L
        bingoScaleAnimatorSet.interpolator = BezierInterpolator.easeInOutSoft
        bingoScaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator)
    }

    /**
     * Builds the animators whose targets and values do not change between sessions, once from
     * `init`. The fade start values of the two option buttons are captured here.
     */
    private fun buildStateAnimators() {

        fadeInAnimator = ObjectAnimator.ofFloat(closeBuddy, "alpha", 0f, 1f)
        fadeInAnimator.duration = 200L
        fadeInAnimator.interpolator = LinearInterpolator()
        fadeOutAnimator = ObjectAnimator.ofFloat(closeBuddy, "alpha", 1f, 0f)
        fadeOutAnimator.duration = 200L
        fadeOutAnimator.interpolator = LinearInterpolator()
        val rightOptionFadeInAnimator = ObjectAnimator.ofFloat(backToLastOne, "alpha", backToLastOne.alpha, 1f)
        val leftOptionFadeInAnimator = ObjectAnimator.ofFloat(questioningBtn, "alpha", questioningBtn.alpha, 1f)
        buttonFadeAnimatorSet.duration = 200L
        buttonFadeAnimatorSet.startDelay = 550L
        buttonFadeAnimatorSet.interpolator = LinearInterpolator()
        buttonFadeAnimatorSet.playTogether(rightOptionFadeInAnimator, leftOptionFadeInAnimator)
        val rightOptionFadeOutAnimator = ObjectAnimator.ofFloat(backToLastOne, "alpha", backToLastOne.alpha, 0f)
        val leftOptionFadeOutAnimator = ObjectAnimator.ofFloat(questioningBtn, "alpha", questioningBtn.alpha, 0f)
        questionFadeAnimatorSet.duration = 200L
        questionFadeAnimatorSet.interpolator = LinearInterpolator()
        questionFadeAnimatorSet.playTogether(rightOptionFadeOutAnimator, leftOptionFadeOutAnimator)
        // Nudges the assistant 24 down from the question pose while the instruction slides from
        // -24 to 0.
        val moveUpAnimator = ObjectAnimator.ofFloat(buddyAlphaPlayer, "translationY", (-80).toPxF(), (-80).toPxF() + 24.toPxF())
        instruction.translationY = (-24).toPxF()
        val moveDownAnimator = ObjectAnimator.ofFloat(instruction, "translationY", (-24).toPxF(), 0f)
        val subtitlesFadeInAnimator = ObjectAnimator.ofFloat(tipsContainer, "alpha", 0f, 1f)
        subtitlesFadeInAnimator.duration = 200L
        subtitlesFadeInAnimator.startDelay = 300L
        subtitlesFadeInAnimator.interpolator = LinearInterpolator()
        tipsAnimatorSet.duration = 500L
        tipsAnimatorSet.startDelay = 3000L
        tipsAnimatorSet.interpolator = BezierInterpolator.easeInOutSoft
        tipsAnimatorSet.playTogether(moveUpAnimator, moveDownAnimator, subtitlesFadeInAnimator)
        val recordLottieFadeInAnimator = ObjectAnimator.ofFloat(lottieRecorder, "alpha", 0f, 1f)
        val recordylFadeInAnimator = ObjectAnimator.ofFloat(instruction, "alpha", 0f, 1f)
        recordStateAnimatorSet.duration = 200L
        recordStateAnimatorSet.interpolator = LinearInterpolator()
        lottieRecorder.setAnimation("recording.zip")
        recordStateAnimatorSet.playTogether(recordylFadeInAnimator, recordLottieFadeInAnimator)
        val rotateAnimator = ObjectAnimator.ofFloat(uploadAndMicView, "rotation", 0f, 360f)
        val uploadAnimator = ObjectAnimator.ofFloat(uploadAndMicView, "alpha", 0f, 1f)
        uploadAnimator.duration = 200L
        rotateAnimator.duration = 1000L
        rotateAnimator.repeatCount = 999
        rotateAnimator.interpolator = LinearInterpolator()
        uploadAndMicView.background = ResourceUtils.getDrawable(R.drawable.buddy_uploading)
        uploadRotateSet.playTogether(rotateAnimator, uploadAnimator)
        val bingoLottieFadeIn = ObjectAnimator.ofFloat(lottieRecordState, "alpha", 0f, 1f)
        bingoAnimatorSet.duration = 200L
        bingoAnimatorSet.interpolator = LinearInterpolator()
        bingoAnimatorSet.play(bingoLottieFadeIn)
        val subtitlesFadeOutAnimator = ObjectAnimator.ofFloat(tipsContainer, "alpha", 1f, 0f)
        val recordylFadeOutAnimator = ObjectAnimator.ofFloat(instruction, "alpha", 1f, 0f)
        val bingoLottieFadeOutAnimator = ObjectAnimator.ofFloat(lottieRecordState, "alpha", 1f, 0f)
        // A zero duration with a 2000 ms delay hides the tips, the instruction and the state
        // animation at once, 2000 ms after it starts.
        finishAnimatorSet.duration = 0L
        finishAnimatorSet.startDelay = 2000L
        finishAnimatorSet.playTogether(subtitlesFadeOutAnimator, recordylFadeOutAnimator, bingoLottieFadeOutAnimator)
    }

    /**
     * Removes listeners before each cancel so the end callbacks that cancel triggers do not start
     * chained steps. It then detaches both video players' action listeners.
     */
    private fun cancelAllAnimators() {
        fadeOutAnimator.removeAllListeners()
        fadeOutAnimator.cancel()
        fadeInAnimator.removeAllListeners()
        fadeInAnimator.cancel()
        openAnimatorSet.removeAllListeners()
        openAnimatorSet.cancel()
        leaveAnimatorSet.removeAllListeners()
        leaveAnimatorSet.cancel()
        returnAnimatorSet.removeAllListeners()
        returnAnimatorSet.cancel()
        questionAnimatorSet.removeAllListeners()
        questionAnimatorSet.cancel()
        buttonFadeAnimatorSet.removeAllListeners()
        buttonFadeAnimatorSet.cancel()
        questionFadeAnimatorSet.removeAllListeners()
        questionFadeAnimatorSet.cancel()
        tipsAnimatorSet.removeAllListeners()
        tipsAnimatorSet.cancel()
        recordStateAnimatorSet.removeAllListeners()
        recordStateAnimatorSet.cancel()
        bingoAnimatorSet.removeAllListeners()
        bingoAnimatorSet.cancel()
        uploadRotateSet.removeAllListeners()
        uploadRotateSet.cancel()
        bingoScaleAnimatorSet.removeAllListeners()
        bingoScaleAnimatorSet.cancel()
        finishAnimatorSet.removeAllListeners()
        finishAnimatorSet.cancel()
        buddyAlphaPlayer.clearVideoActionListener()
        buddyAlphaPlayer.startProgressUpdates()
        guideAlphaPlayer.clearVideoActionListener()
        guideAlphaPlayer.startProgressUpdates()

    }


    /**
     * The lambda handed to `startTyping` sets a minimum line count at 8 characters per line and
     * left-aligns the text. For example, 10 characters give 10/8 = 1 plus 1 for the remainder,
     * that is 2 lines, and 16 characters also give 2.
     */
    fun showPrinterText(duration: Long? = 300L, text: String, delay: Long? = 100L) {
        // 约 8 个字符一行
        printerText.setTypingText(text, duration, delay)
        printerText.startTyping({
            val stepLength = 8
            val line = text.length / stepLength + if (text.length % stepLength > 0) 1 else 0
            printerText.setMinLines(line)
            printerText.gravity = Gravity.START
        })
    }

    /**
     * Relies on the timer created by `startLesson`; before that, `countDownTimer` is null and
     * nothing starts.
     */
    fun startRecordTimer() {
        elapsedMillis = 0L
        countDownTimer?.start()
    }

    private fun cancelRecordTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Replaces the timer with one that runs for the remaining time. For example, with 10000 ms
     * elapsed it runs for 19000.
     */
    private fun resumeRecordTimer() {
        startCountDown(29_000L - elapsedMillis, 1000)
        countDownTimer?.start()
    }

    private fun resetRecordTimer() {
        elapsedMillis = 0L
        countDownTimer?.cancel()
    }

    /**
     * Runs a chain of animations. The bingo fade plays the bingo animation and starts the
     * scale-back; the scale-back's start starts the finish set. Both are delayed 2000 ms, so the
     * assistant regrows while the texts vanish. The finish's end plays the success clip and a
     * random audio file, and that clip ends the session.
     */
    fun onUploadSucceeded() {
        setStatus(RecordStatus.UPLOADED_TO_BACKEND)
        lottieRecorder.pauseAnimation()
        lottieRecorder.alpha = 0f
        lottieRecordState.setAnimation("bingo.zip")
        dialog?.dismiss()
        showPrinterText(300, "\u63d0\u4ea4\u5f55\u97f3\u6210\u529f", 100)
        uploadAndMicView.alpha = 0f
        buildSuccessAnimators()

        bingoAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                lottieRecordState.playAnimation()
                bingoScaleAnimatorSet.start()
                bingoAnimatorSet.removeAllListeners()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        bingoScaleAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                finishAnimatorSet.start()
                bingoScaleAnimatorSet.removeAllListeners()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        finishAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                playSuccessVideo()
                playAssetAudio(this@HelperBuddyContainer, pickRandomPath(getAudioPaths()))
                finishAnimatorSet.removeAllListeners()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        bingoAnimatorSet.start()
    }

    /**
     * Stores the player. If the videos are ready, it refreshes the state at once. Otherwise it
     * checks `videoReady` at most twice, 300 ms apart; if the videos are still not ready,
     * `refreshLessonState` is not called from here.
     */
    fun setVideoController(controller: PluginPlayer?) {
        this@HelperBuddyContainer.controller = controller
        if (videoReady) {
            refreshLessonState()
        } else
            this@HelperBuddyContainer.getViewScope().launch {
                // wait for the buddy videos to finish preloading
                while (waitCount < 2) {
                    if (videoReady) {
                        waitCount = 2
                        refreshLessonState()
                        this@HelperBuddyContainer.getViewScope().cancel()
                    }
                    waitCount++
                    delay(300L)
                }
            }
    }

    /**
     * Drops the player reference, cancels every animator and the timer, and hides the guide and
     * overlay. The assistant video player is left alive.
     */
    fun release() {
        controller = null
        cancelAllAnimators()
        guideAlphaPlayer.stop()
        guideAlphaPlayer.visibility = View.INVISIBLE
        hideOverlay()
        countDownTimer?.cancel()
        printerText.reset()
    }

    /**
     * `release` followed by restoring the closed pose and button states.
     */
    fun resetAll() {
        release()
        resetBuddyViews()

    }

    /**
     * Hides the guide controls and overlay and shows the assistant; it is used whenever the guide
     * is skipped or ends.
     */
    fun showBuddyOnly() {
        closeLessonBtn.visibility = View.INVISIBLE
        closeLessonBtn.isClickable = false
        guideAlphaPlayer.isClickable = false
        hideOverlay()
        buddyAlphaPlayer.visibility = View.VISIBLE
    }

    /**
     * Restores the closed state set by `init` and `initView`: no session open, only the opener
     * clickable, the options hidden, and the assistant small and tilted.
     */
    private fun resetBuddyViews() {
        lessonStarted = false
        invokeBtn.isClickable = true
        closeBuddy.isClickable = false
        questioningBtn.isClickable = false
        backToLastOne.isClickable = false
        lottieRecorder.isClickable = false
        questioningBtn.alpha = 0f
        backToLastOne.alpha = 0f
        closeBuddy.alpha = 0f
        buddyAlphaPlayer.rotation = -19f
        buddyAlphaPlayer.scaleX = 0.2f
        buddyAlphaPlayer.scaleY = 0.2f
        hideOverlay()
    }

    /**
     * True while a session is open or the guide is playing.
     */
    fun isLessonActive() = lessonStarted || guidePlayed

    /**
     * Like `release`, but also stops and releases both video players, and it keeps the lesson
     * player reference.
     */
    fun releaseOnDetach() {
        cancelAllAnimators()
        buddyAlphaPlayer.stop()
        buddyAlphaPlayer.release()
        guideAlphaPlayer.stop()
        guideAlphaPlayer.release()
        countDownTimer?.cancel()
        printerText.reset()

    }

}

/**
 * 750 ms: the duration of the enter animation.
 */
const val DEFAULT_DURATION = 750L
/**
 * 500 ms: the duration of the leave and return animations, and the start delay of the return.
 */
const val DEFAULT_DURATION_500 = 500L
/**
 * Throttle interval in ms for the replay and question buttons.
 */
const val QUICK_INTERVAL = 1000L
