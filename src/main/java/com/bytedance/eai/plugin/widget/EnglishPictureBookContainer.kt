/*
 * Inflates a picture-book layout and drives it for an attached EnglishPictureBookHandler. Three
 * reusable page views form a ring: one page turns by rotationY while the next waits beneath it and
 * a third is refilled with the upcoming image. The handler supplies bitmaps, exercise data, audio
 * playback and recording status, and the container calls its onReadyForDrawing after each flip and
 * on some binds. The record button is switched between idle, loading, recording and failed looks,
 * and stopActiveActions halts audio, encouragement and any recording in progress. Views are looked
 * up by id once and then cached.
 */
package com.bytedance.eai.plugin.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.plugin.PluginLifecycle
import com.bytedance.eai.plugin.handler.BasePictureBookHandler
import com.bytedance.eai.plugin.handler.EnglishPictureBookHandler
import com.bytedance.edu.campai.model.nano.Exercise
import com.renrazo.campai.R

class EnglishPictureBookContainer : BasePictureBookContainer {
    /**
     * Set only by bindPictureBookHandler; as a lateinit it must be bound before any click, flip or
     * data callback reaches code that reads it, or the access throws.
     */
    lateinit var mPictureBookAction: EnglishPictureBookHandler
    /**
     * One set is reused by every startLoading call; because its rotation repeats forever, it keeps
     * running until cancelLoading or the next startLoading cancels it.
     */
    private val loadingAnimatorSet = AnimatorSet()
    /**
     * Sign of the turn for flipPage: flipToNextPage passes backwardDirection, turning a page from
     * 0 toward -180 degrees, while forwardDirection turns a turned page back by +180.
     */
    private val backwardDirection = -1
    private val forwardDirection = 1
    private val defaultMode = 2
    /**
     * Replaced on each flip; flipPage checks isRunning on it, so a request made mid-flip is
     * dropped rather than queued.
     */
    private var flipAnimator = ObjectAnimator()
    private var pageStackAnimator = ObjectAnimator()
    var shadowAnimator = ObjectAnimator()
    /**
     * Count of flips done; it picks the page slot as pageNumber % 3 and the mirrored image shown
     * on a page's back.
     */
    var pageNumber = 0
    var totalPages = 3
    /**
     * Set once a flip passes halfway so the update listener's image swap runs once per flip;
     * cleared when the flip ends.
     */
    var flipping = false
    private var displayMode = defaultMode
    val HALF_PAGE = 3
    /**
     * Three page slots filled in initPageViews and reused as a ring by index modulo 3.
     */
    var pageCacheList = ArrayList<ConstraintLayout>()
    /**
     * Views whose audio stopActiveActions may stop; bindClickListeners adds the instruction view
     * here.
     */
    private val attachableViews = mutableListOf<AudioAttachable<View>>()

