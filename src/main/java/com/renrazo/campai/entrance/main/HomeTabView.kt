/*
 * Shows one bottom tab as a Lottie icon above a text label, both taken from the TabItem's style,
 * with the label colour and the icon frames chosen by the item's selected flag. HomeTabViewGroup
 * creates one of these per item and calls bindTabInfo again on every selection change, so the
 * first bind and later binds animate differently.
 */
package com.renrazo.campai.entrance.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

/**
 * 主页的Tab 单个菜单按钮
 */
class HomeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var tabInfo: TabItem? = null
    /**
     * Kept per view instance. HomeTabViewGroup.bindTabs builds new views on each call, so every
     * rebuilt tab first shows a single still frame, and only its later binds play a range.
     */
    private var isFirstAnimation = true

    init {
        View.inflate(context, R.layout.g7, this)
    }

    fun bindTabInfo(tabInfo: TabItem) {
        // When PatchProxy reports the call as supported, the whole body is skipped and no child
        // view is updated; the same early return guards every method here.
        if (PatchProxy.proxy(arrayOf<Any>(tabInfo), this, patchRedirect, false, 16041).isSupported) {
            return
        }
        this.tabInfo = tabInfo
        val style = tabInfo.style
        findViewById<LottieAnimationView>(R.id.a6w).setAnimation(tabInfo.style.iconAnimation)
        findViewById<TextView>(R.id.a6z).text = style.tabName
        if (tabInfo.selected) {
            findViewById<TextView>(R.id.a6z).setTextColor(style.selectedColor)
        } else {
            findViewById<TextView>(R.id.a6z).setTextColor(style.normalColor)
        }
        // Called last, after setAnimation above, so the frame range applies to the icon animation
        // just loaded.
        this.setIconAnimation(tabInfo.selected)
    }

    /* 首次绑定时直接停在目标帧，之后选中时播放 0~60 帧的动画 */
    private fun setIconAnimation(selected: Boolean) {
        if (PatchProxy.proxy(arrayOf(selected), this, patchRedirect, false, 16042).isSupported) {
            return
        }
        if (this.isFirstAnimation) {
            if (selected) {
                // A range of 60..60 makes playAnimation show only frame 60. Unselected tabs get
                // 66..66 in both branches, so only a selected tab ever plays a moving range.
                findViewById<LottieAnimationView>(R.id.a6w).setMinAndMaxFrame(60, 60)
            } else {
                findViewById<LottieAnimationView>(R.id.a6w).setMinAndMaxFrame(66, 66)
            }
            findViewById<LottieAnimationView>(R.id.a6w).playAnimation()
            this.isFirstAnimation = false
        } else {
            if (selected) {
                findViewById<LottieAnimationView>(R.id.a6w).setMinAndMaxFrame(0, 60)
            } else {
                findViewById<LottieAnimationView>(R.id.a6w).setMinAndMaxFrame(66, 66)
            }
            findViewById<LottieAnimationView>(R.id.a6w).playAnimation()
        }
    }

    companion object {

        var patchRedirect: ChangeQuickRedirect? = null
    }
}
