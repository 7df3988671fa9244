/*
 * A function object that tears down a task. It runs the task's cleanup first and then clears the
 * task's callback, so the task no longer references it.
 */
package com.ss.android.ugc.effectmanager.common.task

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class BaseTaskCleanup<T> : ()->Unit {
    private var task: BaseTask<T>? = null

    public constructor(task: BaseTask<T>) {
        this.task = task
    }

    public override operator fun invoke(): Unit {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 40948).isSupported) {
            return
        }
        task!!.cleanup()
        task!!.callback = null
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