    /**
     * Each constructor inflates the same layout into this container, caches the page views and
     * wires clicks; no handler is bound yet at this point.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.i6, this, true)
        initPageViews()
        bindClickListeners()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.i6, this, true)
        initPageViews()
        bindClickListeners()
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        LayoutInflater.from(context).inflate(R.layout.i6, this, true)
        initPageViews()
        bindClickListeners()
    }

    private fun initPageViews() {
        // Order matters: slots 0, 1 and 2 are addressed by index everywhere, and slot 0 holds the
        // cover or first page.
        pageCacheList.add(findCachedView(R.id.a8u) as ConstraintLayout)
        pageCacheList.add(findCachedView(R.id.a8v) as ConstraintLayout)
        pageCacheList.add(findCachedView(R.id.a8w) as ConstraintLayout)
        pageCacheList.forEach {
            it.pivotY = 0.0f
            // A large camera distance keeps the rotationY turn from looking strongly distorted in
            // perspective.
            it.cameraDistance = 28888f
        }
        // Shared fade-in of the shadow view, restarted at each flip's halfway point.
        shadowAnimator =
                ObjectAnimator.ofFloat(findCachedView(R.id.a0x), "alpha", 0f, 1f).apply {
                    duration = 350
                    interpolator = LinearInterpolator()
                }
    }

    fun bindClickListeners() {
        attachableViews.add(findCachedView(R.id.v3) as InstructionAudioView)
        (findCachedView(R.id.v3) as InstructionAudioView).setOnClickListener(
                InstructionClickListener(
                        (findCachedView(R.id.v3) as InstructionAudioView), this))

        (findCachedView(R.id.a7u) as FrameLayout).setOnClickListener {
            // After a backend upload failure a tap retries through the handler; any other status
            // goes to dispatchStatus.
            when (mPictureBookAction.status) {
                BasePictureBookHandler.PictureBookRecordStatus.UPLOADED_TO_BACKEND_FAILED -> {
                    mPictureBookAction.onBackendUploadFailed()
                }
                else -> mPictureBookAction.dispatchStatus()
            }
        }
    }

    override fun flipToNextPage() {
        // Stops once the next page number would exceed the handler's page count; with 3 pages, a
        // call at pageNumber 3 returns.
        if (pageNumber + 1 > mPictureBookAction.getPageCount()) return
        // The slot for a page is pageNumber % 3, so pageNumber 4 turns slot 1.
        val pageCache = pageCacheList[pageNumber % 3]
        flipPage(pageCache, backwardDirection)
    }

    override fun stopActiveActions(attachable: AudioAttachable<View>?) {
        mPictureBookAction.audioPlayer.release()
        showOrHideEncourageEffect(false)
        attachableViews.forEach {
            // The passed attachable is left playing, so a caller starting its own audio is not
            // stopped by this loop.
            if (it != attachable) {
                it.stopAudio()
            }
        }
        // A running recording is cancelled in the handler and its animation is stopped as well.
        if (mPictureBookAction.status == BasePictureBookHandler.PictureBookRecordStatus.RECORDING) {
            mPictureBookAction.onCancelRecording()
            stopRecordingAnimation()
        }
    }

    private fun showFirstPage() {
        // With a cover, slot 0 shows the rightPics entry for -1, the index bindExercise treats as
        // the cover; without one, slot 0 starts already turned to -180 showing mirrorLeftPics[0],
        // so the first flip needs no animation.
        if (mPictureBookAction.viewModel.hasCover) {
            val cachedPicture =
                    pageCacheList[0].findViewWithTag<EZImageView>("pic") as EZImageView
            cachedPicture.setImageBitmap(mPictureBookAction.viewModel.rightPics[-1])
        } else {
            pageCacheList[0].apply {
                rotationY =
                        -180f
            }.findViewWithTag<EZImageView>("pic").apply {
                setImageBitmap(mPictureBookAction.viewModel.mirrorLeftPics[0])
            }
        }
    }

    private fun loadPageImages() {
        var i = 0
        // Fills slots 1 and 2 with rightPics[0] and rightPics[1]; with one exercise only slot 1 is
        // filled, with none neither.
        for (pageNumberTemp in 1..2) {
            if (i < mPictureBookAction.viewModel.exercises.size) {
                val cachedPicture =
                        pageCacheList[pageNumberTemp].findViewWithTag<EZImageView>("pic") as
                                EZImageView
                cachedPicture.setImageBitmap(mPictureBookAction.viewModel.rightPics[i])
                i++
            }
        }
    }

    fun setPageImage(pageNumber: Int, cacheIndex: Int) {
        // Resetting rotationY to 0 turns a slot that was flipped away back to face front, so it
        // can show a later page.
        pageCacheList[cacheIndex]
                .apply {
                    rotationY = 0f
                }
                .findViewWithTag<EZImageView>("pic")
                .apply {
                    setImageBitmap(mPictureBookAction.viewModel.rightPics[pageNumber])
                }
    }

    override fun resetState() {
        showOrHideEncourageEffect(false)
        stopActiveActions()
    }

    override fun bindPictureBookHandler(pictureBookHandler: PluginLifecycle) {
        // Any other handler type throws ClassCastException here; the first three slots are then
        // filled, which must happen before any flip.
        mPictureBookAction = pictureBookHandler as EnglishPictureBookHandler
        showFirstPage()
        loadPageImages()
    }

    override fun getPickedAccount(): Int {
        // Falls back to 6 while the data or its exercise list is absent.
        return mPictureBookAction.viewModel.pictureBookDataLiveData.value?.exerciseList?.size ?: 6
    }

    override fun showRecordingAnimation() {
        // The recording animation takes the loading spinner's place, and a7r is hidden through its
        // alpha.
        findCachedView(R.id.a7x).visibility = View.VISIBLE
        findCachedView(R.id.zl).visibility = View.INVISIBLE
        findCachedView(R.id.a7r).alpha = 0f

        (findCachedView(R.id.a7x) as LottieAnimationView).removeAllAnimatorListeners()
        (findCachedView(R.id.a7x) as LottieAnimationView).setMinFrame(0)
        (findCachedView(R.id.a7x) as LottieAnimationView).addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                        (findCachedView(R.id.a7x) as LottieAnimationView).setMinFrame(39)
                    }
                    override fun onAnimationEnd(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                })

        (findCachedView(R.id.a7x) as LottieAnimationView).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    override fun updateInfoLabels() {
        (findCachedView(R.id.akc) as TextView).text = "Type: " + mPictureBookAction.viewModel.getSubject()
        (findCachedView(R.id.a3u) as TextView).text =
                "Page: " + mPictureBookAction.currentIndex
        (findCachedView(R.id.alw) as TextView).text = "Vid: " + mPictureBookAction.videoPath
    }

    override fun onRecordSucceeded() {
        resetRecordButton()
    }

    override fun onDataChanged(any: Any?) {
        updateInfoLabels()
        var questionText = ""
        var vid = ""
        // Only when the handler's selected index is 1 is the payload read, and then it must be an
        // Exercise; otherwise text and vid stay empty, clearing the instruction.
        if (mPictureBookAction.getSelectedIndex() == 1) {
            val item = any as Exercise
            questionText = item.exerciseOption?.oralAnswer?.answerText ?: ""
            mPictureBookAction.showIntroText(questionText)
            item.exerciseStem?.imageStem?.imageStem?.imageUrl
            vid = item.exerciseStem?.questionAudioStem?.questionAudioStem?.vid ?: ""
        }

        (findCachedView(R.id.v3) as InstructionAudioView).setAudioPlayEntity(
                AudioEntity(vid, AudioPlaySource.VID), mPictureBookAction.attachableCallback())
        (findCachedView(R.id.v4) as TextView).apply { text = questionText.trim() }
        // Returns the record button to idle, then signals drawing readiness every time, unlike
        // bindExercise.
        onRecordSucceeded()
        mPictureBookAction.onReadyForDrawing()
    }

    override fun bindExercise(exercise: Exercise?) {
        updateInfoLabels()
        // The handler's intro gets the untrimmed answer text, while the label shows it trimmed.
        val instructionText = exercise?.exerciseOption?.oralAnswer?.answerText ?: ""
        (findCachedView(R.id.v4) as TextView).apply {
            text = instructionText.trim()
        }
        mPictureBookAction.showIntroText(instructionText)
        (findCachedView(R.id.v3) as InstructionAudioView).setAudioPlayEntity(
                AudioEntity(
                        exercise?.exerciseStem?.questionAudioStem?.questionAudioStem?.vid ?: "",
                        AudioPlaySource.VID), mPictureBookAction.attachableCallback())
        onRecordSucceeded()
        // The cover, or with no cover the first exercise, is drawable at once, since no flip leads to it.
        if (mPictureBookAction.currentIndex == if (mPictureBookAction.viewModel.hasCover) -1 else 0) {
            mPictureBookAction.onReadyForDrawing()
        }
    }

    override fun stopRecordingAnimation() {
        (findCachedView(R.id.a7x) as LottieAnimationView).cancelAnimation()
        (findCachedView(R.id.a7r) as FrameLayout).alpha = 1f
        (findCachedView(R.id.a7x) as LottieAnimationView).visibility = View.INVISIBLE
        onRecordSucceeded()
    }

    override fun cancelLoading() {
        loadingAnimatorSet.cancel()
    }

    override fun onRecordFailed() {
        (findCachedView(R.id.a7u) as FrameLayout)
                .setBackgroundResource(R.drawable.a1w)
        (findCachedView(R.id.a7u) as FrameLayout).visibility = View.VISIBLE
        (findCachedView(R.id.a7u) as FrameLayout).isClickable = true
        findCachedView(R.id.zl).visibility = View.INVISIBLE
        (findCachedView(R.id.a7x) as LottieAnimationView).visibility = View.INVISIBLE
        (findCachedView(R.id.a7x) as LottieAnimationView).cancelAnimation()
    }

    override fun startLoading() {
        // Cancelled before restarting, because the infinite rotation means the set never finishes
        // on its own.
        if (loadingAnimatorSet.isRunning) loadingAnimatorSet.cancel()

        findCachedView(R.id.zl).apply {
            visibility = VISIBLE
        }

        // The spinner turns once every 600 ms, without end.
        val rotateAnimator =
                ObjectAnimator.ofFloat(findCachedView(R.id.zl), "rotation", 0f, 360f).apply {
                    duration = 600
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }

        // The record button fades in over 200 ms alongside the spinner.
        val fadeInAnimator =
                ObjectAnimator.ofFloat(findCachedView(R.id.a7u) as FrameLayout, "alpha", 0f, 1f)
                        .apply { duration = 200 }
        loadingAnimatorSet.apply {
            playTogether(
                    rotateAnimator,
                    fadeInAnimator
            )
            start()
        }

        // While loading runs, the button shows its active background and is made clickable.
        showRecordActive()
    }

    /**
     * Idle look used after a recording succeeds or stops: spinner and recording animation are
     * hidden, and clickability is left as it was.
     */
    private fun resetRecordButton() {
        (findCachedView(R.id.a7u) as FrameLayout)
                .setBackgroundResource(R.drawable.a1g)
        (findCachedView(R.id.a7u) as FrameLayout).visibility = View.VISIBLE
        findCachedView(R.id.zl).visibility = View.INVISIBLE
        (findCachedView(R.id.a7x) as LottieAnimationView).visibility = View.INVISIBLE
        (findCachedView(R.id.a7x) as LottieAnimationView).cancelAnimation()
    }

