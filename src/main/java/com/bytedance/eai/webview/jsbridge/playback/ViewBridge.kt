/*
 * Exposes native page actions to web content as named bridge methods, and forwards most of them to
 * the single MediaPlaybackControl held in the controller field. The host calls setController to
 * attach a control and removeController to detach it. When a bridge call arrives with no control
 * attached, it either does nothing and still answers success, or answers with an error message,
 * depending on the method. Methods marked SYNC return a BridgeResult directly, while the others
 * pass their result to bridgeContext.a instead. Every method first asks PatchProxy whether a patch
 * handles it, and if so returns the patch's result without running its own body.
 */
package com.bytedance.eai.webview.jsbridge.playback

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.bytedance.router.i
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONException
import org.json.JSONObject

class ViewBridge {

    /**
     * This field is the only shared state, and it is read anew on each bridge call, so attaching a
     * new control sends all later calls to it.
     */
    private var controller: MediaPlaybackControl? = null


    fun setController(mediaControl: MediaPlaybackControl) {
        // The new control replaces any earlier one without a check, so the last call wins.
        val proxy = PatchProxy.proxy(arrayOf<Any>(mediaControl), this, changeQuickRedirect, false, 17723)
        if (proxy.isSupported) return
        this.controller = mediaControl
    }

