/*
 * Sets up the process-wide application object: attachBaseContext publishes the instance and a
 * main-thread Handler through companion fields, stores isMainProcess and hands it to
 * AgreementManager, and onCreate passes the same flag to AgreementManager again only while the
 * agreement is not yet accepted. Other components subscribe to the embedded ObserverHub through
 * registerObserver and unregisterObserver. Each method first asks PatchProxy whether a patch
 * redirect takes the call and, if it does, returns that result and skips its own body. getApp and
 * mainHandler stay null until attachBaseContext has run.
 */
package com.renrazo.campai

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import com.bytedance.apm.agent.v2.instrumentation.AppAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.xspace.BaseApplication
import com.ss.android.common.util.d
import java.util.Observable
import java.util.Observer

class CampaiApplication: BaseApplication() {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var instance: CampaiApplication? = null

    @JvmField
    var mainHandler: Handler? = null

    //全局获取Application
    fun getApp(): CampaiApplication? {
      val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13325)
      if (patchProxyResult.isSupported) {
        return patchProxyResult.result as CampaiApplication?
      }
      return instance
    }
  }

  /**
   * The onTrace calls with true and false bracket construction, and Kotlin runs init blocks and
   * property initializers in declaration order, so the ObserverHub creation falls inside the
   * traced span.
   */
  init {
    AppAgent.onTrace("<init>", true)
  }

  @JvmField
  val observers: ObserverHub = ObserverHub()

  init {
    AppAgent.onTrace("<init>", false)
  }

  @JvmField
  var isMainProcess: Boolean = false

  fun registerObserver(observer: Observer) {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(observer), this, changeQuickRedirect, false, 13330)
    if (patchProxyResult.isSupported) {
      return
    }
    observers.addObserver(observer)
  }

  fun unregisterObserver(observer: Observer) {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(observer), this, changeQuickRedirect, false, 13329)
    if (patchProxyResult.isSupported) {
      return
    }
    observers.deleteObserver(observer)
  }

  override fun attachBaseContext(base: Context?) {
    AppAgent.onTrace("attachBaseContext", true)
    val patchProxyResult = PatchProxy.proxy(arrayOf(base), this, changeQuickRedirect, false, 13331)
    if (patchProxyResult.isSupported) {
      AppAgent.onTrace("attachBaseContext", false)
      return
    }
    super.attachBaseContext(base)
    instance = this
    // Because the Handler is bound to mainLooper, anything posted to mainHandler runs on the main
    // thread, whichever thread posts it.
    mainHandler = Handler(mainLooper);
    isMainProcess = d.b(this)
    AgreementManager.onAttach(this, isMainProcess)
    AgreementSettings.isAgreementAccepted()
    AppAgent.onTrace("attachBaseContext", false)
  }

  override fun onCreate() {
    AppAgent.onTrace("onCreate", true)
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13332)
    if (patchProxyResult.isSupported) {
      AppAgent.onTrace("onCreate", false)
      return
    }
    super.onCreate()
    // This relies on Android calling attachBaseContext before onCreate, so isMainProcess already
    // holds the stored value here; once the agreement is accepted, this agreement step is skipped.
    if (!AgreementSettings.isAgreementAccepted()) {
      AgreementManager.onCreate(this, isMainProcess)
    }
    AppAgent.onTrace("onCreate", false)
  }

  /**
   * Observable's addObserver ignores an observer that is already registered, so calling
   * registerObserver twice with the same observer still gives one notification per change.
   */
  class ObserverHub : Observable() {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Makes setChanged public so that the hub can be marked as changed
     * before its observers are notified.
     */
    public override fun setChanged() {
      val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13324)
      if (patchProxyResult.isSupported) {
        return
      }
      super.setChanged()
    }
  }
}
