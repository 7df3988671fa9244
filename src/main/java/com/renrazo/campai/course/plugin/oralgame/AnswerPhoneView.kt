/*
 * Shows an incoming-call screen for the oral game. bindContent fills in the background, teacher
 * image and name, shows a loading text and disables the answer button. startInvitation then starts
 * the ringtone, the looping animation and a 3-second countdown, and enables the button. The call
 * is answered by a tap or when the countdown ends; answerCall stops the timer and ringtone and
 * forwards the click to the listener passed to bindContent. pauseCall, resumeCall and quit-dialog
 * events stop or restart ringing and countdown, and restarts happen only once invited is set.
 */
package com.renrazo.campai.course.plugin.oralgame

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renrazo.campai.R
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.ContentPlugin
import com.renrazo.campai.xspace.audio.AudioEffectPlayer
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.campai.xspace.event.QuitDialogEvent
import com.renrazo.doraemon.utility.toDp
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

class AnswerPhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called by answerCall with the answer button as its view; when null, answering only updates
     * the screen.
     */
    private var answerClickListener: View.OnClickListener? = null

    private var contentPlugin: ContentPlugin? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.rz_e9, this, true)
    }


    /**
     * The player is created on first read of mAudioPlayer, so nothing is built until sound is
     * needed.
     */
    private val audioPlayerLazy: Lazy<AudioEffectPlayer> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AudioEffectPlayer(context)
    }

    /**
     * Set only by startInvitation and never cleared; it keeps resumeCall and a closing quit dialog
     * from ringing before the invitation.
     */
    private var invited = false;

    /**
     * Runs for 3000 ms with a tick each 1000 ms; onFinish answers automatically if the user has
     * not tapped.
     */
    private val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onFinish() {
            answerCall()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so about 2990 ms left gives index 2 and shows "3 s",
            // 1990 ms shows "2 s" and 990 ms shows "1 s".
            val index = millisUntilFinished / 1000
            if (index <= 3) {
                val currentSecond = index + 1
                findViewById<TextView>(R.id.x1)?.text = "立即接听${currentSecond} s"
            }
        }
    }

    companion object


    fun bindContent(contentPlugin: ContentPlugin?, answerClickListener: OnClickListener?) {
        this.contentPlugin = contentPlugin
        this.answerClickListener = answerClickListener

        adjustLayoutMargins()

        // Missing content falls back to an empty URL.
        ImageLoaderUtils.loadImage(findViewById<EZImageView>(R.id.wm),
            contentPlugin?.oralGamePluginContent?.callingBackImg?.imageUrl ?: ""
        )


        ImageLoaderUtils.loadRoundImageLTRB(findViewById<EZImageView>(R.id.wr),
            contentPlugin?.oralGamePluginContent?.teacher?.image?.imageUrl ?: "",
            16f,
            16f,
            16f,
            16f
        )

        findViewById<TextView>(R.id.x_).text =
            contentPlugin?.oralGamePluginContent?.teacher?.name ?: "Teacher"


        // The button stays disabled until startInvitation enables it.
        findViewById<TextView>(R.id.x9).text = "资源加载中";
        findViewById<TextView>(R.id.x1).text = "";
        findViewById<ImageView>(R.id.wl).isEnabled = false

        // RESTART with Int.MAX_VALUE repeats loops the ringing animation; it only starts playing
        // in startInvitation.
        findViewById<LottieAnimationView>(R.id.wc).setAnimation("lottie/answer/data.json")
        findViewById<LottieAnimationView>(R.id.wc).repeatMode = LottieDrawable.RESTART
        findViewById<LottieAnimationView>(R.id.wc).repeatCount = Int.MAX_VALUE
    }

    private fun adjustLayoutMargins() {
        // Below the status bar when immersive mode is supported, otherwise a fixed 20 dp.
        val immersiveMargin = if (ImmersiveUtils.isSupported()) {
            StatusBarUtils.getStatusBarHeight(context)
        } else {
            20.toDp()
        }


        // The cast needs the view's parent to be a RelativeLayout; on a 1920 px screen the top
        // margin is the immersive margin plus 160 px.
        findViewById<RelativeLayout>(R.id.a7u).apply {
            (layoutParams as RelativeLayout.LayoutParams).topMargin =
                immersiveMargin + (ScreenUtils.ImageSizeReader.getScreenHeight() * 0.08374384f).toInt()
        }

        // On a 1920 px screen this gives a bottom margin of 248 px.
        findViewById<TextView>(R.id.x1).apply {
            (layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                (ScreenUtils.ImageSizeReader.getScreenHeight() * 0.12931034f).toInt()
        }
    }

    fun startInvitation() {
        invited = true;

        findViewById<TextView>(R.id.x9)?.text = "邀请你进行视频对话..."

        mAudioPlayer?.play(AudioPlayEntity("audio/oral_game_phone.mp3", AudioPlaySource.ASSET))
        findViewById<LottieAnimationView>(R.id.wc).playAnimation()

        countDownTimer.start()
        findViewById<ImageView>(R.id.wl).isEnabled = true
        findViewById<ImageView>(R.id.wl).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                //防止被点击了两次
                findViewById<ImageView>(R.id.wl).isEnabled = false
                answerCall()
            }
        })
    }

    /**
     * Cancelling first keeps a tap from being followed by a second answer from onFinish.
     */
    private fun answerCall() {
        countDownTimer.cancel()
        findViewById<ImageView>(R.id.wl).isEnabled = false
        findViewById<TextView>(R.id.x9)?.text = "接通中"
        findViewById<TextView>(R.id.x1).text = "";

        mAudioPlayer?.stop()

        answerClickListener?.onClick(findViewById<ImageView>(R.id.wl))
    }

    /**
     * invited stays true here, so a later resumeCall can restart ringing.
     */
    fun pauseCall() {
        countDownTimer.cancel()
        mAudioPlayer?.stop()
    }

    /**
     * start() begins again from the full 3 s rather than the time left when paused.
     */
    fun resumeCall() {
        if (!invited) {
            return;
        }
        countDownTimer.start()
        mAudioPlayer?.play(AudioPlayEntity("audio/oral_game_phone.mp3", AudioPlaySource.ASSET))
    }

    /**
     * While the quit dialog shows, ringing and the countdown stop; when it closes, both restart
     * from the full 3 s, once startInvitation() has run.
     */
    fun onLifecycleEvent(event: QuitDialogEvent) {
        if (event.isShowing) {
            countDownTimer.cancel()
            mAudioPlayer?.stop()
        } else if (invited) {
            countDownTimer.start()
            mAudioPlayer?.play(AudioPlayEntity("audio/oral_game_phone.mp3", AudioPlaySource.ASSET))
        }
    }

    private val mAudioPlayer: AudioEffectPlayer?
        get() = audioPlayerLazy.value
}
