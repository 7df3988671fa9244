/*
 * Lays out a lesson screen's top bar with a close button and a CoinView, and relays count,
 * animation, background and visibility calls to that CoinView. A close tap runs through a
 * throttled listener to closeListener. A coin tap reaches debugCoinListener only while the
 * project-mode service reports course debugging as on. A theme change adjusts this bar's margins
 * and then passes the flag down to CoinView.setLightTheme. Child views come from findCachedView,
 * the same cached lookup that CoinView uses.
 */
package com.bytedance.eai.ui.toolbar

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.renrazo.campai.R
import com.ss.android.article.base.utils.TouchDelegateHelper

class LessonToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    @JvmField
    var closeListener: View.OnClickListener? = null
    private var debugCoinListener: View.OnClickListener? = null
    private var viewCache: HashMap<Int, View?>? = null

    @JvmField
    var lightTheme = true

    init {
        LayoutInflater.from(context).inflate(R.layout.hc, this, true)
        // closeListener is read on each click, so setOnCloseTap or the public field can set it
        // after init. With no listener set, a tap does nothing.
        findCachedView<ImageView>(R.id.a0i)!!?.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                closeListener?.onClick(v)
            }
        })

        findCachedView<CoinView>(R.id.a0l)!!.setOnClickListener(this)
        // Enlarges the close button's touchable area beyond its drawn bounds through
        // TouchDelegateHelper.
        TouchDelegateHelper.of(findCachedView<ImageView>(R.id.a0i)!!).expandTouchArea(0f, 10.toPx(context).toFloat())
    }

    /**
     * A null count is shown as 0.
     */
    fun setCoinCount(count : Int?) {
        (findCachedView<CoinView>(R.id.a0l)!!).setCoinCount(count ?: 0)
    }

    /**
     * Returns the screen coordinates of the coin icon's centre. For example, an icon at (300, 50)
     * sized 40×40 gives (320, 70). Before layout the width and height are 0, so the result is the
     * icon's top-left corner.
     */
    fun getCoinCenterPoint() : Point {
        val  coinViewLocation = IntArray(2)
        findCachedView<CoinView>(R.id.a0l)!!.findCachedView<ImageView>(R.id.a0j)!!.getLocationOnScreen(coinViewLocation)
        return Point(
            coinViewLocation[0] + findCachedView<CoinView>(R.id.a0l)!!.findCachedView<ImageView>(R.id.a0j)!!.width / 2,
            coinViewLocation[1] + findCachedView<CoinView>(R.id.a0l)!!.findCachedView<ImageView>(R.id.a0j)!!.height / 2
        )
    }

    /**
     * Only the coin view is registered with this listener. If the ProjectModeApi service is
     * missing, debugging counts as off and the tap is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.a0l -> {
                val courseDebugAble = ServiceLocator.getService(ProjectModeApi::class)?.enableCourseDebug() ?: false
                if (courseDebugAble) {
                    debugCoinListener?.onClick(v)
                }
            }
        }
    }

    fun setOnCloseTap(listener: OnClickListener) {
        closeListener = listener
    }

    fun setOnDebugCoinTap(listener: OnClickListener) {
        this.debugCoinListener = listener
    }

    private val handler = Handler()
    fun playCoinAnimation(count: Int) {
        (findCachedView<CoinView>(R.id.a0l)!!).playCoinAnimation(count)
    }

    fun setCoinViewBg(resId: Int) {
        (findCachedView<CoinView>(R.id.a0l)!!).setViewBg(resId)
    }

    fun updateCoinCount(count: Int) {
        (findCachedView<CoinView>(R.id.a0l)!!).updateCoinCount(count)
    }

    /**
     * lightTheme starts as true, so a first call with true returns without touching any view, and
     * the inflated layout's own values stay. The light theme uses margins of 24, 40 and 40 for the
     * bar's top, the close button's left and the coin's right; the dark theme uses 16, 34 and 36.
     */
    fun setLightTheme(isLightTheme: Boolean) {
        if (isLightTheme == lightTheme) {
            return
        }
        lightTheme = isLightTheme
        findCachedView<ImageView>(R.id.a0i)!!.setBackgroundResource(if (lightTheme) R.drawable.xw else R.drawable.xv)

        val currentParams = findCachedView<RelativeLayout>(R.id.a40)!!.layoutParams as LayoutParams
        val currentCloseParams = findCachedView<ImageView>(R.id.a0i)!!.layoutParams as RelativeLayout.LayoutParams
        val currentCoinParams = findCachedView<CoinView>(R.id.a0l)!!.layoutParams as RelativeLayout.LayoutParams

        if (lightTheme) {
            currentParams.topMargin = 24.toPx()
            currentCloseParams.leftMargin = 40.toPx()
            currentCoinParams.rightMargin = 40.toPx()
        } else {
            currentParams.topMargin = 16.toPx()
            currentCloseParams.leftMargin = 34.toPx()
            currentCoinParams.rightMargin = 36.toPx()
        }
        // Assigning the params back makes the views pick up the changed margins on the next
        // layout.
        findCachedView<RelativeLayout>(R.id.a40)!!.layoutParams = currentParams
        findCachedView<ImageView>(R.id.a0i)!!.layoutParams = currentCloseParams
        // CoinView then applies its own light or dark styling to the icon and label.
        findCachedView<CoinView>(R.id.a0l)!!.setLightTheme(lightTheme)
    }

    fun setCoinViewVisible(visible : Boolean) {
        // INVISIBLE keeps the coin's space in the layout, while GONE would release it.
        findCachedView<CoinView>(R.id.a0l)!!.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The plugins' toolbar actions: the coin badge, kept in place (INVISIBLE) while hidden.
     */
    fun setActionsVisible(visible: Boolean) {
        setCoinViewVisible(visible)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
    }

    // Looks up a child view by id, caching the result (including misses)
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        // This lookup searches only this toolbar's children. The views inside CoinView are fetched
        // through CoinView's own cache, as getCoinCenterPoint does.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T?
    }

    companion object
}
