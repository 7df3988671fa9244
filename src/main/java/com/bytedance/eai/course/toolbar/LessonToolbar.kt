/*
 * Lays out the lesson header: a close button, a coin view and a clock view. Most calls are
 * forwarded straight to the coin or clock child. Clicks on close go to the listener given to
 * setOnCloseTap. Clicks on the coin view open a debug dialog only when the project-mode check
 * reports that course debugging is enabled. setLightTheme swaps the close icon, the margins and
 * both children's colours, and it does nothing when the theme is unchanged. getCoinIconCenter
 * gives the screen point at the middle of the coin icon.
 */
package com.bytedance.eai.course.toolbar

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.course.debug.CourseDebugDialog
import com.bytedance.eai.guix.exercise.ClockListener
import com.bytedance.news.common.service.manager.a.a_2
import com.renrazo.campai.R
import com.ss.android.article.base.utils.TouchDelegateHelper
import kotlinx.android.synthetic.main.layout_coin_view.view.mainToolbarCoinIcon
import kotlinx.android.synthetic.main.layout_lesson_toolbar.view.*

class LessonToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var closeListener: View.OnClickListener? = null

    // Starts true, so a first setLightTheme(true) does nothing and the inflated layout's icon and
    // margins stay in place. Only a change to false, or back again, applies them.
    var lightThemeEnabled = true

    private val handler: Handler = Handler()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_lesson_toolbar, this, true)
        // Both clicks are handled in onClick, which tells them apart by view id.
        mainToolbarClose.setOnClickListener(this)
        mainToolbarCoinView.setOnClickListener(this)

        TouchDelegateHelper.b(mainToolbarClose).a(0f, 10.toPx(context))
    }

    /**
     * 设置学券数量
     */
    fun setCoinCount(count: Int?) {
        // A null count shows as 0. Setting the count also cancels any running coin animation.
        mainToolbarCoinView.setCoinCount(count ?: 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun getCoinIconCenter(): Point? {
        val coinLocOnScreen = IntArray(2)
        // The icon is looked up inside the coin view's own inflated layout.
        val coinImgView = mainToolbarCoinView.mainToolbarCoinIcon
        coinImgView.getLocationOnScreen(coinLocOnScreen)
        // The result is the top-left corner on screen plus half the width and half the height. For
        // example, an icon at (100, 40) sized 48×48 gives (124, 64). Before layout, width and
        // height are 0, so the result is the corner itself. This method never returns null.
        return Point(coinLocOnScreen[0] + coinImgView.width / 2, coinLocOnScreen[1] + coinImgView.height / 2)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mainToolbarClose -> closeListener?.onClick(v)
            // The dialog opens only when the lookup returns an object and enableCourseDebug
            // returns true. Clicks on other ids have no effect.
            R.id.mainToolbarCoinView -> if (a_2.a(ProjectModeApi::class)?.enableCourseDebug() == true) CourseDebugDialog(context).show()
        }
    }

    /**
     * 关闭点击事件
     */
    fun setOnCloseTap(listener: View.OnClickListener) {
        closeListener = listener
    }

    /**
     * 新增学券
     */
    fun addCoins(count: Int) {
        // The coins appear after the coin view's 250 ms delay. They are added to that view's count
        // as it stands when the task runs.
        mainToolbarCoinView.addCoinsDelayed(count)
    }

    /**
     * 设置背景资源
     */
    fun setCoinViewBg(bgRes: Int) {
        mainToolbarCoinView.setViewBg(bgRes)
    }

    /**
     * 设置白色主题
     */
    fun setLightTheme(light: Boolean) {
        if (light == lightThemeEnabled) return
        lightThemeEnabled = light
        mainToolbarClose.setBackgroundResource(if (light) R.drawable.ic_toolbar_close_light_theme else R.drawable.ic_toolbar_close_dark_theme)
        // parentView must sit in a parent that gives it this FrameLayout's LayoutParams, and the
        // close button must sit in a RelativeLayout. If either layout changes, these casts throw
        // ClassCastException.
        val headerLayoutParams = parentView.layoutParams as LayoutParams
        val closeLayoutParams = mainToolbarClose.layoutParams as RelativeLayout.LayoutParams
        if (light) {
            headerLayoutParams.topMargin = 24.toPx()
            closeLayoutParams.leftMargin = 40.toPx()
        } else {
            headerLayoutParams.topMargin = 31.toPx()
            closeLayoutParams.leftMargin = 34.toPx()
        }
        // Assigning the layout params back makes the new margins take effect in the next layout
        // pass.
        parentView.layoutParams = headerLayoutParams
        mainToolbarClose.layoutParams = closeLayoutParams
        mainToolbarCoinView.setLightTheme(light)
        mainToolbarClockView.setLightTheme(light)
    }

    // Passes straight through to the clock, so callers register the tick and timeout callbacks
    // here.
    var onClockListener: ClockListener?
        get() = mainToolbarClockView.onClockListener
        set(value) {
            mainToolbarClockView.onClockListener = value
        }

    /**
     * 显示计时器
     */
    fun showClock() {
        mainToolbarClockView.visibility = View.VISIBLE
    }

    /**
     * 隐藏计时器
     */
    fun hideClock() {
        // INVISIBLE keeps the clock's space in the layout, unlike the GONE used for the coin view.
        // Hiding the clock does not stop its ticks.
        mainToolbarClockView.visibility = View.INVISIBLE
    }

    /**
     * 设置计时器时间
     */
    fun setSeconds(seconds: Int) {
        mainToolbarClockView.setSeconds(seconds)
    }

    /**
     * 开始计时
     */
    fun startClockTick() {
        // If a tick is already pending, this restarts the one-second wait.
        mainToolbarClockView.scheduleTick()
    }

    /**
     * 停止计时
     */
    fun stopClockTick() {
        mainToolbarClockView.cancelTick()
    }

    /**
     * 移除handler在detach时候
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This clears only this toolbar's own handler queue. The clock and coin views drop their
        // own pending tasks when they detach.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 设置学券View显示隐藏
     */
    fun setCoinViewVisible(visible: Boolean) {
        // GONE gives the coin view's space back to the rest of the header.
        mainToolbarCoinView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object
}
