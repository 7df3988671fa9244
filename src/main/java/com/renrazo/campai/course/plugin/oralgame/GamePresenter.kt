package com.renrazo.campai.course.plugin.oralgame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.renrazo.campai.course.plugin.PluginData
import java.io.File
import java.io.FileOutputStream

/**
 * The oral phone-call game (type 5): the teacher "calls" once the content is loaded; answering
 * starts the talk, which lasts as long as the teacher's sentences (the subtitles' end time); then
 * the game is over and its highlight (a picture of the call, drawn from the screen) is written to
 * a file for the result page.
 */
class GamePresenter(context: Context) : PluginData<OralGameView>(context) {

    var gameStatus = GameStatus.LoadResoure
        private set
    private val handler = Handler(Looper.getMainLooper())

    /** The length of the talk: the end of the teacher's last sentence. */
    val talkMillis: Long
        get() = data.info.oralGamePluginContent?.subtitles?.maxOfOrNull { it.getEndTime() }?.toLong() ?: 0L

    fun start() {
        val view = mvpView ?: return
        view.setupViews(view.asFragment().view)
        gameStatus = GameStatus.AnswerPhone
        view.stopAnswerPhone()
    }

    fun onPhoneAnswered() {
        if (gameStatus != GameStatus.AnswerPhone) return
        gameStatus = GameStatus.Gameing
        mvpView?.addSurfaceView()
        handler.postDelayed({ gameOver() }, talkMillis)
    }

    private fun gameOver() {
        val view = mvpView ?: return
        gameStatus = GameStatus.GameOver
        val cover = snapshot(view.getPlaceHolder())
        view.onGameOver()
        // The result page is committed first; the highlight is handed to it once it is up.
        handler.post {
            gameStatus = GameStatus.GameVideoSucceed
            mvpView?.onFileReady(cover.absolutePath)
        }
    }

    /** Draws the call's picture into cache/oral_game/<lesson>_<plugin>.jpg. */
    private fun snapshot(v: android.view.View): File {
        val w = v.width.coerceAtLeast(1)
        val h = v.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        val dir = File(context.cacheDir, "oral_game").apply { mkdirs() }
        val file = File(dir, "${model.id}_${data.info.getPluginId()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