    /**
     * Active look during loading; unlike resetRecordButton, it forces the button clickable.
     */
    private fun showRecordActive() {
        (findCachedView(R.id.a7u) as FrameLayout)
                .setBackgroundResource(R.drawable.a1t)
        (findCachedView(R.id.a7u) as FrameLayout).visibility = View.VISIBLE
        (findCachedView(R.id.a7u) as FrameLayout).isClickable = true
    }

    override fun showOrHideEncourageEffect(show: Boolean, tag: OralResultTag?) {
        // A show request with a null tag changes nothing; with a tag, the effect is delegated to
        // the handler along with the encourage view.
        if (show) {
            if (tag != null) {
                encourageHidden = false
                mPictureBookAction.showEncourage(findCachedView(R.id.r2) as CommonEncourageView, tag)
            }
        } else {
            encourageHidden = true
            (findCachedView(R.id.r2) as CommonEncourageView).stopAnimation()
        }
    }

    override fun supportsPageFlip(): Boolean {
        return true
    }

    /**
     * Overwrites the instruction label, which the bind paths set to plain trimmed text, with the
     * styled result.
     */
    override fun setOralResultSpanText(ss: SpannableStringBuilder) {
        (findCachedView(R.id.v4) as TextView).setText(ss)
    }

    /**
     * Plays the instruction audio directly, without first stopping other actions as the click
     * listener does.
     */
    override fun resetInstructionAudio() {
        (findCachedView(R.id.v3) as InstructionAudioView).playAudio()
    }

