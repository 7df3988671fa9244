/*
 * Keeps process-wide app state in one object: the Application set by init, an initialised flag, a
 * main-thread Handler for delayed posts, and a LifecycleObservable for observers. init must run
 * before any application getter, because they all read a lateinit field and throw until it is set.
 * init also registers ActivityLifecycleMonitor for activity callbacks. instance, application, app,
 * getApp and AppContextHolder all lead back to getApplication, while isInitialized reads an atomic
 * flag that init itself never sets.
 */
package com.bytedance.eai.arch

import android.app.Application
import android.os.Handler
import android.content.Context
import com.bytedance.eai.arch.log.Logger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Observable
import java.util.Observer
import java.util.concurrent.atomic.AtomicBoolean

object ApplicationHolder {
    @JvmField
    var redirect: ChangeQuickRedirect? = null

    /**
     * The holder itself, for callers written against a singleton instance
     * (ApplicationHolder.instance.application, and ApplicationHolder.instance from Java).
     */
    @JvmField
    val instance: ApplicationHolder = this
    /**
     * Atomic so a write from another thread is seen by readers; init only logs this flag and never
     * changes it.
     */
    val getInitialized = AtomicBoolean(false)
    /** The flag TheLastTask sets once init has finished. */
    val initialized: AtomicBoolean
        get() = getInitialized

    val isInitialized: Boolean
        /**
         * Keeps this getter's JVM name apart from the isInitialized() function below, which would
         * otherwise clash with it.
         */
        @JvmName("isInitializedValue")
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, redirect, false, 7026)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return getInitialized.get()
        }
    val lifecycleObservable = LifecycleObservable()

    /**
     * Observers added here go to lifecycleObservable, not to ActivityLifecycleMonitor, so they
     * hear only what is sent through lifecycleObservable.
     */
    fun addObserver(observer: Observer) {
        if (PatchProxy.proxy(arrayOf<Any>(observer), this, redirect, false, 7025).isSupported) {
            return
        }
        lifecycleObservable.addObserver(observer)
    }

    fun removeObserver(observer: Observer) {
        if (PatchProxy.proxy(arrayOf<Any>(observer), this, redirect, false, 7024).isSupported) {
            return
        }
        lifecycleObservable.deleteObserver(observer)
    }

    /**
     * Handler() binds to the looper of the thread that first touches this object. That first
     * access must happen on a thread with a looper, and on the main thread if posts are to run
     * there.
     */
    private val mainHandler: Handler = Handler()

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMills: Long = 0) {
        if (PatchProxy.proxy(arrayOf<Any>(runnable, delayMills), null, redirect, true, 7023).isSupported) {
            return
        }
        mainHandler.postDelayed(runnable, delayMills)
    }

    /**
     * lateinit: reading it before init throws UninitializedPropertyAccessException, and every
     * application getter below reaches it.
     */
    private lateinit var context: Application

    fun init(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any>(application), this, redirect, false, 7027).isSupported) {
            return
        }
        // Logs the flag's current value, which init has not changed.
        Logger.info("TAG_INIT", "ApplicationHolder init $getInitialized")
        ApplicationHolder.context = application
        // Activity counting starts from this call, so activities started earlier are never counted
        // and the matching stop would take the count below zero.
        ApplicationHolder.context.registerActivityLifecycleCallbacks(ActivityLifecycleMonitor.getInstance)
    }

    val getApplication: Application
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, redirect, false, 7029)
            if (result.isSupported) {
                return result.result as Application
            }
            return context
        }

    /**
     * The same application under the other names callers use. Each reads getApplication, so it
     * throws the same way before init.
     */
    val application: Application
        /**
         * JVM names application and app avoid clashing with getApplication() and getApp() declared
         * beside them.
         */
        @JvmName("application")
        get() = getApplication

    fun getApplication(): Application = getApplication

    val app: Application
        @JvmName("app")
        get() = getApplication

    fun getApp(): Application = getApplication

    fun isInitialized(): Boolean = isInitialized

    /** Java callers' route to the application context. */
    object AppContextHolder {
        /**
         * Returns the Application itself as a Context, so it throws before init just as
         * getApplication does.
         */
        @JvmStatic
        fun getAppContext(): Context = getApplication

        @JvmStatic
        fun getApplication(): Application = ApplicationHolder.getApplication
    }

    class LifecycleObservable : Observable() {

        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        /**
         * Made public because Observable.setChanged is protected; without it no outside caller
         * could make notifyObservers on this object deliver anything.
         */
        public override fun setChanged() {
            if (PatchProxy.proxy(emptyArray<Any>(), this, redirect, false, 7022).isSupported) {
                return
            }
            super.setChanged()
        }
    }
}
