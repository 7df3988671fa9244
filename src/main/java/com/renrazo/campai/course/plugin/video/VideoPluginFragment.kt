/*
 * Provides the video plugin fragment: it inflates the rz_ef layout, builds a VideoPresenter from a
 * context and exposes the SimpleMediaView with id R.id.a4e through getMediaView. Like the other
 * methods, getMediaView first offers the call to PatchProxy.proxy and returns that result when
 * isSupported is true. View lookups go through a lazily created map from id to view, which
 * onDestroyView clears after the base teardown, so a recreated view is searched afresh. Unlike
 * UnknownFragment, needsPreload here returns true.
 */
package com.renrazo.campai.course.plugin.video

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.ss.android.videoshop.mediaview.SimpleMediaView

class VideoPluginFragment: BasePluginFragment<VideoPresenter>(), VideoView {
    /**
     * Stays null until findCachedView first runs. Its keys are view ids, and a value can be null
     * for an id with no match.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onVisibilityChanged(visible: Boolean) {
        // The Boolean is passed to the proxy as a byte, 1 or 0.
        if (PatchProxy.proxy(arrayOf((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 15136).isSupported) {
            return
        }
        // Runs the VideoView implementation, chosen explicitly through super<VideoView>.
        return super<VideoView>.onVisibilityChanged(visible)
    }
    
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPresenter(context: Context): VideoPresenter {
        // Delegates so that presenter creation also passes the proxy check in buildPresenter.
        return buildPresenter(context)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        
    }

    override fun getMediaView(): SimpleMediaView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15135)
        return if (result.isSupported) {
            result.result as SimpleMediaView
        } else {
            // This needs the view hierarchy to exist. If findCachedView returns null, the cast to
            // the non-null SimpleMediaView type throws.
            findCachedView(R.id.a4e) as SimpleMediaView
        }
    }

    override fun getHostActivity(): FragmentActivity? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15133)
        return if (result.isSupported) {
            result.result as FragmentActivity?
        } else {
            activity
        }
    }

    override fun getLayoutId(): Int = R.layout.rz_ef

    override fun findCachedView(id: Int): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 15137)
        if (result.isSupported) {
            return result.result as View?
        } else {
            if (viewCache == null) {
                viewCache = HashMap()
            }

            // For example, the first request for R.id.a4e searches the root view and stores the
            // match, and later requests return the stored view. A stored null counts as a miss and
            // triggers a new search.
            var view = viewCache!![id]
            if (view == null) {
                // With no view yet, or after destruction, this returns null without touching the
                // map.
                val rootView = getView() ?: return null
                view = rootView.findViewById<View>(id)
                viewCache!![id] = view
            }
            return view
        }
    }

    override fun needsPreload(): Boolean {
        return true
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15134).isSupported) {
            return
        } else {
            if (viewCache != null) {
                viewCache!!.clear()
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15138).isSupported) {
            return
        }
        super.onDestroyView()
        // Clearing after super.onDestroyView discards references into the torn-down hierarchy.
        clearViewCache()
    }

    override fun buildPresenter(context: Context): VideoPresenter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 15139)
        return if (result.isSupported) {
            result.result as VideoPresenter
        } else {
            // Without a proxy result, each call creates a fresh presenter for the given context.
            VideoPresenter(context)
        }
    }
}
