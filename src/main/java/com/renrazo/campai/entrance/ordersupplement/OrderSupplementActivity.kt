/*
 * Hosts an order-supplement page whose content OrderSupplementPresenter drives through the
 * OrderSupplementView methods overridden here. Data is reloaded on every resume, and the loading
 * and error states go to the ExceptionView. The WeChat fragment goes into container s9, while the
 * schedule and sale-finish fragments go into m9 with container f5 shown instead. The first of
 * those last two to appear also schedules a one-time book-flip animation on mainHandler, which
 * onDestroy clears. Back presses go to the presenter, and exitActivity runs the default back
 * handling.
 */
package com.renrazo.campai.entrance.ordersupplement

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.entrance.ordersupplement.end.SaleFinishFragment
import com.renrazo.campai.entrance.ordersupplement.schedule.OrderScheduleFragment
import com.renrazo.campai.entrance.ordersupplement.wechat.WeChatAddFragment
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.guix.studentidcard.Rotate3dAnimation
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.guix.widget.ExceptionView
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.uikit.immersive.ImmersiveUtils
import com.bytedance.eai.uikit.statusbar.StatusBarUtils

class OrderSupplementActivity : BaseActivity<MvpPresenter<*>>(), OrderSupplementView {
    /**
     * Each fragment is created on first use and then reused, and each show call only passes it the
     * new info.
     */
    var weChatAddFragment: WeChatAddFragment? = null
    var saleFinishFragment: SaleFinishFragment? = null

    /**
     * Set in initViews. flipBook and the padding runnable both read it, so neither may run before
     * initViews.
     */
    lateinit var mBookFlip: View

