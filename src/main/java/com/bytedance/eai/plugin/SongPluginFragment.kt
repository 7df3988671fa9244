/*
 * Runs a song session inside a fragment: it shows a loading animation, plays a downloaded song
 * video while the view model records, then shows a reward animation and closes the plugin. The
 * view model drives it through LiveData, where download, render, video-over, submit and permission
 * events set boolean flags. prePlayVideo and finishRewardIfReady go ahead only once every flag
 * they check agrees, so whichever event arrives last starts the next stage. progressState records
 * the current stage so that onResume, onPause and the quit dialog pause or resume the right part.
 * songPluginContext and songEventTrack must be assigned before the view is created.
 */
package com.bytedance.eai.plugin

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.alphaplayer.load.AlphaPlayerEntity
import com.bytedance.eai.alphaplayer.load.AlphaPlayerLoadUtil
import com.bytedance.eai.api.PluginStateListener
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.io.FileUtils
import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.plugin.model.SongPluginStatus
import com.bytedance.eai.plugin.widget.SongBarrageLayout
import com.bytedance.eai.plugin.widget.SongLoadingLayout
import com.bytedance.eai.plugin.widget.SongRewardLayout
import com.bytedance.eai.ttvideo.VideoEngineFactory
import com.bytedance.eai.ttvideo.VideoInfoProvider
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.news.common.service.manager.a.a_2
import com.renrazo.campai.R
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SongPluginFragment : BaseFragment() {

    companion object {
        private const val TAG = "SongPluginFragment"
    }

    private var isAlphaResReady = false
    /**
     * Set by the reward animation's listener when it pauses or stops; it is one of the conditions
     * finishRewardIfReady waits for.
     */
    private var isVideoOver = false

    /**
     * Set only by the VIDEO_DOWN_SUCCESS event and never cleared; prePlayVideo requires it.
     */
    private var isDownVideoSuccess = false
    /**
     * Recording permission state from the permission events; resumeSongState does nothing while it
     * is false.
     */
    private var isPermissionRecord = false
    /**
     * videoDuration and videoProgress are overwritten by the polling loop in
     * startVideoProgressTask and stay 0 until playback has started.
     */
    private var videoDuration = 0
    private var videoProgress = 0

    lateinit var songPluginContext: SongCallback
    lateinit var songEventTrack: PluginStateListener
    private var videoContext: VideoContext? = null
    private var mediaView: SimpleMediaView? = null

    /**
     * True while the quit dialog is open; every play, resume and close path checks it, so no stage
     * moves forward behind the dialog.
     */
    private var isDialogShowing = false

    /**
     * Tracks onResume/onPause so that asynchronous callbacks such as downloads, delays and
     * animation ends do not start playback or close the plugin while the fragment is in the
     * background.
     */
    private var isResumed = false
    private var isLoadingAnimationOver = false

    /**
     * Stage of the session, moving LOADING -> PLAYING -> REWARDING -> OVERING; resumeSongState and
     * stopSong switch on it.
     */
    private var progressState = SongProgress.LOADING

    /**
     * Lazily created on first access, which is observeViewModel in onViewCreated;
     * songPluginContext must already be set by then or the lateinit access throws.
     */
    private val viewModel: SongPluginViewModel by lazy {
        val viewModel = ViewModelProvider(this)[SongPluginViewModel::class.java]
        viewModel.songPluginContext = songPluginContext
        viewModel
    }
    override fun getContentViewLayoutId() = R.layout.gx

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The alpha player cache path has to be set here, before initResource in onViewCreated
        // passes it to the loader.
        alphaPlayerDir = FileUtils.getRootFile(requireContext()).absolutePath + "/ksong/alphaplayer"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered first, but its callback only reads songPluginContext after the first layout
        // pass.
        listenGlobalLayout(view)
        observeViewModel()
        val mediaVideoView = requireView().findViewById<SimpleMediaView>(R.id.ab3)
        mediaVideoView.setFragment(this@SongPluginFragment)
        requireView().findViewById<SimpleMediaView>(R.id.ab3).apply {
            a(activity)
        }
        // Registers the view model's video listener with the video context before prePlayVideo can
        // build a player.
        initVideoContext()
        mediaView = requireView().findViewById(R.id.ab3)
        initResource()
        // The result comes back through permissionState; until it is granted, prePlayVideo and
        // resumeSongState stay blocked.
        viewModel.requestRecordPermission(this@SongPluginFragment)
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "PermissionsResultAction onResume()")
        isResumed = true
        // Passes false, so a song that was PLAYING before onPause stays paused after returning and
        // the user must tap the play button; the LOADING and REWARDING stages still continue.
        resumeSongState(false)
    }


    override fun onPause() {
        super.onPause()
        isResumed = false
        // Pauses the video and recording, or the reward animation, depending on the stage; see
        // stopSong.
        stopSong("onPause()")
    }

    /**
     * One-shot listener: after the first global layout it sets the context's data to its current
     * value again, then removes itself so it runs only once.
     */
    private fun listenGlobalLayout(view: View) {
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                songPluginContext.setData(songPluginContext.data)
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

    }

    /**
     * Called by the host when its quit dialog opens or closes; it records the flag and only pauses
     * or resumes when VideoContext.a returns non-null for this fragment.
     */
    fun onQuitDialogChanged(show: Boolean) {
        Logger.debug(TAG, "  onQuitDialog    $show")
        isDialogShowing = show
        if (VideoContext.a(context, this) != null) {
            if (show) {
                stopSong("onQuitDialogEvent()")
            } else {
                // Passes true, so closing the dialog resumes a PLAYING song, unlike onResume.
                resumeSongState(true)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            val loadingView = requireView().findViewById<SongLoadingLayout>(R.id.ab2)
            loadingView.updateProgress(it)
        })

        viewModel.pluginState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                SongPluginStatus.VIDEO_DOWN_SUCCESS -> {
                    // The URL is stored before prePlayVideo runs because prePlayVideo refuses an
                    // empty URL.
                    songLocalUrl = it.localUrl
                    isDownVideoSuccess = true
                    prePlayVideo()
                }
                SongPluginStatus.VIDEO_RENDER_START -> {
                    onVideoRenderStart()
                }
                SongPluginStatus.VIDEO_DOWN_FAIL -> {
                    showNetworkErrorDialog()
                }
                SongPluginStatus.VIDEO_OVER -> {
                    showRewardLayout()
                }
                else -> {
                }
            }
        })
        // Each submit result stores the coin value as rewardIndex, which replaces the -1 "no
        // result yet" marker, and builds the retry dialog that finishRewardIfReady shows if
        // rewardIndex is still -1; the retry button calls submitRecordData(false).
        viewModel.submitState.observe(viewLifecycleOwner, Observer {
            rewardIndex = it.coins
            networkErrorDialog = TwoButtonDialog(requireContext(),
                {
                    networkErrorDialog?.dismiss()
                    songPluginContext.finish()
                },
                {
                    viewModel.submitRecordData(false)
                    networkErrorDialog?.dismiss()
                },
                "啊哦，网络有问题，点击重试吧", "", "", "退出", "继续提交", false)
            finishRewardIfReady()
        })


        viewModel.permissionState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                SongPermissionStatus.CLICK_GRANTED -> {
                    Logger.info(TAG, "PermissionsResultAction 给予权限")
                    isPermissionRecord = true
                    // A grant during LOADING tries prePlayVideo, and during PLAYING resumes the
                    // video, because hasPermission is true.
                    resumeSongState(true)
                }
                SongPermissionStatus.CLICK_DENIED -> {
                    Logger.info(TAG, "PermissionsResultAction 拒绝权限")
                    isPermissionRecord = false
                    // The denial dialog is created once and reused on later denials; skipping goes
                    // to onVideoOver, and enabling asks for the permission again.
                    if (permissionDialog == null) {
                        permissionDialog =
                            TwoButtonDialog(requireContext(), { permissionDialog?.dismiss(); onVideoOver() }, {
                                viewModel.requestRecordPermission(this@SongPluginFragment)
                                permissionDialog?.dismiss()
                            }, "没有开启录音权限是不能唱歌的哦～", "", "", "残忍跳过", "开启权限", false)
                    }
                    permissionDialog?.show()
                }
                else -> {

                }
            }
        })

    }

    /**
     * -1 means no submit result has arrived; otherwise it holds the coin value, and
     * finishRewardIfReady copies it into songPluginContext.songIndex.
     */
    var rewardIndex: Int = -1
    private var permissionDialog: TwoButtonDialog? = null
    private var networkErrorDialog: TwoButtonDialog? = null


    var rewardTitleKey: String = ""
    private var alphaPlayerDir = ""
    private val loadingResourceNames: MutableList<String> = mutableListOf("song_loading_1", "song_loading_2")
    private val rewardResourceNames: MutableList<String> =
        mutableListOf("song_reward_bg", "song_reward_title_en", "song_reward_title_ch")
    /**
     * Filled by AlphaPlayerLoadUtil and read with the same names listed above; a missing entry
     * yields null for the layouts.
     */
    private val alphaPlayerResources = mutableMapOf<String, AlphaPlayerEntity>()
    private fun initResource() {
        // Only songIndex 2 picks the Chinese reward title; for example 0, 1 or 3 keep the English
        // key.
        val songIndex  = songPluginContext.songIndex
        rewardTitleKey = "song_reward_title_en"
        if(songIndex  == 2){
            rewardTitleKey = "song_reward_title_ch"
        }

        playAssetAudio(this, "audio/k_song_hint.mp3")

        // Play/pause toggle: the media view's h() result chooses between pauseVideo and playVideo.
        requireView().findViewById<ImageView>(R.id.a4n).setOnClickListener {
            val isPlay = requireView().findViewById<SimpleMediaView>(R.id.ab3).h()
            if (isPlay) {
                pauseVideo("onClick")
            } else {
                playVideo()
            }
        }
        // Loading resources are loaded first so the loading animation can appear.
        // showLoadingLayout suspends for its 3 s delay and its prePlayVideo call, so reward
        // resources load only after that.
        lifecycleScope.launch {
            Logger.debug(TAG, "loadAlphaPlayerResource  start()")
            AlphaPlayerLoadUtil.loadAlphaPlayerResource(
                context,
                "alphaplayer/song",
                alphaPlayerDir,
                loadingResourceNames,
                alphaPlayerResources
            )
            isAlphaResReady = true
            Logger.debug(TAG, "loadAlphaPlayerResource  Loading.alphaPlayer初始化完成   isAlphaResReady:$isAlphaResReady")
            showLoadingLayout()
            AlphaPlayerLoadUtil.loadAlphaPlayerResource(
                context,
                "alphaplayer/song",
                alphaPlayerDir,
                rewardResourceNames,
                alphaPlayerResources
            )
            // playEntities gets the reward background and the title chosen in initResource once
            // both have been loaded.
            requireView().findViewById<SongRewardLayout>(R.id.ab4).playEntities(
                alphaPlayerResources["song_reward_bg"],
                alphaPlayerResources[rewardTitleKey]
            )
            Logger.debug(TAG, "loadAlphaPlayerResource Reward.alphaPlayer初始化完成 ")
        }
    }

    /**
     * Suspends this coroutine for at least 3 s. The video is prepared during that time, and
     * isLoadingAnimationOver is only set afterwards, which unblocks prePlayVideo.
     */
    private suspend fun showLoadingLayout() {
        progressState = SongProgress.LOADING
        songEventTrack.onShow()
        requireView().findViewById<SongLoadingLayout>(R.id.ab2).apply { visibility = View.VISIBLE }
            .showLoading(
                alphaPlayerResources["song_loading_1"],
                alphaPlayerResources["song_loading_2"]
            )
        val loadingView = requireView().findViewById<SongLoadingLayout>(R.id.ab2)
        val root = requireView().findViewById<RelativeLayout>(R.id.ab5)
        Logger.debug(
            TAG,
            "loadingView.W:${loadingView.width}  H:${loadingView.height}  root.w:${root.width}  H:${root.height}"
        )
        requireView().findViewById<SongRewardLayout>(R.id.ab4).apply {
            visibility = View.GONE
        }

        //准备播放器
        viewModel.prepareVideo(requireContext())

        // Keeps the loading animation on screen for at least 3 s while the video is prepared. Only
        // after that may prePlayVideo start playback.
        delay(3000)

        Logger.debug(
            TAG,
            "delay  loadingView.W:${loadingView.width}  H:${loadingView.height}  root.w:${root.width}  H:${root.height}"
        )
        // If the download, the permission and onResume have already happened, the prePlayVideo
        // call below starts playback. Otherwise the last of those events will.
        isLoadingAnimationOver = true
        prePlayVideo()
    }

    /**
     * Runs on VIDEO_RENDER_START: it switches from the loading animation to the player UI and
     * starts recording from the last polled position.
     */
    private fun onVideoRenderStart() {
        requireView().findViewById<ImageView>(R.id.a4n).apply {
            setVisibility(View.VISIBLE)
        }

        updatePlayButton(true)
        //停止Loading播放
        ((requireView().findViewById<SongLoadingLayout>(R.id.ab2)).resetPlayer())
        requireView().findViewById<SongLoadingLayout>(R.id.ab2).apply {
            visibility = View.GONE
        }
        viewModel.startRecord(videoProgress, videoDuration)
        requireView().findViewById<SongBarrageLayout>(R.id.ab1)
            .showSong(a_2.a(AccountApi::class)?.getLoginUserName() ?: "")
    }

    /**
     * Runs on VIDEO_OVER: it stops recording, plays the reward animation over the last video
     * frame, and 3 s later submits the recording. The animation ending and the submit result both
     * call finishRewardIfReady, so the later of the two finishes the session.
     */
    private fun showRewardLayout() {
        Logger.debug(TAG, "showRewardLayout()   ")
        progressState = SongProgress.REWARDING
        requireView().findViewById<ImageView>(R.id.a4n).apply {
            setVisibility(View.GONE)
        }
        requireView().findViewById<SongRewardLayout>(R.id.ab4).apply {
            visibility = View.VISIBLE
        }
        songEventTrack.onHide()
        viewModel.stopRecord(videoProgress, "showRewardLayout videoOver")
        requireView().findViewById<SongRewardLayout>(R.id.ab4).showReward(
            requireView().findViewById<SimpleMediaView>(R.id.ab3).videoFrame,
            alphaPlayerResources["song_reward_bg"],
            alphaPlayerResources[rewardTitleKey],
            object : AlphaPlayerListener {
                override fun onStart() {
                }

                override fun onPause() {
                    isVideoOver = true
                    finishRewardIfReady()
                }

                override fun onStop() {
                    isVideoOver = true
                    finishRewardIfReady()
                }
            }
        )
        lifecycleScope.launch {
            delay(3000)
            viewModel.submitRecordData(true)
        }
    }

    /**
     * Needs the fragment resumed, no dialog open and the reward animation ended. With a submit
     * result, it hides the reward, passes rewardIndex to the context and closes after 3 s. Without
     * one it shows the retry dialog, which is still null if no submit result has arrived yet.
     */
    private fun finishRewardIfReady() {
        if (isResumed && !isDialogShowing && isVideoOver) {
            if (rewardIndex != -1) {
                progressState = SongProgress.OVERING
                requireView().findViewById<SongRewardLayout>(R.id.ab4).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<SongRewardLayout>(R.id.ab4).resetPlayers()
                songPluginContext.setPlaying(true)
                songPluginContext.songIndex = rewardIndex
                lifecycleScope.launch {
                    delay(3000)
                    onVideoOver()
                }
            } else {
                networkErrorDialog?.show()
            }
        }
    }

    /**
     * Used on resume in the REWARDING stage; if the fragment is not in the foreground, the reward
     * players stay paused.
     */
    private fun resumeRewardLayout() {
        if (isResumed && !isDialogShowing) {
            requireView().findViewById<SongRewardLayout>(R.id.ab4).resumePlayers()
            finishRewardIfReady()
        } else {
            requireView().findViewById<SongRewardLayout>(R.id.ab4).pausePlayers()
        }
    }

    /**
     * Polls the engine position and duration every 10 ms until lifecycleScope is cancelled. It
     * returns 0 while the view or engine is null, and each call starts another loop.
     */
    private fun startVideoProgressTask() {
        lifecycleScope.launch {
            while (true) {
                videoProgress = view?.findViewById<SimpleMediaView>(R.id.ab3)?.videoEngine?.currentPlaybackTime ?: 0
                videoDuration = view?.findViewById<SimpleMediaView>(R.id.ab3)?.videoEngine?.duration ?: 0
                delay(10)
            }
        }

    }

    var songLocalUrl: String = ""
    /**
     * Called from several events; it plays only when permission, the loading delay, the download,
     * the resumed state, no open dialog and a non-empty local URL all hold, so the last of those
     * conditions to be met triggers it.
     */
    fun prePlayVideo() {
        Logger.debug(
            TAG,
            "SongPluginViewModel prePlayVideo()  songLocalUrl:$songLocalUrl  \n  isPermissionRecord:${isPermissionRecord}  isLoadingAnimationOver:${isLoadingAnimationOver}  isDownVideoSuccess:${isDownVideoSuccess}  \n isResumeing:${isResumed}   isDialogShowing:${isDialogShowing}"
        )
        if (isPermissionRecord && isLoadingAnimationOver && isDownVideoSuccess && isResumed && !isDialogShowing && !TextUtils.isEmpty(songLocalUrl)) {
            progressState = SongProgress.PLAYING
            Logger.debug(TAG, "SongPluginViewModel prePlayVideo()")
            VideoPlayer.Builder((requireView().findViewById<SimpleMediaView>(R.id.ab3)))
                .setVideoId(songLocalUrl).build()
            requireView().findViewById<SimpleMediaView>(R.id.ab3)
                .setPlayUrlConstructor(com.ss.android.videoshop.b.b())
            requireView().findViewById<SimpleMediaView>(R.id.ab3).setVideoPlayConfiger(VideoInfoProvider())
            requireView().findViewById<SimpleMediaView>(R.id.ab3).setVideoEngineFactory(VideoEngineFactory())
            requireView().findViewById<SimpleMediaView>(R.id.ab3).setTextureLayout(2)
            requireView().findViewById<SimpleMediaView>(R.id.ab3).g()
            // Polling starts here so that startRecord and stopRecord get current positions.
            startVideoProgressTask()
        }
    }


    /**
     * Ignored while paused or behind a dialog. Recording restarts at the last polled position to
     * stay aligned with the video.
     */
    private fun playVideo() {
        Logger.debug(TAG, "playVideo()")
        if (isResumed && !isDialogShowing) {
            requireView().findViewById<SimpleMediaView>(R.id.ab3).g()
            viewModel.startRecord(videoProgress, videoDuration)
            updatePlayButton(true)
            requireView().findViewById<SongBarrageLayout>(R.id.ab1).resume()
        }
    }

    /**
     * Pauses the recording, button and barrage only when the same media-view check used by the
     * play button returns true; otherwise it does nothing.
     */
    private fun pauseVideo(from: String) {
        val isPlaying = requireView().findViewById<SimpleMediaView>(R.id.ab3).h()
        if (isPlaying) {
            requireView().findViewById<SimpleMediaView>(R.id.ab3).i()
            viewModel.stopRecord(videoProgress, "$from -> pauseVideo")
            updatePlayButton(false)
            requireView().findViewById<SongBarrageLayout>(R.id.ab1).pause()
        }
    }


    /**
     * Does nothing while paused or behind a dialog; in the OVERING stage, resumeSongState calls it
     * again on the next resume.
     */
    fun onVideoOver() {
        if (isResumed && !isDialogShowing) {
            songPluginContext.close()
        }
    }

    fun showNetworkErrorDialog() {
        // A detached fragment has no context to build the dialog, so the error is dropped.
        context ?: return
        // Declared before construction so that both button lambdas can dismiss the dialog they
        // belong to. A new dialog is made for each failure, and retry prepares the video again.
        var dialog: TwoButtonDialog? = null
        dialog = TwoButtonDialog(requireContext(), {
            dialog?.dismiss()
            songPluginContext.finish()
        }, {

            viewModel.prepareVideo(requireContext())
            dialog?.dismiss()
        }, "啊哦，网络有问题，点击重试吧~", "", "", "退出", "重新加载", false)
        dialog.show()
    }


    private fun resumeSongState(hasPermission: Boolean) {
        // Nothing resumes until recording permission is granted; the grant event calls this again.
        if (!isPermissionRecord) return
        when (progressState) {
            SongProgress.LOADING -> {
                prePlayVideo()
            }
            SongProgress.PLAYING -> {
                if (hasPermission) playVideo()
            }
            SongProgress.REWARDING -> {
                resumeRewardLayout()
            }
            SongProgress.OVERING -> {
                onVideoOver()
            }
            else -> {
            }
        }
    }

    /**
     * Only the PLAYING and REWARDING stages have something to pause; LOADING and OVERING are left
     * alone.
     */
    private fun stopSong(hint: String) {
        when (progressState) {
            SongProgress.PLAYING -> {
                pauseVideo("$hint ->stopSong")
            }
            SongProgress.REWARDING -> {
                requireView().findViewById<SongRewardLayout>(R.id.ab4).pausePlayers()
            }
            else -> {
            }
        }
    }

    /**
     * Chooses between two drawables: v6 while playing, v7 while paused.
     */
    private fun updatePlayButton(isPlaying: Boolean) {
        requireView().findViewById<ImageView>(R.id.a4n)
            .setImageResource(if (isPlaying) R.drawable.v6 else R.drawable.v7)
    }

    override fun onDestroyView() {
        val act = activity
        if (act != null) {
            val view = act.findViewById<ViewGroup>(android.R.id.content)
            view?.let {
                val mVideoView = it.findViewById<View>(R.id.am9)
                if (mVideoView != null) {
                    // Detach the video context from the video view before removing it
                    try {
                        mVideoView.run {
                            val clsMVideoView = javaClass
                            // getDeclaredMethod only finds methods declared on the runtime class
                            // itself. Any lookup or invocation failure is printed and ignored, and
                            // the view is still removed.
                            clsMVideoView.getDeclaredMethod(
                                "setVideoContext",
                                VideoContext::class.java
                            ).invoke(mVideoView, null as VideoContext?)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.removeView(mVideoView)
                }
            }
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels recording before the video context and media view are released below.
        viewModel.cancelRecord()
        videoContext?.m()
        videoContext?.n()
        releaseVideoContext()
        Logger.info(TAG, "onDestroy() mSimpleMediaView:$mediaView")
        mediaView?.l()
        mediaView?.j()
        mediaView = null
    }

    /**
     * Looks up the context only once; later calls reuse it and register the listener again.
     */
    private fun initVideoContext() {
        if (videoContext == null) {
            videoContext = VideoContext.a(activity, this)
        }
        videoContext?.a(viewModel.videoListener)
    }

    /**
     * Fetches the context again if it was never set, then passes the fragment lifecycle to it
     * during onDestroy.
     */
    private fun releaseVideoContext() {
        if (videoContext == null) {
            videoContext = VideoContext.a(activity, this)
        }
        videoContext?.b(lifecycle)
    }

}
