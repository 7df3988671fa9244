/*
 * Handles the web page's app.* bridge calls; each method is bound to a name by its BridgeMethod
 * annotation and receives the bridgeContext of that call. Most handlers pass one result to
 * bridgeContext.a, while toast and sendLogV3 return their BridgeResult instead. Login and logout
 * finish later: they store bridgeContext in pendingCallback and register this object with
 * BusProvider, and the Subscriber methods onLogin and onLogout answer that stored context, clear
 * it and unregister. Payment and image download also answer later, from their callbacks. The three
 * storage handlers share one SPUtils store named WEBVIEW_STORAGE.
 */
package com.bytedance.eai.webview.jsbridge.common

import android.Manifest
import android.os.Build
import android.view.View
import com.bytedance.common.utility.l
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.common.WebViewHelper
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.guix.image.BatchCallback
import com.bytedance.eai.guix.image.BatchImageSaver
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.uikit.util.StatusBarHeightUtil
import com.bytedance.eai.uikit.swipeback.SwipeBackCallbacks
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.webview.WebViewActivity
import com.bytedance.eai.webview.jsbridge.BridgeResults
import com.bytedance.eai.xspace.pay.PayCallback
import com.bytedance.eai.xspace.pay.PayManager
import com.bytedance.eai.xspace.usersession.UserContainer
import com.bytedance.eai.xspace.usersession.UserResult
import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.edu.campai.model.nano.PayInfo
import com.bytedance.news.common.service.manager.a.a_2
import com.bytedance.router.i
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import com.google.gson.Gson
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.applog.NetUtil
import com.ss.android.common.applog.TeaAgent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.io.Serializable
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * 基础JSBridge方法（app.* namespace）
 */
class AppBridgeMethods {

    /**
     * Context of the one login or logout call that is waiting for a bus event. A second waiting
     * call replaces the first, and onLogin or onLogout sets this back to null after replying.
     */
    private var pendingCallback: c? = null

