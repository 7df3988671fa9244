/*
 * Provides a base fragment that inflates the subclass layout from getContentViewLayoutId and ties
 * its BusProvider registration to the view lifecycle. It keeps the user-visible hint across a
 * state save and restore, and getHandler creates a single main-looper handler the first time it is
 * called. Most methods first consult PatchProxy and return at once when it reports the call as
 * supported.
 */
package com.bytedance.eai.xspace.mvvm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.messagebus.BusProvider

abstract class BaseFragment : Fragment() {
    companion object {
        /**
         * Passed to every PatchProxy check in this class; this field is separate from
         * BaseActivity's field of the same name.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // visible to user
    private var visibleToUser: Boolean = false

    /**
     * Stays null until the first getHandler call.
     */
    private var handler: Handler? = null
    
    abstract fun getContentViewLayoutId(): Int
    /**
     * Registers with the bus, as onCreateView does again for each new view. The matching unregister
     * is in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 17926).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
        // On a fresh start with no saved state, the flag keeps its default of false.
        savedInstanceState?.let { savedState ->
            visibleToUser = savedState.getBoolean("isVisibleToUser")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 17933)
        if (result.isSupported) {
            return result.result as View?
        }
        super.onCreateView(inflater, container, savedInstanceState)
        // A view made again after onDestroyView (back from the back stack) gets no new onCreate, so
        // the registration onDestroyView dropped is made again here.
        BusProvider.register(this)
        // With attachToRoot false, the container only supplies layout params, and the fragment
        // manager adds the view itself.
        return inflater.inflate(getContentViewLayoutId(), container, false)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17931).isSupported) {
            return
        }
        super.onDestroyView()
        BusProvider.unregister(this)
        clearViewCache()
    }

    /** Drops views a subclass cached from the destroyed view. */
    open fun clearViewCache() {
    }

    /**
     * Checks again inside the lock, so two first calls made at the same time do not both build a
     * handler; every call returns the same main-looper handler.
     */
    open fun getHandler(): Handler {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17930)
        if (result.isSupported) {
            return result.result as Handler
        }
        if (this.handler == null) {
            synchronized(this) {
                if (this.handler == null) {
                    this.handler = Handler(Looper.getMainLooper())
                }
            }
        }

        return this.handler!!
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 17929).isSupported) {
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        // Only stores the flag so it can be saved; nothing is loaded here.
        visibleToUser = isVisibleToUser

    }

    open fun needLoadOnVisible(): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(outState), this, changeQuickRedirect, false, 17932).isSupported) {
            return
        }
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads back.
        outState.putBoolean("isVisibleToUser", visibleToUser)
    }
    
    /**
     * True when the fragment has no activity, because it is not attached, or when its activity is
     * finishing; callers can check it before touching the activity.
     */
    open fun isActivityFinishing(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17928)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (activity != null) {
            if (activity?.isFinishing == true) {
                return true
            }
        } else {
            return true
        }
        return false
    }
}
