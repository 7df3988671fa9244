/*
 * Drives the screen of a picture-book exercise: an album where the user picks pictures, a recorder
 * button with recording, upload and failure states, two speakers, Lottie hint prompts, and a stack
 * of page views that turn with a rotationY flip. Decisions about stages, recording and audio come
 * from the ChinesePictureBookHandler stored by bindPictureBookHandler, so that binding must happen
 * before any click, touch or callback reaches a method that uses mPictureBookAction. The usual
 * path runs in order: setupPictureBook shows the album, picking numbers the selections, the a4c
 * button advances the stage, onDataChanged or bindExercise fills instruction text and audio, and
 * then swipes in the DRAWING stage flip pages. onTouchEvent, flipPage and updatePageShading share
 * pageNumber, flipping and flipAnimator, and these keep one page turn from overlapping another.
 */
package com.bytedance.eai.plugin.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.eai.alphaplayer.AlphaConfigModel
import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.load.AlphaPlayerFileUtil
import com.bytedance.eai.alphaplayer.widget.AlphaPlayerView
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.audioplay.attachable.AudioAttachable
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.exercise.common.encourage.CommonEncourageView
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.plugin.PluginLifecycle
import com.bytedance.eai.plugin.adapter.AlbumListAdapter
import com.bytedance.eai.plugin.audiotimer.PictureBookAudioEffects
import com.bytedance.eai.plugin.handler.BasePictureBookHandler
import com.bytedance.eai.plugin.handler.ChinesePictureBookHandler
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.PictureBookPageInfo
import com.bytedance.edu.campai.model.nano.TextAndAudio
import com.renrazo.campai.R

import java.io.File
import java.util.ArrayList
import java.util.Stack

/**
 * Most public methods are overrides that the handler calls to switch the UI between stages. Each
 * one changes views found by id in the inflated layout and keeps little state of its own.
 */
class ChinesePictureBookContainer : BasePictureBookContainer {

    /**
     * Created in initView with horizontal orientation and attached to the album RecyclerView c9.
     * It stays null before initView runs.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Built in initView with five callbacks into this container, so the adapter reads and changes
     * the picking state through picking, getCurrentIndex, addLoadedPic, getIndexPicking and
     * playAudioAction.
     */
    private var albumAdapter: AlbumListAdapter? = null

    /**
     * Number of album pictures currently selected. picking raises it on select and lowers it on
     * deselect, and resetState sets it back to 0. allPicked compares it with pageLimit, and
     * getCurrentIndex returns it as the order number of the newest pick.
     */
    private var pickCount = 0

    /**
     * Counts addLoadedPic calls since the last resetState. The instruction audio plays once, at
     * the moment this reaches 3.
     */
    private var loadedCount = 0

    /**
     * rawX recorded on ACTION_DOWN. onTouchEvent compares it with rawX on ACTION_UP to tell a
     * right swipe from a left swipe.
     */
    private var touchDownX: Float = 0f

    /**
     * Becomes true the first time a flip animation crosses -90 degrees and goes back to false in
     * onAnimationEnd. This makes the pageNumber change and the shading update happen exactly once
     * per flip.
     */
    var flipping = false

    /**
     * Number of pages turned so far. It is also the index into pageCacheList of the next page to
     * turn forward, so pageNumber - 1 is the page to turn back. flipPage changes it in the middle
     * of the animation, not when the animation starts.
     */
    var pageNumber = 0

    /**
     * Holds the four page views in the order initPageViews adds them. Index 0 is the top page, and
     * pageNumber indexes into this list.
     */
    var pageCacheList = ArrayList<ConstraintLayout>()

    var rightPicDrawableIdList = ArrayList<Bitmap>()

    var rightMirrorPicDrawableIdList = ArrayList<Bitmap>()

    /**
     * Audio views that stopActiveActions can silence. initView adds the instruction view v3 and
     * the two speakers al8 and cn.
     */
    var audioList = mutableListOf<AudioAttachable<View>>()
    /** 相册分割线 **/
    private var albumDecoration: AlbumListAdapter.AlbumItemDecoration? = null

    /**
     * updatePageShading returns at once unless this equals 3.
     */
    private var slotCount: Int = 3

    /**
     * Upper bound used by the swipe checks in onTouchEvent, by updatePageShading and by
     * onDataChangedAlt, which hides views 0 until pageCount. With four cached views and a value of
     * 3, index pageCount is the last view.
     */
    private var pageCount = 3

    /**
     * Assigned only by bindPictureBookHandler. Because it is lateinit, reading it before that call
     * throws. The listeners set in initView read it only when they fire, so the constructors can
     * run safely before binding.
     */
    lateinit var mPictureBookAction: ChinesePictureBookHandler

    @Volatile
    private lateinit var mTagList: MutableList<Int>
    /** 上传动画 **/
    private val uploadingAnimator = AnimatorSet()

    /**
     * Replaced by every flipPage call. Both onTouchEvent and flipPage check isRunning so a second
     * flip cannot start during the 700 ms animation. The initial empty animator is never running.
     */
    private var flipAnimator = ObjectAnimator()

    private var idleAnimator = ObjectAnimator()

    /**
     * Fades view a0x from 0 to 1 in 350 ms. A forward flip starts it, and returning to page 0
     * reverses it.
     */
    private var shadowAnimator = ObjectAnimator()

    /**
     * The layout is inflated with attachToRoot true before any findViewById call. resetState runs
     * before the first layout, so width is still 0 during its scroll. The other two constructors
     * run the same sequence.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.i5, this, true)
        initView()
        resetState()
        initPageViews()
        scaleForSmallScreen()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(getContext()).inflate(R.layout.i5, this, true)
        initView()
        resetState()
        initPageViews()
        scaleForSmallScreen()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.i5, this, true)
        initView()
        resetState()
        initPageViews()
        scaleForSmallScreen()
    }

    /**
     * Runs only when half the screen width is below 400f.toPxF(). For example, if half the width
     * is 300 and 400f.toPxF() is 400, scaleFactor is 0.75. f3 then moves left by (400 * 0.25 /
     * 2).toPxF(), a8o moves right by the same amount, and the marginEnd of a8o and the marginStart
     * of a0w shrink to 75 % of 79.toPxF() and 340.toPxF().
     */
    private fun scaleForSmallScreen() {
        // 半屏宽度不足 400 时，按比例缩放书本和右侧面板
        if (getScreenWidth() / 2 < 400f.toPxF()) {
            val scaleFactor = (getScreenWidth() / 2) / 400f.toPxF()

            findViewById<ConstraintLayout>(R.id.f3).scaleX = scaleFactor
            findViewById<ConstraintLayout>(R.id.f3).scaleY = scaleFactor
            // Scaling happens around the view's pivot, which is the centre by default, so each
            // side loses half the saved width. The translation moves f3 and a8o apart by that half
            // so they stay at the screen edges.
            findViewById<ConstraintLayout>(R.id.f3).translationX = -(400 * (1 - scaleFactor) / 2).toPxF()

            findViewById<ConstraintLayout>(R.id.a8o).scaleX = scaleFactor
            findViewById<ConstraintLayout>(R.id.a8o).scaleY = scaleFactor
            findViewById<ConstraintLayout>(R.id.a8o).translationX = ((1 - scaleFactor) * 400f / 2).toPxF()
            (findViewById<ConstraintLayout>(R.id.a8o).layoutParams as ConstraintLayout.LayoutParams).marginEnd = (79.toPxF() * scaleFactor).toInt()

            (findViewById<View>(R.id.a0w).layoutParams as ConstraintLayout.LayoutParams).marginStart = (340.toPxF() * scaleFactor).toInt()
        }
    }

