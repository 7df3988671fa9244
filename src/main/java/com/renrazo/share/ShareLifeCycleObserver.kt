/*
 * Ties a share's outcome to a lifecycle. On ON_DESTROY it reports a failure to
 * ShareObserverManager unless shareCompleted is set, then unregisters itself from the manager and
 * the lifecycle.
 */
package com.renrazo.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShareLifeCycleObserver : LifecycleObserver {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Must be set by whoever adds this observer, or onDestroy cannot remove it.
     */
    var lifecycle: Lifecycle? = null
    var shareContent: Any? = null
    var shareCompleted: Boolean = false

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0),
                this, changeQuickRedirect, false, 22752).isSupported
        ) {
            return
        }

        // An unfinished share is reported as false with code -1, together with shareContent.
        if (!shareCompleted) {
            ShareObserverManager.getInstance().notifyShareResult(false, shareContent, -1)
        }
        ShareObserverManager.getInstance().unregisterObserver(this)
        lifecycle?.removeObserver(this)
    }
}