    /**
     * 执行登录
     */
    @BridgeMethod(a = "app.login")
    fun login(@BridgeContext bridgeContext: c, @BridgeParam(a = "log_enter_from") enterFrom: String) {
        // Both branches below need a non-null d(). On null the call is answered with a failure and
        // nothing else runs.
        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResults.failure("Activity is null"))
            return
        }
        val activity = bridgeContext.d()
        if(activity != null){
            val accountApi: AccountApi? = a_2.a(AccountApi::class)
            // When AccountApi is present and logged in, the reply goes out at once with code 1 and
            // is_login 1. This is the same body onLogin sends, so the page sees one shape either
            // way.
            if (accountApi != null && accountApi.isLogin()) {
                //用户已经登录，直接返回成功
                val jsonObject = JSONObject().apply {
                    put("code", 1)
                    put("is_login", 1)
                }
                bridgeContext.a(BridgeResults.successWithData(jsonObject))
            }else{
                //用户未登录，前往登录页登录
                pendingCallback = bridgeContext
                // The context is stored and this object registered before gotoLogin2 runs, so an
                // event posted during or after that call finds both in place. If AccountApi is
                // absent, gotoLogin2 is skipped and the call stays pending until a later
                // UserContainer or UserResult event arrives.
                BusProvider.register(this)
                val accountApi: AccountApi? = a_2.a(AccountApi::class)
                accountApi?.gotoLogin2(activity, enterFrom)
            }
        }
    }

    /**
     * 执行登出
     */
    @BridgeMethod(a = "app.logout")
    fun logout(@BridgeContext bridgeContext: c) {
        //判断用户是否登录
        val accountApi: AccountApi? = a_2.a(AccountApi::class)
        // When logged in, the reply waits for onLogout, which sends code 1 if the UserResult
        // reports success and 0 if not. When not logged in, code 1 is sent immediately.
        if (accountApi != null && accountApi.isLogin()) {
            //用户已登录，退出登录
            pendingCallback = bridgeContext
            BusProvider.register(this)
            val accountApi: AccountApi? = a_2.a(AccountApi::class)
            accountApi?.logout("")
        } else {
            //用户未登录，直接返回成功
            bridgeContext.a(BridgeResults.successWithCode(1))
        }
    }

    /**
     * 检查用户的登录状态
     */
    @BridgeMethod(a = "app.checkLoginStatus")
    fun checkLoginStatus(@BridgeContext bridgeContext: c) {
        val jsonObject: JSONObject = SafeJson.parseJsonObject("")
        jsonObject.put(
            "ret",
            "JSB_SUCCESS"
        )

        val accountApi: AccountApi? = a_2.a(AccountApi::class)
        // The body always carries ret JSB_SUCCESS. is_login is 1 only when AccountApi is present
        // and reports a login, otherwise 0; for example, a missing AccountApi gives 0.
        jsonObject.put("is_login", if (accountApi != null && accountApi.isLogin()) 1 else 0)
        bridgeContext.a(BridgeResults.successWithData(jsonObject))
    }

    /**
     * 设置左滑支持
     */
    @BridgeMethod(a = "app.setSwipeEnabled")
    fun setSwipeEnable(@BridgeContext bridgeContext: c) {
        val activity = bridgeContext.d()
        // No reply is sent when d() is null, so the page gets no answer for this call in that
        // case; setSwipeDisable behaves the same way.
        if (activity != null) {
            SwipeBackCallbacks.enableSwipeBack(activity)
            bridgeContext.a(BridgeResults.success())
        }
    }

    /**
     * 屏蔽左滑支持
     */
    @BridgeMethod(a = "app.setSwipeDisabled")
    fun setSwipeDisable(@BridgeContext bridgeContext: c) {
        val activity = bridgeContext.d()
        if (activity != null) {
            SwipeBackCallbacks.disableSwipeBack(activity)
            bridgeContext.a(BridgeResults.success())
        }
    }

    /**
     * Show toast with the received text.
     * @param bridgeContext
     * @param text text to show
     */
    @BridgeMethod(a = "app.toast", b = "public", c = "SYNC")
    fun toast(@BridgeContext bridgeContext: c,
              @BridgeParam(a = "text" , h = true ) text: String,
              @BridgeParam(a = "icon_type" ) iconType: String,
              @BridgeParam(a = "log_enter_from" ) enterFrom: String,
              @BridgeParam(a = "__all_params__") params: JSONObject?): BridgeResult {
        // Rejects the call when l.a(text) holds, before d() is checked. This handler returns its
        // result rather than passing it to bridgeContext.a.
        if (l.a(text)) {
            return BridgeResults.failure("text can not be null")
        }
        if (bridgeContext.d() == null) {
            return BridgeResults.failure("Activity is null")
        }
        // The !! relies on the null check just above.
        val activity = bridgeContext.d()!!
        if (!l.a(iconType)) {
            ToastUtils.showToast(activity, text)
        } else {
            ToastUtils.showToast(activity, text)
        }
        return BridgeResults.success()
    }
    /**
     * 埋点
     */
    @BridgeMethod(a = "app.sendLogV3", c = "SYNC")
    fun sendLogV3(
            @BridgeContext bridgeContext: c,
            @BridgeParam(a = "event") event: String,
            @BridgeParam(a = "params") params: JSONObject,
            @BridgeParam(a = "log_enter_from") enterFrom: String,
            @BridgeParam(a = "isDoubleSendingControl") isDoubleSendingControl: Boolean
    ): BridgeResult {
        // Without d(), the event is not forwarded and the call gets failureWithCode with code 0.
        // Otherwise event and params are passed to com.ss.android.common.b.a_2.a and success is
        // returned.
        if (bridgeContext.d() == null) {
            return BridgeResults.failureWithCode("error", 0)
        }
        com.ss.android.common.b.a_2.a(event, params)
        return BridgeResults.success()
    }

    /**
     * 弹窗
     */
    @BridgeMethod(a = "app.alert")
    fun alert(@BridgeContext bridgeContext: c,
              @BridgeParam(a = "title") title: String?,
              @BridgeParam(a = "message") message: String?,
              @BridgeParam(a = "confirm_text") confirmText: String?,
              @BridgeParam(a = "cancel_text") cancelText: String?,
              @BridgeParam(a = "log_enter_from") enterFrom: String,
              @BridgeParam(a = "__all_params__") params: JSONObject?) {
        // There is no return here; the null check on activity below then skips the dialog, so only
        // this failure is sent.
        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResult.e.a("Activity is null", JSONObject()))
        }
        val activity = bridgeContext.d()
        if(activity != null){
            // One jsonObject is shared by all three outcomes, and each sets code before replying:
            // 0 from the first click listener, 1 from the second, and -1 when the dialog is
            // cancelled.
            val jsonObject = JSONObject().apply {
                put("ret", "JSB_SUCCESS")
            }
            TwoButtonDialog(activity,
                    View.OnClickListener {
                        jsonObject.put("code", 0)
                        bridgeContext.a(BridgeResults.successWithData(jsonObject))
                    },
                    View.OnClickListener {
                        jsonObject.put("code", 1)
                        bridgeContext.a(BridgeResults.successWithData(jsonObject))
                    },
                    title ?: "",
                    desc = message ?: "",
                    leftText = cancelText ?: "",
                    rightText = confirmText ?: "",
                    cancelable = params?.optBoolean("cancelable") ?: false
            ).apply {
                        // cancelable comes from the optional cancelable flag in the full
                        // parameters and is false when params is null or lacks it. Only a cancel
                        // reaches this listener, which replies with code -1.
                        setOnCancelListener {
                            jsonObject.put("code", -1)
                            bridgeContext.a(BridgeResults.successWithData(jsonObject))
                        }
                    }
                    .show()
        }
    }

    /**
     * 通用参数
     */
    @BridgeMethod(a = "app.getCommonParams")
    fun getCommonParams(@BridgeContext bridgeContext: c) {
        val jsonObject = JSONObject()
        val map = HashMap<String, String>()
        // putCommonParams fills the map, called with false as its second argument, and each entry
        // is copied into the reply as a string field. An empty map gives an empty object.
        NetUtil.putCommonParams(map, false)
        for ((key, value) in map) {
            jsonObject.put(key, value)
        }
        bridgeContext.a(BridgeResults.successWithData(jsonObject))
    }

    /**
     * 监听登录Event
     */
    @Subscriber
    fun onLogin(event: UserContainer) {
        // Runs on any UserContainer event while this object is registered, not only one caused by
        // this login call, and always reports code 1 and is_login 1.
        val jsonObject = JSONObject().apply {
            put("code", 1)
            put("is_login", 1)
        }
        pendingCallback.let {
            it?.a(BridgeResults.successWithData(jsonObject))
        }
        // Clearing and unregistering after one event means only the first event answers a stored
        // call. Later events are not received until login or logout registers again.
        pendingCallback = null
        BusProvider.unregister(this)
    }

    /**
     * 监听退出登录Event
     */
    @Subscriber
    fun onLogout(event: UserResult) {
        // pendingCallback may be null here, in which case nothing is sent, but the field is still
        // cleared and this object unregistered.
        if(event.success) {
            pendingCallback?.a(BridgeResults.successWithCode(1))
        } else {
            pendingCallback?.a(BridgeResults.successWithCode(0))
        }
        pendingCallback = null
        BusProvider.unregister(this)
    }

    /**
     *  android 支付
     */
    @BridgeMethod(a = "app.androidPay")
    fun pay(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "goods_spu_id" ) goodsSpuId: String,
        @BridgeParam(a = "goods_sku_id" ) goodsSkuId: String,
        @BridgeParam(a = "coupon_id" ) couponId: String,
        @BridgeParam(a = "cash_desk_params" ) cashDeskParams: String,
        @BridgeParam(a = "channel_source" ) channelSource: String
        ) {
        // Logs all five parameters before any check, so a call with a null d() is still logged.
        Logger2.info("androidPay", "android pay: goods_spu_id $goodsSpuId " +
                "goods_sku_id $goodsSkuId " +
                "coupon_id $couponId " +
                "cash_desk_params $cashDeskParams " +
                "channelSource $channelSource")
            val payManager = PayManager()
            val activity = bridgeContext.d()
            if (activity == null) {
                bridgeContext.a(BridgeResults.failure("Activity is null"))
                return
            }
            // The callback replies only if d() is non-null and not destroyed when the result
            // arrives; otherwise the result is dropped and the page gets nothing.
            var payCallback = object : PayCallback {
                override fun onResult(result: JSONObject) {
                    Logger2.info("androidPay","android pay result to H5")
                    bridgeContext.d()?.takeIf { it.isDestroyed.not() }?.let {
                        bridgeContext.a(BridgeResults.successWithData(result))
                    }
                }
            }
            // createOrder receives the activity and the callback. This method returns without
            // replying, and the reply comes only through onResult.
            payManager.createOrder(context = activity,
                goodsSpuId = goodsSpuId,
                goodsSkuId = goodsSkuId,
                couponId = couponId,
                cashDeskParams = cashDeskParams,
                channelSource = channelSource,
                callBack = payCallback)
    }

    /**
     *  android 支付
     */
    @BridgeMethod(a = "app.payment")
    fun directPay(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "pay_info" ) payInfo: JSONObject?,
        @BridgeParam(a = "order_id" ) goods_spu_id: String?,
        ) {
        // Any exception in this block, including from the JSON conversion or the !! below, is
        // answered with a failure carrying the exception text.
        try {
            Logger2.info("payment", "goods_spu_id $goods_spu_id")
            val spuIdLong = com.ss.android.common.util.c.a(goods_spu_id, -1L)
            // payInfo is turned into text and parsed by Gson into PayInfoInner. A null payInfo
            // becomes the text null, Gson then yields null, and the field read on the next line
            // throws into the catch.
            val payInfoV3 = Gson().fromJson("$payInfo", PayInfoInner::class.java)
            // Only pay_params and pay_url are copied into the PayInfo passed to startPay, and
            // orderId is the Long returned by c.a(goods_spu_id, -1L).
            var PayInfo = PayInfo()
            PayInfo.payParams = payInfoV3.pay_params
            PayInfo.payUrl = payInfoV3.pay_url
            val payManager = PayManager()
                var payCallback = object : PayCallback {
                    override fun onResult(result: JSONObject) {
                        Logger2.info("payment", "android pay result to H5")
                        bridgeContext.d()?.takeIf { it.isDestroyed.not() }?.let {
                            bridgeContext.a(BridgeResults.successWithData(result))
                        }
                    }
                }
                // The !! throws when d() is null, and the catch answers that with a failure.
                val activity = bridgeContext.d()!!
                payManager.startPay(
                                orderId = spuIdLong,
                                payCallback = payCallback,
                                payInfo = PayInfo,
                                context = activity
                            )
        } catch (e: Exception) {
            bridgeContext.a(BridgeResults.failure(e.toString()))
        }
    }

    /**
     * 预览图片
     */
    @BridgeMethod(a = "app.previewImage")
    fun previewImage(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "current") current: String,
        @BridgeParam(a = "enable_download") enableDownload: String,
        @BridgeParam(a = "urls") urls: JSONArray
    ) {
        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResults.failure("Activity is null"))
            return
        }
        val imagUrls = mutableListOf<String>()
        val length = urls.length()
        // urls is copied into a list because the route extra is passed as a Serializable.
        for (i in 0 until length){
            imagUrls.add(urls.getString(i))
        }
        // Code 1 is sent before the route is opened, so it does not reflect whether navigation
        // succeeds.
        bridgeContext.a(BridgeResults.successWithCode(1))
        i.a(bridgeContext.d(), "//imagedetail")
            .a("current",current)
            .a("enable_download",enableDownload)
            .a("urls",imagUrls as Serializable)
            .a()
    }

    /**
     * 下载图片
     */
    @BridgeMethod(a = "app.downloadImage")
    fun downloadImage(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "urls") urls: JSONArray,
        @BridgeParam(a = "base64s") base64s: JSONArray
    ) {
        // Requires d() to be a WebViewActivity, because it is cast to one for the permission
        // request. Anything else gets the same Activity is null failure.
        if (bridgeContext.d() == null || bridgeContext.d() !is WebViewActivity) {
            bridgeContext.a(BridgeResults.failure("Activity is null"))
            return
        }
        // With both arrays empty, code 1 is sent without asking for permission.
        if (urls.length()==0 && base64s.length()==0)  {
            bridgeContext.a(BridgeResults.successWithCode(1))
            return
        }
        // resultObj holds the reply. Its code is a string here, unlike the integer codes of other
        // handlers: 1 when all are saved, 3 when some are saved, 0 when none are saved, and 2 when
        // permission is denied.
        val resultObj = SafeJson.parseJsonObject("")

        /** 申请存储权限 */
        val activity = bridgeContext.d() as WebViewActivity
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            object : PermissionsResultAction() {
                override fun onGranted() {
                    // The arrays are read only after the grant, inside this callback. For example,
                    // urls with two entries and base64s with one give lists of sizes 2 and 1,
                    // passed to saveBatch base64s first and urls second.
                    val imagUrls = arrayListOf<String>()
                    val imageBase64s = arrayListOf<String>()
                    val urlLength = urls.length()
                    for (i in 0 until urlLength){
                        imagUrls.add(urls.getString(i))
                    }
                    val base64Length = base64s.length()
                    for (i in 0 until base64Length){
                        imageBase64s.add(base64s.getString(i))
                    }
                    val imageSaver = BatchImageSaver()
                    imageSaver.saveBatch(imageBase64s, imagUrls, object: BatchCallback {
                        override fun onAllSuccess() {
                            resultObj.put("code", "1")
                            bridgeContext.a(BridgeResults.successWithData(resultObj))
                        }

                        override fun onPartialSuccess() {
                            resultObj.put("code", "3")
                            bridgeContext.a(BridgeResults.successWithData(resultObj))
                        }

                        override fun onAllFailed() {
                            resultObj.put("code", "0")
                            bridgeContext.a(BridgeResults.successWithData(resultObj))
                        }

                    })
                }

                // Denial of WRITE_EXTERNAL_STORAGE is answered with code 2, and nothing is saved.
                override fun onDenied(permission: String) {
                    resultObj.put("code", "2")
                    bridgeContext.a(BridgeResults.successWithData(resultObj))
                }
            })
    }

    /**
     * 获取app基本信息
     */
    @BridgeMethod(a = "app.getAppInfo")
    fun getAppInfo(@BridgeContext bridgeContext: c) {
        val jsonObject = JSONObject()
        // aid and, below, app_version are converted to strings before being put.
        jsonObject.put("aid", AppContext2.getAppId().toString())
        //  app name
        jsonObject.put("app_name", AppContext2.getAppName())
        jsonObject.put("app_version", AppContext2.getVersionCode().toString())
        jsonObject.put("app_key", AppContext2.getFeedbackKey())
        //  包的channel
        jsonObject.put("channel", AppContext2.getBuildChannel())
        jsonObject.put("device_id", TeaAgent.getServerDeviceId())
        jsonObject.put("install_id", TeaAgent.getInstallId())
        //  机器网络状态
        val activity = bridgeContext.d()
        // net_type and status_bar_height are left out entirely when d() is null, rather than set
        // to a default.
        if (activity != null) {
            jsonObject.put("net_type", NetUtils.getNetworkType(activity))
        }
        //  系统版本
        jsonObject.put("os_version", Build.VERSION.RELEASE)
        //  当前时间（毫秒）
        jsonObject.put("resp_js_time", System.currentTimeMillis())
        //  状态栏高度
        val activity1 = bridgeContext.d()
        if (activity1 != null) {
            jsonObject.put("status_bar_height", StatusBarHeightUtil.getStatusBarHeight(activity1))
        }
        val accountApi: AccountApi? = a_2.a(AccountApi::class)
        if (accountApi != null && accountApi.isLogin()) {
            val accountApi: AccountApi? = a_2.a(AccountApi::class)
            val loginUser = accountApi?.getLoginUser()
            // The cast requires getLoginUser to return a UserEntity while logged in; null or
            // another type throws here, outside any catch. When not logged in, user_id is an empty
            // string.
            val user = loginUser as UserEntity
            jsonObject.put("user_id", user.userId)
        }else {
            jsonObject.put("user_id", "")
        }
        bridgeContext.a(BridgeResults.successWithData(jsonObject))
    }


    /**
     * 获取用户信息
     */
    @BridgeMethod(a = "app.getUserInfo")
    fun getUserInfo(@BridgeContext bridgeContext: c) {
        val jsonObject = JSONObject()
        val accountApi: AccountApi? = a_2.a(AccountApi::class)
        if (accountApi != null && accountApi.isLogin()) {
            // is_login is a boolean here, while checkLoginStatus and login report it as 1 or 0.
            jsonObject.put("is_login", true)
            val accountApi: AccountApi? = a_2.a(AccountApi::class)
            val loginUser = accountApi?.getLoginUser()
            // The same cast rule as in getAppInfo applies: anything other than a UserEntity
            // throws, and nothing here catches it.
            val user = loginUser as UserEntity
            jsonObject.put("user_id", user.userId)
            jsonObject.put("user_name", user.nickName)
        } else {
            jsonObject.put("is_login", false)
        }
        bridgeContext.a(BridgeResults.successWithData(jsonObject))
    }

    /**
     * 打开app
     */
    @BridgeMethod(a = "app.openApp")
    fun openApp(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "url") url: String?,
        @BridgeParam(a = "log_enter_from") extraJson: String?
    ) {
        val activity = bridgeContext.d()
        // Launching needs a non-null d() and a non-empty url. Success is replied in every case,
        // including when nothing was launched.
        if (activity != null && (url != null && url.isNotEmpty())) {
            WebViewHelper.launchApp(activity, url)
        }
        bridgeContext.a(BridgeResults.success())
    }

    /**
     * 获取passport token
     */
    @BridgeMethod(a = "app.getPassportToken", b = "protected")
    fun getPassportToken(@BridgeContext bridgeContext: c) {
        val jsonObject = JSONObject()
        // A null token or SDK version leaves that key out, since org.json removes a key that is
        // put with null. Any exception yields a failure with its text.
        try {
            val accountApi: AccountApi? = a_2.a(AccountApi::class)
            jsonObject.put("x_tt_token",accountApi?.getTTToken())
            val accountApi2: AccountApi? = a_2.a(AccountApi::class)
            jsonObject.put("sdk_version",accountApi2?.getSdkVersion())
            bridgeContext.a(BridgeResults.successWithData(jsonObject))
        }catch (e: Exception){
            bridgeContext.a(BridgeResults.failure(e.toString()))
        }
    }

    /**
     * 获取本地存储
     */
    @BridgeMethod(a = "app.getStorageItem")
    fun getStorageItem(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "key" ) key: String,
    ) {
        // Reads from the same WEBVIEW_STORAGE store that setStorageItem writes and
        // removeStorageItem clears. If getString gives null, the value key is left out; code is
        // always 1.
        val value = SPUtils.getInstance(ApplicationHolder.application , "WEBVIEW_STORAGE").getString(key)
        val jsonObject = JSONObject()
        jsonObject.put("value",value)
        jsonObject.put("code", 1)
        bridgeContext.a(BridgeResults.successWithData(jsonObject))
    }

    /**
     * 设置本地存储
     */
    @BridgeMethod(a = "app.setStorageItem")
    fun setStorageItem(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "key" ) key: String,
        @BridgeParam(a = "value" ) value: String,
    ) {
        // Overwrites any earlier value for key. Code 1 is replied without checking the write.
        SPUtils.getInstance(ApplicationHolder.application , "WEBVIEW_STORAGE").put(key,value)
        bridgeContext.a(BridgeResults.successWithCode(1))
    }

    /**
     * 移除本地存储
     */
    @BridgeMethod(a = "app.removeStorageItem")
    fun removeStemAnswer(
        @BridgeContext bridgeContext: c,
        @BridgeParam(a = "key" ) key: String,
    ) {
        // Removing a key that is absent still replies with code 1.
        SPUtils.getInstance(ApplicationHolder.application , "WEBVIEW_STORAGE").remove(key)
        bridgeContext.a(BridgeResults.successWithCode(1))
    }

    /**
     * 退出基础版
     */
    @BridgeMethod(a = "app.exitBaseApp")
    fun exitBaseApp(@BridgeContext bridgeContext: c) {
        // 重置首次启动标记，清除基础版标记
        val sp = SPUtils.getInstance(ApplicationHolder.application, "entrance.launch")
        // Both flags are written to the entrance.launch store before finish, and the reply is sent
        // after finish. Without d(), only the flags change and success is still sent.
        sp.put("is_first_install_launch", true)
        sp.put("sp_key_is_basic_mode", false);
        // 关闭当前页面
        bridgeContext.d()?.finish()
        bridgeContext.a(BridgeResults.success())
    }

    companion object{
    }
}
