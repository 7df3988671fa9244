package com.bytedance.eai.course.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.eai.course.PluginListener
import com.bytedance.eai.xspace.event.QuitDialogEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * A lesson scene fragment that keeps time: existTime is the seconds since it was created,
 * showRemainTime the seconds it has been shown (reset on a replay). It inflates getLayoutId(),
 * then calls initViews(), and hears the quit dialog on the message bus.
 */
abstract class BaseLessonTimeFragment : Fragment() {
    private val createdAt = SystemClock.elapsedRealtime()
    private var shownAt = SystemClock.elapsedRealtime()

    val mainHandler = Handler(Looper.getMainLooper())

    var pluginListener: PluginListener? = null

    val provider: PluginListener?
        get() = pluginListener

    val existTime: Int
        get() = ((SystemClock.elapsedRealtime() - createdAt) / 1000).toInt()

    val showRemainTime: Int
        get() = ((SystemClock.elapsedRealtime() - shownAt) / 1000).toInt()

    fun resetShowRemainTime() {
        shownAt = SystemClock.elapsedRealtime()
    }

    fun setListener(listener: PluginListener) {
        pluginListener = listener
    }

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun clearViews() {}

    open fun findViewCached(id: Int): View? = view?.findViewById(id)

    /** Toolbar drawn light (over a dark scene) or dark. */
    open fun isLightTheme(): Boolean = false

    /** True when the scene handled the back key itself. */
    open fun handleBack(): Boolean = false

    /** Moves on from this scene (the plugin's own end). */
    open fun nextPlugin2(isAutoJump: Boolean = true) {
        (this as? com.bytedance.eai.course.plugin.BasePluginFragment<*>)?.nextPlugin(isAutoJump)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownAt = SystemClock.elapsedRealtime()
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
        mainHandler.removeCallbacksAndMessages(null)
    }

    @Subscriber
    open fun onQuitDialogEvent(event: QuitDialogEvent) {
    }
}
