/*
 * Builds the matchmaking screen in code: two ripple circles sized to the screen and a centred
 * column with the user's avatar and nickname, each added at scale 0. showMatch must run first,
 * since it collects the opponents' avatar URLs and creates userInfo. startEntranceAnimation then
 * starts the column's fade at once and posts the inner and outer circle steps at 50 ms and 100 ms
 * through mainHandler. Both circles are given the same avatar list and selection map.
 */
package com.renrazo.campai.game.arena.entrance.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.guix.FontLoader
import com.renrazo.campai.guix.lottie.LottieAnimations
import com.renrazo.campai.guix.motion.AnimationConfig
import com.renrazo.campai.model.nano.ArenaMatchPlayer
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.doraemon.utility.toPx

class ArenaUserMatchView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attr, defStyle) {
    /**
     * Both circles share a size argument of scaleToScreen(44); the last argument is 3 here and 2
     * for the inner circle and is read by RippleCircleView.
     */
    val outerCircle = RippleCircleView(context, scaleToScreen(44), R.drawable.or, 3)
    val innerCircle = RippleCircleView(context, scaleToScreen(44), R.drawable.oq, 2)
    @JvmField
    var avatarUrls: MutableList<String> = mutableListOf()
    /**
     * Passed to both circles through showAvatars; showMatch empties it and nothing in this class
     * adds entries.
     */
    @JvmField
    val selectionMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so the
     * delayed steps run on that thread.
     */
    val mainHandler = Handler()
    var userInfo: LinearLayout? = null

    fun showMatch(my: ArenaMatchPlayer, matchPlayers: Array<ArenaMatchPlayer>) {
        avatarUrls.clear()
        selectionMap.clear()

        // Only the opponents' avatars go to the circles; the user's own avatar appears separately
        // in the centre column.
        matchPlayers.forEach {
            avatarUrls.add(it.userBaseInfo.avatarUrl)
        }

        // 外圈水波纹
        outerCircle.scaleX = 0f
        outerCircle.scaleY = 0f
        // The outer circle is a square as wide as the screen, while the inner one is 284/375 of
        // the width: on a 1080 px screen, 1080 px versus 817 px.
        this.addView(outerCircle, LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth()).apply {
            this.gravity = Gravity.CENTER
        })

        // 内圈水波纹
        innerCircle.scaleX = 0f
        innerCircle.scaleY = 0f
        this.addView(innerCircle, LayoutParams(scaleToScreen(284), scaleToScreen(284)).apply {
            this.gravity = Gravity.CENTER
        })

        // 中间的人的展示框
        userInfo = LinearLayout(context)
        userInfo?.orientation = LinearLayout.VERTICAL
        userInfo?.gravity = Gravity.CENTER_HORIZONTAL
        val avatarSize = scaleToScreen(68)
        // 用户头像
        val selfAvatarView = AvatarBuilder.build(context, Color.WHITE, scaleToScreen(5), avatarSize, my.userBaseInfo.avatarUrl, 20F, 16F)
        userInfo?.addView(selfAvatarView, LayoutParams(avatarSize, avatarSize))
        // 用户昵称
        userInfo?.addView(TextView(context).apply {
            text = my.userBaseInfo.nickname
            setTextColor(Color.WHITE)
            textSize = 18F
            typeface = FontLoader.load(this@ArenaUserMatchView.context!!, R.font.b)
            this.setLines(1)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // 12.toPx() converts 12 to pixels for the gap between avatar and nickname.
            topMargin = 12.toPx()
        })
        // The column, like both circles, starts at scale 0 and is left for startEntranceAnimation
        // to bring in.
        userInfo?.scaleX = 0f
        userInfo?.scaleY = 0f
        this.addView(userInfo, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    /**
     * 依次播放用户信息、内圈、外圈的入场动画
     */
    fun startEntranceAnimation() {
        // If showMatch has not run, userInfo is null and only the two circle steps are posted.
        userInfo?.let {
            LottieAnimations.fadeIn(it, 0F, 1F, 500, AnimationConfig.Interpolators.standard())
        }
        // Posting the steps staggers them: the inner circle starts 50 ms and the outer 100 ms
        // after the column, each with a 500 ms fade.
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                LottieAnimations.fadeIn(innerCircle, 0F, 1F, 500, AnimationConfig.Interpolators.standard())
                innerCircle.showAvatars(avatarUrls, selectionMap)
            }
        }, 50)
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                LottieAnimations.fadeIn(outerCircle, 0F, 1F, 500, AnimationConfig.Interpolators.standard())
                outerCircle.showAvatars(avatarUrls, selectionMap)
            }
        }, 100)
    }

    /**
     * Scales a length from a 375-wide reference to this screen's width, truncating: on a 1080 px
     * screen, 44 becomes 44/375·1080 = 126.72, returned as 126.
     */
    private fun scaleToScreen(original: Int): Int {
        return (original / 375f * ScreenUtils.getScreenWidth()).toInt()
    }
}