    /**
     * The order of the four ids sets the page order that pageNumber indexes. pivotY and
     * cameraDistance are set once here, because rotationY depends on both during a flip.
     */
    private fun initPageViews() {
        pageCacheList.apply {
            add(findViewById(R.id.aap))
            add(findViewById(R.id.aaq))
            add(findViewById(R.id.aar))
            add(findViewById(R.id.aas))

            forEach {
                it.pivotY = 0f
                it.cameraDistance = 28888f
            }
        }

        shadowAnimator = ObjectAnimator.ofFloat(findViewById<View>(R.id.a0x), "alpha", 0f, 1f).apply {
            duration = 350
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Releases the handler's player, hides the encourage effect and stops every entry of audioList
     * except entity. When entity is null, nothing is spared. A recording in progress is cancelled
     * in the handler and then in the UI through onRecordingCanceled. The al8 speaker goes back to
     * its placeholder unless it is the entity being played.
     */
    override fun stopActiveActions(entity: AudioAttachable<View>?) {
        mPictureBookAction.audioPlayer.release()

        showOrHideEncourageEffect(false)
        audioList.forEach { if (it != entity) it.stopAudio() }

        if (mPictureBookAction.status == BasePictureBookHandler.PictureBookRecordStatus.RECORDING) {
            mPictureBookAction.onCancelRecording()
            onRecordingCanceled()
        }

        if (entity != findViewById<SpeakerView>(R.id.al8)) {
            findViewById<SpeakerView>(R.id.al8).lottieView.visibility = View.INVISIBLE
            findViewById<SpeakerView>(R.id.al8).showPlaceholder()
        }
    }

    fun initView() {
        // <editor-fold desc="Alpha Player">
        findViewById<AlphaPlayerView>(R.id.nv).init()
        // </editor-fold>

        // <editor-fold desc="Picking album">
        albumAdapter = AlbumListAdapter(this::picking, this::getCurrentIndex, this::addLoadedPic, this::getIndexPicking, this::playAudioAction).apply {
            pickingLimit = 3
            setPreLoadNumber(6)
            setEnableLoadMore(true)
        }
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        findViewById<RecyclerView>(R.id.c9)
            .apply {
                layoutManager = this@ChinesePictureBookContainer.layoutManager
                adapter = albumAdapter
            }
        albumDecoration = AlbumListAdapter.AlbumItemDecoration()
        albumDecoration!!.lastIndex = 6
        findViewById<RecyclerView>(R.id.c9)
            .addItemDecoration(albumDecoration!!)
        // </editor-fold>

        // <editor-fold desc="Instruction Audio">
        audioList.add(findViewById<InstructionAudioView>(R.id.v3))
        audioList.add(findViewById<SpeakerView>(R.id.al8))
        audioList.add(findViewById<SpeakerView>(R.id.cn))
        findViewById<InstructionAudioView>(R.id.v3).setOnClickListener(InstructionClickListener(findViewById(R.id.v3), this))

        // The al8 speaker starts with its Lottie view hidden behind a placeholder. playUserAnswer
        // shows the animation, and stopActiveActions hides it again whenever another audio source
        // wins.
        findViewById<SpeakerView>(R.id.al8).apply {
            setPlaceholder(R.drawable.a1k)
            setLottieResource("lottie/picturebook/three_bar.json")
            lottieView.visibility = View.INVISIBLE
            lottieView.repeatMode = LottieDrawable.RESTART
            lottieView.repeatCount = LottieDrawable.INFINITE
            setOnClickListener(object : OnClickListener{
                override fun onClick(v: View?) {
                    playUserAnswer()
                }
            })
        }

        findViewById<SpeakerView>(R.id.cn).apply {
            setLottieResource("lottie/picturebook/orange_speaker.json")
            lottieView.visibility = View.VISIBLE
            lottieView.layoutParams.width = 44.toPx()
            lottieView.layoutParams.height = 44.toPx()
            (lottieView as View).setPadding(0, 5, 0, 0)
            lottieView.repeatMode = LottieDrawable.RESTART
            lottieView.repeatCount = LottieDrawable.INFINITE
            setOnClickListener(object : OnClickListener{
                override fun onClick(v: View?) {
                    playAnswerAudio()
                }
            })
        }
        // </editor-fold>

        // <editor-fold desc="Buttons">
        findViewById<FrameLayout>(R.id.a7u).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                showClickRecorderInstruction(false)
                mPictureBookAction.dispatchStatus()
            }
        })

