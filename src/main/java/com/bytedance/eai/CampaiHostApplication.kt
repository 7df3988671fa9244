/*
 * Boots the Android application. attachBaseContext installs multidex, registers the Application
 * with ApplicationHolder and drives an InitLifecycle through start/end hooks placed around
 * super.attachBaseContext, and onCreate does the same around super.onCreate. InitLifecycleImpl
 * opens and closes one InitScheduler period per start/end pair, so the hooks must stay paired and
 * in this order. Each override returns early when PatchProxy reports the call as supported.
 */
package com.bytedance.eai

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.bytedance.apm.agent.v2.instrumentation.AppAgent
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.init.InitLifecycle
import com.bytedance.eai.init.InitLifecycleImpl
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.util.j

class CampaiHostApplication : Application() {

    /**
     * Created in the init block, so it exists before attachBaseContext calls its first hook.
     */
    private val lifecycle: InitLifecycle

    init {
        AppAgent.onTrace("<init>", true)
        lifecycle = InitLifecycleImpl()
        AppAgent.onTrace("<init>", false)
    }

    override fun attachBaseContext(appContext: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(appContext), this, changeQuickRedirect, false, 6321).isSupported) {
            return
        }
        AppAgent.onTrace("attachBaseContext", true)
        MultiDex.install(appContext)

        Logger2.info("tag_init", "ApplicationHolder init")
        // Must come before the hooks below, because afterAttachStart reads
        // ApplicationHolder.instance.application.
        ApplicationHolder.instance.init(this)

        // Start the launch trace only in the main process
        if (j.b(appContext)) {
            Logger2.info("tag_init", "startTrace")
            com.bytedance.apm.trace.b.a()
        }

        lifecycle.beforeAttachSuperStart(appContext)

        lifecycle.beforeAttachSuperEnd(appContext)
        // beforeAttachSuperEnd closes the period that beforeAttachSuperStart opened, before super
        // runs; afterAttachStart opens the next period after it.
        super.attachBaseContext(appContext)
        lifecycle.afterAttachStart()

        lifecycle.afterAttachEnd()
        AppAgent.onTrace("attachBaseContext", false)
    }

    override fun onCreate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6322).isSupported) {
            return
        }
        AppAgent.onTrace("onCreate", true)
        lifecycle.beforeOnCreateStart()

        lifecycle.beforeOnCreateEnd()
        super.onCreate()
        lifecycle.afterOnCreateStart()

        lifecycle.afterOnCreateEnd()
        AppAgent.onTrace("onCreate", false)
    }


    override fun onTrimMemory(level: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(level), this, changeQuickRedirect, false, 6320).isSupported) {
            return
        }
        super.onTrimMemory(level)
        // Forwards the same trim level to the image loader after the platform handling.
        ImageLoaderUtils.onTrimMemory(level)
    }

    /**
     * Returns this instance itself, which works even before attachBaseContext has set a base
     * context.
     */
    override fun getApplicationContext(): Context {
        return this
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
