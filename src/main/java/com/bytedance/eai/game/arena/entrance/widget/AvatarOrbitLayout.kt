/*
 * Animates player avatars around a ring: a circle image sits centred, and up to four
 * RadianProgressView avatars, one per quarter seat, are laid out on its edge at their current
 * angle. startSpawning schedules maxAvatars avatars 600 ms apart. Each gets a PlayerConfig from
 * createAvatarConfig, which claims a free seat in occupiedSeats and an unused avatar URL in
 * existedAvatars. As a MatchCallback, setListener moves an avatar to a fresh config and restarts
 * it, while reset requests a layout so onLayout re-places avatars from currentRadian.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 头像轨道布局
 */
class AvatarOrbitLayout constructor(
    context: Context,
    private val avatarSize: Int,
    val circleRes:Int,
    private val maxAvatars: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MatchCallback {

    /**
     * Seats 1 to 4 keyed by number; only the presence of a key is checked, marking the seat taken.
     */
    private val occupiedSeats = mutableMapOf<Int, Boolean>()
    private var playerAvatars: List<String> = mutableListOf()
    /**
     * Replaced by the caller's map in startSpawning, so URLs claimed and released here are added
     * to and removed from that same map.
     */
    private var existedAvatars= mutableMapOf<String,Boolean>()

    private companion object {
        // 运动预设（包含移动比例和持续时间）
        val presets = arrayOf(
            MoveConfig(0.08f, 1000L),
            MoveConfig(0.125f, 1500L),
            MoveConfig(0.17f, 2000L)
        )
    }

    init {
        updateCircleParams()
    }

    fun startSpawning(playerAvatarList: List<String>, excludeURlMap: MutableMap<String, Boolean>) {
        playerAvatars = playerAvatarList
        existedAvatars = excludeURlMap

        // Avatar n is created at n × 600 ms (0, 600, 1200 …); nothing is posted while handler is
        // null, as before the view is attached.
        repeat(maxAvatars) {
            handler?.postAtTime({
                val config = createAvatarConfig()
                val view = RadianProgressView(context, config, this)
                addAvatar(view)
            }, this, SystemClock.uptimeMillis() + 600L * it)
        }
    }

    private fun createAvatarConfig(seat:Int=0): PlayerConfig {
        // 找出一个可用的席位
        val availableSeats = (1..4).filter { !occupiedSeats.containsKey(it) && it != seat }
        val pickSeat=availableSeats.random()
        occupiedSeats[pickSeat] = true
        // Seat 1 starts at 0, seat 2 at π/2, seat 3 at π, seat 4 at 3π/2.
        val startRadian = (pickSeat -1) / 4f * 2 * PI
        val moving=presets.random()
        val moveDegree= moving.move
        val move = 2 * PI * moveDegree
        var startProgress = startRadian + PI / 2 - move
        var endProgress = startRadian + move
        // With these presets move is at most 0.34π, below π/2, so startProgress exceeds
        // startRadian; e.g. seat 2 with preset 0.08 gives move ≈ 0.50, start ≈ π − 0.50 ≈ 2.64 and
        // end = 2.64 + 0.50 = π, an arc ending a quarter turn past the seat angle.
        if(startProgress>startRadian){
            endProgress=move+startProgress
        }else{
            startProgress=startRadian
        }

        // 从未使用的头像中找出一个可用头像
        val avatarUrl = playerAvatars.filter { !existedAvatars.containsKey(it) }.random()
        existedAvatars[avatarUrl] = true

        return PlayerConfig(
            share = pickSeat,
            from = startProgress,
            to = endProgress,
            animDuration = moving.duration,
            innerRadius = 8f,
            outerRadius = 10f,
            borderWidth = 2,
            avatarUrl = avatarUrl,
            avatarWH = avatarSize
        )
    }

    fun addAvatar(avatar: RadianProgressView) {
        val params = LayoutParams(avatarSize, avatarSize)
        addView(avatar, params)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCircleParams()

    }

    private fun updateCircleParams() {
        // During init the measured size is still 0; onSizeChanged calls this again with the real
        // size. The circle is avatarSize smaller than the inner area, so avatars centred on its
        // edge stay inside.
        val params = LayoutParams(getInnerWidth()-avatarSize,getInnerHeight()-avatarSize).apply {
            gravity = Gravity.CENTER
        }
        
        // The tag lookup makes repeat calls resize the one circle view instead of adding another.
        val view=findViewWithTag<ImageView>("CIRCLE_VIEW")
        if(view==null){
            addView(ImageView(context).apply {
                tag = "CIRCLE_VIEW"
                setImageResource(circleRes)
            }, params)
        }else{
            view.layoutParams=params
        }
    }

    private fun getInnerWidth() = measuredWidth - paddingStart - paddingEnd
    private fun getInnerHeight() = measuredHeight - paddingBottom - paddingTop

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val centerX = getInnerWidth() / 2
        val centerY = getInnerHeight() / 2

        // Children other than avatars, such as the circle image, are centred at their measured
        // size.
        children.forEach { child ->
            if (child is RadianProgressView) {
                layoutAvatar(centerX, centerY, child)
            } else {
                val halfWidth = child.measuredWidth / 2
                val halfHeight = child.measuredHeight / 2
                child.layout(
                    centerX - halfWidth,
                    centerY - halfHeight,
                    centerX + halfWidth,
                    centerY + halfHeight
                )
            }
        }
    }

    private fun layoutAvatar(centerX: Int, centerY: Int, avatar: RadianProgressView) {
        // radius equals half the circle view's width, e.g. inner width 300 and avatarSize 60 give
        // radius 120; angle 0 lies right of centre and π/2 below it, since y grows downward.
        val radius=(getInnerWidth()-avatarSize)/2
        val radian= avatar.currentRadian
        // Scaled size is used so the layout box follows any scale applied to the avatar.
        val width = (avatar.measuredWidth * avatar.scaleX).toInt()
        val height = (avatar.measuredHeight * avatar.scaleY).toInt()
        val x = (centerX + radius * cos(radian)).toInt()
        val y = (centerY + radius * sin(radian)).toInt()
        val halfWidth = width / 2
        val halfHeight = height / 2
        avatar.layout(
            x - halfWidth,
            y - halfHeight,
            x + halfWidth,
            y + halfHeight
        )
    }

    /**
     * The new config is picked while the avatar's old seat and URL are still held, so the avatar
     * always moves to another seat with another picture; only then are the old ones released.
     */
    override fun setListener(avatar: RadianProgressView) {
        val size = createAvatarConfig()
        occupiedSeats.remove(avatar.config.share)
        existedAvatars.remove(avatar.config.avatarUrl)
        avatar.updateConfig(size)
        // The restart is posted 100 ms later with this view as token, so detaching cancels it.
        handler?.postAtTime({
            avatar.startAnimation()
        }, this, SystemClock.uptimeMillis() + 100)
    }

    override fun reset() {
        // Only triggers a new layout pass; onLayout then moves every avatar to its currentRadian.
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending spawns and restarts so none run after detach (posted with this view as
        // token; the handler is the window's).
        handler?.removeCallbacksAndMessages(this)
    }
}