    fun refreshRecordButton() {
        resetRecordButton()
    }

    /**
     * Fades the page stack view in: with a cover it waits 250 ms and then takes 100 ms, without
     * one it appears at once; forward false would play it in reverse.
     */
    private fun animatePageStack(forward: Boolean) {
        pageStackAnimator =
                ObjectAnimator.ofFloat(findCachedView(R.id.y9), "alpha", 0f, 1f).apply {
                    if (mPictureBookAction.viewModel.hasCover) {
                        duration = 100
                        startDelay = 250
                    } else {
                        duration = 0
                        startDelay = 0
                    }

                    interpolator = LinearInterpolator()
                }
        if (!forward) pageStackAnimator.reverse() else pageStackAnimator.start()
    }

    /**
     * Trace with a cover: at pageNumber 0, slot 0 turns from 0 to -180 over 700 ms, its back gets
     * mirrorLeftPics[0] at halfway, and pageNumber becomes 1 at the end. Without a cover, slot 0
     * already sits at -180, so the first call only advances pageNumber and fades the shadow in.
     */
    private fun flipPage(page: View, direction: Int) {
        if (flipAnimator.isRunning) return
        val start = page.rotationY
        // A forward turn of a page already at 0 is ignored, and so is a backward turn of a page
        // already at -180.
        if (direction == forwardDirection) {
            if (start == 0.toFloat()) return
        } else {
            if (direction == backwardDirection) {
                // The first flip of the book also fades in the page stack beneath it.
                if (pageNumber == 0) {
                    animatePageStack(true)
                }
            }
            if (pageNumber == 0) {
                if (!mPictureBookAction.viewModel.hasCover) {
                    ++pageNumber
                    page.findViewWithTag<View>("shadow").alpha = 0f
                    shadowAnimator.start()
                    findCachedView(R.id.a0x).bringToFront()
                    return
                }
            }
            if (start == -180f) return
        }

        // The target is start plus 180 times direction: backward goes from 0 to -180, forward from
        // -180 to 0.
        flipAnimator =
                ObjectAnimator.ofFloat(page, "rotationY", start, start + 180f * direction).apply {
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        if (flipping) return@addUpdateListener
                        // past the halfway point the page shows its back side
                        if (value < -90) {
                            // Only on the first page is the page's own shadow cleared before the
                            // shared shadow fades in.
                            if (pageNumber == 0) {
                                page.findViewWithTag<View>("shadow").alpha = 0f
                            }
                            flipping = true
                            setPageImageIfIdle(false, page)
                            shadowAnimator.start()
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            flipping = false
                            // Ring refill: at pageNumber 2, slot 0 is raised with the shadow kept
                            // above it, and slot 1 is turned to face front with rightPics[3] for
                            // the page after next.
                            if (pageNumber >= 1) {
                                pageCacheList[(pageNumber + 1) % 3].bringToFront()
                                findCachedView(R.id.a0x).bringToFront()
                                setPageImage(pageNumber + 1, (pageNumber + 2) % 3)
                            }
                            // pageNumber advances only here, after the refill above has used the
                            // old value.
                            ++pageNumber
                            mPictureBookAction.onReadyForDrawing()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    duration = 700
                    interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
                }

        flipAnimator.start()
        // bring the page on top
        page.bringToFront()
        // Raised after the page, so the shadow stays above the turning page.
        findCachedView(R.id.a0x).bringToFront()
    }

    fun setPageImageIfIdle(isFlipping: Boolean, page: View) {
        // Acts only in the default display mode with isFlipping false; the turned page's back then
        // gets the mirrored left image for the current pageNumber.
        if (displayMode == defaultMode && !isFlipping) {
            page.findViewWithTag<EZImageView>("pic").setImageBitmap(mPictureBookAction.viewModel.mirrorLeftPics[pageNumber])
            invalidate()
        }
    }

    override fun findCachedView(id: Int): View {
        // The cache is created lazily, and the first findViewById result for an id is kept and
        // returned on every later call.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(id) { findViewById(id) }
    }

    /**
     * Click handler for the instruction view: other audio, encouragement and recording are stopped
     * before the instruction audio plays.
     */
    class InstructionClickListener(
            private val view: InstructionAudioView,
            private val container: EnglishPictureBookContainer
    ) :
            View.OnClickListener {

        override fun onClick(v: View?) {
            container.stopActiveActions()
            view.playAudio()
        }
    }

    /**
     * Kotlin runs this initializer before any secondary constructor body, so the first
     * findCachedView call from a constructor finds it null and creates the map.
     */
    private var viewCache : HashMap<Int, View>? = null
    private var encourageHidden = true
}