        // Behaviour depends on the handler's stage. MAKING_COVER only advances. PICKING and
        // DRAWING advance and then show the answering panel. Every other stage ignores the click.
        // Whether the button takes clicks at all is set by updatePickingDoneButton, showText and
        // hidePickingDone.
        findViewById<TextView>(R.id.a4c).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                when (mPictureBookAction.stage) {
                    ChinesePictureBookHandler.ChinesePictureBookStage.MAKING_COVER -> {
                        mPictureBookAction.advanceIfAvailable()
                    }
                    ChinesePictureBookHandler.ChinesePictureBookStage.PICKING,
                    ChinesePictureBookHandler.ChinesePictureBookStage.DRAWING
                    -> {
                        mPictureBookAction.advanceIfAvailable()
                        showAnswering()
                    }
                    else -> {
                    }
                }
            }
        })

        findViewById<TextView>(R.id.a4d).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                mPictureBookAction.resetRecordTimer()
            }
        })

        // Tracking is sent first, then the handler resets and pauses.
        findViewById<View>(R.id.a83).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                mPictureBookAction.viewModel.trackButtonClick("remake")
                mPictureBookAction.onReset()
                mPictureBookAction.onPause()
            }
        })

        findViewById<View>(R.id.sd).setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                mPictureBookAction.viewModel.trackButtonClick("finish")
                mPictureBookAction.finishRecording()
            }
        })
        // </editor-fold>

        // <editor-fold desc="Sliding behaviors">
        // 点击录音提示：抬起手指时隐藏
        findViewById<LottieAnimationView>(R.id.nc).setOnTouchListener(object : OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    showClickRecorderInstruction(false)
                }
                return false
            }
        })
        // 翻页提示：抬起手指时隐藏
        findViewById<LottieAnimationView>(R.id.a2z).setOnTouchListener(object : OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    showNextPageInstruction(false)
                }
                return false
            }
        })
        // 点击相册提示：抬起手指时隐藏录音提示
        findViewById<LottieAnimationView>(R.id.na).setOnTouchListener(object : OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    showClickRecorderInstruction(false)
                }
                return false
            }
        })
        // 滑动相册提示：抬起手指时隐藏
        findViewById<LottieAnimationView>(R.id.a_r).setOnTouchListener(object : OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    showOrHideScrollAlbumInstruction(false)
                }

                return false
            }
        })
        // </editor-fold>
    }

    /**
     * The text returned by getTextForIndex is used as a VID source id, not shown on screen. The
     * animation starts before playback is set up.
     */
    override fun playAnswerAudio() {
        findViewById<SpeakerView>(R.id.cn).apply {
            lottieView.playAnimation()
            hidePlaceholder()

            val instructionText = mPictureBookAction.getTextForIndex()
            setAudioPlayEntity(AudioEntity(instructionText, AudioPlaySource.VID))
            stopActiveActions()
            playAudio()
        }
    }

    /**
     * If the current item's local recording file exists, it plays as a FILE source. Otherwise
     * getSavedFilePath is played as a VID. Passing this to stopActiveActions spares al8, so its
     * Lottie view stays visible while everything else stops.
     */
    override fun playUserAnswer() {
        findViewById<SpeakerView>(R.id.al8).apply {
            val callback = SpeakerStateListener(this)
            lottieView.visibility = View.VISIBLE
            lottieView.playAnimation()
            hidePlaceholder()

            val instructionPath = mPictureBookAction.viewModel.currentItem.path
            if (File(instructionPath).exists()) {
                setAudioPlayEntity(AudioEntity(mPictureBookAction.viewModel.currentItem.path, AudioPlaySource.FILE), callback)
            } else {
                setAudioPlayEntity(AudioEntity(mPictureBookAction.getSavedFilePath(), AudioPlaySource.VID), callback)
            }

            stopActiveActions(this)

            playAudio()
        }
    }

    override fun playInstruction() {
        findViewById<InstructionAudioView>(R.id.v3).playAudio()
    }

    /**
     * This also makes a4c clickable no matter how many pictures are picked. Callers that care
     * about picking, such as hideAnsweringAndButtons, call updatePickingDoneButton afterwards to
     * correct it.
     */
    override fun showText(text: String) {
        findViewById<TextView>(R.id.a4c).apply {
            // Inside apply, this resolves to the TextView's own setText, because the nearer
            // receiver wins over the container's private setText.
            setText(text)
            visibility = View.VISIBLE
            isClickable = true
        }

        findViewById<TextView>(R.id.a4c).setBackgroundResource(R.drawable.a15)
    }

    fun hidePickingDone() {
        findViewById<TextView>(R.id.a4c).apply {
            visibility = View.INVISIBLE
            isClickable = false
        }
    }

    /**
     * The a1g background marks the enabled state and a1h the disabled state. updateRecorderStatus
     * uses the same pair.
     */
    override fun enableRecorder(status: Boolean) {
        if (status) {
            findViewById<FrameLayout>(R.id.a7u).setBackgroundResource(R.drawable.a1g)
            findViewById<FrameLayout>(R.id.a7u).isClickable = true
        } else {
            findViewById<FrameLayout>(R.id.a7u).setBackgroundResource(R.drawable.a1h)
            findViewById<FrameLayout>(R.id.a7u).isClickable = false
        }
    }

    /**
     * Makes every page upright and opaque again and restores each holder background, then sets
     * pageNumber to 0. The f2 background and shadow reverse run only when pageNumber was already 0
     * on entry, because the check comes before the reset.
     */
    override fun resetPages() {
        pageCacheList.forEach {
            it.alpha = 1f
            it.rotationY = 0f

            val picture = it.findViewWithTag<EZImageView>("pic")
            val shadow = it.findViewWithTag<View>("shadow")
            val holder = it.findViewWithTag<View>("pageHolder")

            shadow.alpha = 1f
            picture.alpha = 1f

            if (pageNumber == 0 && it == pageCacheList[0]) {
                findViewById<View>(R.id.f2).setBackgroundResource(R.drawable.a19)
                shadowAnimator.reverse()
            }
            holder.setBackgroundResource(R.drawable.a1_)
        }
        pageNumber = 0
    }

    override fun resetState() {
        // Scrolls the album by -1500.toPx() + width horizontally. A width of 0 (before layout)
        // gives the full -1500.toPx() scroll.
        findViewById<RecyclerView>(R.id.c9).smoothScrollBy(-1500.toPx() + width, 0, DecelerateInterpolator(), 0)

        // -1 in every slot means no position carries a selection number.
        mTagList = mutableListOf(-1, -1, -1, -1, -1, -1)
        pickCount = 0
        loadedCount = 0

        uploadingAnimator.cancel()
    }

    /**
     * Always returns true. That consumes ACTION_DOWN, so ACTION_UP is delivered too. Swipes are
     * ignored while a flip runs or when the stage is not DRAWING. With pageCount 3, a left swipe
     * turns pages forward at pageNumber 0 and 1, and a right swipe turns back while pageNumber is
     * between 1 and 3.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!flipAnimator.isRunning) {
            val handler = mPictureBookAction
            if (handler.stage != ChinesePictureBookHandler.ChinesePictureBookStage.DRAWING) return true

            when(event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event!!.rawX
                }
                MotionEvent.ACTION_UP -> {
                    if (event!!.rawX > touchDownX) {
                        if (pageNumber in 1..pageCount)  {
                            // The handler's upload timer is created before the backward flip
                            // starts.
                            handler.createUploadTimer()

                            val currentPage = pageCacheList[pageNumber - 1]
                            flipPage(currentPage, 1)
                        }
                    } else if (event.rawX < touchDownX) {
                        // A forward swipe does nothing until the current item is unlocked. Even
                        // then, advanceIfAvailable runs before the range check, so the handler can
                        // advance on the last page without a flip.
                        if (mPictureBookAction.viewModel.currentItem.unlocked) {
                            handler.advanceIfAvailable()

                            if ((pageCount - 1) > pageNumber && pageNumber >= 0) {
                                val currentPage = pageCacheList[pageNumber]
                                flipPage(currentPage, -1)
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Direction -1 turns a page forward from 0 to -180 degrees, and direction 1 turns it back from
     * -180 to 0. A page already at the target end is left alone. pageNumber changes when the
     * animated angle crosses -90. For example, going forward from pageNumber 0, it becomes 1 on
     * the first frame below -90, and then updatePageShading(false) runs with the new value.
     */
    fun flipPage(view: View, direction: Int) {
        if (flipAnimator.isRunning) return

        val originalAngle = view.rotationY
        if (direction == 1) {
            if (originalAngle == 0f) return
        } else {
            if (originalAngle == -180f) return
        }

        val targetAngle = originalAngle + 180 * direction
        flipAnimator = ObjectAnimator.ofFloat(view, "rotationY", originalAngle, targetAngle).apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    // flipping is checked after the cast, so every frame reads the value, but only
                    // the first frame past -90 acts on it.
                    val currentAngle = animation?.animatedValue as Float

                    if (flipping) return

                    if (direction == 1) {
                        if (currentAngle > -90f) {
                            flipping = true
                            pageNumber--
                            updatePageShading(true, view)
                        }
                    } else {
                        if (currentAngle < -90f) {
                            flipping = true
                            pageNumber++
                            updatePageShading(false, view)
                        }
                    }
                }
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // onAnimationEnd reads the stage when the flip ends, not when it starts. In the
                // CONGRATULATION stage, the turned page then fades out over 400 ms.
                override fun onAnimationEnd(animation: Animator?) {
                    flipping = false
                    if (mPictureBookAction.stage == ChinesePictureBookHandler.ChinesePictureBookStage.CONGRATULATION) {
                        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                            start()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })

            duration = 700
            // Cubic-bezier easing: quick at the start and slow as the page settles.
            interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
            start()
        }
    }

    /**
     * This is called after pageNumber has already changed, so its checks see the new page number.
     * isFlipping true means a backward turn: the page's picture and shadow become opaque again,
     * and on returning to page 0 the f2 background resets and the shadow fade reverses. false
     * means a forward turn: the picture and shadow are hidden, f2 changes background at page 1 and
     * at pageCount, and the shadow fades in.
     */
    fun updatePageShading(isFlipping: Boolean, target: View) {
        if (slotCount != 3) return

        if (isFlipping) {
            val mainImage = target.findViewWithTag<EZImageView>("pic")
            val shadow = target.findViewWithTag<View>("shadow")
            val holder = target.findViewWithTag<View>("pageHolder")

            shadow.alpha = 1f
            mainImage.alpha = 1f

            if (pageNumber == 0) {
                findViewById<View>(R.id.f2).setBackgroundResource(R.drawable.a19)
                shadowAnimator.reverse()
            }
            holder.setBackgroundResource(R.drawable.a1_)
        } else {
            val mainImage = target.findViewWithTag<EZImageView>("pic")
            val shadow = target.findViewWithTag<View>("shadow")
            val holder = target.findViewWithTag<View>("pageHolder")

            shadow.alpha = 0f
            mainImage.alpha = 0f

            if (pageNumber == 1) {
                findViewById<View>(R.id.f2).setBackgroundResource(R.drawable.a1b)
            } else if (pageNumber == pageCount) {
                findViewById<View>(R.id.f2).setBackgroundResource(R.drawable.a19)
            }
            shadowAnimator.start()
            holder.setBackgroundResource(R.drawable.a1_)
        }
    }

    private fun hideAlbum() {
        findViewById<ConstraintLayout>(R.id.c7).visibility = View.GONE
    }

    /**
     * Hides the three recorder areas together. showRecorderControls makes only a7q and a7p visible
     * again.
     */
    fun hideRecorderControls() {
        findViewById<ConstraintLayout>(R.id.a7q).visibility = View.GONE
        findViewById<FrameLayout>(R.id.a5y).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.a7p).visibility = View.GONE
    }

    /**
     * Alpha is set to 0 along with GONE so that a later showRedoAndFinish fade starts from
     * nothing.
     */
    private fun hideRedoAndFinish() {
        findViewById<View>(R.id.a83).apply {
            alpha = 0f
            visibility = View.GONE
        }

        findViewById<View>(R.id.sd).apply {
            alpha = 0f
            visibility = View.GONE
        }
    }

    /**
     * When status is true, a7p slides 60.toPxF() down over 360 ms, a5y fades in over 200 ms, and
     * prompt nc moves by the same 60 so it stays over the button. When status is false, all three
     * go back at once without animation.
     */
    override fun showQuestionPanel(status: Boolean, overTouchFlag: Boolean) {
        if (status) {
            ObjectAnimator.ofFloat(findViewById(R.id.a7p), "translationY", 0f, 60.toPxF()).apply {
                duration = 360
                interpolator = DecelerateInterpolator(2f)
                start()
            }

            findViewById<FrameLayout>(R.id.a5y).apply {
                visibility = View.VISIBLE
                ObjectAnimator.ofFloat(findViewById(R.id.a5y), "alpha", 0f, 1f).apply {
                    duration = 200
                    interpolator = LinearInterpolator()
                    start()
                }
            }

            findViewById<LottieAnimationView>(R.id.nc).apply {
                translationY = 60.toPxF()
            }
        } else {
            findViewById<FrameLayout>(R.id.a5y).apply {
                visibility = View.GONE
                alpha = 0f
            }

            findViewById<ConstraintLayout>(R.id.a7p).translationY = 0f

            findViewById<LottieAnimationView>(R.id.nc).apply {
                translationY = 0f
            }
        }
    }

    /**
     * touchable chooses between a 200 ms fade and an instant change. A fade runs only when alpha
     * is not already at its end value. Showing always makes cn clickable. Only the instant hide
     * turns clickability off.
     */
    override fun showAnswerSpeaker(status: Boolean, touchable: Boolean) {
        if (status) {
            if (touchable) {
                if (findViewById<SpeakerView>(R.id.cn).alpha != 1f) {
                    ObjectAnimator.ofFloat(findViewById(R.id.cn), "alpha", 0f, 1f).apply {
                        duration = 200
                        interpolator = LinearInterpolator()
                        start()
                    }
                }
            } else {
                findViewById<SpeakerView>(R.id.cn).alpha = 1f
            }

            findViewById<SpeakerView>(R.id.cn).isClickable = true
        } else {
            if (touchable) {
                if (findViewById<SpeakerView>(R.id.cn).alpha != 0f) {
                    ObjectAnimator.ofFloat(findViewById(R.id.cn), "alpha", 1f, 0f).apply {
                        duration = 200
                        interpolator = LinearInterpolator()
                        start()
                    }
                }
            } else {
                findViewById<SpeakerView>(R.id.cn).apply {
                    alpha = 0f
                    isClickable = false
                }
            }
        }
    }

    /**
     * Same rules as showAnswerSpeaker, applied to the al8 user-answer speaker.
     */
    override fun showUserAnswerSpeaker(status: Boolean, touchable: Boolean) {
        if (status) {
            if (touchable) {
                if (findViewById<SpeakerView>(R.id.al8).alpha != 1f) {
                    ObjectAnimator.ofFloat(findViewById(R.id.al8), "alpha", 0f, 1f).apply {
                        duration = 200
                        interpolator = LinearInterpolator()
                        start()
                    }
                }
            } else {
                findViewById<SpeakerView>(R.id.al8).alpha = 1f
            }

            findViewById<SpeakerView>(R.id.al8).isClickable = true
        } else {
            if (touchable) {
                if (findViewById<SpeakerView>(R.id.al8).alpha != 0f) {
                    ObjectAnimator.ofFloat(findViewById(R.id.al8), "alpha", 1f, 0f).apply {
                        duration = 200
                        interpolator = LinearInterpolator()
                        start()
                    }
                }
            } else {
                findViewById<SpeakerView>(R.id.al8).apply {
                    alpha = 0f
                    isClickable = false
                }
            }
        }
    }

    /**
     * The recorder stays enabled until the current item is completed. The upload spinner zl and
     * the recording animation a7x are hidden and stopped either way.
     */
    private fun updateRecorderStatus() {
        if (!mPictureBookAction.viewModel.currentItem.completed) {
            findViewById<FrameLayout>(R.id.a7u).setBackgroundResource(R.drawable.a1g)
            findViewById<FrameLayout>(R.id.a7u).isClickable = true
        } else {
            findViewById<FrameLayout>(R.id.a7u).setBackgroundResource(R.drawable.a1h)
            findViewById<FrameLayout>(R.id.a7u).isClickable = false
        }

        findViewById<FrameLayout>(R.id.a7u).visibility = View.VISIBLE

        findViewById<View>(R.id.zl).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.a7x).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.a7x).cancelAnimation()
    }

    /**
     * resetState clears picks and cancels the upload animation before the album is hidden and the
     * recorder areas are shown.
     */
    fun showRecorderControls() {
        resetState()
        hideRedoAndFinish()
        hideAlbum()
        updatePickingDoneButton()

        findViewById<ConstraintLayout>(R.id.a7q).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.a7p).visibility = View.VISIBLE
    }

    /**
     * a83 appears only when appearWithAnimation is true, while sd always fades in over 100 ms.
     */
    fun showRedoAndFinish(appearWithAnimation: Boolean) {
        if (appearWithAnimation) {
            findViewById<View>(R.id.a83).apply {
                visibility = View.VISIBLE

                ObjectAnimator.ofFloat(findViewById(R.id.a83), "alpha", 0f, 1f).apply {
                    duration = 100
                    interpolator = LinearInterpolator()
                    start()
                }
            }
        }

        findViewById<View>(R.id.sd).apply {
            visibility = View.VISIBLE

            ObjectAnimator.ofFloat(findViewById(R.id.sd), "alpha", 0f, 1f).apply {
                duration = 100
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    override fun setFinishPage(data: Any?) {
        showRedoAndFinish(true)
    }

    /**
     * The album appears first, then the scroll prompt, the title and audio, and last the album
     * data.
     */
    fun setupPictureBook(pictureBookPages: Any?, exerciseList: List<Bitmap>) {
        hideAnsweringAndButtons()

        showOrHideScrollAlbumInstruction(true)

        showInstructionTitle(pictureBookPages)

        loadAlbum(exerciseList)
    }

    fun showAnswering() {
        findViewById<ConstraintLayout>(R.id.a4f).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.c7).visibility = View.GONE
    }

    /**
     * This flag lives in the SCROLL_GUIDE_RECORD preferences. shouldShowScrollGuide returns true,
     * its default, until this call writes false.
     */
    fun markScrollGuideShown() {
        SPUtils.getInstance(ApplicationHolder.application, "SCROLL_GUIDE_RECORD").put("SCROLL_GUIDE_SHOW", false)
    }

    private fun shouldShowScrollGuide(): Boolean {
        return SPUtils.getInstance(ApplicationHolder.application, "SCROLL_GUIDE_RECORD").getBoolean("SCROLL_GUIDE_SHOW", true)
    }

    /**
     * Only the first entry in the map's iteration order is used: its key is the config path and
     * its value the video. An empty map throws in elementAt. If the config can't be read, no
     * source is set, but the player is still stopped and started.
     */
    fun playAlphaVideo(alphaPlayerFilesList: Map<String, String>, alphaPlayer: AlphaPlayerListener) {
        val config: AlphaConfigModel? = AlphaPlayerFileUtil.readAlphaConfig(alphaPlayerFilesList.keys.elementAt(0))
        if (config != null) {
            findViewById<AlphaPlayerView>(R.id.nv).setVideoSource(config, alphaPlayerFilesList.values.elementAt(0))
        }

        findViewById<AlphaPlayerView>(R.id.nv).apply {
            setVideoActionListener(alphaPlayer)
            setLoop(false)
            stop()
            start()
        }
    }

    /**
     * The cast throws if the handler is of any other type.
     */
    override fun bindPictureBookHandler(pictureBookHandler: PluginLifecycle) {
        this.mPictureBookAction = pictureBookHandler as ChinesePictureBookHandler
    }

    override fun showDebugInfo() {
        findViewById<TextView>(R.id.akc).apply {
            text = "Type: ${mPictureBookAction.viewModel.currentItem.type}"
        }
        findViewById<TextView>(R.id.a3u).apply {
            text = "Page: ${mPictureBookAction.viewModel.currentItem.index}"
        }
        findViewById<TextView>(R.id.alw).apply {
            text = "Vid: ${mPictureBookAction.viewModel.currentItem.description}"
        }
        findViewById<TextView>(R.id.afj).apply {
            text = "Triggered prompt: ${mPictureBookAction.viewModel.currentItem.audioPlayed}"
        }
    }

    /**
     * Once the scroll guide has been marked as shown, no animation plays: after 3000 ms the
     * click-album prompt appears, unless the user has already picked. Otherwise the container
     * stops taking touches for 3500 ms while the a_r prompt fades in and plays. Inside apply, this
     * is the alpha animator, which goes to PictureBookAnimatorListener together with the
     * container.
     */
    override fun showOrHideScrollAlbumInstruction(status: Boolean) {
        if (status) {
            if (!shouldShowScrollGuide()) {
                mPictureBookAction.startTiming(3000) { if (!mPictureBookAction.answered) showClickAlbumInstruction(true) }
            } else {
                postDelayed({
                    touchable = true
                }, 3500)

                touchable = false
                ObjectAnimator.ofFloat(findViewById(R.id.a_r), "alpha", 0f, 1f).apply {
                    duration = 100
                    interpolator = LinearInterpolator()
                    findViewById<LottieAnimationView>(R.id.a_r).visibility = View.VISIBLE
                    findViewById<LottieAnimationView>(R.id.a_r).setAnimation("lottie/picturebook/move_left_and_right.zip")
                    findViewById<LottieAnimationView>(R.id.a_r).addAnimatorListener(PictureBookAnimatorListener(this@ChinesePictureBookContainer, this))
                    start()
                }
                findViewById<LottieAnimationView>(R.id.a_r).playAnimation()
            }
        } else {
            // Listeners are removed before cancelling so that cancelling cannot fire them.
            findViewById<LottieAnimationView>(R.id.a_r).removeAllAnimatorListeners()
            findViewById<LottieAnimationView>(R.id.a_r).cancelAnimation()
            findViewById<LottieAnimationView>(R.id.a_r).visibility = View.GONE
        }
    }

    /**
     * repeatCount 2 plays the prompt three times in all. Hiding does nothing when the view is
     * already GONE.
     */
    override fun showClickAlbumInstruction(status: Boolean) {
        if (status) {
            ObjectAnimator.ofFloat(findViewById(R.id.na), "alpha", 0f, 1f).apply {
                duration = 100
                interpolator = LinearInterpolator()
                findViewById<LottieAnimationView>(R.id.na).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.na).setAnimation("lottie/picturebook/click_prompt.zip")
                findViewById<LottieAnimationView>(R.id.na).repeatCount = 2
                findViewById<LottieAnimationView>(R.id.na).addAnimatorListener(ReverseOnAnimationEnd(this))
                start()
            }
            findViewById<LottieAnimationView>(R.id.na).playAnimation()
        } else {
            if (findViewById<LottieAnimationView>(R.id.na).visibility != View.GONE) {
                findViewById<LottieAnimationView>(R.id.na).removeAllAnimatorListeners()
                findViewById<LottieAnimationView>(R.id.na).cancelAnimation()
                findViewById<LottieAnimationView>(R.id.na).visibility = View.GONE
            }
        }
    }

    /**
     * Same pattern as showClickAlbumInstruction, but for a2z with the move-left animation and a
     * different end listener. Hiding here runs even when the view is already gone.
     */
    override fun showNextPageInstruction(status: Boolean) {
        if (status) {
            ObjectAnimator.ofFloat(findViewById(R.id.a2z), "alpha", 0f, 1f).apply {
                duration = 100
                interpolator = LinearInterpolator()
                findViewById<LottieAnimationView>(R.id.a2z).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.a2z).repeatCount = 2
                findViewById<LottieAnimationView>(R.id.a2z).setAnimation("lottie/picturebook/move_to_left.zip")
                findViewById<LottieAnimationView>(R.id.a2z).addAnimatorListener(ReverseOnAnimationEndSecond(this))
                start()
            }
            findViewById<LottieAnimationView>(R.id.a2z).playAnimation()
        } else {
            findViewById<LottieAnimationView>(R.id.a2z).removeAllAnimatorListeners()
            findViewById<LottieAnimationView>(R.id.a2z).cancelAnimation()
            findViewById<LottieAnimationView>(R.id.a2z).visibility = View.GONE
        }
    }

    /**
     * This prompt loops until it is hidden. Hiding is skipped when it is already GONE.
     */
    override fun showClickRecorderInstruction(status: Boolean) {
        if (status) {
            ObjectAnimator.ofFloat(findViewById(R.id.nc), "alpha", 0f, 1f).apply {
                duration = 100
                interpolator = LinearInterpolator()
                findViewById<LottieAnimationView>(R.id.nc).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.nc).repeatCount = LottieDrawable.INFINITE
                findViewById<LottieAnimationView>(R.id.nc).setAnimation("lottie/picturebook/click_prompt.zip")
                findViewById<LottieAnimationView>(R.id.nc).addAnimatorListener(ReverseOnAnimationEndAlt(this))
                start()
            }
            findViewById<LottieAnimationView>(R.id.nc).playAnimation()
        } else {
            if (findViewById<LottieAnimationView>(R.id.nc).visibility != View.GONE) {
                findViewById<LottieAnimationView>(R.id.nc).removeAllAnimatorListeners()
                findViewById<LottieAnimationView>(R.id.nc).cancelAnimation()
                findViewById<LottieAnimationView>(R.id.nc).visibility = View.GONE
            }
        }
    }

    /**
     * Showing needs a non-null result, otherwise nothing happens. While the effect is shown,
     * touches are blocked. Hiding allows touches again.
     */
    override fun showOrHideEncourageEffect(status: Boolean, result: OralResultTag?) {
        if (status) {
            if (result != null) {
                touchable = false
                val encourageView = findViewById<CommonEncourageView>(R.id.r2)
                mPictureBookAction.showEncourage(encourageView, result)
            }
        } else {
            touchable = true
            findViewById<CommonEncourageView>(R.id.r2).stopAnimation()
        }
    }

    /**
     * Puts the screen back to a neutral state: recorder disabled, all four prompts and the
     * encourage effect hidden, and all audio and any recording stopped.
     */
    override fun resetInstructions() {
        enableRecorder(false)
        showOrHideScrollAlbumInstruction(false)
        showClickAlbumInstruction(false)
        showNextPageInstruction(false)
        showClickRecorderInstruction(false)
        showOrHideEncourageEffect(false)
        stopActiveActions()
    }

    /**
     * The intro text and VID are read only when the selected index is 2, and data must then be a
     * PictureBookPageInfo or the cast throws. For other indexes both stay empty strings. The
     * method finishes by resetting the recorder label and telling the handler it is ready for
     * drawing.
     */
    override fun onDataChanged(data: Any?) {
        var introText = ""
        var vid = ""
        showDebugInfo()

        mPictureBookAction.getSelectedIndex().also {
            when (it) {
                2 -> {
                    (data as PictureBookPageInfo).also {
                        introText = it.intro?.text ?: ""
                        it.coverImg?.imageUrl
                        it.intro?.audio?.vid?.let { vid = it }
                    }
                }
            }
        }

        findViewById<InstructionAudioView>(R.id.v3).apply {
            setAudioPlayEntity(AudioEntity(vid, AudioPlaySource.VID), mPictureBookAction.getAudioAttachable())
        }

        findViewById<ConstraintLayout>(R.id.a4f).visibility = View.VISIBLE
        findViewById<TextView>(R.id.v4).text = introText.trim()

        // The a62 image is set only when the contains(-1) check passes.
        if (mPictureBookAction.viewModel.rightPics.contains(-1))
        findViewById<EZImageView>(R.id.a62).apply {
            setImageBitmap(mPictureBookAction.viewModel.rightPics.get(-1))
        }

        onRecordSucceededAlt()
        mPictureBookAction.onReadyForDrawing()
    }

    /**
     * Fills the answer text, the first question-stem text and the question audio (an empty VID
     * when missing). The page at currentIndex gets the bitmap that getIndexFor maps it to. It then
     * resets the recorder and tells the handler it is ready for drawing.
     */
    override fun bindExercise(exercise: Exercise?) {
        showDebugInfo()

        findViewById<ConstraintLayout>(R.id.a4f).visibility = View.VISIBLE
        findViewById<TextView>(R.id.a5x).text = exercise?.exerciseOption?.oralAnswer?.answerText ?: ""
        findViewById<TextView>(R.id.v4).text = exercise?.exerciseStem?.enQuestionStem?.get(0)?.text?.text?.trim()
        findViewById<InstructionAudioView>(R.id.v3).apply {
            setAudioPlayEntity(AudioEntity(exercise?.exerciseStem?.questionAudioStem?.questionAudioStem?.vid ?: "", AudioPlaySource.VID), mPictureBookAction.getAudioAttachable())
        }

        pageCacheList[mPictureBookAction.currentIndex].findViewWithTag<EZImageView>("pic").setImageBitmap(mPictureBookAction.viewModel.rightPics.get(mPictureBookAction.getIndexFor(mPictureBookAction.currentIndex)))

        onRecordSucceededAlt()
        mPictureBookAction.onReadyForDrawing()
    }

    /**
     * Closing sequence: pages 0 to pageCount - 1 are hidden and pageNumber is set to pageCount -
     * 1. That page is made visible and upright, then turned forward. With pageCount 3, page 2
     * turns, and pageNumber becomes 3 halfway through. The stage is set to FINISH right after the
     * animation starts, before onAnimationEnd runs.
     */
    override fun onDataChangedAlt(data: Any?) {
        for (i in 0 until pageCount) {
            pageCacheList[i].alpha = 0f
        }
        pageNumber = pageCount - 1

        var instructionText = ""

        showDebugInfo()

        mPictureBookAction.getSelectedIndex().also {
            when (it) {
                2 -> {
                    if (mPictureBookAction.viewModel.hasCover) {
                        (data as PictureBookPageInfo).also {
                            instructionText = it.intro?.text ?: ""
                            it.coverImg?.imageUrl
                        }
                    } else {
                        (data as Exercise).also {
                            it.exerciseStem?.imageStem?.imageStem?.imageUrl
                        }
                        // Without a cover, data must be an Exercise, and a fixed congratulation
                        // text replaces the intro.
                        instructionText = "恭喜你，美美的绘本完成啦"
                    }
                }
            }
        }

        findViewById<InstructionAudioView>(R.id.v3).setAudioPlayEntity(AudioEntity("audio/picture_book_congratulation.mp3", AudioPlaySource.ASSET))

        findViewById<ConstraintLayout>(R.id.a4f).visibility = View.VISIBLE
        findViewById<TextView>(R.id.v4).text = instructionText

        // The last cached view shows the bitmap for index 0, which the final flip reveals.
        pageCacheList[pageCacheList.size - 1].findViewWithTag<EZImageView>("pic").setImageBitmap(mPictureBookAction.viewModel.rightPics.get(mPictureBookAction.getIndexFor(0)))

        // flip the last page
        val lastPage = pageCacheList[pageNumber]
        lastPage.alpha = 1f
        lastPage.findViewWithTag<EZImageView>("pic").alpha = 1f
        lastPage.findViewWithTag<View>("shadow").alpha = 1f
        lastPage.rotationY = 0f
        flipPage(lastPage, -1)

        mPictureBookAction.stage = ChinesePictureBookHandler.ChinesePictureBookStage.FINISH
    }

    private fun setText(s: String) {
        findViewById<TextView>(R.id.a7t).text = s
    }

    /**
     * Together with onUploadStarted, the recorder label reads as uploading and the button stops
     * taking clicks until another state replaces the background.
     */
    private fun setUploadingState() {
        setText("上传中")
        findViewById<FrameLayout>(R.id.a7u).setBackgroundResource(R.drawable.a1t)
        findViewById<FrameLayout>(R.id.a7u).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.a7u).isClickable = false
    }

    /**
     * The failure background keeps the button clickable so recording can be retried. The spinner
     * and the recording animation are cleared.
     */
    override fun onRecordFailed() {
        findViewById<FrameLayout>(R.id.a7u).setBackgroundResource(R.drawable.a1w)
        findViewById<FrameLayout>(R.id.a7u).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.a7u).isClickable = true

        findViewById<View>(R.id.zl).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.a7x).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.a7x).cancelAnimation()
    }

    override fun onRecordSucceededAlt() {
        setText("点击开始录音")
        updateRecorderStatus()
    }

    /**
     * setMinFrame(0) makes each new recording start from frame 0 again. After the first loop,
     * onAnimationRepeat raises the minimum frame to 39, so later loops skip frames 0 to 38.
     * Clearing the listeners first keeps repeated starts from stacking repeat listeners.
     */
    override fun onRecordingStarted() {
        findViewById<FrameLayout>(R.id.a7u).setBackgroundResource(R.drawable.a1g)
        setText("点击停止录音")
        findViewById<LottieAnimationView>(R.id.a7x).apply {
            visibility = View.VISIBLE
            setAnimation("lottie/picturebook/six_bar.json")
            this@ChinesePictureBookContainer.findViewById<View>(R.id.zl).visibility = View.INVISIBLE

            removeAllAnimatorListeners()
            setMinFrame(0)
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                    findViewById<LottieAnimationView>(R.id.a7x).setMinFrame(39)
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }
            })

            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE

            playAnimation()
        }
    }

    /**
     * The recording animation stops before the label and recorder status are reset.
     */
    override fun onRecordingCanceled() {
        findViewById<LottieAnimationView>(R.id.a7x).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.a7x).visibility = View.INVISIBLE

        onRecordSucceededAlt()
    }

    override fun onUploadFinished() {
        uploadingAnimator.cancel()
        findViewById<FrameLayout>(R.id.a7u).alpha = 1f
    }

    /**
     * A set that is still running is cancelled first. zl then spins once every 600 ms without end
     * while a7u fades in over 200 ms. The spin lasts until onUploadFinished or resetState cancels
     * the set.
     */
    override fun onUploadStarted() {
        if (uploadingAnimator.isRunning) uploadingAnimator.cancel()

        findViewById<View>(R.id.zl).visibility = View.VISIBLE
        val rotationAnim = ObjectAnimator.ofFloat(findViewById(R.id.zl), "rotation", 0f, 360f)
        val alphaAnim = ObjectAnimator.ofFloat(findViewById(R.id.a7u), "alpha", 0f, 1f).apply {
            duration = 200
        }
        rotationAnim.duration = 600
        rotationAnim.repeatCount = ValueAnimator.INFINITE
        rotationAnim.interpolator = LinearInterpolator()
        uploadingAnimator.playTogether(rotationAnim, alphaAnim)
        uploadingAnimator.start()

        setUploadingState()
    }

    /**
     * Only selected index 2 sets anything. data is read as a nullable TextAndAudio. Null leaves
     * the audio entity untouched and clears the title to an empty string.
     */
    private fun showInstructionTitle(data: Any?) {
        var instructionText = ""

        mPictureBookAction.getSelectedIndex().also {
            when (it) {
                2 -> {
                    (data as TextAndAudio?).also {
                        it?.audio?.vid?.let {
                            findViewById<InstructionAudioView>(R.id.v3).setAudioPlayEntity(AudioEntity(it, AudioPlaySource.VID))
                        }

                        instructionText = it?.text ?: ""
                    }

                    findViewById<TextView>(R.id.v4).text = instructionText
                }
            }
        }
    }

    private fun loadAlbum(pictureBooks: List<Bitmap>) {
        setData(pictureBooks)
    }

    /**
     * position has to be in 0 to 5 for the six-slot mTagList.
     */
    fun getIndexPicking(position: Int) = mTagList[position]

    fun setData(exerciseList: List<Bitmap>) {
        // toList gives the adapter its own copy, so later changes to the caller's list do not
        // reach it.
        albumAdapter?.setNewData(exerciseList.toList())
    }

    /**
     * The done button is enabled only when the pick count equals the view model's pageLimit
     * exactly.
     */
    private fun updatePickingDoneButton() {
        if (allPicked()) {
            findViewById<TextView>(R.id.a4c).isClickable = true
            findViewById<TextView>(R.id.a4c).setBackgroundResource(R.drawable.a15)
        } else {
            findViewById<TextView>(R.id.a4c).isClickable = false
            findViewById<TextView>(R.id.a4c).setBackgroundResource(R.drawable.a16)
        }
    }

    /**
     * position is not used. The instruction plays only when the third load arrives, and later
     * loads do not replay it.
     */
    fun addLoadedPic(position: Int) {
        loadedCount++
        if (loadedCount == 3) playInstruction()
    }

    /**
     * The answering panel and the redo and finish buttons are hidden and the album is shown.
     * showText makes a4c clickable, so updatePickingDoneButton has to run afterwards to apply the
     * pick count.
     */
    private fun hideAnsweringAndButtons() {
        findViewById<ConstraintLayout>(R.id.a4f).visibility = View.GONE
        findViewById<View>(R.id.a83).visibility = View.GONE
        findViewById<View>(R.id.sd).visibility = View.GONE

        findViewById<ConstraintLayout>(R.id.c7).visibility = View.VISIBLE

        showText("我选好了")
        updatePickingDoneButton()
    }

    fun playAudioAction(path: String) {
        // Only this exact path plays the too-many-picks sound and stops the instruction audio. Any
        // other path is ignored.
        if (path == "audio/can_not_picking_more_than_three.mp3") {
            PictureBookAudioEffects.playTooManyPicksSound(mPictureBookAction.audioPlayer)
            findViewById<InstructionAudioView>(R.id.v3).stopAudio()
        }
    }

    /**
     * A select raises pickCount first, so the first pick is numbered 1. A deselect rebuilds the
     * numbering from the handler's stack. For example, a stack of [4, 1, 5] with position 1
     * removed becomes [4, 5], with slot 4 set to 1, slot 5 set to 2 and every other slot 0, and
     * pickCount goes from 3 to 2. The album data is then reloaded. Both paths update the done
     * button.
     */
    fun picking(select: Boolean, position: Int) {
        if (select) {
            mPictureBookAction.answered = true
            showClickAlbumInstruction(false)
            pickCount++

            mPictureBookAction.sequenceStack.add(position)
            mTagList[position] = getCurrentIndex()
        } else {
            val stack = mPictureBookAction.sequenceStack

            pickCount--
            mTagList = mutableListOf(0, 0, 0, 0, 0, 0)

            // 去掉取消的图片，其余按原顺序重新编号
            val newStack = Stack<Int>()
            var cnt = 1
            for (i in 0 until stack.size) {
                val index = stack[i]
                if (index != position) {
                    newStack.push(index)
                    mTagList[index] = cnt
                    cnt++
                }
            }

            mPictureBookAction.setSequenceStack(newStack)
            albumAdapter?.setNewData(mPictureBookAction.viewModel.getRoundedBitmaps())
        }
        updatePickingDoneButton()
    }

    /**
     * After a select, this is the order number just given to the new pick.
     */
    fun getCurrentIndex() = pickCount

    fun handlerOf() = mPictureBookAction

    private fun allPicked() = pickCount == mPictureBookAction.viewModel.pageLimit

    /**
     * Returns a fixed true for this container.
     */
    override fun isChinese(): Boolean {
        return true
    }

    companion object
}
