/*
 * Lays out the course screen's top bar with a back button, a CoinView and a
 * TreasureBoxProgressView, and steers them from outside calls. Taps on these children all reach
 * onClick, which picks the action by view id. bindModel copies the collected flag, the boxes and
 * the coin count from a PluginModel. The treasure view is shown and hidden through its alpha, not
 * its visibility. showTreasureBox fades it in and may schedule a fade-out 5 seconds later on the
 * toolbar's own Handler. hideTreasureBox, detach and every reschedule first clear that Handler, so
 * at most one fade-out is pending.
 */
package com.renrazo.campai.course.toolbar

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.renrazo.campai.api.debug.ProjectModeApi
import com.renrazo.campai.course.debug.DebugDialog
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils
import com.ss.android.article.base.utils.TouchDelegateHelper

class CourseToolbar : FrameLayout, View.OnClickListener {
    /**
     * Tracks which drawable the back button shows. Writing this field directly skips the drawable
     * swap that setLightTheme performs.
     */
    @JvmField
    var lightTheme = true

    /**
     * Stays null until setOnCloseTap is called; until then, back taps do nothing.
     */
    private var closeTapListener: View.OnClickListener? = null

    /**
     * This Handler is owned by the toolbar alone, so removeCallbacksAndMessages(null) clears only
     * the dismiss runnables posted here. It is bound to the looper of the thread that builds the
     * view.
     */
    private val handler = Handler()
    /**
     * Set by bindModel. While it is true, showTreasureBox keeps the treasure view transparent and
     * hideTreasureBox returns at once.
     */
    private var treasureBoxCollected = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15222).isSupported) {
            return
        }
        // The three children registered below each send their taps to onClick. Because the toolbar
        // itself is clickable, touches on its empty area are consumed here and do not pass to
        // views behind it.
        LayoutInflater.from(context).inflate(R.layout.rz_eh, this, true)
        val ivBack = findViewById<ImageView>(R.id.xb)
        ivBack.setOnClickListener(this)

        val coinView = findViewById<CoinView>(R.id.xe)
        coinView.setOnClickListener(this)

        val treasureView = findViewById<TreasureBoxProgressView>(R.id.xk)
        treasureView.setOnClickListener(this)

        isClickable = true

        // The treasure view starts fully transparent. showTreasureBox reads an alpha of exactly 1
        // as meaning the view is already shown.
        TouchDelegateHelper.b(findViewById(R.id.xb)).a(0f, DimenUtils.dp2px(10))
        (findViewById<View>(R.id.xk) as TreasureBoxProgressView).alpha = 0f
    }

    fun bindModel(model: PluginModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, changeQuickRedirect, false, 15223).isSupported) {
            return
        }
        // Only stores the flag; the treasure view's alpha is not changed until the next show or
        // hide call.
        treasureBoxCollected = model.treasureBoxCollected

        val treasureBoxItems = model.treasureBoxes
        // When the model has no boxes, the treasure view keeps whatever boxes it already had.
        if (treasureBoxItems != null) {
            val treasureView = findViewById<TreasureBoxProgressView>(R.id.xk)
            treasureView.setTreasureBoxes(treasureBoxItems)
        }

        val coinView = findViewById<CoinView>(R.id.xe)
        // The count is set without animation, which also cancels any coin animation still running.
        coinView.setCoinCount(model.coinCount)
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15221).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // layoutParams exists once the view is attached. The parent must supply
        // FrameLayout.LayoutParams, or the cast in updateTopMargin throws.
        updateTopMargin()
    }

    /**
     * Returns the on-screen center of the coin icon.
     */
    fun getCoinLocation(): Point {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15229)
        if (result.isSupported) {
            return result.result as Point
        }

        // getLocationOnScreen gives the icon's top-left corner, and half the width and height are
        // added to it. An icon at (300, 40) sized 48 by 48 gives (324, 64). Before layout the size
        // is 0, so the result is the top-left corner.
        val point = IntArray(2)
        (findViewById<View>(R.id.xe) as CoinView).findViewById<View>(R.id.xc).getLocationOnScreen(point)

        val x = point[0] + (findViewById<View>(R.id.xe) as CoinView).findViewById<ImageView>(R.id.xc).width / 2
        val y = point[1] + (findViewById<View>(R.id.xe) as CoinView).findViewById<ImageView>(R.id.xc).height / 2

        return Point(x, y)
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 15238).isSupported) {
            return
        }
        // Taps on the treasure view, and on any other id, fall to the empty branch.
        when (v.id) {
            R.id.xb -> {
                closeTapListener?.onClick(v)
            }

            R.id.xe -> {
                val projectModeApi = com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class) as ProjectModeApi?
                if (projectModeApi != null && projectModeApi.enableCourseDebug()) {
                    // The debug dialog opens only when the looked-up ProjectModeApi is non-null
                    // and enableCourseDebug() returns true; otherwise the coin tap does nothing.
                    DebugDialog(context).show()
                }
            }

            else -> {
            }
        }
    }

    fun setOnCloseTap(l: View.OnClickListener) {
        if (PatchProxy.proxy(arrayOf<Any>(l), this, changeQuickRedirect, false, 15226).isSupported) {
            return
        }
        closeTapListener = l
    }

    fun showTreasureReward(treasureNumber: Int, openChestId: String, coins: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(treasureNumber, openChestId, coins), this, changeQuickRedirect, false, 15233).isSupported) {
            return
        }
        (findViewById<View>(R.id.xk) as TreasureBoxProgressView).onChestOpened(treasureNumber, openChestId)
        // A count of zero or less adds nothing and skips the coin icon animation; the chest is
        // still marked open.
        if (coins > 0) {
            (findViewById<View>(R.id.xe) as CoinView).addCoins(coins)
        }
    }

    fun setTreasureProgress(collected: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(collected), this, changeQuickRedirect, false, 15228).isSupported) {
            return
        }
        (findViewById<View>(R.id.xk) as TreasureBoxProgressView).setCurrentTreasureBox(collected)
    }

    fun addCoins(coins: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(coins), this, changeQuickRedirect, false, 15237).isSupported) {
            return
        }
        (findViewById<View>(R.id.xe) as CoinView).addCoins(coins)
    }

    fun setCoinViewBg(cellBgRes: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(cellBgRes), this, changeQuickRedirect, false, 15231).isSupported) {
            return
        }
        (findViewById<View>(R.id.xe) as CoinView).setViewBg(cellBgRes)
    }

    fun setLightTheme(lightTheme: Boolean) {
        if (PatchProxy.proxy(arrayOf(lightTheme), this, changeQuickRedirect, false, 15242).isSupported) {
            return
        }
        // Calling with the current value does nothing. Because the field starts as true, a first
        // call with true leaves the back button with the background from the layout.
        if (lightTheme != this.lightTheme) {
            this.lightTheme = lightTheme
            findViewById<ImageView>(R.id.xb).setBackgroundResource(
                if (lightTheme) R.drawable.r1 else R.drawable.r0
            )
        }
    }

    fun setViewsVisible(isShowTreasureView: Boolean, isShowCoinView: Boolean) {
        if (PatchProxy.proxy(arrayOf(isShowTreasureView, isShowCoinView), this, changeQuickRedirect, false, 15227).isSupported) {
            return
        }
        // GONE removes the view from layout. Hiding through alpha keeps its space.
        findViewById<TreasureBoxProgressView>(R.id.xk).visibility = if (isShowTreasureView) View.VISIBLE else View.GONE
        findViewById<CoinView>(R.id.xe).visibility = if (isShowCoinView) View.VISIBLE else View.GONE
    }

    /**
     * @param keep 是否保持显示
     */
    fun showTreasureBox(keep: Boolean) {
        if (PatchProxy.proxy(arrayOf(keep), this, changeQuickRedirect, false, 15224).isSupported) {
            return
        }
        // Both views are made visible even if setViewsVisible hid them earlier.
        setViewsVisible(true, true)
        // A collected box never shows. Any pending fade-out is dropped and the view is set
        // straight to transparent.
        if (treasureBoxCollected) {
            handler.removeCallbacksAndMessages(null)
            findViewById<TreasureBoxProgressView>(R.id.xk).alpha = 0f
        } else {
            val treasureProgressView = findViewById<TreasureBoxProgressView>(R.id.xk)

            // Only a finished fade-in counts as shown. In the middle of the 120 ms fade, alpha
            // lies between 0 and 1, so the else branch restarts the fade from 0.
            if (treasureProgressView.alpha == 1f) {
                com.ss.android.agilelogger.a_2.a("CourseToolbar", "delayDismissTreasureBox")
                // Without keep, the 5 second dismiss timer restarts. With keep, any pending
                // dismiss is cancelled, and the box stays until a hide call or a later show
                // without keep.
                if (!keep) {
                    scheduleDismiss()
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            } else {
                com.ss.android.agilelogger.a_2.a("CourseToolbar", "treasureBoxAnimShow")
                fadeInTreasureBox()
                if (!keep) {
                    scheduleDismiss()
                } else {
                    handler.removeCallbacksAndMessages(null)
                }
            }
        }
    }

    fun hideTreasureBox() {
        // Returns early when the box is collected. Otherwise the box is hidden at once with no
        // fade, and any pending dismiss is dropped.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15240).isSupported || treasureBoxCollected) {
            return
        }
        handler.removeCallbacksAndMessages(null)
        findViewById<TreasureBoxProgressView>(R.id.xk).alpha = 0f
    }

    private fun scheduleDismiss() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15241).isSupported) {
            return
        }
        // Clearing first leaves at most one dismiss pending. A show at 0 s and another at 3 s fade
        // the box out at 8 s.
        handler.removeCallbacksAndMessages(null)

        handler.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15220).isSupported) {
                    return
                }
                dismissTreasureBox(this@CourseToolbar)
            }
        }, 5000)
    }

    private fun fadeInTreasureBox() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15234).isSupported) {
            return
        }

        val treasureView = findViewById<TreasureBoxProgressView>(R.id.xk)
        // Sets alpha through the view's setAlpha; the fade runs from 0 to 1 over 120 ms, whatever
        // alpha the view had.
        val animator = ObjectAnimator.ofFloat(treasureView, "alpha", 0f, 1f)
        animator.duration = 120
        animator.start()
    }

    private fun fadeOutTreasureBox() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15235).isSupported) {
            return
        }

        val treasureView = findViewById<TreasureBoxProgressView>(R.id.xk)
        // Fades from 1 to 0 over 120 ms, starting from 1 even if the view's alpha was lower.
        val animator = ObjectAnimator.ofFloat(treasureView, "alpha", 1f, 0f)
        animator.duration = 120
        animator.start()
    }

    private fun updateTopMargin() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15244).isSupported) {
            return
        }

        // The margin is reset to 0 when immersive mode is off, so a later attach removes an
        // earlier status-bar offset.
        var topMargin = 0
        if (ImmersiveUtils.isEnabled()) {
            topMargin = StatusBarUtils.getStatusBarHeight(context)
        }

        val layoutParams = layoutParams as LayoutParams
        layoutParams.topMargin = topMargin
        // setLayoutParams is called again so that the new margin triggers a layout pass.
        setLayoutParams(layoutParams)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15245).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Clears every pending dismiss so none can start a fade after detach.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * This is the static target of the delayed dismiss runnable. It forwards to the private
         * fadeOutTreasureBox.
         */
        fun dismissTreasureBox(courseToolbar: CourseToolbar) {
            if (PatchProxy.proxy(arrayOf<Any>(courseToolbar), null, changeQuickRedirect, true, 15243).isSupported) {
                return
            }
            courseToolbar.fadeOutTreasureBox()
        }
    }
}
