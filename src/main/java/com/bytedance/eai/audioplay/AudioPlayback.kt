/*
 * Plays audio through a video engine and ties it to system audio focus, an optional
 * headphone-unplug receiver and a Wi-Fi lock. playEntity takes focus. When the entity has changed,
 * it drops the old engine and posts a message to the WeakHandler; handleMsg then builds a fresh
 * engine, sets the data source for the entity's source type and starts it. Engine events are
 * merged into one state value and passed to the single PlayerListener. playWhenReady,
 * audioFocusState and currentEntity are shared state: focus callbacks change them, and
 * applyFocusChange then either pauses or calls startPlayback.
 */
package com.bytedance.eai.audioplay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Message
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.ttvideo.VideoModelParser
import com.renrazo.campai.R
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.model.IVideoModel
import com.ss.ttvideoengine.utils.Error

/**
 * 对VideoEngine的简易封装，仅用于音频播放
 * 支持播放状态恢复
 * 统一管理音频焦点
 */
class AudioPlayback(
    context: Context,
    needAudioNoisyReceiver: Boolean = false,
    enableMayDuck: Boolean = false
) : WeakHandler.IHandler, AudioPlayCallbacks {

    /**
     * Null until handleMsg builds it through initEngine, and set back to null by
     * resetEngine(true); every call goes through ?., so calls made while it is null do nothing.
     */
    private var player: TTVideoEngine? = null

    /**
     * Delivers the queued play and error messages back to handleMsg on this object.
     */
    private val handler = WeakHandler(this)

    private val appContext = context.applicationContext

    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Set by playEntity, handleMsg and transient focus losses; startPlayback calls play only while
     * it is true and clears it afterwards, so each request starts the engine once.
     */
    var playWhenReady = false

    // 当前播放的媒体
    private var currentEntity: AudioEntity? = null

    /**
     * Tag passed to every reporter call; only playEntity sets it, so it stays null until the first
     * play request.
     */
    private var currentAction : String? = null

    // Descriptor of the asset being played, closed when the engine is released
    private var assetDescriptor: AssetFileDescriptor? = null

    // 是否需要滤掉音频数据变化的广播
    private val audioNoisyReceiverEnabled = needAudioNoisyReceiver
    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    /**
     * Registered only when the constructor flag is set; it pauses on the unplug broadcast only
     * while isPlaying is true, so an idle player is left alone.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action && isPlaying()) {
                pause()
            }
        }
    }

    //音量降低(不切换播放状态)
    val enableMayDuck = enableMayDuck

    // 是否监听了耳机拔出广播
    private var receiverRegistered = false

    //播放速度
    private val playbackSpeed = 1.0f
    /**
     * Gets the fixed speed in init and is handed to each new engine in initEngine.
     */
    private val playbackParams = PlaybackParams()

    // wifi锁
    private val wifiLock: WifiManager.WifiLock = (appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL, "audio_play_lock")

    /**
     * Only completion, error, load-state, status-exception and playback-state events are acted on;
     * the other overrides are empty.
     */
    private val engineListener = object : VideoEngineListener {
        override fun onPrepare(engine: TTVideoEngine?) {
        }

        override fun onPrepared(engine: TTVideoEngine?) {
        }

        override fun onRenderStart(engine: TTVideoEngine?) {
        }

        // Gives up audio focus once the engine finishes.
        override fun onCompletion(engine: TTVideoEngine?) {
            callback?.onPlayStarted()
            abandonAudioFocus()
        }

        override fun onError(error: Error?) {
            Logger2.warn(TAG, "onError: $error")
            AudioTrackReporter.instance.trackError(currentAction,error)
            // Starts from the generic error text and switches to the timeout text for one specific
            // engine error code; a null error keeps the generic text.
            var errorText = appContext.getString(R.string.player_error_tips)
            if (error != null && error.code == -10000) {
                errorText = appContext.getString(R.string.player_timing_out_tips)
            }
            callback?.onPlaySourceChanged(errorText)
        }

        override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {
        }

        override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {
        }

        override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {
            Logger2.debug(TAG, "onLoadStateChanged: ${describeLoadState(loadState)}")
            // 转换为播放状态
            val playbackState = convertPlaybackState(engine?.playbackState ?: -1, loadState)
            callback?.onPlayerStateChanged(engine, playbackState)
        }

        override fun onVideoStatusException(status: Int) {
            abandonAudioFocus()
        }

        override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
        }

        override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
            Logger2.debug(TAG, "onPlaybackStateChanged: ${describePlaybackState(playbackState)}")
            // A null engine gives loadState 0, so an unknown playback state maps to 0.
            callback?.onPlayerStateChanged(engine, convertPlaybackState(playbackState, engine?.loadState ?: 0))
        }
    }

    /**
     * Only one listener is held; setCallback replaces it, and every notification is dropped until
     * one is set.
     */
    private var callback: AudioPlayCallbacks.PlayerListener? = null

    // 当前音频焦点
    var audioFocusState = AUDIO_FOCUS_LOST

    companion object {
        private const val TAG = "AudioPlayback"

        private const val MSG_PLAY = 1
        private const val MSG_ERROR = -1

        // 持有音频焦点
        private const val AUDIO_FOCUS_HELD = 2
        // 丢失音频焦点
        private const val AUDIO_FOCUS_LOST = 0
        // 他人占用了音频焦点
        private const val AUDIO_FOCUS_MAY_DUCK = 1
    }

    init {
        playbackParams.speed = playbackSpeed
    }

    /**
     * 外部接口：播放音频
     */
    fun playEntity(entity: AudioEntity?, focusState: Int = AudioManager.AUDIOFOCUS_GAIN) {
        // 确保正在播放，设置flag并申请音频焦点
        if(entity == null) {
            return
        }
        // Focus and the receiver are taken before the entity check, so a repeated call for the
        // same entity still re-requests focus.
        currentAction = "playAudio"
        playWhenReady = true
        requestAudioFocus(focusState)
        registerNoisyReceiver()
        // 当前媒体与之前正在播放的是否一致，一致的话只需设置状态即可
        val mediaHasChanged = entity != currentEntity
        AudioTrackReporter.instance.trackDebugMessage("playAudio","playEntity= $entity and mediaHasChanged = $mediaHasChanged")
        // An equal entity is not reloaded; applyFocusChange only pauses or resumes the existing
        // engine, depending on the focus just requested.
        if (!mediaHasChanged) {
            applyFocusChange()
            return
        }

        // 资源有变化，重新初始化
        resetEngine(true)
        // Set before any message is posted so that handleMsg's media-id check accepts it; the
        // stalled notice that follows runs with player already null and reports 8.
        currentEntity = entity

        // 清空任务队列, 不再继续处理之前的音频
        handler.removeCallbacks(null)

        // 2: 加载卡顿状态
        engineListener.onLoadStateChanged(player, 2)
        // With no network the error is posted through the handler like a play request, so the
        // listener receives it after this call returns.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            AudioTrackReporter.instance.trackDebugMessage("playAudio","no_network_available")
            val errorText = appContext.getString(R.string.player_no_network_tips)
            sendErrorMessage(entity, errorText)
            return
        }

        // The engine is not built here; handleMsg builds it when the posted message arrives.
        AudioTrackReporter.instance.trackDebugMessage("playAudio",entity.mediaId)
        // 发消息异步初始化，获取url并加载视频
        sendPlayMessage(MSG_PLAY, entity)
    }

    /**
     * 外部接口: 停止播放，释放所有资源
     */
    override fun stop() {
        AudioTrackReporter.instance.trackStop(currentAction)
        // Clearing the entity first makes any message still queued for it fail the media-id check
        // in handleMsg.
        currentEntity = null
        playWhenReady = false
        abandonAudioFocus()
        unregisterNoisyReceiver()
        resetEngine(true)
    }

    /**
     * 外部接口: 暂停播放
     */
    override fun pause() {
        Logger2.debug(TAG,"pause")
        AudioTrackReporter.instance.trackPause(currentAction)
        player?.pause()
        // resetEngine(false) only drops the Wi-Fi lock; the engine is kept so that a later
        // startPlayback can resume it.
        resetEngine(false)
        unregisterNoisyReceiver()
        callback?.onPlayStopped()
    }

    // 播放状态 1: 播放中
    override fun isPlaying() = (playWhenReady && audioFocusState != AUDIO_FOCUS_LOST) || player?.playbackState == 1

    // 播放状态 0: 已停止
    override fun isStopped() = player?.playbackState == 0

    // 播放状态 2: 已暂停
    fun isPaused() = player?.playbackState == 2

    override fun setCallback(callback: AudioPlayCallbacks.PlayerListener) {
        this.callback = callback
    }

    private fun requestAudioFocus(focusState: Int) {
        // Maps the result to HELD or LOST; any result other than granted counts as LOST.
        // focusState is the AudioManager gain type, AUDIOFOCUS_GAIN by default.
        audioFocusState = if(audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, focusState) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AUDIO_FOCUS_HELD
        } else {
            AUDIO_FOCUS_LOST
        }
    }

    fun abandonAudioFocus() {
        // The state becomes LOST only when the abandon request is granted; otherwise the previous
        // value stays.
        if(audioManager.abandonAudioFocus(audioFocusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = AUDIO_FOCUS_LOST
        }
    }

    private fun registerNoisyReceiver() {
        // The flag keeps the receiver from being registered twice; unregisterReceiver throws for a
        // receiver that is not registered.
        if(!receiverRegistered && audioNoisyReceiverEnabled) {
            appContext.registerReceiver(noisyReceiver, noisyIntentFilter)
            receiverRegistered = true
        }
    }

    private fun unregisterNoisyReceiver() {
        if(receiverRegistered && audioNoisyReceiverEnabled) {
            appContext.unregisterReceiver(noisyReceiver)
            receiverRegistered = false
        }
    }

    @Suppress("DEPRECATION")
    private fun initEngine() {
        // A new engine is created for every play request; the numeric options are passed to it as
        // they stand.
        player = TTVideoEngine(appContext, 0)
        player?.setIntOption(160, 1)
        player?.setIntOption(3, 0)
        if(enableMayDuck) {
            // 设置由player来控制是否在可失去焦点状态下降低音量,否则所有音频场景都降低音量
            player?.setIntOption(415, 1)
        }
        // Parameters and listener go on every new engine, because resetEngine detaches the
        // listener from the old one.
        player?.setPlaybackParams(playbackParams)
        player?.setListener(engineListener)
    }

    override fun handleMsg(msg: Message?) {
        if (msg == null) return
        val mediaId = msg.data.getString("media_id")
        AudioTrackReporter.instance.trackDebugMessage("handleMsg","mCurrentMediaId=${currentEntity?.mediaId}, mediaId=$mediaId")
        // Drops any message whose media id differs from the current entity, which discards
        // requests left over from an earlier playEntity or from before stop.
        if(currentEntity?.mediaId != mediaId) return

        when(msg.what) {
            MSG_PLAY -> {
                AudioTrackReporter.instance.trackDebugMessage("handleMsg","play_remote")
                if(msg.obj is AudioEntity) {
                    // Releases the current engine and builds a new one, so each accepted play
                    // message starts from a fresh engine.
                    resetEngine(true)
                    initEngine()
                    val assets = msg.obj as AudioEntity
                    AudioTrackReporter.instance.trackSetPlayItem(assets)
                    when(assets.source) {
                        AudioPlaySource.VID -> {
                            // Option 400 is set to 1 when the media id starts with "v0c", ignoring
                            // case, and to 0 otherwise.
                            if (assets.mediaId.startsWith("v0c", true)) player?.setIntOption(400, 1) else player?.setIntOption(400, 0)
                            player?.setVideoID(assets.mediaId)
                            player?.setDataSource(com.ss.android.videoshop.b.a_2(com.ss.android.videoshop.c.b().a(assets.mediaId)))
                        }
                        AudioPlaySource.URL -> {
                            player?.setDirectURL(assets.mediaId)
                        }
                        AudioPlaySource.FILE -> {
                            player?.setLocalURL(assets.mediaId)
                        }
                        // An asset that cannot be opened is logged and reported as an error,
                        // and playback is not started.
                        AudioPlaySource.ASSET -> try {
                            val descriptor = appContext.assets.openFd(assets.mediaId)
                            // Kept so that resetEngine can close it when this engine is released.
                            assetDescriptor = descriptor
                            player?.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.declaredLength)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Clearing the entity means a later playEntity with the same entity
                            // loads it again instead of only resuming.
                            currentEntity = null
                            callback?.onPlaySourceChanged(appContext.getString(R.string.player_error_tips))
                            return
                        }
                        AudioPlaySource.VIDEO_MODEL->{
                            val retModel = VideoModelParser.parseModel(assets.mediaId)

                            // For video models, option 400 follows AudioPlayConfig.isEnabled()
                            // rather than the media id.
                            if(AudioPlayConfig.isEnabled()){
                                player?.setIntOption(400, 1)
                            }else{
                                player?.setIntOption(400, 0)
                            }
                            // 是否使用FFMpegExtract提取音频
                            player?.setIntOption(21,1)
                            player?.setVideoModel(retModel as IVideoModel)
                        }
                    }
                    // Set here so startPlayback calls play on the newly loaded engine.
                    playWhenReady = true
                    startPlayback()
                }
            }
            MSG_ERROR -> {
                // Clearing the entity lets a retry with the same entity reload it; an obj that is
                // not a String yields an empty message.
                currentEntity = null
                val message = if(msg.obj is String) msg.obj as String else ""
                callback?.onPlaySourceChanged(message)
            }
        }
    }

    private fun startPlayback() {
        registerNoisyReceiver()
        // When playWhenReady is false, this call only registers the receiver and adjusts the
        // volume; it does not call play.
        if (playWhenReady && player != null){
            AudioTrackReporter.instance.trackPlay(currentAction)
            player?.play()
            // The Wi-Fi lock is taken only for VID sources and is held until resetEngine releases
            // it.
            if(currentEntity?.source == AudioPlaySource.VID && !wifiLock.isHeld) {
                wifiLock.acquire()
            }
            playWhenReady = false
        }
        // In the may-duck state the volume drops to 0.2, otherwise it is 1.0; without
        // enableMayDuck the volume is never set here.
        if(enableMayDuck) {
            if(audioFocusState == AUDIO_FOCUS_MAY_DUCK) {
                player?.setVolume(0.2f, 0.2f)
            } else {
                player?.setVolume(1.0f, 1.0f)
            }
        }
    }

    private fun sendPlayMessage(what: Int, obj: AudioEntity) {
        val msg = handler.obtainMessage(what)
        // The media id travels in the data bundle so that handleMsg can compare it with the
        // current entity.
        msg.data.putSerializable("media_id", obj.mediaId)
        msg.obj = obj
        handler.sendMessage(msg)
    }

    private fun sendErrorMessage(entity: AudioEntity, obj: String) {
        val msg = handler.obtainMessage(MSG_ERROR)
        msg.data.putString("media_id", entity.mediaId)
        msg.obj = obj
        handler.sendMessage(msg)
    }

    private fun resetEngine(resetAll: Boolean) {
        // Only a full reset releases the engine and closes the asset descriptor; a partial reset
        // releases only the Wi-Fi lock.
        if(resetAll) {
            AudioTrackReporter.instance.trackRelease(currentAction)
            // Exceptions are passed to ExceptionMonitor; if release throws, the later steps in
            // this block are skipped.
            try {
                player?.release()
                player?.setListener(null)
                player = null
                assetDescriptor?.close()
                assetDescriptor = null
            } catch (e: Exception) {
                ExceptionMonitor.ensureNotReachHere(e)
            }
        }
        // Runs in both modes, so pause and stop both release a held lock.
        if(wifiLock.isHeld) {
            wifiLock.release()
        }
    }

    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when(focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                audioFocusState = AUDIO_FOCUS_HELD
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // 丢失音频焦点，停止播放
                audioFocusState = AUDIO_FOCUS_LOST
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // 暂时丢失焦点，记下此时播放器状态然后pause
                audioFocusState = AUDIO_FOCUS_LOST
                // Records whether the engine was playing (state 1), so that a later GAIN resumes
                // playback only in that case.
                playWhenReady = player?.playbackState == 1
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // 暂时丢失焦点，但是能够以较小音量播放
                audioFocusState = if(enableMayDuck) AUDIO_FOCUS_MAY_DUCK else AUDIO_FOCUS_LOST
                playWhenReady = player?.playbackState == 1
            }
        }
        // Every focus change ends here: LOST pauses, and any other state goes to startPlayback.
        applyFocusChange()
    }

    // 将引擎的播放状态(0停止/1播放/2暂停/3错误)与加载状态(1可播/2卡顿/3错误)合并为回调使用的状态值
    fun convertPlaybackState(playbackState: Int, loadState: Int): Int {
        // For example, playing (1) with stalled (2) gives 8, playing with playable gives 3, and an
        // unknown playback state with playable gives 6.
        val result = when(playbackState) {
            0 -> 1
            1 -> if (loadState == 2) 8 else 3
            2 -> 2
            3 -> 7
            else -> {
                when (loadState) {
                    1 -> 6
                    2 -> 8
                    3 -> 7
                    else -> 0
                }
            }
        }
        Logger2.debug(TAG, "convertPlaybackState: ${describeLoadState(loadState)} + ${describePlaybackState(playbackState)} = $result")
        return result
    }

    fun applyFocusChange() {
        // After a transient loss while playing, GAIN sets HELD while playWhenReady is still true,
        // so startPlayback resumes playback.
        if(audioFocusState == AUDIO_FOCUS_LOST) {
            pause()
        } else {
            startPlayback()
        }
    }

    fun describeLoadState(loadState: Int): String {
        val desc = when(loadState) {
            1 -> "PLAYABLE"
            2 -> "STALLED"
            3 -> "ERROR"
            else -> "NONE"
        }

        // For example, 2 gives "2-STALLED" and -1 gives "-1-NONE".
        return "$loadState-$desc"
    }

    fun describePlaybackState(playbackState: Int): String {
        val desc = when(playbackState) {
            0 -> "STOPPED"
            1 -> "PLAYING"
            2 -> "PAUSED"
            3 -> "ERROR"
            else -> "NONE"
        }

        // For example, 1 gives "1-PLAYING"; any value outside 0 to 3 is labelled NONE.
        return "$playbackState-$desc"
    }

}
