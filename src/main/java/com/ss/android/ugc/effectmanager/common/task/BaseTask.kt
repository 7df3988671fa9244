/*
 * Base class for asynchronous tasks. start records the callback and then runs the subclass's
 * execute, unless the cancelled flag is already set, in which case nothing runs and the callback
 * is not stored. runOnHandler lets subclasses run work on the handler's thread, or inline when no
 * handler was given.
 */
package com.ss.android.ugc.effectmanager.common.task

import android.os.Handler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public abstract class BaseTask<T> {
    @JvmField
    public val handler: Handler?

    @JvmField
    public var callback: Callback2<T>? = null

    private var taskId: String?

    @JvmField
    public var cancelled: Boolean = false

    public constructor(handler: Handler?, taskId: String?) {
        this.handler = handler
        this.taskId = taskId
        this.cancelled = false
    }

    public open fun start(callback: Callback2<T>?): Unit {
        // When the patch proxy reports support, its handling replaces the body of this method.
        if (PatchProxy.proxy(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 40952).isSupported) {
            return
        }
        if (cancelled) {
            return
        }

        this.callback = callback
        execute()
    }

    public abstract fun cleanup()

    public abstract fun execute()

    public fun runOnHandler(run: ()->Unit): Unit {
        if (PatchProxy.proxy(arrayOf<Any>(run), this, changeQuickRedirect, false, 40950).isSupported) {
            return
        }
        // Without a handler, the block runs synchronously on the calling thread before
        // runOnHandler returns.
        if (handler != null) {
            handler.post(BlockRunnable(run))
        } else {
            run()
        }
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