    fun removeController(mediaControl: MediaPlaybackControl) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(mediaControl), this, changeQuickRedirect, false, 17714)
        if (proxy.isSupported) return
        // A control is removed only if it equals the current one, so a late removal of an older
        // control leaves a newer one in place. For example, set A, set B, then remove A keeps B.
        if (controller == mediaControl) {
            controller = null
        }
    }

    @BridgeMethod(a = "view.open", c = "SYNC")
    fun open(@BridgeContext bridgeContext: c,
            @BridgeParam(a = "url") openUrl: String,
            @BridgeParam(a = "log_enter_from") enterFrom: String,
            @BridgeParam(a = "close_current") closeCurrent: Boolean): BridgeResult {
        // closeCurrent goes into the patch argument array as byte 1 or 0, the same encoding used
        // for every Boolean parameter in this class.
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, openUrl, enterFrom, (if (closeCurrent) 1 else 0).toByte()), this, changeQuickRedirect, false, 17712)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        return i.a(bridgeContext.d(), openUrl).also {
            if (openUrl.startsWith("campai://main")) {
                it.a(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                it.a(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            it.a()
            // The current activity is finished only after a() has been called. The answer is
            // always success, even when d() gives null and nothing is finished.
            if (closeCurrent) {
                finishActivity(bridgeContext.d())
            }
        }.let { BridgeResult.a(null, "success") }
    }

    @BridgeMethod(a = "view.close", b = "public", c = "SYNC")
    fun close(@BridgeContext bridgeContext: c): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 17728)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        // The outcome depends only on finishActivity: a non-null activity gives the success
        // result, and a null one gives the result built from "error".
        return finishActivity(bridgeContext.d()).let { if (it) BridgeResult.a(JSONObject(), "success") else BridgeResult.a("error", JSONObject()) }
    }

    @BridgeMethod(a = "view.closePrevious", b = "public", c = "SYNC")
    fun closePrevious(@BridgeContext bridgeContext: c): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 17713)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        // With no controller this call is skipped, yet the caller still receives success;
        // closeMiddle, closeAll, setupBackPress, loadingToast and listenKeyboard behave the same
        // way.
        controller?.closePrevious()
        return BridgeResult.a(JSONObject(), "success")
    }

    @BridgeMethod(a = "view.closeMiddle", b = "public", c = "SYNC")
    fun closeMiddle(@BridgeContext bridgeContext: c): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 17725)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        controller?.closeMiddle()
        return BridgeResult.a(JSONObject(), "success")
    }

    @BridgeMethod(a = "view.closeAll", b = "public", c = "SYNC")
    fun closeAll(@BridgeContext bridgeContext: c): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 17717)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        controller?.closeAll()
        return BridgeResult.a(JSONObject(), "success")
    }

    @BridgeMethod(a = "view.setupBackPress", b = "public", c = "SYNC")
    fun setupBackPress(@BridgeContext bridgeContext: c): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 17724)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        controller?.setupBackPress()
        return BridgeResult.a(JSONObject(), "success")
    }

    @BridgeMethod(a = "view.goBack", b = "public", c = "SYNC")
    fun setupGoBack(@BridgeContext bridgeContext: c): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 17710)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        // With no controller, code is -1. The index is 1 only when code is above 0. For example, a
        // code of 5000 gives {"index":1,"code":5000}, and a missing controller gives
        // {"index":0,"code":-1}.
        val code = controller?.goBack() ?: -1
        val index = 0
        return BridgeResult.a(JSONObject().apply {
            try {
                put("index", if (code > index) 1 else 0)
                put("code", code)
            } catch (e: JSONException) {
                // A failed put is only printed, and the result is still returned as success with
                // whatever keys were already written.
                e.printStackTrace()
            }
        }, "success")
    }

    @BridgeMethod(a = "app.toggleHistoryBack")
    fun toggleHistoryBack(@BridgeContext bridgeContext: c, @BridgeParam(a = "enable") enable: Boolean) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, (if (enable) 1 else 0).toByte()), this, changeQuickRedirect, false, 17729)
        if (proxy.isSupported) {
            return
        }
        // The field is copied once, so the null check and the call below use the same control.
        // Unlike the SYNC methods, the result goes to bridgeContext.a rather than being returned.
        // setTitle, hideNavigationBar, changeNavBarByScroll and htmlDomReady follow the same
        // pattern.
        val mediaPlaybackControl = controller
        if (mediaPlaybackControl == null) {
            bridgeContext.a(BridgeResult.a("bridge page top controller is null"))
        } else {
            mediaPlaybackControl?.toggleHistoryBack(enable)
            bridgeContext.a(BridgeResult.a(JSONObject(), "success"))
        }
    }

    @BridgeMethod(a = "view.setStatusBarStyle", c = "SYNC")
    fun setStatusBarStyle(@BridgeContext bridgeContext: c, @BridgeParam(a = "color") color: String): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, color), this, changeQuickRedirect, false, 17715)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        // The missing controller is checked before the color, so the message result is returned
        // even for an unrecognised color.
        if (controller == null) {
            return BridgeResult.a("BrowserJsCallback is null", JSONObject())
        }
        // Only the exact, case-sensitive strings white and black change anything: white asks for
        // light text (dark = false) and black for dark text. Any other value is ignored but still
        // answers success.
        if ("white" == color) {
            setStatusBarTextDark(false)
        } else if ("black" == color) {
            setStatusBarTextDark(true)
        }
        return BridgeResult.a(JSONObject().apply {
            try {
                // The code reports the SDK level, not whether the style was applied: it is 1 on
                // API 23 or later and 0 below. For example, on API 22 the color black still
                // forwards dark = true but returns {"code":0}.
                put("code", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 1 else 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, "success")
    }

    @BridgeMethod(a = "view.setTitle")
    fun setTitle(@BridgeContext bridgeContext: c, @BridgeParam(a = "title") title: String) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, title), this, changeQuickRedirect, false, 17716)
        if (proxy.isSupported) {
            return
        }
        val mediaPlaybackControl = controller
        if (mediaPlaybackControl == null) {
            // This method reports the missing control with the two-argument result form, unlike
            // the single-string form used by toggleHistoryBack, hideNavigationBar,
            // changeNavBarByScroll and htmlDomReady.
            bridgeContext.a(BridgeResult.a("BrowserJsCallback is null", JSONObject()))
        } else {
            mediaPlaybackControl?.setTitle(title)
            bridgeContext.a(BridgeResult.a(JSONObject(), "success"))
        }
    }

    @BridgeMethod(a = "view.hideNavigationBar")
    fun hideNavigationBar(@BridgeContext bridgeContext: c, @BridgeParam(a = "hide") hide: Boolean) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, (if (hide) 1 else 0).toByte()), this, changeQuickRedirect, false, 17721)
        if (proxy.isSupported) {
            return
        }
        val mediaPlaybackControl = controller
        if (mediaPlaybackControl == null) {
            bridgeContext.a(BridgeResult.a("bridge page top controller is null"))
        } else {
            mediaPlaybackControl?.hideNavigationBar(hide)
            bridgeContext.a(BridgeResult.a(JSONObject(), "success"))
        }
    }

    @BridgeMethod(a = "view.changeNavBarByScroll")
    fun changeNavBarByScroll(@BridgeContext bridgeContext: c, @BridgeParam(a = "height") height: Int) {
        // height is forwarded unchanged, with no check on its sign or size.
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, height), this, changeQuickRedirect, false, 17719)
        if (proxy.isSupported) {
            return
        }
        val mediaPlaybackControl = controller
        if (mediaPlaybackControl == null) {
            bridgeContext.a(BridgeResult.a("bridge page top controller is null"))
        } else {
            mediaPlaybackControl?.changeNavBarByScroll(height)
            bridgeContext.a(BridgeResult.a(JSONObject(), "success"))
        }
    }

    @BridgeMethod(a = "app.domReady")
    fun htmlDomReady(@BridgeContext bridgeContext: c) {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext), this, changeQuickRedirect, false, 17726)
        if (proxy.isSupported) {
            return
        }
        val mediaPlaybackControl = controller
        if (mediaPlaybackControl == null) {
            bridgeContext.a(BridgeResult.a("bridge page top controller is null"))
        } else {
            mediaPlaybackControl?.htmlDomReady()
            bridgeContext.a(BridgeResult.a(JSONObject(), "success"))
        }
    }

    @BridgeMethod(a = "app.loadingToast", b = "public", c = "SYNC")
    fun loadingToast(@BridgeContext bridgeContext: c, @BridgeParam(a = "text") text: String, @BridgeParam(a = "show") show: Int): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, text, show), this, changeQuickRedirect, false, 17718)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        // Only a value of 1 sets the text. Any other value, including 0, hides the toast.
        if (show == 1) {
            controller?.showLoadingToast(text)
        } else {
            controller?.hideLoadingToast()
        }
        return BridgeResult.a(JSONObject(), "success")
    }

    @BridgeMethod(a = "app.listenKeyboard", b = "public", c = "SYNC")
    fun listenKeyboard(@BridgeContext bridgeContext: c, @BridgeParam(a = "enable") enable: Boolean): BridgeResult {
        val proxy = PatchProxy.proxy(arrayOf<Any>(bridgeContext, (if (enable) 1 else 0).toByte()), this, changeQuickRedirect, false, 17711)
        if (proxy.isSupported) {
            return proxy.result as BridgeResult
        }
        controller?.listenKeyboard(enable)
        return BridgeResult.a(JSONObject(), "success")
    }

    private fun setStatusBarTextDark(dark: Boolean) {
        val proxy = PatchProxy.proxy(arrayOf<Any>((if (dark) 1 else 0).toByte()), this, changeQuickRedirect, false, 17727)
        if (proxy.isSupported) return
        // The call is forwarded whatever the SDK level; the code returned by setStatusBarStyle
        // does not depend on it.
        controller?.setStatusBarTextDark(dark)
    }

    private fun finishActivity(activity: Activity?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 17720)
        if (proxy.isSupported) return proxy.result as Boolean
        // The return true inside let leaves finishActivity directly, so the elvis branch runs only
        // when activity is null, and then the result is false.
        return activity?.let {
            it.finish()
            return true
        } ?: return false
    }

    companion object {

        // Redirect target installed by Robust hot-fix patches
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