    private var scheduleFragment: OrderScheduleFragment? = null
    /**
     * Set before the delayed post, so further showSchedule or showSaleFinish calls, even inside
     * the 500 ms delay, queue no second flip for this activity instance.
     */
    private var flipScheduled: Boolean = false

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        // Hands off to buildPresenter, so the presenter created is an OrderSupplementPresenter,
        // which the later casts of presenter rely on.
        return buildPresenter(context)
    }

    fun buildPresenter(context: Context?): OrderSupplementPresenter {
        val result = PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 16084)
        if (result.isSupported) {
            return result.result as OrderSupplementPresenter
        }
        return OrderSupplementPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.h6
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16073).isSupported) {
            return
        }
        super.initViews()
        findViewById<CommonToolbarLayout>(R.id.a94).setLeftButton(R.drawable.r1, object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 16066).isSupported) {
                    return
                }
                this@OrderSupplementActivity.finish()
            }
        })
        mBookFlip = findViewById<View>(R.id.f1)
        if (ImmersiveUtils.isSupported()) {
            StatusBarUtils.getStatusBarHeight(this)
        } else {
            DimenUtils.dpToPx(40)
        }
        mBookFlip.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16067).isSupported) {
                    return
                }
                // 根据屏幕高宽比设置上下内边距
                val ratio: Float = resources.displayMetrics.heightPixels * 1f / resources.displayMetrics.widthPixels
                // Taller screens get more padding, scaled again by the ratio. A 2340x1080 screen
                // gives a ratio of about 2.17, so the top is 32*2.17≈69.3 dp and the bottom
                // 15*2.17≈32.5 dp. A 1920x1080 screen gives about 1.78, so 26.7 dp and 10.7 dp.
                val marginTop = if (ratio >= 2f) 32 else 15
                val marginBottom = if (ratio >= 2f) 15 else 6
                findViewById<View>(R.id.f1)?.setPadding(0, DimenUtils.dpToPx(marginTop * ratio), 0, DimenUtils.dpToPx(marginBottom * ratio))
            }
        })
    }


    override fun onResume() {
        // The trace opens with true here and closes with false on both exit paths, including the
        // early return.
        ActivityAgent.onTrace("com.renrazo.campai.entrance.ordersupplement.OrderSupplementActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16086).isSupported) {
            ActivityAgent.onTrace("com.renrazo.campai.entrance.ordersupplement.OrderSupplementActivity", "onResume", false)
            return
        }
        super.onResume()
        (presenter as OrderSupplementPresenter?)?.loadData()
        ActivityAgent.onTrace("com.renrazo.campai.entrance.ordersupplement.OrderSupplementActivity", "onResume", false)
    }

    override fun showWeChatAdd(info: RespOfGetUserOrderConfigInfo) {
        if (PatchProxy.proxy(arrayOf(info), this, patchRedirect, false, 16078).isSupported) {
            return
        }
        if (weChatAddFragment == null) {
            weChatAddFragment = WeChatAddFragment()
        }
        weChatAddFragment?.setOrderConfigInfo(info)
        // WeChat content shows in s9 and the other two states in f5, so after any show call
        // exactly one of these two containers is visible.
        findViewById<FrameLayout>(R.id.s9)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.f5)?.visibility = View.GONE
        FragmentHelper.replaceFragment(this, weChatAddFragment!!, R.id.s9)
    }

    override fun showSchedule(info: RespOfGetUserOrderConfigInfo) {
        if (PatchProxy.proxy(arrayOf(info), this, patchRedirect, false, 16081).isSupported) {
            return
        }
        if (scheduleFragment == null) {
            scheduleFragment = OrderScheduleFragment()
        }
        scheduleFragment?.selectedItem = info
        findViewById<FrameLayout>(R.id.f5)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.s9)?.visibility = View.GONE
        // Added into m9 while f5 is made visible. showSaleFinish uses the same pair, so the
        // schedule and sale-finish fragments replace each other there.
        FragmentHelper.replaceFragment(this, scheduleFragment!!, R.id.m9)

        scheduleBookFlip()
    }

    fun showSaleFinish(info: RespOfGetUserOrderConfigInfo) {
        if (PatchProxy.proxy(arrayOf(info), this, patchRedirect, false, 16076).isSupported) {
            return
        }
        if (saleFinishFragment == null) {
            saleFinishFragment = SaleFinishFragment()
        }
        saleFinishFragment?.data = info
        findViewById<FrameLayout>(R.id.f5)?.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.s9)?.visibility = View.GONE
        FragmentHelper.replaceFragment(this, saleFinishFragment!!, R.id.m9)

        scheduleBookFlip()
    }

    override fun showLoading() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16071).isSupported) {
            return
        }
        findViewById<ExceptionView>(R.id.m3)?.run { this.showLoading() }
    }

    override fun hideLoading() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16077).isSupported) {
            return
        }
        findViewById<ExceptionView>(R.id.m3)?.run { this.hide() }
    }

    override fun showError(errorMessage: String?) {
        if (PatchProxy.proxy(arrayOf(errorMessage), this, patchRedirect, false, 16085).isSupported) {
            return
        }
        // The callback given to ExceptionView retries by asking the presenter to load again and
        // returns true; the message itself is not read.
        findViewById<ExceptionView>(R.id.m3)?.run {
            this.showError(object : Handler.Callback {
                override fun handleMessage(msg: Message?): Boolean {
                    val result = PatchProxy.proxy(arrayOf(msg), this, patchRedirect, false, 16069)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    (this@OrderSupplementActivity.presenter as OrderSupplementPresenter?)?.loadData()
                    return true
                }
            }, errorMessage)
        }
    }

    fun initWindow(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16074)
        if (result.isSupported) {
            return result.result as Int
        }
        return (presenter as OrderSupplementPresenter).pageState
    }

    /*延迟0.5s播放翻页动画，只执行一次*/
    private fun scheduleBookFlip() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16091).isSupported) {
            return
        }

        if (flipScheduled) {
            return
        }

        flipScheduled = true
        // onDestroy clears this handler, so a flip still waiting out its 500 ms does not run on a
        // destroyed page.
        mainHandler?.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16068).isSupported) {
                    return
                }
                flipBook(0f, -90f)
            }
        }, 500)
    }

    private fun flipBook(startAngle: Float, endAngle: Float) {
        if (PatchProxy.proxy(arrayOf(startAngle, endAngle), this, patchRedirect, false, 16087).isSupported) {
            return
        }
        // 计算中心点
        val centerX = DimenUtils.dpToPxF(13)
        val centerY = this.mBookFlip.getHeight() / 2.0f
        // 3D旋转
        val rotation = Rotate3dAnimation(activityContext as ContextThemeWrapper, startAngle, endAngle, centerX, centerY, DimenUtils.dpToPxF(0), false)
        // Runs for 300 ms with an AccelerateInterpolator of factor 1.5, so the turn speeds up
        // toward the end; fillAfter keeps the final angle instead of snapping back.
        rotation.setDuration(300)
        rotation.setFillAfter(true)
        rotation.setInterpolator(AccelerateInterpolator(1.5f))
        rotation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (PatchProxy.proxy(arrayOf(animation), this, patchRedirect, false, 16063).isSupported) {
                    return
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (PatchProxy.proxy(arrayOf(animation), this, patchRedirect, false, 16065).isSupported) {
                    return
                }
                // The rl view under mBookFlip becomes visible only once the rotation has finished.
                mBookFlip.findViewById<View>(R.id.rl)?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
                if (PatchProxy.proxy(arrayOf(animation), this, patchRedirect, false, 16064).isSupported) {
                    return
                }
            }
        })
        // Only the f0 child rotates, not mBookFlip itself. If f0 is missing, no animation starts
        // and rl keeps its visibility.
        mBookFlip.findViewById<View>(R.id.f0)?.startAnimation(rotation)
    }


    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16090).isSupported) {
            return
        }
        // Passing null removes every pending callback and message on mainHandler, including the
        // delayed flip.
        mainHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun allowRedirectToMain(): Boolean {
        return true
    }


    /**
     * Back is not handled here. The presenter's handleBackPressed decides what happens, and
     * exitActivity is the path that performs the default back behaviour.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16089).isSupported) {
            return
        }
        (presenter as OrderSupplementPresenter).handleBackPressed()
    }

    override fun exitActivity() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16070).isSupported) {
            return
        }
        // Calls the superclass directly because onBackPressed is overridden above; calling it here
        // would route back to the presenter again.
        super.onBackPressed()
    }


    companion object {

        var patchRedirect: ChangeQuickRedirect? = null
    }

}
