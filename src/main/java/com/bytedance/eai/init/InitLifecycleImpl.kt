/*
 * Implements the InitLifecycle hooks by mapping each start/end pair onto one InitScheduler period.
 * The attach hooks bracket APP_ATTACHBASE2SUPER and APP_SUPER2ATTACHBASEEND, and the onCreate
 * hooks bracket APP_ONCREATE2SUPER and APP_SUPER2ONCREATEEND. beforeAttachSuperStart must run
 * first because it configures InitScheduler and starts the thread that runs initTasks. Every
 * method returns early when PatchProxy reports the call as supported, which also skips its period
 * call.
 */
package com.bytedance.eai.init

import android.content.Context
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.appcontext.AppContextBuilder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.KevaSharedPreferences
import com.bytedance.eai.arch.common.getAppContext
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.config.TaskConfig
import com.bytedance.lego.init.model.InitPeriod
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.ss.android.common.util.j

/**
 * Log tag shared by every hook here, the same string CampaiHostApplication logs under.
 */
private const val TAG_INIT = "tag_init"

class InitLifecycleImpl : InitLifecycle {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Singleton task handed to a new Thread in beforeAttachSuperStart, so initTasks runs off the
     * calling thread while the attach hooks continue.
     */
    object InitTasksRunnable : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf(),
                            this, changeQuickRedirect, false, 12509).isSupported) {
                return
            }
            //初始化任务
            InitScheduler.initTasks()
        }

    }

    override fun afterAttachStart() {

        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 12517).isSupported) {
            return
        }
        Logger2.debug(TAG_INIT, "afterAttachStart")
        // Relies on ApplicationHolder having been initialised before this hook, as
        // CampaiHostApplication does in attachBaseContext.
        val applicationContext = ApplicationHolder.instance.application

        val context = AppContextBuilder()
                .setAppId(3821)
                .setAppName("campai")
                .setAppStringName(applicationContext.getString(R.string.app_name))
                .setFeedbackKey("campai_android")
                .setContext(applicationContext)
        // Runs before the version-code lookup, the KevaSharedPreferences setup and the period
        // start below.
        AppContext2.init(context)

        val curVersionCode = com.bytedance.common.utility.a.b.b(getAppContext(), "UPDATE_VERSION_CODE")
        com.bytedance.librarian.a_2.a(getAppContext(), curVersionCode.toString(), null)
        KevaSharedPreferences.initializer.init(getAppContext())

        // The period opens only after context and storage setup; afterAttachEnd closes it.
        InitScheduler.onPeriodStart(InitPeriod.APP_SUPER2ATTACHBASEEND)
    }

    override fun beforeAttachSuperStart(base: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(base),
                        this, changeQuickRedirect, false, 12512).isSupported) {
            return
        }
        val processName = j.c(base)
        val isMainProcess = j.b(base)
        Logger2.debug(TAG_INIT, "beforeAttachSuperStart processName $processName isMainProcess $isMainProcess")
        // 调用初始化任务配置方法进行配置
        InitScheduler.config(TaskConfig.Builder(base, isMainProcess, processName)
                .enableCatchException(false)
                .setTimeOut(20000)
                .isDebug(false)
                .build())
        // initTasks runs on its own thread, alongside the rest of this hook and the attach
        // sequence; the thread is not joined here.
        Thread(InitTasksRunnable).start()

        // Opened after configuration; beforeAttachSuperEnd closes this period just before
        // super.attachBaseContext.
        InitScheduler.onPeriodStart(InitPeriod.APP_ATTACHBASE2SUPER)
    }

    override fun afterAttachEnd() {
        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 12511).isSupported) {
            return
        }
        Logger2.debug(TAG_INIT, "afterAttachEnd")
        // Closes the period that afterAttachStart opened, after super.attachBaseContext.
        InitScheduler.onPeriodEnd(InitPeriod.APP_SUPER2ATTACHBASEEND)
    }

    override fun beforeAttachSuperEnd(base: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(base),
                        this, changeQuickRedirect, false, 12513).isSupported) {
            return
        }
        Logger2.debug(TAG_INIT, "beforeAttachSuperEnd $base")

        InitScheduler.onPeriodEnd(InitPeriod.APP_ATTACHBASE2SUPER)
    }

    override fun beforeOnCreateStart() {
        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 12510).isSupported) {
            return
        }
        Logger2.debug(TAG_INIT, "beforeOnCreateStart")
        // Pairs with beforeOnCreateEnd; both run before super.onCreate.
        InitScheduler.onPeriodStart(InitPeriod.APP_ONCREATE2SUPER)
    }

    override fun beforeOnCreateEnd() {
        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 12515).isSupported) {
            return
        }
        Logger2.debug(TAG_INIT, "beforeOnCreateEnd")
        InitScheduler.onPeriodEnd(InitPeriod.APP_ONCREATE2SUPER)
    }

    override fun afterOnCreateStart() {
        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 12514).isSupported) {
            return
        }
        Logger2.debug(TAG_INIT, "afterOnCreateStart")
        // Opened after super.onCreate; afterOnCreateEnd closes it as the last hook.
        InitScheduler.onPeriodStart(InitPeriod.APP_SUPER2ONCREATEEND)
    }

    override fun afterOnCreateEnd() {
        if (PatchProxy.proxy(arrayOf(),
                        this, changeQuickRedirect, false, 12516).isSupported) {
            return
        }
        Logger2.debug(TAG_INIT, "afterOnCreateEnd")
        InitScheduler.onPeriodEnd(InitPeriod.APP_SUPER2ONCREATEEND)
    }
}
