/*
 * Adapts a no-argument Kotlin lambda to Runnable so that BaseTask.runOnHandler can pass it to
 * Handler.post. run invokes the stored block unless the patch proxy handles the call.
 */
package com.ss.android.ugc.effectmanager.common.task

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class BlockRunnable : Runnable {
    private val block: ()->Unit

    public override fun run(): Unit {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 40949).isSupported) {
            return
        }
        block()
    }

    public constructor(block: ()->Unit) {
        this.block = block
    }

    public companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
