package com.renrazo.campai.course.plugin.oralgame

import android.Manifest
import android.content.Context
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.eai.plugin.frontCameraId
import com.bytedance.eai.plugin.recordCamera
import com.renrazo.campai.course.plugin.PluginData
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.videoshop.mediaview.SimpleMediaView
import java.io.File

/**
 * The oral phone-call game (type 5): the teacher "calls" once the content is loaded; answering
 * asks for the camera and microphone and then starts the talk, which lasts as long as the
 * teacher's sentences (the subtitles' end time): the teacher's video plays full screen in the
 * placeholder while the child's answers are recorded (the front camera previews on the game's
 * surface, in the small record panel; the recorder writes picture and sound); then the game is
 * over and that recording is the highlight the result page plays and saves. Without
 * camera or microphone nothing is recorded and the game simply ends.
 */
class GamePresenter(context: Context) : PluginData<OralGameView>(context) {

    var gameStatus = GameStatus.LoadResoure
        private set
    private val handler = Handler(Looper.getMainLooper())
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var clip: File? = null
    private var teacher: SimpleMediaView? = null

    /** The length of the talk: the end of the teacher's last sentence. */
    val talkMillis: Long
        get() = data.info.oralGamePluginContent?.subtitles?.maxOfOrNull { it.getEndTime() }?.toLong() ?: 0L

    fun start() {
        val view = mvpView ?: return
        view.setupViews(view.asFragment().view)
        gameStatus = GameStatus.AnswerPhone
        view.stopAnswerPhone()
    }

    /** The call is answered: camera and microphone are asked for, then the talk starts, recorded when granted. */
    fun onPhoneAnswered() {
        if (gameStatus != GameStatus.AnswerPhone) return
        gameStatus = GameStatus.Gameing
        val view = mvpView ?: return
        view.addSurfaceView()
        // The child's camera shows in the record panel, not over the whole game.
        view.getSurfaceView().let { (it.parent as ViewGroup).removeView(it); view.getRecordPanel().addView(it) }
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(view.asFragment(), PERMISSIONS,
            object : PermissionsResultAction() {
                override fun onGranted() {
                    startRecording()
                    talk()
                }

                override fun onDenied(permission: String) {
                    mvpView?.onPermission(permission)
                    talk()
                }
            })
    }

    /** The talk: the teacher's video plays in the placeholder until the game is over. */
    private fun talk() {
        val vid = data.info.oralGamePluginContent?.video?.getVid()
        if (!vid.isNullOrEmpty()) teacher = SimpleMediaView(context).apply {
            (mvpView?.getPlaceHolder() as? ViewGroup)?.addView(this)
            setPlayEntity(com.ss.android.videoshop.c.b().b(vid))
            g()
        }
        handler.postDelayed({ gameOver() }, talkMillis)
    }

    private fun gameOver() {
        val view = mvpView ?: return
        gameStatus = GameStatus.GameOver
        val highlight = stopRecording()
        if (highlight == null) {
            finishPlugin()
            return
        }
        view.onGameOver()
        // The result page is committed first; the highlight is handed to it once it is up.
        handler.post {
            gameStatus = GameStatus.GameVideoSucceed
            mvpView?.onFileReady(highlight.absolutePath)
        }
    }

    /** Records the child into cache/oral_game/<lesson>_<plugin>.mp4. */
    private fun startRecording() {
        val view = mvpView ?: return
        try {
            val cam = Camera.open(frontCameraId())
            camera = cam
            cam.setPreviewDisplay(view.getSurfaceView().holder)
            cam.startPreview()
            val dir = File(context.cacheDir, "oral_game").apply { mkdirs() }
            val file = File(dir, "${model.id}_${data.info.getPluginId()}.mp4")
            recorder = recordCamera(cam, file)
            clip = file
        } catch (e: Exception) {
            release()
        }
    }

    /** Ends the recording: the highlight, or null when nothing was recorded. */
    private fun stopRecording(): File? {
        var file = clip
        clip = null
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            file = null // stopped too soon: the recorder wrote nothing
        }
        release()
        return file
    }

    private fun release() {
        teacher?.j()
        recorder?.release()
        recorder = null
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        release()
        super.onDestroy()
    }

    companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
}
