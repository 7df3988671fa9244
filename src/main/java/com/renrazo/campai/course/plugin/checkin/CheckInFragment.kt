/*
 * Drives the check-in screen of a course plugin. It fills the layout with the lesson data, then
 * reacts to a presenter that calls back with countdown ticks, surface setup, camera display and
 * completion. Check-in is sent with a source tag from three paths: a tap on button h4 ("button"),
 * updateCountdown reaching zero ("count_down"), and onCountdownFinished, which plays a completion
 * animation and then checks in 1500 ms later ("camera"). The Handler field queues that delayed
 * step, and onDestroy empties the queue. Most methods start with a ChangeQuickRedirect check: when
 * a redirect is installed and PatchProxy reports support, the body is skipped and the proxied
 * result is returned.
 */
package com.renrazo.campai.course.plugin.checkin

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.SurfaceView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.course.helper.CourseToastHelper
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.course.widget.GradientAnimRoundSquare
import com.renrazo.campai.course.widget.RoundedSurfaceView
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.ScreenUtils
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

/**
 * Implements CheckInView for the presenter and handles its own clicks. The presenter is built by
 * createPresenter and read back by casting the base class's presenter field.
 */
class CheckInFragment : BasePluginFragment<CheckInPresenter>(), View.OnClickListener, CheckInView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Static accessor for the anonymous Runnable and listener objects below, where this is not
         * the fragment. The cast throws if the base presenter is not a CheckInPresenter.
         */
        fun getPresenter(target: CheckInFragment): CheckInPresenter {
            if (changeQuickRedirect != null) {
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(target), null,
                        changeQuickRedirect, true, 14723)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as CheckInPresenter
                }
            } // end of if
            return target.presenter as CheckInPresenter
        }
    }

    override fun getLayoutId(): Int = R.layout.e6
    private var surfaceView: SurfaceView? = null
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment. onDestroy clears its queue, so the delayed check-in cannot run on a
     * destroyed fragment.
     */
    @JvmField
    var handler: Handler = Handler()
    /**
     * Makes the forwarding in onVisibleChanged(Boolean) happen once: it is true until the first
     * visibility change and false from then on.
     */
    private var needsInit = true
    override
    /**
     * Delegates to newPresenter, so a redirect installed on newPresenter also covers presenter
     * creation.
     */
    fun createPresenter(context: Context): CheckInPresenter {
        return newPresenter(context)
    }

    /**
     * Only the first call reaches the CheckInView implementation; later calls are dropped whatever
     * their value. For example, visible=true then visible=false forwards only the true.
     */
    override fun onVisibleChanged(visible: Boolean) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(visible), this, changeQuickRedirect, false, 14715)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        if (needsInit) {
            super<CheckInView>.onVisibleChanged(visible)
            needsInit = false

        }
    }

    fun newPresenter(context: Context): CheckInPresenter {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 14719)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as CheckInPresenter
            }
        } // end of if
        return CheckInPresenter(context)
    }

    /**
     * Fills the view from data.contentPlugin.clockinPluginContent. Both data and contentPlugin
     * must be non-null here, or the !! throws. Every field below contentPlugin may be null and
     * falls back to an empty string or a hidden view.
     */
    override fun onViewCreated4(contentView: View, savedInstanceState: Bundle?) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 14716)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if

        //设置margin top
        val scrollView: ScrollView = requireView().findViewById<ScrollView>(R.id.h_)
        val scrollViewLayoutParams = scrollView.layoutParams as RelativeLayout.LayoutParams
        // Top margins scale with screen height rather than fixed dp. On a 2000 px tall screen this
        // gives 349 px, and the margin for frame hb below gives 113 px, both truncated by toInt.
        scrollViewLayoutParams.topMargin = (ScreenUtils.getScreenHeight() * 0.17487685f).toInt()

        val frameLayout: FrameLayout = requireView().findViewById<FrameLayout>(R.id.hb)
        val layoutParams: LinearLayout.LayoutParams = frameLayout.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = (ScreenUtils.getScreenHeight() * 0.056650247f).toInt()

        //设置名字
        requireView().findViewById<TextView>(R.id.hd).text =
                context?.getString(R.string.hh) + com.bytedance.news.common.service.manager.a.a(AccountApi::class)?.getLoginUserName()
        //设置背景
        val backImageView: EZImageView = requireView().findViewById(R.id.h3)
        // A missing backImg or URL falls back to an empty string, and the load call still runs.
        val url: String = data?.contentPlugin!!.clockinPluginContent?.backImg?.getImageUrl() ?: ""
        ImageLoaderUtils.loadImage(backImageView, url)
        //设置单元名
        if (data?.contentPlugin!!.clockinPluginContent?.lessonMeta?.getUnitName()?.isNotEmpty().let { it == true }) {
            requireView().findViewById<TextView>(R.id.h7).text =
                    data?.contentPlugin!!.clockinPluginContent?.lessonMeta?.getUnitName().let { it ?: "" }
        } else {
            // INVISIBLE rather than GONE keeps the space the row takes in the layout.
            requireView().findViewById<LinearLayout>(R.id.h8).visibility = View.INVISIBLE
        }
        //设置标题
        requireView().findViewById<TextView>(R.id.h6).text =
                data?.contentPlugin!!.clockinPluginContent?.lessonMeta?.getTitle().let { it ?: "" }
        //设置button事件
        requireView().findViewById<Button>(R.id.h4).setOnClickListener(this)
    }

    /**
     * Returns the view built by setupSurface. setupSurface must have run first, or the !! throws.
     */
    override fun getSurfaceView(): SurfaceView {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14726)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as SurfaceView
            }
        } // end of if
        return surfaceView!!
    }

    override fun onCountdownFinished() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14711)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if

        //增加动画效果
        handler.post(object : Runnable {
            // Runs on the handler's thread after onCountdownFinished returns. view and context are
            // read with ?. because the fragment may have lost its view by then; in that case those
            // steps are skipped.
            override fun run() {
                if (changeQuickRedirect != null) {
                    val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14705)
                    if (patchProxyResult.isSupported) {
                        return
                    }
                } // end of if
                val yourName = view?.findViewById<TextView>(R.id.hd)
                //设置名字
                if (null != yourName) {
                    // Rebuilds the name line with the prefix from string hg instead of the hh
                    // prefix set in onViewCreated4.
                    yourName.text = context?.getString(R.string.hg) + com.bytedance.news.common.service.manager.a.a(AccountApi::class)?.getLoginUserName()
                } // end of if

                context?.run {
                    CourseToastHelper.show(this, 1)
                }
                // Animates the square only if it is still found. The check-in waits 1500 ms below,
                // so the toast and the animation start before it.
                val gradientAnimRoundSquare = view?.findViewById<GradientAnimRoundSquare>(R.id.h9)

                //开启完成后的转圈动画
                gradientAnimRoundSquare?.startProgressAnimation()

                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (changeQuickRedirect != null) {
                            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14704)
                            if (patchProxyResult.isSupported) {
                                return
                            }
                        } // end of if
                        // Runs 1500 ms after the animation starts, and only if onDestroy has not
                        // cleared the handler first. It calls the no-argument onVisibleChanged,
                        // then checks in tagged "camera".
                        onVisibleChanged()
                        getPresenter(this@CheckInFragment).checkIn("camera")
                    }
                }, 1500)
            }
        })
    }

    /**
     * Hides the avatar image hc and the camera entry row h5 and shows the preview frame hb.
     * showCamera turns the first two back on.
     */
    override fun showSurface() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14727)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        requireView().findViewById<EZImageView>(R.id.hc).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.h5).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.hb).visibility = View.VISIBLE //相机预览区域
    }

    /**
     * remaining is in milliseconds and is rounded up to whole seconds for the label. 2300 gives
     * string hf followed by 3s, and 1 gives 1s, so a positive value never reads 0s. At zero or
     * below, the label is left unchanged and the check-in fires tagged "count_down".
     */
    override fun updateCountdown(remaining: Long) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(remaining), this, changeQuickRedirect, false, 14710)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        if (remaining <= 0) {
            onVisibleChanged()
            (presenter as CheckInPresenter).checkIn("count_down")
        } else {
            requireView().findViewById<Button>(R.id.h4).text =
                    (context?.getString(R.string.hf) + Math.ceil(remaining / 1000.0).toInt()).toString() + "s"
        }
    }

    /**
     * Restores the bare hf string that updateCountdown puts before the seconds count.
     */
    override fun resetButtonText() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14720)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        requireView().findViewById<Button>(R.id.h4).text =
                context?.getString(R.string.hf)
    }

    /**
     * Looks the button up on each call, so the view must exist; requireView throws otherwise.
     */
    override fun getCheckInButton(): View {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14721)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as View
            }
        } // end of if
        return requireView().findViewById<Button>(R.id.h4)
    }

    override fun asFragment(): Fragment {
        return this
    }

    /**
     * super.onDestroy runs first. Then every pending Runnable and message is removed from the
     * handler (a null token matches all), which cancels the 1500 ms check-in if it has not fired.
     */
    override fun onDestroy() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14722)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    override fun getHostActivity(): FragmentActivity? {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14708)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as FragmentActivity?
            }
        } // end of if
        return activity
    }

    /**
     * Always true. onPluginShow and onPluginHide below have empty bodies.
     */
    override fun needsPreload(): Boolean {
        return true
    }

    override fun onPluginShow() {

    }

    override fun onPluginHide() {

    }

    /**
     * Builds a new RoundedSurfaceView on each call and stores it for getSurfaceView.
     * removeAllViews runs first, so repeated calls leave only the newest surface, at index 0 of
     * container ha.
     */
    override fun setupSurface() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14717)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if

        val s = RoundedSurfaceView(context)
        surfaceView = s
        requireView().findViewById<RelativeLayout>(R.id.ha).removeAllViews()
        requireView().findViewById<RelativeLayout>(R.id.ha).addView(s, 0)
    }

    override fun onFileSelected(filePath: String) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(filePath), this, changeQuickRedirect, false, 14724)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
    }

    override fun onPermissionRequested(permission: String) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(permission), this, changeQuickRedirect, false, 14713)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
    }

    override
    /**
     * Shows the avatar and the camera entry, wires the entry to the presenter's onCameraClick,
     * rounds and loads the avatar, and shows the preview frame.
     */
    fun showCamera() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14714)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        requireView().findViewById<EZImageView>(R.id.hc).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.h5).visibility = View.VISIBLE
        // DebouncedClickListener delivers taps through onDebouncedClick, and this handler only
        // forwards to the presenter.
        requireView().findViewById<LinearLayout>(R.id.h5).setOnClickListener(object :
                DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (changeQuickRedirect != null) {
                    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 14706)
                    if (patchProxyResult.isSupported) {
                        return
                    }
                } // end of if
                getPresenter(this@CheckInFragment).onCameraClick()
            }
        })

        //圆角
        val roundOutlineProvider = RoundOutlineProvider()
        // Clipping must be switched on for the outline to cut the image. Without clipToOutline,
        // the outline provider only shapes the shadow.
        requireView().findViewById<EZImageView>(R.id.hc).clipToOutline = true
        requireView().findViewById<EZImageView>(R.id.hc).outlineProvider = roundOutlineProvider
        // The avatar URL falls back to an empty string when the account lookup or the avatar is
        // null.
        ImageLoaderUtils.loadRoundImage(requireView().findViewById<EZImageView>(R.id.hc), com.bytedance.news.common.service.manager.a.a(AccountApi::class)?.getLoginUserAvatar()
                ?: "")

        requireView().findViewById<FrameLayout>(R.id.hb).visibility = View.VISIBLE //相机预览区域
    }

    /**
     * Only button h4 is given this listener, in onViewCreated4, and the id check ignores any other
     * view. The order is fixed: onVisibleChanged(), then onCheckInButtonClick, then checkIn tagged
     * "button".
     */
    override fun onClick(v: View?) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 14712)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        if (v?.id == R.id.h4) {
            onVisibleChanged()
            (presenter as CheckInPresenter).onCheckInButtonClick()

            (presenter as CheckInPresenter).checkIn("button")
        }
    }

    /**
     * Adds nothing beyond the redirect check before delegating to the base class.
     */
    override fun onDestroyView() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14725)
            if (patchProxyResult.isSupported) {
                return
            }
        } // end of if
        super.onDestroyView()
    }

    /**
     * Outline provider used for the avatar image in showCamera: a rounded rectangle covering the
     * whole measured view.
     */
    class RoundOutlineProvider : ViewOutlineProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Uses the measured size, so the outline follows the view's latest measure pass. The 40 dp
         * radius is converted to pixels through DimenUtils.dpToPx.
         */
        override fun getOutline(view: View, outline: Outline) {
            if (changeQuickRedirect != null) {
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(view, outline), this, changeQuickRedirect, false, 14707)
                if (patchProxyResult.isSupported) {
                    return
                }
            } // end of if
            outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), DimenUtils.dpToPx(40).toFloat())
        }
    }
}
