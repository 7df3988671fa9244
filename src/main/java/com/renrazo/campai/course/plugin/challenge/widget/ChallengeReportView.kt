/*
 * Shows a challenge result screen. showResult stores the result and the caller's next-step
 * listener, logs a page-enter event, and fills in the rank text, avatar, rank badge and button
 * before calling playRewardAnimation. That method starts the number counters after 500 ms, picks
 * the shine animation's image folder by rank level, and plays low- or high-rank audio, adding
 * confetti above level 0. The button handler reads the stored fields, so showResult must run
 * before a click.
 */
package com.renrazo.campai.course.plugin.challenge.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.news.common.service.manager.ktx.ServiceManager
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.course.CoinEvent
import com.renrazo.campai.course.plugin.challenge.ChallengeAudioManager
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.NumberScrollTextView
import com.renrazo.campai.model.nano.ChallengeResult
import com.renrazo.campai.xspace.audio.AudioView
import com.renrazo.doraemon.utility.JsonUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.ss.android.common.applog.AppLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.ttve.utils.DisplayUtils

/**
 * Inflates its layout into itself on construction, so every view looked up later is a child of
 * this view.
 */
class ChallengeReportView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseChallengeView(context, attrs, defStyleAttr) {

    /**
     * Read again later by the delayed counters and the button handler. While null, rank texts fall
     * back to empty and the counters fall back to fixed defaults.
     */
    var challengeResult: ChallengeResult? = null
    var nextClickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.d8, this, true)
    }

    fun showResult(data: ChallengeResult, withReward: Boolean,
                   listener: View.OnClickListener?) {
        challengeResult = data
        nextClickListener = listener
        AppLogger.onEvent(EVENT_ENTER_PAGE, JsonUtils.createJsonObject(null).apply {
            put("page_name", PAGE_LESSON_PAGE)
            put("content", CONTENT_TOPIC_CHALLENGE_RESULT)
        })

        (findChildView(R.id.r5) as LottieAnimationView).apply {
            // Starts at 90% of screen height, so a 2000 px screen gives 1800. For ranks above 0,
            // playRewardAnimation resets it to the full screen height.
            layoutParams.height = (ScreenUtils.ImageSizeReader.getScreenHeight() * 0.9f).toInt()
        }

        (findChildView(R.id.a8t) as TextView?)?.apply {
            text = challengeResult?.rank ?: ""
        }

        (findChildView(R.id.o2) as TextView?)?.apply {
            text = challengeResult?.rankIntro ?: ""
        }

        (findChildView(R.id.acc) as EZImageView).apply {
            ImageLoaderUtils.loadRoundImage(this,
                    (ServiceManager.getService(AccountApi::class) as AccountApi?)?.getLoginUserAvatar(),
                    9f, R.drawable.un, R.drawable.un)
        }


        (findChildView(R.id.g0) as ShapeButton).apply {
            text = challengeResult?.button?.text ?: "领取"
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    (findChildView(R.id.g0) as ShapeButton).setOnClickListener(null)
                    // The reward path runs only when the caller asked for it and the coins are
                    // positive. A missing statistic counts as 0. For example, rewardCoins 30 posts
                    // CoinEvent(30, true) and calls nextClickListener 1600 ms later.
                    if (withReward && (challengeResult?.challengeStatistic?.rewardCoins
                                    ?: 0) > 0) {
                        challengeResult!!.challengeStatistic!!.rewardCoins.let {
                            BusProvider.post(CoinEvent(it, true))
                            Handler(Looper.getMainLooper()).postDelayed({
                                nextClickListener?.onClick((findChildView(R.id.g0) as ShapeButton))
                            }, 1600)
                            // let is inline, so this returns from onDebouncedClick and skips the
                            // immediate callback below.
                            return
                        }
                    }
                    nextClickListener?.onClick((findChildView(R.id.g0) as ShapeButton))
                }

            })
        }

        (findChildView(R.id.a2c) as EZImageView).apply {
            // Levels 0 to 3 each pick a badge, and a null result counts as 0. Any other level
            // leaves the image unchanged.
            when (challengeResult?.rankLevel ?: 0) {
                0 -> setImageResource(R.drawable.p_)
                1 -> setImageResource(R.drawable.pb)
                2 -> setImageResource(R.drawable.rz_pa)
                3 -> setImageResource(R.drawable.pc)
            }
        }
        playRewardAnimation(challengeResult?.rankLevel ?: 0)
    }

    private fun playRewardAnimation(rankLevel: Int) {
        // Each counter reads challengeResult when the delay ends, not when it is scheduled.
        // Missing statistics show 100, 1000 and 10.
        Handler(Looper.getMainLooper()).postDelayed({
            startNumberAnimation(findChildView(R.id.bb) as NumberScrollTextView?,
                    challengeResult?.challengeStatistic?.correctRate?.toString()
                            ?: "100")
            startNumberAnimation(findChildView(R.id.lx) as NumberScrollTextView?,
                    challengeResult?.challengeStatistic?.rewardCoins?.toString()
                            ?: "1000")
            startNumberAnimation(findChildView(R.id.mc) as NumberScrollTextView?,
                    challengeResult?.challengeStatistic?.combo?.toString()
                            ?: "10")

        }, 500)

        (findChildView(R.id.uu) as LottieAnimationView).apply {
            setAnimation("lottie/challenge/shine/data.json")
        }
        // A level outside 0 to 3 sets no image folder before playAnimation.
        when (rankLevel) {
            1 -> {
                (findChildView(R.id.uu) as LottieAnimationView).apply {
                    setImageAssetsFolder("lottie/challenge/shine/images_jewel")
                }
            }
            2 -> {
                (findChildView(R.id.uu) as LottieAnimationView).apply {
                    setImageAssetsFolder("lottie/challenge/shine/images_great")
                }
            }
            3 -> {
                (findChildView(R.id.uu) as LottieAnimationView).apply {
                    setImageAssetsFolder("lottie/challenge/shine/images_king")
                }
            }
            0 -> {
                (findChildView(R.id.uu) as LottieAnimationView).apply {
                    setImageAssetsFolder("lottie/challenge/shine/images_copper")

                }
            }
        }
        (findChildView(R.id.uu) as LottieAnimationView).playAnimation()

        // Only level 0 gets the low-rank audio. Every other level, including out-of-range ones,
        // gets the high-rank audio and confetti.
        if (rankLevel == 0) {
            ChallengeAudioManager.playLowRankAudio(findChildView(R.id.dy) as AudioView)
        } else {
            ChallengeAudioManager.playHighRankAudio(findChildView(R.id.dy) as AudioView)
            (findChildView(R.id.r5) as LottieAnimationView).apply {
                setAnimation("lottie/challenge/confetti/data.json")
                layoutParams.height = DisplayUtils.getScreenHeight(context)
            }
            (findChildView(R.id.r5) as LottieAnimationView).playAnimation()
        }
    }

    /**
     * Sets the target text, then starts the scroll. A null view is skipped.
     */
    private fun startNumberAnimation(animationView: NumberScrollTextView?, numberText: String) {
        animationView?.apply {
            text = numberText
            setOffsetType(1)
            startScrollAnimation()
        }
    }

    /**
     * Event name and parameter values for showResult's page-enter log.
     */
    companion object {
        const val EVENT_ENTER_PAGE = "enter_page"
        const val CONTENT_TOPIC_CHALLENGE_RESULT = "topic_challenge_result"
        const val PAGE_LESSON_PAGE = "lesson_page"
    }
}
