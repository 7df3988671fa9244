/*
 * Builds and runs a matchmaking animation: the user's own avatar and nickname sit in a centered
 * card on top of an inner avatar ring, a spinner and a screen-wide outer ring. bindPlayers must
 * come first; it resets state, collects the matched players' avatar URLs and adds every child at
 * scale zero, so nothing shows yet. startAnimation then scales the card in at once and posts the
 * other three starts 50 ms apart, giving both rings the same URL list and state map. Detaching
 * cancels the spin and any starts still queued.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.eai.arch.common.screenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.lottie.startRotateAnim
import com.bytedance.eai.guix.lottie.startScaleAnim
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.bytedance.edu.campai.model.nano.KnowledgeRaceMatchPlayer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ArenaMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The two rings and the spinner are created once and added again by every bindPlayers call, so
     * they have to be detached before each rebind.
     */
    private val leftAvatarView = AvatarOrbitLayout(context, scaleToScreen(24), R.drawable.bb, 3)
    private val rightAvatarView = AvatarOrbitLayout(context, scaleToScreen(32), R.drawable.ba, 2)
    private val spinnerImage = ImageView(context)
    /**
     * Cleared in place and never reassigned, so both rings receive this same list instance.
     */
    private var avatarUrls = mutableListOf<String>()
    /**
     * Handed to both rings by startAnimation; this class itself only clears it.
     */
    private val playerStates = mutableMapOf<String, Boolean>()

    /**
     * Kept so onDetachedFromWindow can cancel the spinner's rotation; null until the spinner start
     * has run.
     */
    private var rotateAnimator: Animator? = null
    private var contentLayout: LinearLayout? = null

    /**
     * my fills only the center card; its avatar goes into the ring URLs only if it also appears in
     * matchPlayers. An empty matchPlayers array leaves the rings with an empty list.
     */
    fun bindPlayers(my: KnowledgeRaceMatchPlayer, matchPlayers: Array<KnowledgeRaceMatchPlayer>) {
        if (PatchProxy.proxy(
                arrayOf(
                    my,
                    matchPlayers
                ), this, changeQuickRedirect, false, 11173
            ).isSupported
        ) {
            return
        }
        // Cleared first so a rebind replaces the previous players and views instead of appending to them.
        avatarUrls.clear()
        playerStates.clear()
        // Also needed because the rings and spinner are reused: adding a view that still has a
        // parent throws IllegalStateException.
        removeAllViews()
        for (m in matchPlayers) {
            avatarUrls.add(m.userBaseInfo.avatar.imageUrl)
        }

        // Scale 0 keeps each child invisible until startAnimation scales it from 0 to 1.
        leftAvatarView.scaleX = 0F
        leftAvatarView.scaleY = 0F
        // Later children draw on top, so from the bottom the stack is outer ring, spinner, inner
        // ring, then the center card.
        addView(leftAvatarView, LayoutParams(screenWidth, screenWidth).apply { gravity = Gravity.CENTER })

        spinnerImage.setImageResource(R.drawable.s9)
        spinnerImage.scaleX = 0F
        spinnerImage.scaleY = 0F
        addView(
            spinnerImage,
            LayoutParams(scaleToScreen(270), scaleToScreen(270)).apply { gravity = Gravity.CENTER })

        rightAvatarView.scaleX = 0F
        rightAvatarView.scaleY = 0F
        addView(rightAvatarView, LayoutParams(scaleToScreen(200), scaleToScreen(200)).apply {
            gravity = Gravity.CENTER
        })

        // A fresh card is built on each bind, so it always shows the latest my.
        contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }

        val avatarSize = scaleToScreen(64)
        val avatarView = RoundImageFactory.createRoundImageView(
            context,
            Color.WHITE,
            4.toPx(),
            avatarSize,
            my.userBaseInfo.avatar.imageUrl,
            20f,
            16f
        )
        contentLayout?.addView(avatarView, LayoutParams(avatarSize, avatarSize))

        val label = TextView(context).apply {
            text = my.userBaseInfo.nickname
            setTextColor(Color.WHITE)
            textSize = 18f
            setTypeface(FontCache.getTypeface(FontType.FONT_B_GB))
            setLines(1)
        }
        contentLayout?.addView(
            label,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 12.toPx()
            })

        contentLayout?.scaleX = 0F
        contentLayout?.scaleY = 0F
        addView(
            contentLayout,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            })

    }


    // Scales in the player's card first, then the inner ring, the spinner and the outer ring one after another
    fun startAnimation() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                11171
            ).isSupported
        ) {
            return
        }
        // Starts immediately; the three starts below are timed from this call's uptime at +50,
        // +100 and +150 ms.
        contentLayout?.startScaleAnim(
            0F, 1F, 500, BezierInterpolator.easeOutOvershoot
        )
        // handler is null while the view is not attached; then only the card scales in, and the
        // rings and spinner stay at scale 0.
        this.handler?.postAtTime(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        11167
                    ).isSupported
                ) {
                    return
                }
                rightAvatarView.startScaleAnim(0F, 1F, 500, BezierInterpolator.easeOutOvershoot)
                // The inner ring starts spawning with the same URL list and state map that the
                // outer ring gets 100 ms later.
                rightAvatarView.startSpawning(avatarUrls, playerStates)
            }
        }, this, SystemClock.uptimeMillis() + 50)

        this.handler?.postAtTime(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        11168
                    ).isSupported
                ) {
                    return
                }
                spinnerImage.startScaleAnim(0F, 1F, 500, BezierInterpolator.easeOutOvershoot)
                // Stored so onDetachedFromWindow can cancel this rotation.
                rotateAnimator =
                    spinnerImage.startRotateAnim(3000, LinearInterpolator(), 1, -1, 359F, 0F)
            }
        }, this, SystemClock.uptimeMillis() + 100)

        this.handler?.postAtTime(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        11169
                    ).isSupported
                ) {
                    return
                }
                // The outer ring comes last, 150 ms after the call.
                leftAvatarView.startScaleAnim(0F, 1F, 500, BezierInterpolator.easeOutOvershoot)
                leftAvatarView.startSpawning(avatarUrls, playerStates)
            }
        }, this, SystemClock.uptimeMillis() + 150)
    }

    // Scales a size from the 375-wide design to the current screen width
    private fun scaleToScreen(px: Int): Int {
        val chan = PatchProxy.proxy(
            arrayOf(
                px
            ), this, changeQuickRedirect, false, 11175
        )
        // When PatchProxy supports the call, its result is used instead. Otherwise, for example,
        // px 64 on a 1080 px wide screen gives 64 / 375 * 1080 = 184.32, which is truncated to
        // 184.
        return if (chan.isSupported) {
            chan.result as Int
        } else (px / 375f * screenWidth).toInt()
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11174).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Stops the spin and drops any staggered starts still pending on the handler (posted with
        // this view as token; the handler is the window's).
        rotateAnimator?.cancel()
        this.handler?.removeCallbacksAndMessages(this)
    }

    /**
     * Read by each PatchProxy.proxy call in this class; a method returns early whenever the proxy
     * reports the call as supported.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
